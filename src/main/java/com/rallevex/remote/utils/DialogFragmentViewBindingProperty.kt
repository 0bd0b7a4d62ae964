/*
 * Picks the lifecycle owner for a DialogFragment's binding: the fragment itself when it shows as a
 * dialog, otherwise its view's lifecycle.
 */
package com.rallevex.remote.utils

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogFragmentViewBindingProperty<F : DialogFragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = if (thisRef.showsDialog) {
        thisRef
    } else {
        // viewLifecycleOwner throws before onCreateView or after onDestroyView; that exception is
        // replaced with one that has a clearer message.
        try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }
}
