package com.rallevex.ads

import android.util.Log

/**
 * log 输出 util
 */
object LogUtils {
    internal const val TAG = "rallevex-ads"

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
        if (RallevexAdConfig.getLog()) {
            logFun(msg)
        }
    }
}
