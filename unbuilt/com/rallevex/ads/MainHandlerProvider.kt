/*
 * Each invocation creates a new Handler bound to the main thread's Looper.
 */
package com.rallevex.ads

import android.os.Handler
import android.os.Looper

/**
 *  Handler 实例
 */
internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
