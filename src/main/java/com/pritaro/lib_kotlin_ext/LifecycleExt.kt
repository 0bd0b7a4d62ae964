/*
 * Suspends the caller until the lifecycle reaches DESTROYED, polling its state on the IO
 * dispatcher and reporting each change to observer on the main thread, then returns the same
 * lifecycle.
 */
package com.pritaro.lib_kotlin_ext

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * 生命周期
 */
suspend inline fun Lifecycle.stateListen(crossinline observer: (Lifecycle.State) -> Unit): Lifecycle {
    withContext(SupervisorJob() + Dispatchers.IO) {
        var oldState: Lifecycle.State? = null
        var state = currentState
        // 轮询状态，变化时在主线程回调，直到 DESTROYED
        while (state != Lifecycle.State.DESTROYED) {
            // The null start means the first non-DESTROYED state is reported; DESTROYED ends the
            // loop without being reported.
            if (oldState != state) {
                oldState = state
                withContext(SupervisorJob() + Dispatchers.Main) {
                    observer.invoke(state)
                }
            }
            state = currentState
        }
    }
    return this
}
