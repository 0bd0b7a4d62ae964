/*
 * Wraps an OnBackPressedCallback as a no-argument function, so invoking it runs that callback's
 * handleOnBackPressed.
 */
package com.rallevex.remote.home.create

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the fragment's back-press callback
internal class CreateControlFragmentTipDialogClosure1x1(
    callback: Any?,
) : FunctionReferenceImpl(
    0,
    callback,
    OnBackPressedCallback::class.java,
    "handleOnBackPressed",
    "handleOnBackPressed()V",
    0
), () -> Unit {
    /**
     * The cast throws if the receiver is null or not an OnBackPressedCallback.
     */
    override fun invoke() {
        (receiver as OnBackPressedCallback).handleOnBackPressed()
    }
}
