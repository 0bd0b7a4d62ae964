/*
 * Sends debug and error messages to the Android log under one shared tag, dropping all of them
 * unless setLogEnable(true) was called first.
 */
package com.rallevex.ad.impl.utils

import android.util.Log

/**
 * log 输出 util
 */
object LogUtils {
    internal const val TAG = "rallevex-ads"

    private var logEnable = false

    fun setLogEnable(enable: Boolean) {
        logEnable = enable
    }

    /**
     * 打印 debug 级别日志
     */
    fun d(msg: String) {
        intercept(msg) { msgInfo ->
            Log.d(TAG, msgInfo)
        }
    }

    /**
     * 打印 error 级别日志
     */
    fun e(msg: String) {
        intercept(msg) { msgInfo ->
            Log.e(TAG, msgInfo)
        }
    }

    /**
     * 拦截器，判断是否开启 log
     */
    private fun intercept(msg: String, logFun: (String) -> Unit) {
        // logEnable is read on every call, so a later toggle applies only to messages logged after
        // it.
        if (logEnable) {
            logFun(msg)
        }
    }
}
