/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
 * here; see README). Loads succeed at once with a blank ad, full-screen ads report shown then dismissed.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /**
     * Always succeeds at once; Google's load is asynchronous and may fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }
}
