/*
 * Renders plain strings as compact rows in a multitype RecyclerView list. onCreateViewHolder
 * builds a bare styled TextView once per holder, and onBindViewHolder only swaps in the text, so
 * recycled rows keep their styling.
 */
package com.rallevex.remote.home.create

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.rallevex.remote.utils.dp2px

class CharViewBinder : ItemViewDelegate<String, CharViewBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.textView.text = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val textView = TextView(context)
        // The TextView is itself the item view, so these params size the whole row: full width and
        // 28dp tall.
        textView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 28f.dp2px())
        textView.setPadding(16f.dp2px(), 0, 16f.dp2px(), 0)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTextColor(Color.parseColor("#2d2d2d"))
        textView.textSize = 12f
        textView.setBackgroundColor(Color.parseColor("#F7F7F7"))
        return ViewHolder(textView)
    }

}
