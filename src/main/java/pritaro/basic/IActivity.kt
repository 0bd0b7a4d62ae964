package pritaro.basic

import androidx.annotation.LayoutRes

/**
 * An activity the application configures when it is created: [onConfigInit] first, then the content view of
 * [getLayoutRes] when it is not 0.
 */
interface IActivity {
    /**
     * Must be a layout resource id, or 0 for no content view.
     */
    @LayoutRes
    fun getLayoutRes(): Int

    fun onConfigInit(config: ActivityInitConfig)
}
