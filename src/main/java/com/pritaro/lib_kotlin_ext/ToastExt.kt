/*
 * Shows a toast whose text comes from value, using the application context.
 */
package com.pritaro.lib_kotlin_ext

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * 上下文 吐司
 */
fun Context.toast(duration: Int = Toast.LENGTH_SHORT, value: () -> String) {
    Toast.makeText(applicationContext, value.invoke(), duration).show()
}

fun Fragment.toast(duration: Int = Toast.LENGTH_SHORT, value: () -> String): Context? {
    // With no context, nothing is shown, value is never invoked and null is returned; otherwise
    // the context is returned.
    return context?.also {
        Toast.makeText(it.applicationContext, value.invoke(), duration).show()
    }
}

fun View.toast(duration: Int = Toast.LENGTH_SHORT, value: () -> String): Context? {
    return context?.also {
        Toast.makeText(it.applicationContext, value.invoke(), duration).show()
    }
}
