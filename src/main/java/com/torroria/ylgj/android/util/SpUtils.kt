/*
 * Stores and reads typed values in the app's default SharedPreferences. The preferences are looked
 * up through App.getInstance() on every call, so nothing is cached here. Writers use edit() and
 * apply(), which update the in-memory values at once and write to disk in the background without
 * reporting a result.
 */
package com.torroria.ylgj.android.util

import android.preference.PreferenceManager

import com.torroria.app.App

object SpUtils {

    fun saveOrUpdate(key: String, str: String) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, str)
                .apply()
    }

    fun saveOrUpdate(key: String, integer: Int) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(key, integer)
                .apply()
    }

    fun saveOrUpdate(key: String, number: Float) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit()
                .putFloat(key, number).apply()
    }

    fun saveOrUpdate(key: String, bool: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit()
                .putBoolean(key, bool).apply()
    }

    /**
     * The Elvis turns a null from the platform getString into an empty string, so callers always
     * get a non-null String.
     */
    fun getString(key: String, defaultString: String): String {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString(key, defaultString) ?: ""
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt(key, defaultValue)
    }
    /**
     * The Int default is widened, so getFloat(key, 3) yields 3.0f when the key is absent.
     */
    fun getFloat(key: String, defaultValue: Int): Float {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getFloat(key, defaultValue.toFloat())
    }

    fun clear(key: String) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().remove(key).apply()
    }

    /**
     * Removes every entry in the default preferences file, not just keys written through this
     * object.
     */
    fun clear() {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().clear().apply()
    }

}
