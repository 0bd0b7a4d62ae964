package com.rallevex.remote.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * A view binding made on first use and cleared when the lifecycle of [getLifecycleOwner] is destroyed.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    /**
     * Null until the first read, and null again once the posted clear has run.
     */
    private var viewBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    /**
     * A binding made after the owner is destroyed is returned but never cached. No onDestroy would
     * come to clear it.
     */
    override fun getValue(thisRef: R, property: KProperty<*>): V {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    clear()
                }
            })
            viewBinding = binding
        }
        return binding
    }

    override fun clear() {
        // after the owner's onDestroy has run, which may still use the binding
        Handler(Looper.getMainLooper()).post { viewBinding = null }
    }
}
