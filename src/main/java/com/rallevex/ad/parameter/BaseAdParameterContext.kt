/*
 * Resolves a remote-config JSON object in place for one channel and one app version. Matching
 * flavor sub-objects, then a multi-channel block, have their entries copied up to the root. Any
 * top-level object with an "others" or "OTHERS" entry is then replaced by one localized string.
 * All steps write into the same jsonOrigin, so a later step overwrites keys set earlier.
 */
package com.rallevex.ad.parameter

import android.content.Context
import com.rallevex.ad.impl.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

open class BaseAdParameterContext {

    fun updateParameters(
        context: Context,
        jsonOrigin: JSONObject,
        channel: String,
        version: String
    ) {
        // The keys are applied in this order, so later ones win on clashes. With channel "gp" and
        // version "12" the order is p-gp, p-gp-12, p-gp-v12, p-v12, p-12, pv12, so a key under
        // p-v12 replaces the same key from p-gp.
        val flavorKeys = arrayOf(
            "p-$channel", // 使用渠道
            "p-$channel-$version", // 使用渠道+版本
            "p-$channel-v$version", // 使用渠道+版本
            "p-v$version", // 不区分渠道，使用版本
            "p-$version", // 不区分渠道，使用版本
            "pv$version", // 不区分渠道，使用版本
            )
        val flavorMultiChannelKey = "p-cv$version"
        // The first exception stops the remaining steps, but keys already copied stay in
        // jsonOrigin.
        runCatching {
            flavorKeys.forEach {
                updateData(jsonOrigin, it)
            }
            updateDataMultiChannel(jsonOrigin, flavorMultiChannelKey, channel)
            updateDataLang(context, jsonOrigin)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun updateDataLang(context: Context, jsonOrigin: JSONObject) {
        jsonOrigin.keys().forEach { key ->
            val pJson = runCatching {
                // Top-level values that are not objects or JSON strings make this throw and are
                // skipped.
                getSubJsonObj(jsonOrigin, key)
            }
            if (null != pJson.getOrNull()) {
                for (pKey in pJson.getOrNull()!!.keys()) {
                    // Only the first matching key met is used; the loop then breaks.
                    if (pKey == "others" || pKey == "OTHERS") {
                        val tmp = if (pKey == "OTHERS") {
                            // Upper-case "OTHERS" picks a language by country: TW, HK or MO read
                            // "zh-Hant", JP reads "ja" and KR reads "ko". Any other country, or a
                            // missing entry, falls back to the "OTHERS" text.
                            when (Utils.getCountryCode(context = context)) {
                                "TW", "HK", "MO" -> {
                                    getLangContent(pJson.getOrNull()!!, "zh-Hant")
                                }
                                "JP" -> {
                                    getLangContent(pJson.getOrNull()!!, "ja")
                                }
                                "KR" -> {
                                    getLangContent(pJson.getOrNull()!!, "ko")
                                }
                                else -> {
                                    null
                                }
                            } ?: pJson.getOrNull()!!.optString("OTHERS")
                        } else {
                            // Lower-case "others" looks up the device language code directly.
                            getLangContent(
                                pJson.getOrNull()!!,
                                Utils.getLanguageCode(mContext = context)
                            ) ?: pJson.getOrNull()!!.optString("others")
                        }
                        // The whole sub-object is replaced by the chosen string, e.g.
                        // {"ja":"A","OTHERS":"B"} becomes "A" in JP.
                        jsonOrigin.put(key, tmp)
                        break
                    }
                }
            }
        }
    }

    private fun getLangContent(pJson: JSONObject, languageCode: String): String? {
        val result = runCatching {
            pJson.getString(languageCode)
        }
        return result.getOrNull()
    }

    /**
     * An absent flavor key leaves jsonOrigin unchanged; otherwise every entry overwrites the
     * same-named root key.
     */
    private fun updateData(jsonOrigin: JSONObject, flavorKey: String) {
        if (jsonOrigin.has(flavorKey)) {
            val json = getSubJsonObj(jsonOrigin, flavorKey)
            json.keys().forEach {
                val any = json.get(it)
                jsonOrigin.put(it, any)
            }
        }
    }

    /**
     * Accepts a nested object or a string holding JSON, which is parsed into a new object. It
     * throws if the key is missing or the string does not parse.
     */
    private fun getSubJsonObj(src: JSONObject, key: String): JSONObject {
        val result = runCatching {
            src.getJSONObject(key)
        }
        return result.getOrNull() ?: JSONObject(src.getString(key))
    }

    /**
     * Example: with {"p-cv12":{"channel":["gp","hw"],"x":1}} and channel "hw", x=1 is copied to
     * the root. The "channel" array itself is never copied.
     */
    private fun updateDataMultiChannel(
        jsonOrigin: JSONObject,
        flavorKey: String,
        targetChannel: String
    ) {
        if (jsonOrigin.has(flavorKey)) {
            val json = getSubJsonObj(jsonOrigin, flavorKey)
            if (json.has("channel")) {
                val jsonArray = json.getJSONArray("channel")
                val channel = Array(jsonArray.length()) { jsonArray.getString(it) }
                if (channel.contains(targetChannel)) {
                    json.keys().forEach {
                        if (it != "channel") {
                            val any = json.get(it)
                            jsonOrigin.put(it, any)
                        }
                    }
                }

            }
        }
    }

}
