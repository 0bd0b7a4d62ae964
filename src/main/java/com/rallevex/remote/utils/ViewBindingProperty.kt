/*
 * A read-only delegate type for ViewBinding values that also exposes clear().
 */
package com.rallevex.remote.utils

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

internal interface ViewBindingProperty<R, V : ViewBinding> : ReadOnlyProperty<R, V> {
    fun clear()
}
