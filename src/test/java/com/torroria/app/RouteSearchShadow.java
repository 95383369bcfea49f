// Stands in for AMap's route service (RouteSearch asks AMap's servers, which cannot be reached here): a drive route
// query is answered on the main looper with one path from the start through the via points to the end, its length
// the great-circle distance along those points.
package com.torroria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The listener set on an instance is the one that receives that instance's answers; the context
 * passed to the constructor is not kept.
 */
@Implements(RouteSearch.class)
public class RouteSearchShadow {
    private RouteSearch.OnRouteSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void calculateDriveRouteAsyn(RouteSearch.DriveRouteQuery query) {
        // The points run in order from start, through the via points, to end, and the distance
        // sums each consecutive pair.
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
        points.add(query.getFromAndTo().getTo());
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
            double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
            // Haversine formula with an earth radius of 6371000 m; two points 0.01° of latitude
            // apart on one meridian come to about 1112 m.
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            metres += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        // A single step whose polyline runs straight through all the points.
        DriveStep step = new DriveStep();
        step.setPolyline(points);
        DrivePath path = new DrivePath();
        // The sum is in metres and is stored as a float.
        path.setDistance((float) metres);
        path.setSteps(Collections.singletonList(step));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        result.setPaths(Collections.singletonList(path));
        RouteSearch.OnRouteSearchListener l = listener;
        // The listener is captured at call time, and its answer arrives only when the main looper
        // runs, with the result code 1000.
        new Handler(Looper.getMainLooper()).post(() -> l.onDriveRouteSearched(result, 1000));
    }
}
