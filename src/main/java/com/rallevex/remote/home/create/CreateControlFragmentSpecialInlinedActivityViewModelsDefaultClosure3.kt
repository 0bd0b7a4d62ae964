/*
 * Supplies the hosting activity's default ViewModel factory, so ViewModels created with it use the
 * activity's factory.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CreateControlFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment isn't attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
