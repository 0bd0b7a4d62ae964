/*
 * Stand-in for the SingleClick library (cc.taylorzhang:singleclick, not served by the registries here; see README):
 * a click listener that drops clicks coming within the interval of the last accepted one.
 */
package cc.taylorzhang.singleclick

import android.os.SystemClock
import android.view.View

private const val DEFAULT_INTERVAL = 500

/** Time of the last click accepted by any view that shares single clicks. */
private var lastSharedClickTime = 0L

fun View.onSingleClick(
    interval: Int = DEFAULT_INTERVAL,
    isShareSingleClick: Boolean = true,
    listener: (View) -> Unit
) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = if (isShareSingleClick) lastSharedClickTime else lastClickTime
        if (last != 0L && now - last in 0 until interval) return@setOnClickListener
        if (isShareSingleClick) lastSharedClickTime = now else lastClickTime = now
        listener(it)
    }
}
