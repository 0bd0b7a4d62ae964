/*
 * Binds a RemoteControl entry to a list row: its name, a marker shown when sortTop is above zero,
 * and an icon picked by category id. Taps on the row and on its more icon go to the two callbacks
 * passed in, each through onSingleClick.
 */
package com.rallevex.remote.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.R
import com.rallevex.remote.databinding.ItemControlBinding
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder
import net.irext.decode.sdk.utils.Constants

class RemoteControlViewBinder(
    val itemClick: (RemoteControl, Int) -> Unit,
    val onMoreClick: (RemoteControl) -> Unit
) :
    ItemViewBinder<RemoteControl, ItemControlBinding>() {

    override fun onBindViewHolder(holder: ViewHolder<ItemControlBinding>, item: RemoteControl) {
        holder.binding.apply {

            tvName.text = item.name
            setTop.isVisible = item.sortTop > 0

            // Categories other than AIR_CONDITIONER, TV and STB get resource 0, which clears the
            // image.
            ic.setImageResource(
                when (item.categoryId) {
                    Constants.CategoryID.AIR_CONDITIONER.value -> R.drawable.ic_item_ac
                    Constants.CategoryID.TV.value -> R.drawable.ic_item_tv
                    Constants.CategoryID.STB.value -> R.drawable.ic_item_stb
                    else -> 0
                }
            )
            icMore.onSingleClick { onMoreClick(item) }
            holder.itemView.tag = holder.adapterPosition
            holder.itemView.onSingleClick {
                // The position is read again at tap time, so it follows later moves and can be -1
                // once the item is gone.
                itemClick(item, holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<ItemControlBinding> {
        // The parent supplies layout params, but the row is not attached here.
        return ItemControlBinding.inflate(inflater, parent, false).bindToViewHolder()
    }

}
