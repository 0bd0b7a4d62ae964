/*
 * Robolectric tests of how the remote ad parameters are decoded into AdParameter. They cover
 * falling back to the stored body when the download fails or returns an error, and ignoring all
 * values when the 审核版本 entry matches the app version. They also cover channel and version override
 * objects, and fields qualified by language, country or China. The last tests check how
 * AdParameter.platform follows the AdMob and Pangle switches and the device locale. decode runs
 * the real loader with channel vivo and version 1.0.2, which the override keys below are written
 * against.
 */
package com.rallevex.ad.parameter

import android.content.Context
import com.rallevex.ad.parameter.annotation.CNQualifier
import com.rallevex.ad.parameter.annotation.CountryQualifier
import com.rallevex.ad.parameter.annotation.JsonKey
import com.rallevex.ad.parameter.annotation.LanguageQualifier
import com.rallevex.ad.parameter.annotation.ListType
import com.rallevex.ad.parameter.annotation.ObjectType
import com.rallevex.remote.Screens
import com.rallevex.remote.ad.AdParameter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A nested target type with one mapped key, used for the object-valued qualified fields.
 */
class Offer {
    @JsonKey(key = "n")
    var n = 0
}

/** Parameters with each qualifier the parser knows. */
class QualifiedParameter : BaseAdsParameter() {
    @JsonKey(key = "list") @LanguageQualifier @ListType(clazzSimpleName = "int")
    var list: List<Int> = emptyList()
    @JsonKey(key = "offer") @LanguageQualifier
    var offer = Offer()
    @JsonKey(key = "local") @CountryQualifier
    var local = Offer()
    /**
     * In a China locale this field is read from the sibling key cn-CN instead of cn; cnList is
     * read likewise from cnList-CN.
     */
    @JsonKey(key = "cn") @CNQualifier(key = "cn-CN") @ObjectType
    var cn = Offer()
    @JsonKey(key = "cnList") @CNQualifier(key = "cnList-CN") @ListType(clazzSimpleName = "int")
    var cnList: List<Int> = emptyList()
}

@RunWith(RobolectricTestRunner::class)
class AdParameterRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns the body the loader keeps under encryptSrc in the ad_parameter preferences, or null
     * when none is stored.
     */
    private fun cache() = context.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null)

    /** Loads [json] as the app does when the download from [url] fails: from the cached body, with no key. */
    private fun decode(json: String, url: String = "http://127.0.0.1:1/remote.json"): AdParameter {
        // Port 1 on the loopback address normally refuses the connection, so with the default url
        // the download fails at once and the stored body is what gets parsed.
        context.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).edit().putString("encryptSrc", json).commit()
        var loaded: AdParameter? = null
        var initialised = false
        AdParameterContext.asyLoadAdParameter(
            context, "vivo", "", url, "1.0.2", AdParameter::class.java,
            onData = { loaded = it }, onInit = { initialised = true }
        )
        // The load finishes off the main thread, so the looper runs until onInit has been called.
        // loaded must have been set by then, or the !! throws.
        Screens.idleUntil { initialised }
        return loaded!!
    }

    @Test
    fun failedDownloadFallsBackToCachedBodyAndReviewVersionKeepsDefaults() {
        // The 审核版本 entry equals the version passed to the loader, so every value is ignored and
        // the result equals a default AdParameter. With 1.0.1 the versions differ, and p1-1 sets
        // launchInterval to 99.
        val parameters = decode("""{"审核版本": "1.0.2", "p1-1": 99, "p2-1": 1}""")
        assertEquals(AdParameter(), parameters)
        assertEquals(99, decode("""{"审核版本": "1.0.1", "p1-1": 99}""").launchInterval)
    }

    @Test
    fun errorStatusKeepsTheCachedParameters() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500).setBody("""{"p1-1": 1}"""))
            assertEquals(99, decode("""{"p1-1": 99}""", server.url("/remote.json").toString()).launchInterval)
        }
        assertEquals("""{"p1-1": 99}""", cache())
    }

    @Test
    fun channelAndVersionKeysOverride() {
        // Traced: p1-1 is replaced by the p-vivo object because the channel is vivo, and p1-2 by
        // p-v1.0.2 because the version is 1.0.2. p1-3 is replaced by p-cv1.0.2 because its channel
        // list contains vivo. p-oppo matches neither, so p1-4 keeps 1.
        val parameters = decode(
            """{"p1-1": 1, "p1-2": 1, "p1-3": 1, "p1-4": 1,
               "p-vivo": {"p1-1": 2},
               "p-v1.0.2": {"p1-2": 3},
               "p-cv1.0.2": {"channel": ["oppo", "vivo"], "p1-3": 4},
               "p-oppo": {"p1-4": 5}}"""
        )
        assertEquals(2, parameters.launchInterval)
        assertEquals(3, parameters.toggleInterval)
        assertEquals(4, parameters.brandInterval)
        assertEquals(1, parameters.createRemoteInterval)
        // A version-and-channel object whose list lacks vivo is skipped, leaving the base value 1.
        val otherChannels = decode("""{"p1-3": 1, "p-cv1.0.2": {"channel": ["oppo"], "p1-3": 4}}""")
        assertEquals(1, otherChannels.brandInterval)
    }

    @Test
    fun othersObjectPicksEnglishFallback() {
        // Without a locale qualifier Robolectric runs in English, so the others entry is chosen.
        assertEquals(7, decode("""{"p1-5": {"zh-Hans": 3, "others": 7}}""").clickRemoteKeyInterval)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun othersObjectPicksDeviceLanguage() {
        // With a zh-rCN locale the zh-Hans entry wins over others.
        assertEquals(3, decode("""{"p1-5": {"zh-Hans": 3, "others": 7}}""").clickRemoteKeyInterval)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun qualifiedFieldsTakeTheEntryOfTheLanguageTheCountryOrChina() {
        val json = """{"list": {"zh-Hans": [1]}, "offer": {"zh-Hans": {"n": 2}}, "local": {"CN": {"n": 3}, "others": {"n": 0}},
            "cn": {"n": 0}, "cn-CN": {"n": 4}, "cnList": [0], "cnList-CN": [5]}"""
        // This parses straight from JSON without the loader. list and offer take their zh-Hans
        // entries, and local takes the CN entry over others. cn and cnList take the -CN sibling
        // keys over their plain ones.
        val parameters = AdsParameterParser.parseJson(context, QualifiedParameter(), JSONObject(json))
        assertEquals(listOf(1), parameters.list)
        assertEquals(listOf(2, 3, 4), listOf(parameters.offer.n, parameters.local.n, parameters.cn.n))
        assertEquals(listOf(5), parameters.cnList)
    }

    @Test
    fun platformFollowsAdmobAndPangleSwitches() {
        // platform is 1 whenever AdMob is on outside China, 3 when only Pangle is on, and 0 when
        // both are off.
        assertEquals(1, AdParameter(admobEnable = true, planeEnable = false).platform)
        assertEquals(3, AdParameter(admobEnable = false, planeEnable = true).platform)
        assertEquals(0, AdParameter(admobEnable = false, planeEnable = false).platform)
        assertEquals(1, AdParameter(admobEnable = true, planeEnable = true).platform)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun bothPlatformsInChinaChoosePangle() {
        // In a China locale, having both switches on picks Pangle (3) instead of AdMob.
        assertEquals(3, AdParameter(admobEnable = true, planeEnable = true).platform)
    }
}
