/*
 * Splash ad shown over an activity, reporting through the given callback.
 */
package com.rallevex.ad

import android.app.Activity

abstract class SplashAd {
    abstract fun show(activity: Activity, callback: ActionCallback)
}
