/*
 * Supplies the hosting activity's ViewModelStore, so view models looked up through it are shared
 * at activity scope.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BrandFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
