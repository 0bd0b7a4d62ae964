/*
 * Wraps a loaded AdMob interstitial. show stores the callback and activity, installs the
 * full-screen callback, then displays the ad through showOr. Both a dismissal and a failure to
 * show end in doClose, which is inherited from InterstitialAd.
 */
package com.rallevex.ad.impl.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.rallevex.ad.ActionCallback
import com.rallevex.ad.InterstitialAd
import com.rallevex.ad.impl.utils.LogUtils

class AdmobInterstitialAd(private val ad: com.google.android.gms.ads.interstitial.InterstitialAd) : InterstitialAd() {

    companion object {
        private const val TAG = "AdmobInterstitialAd"
    }

    private val mAdShowCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            LogUtils.d("$TAG: InterstitialAd was dismissed")
            doClose()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            LogUtils.d("$TAG: InterstitialAd failed to show")
            doClose()
        }

        override fun onAdShowedFullScreenContent() {
            LogUtils.d("$TAG: InterstitialAd showed")
        }
    }

    /**
     * mActivity is set just before showOr, so the fallback that simulates a dismissal runs only
     * when showOr is called without a stored activity.
     */
    override fun show(activity: Activity, callback: ActionCallback) {
        this.mCallback = callback
        this.mActivity = activity
        ad.fullScreenContentCallback = mAdShowCallback

        showOr {
            mAdShowCallback.onAdDismissedFullScreenContent()
        }
    }

    /**
     * adShowing is set before the SDK show call and is not reset in this class.
     */
    override fun showOr(function: () -> Unit) {
        mActivity?.let {
            adShowing = true
            ad.show(it)
        } ?: let {
            function.invoke()
        }
    }

}
