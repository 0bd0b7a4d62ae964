/*
 * Converts dp to whole pixels, rounding half up: 11 dp at density 2.75 gives 30.
 */
package pritaro.basic.util

import android.content.Context

object DrawableUtil {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
