package com.torroria.ylgj.utils;

import com.torroria.android.ylgj.BuildConfig;

/**
 * Which build this is.
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * True for a debug (development) build.
     */
    public static boolean isDev() {
        return BuildConfig.DEBUG;
    }
}
