// Stand-in for the Umeng common SDK (com.umeng.commonsdk.statistics.common.DeviceConfig): device identifiers.
// It reads no hardware identifiers and answers with empty strings, as a device that withholds them does.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMeid(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getSimICCID(Context context) {
        return "";
    }
}
