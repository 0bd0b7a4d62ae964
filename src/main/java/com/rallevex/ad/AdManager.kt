/*
 * Process-wide singleton that decides when splash, interstitial, banner and comment prompts may
 * appear, fetching ads from an AdProvider built by a PlatformFactory. Callers set debug and the
 * factory (setPlatformFactory or config) before initContext, which creates the provider and opens
 * the AD_CONFIG preferences. Each gated call asks isNewPeriod whether a per-key counter has
 * reached its interval; counters live in in-memory maps and in SharedPreferences, so they survive
 * restarts. Ad fetches run in a main-thread coroutine scope, and the close callback stands in for
 * the ad whenever nothing is shown.
 */
package com.rallevex.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.rallevex.ad.impl.DefaultFactory
import com.rallevex.ad.impl.utils.AppContext
import com.rallevex.ad.impl.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdManager {

    private const val SP_NAME = "AD_CONFIG"
    /**
     * One timestamp of the last comment prompt, shared by every key passed to showCommentOr.
     */
    private const val IGNORE_DURATION_KEY = "currentTimeMills"

    private var debug: Boolean = false

    /**
     * Main-dispatcher scope, created on first use; nothing in this object cancels it.
     */
    private val coroutineScope by lazy { MainScope() }

    private lateinit var mApp: Application

    private lateinit var sp: SharedPreferences

    private var platformFactory: PlatformFactory? = null
    private var mProvider: AdProvider? = null

    /**
     * Each map caches per-key counters mirrored in preferences, but the preference entry is named
     * by the key alone, so one key used in two maps shares a single stored count.
     */
    private val splashCounts = HashMap<String, Int>()
    private val interstitialCounts = HashMap<String, Int>()

    private val commentCounts = HashMap<String, Int>()

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setLogEnable(enable: Boolean) {
        LogUtils.setLogEnable(enable)
    }

    /**
     * 自定义platform factory
     */
    fun setPlatformFactory(factory: PlatformFactory) {
        platformFactory = factory
    }

    /**
     * An existing factory receives the map; with none set, a DefaultFactory is created, given the
     * config and kept for initContext.
     */
    fun config(config: Map<Int, Map<String, Any>>) {
        platformFactory?.attach(
            config
        ) ?: DefaultFactory().also { it.attach(config); platformFactory = it }
    }

    /**
     * Must run after the factory and debug flag are set, since the provider is built here with
     * both; isNewPeriod and showCommentOr read the lateinit sp, so calling them first throws
     * UninitializedPropertyAccessException.
     */
    fun initContext(context: Context, platform: Int) {
        val application = context.applicationContext as Application
        mApp = application
        AppContext.init(application)
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // Stays null when no factory was set; the show methods then only run their callback or
        // return.
        mProvider = platformFactory?.getPlatform(platform, debug)
    }

    fun showSplash(
        activity: Activity,
        key: String,
        interval: Int,
        timeout: Int,
        closeCallback: () -> Unit
    ) {
        val provider = mProvider
        LogUtils.e("showSplash: provider == $provider")
        if (provider == null) {
            closeCallback()
            return
        }
        // The callback runs exactly once on every path: no provider, period not reached, null ad,
        // or the ad's close.
        if (isNewPeriod(splashCounts, key, interval)) {
            coroutineScope.launch {
                val ad = provider.getSplashAd(timeout)
                LogUtils.e("showSplash: ad == $ad")
                ad?.show(activity) { closeCallback() } ?: closeCallback()
            }
        } else {
            closeCallback()
        }
    }

    /**
     * Prevents overlapping interstitial requests; a call arriving while set returns without
     * invoking its callback.
     */
    private var isInterstitialShowing = false

    fun showInterstitial(
        activity: Activity,
        key: String,
        interval: Int,
        timeout: Int = 0,
        closeCallback: (() -> Unit)? = null
    ) {
        val provider = mProvider
        LogUtils.e("showInterstitial: provider == $provider")
        if (provider == null) {
            closeCallback?.invoke()
            return
        }
        if (isInterstitialShowing) {
            return
        }
        isInterstitialShowing = true
        if (isNewPeriod(interstitialCounts, key, interval)) {
            coroutineScope.launch {
                val ad = provider.getInterstitialAd(timeout)
                LogUtils.e("showInterstitial: ad == $ad")
                ad?.show(activity) { closeCallback?.invoke() } ?: closeCallback?.invoke()
                // Cleared once show returns, not when the ad is closed.
                isInterstitialShowing = false
            }
        } else {
            closeCallback?.invoke()
            isInterstitialShowing = false
        }
    }

    fun loadBanner(lifecycleOwner: LifecycleOwner, bannerEnable: Boolean, block: (View) -> Unit) {
        val provider = mProvider
        LogUtils.e("loadBanner: provider == $provider")
        if (provider == null || !bannerEnable) {
            return
        }
        coroutineScope.launch {
            // Banner fetches use a fixed 3000 timeout rather than a caller value.
            val ad = provider.getBannerAd(3000)
            LogUtils.e("loadBanner: ad == $ad")
            ad?.load(lifecycleOwner, block)
        }
    }

    fun showReward(activity: Activity, key: String, timeout: Int = 0, closeCallback: () -> Unit) {
        val provider = mProvider
        LogUtils.e("showReward: provider == $provider")
        if (provider == null) {
            closeCallback()
        }
    }

    fun showCommentOr(key: String, interval: Int = 1, ignoreHours: Int = 0, onElse: (() -> Unit)? = null, show: () -> Unit) {
        // 检测距上次展示的时长
        var lastShowTimeMillis = sp.getLong(IGNORE_DURATION_KEY, 0L)
        var timeMillis = System.currentTimeMillis()
        val duration = timeMillis - lastShowTimeMillis

        // Example: ignoreHours 24 gives 86,400,000 ms; a prompt shown 10 hours ago sends this call
        // to onElse. With the stored default of 0, the first call always passes.
        if (duration < (ignoreHours * 60L * 60 * 1000)) {
            // 时长未到
            onElse?.invoke()
            return
        }

        if (isNewPeriod(commentCounts, key, interval)) {
            with(sp.edit()) {
                // The timestamp is saved only when the prompt is actually shown.
                putLong(IGNORE_DURATION_KEY, timeMillis)
                apply()
            }
            show()
        } else {
            onElse?.invoke()
        }
    }

    /**
     * Trace with interval 3 and a fresh key: stored 2, returns true; then 2 to 3 false; 3 is
     * divisible, resets to 1, true; then 1, 2 false and 3 true again, so after the first call
     * every third call passes.
     */
    private fun isNewPeriod(
        targetCounter: MutableMap<String, Int>, key: String, interval: Int
    ): Boolean {
        var count = targetCounter[key]
        if (count == null) {
            // getInt falls back to 1, so a first-seen key is stored as 2 and reports a new period
            // immediately.
            count = sp.getInt(key, 1)
            if (!sp.contains(key)) {   // 初始化计数
                targetCounter[key] = ++count
                with(sp.edit()) {
                    putInt(key, count)
                    apply()
                }
                return true
            }
        }
        // Interval 0 never passes after the first call; interval 1 always passes.
        val result = interval != 0 && count % interval == 0
        val newCount = if (result) 1 else (count + 1)
        targetCounter[key] = newCount
        with(sp.edit()) {
            putInt(key, newCount)
            apply()
        }
        return result
    }
}
