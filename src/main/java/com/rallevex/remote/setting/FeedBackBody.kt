/*
 * Holds one feedback submission for JSON serialization; defaults fill app version, device model,
 * creation-time milliseconds and an empty bundle name.
 */
package com.rallevex.remote.setting

import android.os.Build

data class FeedBackBody(
    val email: String,
    val version: String = "1.0.2",
    val device:String = Build.MODEL,
    val datetime:String = System.currentTimeMillis().toString(),
    val countryCode: String,
    val languageCode: String,
    val content :String,
    val bundleName:String = "",
    val app :String
)
