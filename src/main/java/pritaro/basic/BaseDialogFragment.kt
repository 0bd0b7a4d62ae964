/*
 * Sizes and styles the dialog window each time the fragment starts, using hooks that subclasses
 * override. The width and height hooks receive the screen size in pixels and may return pixels or
 * a LayoutParams constant; both default to WRAP_CONTENT, and getCancelable defaults to true.
 */
package pritaro.basic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog whose window size and cancelability its subclasses choose. */
open class BaseDialogFragment(@LayoutRes layoutRes: Int = 0) : DialogFragment(layoutRes) {

    open fun getWindowWidth(screenWidth: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowHeight(screenHeight: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getCancelable(): Boolean = true

    override fun onStart() {
        super.onStart()
        isCancelable = getCancelable()
        val metrics = resources.displayMetrics
        // The transparent background lets the layout's own background show. With no dialog or
        // window, the safe calls skip both steps.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getWindowWidth(metrics.widthPixels), getWindowHeight(metrics.heightPixels))
        }
    }
}
