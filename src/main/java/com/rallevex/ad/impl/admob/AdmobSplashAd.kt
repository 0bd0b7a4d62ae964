/*
 * Shows an AdMob app-open ad as the splash screen. show installs a full-screen callback that
 * reports onClose to the caller, then displays the ad on the given activity. Both dismissal and a
 * failure to show end the splash.
 */
package com.rallevex.ad.impl.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.rallevex.ad.ActionCallback
import com.rallevex.ad.SplashAd
import com.rallevex.ad.impl.utils.LogUtils

class AdmobSplashAd(private var appOpenAd: AppOpenAd) : SplashAd() {

    companion object {
        private const val TAG = "AdmobSplashAd"
    }

    override fun show(activity: Activity, callback: ActionCallback) {
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                LogUtils.d("$TAG: onAdDismissedFullScreenContent.")
                // Clearing the content callback drops the reference to the caller's ActionCallback
                // once the ad has closed.
                appOpenAd.fullScreenContentCallback = null
                callback.onClose()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                LogUtils.d("$TAG: onAdFailedToShowFullScreenContent: ${adError.message}")
                // A failure reuses the dismissal path, so the caller still gets onClose and can
                // move past the splash.
                onAdDismissedFullScreenContent()
            }

            override fun onAdShowedFullScreenContent() {
                LogUtils.d("$TAG: onAdShowedFullScreenContent.")
            }
        }
        appOpenAd.show(activity)
    }

}
