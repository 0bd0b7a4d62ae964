/*
 * Starts the process-wide services when the app launches: the application holders, analytics,
 * AdManager with its AdMob unit IDs, and the ad parameter loader, whose onInit callback starts
 * AdManager on the platform named in AdParameter. It also registers lifecycle callbacks that
 * report each activity to ActivityStackManager. As each activity is created, those callbacks apply
 * the layout and system bar look it declares through IActivity and ISystemBar.
 */
package com.rallevex.remote

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.Utils
import com.rallevex.ad.AdManager
import com.rallevex.ad.impl.DefaultFactory
import com.rallevex.ad.parameter.AdParameterContext
import com.rallevex.mobclickagent.MobClickAgent
import com.rallevex.mobclickagent.UMConfig
import com.rallevex.remote.ad.AdParameter
import pritaro.basic.ActivityInitConfig
import pritaro.basic.IActivity
import pritaro.basic.systembar.ISystemBar
import pritaro.basic.util.ActivityStackManager
import pritaro.basic.util.AppContext

class RemoteApplication : Application() {

    companion object {
        /** 广告参数地址，可由系统属性 remote.adParameterUrl 指向其他服务 */
        private const val AD_PARAMETER_URL = "https://rallevex.oss-cn-hongkong.aliyuncs.com/remote.json"
        const val AD_PARAMETER_KEY = "AD_PARAMETER_KEY"
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, since later code such as ControlCenter and MobClickConfig reaches the
        // application through AppContext.get().
        AppContext.init(this)
        Utils.init(this)
        // Registered here, before any activity exists, so the first activity also passes through
        // activityCallbacks.
        registerActivityLifecycleCallbacks(activityCallbacks)
        UMConfig.setLogEnabled(BuildConfig.DEBUG)
        UMConfig.preInit(this, MobClickConfig.UMENG_APP_KEY, BuildConfig.FLAVOR)
        UMConfig.init(this, MobClickConfig.UMENG_APP_KEY, BuildConfig.FLAVOR, UMConfig.DEVICE_TYPE_PHONE, "")
        MobClickAgent.setPageCollectionMode(MobClickAgent.AUTO)
        AdManager.setDebug(BuildConfig.DEBUG)
        AdManager.setLogEnable(BuildConfig.DEBUG)
        // The inner keys match ConfigMetaData's property names, though appName has no entry.
        AdManager.config(
            mapOf(
                DefaultFactory.PLATFORM_ADMOB to mapOf(
                    "appId" to "ADMOB_APP_ID",
                    "splashId" to "ADMOB_SPLASH_ID",
                    "bannerId" to "ADMOB_BANNER_ID",
                    "interstitialId" to "ADMOB_INTERSTITIAL_ID",
                    "rewardId" to "ADMOB_REWARD_ID"
                )
            )
        )
        // onData hands each loaded result to AdParameter.set; onInit then starts AdManager on
        // AdParameter.parameters.platform.
        AdParameterContext.asyLoadAdParameter(
            this,
            BuildConfig.FLAVOR,
            AD_PARAMETER_KEY,
            System.getProperty("remote.adParameterUrl", AD_PARAMETER_URL),
            BuildConfig.VERSION_NAME,
            AdParameter::class.java,
            onData = AdParameter::set,
            onInit = { AdManager.initContext(this, AdParameter.parameters.platform) }
        )
    }

    /** Tracks the current activity and applies [IActivity] and [ISystemBar] to the activities that implement them. */
    private val activityCallbacks = object : ActivityLifecycleCallbacks {
        // Runs from within the activity's super.onCreate, so the layout set here is in place for
        // the rest of that onCreate.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStackManager.getInstance().push(activity)
            if (activity is IActivity) {
                activity.onConfigInit(ActivityInitConfig())
                // A layout id of 0 skips setContentView and leaves the content to the activity
                // itself.
                if (activity.getLayoutRes() != 0) activity.setContentView(activity.getLayoutRes())
            }
            if (activity is ISystemBar) {
                val window = activity.window
                // When isClipToPadding returns false, the content is laid out behind the status
                // and navigation bars.
                WindowCompat.setDecorFitsSystemWindows(window, activity.isClipToPadding())
                window.statusBarColor = activity.statusBarColor()
                window.navigationBarColor = activity.getNavigationBarColor()
                // A true value here gives dark bar icons, for light bar colors.
                WindowCompat.getInsetsController(window, window.decorView).run {
                    isAppearanceLightStatusBars = activity.lightStatusBar()
                    isAppearanceLightNavigationBars = activity.lightNavigationBar()
                }
            }
        }

        // Also pushed on resume, so returning to an existing activity reports it to
        // ActivityStackManager again.
        override fun onActivityResumed(activity: Activity) = ActivityStackManager.getInstance().push(activity)

        override fun onActivityDestroyed(activity: Activity) = ActivityStackManager.getInstance().remove(activity)

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
