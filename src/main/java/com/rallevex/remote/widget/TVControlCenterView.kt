/*
 * Draws a round four-way pad and reports which quarter the user releases on. onMeasure builds four
 * wedge paths, one per quarter. onDraw strokes those paths, fills the pressed one and draws the
 * arrow bitmap rotated into each quarter. dispatchTouchEvent hit-tests the same paths to update
 * currentBtnIndex, which onDraw reads, and fires the listener on release. onMeasure must run
 * before drawing or hit testing finds any wedge.
 */
package com.rallevex.remote.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.rallevex.remote.R
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.getAppCompatDrawable
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin


class TVControlCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int = 0) :
    View(context, attrs,  defStyle) {
    /**源drawable */
    private val mDrawable = getAppCompatDrawable(R.drawable.ic_ctrl_tv_center_up)!!
    /**
     * Rendered once at the drawable's intrinsic size and reused for all four arrows.
     */
    private  val mBitmap = mDrawable.toBitmap()

    /**源drawable的宽度*/
    private val mDrawableWidth = mDrawable.intrinsicWidth
    /**源drawable的高度*/
    private val mDrawableHeight = mDrawable.intrinsicHeight
    /**线宽 */
    private val mLineWidth = dp2px(0.5f).toFloat()
    /**绘笔 */
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#d8d8d8")
        strokeWidth = mLineWidth
    }
    /**绘制的四个 path */
    private val paths = arrayOf(Path(), Path(), Path(), Path())
    /**线的顶点坐标 */
    private val linePoints = arrayOf(PointF(), PointF(), PointF(), PointF())
    /**圆 */
    private val oval =
        RectF(mLineWidth, mLineWidth, width - mLineWidth, height - mLineWidth)
    /**辅助手势区域 */
    private val mRegion = Region()
    /**
     * Pressed wedge, 0 to 3, or -1 when none is pressed; onDraw fills only this one.
     */
    private var currentBtnIndex = -1
    /**告诉使用者，点击的是哪一个区域 */
    private var onTouchChangedListener: OnTouchChangedListener? = null

    interface OnTouchChangedListener {
        fun onTouch(index: Int)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val cx = measuredWidth / 2f
        // Centre and radius both come from measuredWidth, so the pad is a circle as wide as the
        // view.
        val cy = measuredWidth / 2f
        val sn = sin((PI / 4).toFloat())
        val cs = cos((PI / 4).toFloat())
        // Corner points lie on the circle at the diagonals; for width 200, cx is 100, giving [1]
        // (29.3, 29.3) upper-left, [3] (170.7, 170.7) lower-right, [0] (170.7, 29.3) upper-right
        // and [2] (29.3, 170.7) lower-left.
        linePoints[1].x = cx - cs * cx
        linePoints[1].y = cy - sn * cy
        linePoints[3].x = cx + cs * cx
        linePoints[3].y = cy + sn * cy
        val sn1 = sin((PI / 4 * 3).toFloat())
        val cs1 = cos((PI / 4 * 3).toFloat())
        linePoints[0].x = cx - cs1 * cx
        linePoints[0].y = cy - sn1 * cy
        linePoints[2].x = cx + cs1 * cx
        linePoints[2].y = cy + sn1 * cy
        // The oval was built while the view had no size, so its far edges are set here; left and
        // top stay inset by the line width.
        oval.right =
            measuredWidth - mLineWidth
        oval.bottom =
            measuredWidth - mLineWidth
        paths.forEachIndexed { index, path ->
            path.reset()
            path.moveTo(cx, cy)
            path.lineTo(linePoints[index].x, linePoints[index].y)
            // addArc starts a new contour, so the arc plus the line back to centre forms each
            // filled wedge. Angles run clockwise from three o'clock, so index 0 covers 135 to 225
            // (left), 1 top, 2 right and 3 bottom. Together the strokes trace the full circle and
            // both diagonals.
            path.addArc(oval, 90 * (index + 1) + 45f, 90f)
            path.lineTo(cx, cy)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2.toFloat()
        //绘制四个区域
        paths.forEachIndexed { index, path ->
            if (currentBtnIndex == index) {
                //绘制选中的区域
                paint.style = Paint.Style.FILL
            } else {
                // The paint is shared, so its style must be set again for every wedge.
                paint.style = Paint.Style.STROKE
            }
            canvas.drawPath(path, paint)
        }

        val drawLeft = cx - mDrawableWidth / 2
        // Centres the arrow horizontally and cx / 3.5 from the top; for width 200 that is about
        // 28.6 px down, inside the top wedge.
        val drawTop = cx / 3.5f - mDrawableHeight / 2

// 绘制drawable
        canvas.drawBitmap(
            mBitmap,
            drawLeft,
            drawTop,
            null
        )
// 旋转90度，绘制三次drawable
        for (i in 1..3) {
            canvas.save()
            // Clockwise turns of 90, 180 and 270 degrees about the centre put copies in the right,
            // bottom and left wedges.
            canvas.rotate(90f * i, cx, cx)
            canvas.drawBitmap(
                mBitmap,
                drawLeft,
                drawTop,
                null
            )
            canvas.restore()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            //手势松开，还原选中状态
            currentBtnIndex = -1
            invalidate()
            val index = getTouchIndex(event.x, event.y)
            if (index != -1) {
                //如果是拖动到该区域内抬起的，则算有效点击事件，否则忽略抬起事件
                onTouchChangedListener?.onTouch(index)
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            //手势取消，还原选中状态
            currentBtnIndex = -1
            invalidate()
        } else {
            //判断当前点击区域
            val index = getTouchIndex(event.x, event.y)
            // Redraws only when the touch enters a different wedge or leaves them all.
            if (index != currentBtnIndex) {
                currentBtnIndex = index
                invalidate()
            }
        }
        // Super is never called, so this view takes every event and onTouchEvent and touch
        // listeners never run.
        return true
    }

    private fun getTouchIndex(x: Float, y: Float): Int {
        paths.forEachIndexed { index, path ->
            val rectF = RectF()
            path.computeBounds(rectF, true)
            // The region is clipped to the wedge's rounded-out bounds; the first wedge containing
            // the truncated point wins, and -1 means outside every wedge.
            mRegion.setPath(
                path, Region(
                    Rect().apply {
                        rectF.roundOut(this)
                    })
            )
            if (mRegion.contains(x.toInt(), y.toInt())) {
                return index
            }
        }
        return -1
    }

    /**
     * Passing null stops callbacks.
     */
    fun setOnTouchChangedListener(onTouchChangedListener: OnTouchChangedListener?) {
        this.onTouchChangedListener = onTouchChangedListener
    }
}
