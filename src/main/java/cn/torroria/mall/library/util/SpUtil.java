/*
 * Reads and writes the mall's settings in one private shared-preferences file, always opened
 * through the application context. saveOrUpdate picks the typed put from the value's runtime
 * class. Every write uses apply, which updates the in-memory copy at once and writes the file in
 * the background. Each getter returns its default when the key is missing.
 */
package cn.torroria.mall.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings of the mall library, kept in the shared preferences file "mall_sp".
 * saveOrUpdate stores Boolean, Integer, Long, Float and String values as such, anything else as
 * its text.
 */
public final class SpUtil {
    public static final String FILE_NAME = "mall_sp";

    private SpUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // Going through the application context means any context, even a short-lived activity,
        // can be passed in.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveOrUpdate(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Null removes the key, so a later read returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, such as a Double 1.5, are stored as text ("1.5"). Read them back with
            // getString, because getInt and the other typed getters throw ClassCastException for a
            // string stored under that key.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
