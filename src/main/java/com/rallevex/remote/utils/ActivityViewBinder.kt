package com.rallevex.remote.utils

import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/** Binds the view that [viewProvider] supplies for an activity. */
class ActivityViewBinder<VB : ViewBinding>(
    private val viewBinder: (View) -> VB,
    private val viewProvider: (activity: ComponentActivity) -> View
) : (ComponentActivity) -> VB {
    /**
     * The provider runs on every call. Whether the binding is kept is the caller's choice.
     */
    override fun invoke(activity: ComponentActivity): VB = viewBinder(viewProvider(activity))
}
