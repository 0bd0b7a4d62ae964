/*
 * Binds switch rows: each shows its label, hides the arrow icon, shows the check control set from
 * the item, and passes taps to the callback given at construction. The activity's callback
 * decides, by label, what a toggle changes.
 */
package com.rallevex.remote.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallevex.remote.databinding.ItemSettingMenuBinding
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder

class SwitchMenuViewBinder(private val onCheckChanged: (SwitchMenu, Boolean) -> Unit): ItemViewBinder<SwitchMenu, ItemSettingMenuBinding>() {
    override fun onBindViewHolder(holder: ViewHolder<ItemSettingMenuBinding>, item: SwitchMenu) {
        val binding = holder.binding
        binding.run {
            tvName.text = item.label
            ivGoto.visibility = View.GONE
            cb.visibility = View.VISIBLE
            cb.isChecked = item.isChecked
            // The click listener runs after the control toggles, so the callback gets the new
            // checked state.
            cb.setOnClickListener {
                onCheckChanged(item, (cb.isChecked))
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<ItemSettingMenuBinding> {
        return ItemSettingMenuBinding.inflate(inflater, parent, false).bindToViewHolder()
    }
}
