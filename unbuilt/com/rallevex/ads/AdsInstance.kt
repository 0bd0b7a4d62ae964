/*
 * Holds one ad provider chosen at startup and decides, through per-key call counters, when a
 * banner, interstitial, rewarded ad or in-app review prompt is actually requested. Counters live
 * in memory maps, are seeded from the "adconfig" preferences with a default of 1, and are written
 * back only by saveParameters, which then empties the maps so the next call rereads the stored
 * values. Interstitial and reward loads post a runnable on the main handler after the timeout that
 * asks the provider to show or cancel. The provider's ready callbacks remove that runnable, and
 * its close or failure callbacks clear the stored caller callbacks. Most public methods check
 * enable before reading context, so before initInstance they return early or report failure.
 */
package com.rallevex.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import com.rallevex.ads.provider.AdMobAdsProvider
import com.rallevex.ads.provider.AdsProviderCallback
import com.rallevex.ads.provider.BaseAdsProvider
import com.rallevex.ads.provider.CsjAdsProvider
import com.rallevex.ads.provider.CsjAdsProviderNew
import java.lang.ref.WeakReference

object AdsInstance : AdsProviderCallback {

    private const val TAG = "Rallevex-ADS"

    /**
     * True only while a provider is set; destroy makes it false again, which turns most calls into
     * immediate no-ops or failure callbacks.
     */
    val enable get() = adsProvider != null

    val PLATFORM_UNSET = 0

    val PLATFORM_ADMOB = 1

    val PlATFORM_GDT = 2

    val PLATFORM_CSJ = 3

    private const val spName = "adconfig"

    private const val spPlatformKey = "platform"

    private const val lastShowCommentTimeMs = "commenttime"

    /**
     * Shared by interstitial, comment and reward keys, so reusing one key across these features
     * makes them share a single counter.
     */
    private val interstitialCounts = HashMap<String, Int>()

    private val bannerCounts = HashMap<String, Int>()

    /**
     * Stays -1 until initInstance runs; for an unset or unknown platform it is replaced by the
     * platform actually chosen.
     */
    var currentPlatform = -1

    private lateinit var context: Application

    private var adsProvider: BaseAdsProvider? = null

    private var currentInterstitialAdCloseCallback: (() -> Unit)? = null

    private var currentRewardAdCloseCallback: ((Boolean, Boolean) -> Unit)? = null

    private val commentManager: ReviewManager by lazy(ReviewManagerProvider)

    /**
     * Runs after the interstitial timeout unless onInterstitialAdReady removed it first.
     */
    private val interstitialADCancleRunnable = Runnable {
        adsProvider?.tryShowOrCancelInterstitialAds()
    }

    private val _changePlatformEvent = MutableLiveData<Boolean>()

    val changePlatformEvent = _changePlatformEvent as LiveData<Boolean>

    private val _bannerDestroyEvent = MutableLiveData<Pair<String, View>>()

    val bannerDestroyEvent = _bannerDestroyEvent as LiveData<Pair<String, View>>

    private val handler: Handler by lazy(MainHandlerProvider)

    private var currentInterstitialAdContext: WeakReference<Activity>? = null

    fun destroy() {
        adsProvider?.destroy()
        adsProvider = null
    }

    fun initInstance(context: Context, platform: Int,useOldCsj : Boolean = false) {

        // Any context that is not the Application throws ClassCastException here, before a
        // provider is assigned.
        this.context = context as Application

        currentPlatform = platform

        adsProvider = when (platform) {
            PLATFORM_ADMOB -> {
                AdMobAdsProvider(this).apply {
                    init(context)
                }
            }

            PLATFORM_CSJ -> {
                createCsj(useOldCsj)
            }

            else -> {
                // An unknown platform is resolved by country code: "CN" selects CSJ and anything
                // else AdMob, and currentPlatform is overwritten so isAdMod and isCsjAd report the
                // result.
                if (Utils.getCountryCode(context)
                        .uppercase() == "CN"
                ) {
                    currentPlatform = PLATFORM_CSJ
                    createCsj(useOldCsj)
                } else {
                    currentPlatform = PLATFORM_ADMOB
                    AdMobAdsProvider(this).apply {
                        init(context)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored application context, so it may only run after initInstance has assigned it.
     */
    private fun createCsj(useOldCsj : Boolean) : BaseAdsProvider {
        return if (useOldCsj) {
            CsjAdsProvider(this).apply {
                init(AdsInstance.context)
            }
        } else {
            CsjAdsProviderNew(this).apply {
                init(AdsInstance.context)
            }
        }
    }

    /**
     * Counter gate: with interval 3 and no stored value, calls see counts 1, 2, 3 and only the
     * third loads (3 % 3 == 0). Interval 0 returns without touching the counter.
     */
    fun tryLoadBannerAd(
        activity: Activity,
        key: String,
        interval: Int = 1,
        callback: (View) -> Unit
    ) {
        if (!enable || interval == 0) {
            return
        }
        var count = bannerCounts[key]
        if (count == null) {
            count = context.getSharedPreferences(spName, 0)
                .getInt(key, 1)
        }
        LogUtils.d("load BannerAd $key $count")
        // Incremented whether or not a banner loads; the new value reaches preferences only
        // through saveParameters.
        bannerCounts[key] = count + 1
        val res = interval != 0 && count % interval == 0
        tryLoadBannerAd(activity, key, res, callback)
    }

    fun tryLoadBannerAd(
        activity: Activity,
        key: String,
        bannerEnable: Boolean = true,
        callback: (View) -> Unit
    ) {
        if (!enable || !bannerEnable) {
            return
        }

        // The non-null assertion is backed by the enable check above.
        adsProvider!!.loadBanner(activity, key, callback)
    }

    /**
     * Skips both the enable check and the counter, so every call requests a banner if a provider
     * exists.
     */
    fun tryReloadBannerAD(
        activity: Activity,
        key: String,
        callback: (View) -> Unit
    ) {
        LogUtils.d("tryReloadBannerAD")
        adsProvider?.loadBanner(
            activity,
            key,
            callback
        )
    }

    fun tryLoadInterstitialAds(
        activity: Activity,
        key: String,
        interval: Int = 1,
        timeout: Int = 0,
        closeCallback: (() -> Unit)? = null
    ) {
        // closeCallback runs at once on every path that loads nothing, so callers can always
        // continue from it.
        if (!enable) {
            closeCallback?.invoke()
            return
        }
        var count = interstitialCounts[key]
        if (count == null) {
            count = context.getSharedPreferences(spName, 0)
                .getInt(key, 1)
        }

        interstitialCounts[key] = count + 1

        Log.d(TAG, "load InterstitialAd $key")

        // With interval 2 and no stored value, the first call sees count 1 and just calls
        // closeCallback; the second sees 2 and loads.
        if (interval != 0 && count % interval == 0) {
            adsProvider!!.loadInterstitialAds(activity, timeout, closeCallback)

            // With the default timeout of 0, the show-or-cancel runnable is queued to run as soon
            // as the main looper gets to it.
            handler.postDelayed(interstitialADCancleRunnable, timeout.toLong())

            // Kept so onInterstitialAdShowFailed can invoke it; onInterstitialAdClose clears it
            // without invoking it.
            currentInterstitialAdCloseCallback = closeCallback

            currentInterstitialAdContext = WeakReference(activity)
        } else {
            closeCallback?.invoke()
        }
    }

    suspend fun tryLoadCommentOrInterstitialAds(
        activity: Activity,
        adKey: String = "",
        adInterval: Int = 0,
        commentKey: String = "",
        commentInterval: Int = 0,
        commentDialogInterval: Long = 1000L,
        timeout: Int = 0,
        closeCallback: (() -> Unit)? = null
    ) {
        if (!enable) {
            closeCallback?.invoke()
            return
        }
        // A review prompt is attempted only when a comment key and a non-zero comment interval are
        // both given.
        val commentSuccess: Boolean =
            if (commentKey.isEmpty() || commentInterval == 0) {
                false
            } else {
                tryLoadComment(activity, commentKey, commentInterval, commentDialogInterval)
            }
        if (commentSuccess) {
            closeCallback?.invoke()
        } else {
            // With the default adInterval of 0, this only bumps the counter and calls
            // closeCallback, so no interstitial loads.
            tryLoadInterstitialAds(activity, adKey, adInterval, timeout, closeCallback)
        }
    }

    suspend fun tryLoadComment(
        activity: Activity,
        key: String,
        interval: Int,
        commentDialogInterval: Long
    ): Boolean {
        if (!enable) {
            return false
        }
        val lastCommentTime =
            context.getSharedPreferences(spName, 0).getLong(lastShowCommentTimeMs, 0)

        val now = System.currentTimeMillis()

        Log.d(TAG, "try load Comment $key $now $lastCommentTime")

        // Throttles prompts: with a last prompt at 10 000 ms and an interval of 1000, any call at
        // 11 000 ms or earlier returns false without counting.
        if (now <= lastCommentTime + commentDialogInterval) {
            return false
        }
        Log.d(TAG, "try load Comment $key 1")

        var count = interstitialCounts[key]

        if (count == null) {
            count = context.getSharedPreferences(spName, 0)
                .getInt(key, 1)
        }

        interstitialCounts[key] = count + 1

        Log.d(TAG, "load Comment $key")

        // On a hit, the prompt time and count + 1 are saved right away, unlike other counters,
        // which wait for saveParameters.
        return if (interval != 0 && count % interval == 0) {
            context.getSharedPreferences(spName, 0).edit {
                putLong(lastShowCommentTimeMs, now)
                putInt(key, count + 1)
            }
            // showComment catches its own errors, so true is returned even when the review flow
            // fails.
            showComment(activity)
            Log.d(TAG, "try load Comment $key 2")
            true
        } else {
            false
        }
    }

    fun tryLoadRewardAds(
        activity: Activity,
        key: String,
        timeout: Int,
        callback: (Boolean, Boolean) -> Unit
    ) {
        if (!enable) {
            callback.invoke(false, false)
            return
        }
        Log.d(TAG, "load RewardAd $key")

        // Preferences are not read and the counter is not incremented: a new key is set to 2 and
        // an existing value is kept.
        val count = interstitialCounts[key]

        interstitialCounts[key] = count ?: 2

        adsProvider?.loadRewardAds(activity, timeout, callback)

        currentRewardAdCloseCallback = callback

        // Cancelled by onRewardReady; otherwise the provider is asked to show or cancel after
        // timeout milliseconds.
        handler.postDelayed(rewardADCancleRunnable, timeout.toLong())
    }

    private val rewardADCancleRunnable = Runnable {
        adsProvider?.tryShowOrCancelRewardAds()
    }

    /**
     * Reads the counter without incrementing it. For example, a stored 4 with interval 2 returns
     * true on every call until another method advances the key.
     */
    fun checkNeedShowRewardToast(key: String, interval: Int): Boolean {
        if (!enable) {
            return false
        }
        var count = interstitialCounts[key]

        if (count == null) {
            count = context.getSharedPreferences(spName, 0)
                .getInt(key, 1)
        }

        interstitialCounts[key] = count

        return interval != 0 && count % interval == 0
    }

    fun saveParameters() {
        if (!enable) {
            return
        }
        // Both maps are written in one edit; a key present in both ends with its banner value,
        // since that put comes later.
        context.getSharedPreferences(spName, 0).edit {
            interstitialCounts.forEach { (key, value) ->
                putInt(key, value)
            }

            bannerCounts.forEach { (key, value) ->
                putInt(key, value)
            }
        }
        interstitialCounts.clear()
        bannerCounts.clear()
    }

    fun tryRemoveBanner(key: String, fromActivity: Boolean = false) {
        adsProvider?.removeBanner(key, fromActivity)
    }

    /**
     * Any Throwable from requesting or launching the review flow is printed and swallowed.
     */
    private suspend fun showComment(activity: Activity) {

        try {
            commentManager.apply {
                val flow = requestReview()
                launchReview(activity, flow)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     *
     * 加载评论或激励广告
     *      @param activity 上下文环境
     *      @param adKey 加载激励广告的Key
     *      @param commentKey 加载评论的key
     *      @param commentInterval 加载评论的间隔
     *      @param commentDialogInterval 两次弹出评论之间的最小间隔（毫秒）
     *      @param timeout 加载的超时时间
     *      @param closeCallback 成功或失败的回调
     */
    suspend fun tryLoadCommentOrRewardAds(
        activity: Activity,
        adKey: String = "",
        commentKey: String = "",
        commentInterval: Int = 0,
        commentDialogInterval: Long = 1000L,
        timeout: Int = 500,
        closeCallback: (Boolean, Boolean) -> Unit
    ) {

        // No enable check here; tryLoadRewardAds reports (false, false) when no provider is set.
        if (commentKey.isEmpty() || commentInterval == 0) {
            tryLoadRewardAds(activity, adKey, timeout, closeCallback)
            return
        }

        if (tryLoadComment(
            activity,
            commentKey,
            commentInterval,
            commentDialogInterval
        )) {
            // A shown review prompt is reported to the caller as (true, true), the same shape the
            // reward callback uses.
            closeCallback.invoke(true, true)
        } else {
            tryLoadRewardAds(activity, adKey, timeout, closeCallback)
        }
    }

    override fun onInterstitialAdReady() {
        handler.removeCallbacks(interstitialADCancleRunnable)
    }

    override fun onInterstitialAdClose() {
        currentInterstitialAdContext = null

        currentInterstitialAdCloseCallback = null
    }

    /**
     * On a failed show, the stored callback is invoked once and then dropped, so it cannot fire
     * again.
     */
    override fun onInterstitialAdShowFailed() {
        currentInterstitialAdContext = null

        currentInterstitialAdCloseCallback?.invoke()

        currentInterstitialAdCloseCallback = null
    }

    override fun onBannerDestroy(key: String, banner: View) {
        // LiveData.value may only be set on the main thread, so the provider must report banner
        // destruction there.
        _bannerDestroyEvent.value = key to banner
    }

    override fun onRewardReady() {
        handler.removeCallbacks(rewardADCancleRunnable)
    }

    /**
     * A reward error is reported as (true, false) and the callback is dropped.
     */
    override fun onRewardException() {
        currentRewardAdCloseCallback?.invoke(
            true,
            false
        )
        currentRewardAdCloseCallback = null
    }

    /**
     * A normal close drops the stored callback without invoking it.
     */
    override fun onRewardClosed() {
        currentRewardAdCloseCallback = null
    }

    override fun onBannerAdLoadFailed(msg: String) {
    }

    /**
     * Reflect the platform resolved in initInstance and remain false while currentPlatform is
     * still -1.
     */
    val isAdMod get() = currentPlatform == PLATFORM_ADMOB
    val isCsjAd get() = currentPlatform == PLATFORM_CSJ
}
