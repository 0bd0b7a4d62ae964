/*
 * Implements AdProvider on the Google Mobile Ads SDK. Construction starts MobileAds
 * initialization. When it completes, sdkInit is set and, if an interstitial id is configured, an
 * interstitial is preloaded into mInterstitialAd. Splash ads load on demand and are polled until
 * ready or timed out. Banners are returned unloaded and fetch only once attached to a lifecycle.
 */
package com.rallevex.ad.impl.admob

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import com.rallevex.ad.SplashAd
import com.rallevex.ad.impl.utils.LogUtils

class AdmobAdProvider(context: Context, configMetaData: ConfigMetaData) : AdProvider(context, configMetaData) {

    companion object {
        private const val TAG = "AdmobAdProvider"
    }

    init {
        MobileAds.initialize(context) { status ->
            sdkInit = true
            LogUtils.d("AdMod init finish ${status.adapterStatusMap.size}")
            if (configMetaData.interstitialId.isNotBlank()) {
                loadInterstitialAd()
            }
        }
    }

    /**
     * The load callback only assigns splashAd, and waitFor polls for it for up to timeout. A null
     * result therefore means the load failed or did not finish in time, and an ad that arrives
     * later is never returned.
     */
    override suspend fun loadSplashAd(timeout: Int): SplashAd? {
        var splashAd: SplashAd? = null
        val request = AdRequest.Builder().build()
        AppOpenAd.load(mContext, configMetaData.splashId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    splashAd = AdmobSplashAd(ad)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    LogUtils.d("$TAG: onAdFailedToLoad: ${loadAdError.message}")
                }
            })
        waitFor(timeout) { splashAd != null }
        return splashAd
    }

    /**
     * No request is made here. AdmobBannerAd starts loading when its lifecycle owner reaches
     * onCreate.
     */
    override suspend fun loadBannerAd(): AdmobBannerAd {
        return AdmobBannerAd(configMetaData.bannerId)
    }

    /**
     * On failure mInterstitialAd keeps whatever value it already had, and no retry is scheduled.
     */
    override fun loadInterstitialAd() {
        val request = AdRequest.Builder().build()
        InterstitialAd.load(mContext, configMetaData.interstitialId, request,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = AdmobInterstitialAd(ad)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) { //do nothing
                }
            })
    }

    override fun loadRewardAd() {
    }
}
