/*
 * Shortcuts for app-wide resource lookups through AppContext, dp-to-pixel conversion, placing a
 * banner view and a class check by name.
 */
package com.rallevex.remote.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import pritaro.basic.util.AppContext
import pritaro.basic.util.DrawableUtil

fun dp2px(dpValue: Float): Int {
    return DrawableUtil.dp2px(AppContext.get(), dpValue)
}

inline fun getAppCompatDrawable(@DrawableRes id: Int): Drawable? =
    AppCompatResources.getDrawable(AppContext.get(), id)

inline fun getAppCompatColor(@ColorRes id: Int) = ContextCompat.getColor(AppContext.get(), id)

inline fun getString(@StringRes id: Int): String = StringUtils.getString(id)

fun FrameLayout.layoutBannerAd(
    banner: View,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0
) {
    // Clearing first makes the banner the container's only child, even when it is laid out again.
    removeAllViews()
    banner.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(marginLeft, marginTop, marginRight, marginBottom)
        gravity = Gravity.CENTER
    }
    addView(banner)
}

/**
 * Uses the system display density and truncates toward zero; at density 1.5, 3.dp gives 4, not 5.
 */
val Number.dp: Int
    get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()


fun Any.isInstanceFor(clazzName: String): Boolean {
    return try {
        // Any failure, including a class that cannot be found or loaded, gives false instead of
        // throwing.
        Class.forName(
            clazzName
        ).isInstance(this)
    } catch (e: Throwable) {
        false
    }
}

/**
 * The JVM name keeps this extension from clashing with the top-level dp2px(Float), which compiles
 * to the same static signature.
 */
@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

/**
 * Same reason: without it this would clash with getAppCompatColor(Int).
 */
@JvmName("colorResToColor")
fun Int.getAppCompatColor() = getAppCompatColor(this)
