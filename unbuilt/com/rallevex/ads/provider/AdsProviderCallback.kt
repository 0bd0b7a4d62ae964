/*
 * Listener for ad lifecycle events sent by a provider: interstitial and rewarded ads becoming
 * ready, closing or failing, banner load failures and banner teardown.
 */
package com.rallevex.ads.provider

import android.view.View

/**
 * 广告回调
 */
interface AdsProviderCallback {
    fun onInterstitialAdReady()
    fun onInterstitialAdShowFailed()
    fun onInterstitialAdClose()
    fun onRewardReady()
    fun onRewardClosed()
    fun onRewardException()
    fun onBannerAdLoadFailed(msg: String)
    fun onBannerDestroy(key: String, banner: View)
}
