/*
 * Binds FragmentControlCreateBinding to the fragment's already inflated root view each time it is
 * invoked.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rallevex.remote.databinding.FragmentControlCreateBinding

class CreateControlFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, such as before
        // onCreateView returns.
        return FragmentControlCreateBinding.bind(fragment.requireView())
    }
}
