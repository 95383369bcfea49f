package com.torroria.publish.utlis;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

/**
 * Distances between a loading and an unloading point. Arguments come longitude first.
 */
public class MapUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    private MapUtils() {
    }

    /**
     * Straight-line (great-circle) distance in metres.
     */
    public static double getDistance(double startLon, double startLat, double endLon, double endLat) {
        double lat1 = Math.toRadians(startLat);
        double lat2 = Math.toRadians(endLat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(endLon - startLon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Asks the AMap route service for the driving route; the listener's onDriveRouteSearched gets
     * the paths (DrivePath.getDistance() in metres) or an error code other than 1000.
     */
    public static void getPathDistance(Context context, double startLon, double startLat, double endLon, double endLat,
                                       RouteSearch.OnRouteSearchListener listener) {
        RouteSearch routeSearch;
        try {
            // Newer AMap search SDKs declare AMapException on the constructor (privacy consent).
            routeSearch = new RouteSearch(context);
        } catch (Exception e) {
            Log.e("MapUtils", "route search unavailable: " + e);
            int errorCode = e instanceof AMapException ? ((AMapException) e).getErrorCode()
                    : AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            listener.onDriveRouteSearched(null, errorCode);
            return;
        }
        routeSearch.setRouteSearchListener(listener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLat, startLon),
                new LatLonPoint(endLat, endLon));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }
}
