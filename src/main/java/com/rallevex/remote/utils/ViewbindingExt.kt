/*
 * Extension that wraps any view binding in a new ViewHolder.
 */
package com.rallevex.remote.utils

import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> T.bindToViewHolder(): ViewHolder<T> = ViewHolder(this)
