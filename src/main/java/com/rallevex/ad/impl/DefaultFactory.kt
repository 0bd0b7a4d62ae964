/*
 * Turns a per-platform ad id configuration into cached AdProvider instances. attach stores each
 * platform's config as a map with "release" and "debug" entries. getPlatform picks one of those
 * entries by the debug flag and looks up the platform's provider class name. It then builds the
 * provider by reflection in newAdPlatformInstance and caches it per platform id. attach must run
 * before getPlatform, or getPlatform returns null.
 */
package com.rallevex.ad.impl

import android.content.Context
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import com.rallevex.ad.PlatformFactory
import com.rallevex.ad.impl.utils.AppContext

class DefaultFactory : PlatformFactory {

    private var idConfig: Map<Int, Map<String, Any?>>? = null

    /**
     * Platforms mapped to null here (unset and GDT) have no provider class, so getPlatform returns
     * null for them.
     */
    private val platformClassNameMap = hashMapOf(
        PLATFORM_UNSET to null,
        PLATFORM_ADMOB to "com.rallevex.ad.impl.admob.AdmobAdProvider",
        PlATFORM_GDT to null,
        PLATFORM_CSJ to "com.rallevex.ad.impl.csj.CsjAdProvider",
        PLATFORM_PANGLE to "com.rallevex.ad.impl.pangle.PangleAdProvider"
    )

    @Suppress("MapGetWithNotNullAssertionOperator", "NAME_SHADOWING")
    override fun attach(config: Map<Int, Map<String, Any?>>) {
        idConfig = config.mapValues {
            // An entry that already has a "release" key is treated as split. A missing or null
            // "debug" falls back to the release value, and stays null if release is null too.
            if (it.value.containsKey("release")) {
                return@mapValues mutableMapOf("release" to it.value["release"], "debug" to it.value["debug"]).apply {
                    if (this["debug"] == null) {
                        this["debug"] = this["release"] ?: return@apply
                    }
                }
            }
            // Without separate release/debug entries, debug builds use test ad ids where known
            mutableMapOf(
                "release" to it.value,
                "debug" to when (it.key) {
                    // Without a "release" key, the whole entry becomes the release config. Debug
                    // builds get the fixed Admob or Pangle maps here, while any other platform
                    // reuses its release map; for example a CSJ entry {appId, splashId} serves
                    // both variants.
                    PLATFORM_ADMOB -> mapOf(
                        "splashId" to "ADMOB_DEBUG_SPLASH_ID",
                        "bannerId" to "ADMOB_DEBUG_BANNER_ID",
                        "interstitialId" to "ADMOB_DEBUG_INTERSTITIAL_ID",
                        "rewardId" to "ADMOB_DEBUG_REWARD_ID"
                    )
                    PLATFORM_PANGLE -> mapOf(
                        "appId" to "PANGLE_DEBUG_APP_ID",
                        "splashId" to "PANGLE_DEBUG_SPLASH_ID",
                        "bannerId" to "PANGLE_DEBUG_BANNER_ID",
                        "interstitialId" to "PANGLE_DEBUG_INTERSTITIAL_ID",
                        "rewardId" to "PANGLE_DEBUG_REWARD_ID"
                    )
                    else -> it.value
                }
            )
        }
    }

    /**
     * Keyed by platform id only, not by the debug flag, so the first provider created serves later
     * calls with either flag.
     */
    private val providerCache = hashMapOf<Int, AdProvider>()

    /**
     * Returns null when attach has not run, when the platform has no class name or no config, or
     * when the chosen variant is null. A failed creation is not cached, so the next call tries
     * again.
     */
    override fun getPlatform(platform: Int, isDebug: Boolean): AdProvider? {
        return providerCache[platform] ?: let {
            val config = idConfig ?: return null
            val platformClassName = platformClassNameMap[platform] ?: return null
            val platConfig = config[platform] ?: return null
            platConfig[if (isDebug) "debug" else "release"]?.let {
                return@let newAdPlatformInstance(platformClassName, it as Map<String, String>)?.also { provider ->
                    providerCache[platform] = provider
                }
            }
        }
    }

    /**
     * Missing keys become empty strings. The provider class needs a public (Context,
     * ConfigMetaData) constructor. Any throwable here, such as an absent class, a missing
     * constructor or a constructor that throws, is printed and gives null.
     */
    private fun newAdPlatformInstance(platformClassName: String, config: Map<String, String>): AdProvider? {
        return try {
            val meta = ConfigMetaData(
                appName = config["appName"] ?: "",
                appId = config["appId"] ?: "",
                splashId = config["splashId"] ?: "",
                interstitialId = config["interstitialId"] ?: "",
                bannerId = config["bannerId"] ?: "",
                rewardId = config["rewardId"] ?: ""
            )
            val clazz = Class.forName(platformClassName)
            val constructor = clazz.getConstructor(Context::class.java, ConfigMetaData::class.java)
            constructor.newInstance(AppContext.get(), meta) as AdProvider
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * These ids are the keys of both the attach config and platformClassNameMap.
         */
        const val PLATFORM_UNSET = 0
        const val PLATFORM_ADMOB = 1
        const val PlATFORM_GDT = 2
        const val PLATFORM_CSJ = 3
        const val PLATFORM_PANGLE = 4
    }
}
