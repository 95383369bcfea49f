/*
 * Sends a named event with empty attributes and value 1 to the analytics agent, then logs its id
 * at error level.
 */
package com.torroria.common.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MobClickUtils {


    public static void onEvent(Context context, String eventId) {
        HashMap map = new HashMap();
        MobclickAgent.onEventValue(context, eventId, map, 1);
        Log.e("MobClickUtils", "onEvent: " + eventId);
    }
}
