package com.torroria.common.contants;

import android.app.Application;
import android.content.Context;

import com.torroria.common.config.ConfigModuleCommon;

/**
 * Flags about the signed-in user that several screens ask for. They are kept in the "user"
 * preferences, where the profile code stores the user's details.
 */
public class ConfigParms {
    private static final String PREFS_USER = "user";
    private static final String KEY_HONGYAN_USER = "IS_HONGYAN_USER";
    private static volatile ConfigParms sInstance;

    public static ConfigParms getInstance() {
        if (sInstance == null) {
            synchronized (ConfigParms.class) {
                if (sInstance == null) sInstance = new ConfigParms();
            }
        }
        return sInstance;
    }

    private ConfigParms() {
    }

    /** Whether the user belongs to the Hongyan partner fleet (car details are hidden for them). */
    public boolean isHongyanUser() {
        Application app = ConfigModuleCommon.isInit() ? ConfigModuleCommon.getApplication() : null;
        if (app == null) return false;
        return app.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE).getBoolean(KEY_HONGYAN_USER, false);
    }

    public void setHongyanUser(boolean hongyanUser) {
        Application app = ConfigModuleCommon.isInit() ? ConfigModuleCommon.getApplication() : null;
        if (app == null) return;
        app.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE).edit().putBoolean(KEY_HONGYAN_USER, hongyanUser).apply();
    }
}
