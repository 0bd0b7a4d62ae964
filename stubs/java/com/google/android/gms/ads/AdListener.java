/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
 * here; see README). Loads succeed at once with a blank ad, full-screen ads report shown then dismissed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
