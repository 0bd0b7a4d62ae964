/*
 * Hands out splash, interstitial and banner ads for one ad network described by configMetaData,
 * and leaves the loading itself to subclasses. One interstitial is kept preloaded: handing it out
 * empties the slot and starts the next load at once. Only subclasses can write sdkInit and
 * mInterstitialAd, and the getters poll them through waitFor.
 */
package com.rallevex.ad

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.delay

abstract class AdProvider(context: Context, val configMetaData: ConfigMetaData) {

    protected val mContext: Context = context.applicationContext ?: context

    var sdkInit = false
        protected set

    /** 预加载的插屏广告，展示后清空并加载下一条 */
    protected var mInterstitialAd: InterstitialAd? = null

    suspend fun getSplashAd(timeout: Int): SplashAd? = loadSplashAd(timeout)

    suspend fun getInterstitialAd(timeout: Int): InterstitialAd? {
        if (mInterstitialAd == null) {
            loadInterstitialAd()
            // Polls every 50 ms; if no ad arrives within timeout ms, the method returns null.
            waitFor(timeout) { mInterstitialAd != null }
        }
        return mInterstitialAd?.also {
            mInterstitialAd = null
            loadInterstitialAd()
        }
    }

    suspend fun getBannerAd(timeout: Int): BannerAd {
        waitFor(timeout) { sdkInit }
        return loadBannerAd()
    }

    /**
     * 等待条件满足，最多 timeout 毫秒
     */
    protected suspend fun waitFor(timeout: Int, condition: () -> Boolean) {
        val end = SystemClock.uptimeMillis() + timeout
        while (!condition() && SystemClock.uptimeMillis() < end) {
            delay(50)
        }
    }

    protected abstract suspend fun loadSplashAd(timeout: Int): SplashAd?

    protected abstract suspend fun loadBannerAd(): BannerAd

    protected abstract fun loadInterstitialAd()

    protected abstract fun loadRewardAd()
}
