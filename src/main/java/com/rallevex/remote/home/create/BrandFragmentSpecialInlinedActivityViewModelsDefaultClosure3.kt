/*
 * Provides the hosting activity's default ViewModelProvider.Factory, so view models created
 * through it use the activity's factory.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BrandFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
