/*
 * Renders each Brand in a MultiType list as a centred, pill-shaped TextView and forwards taps to
 * an optional callback. onCreateViewHolder builds the whole row in code and wraps it in
 * ViewHolder, and onBindViewHolder then fills in the name and installs the click handler.
 * onItemClick is a var that is read only when a tap happens, so a value assigned after rows are
 * bound still applies to them.
 */
package com.rallevex.remote.home.create

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.rallevex.remote.R
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.getAppCompatColor

class HotBrandViewBinder(
    var onItemClick: ((brand: Brand) -> Unit)? = null
) : ItemViewDelegate<Brand, HotBrandViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Brand) {
        holder.textView.text = item.name
        // Stores the holder's adapter position at bind time in the row's tag.
        holder.itemView.tag = holder.adapterPosition
        // Each bind captures its own item, so a tap reports the brand this row showed at its last
        // bind. A null onItemClick makes the tap do nothing.
        holder.itemView.onSingleClick {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val textView = TextView(context)
        // Width fills the parent, and the height is a fixed 40dp converted to pixels.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(40f)
        )
        // Applies a 10dp margin on all four sides.
        val margin = dp2px(10f)
        layoutParams.setMargins(margin, margin, margin, margin)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextColor(getAppCompatColor(R.color.label))
        textView.textSize = 14f
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(dp2px(20f).toFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(Color.WHITE)
        // FILL_AND_STROKE draws both the white fill and the 1dp border set below.
        shapeDrawable.setPaintStyle(Paint.Style.FILL_AND_STROKE)
        shapeDrawable.strokeWidth = dp2px(1f).toFloat()
        shapeDrawable.strokeColor = ColorStateList.valueOf(Color.parseColor("#EFEFF1"))
        textView.background = shapeDrawable
        return ViewHolder(textView)
    }

    /**
     * Holds the TextView typed, so binding sets its text directly without looking it up.
     */
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
