/*
 * Renders each Category as an icon and a name in a list cell no wider than a third of the screen,
 * and forwards clicks to an optional listener.
 */
package com.rallevex.remote.home

import android.view.LayoutInflater
import android.view.ViewGroup
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.databinding.LayoutControlTypeBinding
import com.rallevex.remote.entity.Category
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder
import pritaro.basic.util.AppContext

class ControlTypeViewBinder(var onItemClickListener: ((Category, Int) -> Unit)? = null) :
    ItemViewBinder<Category, LayoutControlTypeBinding>() {

    /**
     * Read once, when the binder is created. Later size or rotation changes are not picked up.
     */
    private val screenWidth = AppContext.get().resources.displayMetrics.widthPixels

    override fun onBindViewHolder(holder: ViewHolder<LayoutControlTypeBinding>, item: Category) {
        holder.binding.apply {
            ic.setImageResource(item.icRes)
            tvContent.text = item.name
            holder.itemView.apply {
                tag = holder.adapterPosition
                onSingleClick(200) {
                    // The position and the listener are read when the click happens, not at bind
                    // time. Repeat clicks within the 200 interval are dropped.
                    onItemClickListener?.invoke(item, holder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<LayoutControlTypeBinding> =
        LayoutControlTypeBinding.inflate(inflater, parent, false).apply {
            // On a 1080-pixel-wide screen this caps each cell at 360 pixels.
            this.root.maxWidth = screenWidth / 3
        }.bindToViewHolder()
}
