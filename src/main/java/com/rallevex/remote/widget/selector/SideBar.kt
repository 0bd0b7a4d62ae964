/*
 * Draws the 27 entries A to Z and # in equal-height rows down the view and turns the y position of
 * each touch into one of those rows, handing that letter to the registered listener. The flag
 * passed with the letter is false only for ACTION_UP and ACTION_CANCEL. A listener can therefore
 * show the letter while the finger is down and hide it on release.
 */
package com.rallevex.remote.widget.selector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.rallevex.remote.utils.dp2px

/** The letters A-Z and #, one above the other; reports the letter under the finger and whether it is down. */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String, isShow: Boolean)
    }

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var listener: OnTouchingLetterChangedListener? = null
    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = dp2px(11f).toFloat()
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each letter gets an equal slice of the height: a 540 px tall bar gives 20 px rows.
        val itemHeight = height.toFloat() / letters.size
        // Subtracting half of ascent plus descent (ascent is negative) moves the baseline so that
        // the glyph's vertical centre sits on the row's centre.
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, itemHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This uses the same slicing as drawing: y 250 on a 540 px bar gives 250 / 540 * 27 =
        // 12.5, truncated to 12, which is M. coerceIn keeps drags above or below the bar on A or
        // #.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        val isShow = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
        listener?.onTouchingLetterChanged(letters[index], isShow)
        // Returning true for every action, including ACTION_DOWN, keeps the later move and up
        // events of the gesture coming to this view, even with no listener set.
        return true
    }
}
