package com.rallevex.remote.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Binds the view that [viewProvider] supplies for a fragment. */
class DialogFragmentViewBinder<VB : ViewBinding>(
    private val viewBinder: (View) -> VB,
    private val viewProvider: (fragment: Fragment) -> View
) : (Fragment) -> VB {
    /**
     * With FragmentViewProvider, this throws if the dialog's view has not been created yet.
     */
    override fun invoke(fragment: Fragment): VB = viewBinder(viewProvider(fragment))
}
