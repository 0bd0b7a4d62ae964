/*
 * Reuses the no-location-permission layout to show the UnKnownLocation message and button label,
 * running the constructor's onClick when the button is tapped.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.databinding.LayoutNoLocationPermissionBinding
import com.rallevex.remote.utils.ViewHolder

class UnKnownLocationViewBinder(
    val onClick: () -> Unit
) :
    EmptyLayoutViewBinder<UnKnownLocation>() {

    override fun onBindViewHolder(
        holder: ViewHolder<LayoutNoLocationPermissionBinding>,
        item: UnKnownLocation
    ) {
        with(holder.binding){
            tvContent.text = item.msg
            btn.text = item.btnLabel
            // Each bind replaces the previous listener on the recycled button.
            btn.setOnClickListener {
                onClick()
            }
        }
    }
}
