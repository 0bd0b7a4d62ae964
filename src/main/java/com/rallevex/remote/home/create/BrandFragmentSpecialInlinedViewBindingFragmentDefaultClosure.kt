/*
 * Builds a FragmentBrandBinding from the fragment's root view; requireView throws if the view does
 * not exist yet or was destroyed.
 */
package com.rallevex.remote.home.create

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rallevex.remote.databinding.FragmentBrandBinding

class BrandFragmentSpecialInlinedViewBindingFragmentDefaultClosure : Function1<Fragment, ViewBinding> {
    override fun invoke(fr: Fragment): FragmentBrandBinding = FragmentBrandBinding.bind(fr.requireView())
}
