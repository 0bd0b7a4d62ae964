/*
 * Produces the creation extras for a view model lookup.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BrandFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A caller-supplied producer wins; a null producer falls back to the hosting activity's
     * default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
