package com.mirorix.sxsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirorix.sxsdk.app.AppContextHolder;

import org.json.JSONObject;

/**
 * The SDK's saved values: the member being certified (sxfId, platId, main info), form drafts and
 * the results of face checks. The helpers in the prefs and store packages read and write the same
 * file.
 */
public class PrefsHelper {
    private static final String FILE = "sxsdk_prefs";
    private static final String KEY_MAIN_INFO = "mainInfo";

    private static SharedPreferences sp() {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            throw new IllegalStateException("SDK not started");
        }
        return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Keeps the member's main info ("mainInfo" of the info service) as JSON text. */
    public static void saveMainInfo(String mainInfoJson) {
        putString(KEY_MAIN_INFO, mainInfoJson);
    }

    public static String getMainInfo() {
        return getString(KEY_MAIN_INFO, "");
    }

    /** A field of the saved main info, or "" when there is none. */
    public static String getMainInfoField(String field) {
        String json = getMainInfo();
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject o = new JSONObject(json);
            return o.isNull(field) ? "" : o.optString(field, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Id of the member record being certified (main info id). */
    public static String getId() {
        return getMainInfoField("id");
    }

    /** Id of the member's company record. */
    public static String getCompanyId() {
        return getString("companyId", "");
    }

    public static void saveCompanyId(String companyId) {
        putString("companyId", companyId);
    }

    /** The host app's id of its signed-in user, sent as head.userinfo. */
    public static String getUserInfo() {
        return getString("userInfo", "");
    }

    public static void saveUserInfo(String userInfo) {
        putString("userInfo", userInfo);
    }
}
