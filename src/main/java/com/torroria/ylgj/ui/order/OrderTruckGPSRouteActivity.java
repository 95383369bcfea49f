/*
 * Shows a freight order's transport track on an AMap map. afterCreate fetches the order's GPS
 * data, and fillRoute places planned loading and unloading markers and picks the route's start and
 * end from the actual coordinates or the track's ends. It samples the track into through points
 * and frames the camera. A driving-route search through those points then runs asynchronously, and
 * onDriveRouteSearched draws the first returned path as a blue polyline. A coordinate of 0 means
 * "not set" throughout, because both parsers return 0 for text they cannot read.
 */
package com.torroria.ylgj.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.OrderGPSResult;

import java.util.ArrayList;
import java.util.List;

/*订单车次行驶轨迹*/
public class OrderTruckGPSRouteActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    private static final String TAG = "OkHttp";
    /**
     * Taken from the MapView in afterCreate; it receives markers, the route line and camera moves.
     */
    AMap mAMap;
    /**
     * Filled in by OrderTruckGPSRouteActivity_ViewBinding, together with toolbar.
     */
    MapView map;
    SimpleToolBar toolbar;
    /**
     * Read from the launching intent; the GPS request runs only when it is non-empty.
     */
    private String friegtNumber;
    /**
     * Stored by onDriveRouteSearched when at least one path comes back.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Stays null when construction threw, and searchRouteResult then does nothing.
     */
    private RouteSearch mRouteSearch;
    /**
     * All track points in order, cleared and refilled by addRoute.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Route search ends chosen by addRoute: the actual loading and unloading points when known,
     * otherwise the first and last track points.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Planned coordinates from the order requirement; 0 when missing or unparsable.
     */
    private double startLat, startLon, endLat, endLon;//订单起始坐标
    /**
     * Parsed from "lon,lat" strings in fillRoute; 0 when absent.
     */
    private double actualEndLat;//实际结束的地址经纬度
    private double actualEndLon;
    private double actualStartLat;//实际开始的地址经纬度
    private double actualStartLon;


    /**
     * The number travels in the "number" extra, which afterCreate reads back.
     */
    public static void actionOrderRoute(Activity activity, String number) {
        Intent intent = new Intent(activity, OrderTruckGPSRouteActivity.class);
        intent.putExtra("number", number);
        activity.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getIntent() != null)
            friegtNumber = getIntent().getStringExtra("number");
        toolbar.backMode(this, "运输轨迹");
        mAMap = map.getMap();//初始化地图AMap对象
        // If RouteSearch construction throws, mRouteSearch stays null and no route is drawn.
        try {
            mRouteSearch = new RouteSearch(this);
            // Registers this activity so that onDriveRouteSearched gets the result of
            // calculateDriveRouteAsyn.
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(friegtNumber)) {
            getOrderTruckRoute();
        }
    }

    private void getOrderTruckRoute() {
        // Only a non-null result with state 0 is drawn; errors go to the observer's default
        // handling.
        bind(getDataLayer().getFreightDataSource().getOrderGPSInfo(friegtNumber)).subscribe(new SimpleNextObserver<OrderGPSResult>() {
            @Override
            public void onNext(OrderGPSResult orderGPSResult) {
                if (orderGPSResult != null && orderGPSResult.state == 0)
                    fillRoute(orderGPSResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Coordinates are parsed first, because the markers, addRoute and moveCapture all read the
     * fields. Each block checks the nested objects for null, and any other exception is printed
     * and ends the method.
     */
    private void fillRoute(OrderGPSResult orderGPSResult) {
        try {
            if (orderGPSResult.data != null && orderGPSResult.data.reqLocation != null && orderGPSResult.data.reqLocation.requirement != null) {
                startLat = string2Double(orderGPSResult.data.reqLocation.requirement.startLat);
                startLon = string2Double(orderGPSResult.data.reqLocation.requirement.startLon);
                endLat = string2Double(orderGPSResult.data.reqLocation.requirement.arriveLat);
                endLon = string2Double(orderGPSResult.data.reqLocation.requirement.arriveLon);
            }

            if (orderGPSResult.data != null && orderGPSResult.data.reqLocation != null && orderGPSResult.data.reqLocation.orderFreight != null) {
                // These strings put longitude first, then latitude. Example: "116.39,39.91" gives
                // lon 116.39 and lat 39.91.
                String startLon_Lat = orderGPSResult.data.reqLocation.orderFreight.getLoadingLonlat();
                String endLon_Lat = orderGPSResult.data.reqLocation.orderFreight.getUnloadingLonlat();

                if (!TextUtils.isEmpty(startLon_Lat) && startLon_Lat.contains(",")) {
                    String[] arrStr = startLon_Lat.split(",");
                    // Strings with more than one comma are ignored and leave the fields unchanged.
                    if (arrStr.length == 2) {
                        actualStartLon = string2Double(arrStr[0]);
                        actualStartLat = string2Double(arrStr[1]);
                    }
                }

                if (!TextUtils.isEmpty(endLon_Lat) && endLon_Lat.contains(",")) {
                    String[] arrStr = endLon_Lat.split(",");
                    if (arrStr.length == 2) {
                        actualEndLon = string2Double(arrStr[0]);
                        actualEndLat = string2Double(arrStr[1]);
                    }
                }
            }

            // Planned markers appear only when all four values are nonzero, so one missing
            // coordinate hides both.
            if (startLat != 0 && startLon != 0 && endLat != 0 && endLon != 0) {
                addLoadMarker(startLat + "", startLon + "", R.mipmap.loadingpoint);//起点
                addLoadMarker(endLat + "", endLon + "", R.mipmap.unloading);//终点
            }

            // Without a track, neither the route search nor the camera move happens.
            if (orderGPSResult.data != null && orderGPSResult.data.gpsTrack != null) {
                addRoute(orderGPSResult.data.gpsTrack);
                moveCapture(orderGPSResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Double.parseDouble throws for null and for malformed text; both cases become 0, the "not
     * set" value.
     */
    private double string2Double(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 用于移动屏幕
     */
    private void moveCapture(OrderGPSResult orderGPSResult) {
        // The bounds use only the planned and actual end points, not the GPS track, so track
        // points outside them can fall off-screen.
        List<LatLng> latLngList = new ArrayList<>();
        if (startLat != 0 && startLon != 0) {
            latLngList.add(new LatLng(startLat, startLon));
        }
        if (endLat != 0 && endLon != 0) {
            latLngList.add(new LatLng(endLat, endLon));
        }
        if (actualEndLat != 0 && actualEndLon != 0) {
            latLngList.add(new LatLng(actualEndLat, actualEndLon));
        }
        if (actualStartLat != 0 && actualStartLon != 0) {
            latLngList.add(new LatLng(actualStartLat, actualStartLon));
        }

        setMapBounds(latLngList);
    }

    private void setMapBounds(List<LatLng> latlonpoints) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng latLonPoint : latlonpoints) {
            b.include(latLonPoint);
        }
        LatLngBounds llb = b.build();

        // 300 is the padding kept around the bounds when the camera is fitted.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(llb, 300));
    }


    /**
     * 添加起点终点
     */
    private void addLoadMarker(String lat, String lon, int iconId) {
        // The coordinates arrive as text and are parsed again; a zero or unparsable latitude or
        // longitude adds no marker.
        if (StringToDouble(lat) != 0 && StringToDouble(lon) != 0) {
            LatLng latLng = new LatLng(StringToDouble(lat), StringToDouble(lon));

            MarkerOptions markerOptions = new MarkerOptions();
            //设置Marker位置
            markerOptions.position(latLng);
            //将Marker设置为不可拖动
            markerOptions.draggable(false);
            //设置Marker覆盖物的图标
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), iconId)));
            //在地图上添加Marker，并显示
            mAMap.addMarker(markerOptions);
        }
    }

    /**
     * Does nothing for an empty list; the caller has already checked for null.
     */
    private void addRoute(List<OrderGPSResult.DataBean.GpsTrackBean> gpsTrackBeanList) {
        if (gpsTrackBeanList.size() > 0) {
            latLngs.clear();

            List<LatLonPoint> through = new ArrayList<>();
            for (OrderGPSResult.DataBean.GpsTrackBean gpsTrackBean : gpsTrackBeanList) {
                latLngs.add(new LatLng(gpsTrackBean.lat, gpsTrackBean.lon));
            }

            //添加经停点
            if (gpsTrackBeanList.size() > 4) {
                // The step is size / 4 with integer division. Example: 10 fixes give step 2 and
                // indices 0, 2, 4, 6, 8, so five through points.
                for (int i = 0; i < gpsTrackBeanList.size(); i = i + gpsTrackBeanList.size() / 4) {
                    through.add(new LatLonPoint(gpsTrackBeanList.get(i).lat, gpsTrackBeanList.get(i).lon));
                }
            } else {
                // Four or fewer fixes are all used as through points.
                for (OrderGPSResult.DataBean.GpsTrackBean gpsTrackBean : gpsTrackBeanList) {
                    through.add(new LatLonPoint(gpsTrackBean.lat, gpsTrackBean.lon));
                }
            }

            //添加起点
            if (actualStartLat != 0 && actualStartLon != 0) {
                // Actual loading and unloading coordinates win over the track; only when one of
                // them is 0 does the first or last fix stand in.
                mStartPoint = new LatLonPoint(actualStartLat, actualStartLon);
            } else {
                mStartPoint = new LatLonPoint(gpsTrackBeanList.get(0).lat, gpsTrackBeanList.get(0).lon);
            }
            //添加终点
            if (actualEndLat != 0 && actualEndLon != 0) {
                mEndPoint = new LatLonPoint(actualEndLat, actualEndLon);
            } else {
                mEndPoint = new LatLonPoint(gpsTrackBeanList.get(gpsTrackBeanList.size() - 1).lat, gpsTrackBeanList.get(gpsTrackBeanList.size() - 1).lon);
            }
            // Both ends get the same blue icon, which differs from the planned loading and
            // unloading icons placed in fillRoute.
            addLoadMarker(mStartPoint.getLatitude() + "", mStartPoint.getLongitude() + "", R.mipmap.point_blue);//起点
            addLoadMarker(mEndPoint.getLatitude() + "", mEndPoint.getLongitude() + "", R.mipmap.point_blue);//终点

            for (LatLonPoint point : through) {
            }
            // The through points include the first fix, so when there is no actual loading point,
            // the start is also a through point.
            searchRouteResult(through);
        }

    }

    public void searchRouteResult(List<LatLonPoint> throughPoints) {
        // Skipped silently when RouteSearch construction failed.
        if (mRouteSearch == null) return;
        if (mStartPoint == null) {
            ToastUtils.show("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.show("终点未设置");
            return;
        }
        // The dialog is hidden in onDriveRouteSearched, which runs for every result code.
        showLoadingDialog();

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);// 路径规划的起点和终点
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0, throughPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路


        // The result arrives through the listener set in afterCreate.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Behaves like string2Double; addLoadMarker uses it.
     */
    private double StringToDouble(String position) {
        try {
            return Double.parseDouble(position);
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // map is used right after super.onCreate, so it must already be bound by then; the MapView
        // needs this call before it can show the map.
        map.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the map resumes and pauses with the activity.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != map) {
            map.onDestroy();
        }
    }


    /**
     * 导航路线规划
     */

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Hidden for any code; a non-success code shows nothing else.
        hideLoadingDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    List<LatLng> latLngList = new ArrayList<>();
                    List<DriveStep> listDrivePath = drivePath.getSteps();
                    // The step polylines are joined in order into one list, so the line passes
                    // through every road point of the path.
                    for (DriveStep step : listDrivePath) {
                        List<LatLonPoint> latlonPoints = step.getPolyline();
                        for (LatLonPoint latlonpoint : latlonPoints) {
                            latLngList.add(new LatLng(latlonpoint.getLatitude(), latlonpoint.getLongitude()));
                        }
                    }
                    //绘制前需要初始化一下
                    PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngList).width(10)
                            .color(Color.BLUE);
                    // Drawn straight onto the map rather than through DrivingRouteOverlay, so it
                    // has no step or through-point markers and a fixed width of 10.
                    mAMap.addPolyline(polylineOptions);

                } else {
                    ToastUtils.show(R.string.no_result);
                }

            } else {
                ToastUtils.show(R.string.no_result);
            }
        }
    }

    /**
     * Only driving searches are issued, so these callbacks have nothing to do.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ordertruck_route;
    }
}
