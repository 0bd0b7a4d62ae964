package com.rallevex.remote

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.rallevex.ad.AdManager
import com.rallevex.ad.impl.DefaultFactory
import com.rallevex.ad.parameter.AdParameterContext
import com.rallevex.mobclickagent.MobClickAgent
import com.rallevex.mobclickagent.UMConfig
import com.rallevex.remote.ad.AdParameter
import pritaro.basic.util.AppContext

class RemoteApplication : Application() {

    companion object {
        /** 广告参数地址，可由系统属性 remote.adParameterUrl 指向其他服务 */
        private const val AD_PARAMETER_URL = "https://rallevex.oss-cn-hongkong.aliyuncs.com/remote.json"
        const val AD_PARAMETER_KEY = "AD_PARAMETER_KEY"
    }

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        com.rallevex.ad.impl.utils.AppContext.init(this)
        Utils.init(this)
        UMConfig.setLogEnabled(BuildConfig.DEBUG)
        UMConfig.preInit(this, MobClickConfig.UMENG_APP_KEY, BuildConfig.FLAVOR)
        UMConfig.init(this, MobClickConfig.UMENG_APP_KEY, BuildConfig.FLAVOR, UMConfig.DEVICE_TYPE_PHONE, "")
        MobClickAgent.setPageCollectionMode(MobClickAgent.AUTO)
        AdManager.setDebug(BuildConfig.DEBUG)
        AdManager.setLogEnable(BuildConfig.DEBUG)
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
}
