/*
 * Holds process-wide mutable static settings: a current Activity and one-key login credentials.
 */
package com.torroria.third.platform.config;

import android.app.Activity;

public class ConfigUtil {
    public static Activity mCurActivity;
    public static String one_key_login_APP_ID="ONE_KEY_LOGIN_APP_ID_PLACEHOLDER";
    public static String one_key_login_APP_KEY="ONE_KEY_LOGIN_APP_KEY_PLACEHOLDER";
}
