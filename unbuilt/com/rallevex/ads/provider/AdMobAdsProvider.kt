/*
 * Wraps the Google Mobile Ads SDK to load and show banner, interstitial and rewarded ads, and
 * reports events to an optional AdsProviderCallback. init must run first: it stores the
 * application context that every later reload uses, and it starts loading one interstitial and one
 * rewarded ad. Each loaded full-screen ad is kept in a single field. When it is dismissed or fails
 * to show, its callback clears the field, notifies the listener and the pending close callback,
 * and then loads the next ad. If a show is asked for before an interstitial is ready, the activity
 * is parked so the load callback can show the ad when it arrives.
 */
package com.rallevex.ads.provider

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.rallevex.ads.LogUtils
import com.rallevex.ads.R
import com.rallevex.ads.RallevexAdConfig

class AdMobAdsProvider(callback: AdsProviderCallback? = null) : BaseAdsProvider(callback) {
    /**
     * These loading flags stop a second load from starting while one is already in flight. Each
     * load callback clears its flag whether the load succeeds or fails.
     */
    private var rewordAdLoading = false
    private var interstitialAdLoading = false
    /**
     * init sets this, and it must be set before any full-screen ad is dismissed, because the
     * reload calls inside those callbacks read it.
     */
    private lateinit var applicationContext: Context
    private var interstitialAd: InterstitialAd? = null
    private var rewardAd: RewardedAd? = null
    private var rewardContext: Activity? = null
    /**
     * loadInterstitialAdsInternal parks an activity here when no interstitial is ready.
     * tryShowInterstitialAds and tryShowOrCancelInterstitialAds show the ad on it and then set it
     * back to null.
     */
    private var interstitialContext: Activity? = null

    /**
     * On success the rewarded ad is stored with the shared fullScreenContentCallback attached, so
     * its dismissal starts the next load. On failure the slot stays null and the next
     * tryLoadRewordAd call can retry.
     */
    private val rewardCallback = object : RewardedAdLoadCallback(){
        override fun onAdFailedToLoad(adError: LoadAdError) {
            LogUtils.d(adError.message)
            rewardAd = null
            rewordAdLoading = false
        }

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            LogUtils.d("reward Ad was loaded.")
            rewardAd = rewardedAd
            rewardAd!!.fullScreenContentCallback = fullScreenContentCallback
            rewordAdLoading = false
        }
    }

    private val interstitialAdCallback = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            interstitialAdLoading = false
            LogUtils.d("InterstitialAd fail to load " + adError.message + " " + adError + " " + RallevexAdConfig.adModInterstitialAd)
            interstitialAd = null
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAdLoading = false
            LogUtils.d("InterstitialAd loaded")
            // Each loaded interstitial gets its own content callback. On dismissal it runs the
            // one-shot close callback, notifies the listener, drops the used ad and starts loading
            // a replacement.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    LogUtils.d("InterstitialAd was dismissed")
                    interstitialCloseCallback?.invoke()
                    interstitialCloseCallback = null
                    adsProviderCallback?.onInterstitialAdClose()
                    interstitialAd = null
                    loadNextInterstitialAd(applicationContext)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                    LogUtils.d("InterstitialAd failed to show")
                    // A failed show is handled exactly like a dismissal, so waiting callers are
                    // released and a new ad is requested.
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    LogUtils.d("InterstitialAd showed")
                }
            }
            // The ad is stored before tryShowInterstitialAds runs, and that method shows it at
            // once if an activity was parked waiting for it.
            interstitialAd = ad
            tryShowInterstitialAds()
            adsProviderCallback?.onInterstitialAdReady()
        }
    }

    /**
     * Rewarded ads share this callback. Both outcomes drop the used ad, start the next load and
     * pass gainRewarded to the pending close callback, which is called once and then cleared.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            LogUtils.d("Ad was shown.")
        }


        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
            LogUtils.d("Ad failed to show. " + adError?.message)
            rewardAd = null
            tryLoadRewordAd(applicationContext)
            adsProviderCallback?.onRewardClosed()
            rewardAdsCloseCallback?.invoke(gainRewarded, true)
            rewardAdsCloseCallback = null
        }

        override fun onAdDismissedFullScreenContent() {
            LogUtils.d("Ad was dismissed.")
            rewardAd = null
            tryLoadRewordAd(applicationContext)
            adsProviderCallback?.onRewardClosed()
            rewardAdsCloseCallback?.invoke(gainRewarded, true)
            rewardAdsCloseCallback = null
        }
    }

    override fun init(context: Context) {
        this.applicationContext = context.applicationContext
        // Initialization runs asynchronously, and the loads below start at once instead of waiting
        // for its callback.
        MobileAds.initialize(context) { status -> onInitialized(status) }
        loadNextInterstitialAd(context)
        tryLoadRewordAd(this.applicationContext)
    }

    private fun onInitialized(status: InitializationStatus) {
        LogUtils.d("AdMod init finish " + status.adapterStatusMap.size)
    }

    private fun loadNextInterstitialAd(context: Context) {
        // runCatching catches exceptions thrown while starting the load, for example a null
        // adModInterstitialAd hitting !!, and prints the stack trace instead.
        runCatching {
            if (interstitialAdLoading) return
            val build = AdRequest.Builder().build()
            // The flag is set before the load starts, so a repeated call while the request is
            // pending returns early.
            interstitialAdLoading = true
            InterstitialAd.load(context, RallevexAdConfig.adModInterstitialAd!!, build, interstitialAdCallback)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun tryLoadRewordAd(context: Context) {
        val startTime: Long = System.currentTimeMillis()
        runCatching {
            val id = RallevexAdConfig.adModRewardAd
            LogUtils.d("reward id: $id")
            // A null or empty rewarded id turns rewarded loading off. Because runCatching is
            // inline, this return exits the whole method and skips the timing log.
            if(id.isNullOrEmpty()) return
            if(rewordAdLoading) return
            rewordAdLoading = true
            RewardedAd.load(context, id, AdRequest.Builder().build(), rewardCallback)
        }.onFailure {
            it.printStackTrace()
        }
        // The measured time covers only issuing the request, because RewardedAd.load returns
        // before the ad arrives.
        val endTime: Long = System.currentTimeMillis()
        LogUtils.d("reward ad load time: " + (endTime - startTime))
    }

    /**
     * Builds a fixed-size banner AdView, starts its load and hands the caller a wrapper right
     * away, before the ad has loaded. A load failure is sent to the listener as the class name,
     * error code and message joined by commas.
     */
    override fun loadBannerInternal(activity: Activity, key: String, callback: (View) -> Unit) {
        val adView = AdView(activity)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = RallevexAdConfig.adModBannerId!!
        adView.id = View.generateViewId()
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError?) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError)
                Log.e(TAG, "banner加载失败 ${adError?.message} ${adError?.code}")
                adsProviderCallback?.onBannerAdLoadFailed("${this@AdMobAdsProvider.javaClass.simpleName},${adError?.code},${adError?.message ?: "未知原因"}")
            }
        }

        // The wrapper, not the AdView, is what gets stored under key and returned, which is why
        // destroy looks for the AdView as its first child.
        val wrapper = LinearLayout(activity)
        wrapper.id = View.generateViewId()
        wrapper.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        wrapper.isClickable = false
        wrapper.orientation = LinearLayout.VERTICAL
        val padding = activity.resources.getDimension(R.dimen.ad_mod_view_padding_v).toInt()
        LogUtils.d("padding " + padding)
        // Padding from the ad_mod_view_padding_v dimension is applied only at the top and bottom.
        wrapper.setPadding(0, padding, 0, padding)
        wrapper.addView(adView)
        banners[key] = wrapper
        callback(banners[key]!!)
    }

    /**
     * If no ad is ready, the activity is parked and a load is requested, and
     * interstitialAdCallback then shows the ad on that activity once it loads.
     */
    override fun loadInterstitialAdsInternal(activity: Activity, closeCallback: () -> Unit) {
        if (interstitialAd == null) {
            interstitialContext = activity
            loadNextInterstitialAd(applicationContext)
        } else if (interstitialAd != null) {
            // interstitialAdTimeOuted is reset because the ad is being shown straight away.
            interstitialAdTimeOuted = false
            interstitialAd!!.show(activity)
        }
    }

    fun tryShowInterstitialAds() {
        if(interstitialAd != null && interstitialContext != null){
            // Showing uses up the parked activity, so each parked request shows at most one ad.
            interstitialAd!!.show(interstitialContext!!)
            interstitialContext = null
        }
    }

    /**
     * Acts only once interstitialAdTimeOuted is set. If the ad has arrived and an activity is
     * parked, it shows the ad. Otherwise it releases the close callback and the listener as though
     * the ad had closed, and drops the parked activity so a later load does not show it.
     */
    override fun tryShowOrCancelInterstitialAds() {
        if (interstitialAdTimeOuted) {
            if (interstitialAd != null && interstitialContext != null) {
                interstitialAd!!.show(interstitialContext!!)
                interstitialContext = null
            }else{
                interstitialCloseCallback?.invoke()
                interstitialCloseCallback = null
                adsProviderCallback?.onInterstitialAdClose()
                interstitialContext = null
            }
        }
    }

    /**
     * If an ad is ready, it is shown and the reward listener sets gainRewarded when the user earns
     * the reward. If not, a load is started for next time and the pending close callback is
     * invoked at once with true and false.
     */
    override fun loadRewardAdsInternal(activity: Activity, closeCallback: (Boolean, Boolean) -> Unit) {
        if (rewardAd != null) {
            rewardAdTimeOuted = false
            rewardAd!!.show(activity!!) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                gainRewarded = true
                LogUtils.d("User earned the reward, $rewardType $rewardAmount ")
            }
        } else {
            LogUtils.d("reward ad not load, skip")
            rewardContext = activity
            tryLoadRewordAd(activity)
            rewardAdsCloseCallback?.invoke(true, false)
        }
    }

    /**
     * Detaches the stored wrapper from its parent and swaps its layout params for plain ViewGroup
     * params with the same height. The wrapper stays in banners under the same key.
     */
    override fun removeBanner(key: String, thoroughly: Boolean) {
        LogUtils.d("remove banner $key")
        val adView = banners[key]
        if (adView != null) {
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adView.layoutParams.height)
        }
    }

    /**
     * Destroys the AdView of each banner, reports each key to the listener, and then clears the
     * banners, the interstitial and the listener, so later events reach no one.
     */
    override fun destroy() {
        banners.forEach {
            val banner = it.value
            // Banners are stored wrapped in a LinearLayout; the AdView is its first child
            (banner as? AdView ?: (banner as? ViewGroup)?.getChildAt(0) as? AdView)?.destroy()
            adsProviderCallback?.onBannerDestroy(it.key, banner)
        }
        banners.clear()
        interstitialAd = null
        adsProviderCallback = null
    }

    override fun tryShowOrCancelRewardAds() {
    }

    private fun reloadRewardAds() {
    }

}
