/*
 * Static helpers that copy a coordinate between the search SDK's point type and the map SDK's
 * point type, passing a null input straight back as null.
 */
package com.torroria.ylgj.ui.order;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Desc: 搜索 SDK 的坐标（LatLonPoint）与地图 SDK 的坐标（LatLng）互转。
 */
public class AMapUtil {

    /**
     * A private constructor, so the class is only used through its static methods.
     */
    private AMapUtil() {
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        if (point == null) return null;
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        if (latLng == null) return null;
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
