/*
 * Wraps the TTAdSdk ad SDK behind BaseAdsProvider for banner, interstitial and rewarded-video ads.
 * init must run first: it reads IDs from RallevexAdConfig and starts the SDK. On success it
 * creates the TTAdNative loader, preloads an interstitial, and preloads a reward ad only if a
 * reward ID exists. A show request either plays the cached ad or stores the activity, so that a
 * later load or a later tryShowOrCancel call can show the ad or give up. Banners are kept per
 * caller key in customBanner and torn down by removeBanner or destroy.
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rallevex.ads.LogUtils
import com.rallevex.ads.RallevexAdConfig

class CsjAdsProvider(adsProviderCallback: AdsProviderCallback? = null) :
    BaseAdsProvider(adsProviderCallback) {

    /**
     * The IDs are set only in init; the lazy slots below read them on first use, so touching a
     * slot before init throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerID: String
    private lateinit var interstitialID: String
    private lateinit var rewardID: String
    private lateinit var rewardName: String

    /**
     * Stays null until SDK init succeeds, and every load call is skipped or no-ops while it is
     * null.
     */
    private var loader: TTAdNative? = null
    private var interstitialAd: TTNativeExpressAd? = null
    internal var rewardAd: TTRewardVideoAd? = null
    internal var rewardContext: Activity? = null
    /**
     * Guards against overlapping interstitial requests; both callbacks of
     * interstitialAdLoadListener clear it.
     */
    private var interstitialAdLoading = false

    private val bannerAdSlot by lazy {
        AdSlot.Builder().setCodeId(bannerID)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 50f)
            .setImageAcceptedSize(640, 100)
            .setDownloadType(1)
            .build()
    }
    private val interstitialAdSlot by lazy {
        AdSlot.Builder()
            .setCodeId(interstitialID)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 640f)
            .setImageAcceptedSize(1080, 1920)
            .setDownloadType(1)
            .build()
    }
    private val rewardAdSlot by lazy {
        AdSlot.Builder().setCodeId(rewardID)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(360f, 640f)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName(rewardName)
            .setRewardAmount(1)
            .setOrientation(1)
            .setDownloadType(1)
            .build()
    }

    /**
     * Maps each caller key to its loaded banner; removeBanner leaves the key present with a null
     * value rather than deleting it.
     */
    internal val customBanner = HashMap<String, TTNativeExpressAd?>()
    /**
     * The activity waiting for an interstitial that is not loaded yet; tryShowInterstitialAds
     * shows into it once the load completes.
     */
    private var interstitialAdContext: Activity? = null

    override fun init(context: Context) {
        RallevexAdConfig.data.csjData.run {
            // bannerId and interstitialAd are required, and the !! throws if either is null; the
            // reward fields fall back to an empty string, which disables reward loading.
            bannerID = bannerId!!
            interstitialID = interstitialAd!!
            rewardID = rewordId ?: ""
            rewardName = rewordName ?: ""
            TTAdSdk.init(
                context, TTAdConfig.Builder()
                    .appId(appId)
                    .appName(appName)
                    .titleBarTheme(-1)
                    //是否允许sdk展示通知栏提示
                    .allowShowNotify(false)
                    .directDownloadNetworkType(4)
                    .debug(true)
                    .supportMultiProcess(false)
                    .build(),
                object : TTAdSdk.InitCallback {
                    override fun success() {
                        // The loader is created only here, so banner and interstitial loads before
                        // this callback do nothing.
                        loader = TTAdSdk.getAdManager().createAdNative(context)
                        loadInterstitialAds()
                        if (!TextUtils.isEmpty(rewardID)) {
                            loadRewardAds()
                        }
                    }

                    override fun fail(code: Int, msg: String?) {
                        Log.d(TAG, "init fail $code  $msg")
                    }
                })
        }
    }

    override fun loadBannerInternal(
        activity: Activity,
        key: String,
        callback: (expressAdView: View) -> Unit
    ) {
        // With the loader still null, for example before SDK init finishes, the request is only
        // logged and the callback never fires.
        if (bannerID.isNotEmpty() && loader != null) {
            // Reusing a key first destroys that key's old banner, so each key holds at most one
            // live ad.
            if (customBanner[key] != null) {
                removeBanner(key, true)
            }
            lastBannerKey = key
            loader?.loadBannerExpressAd(bannerAdSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // An empty or null result list is ignored silently, with no failure report.
                    val ad = ads?.firstOrNull() ?: return
                    customBanner[key] = ad
                    ad.setExpressInteractionListener(
                        BannerExpressInteractionListener(this@CsjAdsProvider, key, callback)
                    )
                    ad.render()
                    val expressAdView = ad.expressAdView
                    // The dislike callback receives the ad's view, read after render().
                    ad.setDislikeCallback(activity, DislikeCallback(expressAdView))
                }

                override fun onError(code: Int, msg: String?) {
                    Log.e(TAG, "banner加载失败 $code $msg")
                    adsProviderCallback?.onBannerAdLoadFailed("${this@CsjAdsProvider.javaClass.simpleName}:$code ${msg ?: "未知原因"}")
                }
            })
        } else {
            Log.e(TAG, "穿山甲 banner id 为空")
        }
    }

    override fun loadInterstitialAdsInternal(
        activity: Activity,
        closeCallback: (() -> Unit)?
    ) {
        // With no interstitial ID configured, the caller's close callback fires at once, so the
        // flow continues as if the ad had closed.
        if (interstitialID.isEmpty()) {
            Log.e(TAG, "穿山甲插屏id为空")
            interstitialAdTimeOuted = false
            closeCallback?.invoke()
            return
        }
        // Plays only an already cached ad; if nothing is cached, only the activity is stored below
        // and the load listener shows the ad later.
        interstitialAd?.apply {
            try {
                showInteractionExpressAd(activity)
                interstitialAdTimeOuted = false
            } catch (e: Exception) {
                interstitialAdTimeOuted = false
                adsProviderCallback?.onInterstitialAdClose()
                closeCallback?.invoke()
            }
        }
        // Stored even after a successful show; onAdDismiss later clears it.
        interstitialAdContext = activity
    }

    /**
     * Runs after every interstitial load; it shows only if an activity is waiting, then clears it
     * so a later load does not show the ad again.
     */
    fun tryShowInterstitialAds() {
        if (interstitialAd != null && interstitialAdContext != null) {
            try {
                LogUtils.e("tryShowInterstitialAds")
                interstitialAd?.showInteractionExpressAd(interstitialAdContext!!)
                interstitialAdContext = null
                interstitialAdTimeOuted = false
            } catch (e: Exception) {
                e.printStackTrace()
                interstitialCloseCallback?.invoke()
                adsProviderCallback?.onInterstitialAdClose()
            }
        }
    }

    override fun tryShowOrCancelInterstitialAds() {
        // Acts only while the base-class timeout flag is set; a successful show elsewhere clears
        // it first.
        if (interstitialAdTimeOuted) {
            if (interstitialAd != null && interstitialAdContext != null) {
                try {
                    interstitialAd?.showInteractionExpressAd(interstitialAdContext!!)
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

    override fun loadRewardAdsInternal(
        activity: Activity,
        closeCallback: ((boolean: Boolean, isRewardTimeOut: Boolean) -> Unit)?
    ) {
        // Reports (true, true) to the caller when no reward ID is configured.
        if (rewardID.isEmpty()) {
            Log.e(TAG, "穿山甲激励ID为空")
            rewardAdTimeOuted = false
            closeCallback?.invoke(true, true)
            return
        }
        rewardAd?.apply {
            try {
                rewardAdTimeOuted = false
                showRewardVideoAd(activity)
            } catch (e: Exception) {
                rewardAdsCloseCallback = null
                rewardContext = null
                adsProviderCallback?.onRewardException()
            }
        }
        rewardContext = activity
    }

    override fun tryShowOrCancelRewardAds() {
        if (rewardAdTimeOuted) {
            rewardAd?.apply {
                try {
                    // A null rewardContext makes the !! throw; the catch then takes the same path
                    // as a failed show.
                    showRewardVideoAd(rewardContext!!)
                } catch (e: Exception) {
                    rewardAdsCloseCallback = null
                    rewardContext = null
                    adsProviderCallback?.onRewardException()
                }
            } ?: run {
                rewardContext = null
                rewardAdsCloseCallback = null
                adsProviderCallback?.onRewardException()
            }
        }
    }

    override fun removeBanner(key: String, thoroughly: Boolean) {
        customBanner[key]?.run {
            setExpressInteractionListener(null)
            // The view is also detached from its parent and shrunk to 0 by 0, so it takes no space
            // if the caller still holds it.
            destroy()
            expressAdView?.run {
                if (parent != null) {
                    (parent as ViewGroup).removeView(this)
                }
                layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        }
        customBanner[key] = null
    }

    private fun loadInterstitialAds() {
        if (interstitialAdLoading) return
        interstitialAdLoading = true
        // The previous ad is destroyed and its listener detached before the new load replaces it.
        interstitialAd?.run {
            setExpressInteractionListener(null)
            destroy()
        }
        interstitialAd = null
        // 加载插屏广告，渲染在加载回调中进行
        loader?.loadInteractionExpressAd(interstitialAdSlot, interstitialAdLoadListener)
    }

    // 加载激励广告
    internal fun loadRewardAds() {
        loader?.loadRewardVideoAd(rewardAdSlot, rewardLoadListener)
    }

    override fun destroy() {
        destroyed = true
        // Each live banner view is handed to onBannerDestroy with its key before the map is
        // cleared, so the host can remove it from its layout.
        for ((key, ad) in customBanner) {
            ad?.run {
                setExpressInteractionListener(null)
                destroy()
                this.expressAdView?.let { adsProviderCallback?.onBannerDestroy(key, it) }
            }
        }
        customBanner.clear()

        interstitialAd?.run {
            setExpressInteractionListener(null)
            destroy()
        }
        interstitialAdContext = null
        interstitialCloseCallback = null
        // Nulled last, so no provider callback fires after destroy.
        adsProviderCallback = null
    }

    // 插屏广告加载回调
    private val interstitialAdLoadListener =
        object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                interstitialAdLoading = false
                // Keeps only the first ad of the result, or null if the list is empty.
                interstitialAd = ads?.firstOrNull()
                interstitialAd?.setExpressInteractionListener(interstitialAdListener)
                interstitialAd?.render()
                // Shows at once if a show request arrived while the load was still running.
                tryShowInterstitialAds()
                adsProviderCallback?.onInterstitialAdReady()
            }

            override fun onError(code: Int, msg: String?) {
                interstitialAdLoading = false
                // interstitialAd is already null here, because loadInterstitialAds nulls it before
                // loading; no retry is scheduled.
                interstitialAd?.destroy()
                interstitialAd = null
                Log.e(TAG, "插屏加载失败 $code $msg")
            }
        }

    // 插屏广告交互回调
    private val interstitialAdListener =
        object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {}

            override fun onAdShow(view: View?, type: Int) {}

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {}


            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                // The failed ad is dropped, so the next loadInterstitialAdsInternal finds nothing
                // to show.
                interstitialAd?.destroy()
                interstitialAd = null
                Log.e(TAG, "插屏渲染失败 $msg $code")
            }

            override fun onAdDismiss() {
                // A new interstitial starts loading first, then the waiting state is cleared and
                // the close callback runs once before being nulled.
                loadInterstitialAds()
                interstitialAdContext = null
                interstitialCloseCallback?.invoke()
                interstitialCloseCallback = null
                adsProviderCallback?.onInterstitialAdClose()
            }
        }

    private val rewardLoadListener by lazy { RewardLoadListener(this) }
    /**
     * Lazy, so it captures adsProviderCallback as it is on first use, not at construction.
     */
    internal val rewardInteractionListener by lazy { RewardInteractionListener(this, adsProviderCallback) }
    /**
     * Written on each banner load; nothing else in this class reads it.
     */
    private var lastBannerKey = ""
}
