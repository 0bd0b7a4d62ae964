/*
 * Builds plain text rows in code and binds what all subclasses share: the top divider, the
 * position tag and a click that passes the bound item to onItemClick. Subclasses call super and
 * then set the text.
 */
package com.rallevex.remote.home.create

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.ItemViewDelegate
import com.rallevex.remote.R
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.getAppCompatColor

abstract class StbViewBinder<T>(private val onItemClick: (T) -> Unit) :
    ItemViewDelegate<T, StbViewBinder.ViewHolder>() {
    class ViewHolder(val textView: TextView, val line: View, val root: ViewGroup) :
        RecyclerView.ViewHolder(root)

    override fun onBindViewHolder(holder: ViewHolder, item: T) {
        /**
         * The divider sits at each row's top edge, so hiding it at position 0 leaves lines only
         * between rows.
         */
        holder.line.isVisible = holder.adapterPosition != 0
        holder.itemView.tag = holder.adapterPosition
        /**
         * Re-set on every bind so a recycled row passes its current item, not an earlier one.
         */
        holder.itemView.onSingleClick(200) { onItemClick(item) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, 46f.dp2px()).apply {
                marginEnd = 16f.dp2px()
                marginStart = 16f.dp2px()
            }
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(getAppCompatColor(R.color.label))
            textSize = 14f
        }
        val line = View(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, 1f.dp2px()).apply {
                leftMargin = 16f.dp2px()
            }
            setBackgroundColor(Color.parseColor("#f7f7f7"))
        }
        // FrameLayout stacks both children at the top, so the 1dp line overlays the row's top
        // edge; the height wraps the 46dp text.
        val root = FrameLayout(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            addView(textView)
            addView(line)
        }
        return ViewHolder(textView, line, root)
    }
}
