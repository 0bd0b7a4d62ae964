package com.pritaro.lib_kotlin_ext

import android.content.res.Resources

//常规单位转换
val Number.dp: Int
    get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
