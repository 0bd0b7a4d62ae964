/*
 * Shows Brand items as tappable list rows. Each row is a TextView that buildLayout wraps in a
 * left-padded FrameLayout with a thin divider under it. Binding sets the brand name and routes a
 * single click to the onItemClick callback with that row's brand.
 */
package com.rallevex.remote.home.create

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.ItemViewDelegate
import com.rallevex.remote.R
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.getAppCompatColor

class ControlCreateViewBinder(private val onItemClick: (Brand) -> Unit) :
    ItemViewDelegate<Brand, ControlCreateViewBinder.ViewHolder>() {

    /**
     * The item view is the wrapping frame, not the text view, so itemView and textView are
     * different views.
     */
    class ViewHolder(val textView: TextView) :
        RecyclerView.ViewHolder(textView.buildLayout())

    override fun onBindViewHolder(holder: ViewHolder, item: Brand) {
        holder.textView.text = item.name
        /**
         * The tag holds the position as of this bind and changes only on a later bind.
         */
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.onSingleClick {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val textView = TextView(context)
        // -1 is MATCH_PARENT; the 16dp end margin plus the frame's 16dp start padding inset the
        // text on both sides.
        textView.layoutParams =
            ViewGroup.MarginLayoutParams(-1, 46f.dp2px())
                .apply {
                marginEnd = 16f.dp2px()
            }
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTextColor(R.color.label.getAppCompatColor())
        textView.textSize = 14f

        return ViewHolder(textView)
    }


}

// Wraps the text view in a padded frame together with a 1dp divider line.
private fun TextView.buildLayout(): FrameLayout {
    return FrameLayout(context).apply {
        setPadding(16f.dp2px(), 0, 0, 0)
        addView(this@buildLayout)
        addView(View(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, 1f.dp2px())
            setBackgroundColor(Color.parseColor("#f7f7f7"))
        })
    }
}
