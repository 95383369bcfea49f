package com.mirorix.sxsdk.store;

/**
 * Request-header values kept by com.mirorix.sxsdk.storage.PrefsHelper.
 */
public class PrefsHelper {
    public static String getUserInfo() {
        return com.mirorix.sxsdk.storage.PrefsHelper.getUserInfo();
    }
}
