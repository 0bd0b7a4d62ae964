/*
 * View helpers for toggling visibility, finding the hosting Activity, and looking up resource IDs
 * in the app's own package.
 */
package com.pritaro.lib_kotlin_ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * 视图处理
 */
fun View.gone(isGone: Boolean) {
    this.visibility = if (isGone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

//view获取activity
val View.activity: Activity?
    get() = this.context.activity

//上下文转activity
val Context.activity: Activity?
    get() {
        var context: Context = this
        // Unwraps baseContext layers until an Activity is found; reaching a context that is not a
        // ContextWrapper yields null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

/**
 * 根据ID名称获取ID
 */
fun Context.getIdentifier(name: String, defType: String): Int {
    // Returns 0 when no resource matches.
    return resources.getIdentifier(name, defType, packageName)
}
