/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
 * here; see README). Loads succeed at once with a blank ad, full-screen ads report shown then dismissed.
 */
package com.google.android.gms.ads;

/** A banner's size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
