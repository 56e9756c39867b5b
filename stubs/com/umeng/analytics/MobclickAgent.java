/*
 * onResume and onPause do nothing here; Umeng tracks sessions with them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK: nothing is sent; each event is kept in {@link #events}
 * as "id" or "id:label", in the order it was logged.
 */
public class MobclickAgent {

    public static final List<String> events = new ArrayList<String>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
