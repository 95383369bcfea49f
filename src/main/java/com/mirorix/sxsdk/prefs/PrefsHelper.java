/*
 * Routes typed reads and writes to the storage PrefsHelper, choosing the stored type from the
 * runtime class of the default or value. Integers share the long slot: put stores them with
 * putLong, and get reads them back with getLong and narrows them to int. Values that are not Long,
 * Integer or Boolean are read and written as strings.
 */
package com.mirorix.sxsdk.prefs;

/**
 * The SDK's saved values, read and written through com.mirorix.sxsdk.storage.PrefsHelper so that
 * every screen sees the same file. get/put take any String, Long, Integer or Boolean value.
 */
public class PrefsHelper {
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // The default's class picks the reader, so get("k", 5L) reads a long and get("k", 5) reads
        // the same long slot narrowed to an int.
        if (def instanceof Long) {
            return (T) Long.valueOf(com.mirorix.sxsdk.storage.PrefsHelper.getLong(key, (Long) def));
        } else if (def instanceof Boolean) {
            return (T) Boolean.valueOf(com.mirorix.sxsdk.storage.PrefsHelper.getBoolean(key, (Boolean) def));
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf((int) com.mirorix.sxsdk.storage.PrefsHelper.getLong(key, (Integer) def));
        }
        // A null default reads the string slot with null as the fallback.
        return (T) com.mirorix.sxsdk.storage.PrefsHelper.getString(key, def == null ? null : def.toString());
    }

    public static void put(String key, Object value) {
        // Null removes the key rather than storing it, so a later get returns the caller's
        // default.
        if (value == null) {
            com.mirorix.sxsdk.storage.PrefsHelper.remove(key);
        } else if (value instanceof Long || value instanceof Integer) {
            // Long and Integer both go to the long slot, matching how get reads an Integer back.
            com.mirorix.sxsdk.storage.PrefsHelper.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            com.mirorix.sxsdk.storage.PrefsHelper.putBoolean(key, (Boolean) value);
        } else {
            com.mirorix.sxsdk.storage.PrefsHelper.putString(key, value.toString());
        }
    }

    public static String getString(String key, String def) {
        return com.mirorix.sxsdk.storage.PrefsHelper.getString(key, def);
    }

    public static void putString(String key, String value) {
        com.mirorix.sxsdk.storage.PrefsHelper.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return com.mirorix.sxsdk.storage.PrefsHelper.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        com.mirorix.sxsdk.storage.PrefsHelper.putBoolean(key, value);
    }

    public static String getId() {
        return com.mirorix.sxsdk.storage.PrefsHelper.getId();
    }

    /** The member record whose payment password is set (same as getId()). */
    public static String getUserId() {
        return com.mirorix.sxsdk.storage.PrefsHelper.getId();
    }

    public static String getCompanyId() {
        return com.mirorix.sxsdk.storage.PrefsHelper.getCompanyId();
    }
}
