/*
 * RecyclerView holder that keeps the binding whose root is the item view.
 */
package com.rallevex.remote.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
