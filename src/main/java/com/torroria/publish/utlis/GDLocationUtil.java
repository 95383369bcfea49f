package com.torroria.publish.utlis;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One shared AMap location client for the publish screens. init() makes it, getLocation() asks
 * for one fix, getCurrentLocation() keeps reporting fixes until destroy(). Only fixes without an
 * error code reach the listener.
 */
public class GDLocationUtil {
    private static AMapLocationClient sClient;
    private static Context sContext;

    private GDLocationUtil() {
    }

    public interface MyLocationListener {
        void result(AMapLocation location);
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sClient == null) {
            sClient = newClient(sContext);
        }
    }

    /** Null when the SDK refuses (newer location SDKs declare Exception on the constructor). */
    private static AMapLocationClient newClient(Context context) {
        try {
            return new AMapLocationClient(context);
        } catch (Exception e) {
            return null;
        }
    }

    /** One fix, then the client stops. */
    public static void getLocation(MyLocationListener listener) {
        start(listener, true);
    }

    /** Fixes every two seconds until destroy(). */
    public static void getCurrentLocation(MyLocationListener listener) {
        start(listener, false);
    }

    private static void start(final MyLocationListener listener, boolean once) {
        if (sClient == null) {
            if (sContext == null) {
                return;
            }
            sClient = newClient(sContext);
            if (sClient == null) {
                return;
            }
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(once);
        if (once) {
            option.setOnceLocationLatest(true);
        } else {
            option.setInterval(2000);
        }
        sClient.setLocationOption(option);
        sClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && listener != null) {
                    listener.result(location);
                }
            }
        });
        sClient.stopLocation();
        sClient.startLocation();
    }

    public static void destroy() {
        if (sClient != null) {
            sClient.stopLocation();
            sClient.onDestroy();
            sClient = null;
        }
    }
}
