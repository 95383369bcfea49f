// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): keeps the page/event calls in memory
// and sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static String sUser;

    private MobclickAgent() {
    }

    private static void record(String what) {
        EVENTS.add(what);
        if (EVENTS.size() > 500) EVENTS.remove(0);
        Log.d(TAG, what);
    }

    /** what was recorded, oldest first (for tests) */
    public static List<String> recorded() {
        return new ArrayList<>(EVENTS);
    }

    public static void onResume(Context context) {
        record("resume " + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        record("pause " + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onProfileSignIn(String userId) {
        sUser = userId;
        record("signIn " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        onProfileSignIn(userId);
    }

    public static void onProfileSignOff() {
        record("signOff " + sUser);
        sUser = null;
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("event " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        record("eventValue " + eventId + " " + map + " " + du);
    }

    public static void onKillProcess(Context context) {
        record("killProcess");
    }
}
