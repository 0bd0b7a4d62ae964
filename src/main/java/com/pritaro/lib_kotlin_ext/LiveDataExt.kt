/*
 * Suspends until the LiveData delivers its first value to an observer bound to owner, then returns
 * that value.
 */
package com.pritaro.lib_kotlin_ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * ViewModel层对LiveData进行监听
 */
suspend fun <T> LiveData<T>.observe(owner: LifecycleOwner): T {
    return suspendCoroutine { continuation ->
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                // Removing the observer first keeps a later change from resuming the continuation
                // a second time.
                removeObserver(this)
                continuation.resume(value)
            }
        })
    }
}
