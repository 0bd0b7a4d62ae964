/*
 * Holds the shared ad parameters, refreshes them from a remote JSON file and starts the ad SDK
 * from their flags. asyLoadAdParameter reloads stored values, launches a background download that
 * parses, replaces and persists parameters, then calls initAds at once without waiting, so
 * initialization reads whatever parameters are current at that moment.
 */
package com.rallevex.remote.ad

import android.content.Context
import android.util.Log

import com.rallevex.ads.AdsInstance
import com.rallevex.ads.parameter.AdsParameterParser
import com.rallevex.ads.parameter.BaseAdParameterContext

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

object AdParameterContext: BaseAdParameterContext() {
    var parameters = AdParameter()

    private val coroutineScope = CoroutineScope(EmptyCoroutineContext)
    private var loadJob: Job? = null

    suspend fun decodeParameters(json : String, context: Context) {
        val jsonObject = updateParameters(json, "vivo", "1.0")
        // The parsed object replaces the whole parameter set, which is then written back to shared
        // preferences.
        parameters = AdsParameterParser.parseJson(context, AdParameter::class.java, jsonObject)
        parameters.updateToSharePreferences(context)
    }

    fun reloadFromSP(context: Context) {
        parameters.loadFromSharePreferencesIfNeed(context)
    }

    fun initAds(applicationContext: Context, useOldCsj: Boolean): Boolean {
        // With both flags on, PLATFORM_UNSET is passed; admob only gives PLATFORM_ADMOB, plane
        // only gives PLATFORM_CSJ.
        val initPlatform = if (parameters.admobEnable && parameters.planeEnable) {
            AdsInstance.PLATFORM_UNSET
        } else if (parameters.admobEnable) {
            AdsInstance.PLATFORM_ADMOB
        } else if (parameters.planeEnable) {
            AdsInstance.PLATFORM_CSJ
        } else {
            -1
        }
        // With no flag on, initialization is skipped, so the result below depends only on the
        // platform AdsInstance already reports.
        if (initPlatform != -1) {
            AdsInstance.initInstance(applicationContext,initPlatform,useOldCsj)
        }
        val currentPlatform = AdsInstance.getCurrentPlatform()
        Log.d("Ads", "initAds with platform: $currentPlatform")
        return currentPlatform != -1
    }

    fun asyLoadAdParameter(context: Context, id: String, key: String, endPoint: String = "oss-cn-hongkong", useOldCsj: Boolean = false) {
        reloadFromSP(context)
        loadJob = coroutineScope.launch {
            if (isActive) {
                try {
                    val url = "https://$id.$endPoint.aliyuncs.com/$key.json"
                    val client = OkHttpClient()
                    val request: Request = Request.Builder().url(url).build()
                    val response = client.newCall(request).execute()
                    val ret = response.body!!.string()
                    // A non-2xx code throws here, is caught below, and leaves the current
                    // parameters unchanged.
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    Timber.e(ret)
                    decodeParameters(ret, context)
                } catch (ignore: Throwable) {
                    // a failed download keeps the parameters already loaded
                }
            }
            // Cleared after both success and failure.
            loadJob = null
        }
        initAds(context, useOldCsj)
    }
}
