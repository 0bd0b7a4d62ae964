/*
 * Binds FragmentBrandBinding to the fragment's current root view each time it is invoked.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rallevex.remote.databinding.FragmentBrandBinding

class BrandFragmentSpecialInlinedViewBindingFragmentDefaultClosure2 : (Fragment) -> ViewBinding {
    /**
     * Narrows the declared ViewBinding result to FragmentBrandBinding; requireView throws when no
     * view is present.
     */
    override fun invoke(fragment: Fragment): FragmentBrandBinding {
        return FragmentBrandBinding.bind(fragment.requireView())
    }
}
