/*
 * Fills an empty-state layout with the NoLocationPermission strings and runs the constructor's
 * onClick when its button is tapped.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.databinding.LayoutNoLocationPermissionBinding
import com.rallevex.remote.utils.ViewHolder

class NoLocationPermissionViewBinder(
    val onClick: () -> Unit
) :
    EmptyLayoutViewBinder<NoLocationPermission>() {

    override fun onBindViewHolder(
        holder: ViewHolder<LayoutNoLocationPermissionBinding>,
        item: NoLocationPermission
    ) {
        with(holder.binding){
            tvContent.text = item.msg
            btn.text = item.btnLabel
            // setOnClickListener replaces the listener from any earlier bind, so only the latest
            // one is kept.
            btn.setOnClickListener {
                onClick()
            }
        }
    }
}
