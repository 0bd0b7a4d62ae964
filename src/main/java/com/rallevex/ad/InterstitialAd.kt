/*
 * Interstitial ad shown over an activity. doClose clears adShowing and the held activity, then
 * calls onClose and drops the callback, so a second doClose reports nothing.
 */
package com.rallevex.ad

import android.app.Activity

abstract class InterstitialAd {
    protected var mCallback: ActionCallback? = null
    protected var mActivity: Activity? = null
    var adShowing = false
        protected set

    abstract fun show(activity: Activity, callback: ActionCallback)

    abstract fun showOr(function: () -> Unit)

    /**
     * 广告关闭：回调并释放页面引用
     */
    protected fun doClose() {
        adShowing = false
        mActivity = null
        mCallback?.onClose()
        mCallback = null
    }
}
