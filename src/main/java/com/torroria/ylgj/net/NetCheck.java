package com.torroria.ylgj.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static helper that reports whether the device has an active network connection.
 */
public class NetCheck {
    private static boolean reachable = false;
    private static boolean active;
    private static boolean showTips = true;
    private static Context mContext;

    /**
     * 检查网络是否可用
     */
    private static void checkNetActive() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. "active" records only that a network is connected,
        // not that a server can be reached.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            active = false;
        } else {
            active = true;
        }
        // 只在第一次检测到无网络时处理提示
        if (!active && showTips) {
            // This flag is cleared once and never set back, so only the first no-network check in
            // the process clears it.
            showTips = false;
        }
    }


    /**
     * 检查是否连接
     */
    public static boolean isNetActive(Context context) {
        // The context is stored statically and read by checkNetActive, so it must be set before
        // that call.
        mContext = context;
        checkNetActive();
        return active;
    }

}
