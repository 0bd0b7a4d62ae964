/*
 * Leaves a gap of size between grid cells and paints the horizontal gaps. getItemOffsets shares
 * each row's column gaps so that every column loses the same width, and gives every row after the
 * first a top gap of size. onDraw fills exactly that top gap above each child, narrowed by the two
 * paddings. Both methods work from the adapter position, so columns follow the item order.
 */
package pritaro.basic.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces of [size] between the items of a grid of [spanCount] columns, drawn in [color] (nothing when 0) and
 * inset by [paddingStart] and [paddingEnd].
 */
class GridItemDecoration(
    @ColorInt color: Int,
    private val size: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With size 12 and 3 columns the left/right offsets are 0/8, 4/4 and 8/0. Each column
        // loses 8 px, and neighbouring cells end up 8 + 4 = 12 px apart.
        outRect.left = column * size / spanCount
        outRect.right = size - (column + 1) * size / spanCount
        outRect.top = if (position >= spanCount) size else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A color of 0 is fully transparent, so the gaps keep their space but nothing is painted.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The first row got no top offset, so there is no gap above it to fill.
            if (parent.getChildAdapterPosition(child) < spanCount) continue
            c.drawRect(
                (child.left + paddingStart).toFloat(), (child.top - size).toFloat(),
                (child.right - paddingEnd).toFloat(), child.top.toFloat(), paint
            )
        }
    }
}
