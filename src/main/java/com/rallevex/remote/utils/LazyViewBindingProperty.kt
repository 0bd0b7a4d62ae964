/*
 * Creates the binding on first read and caches it until clear() resets it; nothing clears it
 * automatically, so callers must.
 */
package com.rallevex.remote.utils

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class LazyViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    private var viewBinding: V? = null

    override fun getValue(thisRef: R, property: KProperty<*>): V =
        viewBinding ?: viewBinder(thisRef).apply { viewBinding = this }

    override fun clear() {
        viewBinding = null
    }
}
