/*
 * Merges flavor-specific overrides into a JSON config: top-level keys from matching override
 * objects replace those in the parsed config, applied from the most general to the most specific,
 * so later ones win.
 */
package com.rallevex.ads.parameter

import org.json.JSONObject

open class BaseAdParameterContext {
    fun updateParameters(json: String, channel: String, version: String): JSONObject {
        // For channel "gp" and version "3" the keys are "p-gp-v3", "p-cv3" and "p-v3".
        val flavor = "p-$channel-v$version"
        val versionFlavor = "p-cv$version"
        val channelFlavor = "p-v$version"
        val obj = JSONObject(json)
        // The order matters: the version-wide entry is applied first, then the channel-list entry,
        // then the exact channel entry, each overwriting the one before. An exception stops the
        // later steps but keeps merges already made, since obj is changed in place.
        runCatching {
            updateData(obj, channelFlavor)

            updateDataMultiChannel(obj, versionFlavor, channel)

            updateData(obj, flavor)
        }.getOrElse { it.printStackTrace() }
        return obj
    }

    private fun updateData(jsonOrigin: JSONObject, flavorKey: String) {
        if (jsonOrigin.has(flavorKey)) {
            // The override may be a nested object or a string of JSON text.
            val jsonFlavor = runCatching { jsonOrigin.getJSONObject(flavorKey) }.getOrElse {
                JSONObject(jsonOrigin.getString(flavorKey))
            }
            jsonFlavor.keys().forEach { key ->
                jsonOrigin.put(key, jsonFlavor.get(key))
            }
        }
    }

    private fun updateDataMultiChannel(
        jsonOrigin: JSONObject,
        flavorKey: String,
        targetChannel: String,
    ) {
        if (jsonOrigin.has(flavorKey)) {
            val targetJson = runCatching { jsonOrigin.getJSONObject(flavorKey) }
                .getOrElse { JSONObject(jsonOrigin.getString(flavorKey)) }
            // Keys are copied only when the "channel" array lists targetChannel; the array itself
            // is never copied, and an entry without it is ignored.
            if (targetJson.has("channel")) {
                val channelJson = targetJson.getJSONArray("channel")
                val channelList = Array(channelJson.length()) { channelJson.getString(it) }
                if (channelList.contains(targetChannel)) {
                    targetJson.keys().forEach { key ->
                        if (key != "channel") {
                            jsonOrigin.put(key, targetJson.get(key))
                        }
                    }
                }
            }
        }
    }
}
