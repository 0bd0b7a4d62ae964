package com.rallevex.mobclickagent;

import com.umeng.analytics.MobclickAgent;

public final class MobClickAgent {
    public static final int AUTO = 0;

    public static final int MANUAL = 1;

    public static final int LEGACY_AUTO = 2;

    public static final int LEGACY_MANUAL = 3;

    private MobClickAgent() {
    }

    public static void setPageCollectionMode(int mode) {
        MobclickAgent.PageMode pageMode;
        switch (mode) {
            case 1:
                pageMode = MobclickAgent.PageMode.MANUAL;
                break;
            case 2:
                pageMode = MobclickAgent.PageMode.LEGACY_AUTO;
                break;
            case 3:
                pageMode = MobclickAgent.PageMode.LEGACY_MANUAL;
                break;
            case 0:
            default:
                pageMode = MobclickAgent.PageMode.AUTO;
                break;
        }
        MobclickAgent.setPageCollectionMode(pageMode);
    }
}
