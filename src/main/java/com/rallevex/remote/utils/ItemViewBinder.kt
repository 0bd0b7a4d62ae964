/*
 * Fixes the multitype binder's holder type to ViewHolder wrapping a view binding of type V.
 */
package com.rallevex.remote.utils

import androidx.viewbinding.ViewBinding

abstract class ItemViewBinder<T : Any, V : ViewBinding> :
    com.drakeet.multitype.ItemViewBinder<T, ViewHolder<V>>()
