package com.rallevex.ads

/**
 * 获取配置信息单例类
 */
object RallevexAdConfig {
    /**
     * 配置类
     *
     * @param debug 是否开启 自测广告ID
     * @param log 是否输出 log
     */
    data class ConfigData(
        val debug: Boolean = true,
        val log: Boolean = true,
        val adModData: PlatformData,
        val csjData: PlatformData
    )

    /**
     * 平台账号 id 账号类
     */
    data class PlatformData(
        val appName: String? = null,
        val appId: String? = null,
        val bannerId: String? = null,
        val interstitialAd: String? = null,
        val rewordId: String? = null,
        val rewordName: String? = null,
    )

    /**
     * set() must be called before any getter. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ConfigData

    fun set(data: ConfigData) {
        this.data = data
    }

    /**
     * Getters read data on each call, so a later set() takes effect immediately.
     */
    fun getDebug(): Boolean = data.debug

    fun getLog(): Boolean = data.log

    /**
     * 获取 AdMod BannerId
     */
    fun getAdModBannerId(): String? = if (getDebug())
        "ca-app-pub-3940256099942544/6300978111"
    else
        data.adModData.bannerId

    /**
     * 获取 AdMod 插屏广告 id
     *
     * @return AdMod 插屏广告 id
     */
    fun getAdModInterstitialAd(): String? = if (getDebug())
        "ca-app-pub-3940256099942544/1033173712"
    else
        data.adModData.interstitialAd

    /**
     * 获取 AdMod 激励视频广告 id
     *
     * @return AdMod 激励视频广告 id，调试模式下未配置时返回空串
     */
    fun getAdModRewardAd(): String? = if (getDebug()) {
        // In debug mode, the test reward id is returned only when a real reward id is configured.
        // A null or empty one yields an empty string, not null.
        if (data.adModData.rewordId != null && !data.adModData.rewordId.isNullOrEmpty())
            "ca-app-pub-3940256099942544/5224354917"
        else
            ""
    } else
        data.adModData.rewordId
}
