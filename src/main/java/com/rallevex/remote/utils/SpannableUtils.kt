/*
 * Holds the agreement and policy URLs and link labels, plus a helper that turns marked substrings
 * of a text into coloured, clickable spans.
 */
package com.rallevex.remote.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import com.rallevex.remote.R

/**
 * This is built on first access by appending the app name to the configured base URL.
 */
val user_agreement_url by lazy { getString(R.string.user_agreement_url) + getString(R.string.app_name) }
val privacy_policy_url by lazy { getString(R.string.privacy_policy_url) + getString(R.string.app_name) }
const val PRIVACY = "file:///android_asset/privacy.html"
const val NETWORK = "file:///android_asset/network.html"

const val LABEL_NETWORK = "《用户协议》"
const val LABEL_PRIVACY = "《隐私政策》"

fun buildSpannable(
    content: String,
    map: Map<String, ClickableSpan>
): Spannable {
    val spannable = SpannableString(content)
    // Each key must occur in content. Only its first occurrence is styled, because indexOf finds
    // the first match.
    for (entry in map) {
        val entryKey = entry.key
        // For example, key "《隐私政策》" found at index 5 spans 5 to 11, since the key is 6 characters
        // long.
        val index = content.indexOf(entryKey)
        spannable.apply {
            setSpan(
                entry.value, index, index + entryKey.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#ff3c97ff")),
                index,
                index + entryKey.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // The spans are carried into the returned builder.
    return SpannableStringBuilder().append(spannable)
}
