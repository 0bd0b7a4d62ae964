/*
 * Gives list item binders, for any item type, one shared inflation of the no-location-permission
 * layout.
 */
package com.rallevex.remote.home.create

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rallevex.remote.databinding.LayoutNoLocationPermissionBinding
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder

/**
 * An item in the layout of [LayoutNoLocationPermissionBinding]: a message and a button.
 */
abstract class EmptyLayoutViewBinder<T : Any> : ItemViewBinder<T, LayoutNoLocationPermissionBinding>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<LayoutNoLocationPermissionBinding> {
        // attachToParent is false because the RecyclerView adds the item view itself; parent only
        // supplies layout params.
        return LayoutNoLocationPermissionBinding.inflate(inflater, parent, false).bindToViewHolder()
    }
}
