/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
 * here; see README). Loads succeed at once with a blank ad, full-screen ads report shown then dismissed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view as large as its AdSize: loading it reports onAdLoaded to its listener. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize(Math.round(adSize.getWidth() * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.getHeight() * density), heightMeasureSpec));
    }

    /**
     * Calls onAdLoaded at once, inside loadAd; Google's AdView reports loads later.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdLoaded();
    }

    public void destroy() {
        adListener = null;
    }
}
