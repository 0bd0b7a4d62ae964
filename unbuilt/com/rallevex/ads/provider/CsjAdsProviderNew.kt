/*
 * Serves banner, interstitial and rewarded video ads through TTAdSdk, using ids read from
 * RallevexAdConfig. init must run first: it fills the lateinit ids, and only the SDK's success
 * callback creates the loader and starts preloading the interstitial ad and, when an id is set,
 * the rewarded ad. Show requests store the activity, so an ad that finishes caching later can
 * still be shown into it, or the tryShowOrCancel methods can show or drop it once the timeout
 * flags are set. Banners are kept per caller key in customBanner and torn down by removeBanner or
 * destroy.
 */
package com.rallevex.ads.provider

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rallevex.ads.LogUtils
import com.rallevex.ads.RallevexAdConfig

class CsjAdsProviderNew(adsProviderCallback: AdsProviderCallback? = null) :
    BaseAdsProvider(adsProviderCallback) {

    private var loader: TTAdNative? = null
    private var interstitialAd: TTFullScreenVideoAd? = null
    /**
     * Guards loadInterstitialAds against a second request. It is set true when a load starts and
     * back to false by the load listener's error or cached-ad callback.
     */
    private var interstitialAdLoading: Boolean = false
    private lateinit var bannerID: String
    private lateinit var interstitialID: String
    private lateinit var rewardID: String
    private lateinit var rewardName: String

    /**
     * Activity a pending interstitial should appear in. It is set by loadInterstitialAdsInternal
     * and cleared after showing, on close, on cancel and in destroy.
     */
    private var interstitialAdContext: Activity? = null

    /**
     * Internal visibility lets code elsewhere in the module read and set the reward ad and its
     * activity. The reward listeners are built with a reference to this provider.
     */
    internal var rewardAd: TTRewardVideoAd? = null
    internal var rewardContext: Activity? = null

    /**
     * Built on first use, so it reads bannerID only after init has set it. Touching it earlier
     * throws, because the lateinit field is still uninitialized.
     */
    private val bannerAdSlot: AdSlot by lazy {
        AdSlot.Builder()
            .setCodeId(bannerID)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 50f)
            .setImageAcceptedSize(640, 100)
            .setDownloadType(1)
            .build()
    }

    private val interstitialAdSlot: AdSlot by lazy {
        AdSlot.Builder()
            .setCodeId(interstitialID)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 640f)
            .setImageAcceptedSize(1080, 1920)
            .setDownloadType(1)
            .build()
    }

    /**
     * Unlike the other slots, it carries the reward name and a reward amount of 1.
     */
    private val rewardAdSlot: AdSlot by lazy {
        AdSlot.Builder()
            .setCodeId(rewardID)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(360f, 640f)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName(rewardName)
            .setRewardAmount(1)
            //设置期望视频播放方向
            .setOrientation(1)
            .setDownloadType(1)
            .build()
    }

    /**
     * Ids are read once here. A null bannerId or interstitialAd throws through !!, while a missing
     * reward id or name becomes an empty string, which later makes the rewarded-ad paths skip
     * loading and showing.
     */
    override fun init(context: Context) {
        val data = RallevexAdConfig.data.csjData
        bannerID = data.bannerId!!
        interstitialID = data.interstitialAd!!
        rewardID = data.rewordId ?: ""
        rewardName = data.rewordName ?: ""
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(data.appId)
                .appName(data.appName)
                .titleBarTheme(-1)
                .allowShowNotify(false)
                .directDownloadNetworkType(4)
                .debug(true)
                .supportMultiProcess(false)
                .build(),
            object : TTAdSdk.InitCallback {
                // The loader exists only after success. Before that, banner loads return early and
                // the other loads do nothing through the safe call.
                override fun success() {
                    loader = TTAdSdk.getAdManager().createAdNative(context)
                    loadInterstitialAds()
                    if (!TextUtils.isEmpty(rewardID)) {
                        loadRewardAds()
                    }
                }

                // On failure the loader stays null, so banners log and return, and no interstitial
                // or reward request is ever sent.
                override fun fail(code: Int, message: String?) {
                    Log.d(TAG, "init fail $code  $message")
                }

            })
    }

    /**
     * Holds banner ads by caller key. removeBanner leaves a null entry instead of removing the
     * key, so destroy still iterates those keys and skips them.
     */
    internal val customBanner = HashMap<String, TTNativeExpressAd?>()

    private var lastBannerKey = ""

    override fun loadBannerInternal(
        activity: Activity,
        key: String,
        callback: (View) -> Unit
    ) {
        if (bannerID.isEmpty() || loader == null) {
            Log.e(TAG, "穿山甲 banner id 为空")
            return
        }
        // Any banner already under this key is destroyed and detached first, so a reload never
        // leaves two ads for one key.
        if (customBanner[key] != null) {
            removeBanner(key, true)
        }
        lastBannerKey = key
        loader?.loadBannerExpressAd(
            bannerAdSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, messageI: String?) {
                    Log.e(TAG, "banner加载失败 $code $messageI")
                    adsProviderCallback?.onBannerAdLoadFailed(
                        "${this@CsjAdsProviderNew.javaClass.simpleName}:$code ${messageI ?: "未知原因"}"
                    )
                }

                // Only the first returned ad is used, matching the slot's ad count of 1. The view
                // callback is passed on to ExpressInteractionListener rather than called here.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    ads?.firstOrNull()?.let { ttNativeExpressAd ->
                        customBanner[key] = ttNativeExpressAd
                        ttNativeExpressAd.setExpressInteractionListener(
                            ExpressInteractionListener(
                                this@CsjAdsProviderNew,
                                key,
                                callback
                            )
                        )

                        ttNativeExpressAd.render()
                        val mExpressBannerView = ttNativeExpressAd.expressAdView
                        ttNativeExpressAd.setDislikeCallback(
                            activity,
                            DislikeCallback(mExpressBannerView)
                        )
                    }
                }
            }
        )
    }

    /**
     * Caching, not loading, completes a request. onFullScreenVideoAdLoad is empty, and only
     * onFullScreenVideoCached(ad) stores the ad, clears the loading flag, attaches the close
     * listener and tries to show it.
     */
    private val interstitialAdLoadListener = object : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            interstitialAdLoading = false
            interstitialAd = null
            Log.e(TAG, "插屏加载失败 $code $message")
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            interstitialAdLoading = false
            interstitialAd = ad
            interstitialAd?.setFullScreenVideoAdInteractionListener(interstitialAdListener)
            // If a show was requested before caching finished, interstitialAdContext is still set
            // and the ad is shown now.
            tryShowInterstitialAds()
            adsProviderCallback?.onInterstitialAdReady()
        }

        override fun onFullScreenVideoCached() {}
    }

    private val interstitialAdListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {}

        override fun onAdVideoBarClick() {}

        // Closing starts the next preload at once, then fires and clears the one-shot close
        // callback before telling the provider callback.
        override fun onAdClose() {
            loadInterstitialAds()
            interstitialAdContext = null
            interstitialCloseCallback?.invoke()
            interstitialCloseCallback = null
            adsProviderCallback?.onInterstitialAdClose()
        }

        override fun onVideoComplete() {}

        override fun onSkippedVideo() {}
    }

    /**
     * Shows a cached ad if there is one. With none, the safe call does nothing and only the
     * activity is remembered, so a later cache or tryShowOrCancelInterstitialAds can show into it.
     * An empty id answers the close callback immediately.
     */
    override fun loadInterstitialAdsInternal(
        activity: Activity,
        closeCallback: (() -> Unit)?
    ) {
        if (interstitialID.isEmpty()) {
            Log.e(TAG, "穿山甲插屏id为空")
            interstitialAdTimeOuted = false
            closeCallback?.invoke()
            return
        }
        // Nulling interstitialAd after the call stops a second show of the same ad. A thrown
        // exception is reported as a close to both the provider callback and closeCallback.
        try {
            interstitialAd?.showFullScreenVideoAd(activity)
            interstitialAd = null
            interstitialAdTimeOuted = false
        } catch (e: Exception) {
            adsProviderCallback?.onInterstitialAdClose()
            closeCallback?.invoke()
        }
        interstitialAdContext = activity
    }

    /**
     * Needs both a cached ad and a waiting activity. The context is cleared after showing, so the
     * same request is not shown twice.
     */
    fun tryShowInterstitialAds() {
        if (interstitialAd != null && interstitialAdContext != null) {
            try {
                LogUtils.e("tryShowInterstitialAds")
                interstitialAd?.showFullScreenVideoAd(interstitialAdContext!!)
                interstitialAdContext = null
            } catch (e: Exception) {
                e.printStackTrace()
                interstitialCloseCallback?.invoke()
                adsProviderCallback?.onInterstitialAdClose()
            }
        }
    }

    /**
     * Acts only once interstitialAdTimeOuted is set. With an ad and activity ready it shows the
     * ad. Otherwise it gives up: it clears the activity, fires and clears the close callback,
     * reports a close and starts a new preload.
     */
    override fun tryShowOrCancelInterstitialAds() {
        if (interstitialAdTimeOuted) {
            if (interstitialAd != null && interstitialAdContext != null) {
                try {
                    interstitialAd?.showFullScreenVideoAd(interstitialAdContext!!)
                    interstitialAdContext = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    interstitialCloseCallback?.invoke()
                    adsProviderCallback?.onInterstitialAdClose()
                }
            } else {
                interstitialAdContext = null
                interstitialCloseCallback?.invoke()
                interstitialCloseCallback = null
                adsProviderCallback?.onInterstitialAdClose()
                loadInterstitialAds()
            }
        }
    }

    /**
     * Lazy, so one listener object is built and reused for every reward load.
     */
    private val rewardLoadListener by lazy { RewardLoadListener(this@CsjAdsProviderNew) }

    internal val rewardInteractionListener by lazy {
        RewardInteractionListener(this@CsjAdsProviderNew, adsProviderCallback)
    }

    /**
     * An empty rewardID answers the close callback with (true, true) at once. Otherwise a cached
     * rewardAd is shown, and a show failure clears the callback and context and reports
     * onRewardException. rewardContext is assigned the activity afterwards in every non-empty-id
     * case.
     */
    override fun loadRewardAdsInternal(
        activity: Activity,
        closeCallback: ((Boolean, Boolean) -> Unit)?
    ) {
        if (rewardID.isEmpty()) {
            Log.e(TAG, "穿山甲激励ID为空")
            rewardAdTimeOuted = false
            closeCallback?.invoke(true, true)
            return
        }
        rewardAd?.let {
            try {
                rewardAdTimeOuted = false
                it.showRewardVideoAd(activity)
            } catch (e: Exception) {
                rewardAdsCloseCallback = null
                rewardContext = null
                adsProviderCallback?.onRewardException()
            }
        }
        rewardContext = activity
    }

    /**
     * Acts only after the reward timeout flag is set. A cached ad is shown into rewardContext;
     * otherwise the request is dropped and onRewardException is reported.
     */
    override fun tryShowOrCancelRewardAds() {
        if (rewardAdTimeOuted) {
            if (rewardAd != null) {
                try {
                    rewardAd?.showRewardVideoAd(rewardContext!!)
                } catch (e: Exception) {
                    rewardAdsCloseCallback = null
                    rewardContext = null
                    adsProviderCallback?.onRewardException()
                }
            } else {
                rewardContext = null
                rewardAdsCloseCallback = null
                adsProviderCallback?.onRewardException()
            }
        }
    }

    /**
     * The ad's interaction listener is unhooked before destroy. Its view is then detached from any
     * parent and given 0x0 layout params.
     */
    override fun removeBanner(key: String, thoroughly: Boolean) {
        customBanner[key]?.apply {
            setExpressInteractionListener(null)
            destroy()
            expressAdView?.let {
                if (it.parent != null) {
                    val parent = it.parent as ViewGroup
                    parent.removeView(it)
                }
                it.layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        }
        // The entry is set to null rather than removed, and the customBanner[key] != null checks
        // treat that as empty.
        customBanner[key] = null
    }

    /**
     * Drops any cached ad and its listener before requesting, so the old ad cannot be shown after
     * a new load starts.
     */
    private fun loadInterstitialAds() {
        if (interstitialAdLoading) return
        interstitialAdLoading = true
        interstitialAd?.apply {
            setFullScreenVideoAdInteractionListener(null)
            interstitialAd = null
        }
        loader?.loadFullScreenVideoAd(interstitialAdSlot, interstitialAdLoadListener)
    }

    /**
     * Has no loading guard, so each call issues a new request. It does nothing while the loader is
     * null.
     */
    internal fun loadRewardAds() {
        loader?.loadRewardVideoAd(rewardAdSlot, rewardLoadListener)
    }

    /**
     * Marks the provider destroyed and hands each live banner view to onBannerDestroy before
     * clearing the map. adsProviderCallback is nulled last, so those banner notifications still
     * reach it.
     */
    override fun destroy() {
        destroyed = true
        for ((key, item) in customBanner) {
            item?.apply {
                setExpressInteractionListener(null)
                destroy()
                expressAdView?.let {
                    adsProviderCallback?.onBannerDestroy(key, it)
                }
            }
        }
        customBanner.clear()
        interstitialAd?.apply {
            setFullScreenVideoAdInteractionListener(null)
        }
        interstitialAdContext = null
        interstitialCloseCallback = null
        adsProviderCallback = null
    }
}
