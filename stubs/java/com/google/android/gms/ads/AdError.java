/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
 * here; see README). Loads succeed at once with a blank ad, full-screen ads report shown then dismissed.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
