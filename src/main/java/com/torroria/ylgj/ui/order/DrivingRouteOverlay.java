/*
 * Draws a planned driving route on an AMap map. addToMap walks every step of a DrivePath, puts a
 * direction marker at the first point of each step, and draws the path in one of two ways. When
 * colouring is on and traffic segments exist, it draws a chain of polylines coloured by congestion
 * status; otherwise it draws one line in the drive colour. Through points get their own markers,
 * kept in throughPointMarkerList, which removeFromMap empties after the base overlay's cleanup.
 * Set width and colouring before addToMap, because the lines are built with the values current
 * then. Static helpers give spherical distance in metres and a point a set distance along a line.
 */
package com.torroria.ylgj.ui.order;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.torroria.android.ylgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @file DrivingRouteOverlay.java
 * @brief 显示驾车路线覆盖物
 */
public class DrivingRouteOverlay extends RouteOverlay {
    /**
     * The route plan being drawn; when it is null, addToMap draws nothing.
     */
    private DrivePath drivePath;
    /**
     * Used only by addThroughPointMarker to skip a through point equal to it; it is set through
     * setEndPoint, not by the constructor.
     */
    private LatLonPoint mEndPoint;
    /**
     * mPolylineOptions holds the whole route in one colour; mPolylineOptionscolor is rebuilt for
     * each traffic segment by colorWayUpdate and ends up holding the last piece up to endPoint.
     */
    private PolylineOptions mPolylineOptions, mPolylineOptionscolor;
    private Context mContext;
    /**
     * Traffic segments gathered from all steps in step order during addToMap.
     */
    private List<TMC> tmcs;
    /**
     * All of these widen the camera bounds, but not all of them get markers.
     */
    private List<LatLonPoint> throughPointList;
    /**
     * Every step point in order, rebuilt on each addToMap call; unlike mPolylineOptions it leaves
     * out startPoint and endPoint.
     */
    private List<LatLng> mLatLngsOfPath;
    /**
     * Filled by addThroughPointMarker and emptied only by removeFromMap.
     */
    private List<Marker> throughPointMarkerList = new ArrayList();
    /**
     * Applied when through-point markers are created; setThroughPointIconVisibility also updates
     * markers that already exist.
     */
    private boolean throughPointMarkerVisible = true;
    private boolean isColorfulline = true;//是否分段显示
    /**
     * Width of every polyline; a value of 0 makes addToMap return without drawing.
     */
    private float mWidth = 25;


    /**
     * 通过此构造函数创建驾车路线图层。
     * 构造函数 根据实际情况进行调用
     *
     * @param context   当前activity。
     * @param amap      地图对象。
     * @param drivePath 驾车路线规划的一个方案({@link DrivePath})。
     * @param start     驾车路线规划的起点。
     * @param end       驾车路线规划的终点。
     *                  <p>
     *                  through 途经点
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath,
                               LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context);
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        // startPoint, endPoint and mAMap belong to the base overlay; the ends are kept as map
        // coordinates for drawing and for bounds.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * Takes effect at the next addToMap; with false, or when no step carries traffic data, a
     * single drive-coloured line is drawn.
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * Read by initPolylineOptions and colorWayUpdate each time they build line options.
     */
    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float width) {
        mWidth = width;
    }


    /**
     * 添加驾车路线添加到地图上显示。
     */
    public void addToMap() {
        // The options are reset before the guards, so each call starts a new line even when
        // nothing is drawn.
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }

            if (mWidth == 0 || drivePath == null) {
                return;
            }

            // Both lists are recreated so that repeated calls do not pile up points from an
            // earlier call.
            mLatLngsOfPath = new ArrayList<LatLng>();
            tmcs = new ArrayList<>();

            List<DriveStep> drivePaths = drivePath.getSteps();
            // The line starts at the requested start, runs through every step's points and closes
            // at endPoint, joining the requested ends to the first and last road points.
            mPolylineOptions.add(startPoint);

            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonPoints = step.getPolyline();
                List<TMC> tmcSection = step.getTMCs();

                tmcs.addAll(tmcSection);
                // get(0) needs each step to have at least one point; otherwise the exception is
                // caught below and drawing stops.
                addDrivingStationMarkers(step, convertToLatLng(latlonPoints.get(0)));
                for (LatLonPoint latlonpoint : latlonPoints) {
                    mPolylineOptions.add(convertToLatLng(latlonpoint));
                    mLatLngsOfPath.add(convertToLatLng(latlonpoint));
                }

            }
            mPolylineOptions.add(endPoint);

            // The start and end markers held by the base overlay are removed, so this overlay
            // shows no start or end icons.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            // Each call adds a fresh set of through-point markers to throughPointMarkerList.
            addThroughPointMarker();
            // Example: with isColorfulline true and three collected segments, the coloured chain
            // is drawn; with false, or with no segments, the single line in mPolylineOptions is
            // drawn.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
                showcolorPolyline();
            } else {
                showPolyline();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(getRouteWidth());
    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    private void showcolorPolyline() {
        addPolyLine(mPolylineOptionscolor);
    }


    /**
     * Maps the traffic status text to a colour: free-flowing is green, slow is yellow, congested
     * is red, severe is dark red, and any other text gets a fallback blue. status must not be
     * null, because equals is called on it.
     */
    private int getcolor(String status) {
        int color = 0;
        if (status.equals("畅通")) {
            color = Color.GREEN;
        } else if (status.equals("缓行")) {
            color = Color.YELLOW;
        } else if (status.equals("拥堵")) {
            color = Color.RED;
        } else if (status.equals("严重拥堵")) {
            color = Color.parseColor("#990033");
        } else {
            color = Color.parseColor("#537edc");
        }

        return color;

    }

    /**
     * Draws one polyline per traffic segment so that each can carry its own colour. Each segment
     * adds its points from index 1 and is drawn, and the next options start at the last point
     * added, so neighbouring pieces share a vertex. Example: a free-flowing segment then a
     * congested one give a green line from startPoint through segment 0, then a red line from
     * segment 0's end through segment 1. The remainder, to endPoint, is left for
     * showcolorPolyline.
     */
    private void colorWayUpdate(List<TMC> tmcSection) {
        if (mAMap == null) {
            return;
        }
        if (tmcSection != null && tmcSection.size() > 0) {
            mPolylineOptionscolor = null;
            mPolylineOptionscolor = new PolylineOptions();
            mPolylineOptionscolor.width(getRouteWidth());
            // For the first piece, the loop replaces this colour with the status colour.
            mPolylineOptionscolor.color(getDriveColor());
            mPolylineOptionscolor.add(startPoint);
            mPolylineOptionscolor.add(AMapUtil.convertToLatLng(tmcSection.get(0).getPolyline().get(0)));
            for (int i = 0; i < tmcSection.size(); i++) {
                List<LatLonPoint> mTmcPolyline = tmcSection.get(i).getPolyline();
                mPolylineOptionscolor.color(getcolor(tmcSection.get(i).getStatus()));
                LatLng startLating = null;
                // Starting at 1 skips each segment's first point; for the first segment, that
                // point was already added above.
                for (int j = 1; j < mTmcPolyline.size(); j++) {
                    startLating = AMapUtil.convertToLatLng(mTmcPolyline.get(j));
                    mPolylineOptionscolor.add(startLating);

                }
                addPolyLine(mPolylineOptionscolor);
                mPolylineOptionscolor = new PolylineOptions();
                mPolylineOptionscolor.width(getRouteWidth());
                mPolylineOptionscolor.color(getDriveColor());

                // A segment with fewer than two points leaves startLating null, so the next piece
                // starts without a shared vertex.
                if (startLating != null) {
                    mPolylineOptionscolor.add(startLating);
                }

            }
            // This trailing piece is not drawn here; addToMap draws it through showcolorPolyline.
            mPolylineOptionscolor.add(endPoint);
        }
    }

    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 自定义节点图标
     */
    private void addDrivingStationMarkers(DriveStep driveStep, LatLng latLng) {
        // The title joins the step's action and road, visibility follows the base overlay's
        // nodeIconVisible, and the marker is added through the base overlay's addStationMarker.
        addStationMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:" + driveStep.getAction() + "\n道路:"
                        + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(getDriveBitmapDescriptor()));

    }

    /**
     * The bounds also take in the first through point, and any through point equal to mEndPoint,
     * even though neither gets a marker.
     */
    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();

        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));

        if (throughPointList == null || throughPointList.size() <= 0) {

        } else {
            for (int i = 0; i < throughPointList.size(); i++) {
                b.include(new LatLng(throughPointList.get(i).getLatitude(),
                        throughPointList.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /**
     * 设置途经点图标是否可见
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            // The flag is stored first so that markers created later by addToMap use it too.
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList == null || throughPointMarkerList.size() <= 0) {

            } else {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Affects only through-point filtering in the next addToMap; the drawn endPoint from the
     * constructor stays unchanged.
     */
    public void setEndPoint(LatLonPoint endPoint) {
        this.mEndPoint = endPoint;
    }

    private void addThroughPointMarker() {

        if (throughPointList == null || throughPointList.size() <= 0) {

        } else {
            // The first entry never gets a marker. An entry equal to mEndPoint gets no marker
            // either.
            for (int i = 0; i < throughPointList.size(); i++) {
                if (i == 0) {
                    continue;
                }
                if (mEndPoint != null) {
                    if (mEndPoint.equals(throughPointList.get(i))) {
                        continue;
                    }
                }
                LatLonPoint latLonPoint = throughPointList.get(i);
                if (latLonPoint != null) {
                    // Added straight to the map rather than through the base overlay, so
                    // removeFromMap has to remove these itself from throughPointMarkerList.
                    Marker marker = mAMap.addMarker((new MarkerOptions()).position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                            .visible(throughPointMarkerVisible)
                            .icon(getThroughPointBitDes())
                            .title("途经点"));
                    throughPointMarkerList.add(marker);
                }
            }

        }
    }

    private BitmapDescriptor getThroughPointBitDes() {
        return BitmapDescriptorFactory.fromResource(R.drawable.car_mark);
    }

    /**
     * 计算两个经纬度之间的距离，单位：米
     */
    public static int calculateDistance(LatLng latLng1, LatLng latLng2) {
        // Note the argument order: the four-number overload takes longitude before latitude.
        return calculateDistance(latLng1.longitude, latLng1.latitude, latLng2.longitude, latLng2.latitude);
    }

    /**
     * 计算两个经纬度之间的距离，单位：米
     */
    public static int calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // 0.01745329251994329 is π/180, which turns degrees into radians.
        double radiansLon1 = lon1 * 0.01745329251994329;
        double radiansLat1 = lat1 * 0.01745329251994329;
        double radiansLon2 = lon2 * 0.01745329251994329;
        double radiansLat2 = 0.01745329251994329 * lat2;
        double sinLon1 = Math.sin(radiansLon1);
        double sinLat1 = Math.sin(radiansLat1);
        double cosLon1 = Math.cos(radiansLon1);
        double cosLat1 = Math.cos(radiansLat1);
        double sinLon2 = Math.sin(radiansLon2);
        double sinLat2 = Math.sin(radiansLat2);
        double cosLon2 = Math.cos(radiansLon2);
        double cosLat2 = Math.cos(radiansLat2);
        // 两点在单位球上的直角坐标差
        double[] chord = {cosLon1 * cosLat1 - cosLon2 * cosLat2, cosLat1 * sinLon1 - cosLat2 * sinLon2, sinLat1 - sinLat2};
        // 由弦长求球面距离，1.27420015798544E07 为地球直径（米）
        return (int) (Math.asin(Math.sqrt(chord[0] * chord[0] + chord[1] * chord[1] + chord[2] * chord[2]) / 2.0) * 1.27420015798544E07);
    }

    // 从起点沿起点到终点方向、距离为 dist 米处的点
    public static LatLng getPointForDis(LatLng start, LatLng end, double dist) {
        // The distance is already truncated to whole metres before the ratio is formed.
        double distance = calculateDistance(start, end);
        // Latitude and longitude are interpolated linearly in degrees. Example: for points 1000 m
        // apart and dist 250, the ratio is 0.25, a quarter of the way along each coordinate.
        double ratio = dist / distance;
        return new LatLng((end.latitude - start.latitude) * ratio + start.latitude,
                (end.longitude - start.longitude) * ratio + start.longitude);
    }

    /**
     * 删除驾车路线覆盖物
     */
    @Override
    public void removeFromMap() {
        // The base overlay's cleanup runs first. The through-point markers were added outside it,
        // so they are removed here and the list emptied, and a later addToMap starts with none.
        try {
            super.removeFromMap();
            if (throughPointMarkerList == null || throughPointMarkerList.size() <= 0) {

            } else {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
