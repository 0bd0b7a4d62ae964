/*
 * Turns a plain int code into the analytics library's MobclickAgent.PageMode and applies it, so
 * callers can pick a page-collection mode without using that enum themselves.
 */
package com.rallevex.mobclickagent;

import com.umeng.analytics.MobclickAgent;

public final class MobClickAgent {
    /**
     * Codes accepted by setPageCollectionMode, each matching the PageMode constant of the same
     * name.
     */
    public static final int AUTO = 0;

    public static final int MANUAL = 1;

    public static final int LEGACY_AUTO = 2;

    public static final int LEGACY_MANUAL = 3;

    private MobClickAgent() {
    }

    public static void setPageCollectionMode(int mode) {
        MobclickAgent.PageMode pageMode;
        switch (mode) {
            case MANUAL:
                pageMode = MobclickAgent.PageMode.MANUAL;
                break;
            case LEGACY_AUTO:
                pageMode = MobclickAgent.PageMode.LEGACY_AUTO;
                break;
            case LEGACY_MANUAL:
                pageMode = MobclickAgent.PageMode.LEGACY_MANUAL;
                break;
            case AUTO:
            // Any unmatched code, such as -1 or 4, lands here and selects AUTO rather than
            // failing.
            default:
                pageMode = MobclickAgent.PageMode.AUTO;
                break;
        }
        MobclickAgent.setPageCollectionMode(pageMode);
    }
}
