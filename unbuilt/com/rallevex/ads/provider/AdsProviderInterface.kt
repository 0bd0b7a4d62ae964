/*
 * Contract for an ad provider: load banners keyed by a string, show interstitial or rewarded ads
 * with a timeout and an optional close callback, remove banners by key, and release everything in
 * destroy.
 */
package com.rallevex.ads.provider

import android.app.Activity
import android.view.View

interface AdsProviderInterface {
    fun loadBanner(
        activity: Activity,
        key: String,
        callback: (View) -> Unit,
    )

    fun loadInterstitialAds(
        activity: Activity,
        timeout: Int,
        closeCallback: (() -> Unit)? = null,
    )

    fun loadRewardAds(
        activity: Activity,
        timeout: Int, closeCallback: ((Boolean, Boolean) -> Unit)? = null,
    )

    fun removeBanner(
        key: String,
        removeFromActivity: Boolean,
    )

    fun destroy()
}
