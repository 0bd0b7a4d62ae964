/*
 * Binds IntentMenu items to settings rows. onCreateViewHolder inflates the row without attaching
 * it to its parent, and onBindViewHolder sets the label, shows the arrow icon, hides the checkbox
 * and passes row taps to the callback given to the constructor.
 */
package com.rallevex.remote.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.databinding.ItemSettingMenuBinding
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder

class IntentMenuViewBinder(
    private val onItemClick: (IntentMenu) -> Unit
) : ItemViewBinder<IntentMenu, ItemSettingMenuBinding>() {
    override fun onBindViewHolder(
        holder: ViewHolder<ItemSettingMenuBinding>,
        item: IntentMenu
    ) {
        with(holder.binding) {
            tvName.text = item.label
            // Both visibilities are set on every bind, so a recycled view always shows the arrow
            // and hides the checkbox.
            ivGoto.visibility = View.VISIBLE
            cb.visibility = View.GONE
        }
        // The listener is replaced on each bind, so a recycled row reports its current item, and
        // onSingleClick filters rapid repeated taps.
        holder.itemView.onSingleClick {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemSettingMenuBinding> {
        return ItemSettingMenuBinding.inflate(inflater, parent, false)
            .bindToViewHolder()
    }
}
