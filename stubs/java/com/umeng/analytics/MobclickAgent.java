/*
 * Stand-in for the Umeng analytics SDK (not served by the registries here; see README):
 * events are written to the log and kept in memory.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    /** Each event reported so far, as "id label". */
    public static final List<String> EVENTS = new ArrayList<>();

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Only logs and keeps the event; Umeng uploads it.
     */
    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", eventId + " " + label + " (" + pageMode + ")");
        EVENTS.add(eventId + " " + label);
    }
}
