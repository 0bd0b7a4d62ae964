/*
 * Binds EmptyEntity items to the empty-state layout, showing the item's message and either its own
 * drawable or a default one. One click listener, given at construction, is attached to every bound
 * row. Each row's adapter position is stored in its view tag, where that listener can read it.
 */
package com.rallevex.remote.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallevex.remote.R
import com.rallevex.remote.databinding.LayoutEmptyBinding
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder
import com.rallevex.remote.utils.getAppCompatDrawable

/**
 * [EmptyEntity] 布局
 */
class EmptyViewBinder(
    var onClickListener: View.OnClickListener? = null
) : ItemViewBinder<EmptyEntity, LayoutEmptyBinding>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<LayoutEmptyBinding> {
        return LayoutEmptyBinding.inflate(inflater, parent, false).bindToViewHolder()
    }

    override fun onBindViewHolder(holder: ViewHolder<LayoutEmptyBinding>, item: EmptyEntity) {
        // 0 is the EmptyEntity default, so it selects img_empty.
        if (item.imgRes != 0) {
            holder.binding.iv.setImageDrawable(getAppCompatDrawable(item.imgRes))
        } else {
            holder.binding.iv.setImageResource(R.drawable.img_empty)
        }
        holder.binding.tvContent.text = item.msg
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(onClickListener)
    }
}
