/*
 * Static pass-through to the analytics library's UMConfigure, where preInit and init hand over
 * context.getApplicationContext() in place of the context they are given.
 */
package com.rallevex.mobclickagent;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public final class UMConfig {
    /**
     * Values meant for the deviceType argument of init, which forwards them unchanged.
     */
    public static final int DEVICE_TYPE_PHONE = 1;

    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfig() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.preInit(context.getApplicationContext(), appKey, channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context.getApplicationContext(), appKey, channel, deviceType, pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }
}
