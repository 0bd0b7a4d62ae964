/*
 * Shared base for ad providers. It keeps banner views by key and, for each interstitial or reward
 * load, the close callback and state flags, then hands the actual loading to subclass hooks.
 * loadBanner reuses a stored view when one exists and otherwise calls loadBannerInternal. The two
 * load methods reset their state before calling the internal hook, so that hook sees values set
 * for the current request.
 */
package com.rallevex.ads.provider

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.rallevex.ads.LogUtils

abstract class BaseAdsProvider(
    protected var adsProviderCallback: AdsProviderCallback? = null
) :
    AdsProviderInterface {
    protected val TAG = "Rallevex-ADS-${javaClass.simpleName}"
    /**
     * loadBanner only reads this map; a view is reused once a subclass has stored it under the
     * caller's key.
     */
    protected val banners = hashMapOf<String, View>()
    protected var interstitialCloseCallback: (() -> Unit)? = null
    protected var rewardAdsCloseCallback: ((gainRewarded: Boolean, isVideo: Boolean) -> Unit)? =
        null
    /**
     * Reset to false on every loadRewardAds, so a reward earned on an earlier ad does not reach
     * the next close callback.
     */
    protected var gainRewarded: Boolean = false

    protected var interstitialAdTimeOuted: Boolean = false
    protected var rewardAdTimeOuted: Boolean = false

    @Volatile
    protected var destroyed: Boolean = false

    /**
     * Logs and reports an interstitial show failure to adsProviderCallback; nothing is reported
     * when that callback is null.
     */
    protected var interstitialAdsShowFailedRunnable: Runnable = Runnable {
        LogUtils.e("onInterstitialAdShowFailed")
        adsProviderCallback?.onInterstitialAdShowFailed()
    }

    // main-thread handler, created on first use
    protected val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun loadBanner(
        activity: Activity,
        key: String,
        callback: (bannerView: View) -> Unit
    ) {
        if (banners[key] == null) {
            LogUtils.d("load banner $key")
            loadBannerInternal(activity, key, callback)
        } else {
            LogUtils.d("remove banner from parent view on load banner $key")
            // An Android view can have only one parent, so the cached view is detached from its
            // old container before the callback can attach it elsewhere.
            val bannerView = requireNotNull(banners[key])
            // remove banner view from parent, if it has parent
            bannerView.parent?.let {
                (it as ViewGroup).removeView(bannerView)
            }
            callback.invoke(bannerView)
        }
    }

    override fun loadInterstitialAds(activity: Activity, timeout: Int, closeCallback: (() -> Unit)?) {
        interstitialCloseCallback = closeCallback
        // Set before loadInterstitialAdsInternal runs, so the subclass sees the flag from the
        // start of each load.
        interstitialAdTimeOuted = true
        loadInterstitialAdsInternal(activity, closeCallback)
    }

    override fun loadRewardAds(
        activity: Activity,
        timeout: Int,
        closeCallback: ((gainRewarded: Boolean, isVideo: Boolean) -> Unit)?
    ) {
        rewardAdsCloseCallback = closeCallback
        gainRewarded = false
        rewardAdTimeOuted = true
        loadRewardAdsInternal(activity, closeCallback)
    }

    protected abstract fun loadBannerInternal(
        activity: Activity,
        key: String,
        callback: (bannerView: View) -> Unit
    )

    protected abstract fun loadInterstitialAdsInternal(
        activity: Activity,
        closeCallback: (() -> Unit)? = null
    )

    protected abstract fun loadRewardAdsInternal(
        activity: Activity,
        closeCallback: ((gainRewarded: Boolean, isVideo: Boolean) -> Unit)? = null
    )

    internal abstract fun tryShowOrCancelInterstitialAds()

    internal abstract fun tryShowOrCancelRewardAds()

    abstract fun init(context: Context)
    abstract override fun removeBanner(key: String, thoroughly: Boolean)
    abstract override fun destroy()
}
