/*
 * Application subclass whose onCreate only runs the superclass startup.
 */
package com.torroria.usercenter;

import android.app.Application;

public class MApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
