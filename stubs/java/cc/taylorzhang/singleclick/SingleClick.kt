/*
 * Stand-in for the SingleClick library (cc.taylorzhang:singleclick, not served by the registries here; see README):
 * a click listener that drops clicks coming within the interval of the last accepted one, of the same view or,
 * when shared, of any view of the same window.
 */
package cc.taylorzhang.singleclick

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private const val DEFAULT_INTERVAL = 500

/** Time of the last accepted click, by view or (shared) by the window's root view. */
private val lastClickTimes = WeakHashMap<View, Long>()

fun View.onSingleClick(
    interval: Int = DEFAULT_INTERVAL,
    isShareSingleClick: Boolean = true,
    listener: (View) -> Unit
) {
    setOnClickListener {
        val key = if (isShareSingleClick) it.rootView else it
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        if (last != null && now - last < interval) return@setOnClickListener
        lastClickTimes[key] = now
        listener(it)
    }
}
