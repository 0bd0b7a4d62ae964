package pritaro.basic.systembar

import androidx.annotation.ColorInt

/** An activity whose system bars the application sets when it is created. */
interface ISystemBar {
    /**
     * true asks for dark icons on a light status bar.
     */
    fun lightStatusBar(): Boolean

    fun lightNavigationBar(): Boolean

    @ColorInt
    fun getNavigationBarColor(): Int

    /** false: the content is laid out behind the system bars */
    fun isClipToPadding(): Boolean

    @ColorInt
    fun statusBarColor(): Int
}
