/*
 * Static checks of the device's connection state. isNetworkAvailable looks at every network the
 * ConnectivityManager reports and returns 1 as soon as one is connected, otherwise 0. isNetSuc
 * passes only when Wi-Fi is switched on and the telephony network type is known, by calling
 * isWIFIOpen and then isNetOpen. The results come from system services at the moment of the call,
 * and nothing is cached between calls.
 */
package com.torroria.new_ylgj.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetWorkUtils {
    private NetWorkUtils instance;

    public NetWorkUtils getInstance() {
        if (instance == null)
            instance = new NetWorkUtils();
        return instance;
    }

    /**
     * 判断网络是否连接 result 0：无连接 1：有无线或者有线连接
     */
    public static int isNetworkAvailable(Activity activity) {
        // The application context is used for the service lookup, so the result does not depend on
        // the activity's own context.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is reported as no connection.
        if (connectivityManager == null) {
            return 0;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] networkInfos = connectivityManager
                    .getAllNetworkInfo();
            if (networkInfos != null && networkInfos.length > 0) {
                // The loop returns on the first CONNECTED entry; a null or empty array, or one
                // with no connected entry, falls through to 0.
                for (int i = 0; i < networkInfos.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 检测网络情况
     *
     * @param con Context
     * @return boolean
     */
    private static boolean isNetSuc(Context con) {
        // The Wi-Fi check runs first and short-circuits, so the telephony check runs only when
        // Wi-Fi is enabled.
        if (!isWIFIOpen(con)) {
            return false;
        }
        if (!isNetOpen(con)) {
            return false;
        }
        return true;
    }

    /**
     * WIFI是否可用
     *
     * @param con Context
     * @return boolean
     */
    public static boolean isWIFIOpen(Context con) {
        WifiManager wifiManager = (WifiManager) con
                .getSystemService(Context.WIFI_SERVICE);
        // isWifiEnabled tells whether the Wi-Fi radio is switched on, not whether it is joined to
        // a network.
        return wifiManager.isWifiEnabled();
    }

    /**
     * 网络是否可用
     *
     * @param con Context
     * @return boolean
     */
    public static boolean isNetOpen(Context con) {

        // The result depends only on the cellular network type the TelephonyManager reports, not
        // on Wi-Fi.
        TelephonyManager telephonyManger = (TelephonyManager) con
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 检查网络
        int netType = telephonyManger.getNetworkType();
        // An unknown network type gives false; any known network type, roaming or not, gives
        // true.
        if (netType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            return false;
        } else {
            return true;
        }
    }
}
