package com.torroria.ylgj.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torroria.ylgj.model.location.SaveLocation;

/**
 * Small app settings kept in the "ylgj_settings" preferences: the share link, the chosen address,
 * the server's switches for the loan and warehouse pages, and the insurance pay-later type.
 */
public class SharedPreferencesUtils {

    private static final String FILE = "ylgj_settings";
    private static final String KEY_SHARE_URL = "share_url";
    private static final String KEY_LOCAL_CITY = "local_city";
    private static final String KEY_LOCAL_LAT = "local_lat";
    private static final String KEY_LOCAL_LON = "local_lon";
    private static final String KEY_HIDE_LOAN_PAGE = "is_hide_loan_page";
    private static final String KEY_HIDE_WARE_HOUSE = "is_hide_ware_house";
    private static final String KEY_AFTER_PREMIUM_TYPE = "after_premium_type";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveShareUrl(Context context, String url) {
        sp(context).edit().putString(KEY_SHARE_URL, url).apply();
    }

    /**
     * The last saved share link, or "" if none.
     */
    public static String getShareUrl(Context context) {
        return sp(context).getString(KEY_SHARE_URL, "");
    }

    public static void saveLocalAddress(Context context, SaveLocation location) {
        if (location == null) {
            sp(context).edit().remove(KEY_LOCAL_CITY).remove(KEY_LOCAL_LAT).remove(KEY_LOCAL_LON).apply();
            return;
        }
        sp(context).edit()
                .putString(KEY_LOCAL_CITY, location.getCity())
                .putString(KEY_LOCAL_LAT, location.getLat())
                .putString(KEY_LOCAL_LON, location.getLon())
                .apply();
    }

    /**
     * The saved address; never null (empty strings when nothing was saved).
     */
    public static SaveLocation getLocalAddress(Context context) {
        SharedPreferences sp = sp(context);
        return new SaveLocation(sp.getString(KEY_LOCAL_CITY, ""), sp.getString(KEY_LOCAL_LAT, ""),
                sp.getString(KEY_LOCAL_LON, ""));
    }

    public static void saveIsHideLoanPage(Context context, boolean hide) {
        sp(context).edit().putBoolean(KEY_HIDE_LOAN_PAGE, hide).apply();
    }

    public static boolean isHideLoanPage(Context context) {
        return sp(context).getBoolean(KEY_HIDE_LOAN_PAGE, false);
    }

    public static void saveIsHideWareHouse(Context context, boolean hide) {
        sp(context).edit().putBoolean(KEY_HIDE_WARE_HOUSE, hide).apply();
    }

    public static boolean isHideWareHouse(Context context) {
        return sp(context).getBoolean(KEY_HIDE_WARE_HOUSE, false);
    }

    public static void saveAfterPreniumType(Context context, int type) {
        sp(context).edit().putInt(KEY_AFTER_PREMIUM_TYPE, type).apply();
    }

    /**
     * 0 (the default): the insurance premium is paid with the order; 1: it is paid afterwards.
     */
    public static int getAfterPreniumType(Context context) {
        return sp(context).getInt(KEY_AFTER_PREMIUM_TYPE, 0);
    }
}
