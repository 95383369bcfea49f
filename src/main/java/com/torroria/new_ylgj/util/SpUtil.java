/*
 * Thin static wrapper over the application's default SharedPreferences, reached through
 * ApplicationComponent.Instance on every call. Single values are written with typed put calls and
 * read back with typed getters, some of which supply fixed defaults. Lists are stored under one
 * key as a Gson JSON array string and read back element by element with a caller-given class. Each
 * write uses apply, so a later read in the same process sees the new value at once while the disk
 * write happens in the background.
 */
package com.torroria.new_ylgj.util;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torroria.ylgj.injection.component.ApplicationComponent;

import java.util.ArrayList;
import java.util.List;

public class SpUtil {

    /**
     * apply returns nothing, so a caller cannot learn whether the disk write succeeded.
     */
    public static void saveOrUpdate(String key, String strValue) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putString(key, strValue)
                .apply();
    }

    /**
     * A key should be read with the getter matching the type it was written with;
     * SharedPreferences throws ClassCastException when, for example, a string is read with getInt.
     */
    public static void saveOrUpdate(String key, int intValue) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putInt(key, intValue)
                .apply();
    }

    public static void saveOrUpdate(String key, long longValue) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putLong(key, longValue)
                .apply();
    }

    public static void saveOrUpdate(String key, float floatValue) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putFloat(key, floatValue)
                .apply();
    }

    public static void saveOrUpdate(String key, boolean boolValue) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putBoolean(key, boolValue)
                .apply();
    }

    public static <T> void saveDataList(String tag, List<T> datalist) {
        // A null list leaves any stored value unchanged, while an empty list is stored as "[]".
        if (null == datalist) return;
        String strJson = null;
        Gson gson = new Gson();
        // Only the element values are written, not their type, so getDataList must be given the
        // element class to rebuild them.
        strJson = gson.toJson(datalist);
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit()
                .putString(tag, strJson)
                .apply();
    }

    public static <T> List<T> getDataList(String tag,Class<T> dataType) {
        List<T> datalist = new ArrayList<T>();
        // A missing key yields an empty, mutable list.
        String strJson = getString(tag, null);
        if (strJson == null) return datalist;
        try {
            Gson gson =new Gson();
            JsonElement je = new JsonParser().parse(strJson);
            // getAsJsonArray throws when the stored JSON is not an array, and the catch below
            // turns that into an empty list.
            JsonArray jsa = je.getAsJsonArray();
            for (JsonElement p : jsa) {
                // If one element fails to convert, the elements added before it stay in the
                // returned list and the rest are dropped.
                T dataItem = gson.fromJson(p, dataType);
                datalist.add(dataItem);
            }
        } catch (Exception e) {
            // Errors are only logged, so callers cannot tell a failed read from a stored empty
            // list.
            Log.e("getDataList", "Exception : " + e.getMessage());
        }
        return datalist;
    }

    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getString(key, defValue);
    }

    /**
     * A missing key reads as true here, not false.
     */
    public static Boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getBoolean(key, true);
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getBoolean(key, defValue);
    }

    public static int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent value.
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getInt(key, -1);
    }

    public static int getInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getLong(key, defValue);
    }

    public static float getFloat(String key) {
        // As with getInt, a missing key reads as -1.
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getFloat(key, -1);
    }

    public static float getFloat(String key, float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getFloat(key, defValue);
    }

    public static void remove(String key) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit().remove(key).apply();
    }

    /**
     * This removes every key in the app's default preferences file, not only those written through
     * this class.
     */
    public static void clear() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .edit().clear().apply();
    }

}
