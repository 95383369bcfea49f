// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): remembers that it was set up.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean sInited;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sInited = true;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        sInited = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static boolean isInit() {
        return sInited;
    }
}
