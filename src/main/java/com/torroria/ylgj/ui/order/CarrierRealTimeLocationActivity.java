/*
 * Shows a freight order's pickup point, delivery point and driver GPS track on an AMap map, and
 * labels the driver's latest position with a looked-up address. onCreate injects intent extras,
 * sets the layout, creates the route searcher and map, then calls fetchLocation to load the track
 * for mBidId. The track response places start and end markers, collects points into three lists,
 * starts a driving route search, fits the camera and reverse-geocodes the last GPS point. Results
 * come back in onDriveRouteSearched, which draws the route overlay, and onRegeocodeSearched, which
 * adds the latest-position marker. The point lists, mEndPoint and latLngNew carry state from the
 * track response into those callbacks.
 */
package com.torroria.ylgj.ui.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.hjq.toast.ToastUtils;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.common.router.PathConstants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.CarrierLocationResult;
import com.torroria.ylgj.model.OrderDriverTrack;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CarrierRealTimeLocationActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener, PathConstants {

    /**
     * Keys written by startAction; receivePrams reads them only when the ARouter extra "CYZ_ID"
     * did not fill mCarrierId.
     */
    public static final String ARG_ID = "arg_id";
    public static final String ARG_PHONE = "arg_phone";
    public static final String ARG_BIDID = "arg_bidid";
    SimpleToolBar mToolbar;
    MapView mMapView;
    TextView mTvLocation;
    GeocodeSearch mSearch;
    TextView mTvPhone;
    LinearLayout mLlSummary;

    private AMap mMap;
    private Marker mMarker;
    private Marker mEndMarker;
    //出发点专车起始点
    private Marker mStartMarker;

    private GeocodeSearch geocodeSearch;
    private AMap mAmap;
    /**
     * The last GPS track point, set in fetchLocation just before reverse geocoding and read back
     * in onRegeocodeSearched as the marker position.
     */
    private LatLng latLngNew;

    String mCarrierId;
    String mPhone;
    String mBidId;
    String orderStatus;

    private RouteSearch routeSearch;
    /**
     * Holds only GPS track points, so its last entry is the driver's newest known position.
     */
    private List<LatLng> mOriginList = new ArrayList<>();
    /**
     * Start, arrival and every track point; used only to build the camera bounds.
     */
    private List<LatLng> allLatList = new ArrayList<>();
    /**
     * Route points in order: start, each track point, and the arrival point only for a completed
     * order. The first and last entries are the route's ends and the whole list is passed as
     * waypoints.
     */
    private List<LatLonPoint> list_latLatLonPoints = new ArrayList<>();

    /**
     * Arrival point kept for the route overlay's setEndPoint.
     */
    private LatLonPoint mEndPoint;

    private DriveRouteResult driveRouteResult;
    DrivingRouteOverlay drivingRouteOverlay;

    private int drivingMode = 0;
    private ProgressDialog progDialog = null;
    private Marker mNewMarker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init, so receivePrams sees the ARouter-filled fields and only
        // falls back when they are absent.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.fragment_dialog_carrier_real_time_location);
        // init has to finish before fetchLocation, because the track response uses mMap and
        // searchRouteResult needs routeSearch. The view fields must already be bound, since
        // initPhone and initMapView dereference them.
        init(savedInstanceState);
        // If construction throws, geocodeSearch stays null and no address is looked up.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        fetchLocation();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // A route search that has not answered yet leaves the progress dialog showing, so it is
        // dismissed before the window goes away.
        dissmissProgressDialog();
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mMap != null) {
            mMap = null;
        }
    }

    private void init(Bundle savedInstanceState) {
        // If construction throws, routeSearch stays null and searchRouteResult returns without
        // searching or showing the dialog.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // receivePrams runs before initPhone so mPhone is set when the phone view is filled.
        receivePrams();
        initToolbar();
        initMapView(savedInstanceState);
        initPhone();
    }

    private void initPhone() {
        mTvPhone.setText(mPhone);
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                startActivity(intent);
            }
        });
    }

    private void initGeoSearch() {
        try {
            mSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        mTvLocation.setAnimation(AnimationUtils.loadAnimation(App.Companion.getInstance(), cn.torroria.wallet.R.anim.capa_fade_in));
                        mTvLocation.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        mTvLocation.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    private void receivePrams() {
        // A null mCarrierId means no "CYZ_ID" extra was given, so all three values are read from
        // the arg_* keys. orderStatus has no fallback, so with that launch path it stays null and
        // the arrival point is never appended as the route's end.
        if (mCarrierId == null) {
            mCarrierId = getIntent().getStringExtra(ARG_ID);
            mPhone = getIntent().getStringExtra(ARG_PHONE);
            mBidId = getIntent().getStringExtra(ARG_BIDID);
        }
        Log.e("ppp", "-------------mBidId--------" + mBidId);
    }


    /**
     * Launches the screen with the arg_* keys; no "state" extra is set, so the order is treated as
     * not completed.
     */
    public static void startAction(Context context, String carrierId, String phone, String bidId) {
        Intent intent = new Intent(context, CarrierRealTimeLocationActivity.class);
        intent.putExtra(ARG_ID, carrierId);
        intent.putExtra(ARG_PHONE, phone);
        intent.putExtra(ARG_BIDID, bidId);
        context.startActivity(intent);
    }

    private void initToolbar() {
        mToolbar.backMode(this, "司机定位");
    }

    private void initMapView(Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before getMap is called in initMap.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Keeps an existing map object rather than fetching it again.
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void fetchLocation() {
        bind(getDataLayer().getFreightDataSource().getOrderDriverTrack(mBidId)).subscribe(new Consumer<OrderDriverTrack>() {
            @Override
            public void accept(OrderDriverTrack anTrack) throws Exception {
                // Only state "0" is handled; any other state leaves the map without markers, route
                // or address.
                if ("0".equals(anTrack.getState())) {
                    // Coordinates arrive as strings; Double.parseDouble throws on a null or
                    // malformed value.
                    LatLng sLatLng = new LatLng(Double.parseDouble(anTrack.getData().getFreightDetail().getRequirement().getStartLat()),
                            Double.parseDouble(anTrack.getData().getFreightDetail().getRequirement().getStartLon()));
                    mStartMarker = mMap.addMarker(new MarkerOptions().position(sLatLng).title("出货点")
                            .snippet(anTrack.getData().getFreightDetail().getRequirement().getStartAddress() + anTrack.getData().getFreightDetail().getRequirement().getStartAddressDetail()).draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_start)));

                    double aLat = Double.parseDouble(anTrack.getData().getFreightDetail().getRequirement().getArriveLat());
                    double aLon = Double.parseDouble(anTrack.getData().getFreightDetail().getRequirement().getArriveLon());
                    mEndPoint = new LatLonPoint(aLat, aLon);
                    LatLng aLatLng = new LatLng(aLat, aLon);
                    allLatList.add(sLatLng);
                    allLatList.add(aLatLng);
                    mEndMarker = mMap.addMarker(new MarkerOptions().position(aLatLng).title("到货点")
                            .snippet(anTrack.getData().getFreightDetail().getRequirement().getArriveAddress() + anTrack.getData().getFreightDetail().getRequirement().getArriveAddressDetail()).draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_end)));

                    // The start point goes in first so that list_latLatLonPoints.get(0) is the
                    // route origin.
                    list_latLatLonPoints.add(new LatLonPoint(sLatLng.latitude, sLatLng.longitude));
                    // Each track point is added to all three lists, in the order the server
                    // returned them.
                    for (int i = 0; i < anTrack.getData().getGpsTrack().size(); i++) {
                        double lat = anTrack.getData().getGpsTrack().get(i).getLat();
                        double lon = anTrack.getData().getGpsTrack().get(i).getLon();
                        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
                        LatLng latLng = new LatLng(lat, lon);
                        mOriginList.add(latLng);
                        list_latLatLonPoints.add((latLonPoint));
                        allLatList.add(latLng);
                    }

                    //判断是否是完成状态，完成状态，再次添加一次终点
                    if (!TextUtils.isEmpty(orderStatus) && "4".equals(orderStatus)) {
                        list_latLatLonPoints.add(new LatLonPoint(aLat, aLon));
                    }


                    //绘制路线
                    if (list_latLatLonPoints != null && list_latLatLonPoints.size() > 1) {
                        searchRouteResult(list_latLatLonPoints.get(0), list_latLatLonPoints.get(list_latLatLonPoints.size() - 1));
                    }

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i = 0; i < allLatList.size(); i++) {
                        builder.include(allLatList.get(i));
                    }
                    // allLatList holds at least the start and arrival here, so the bounds are
                    // never empty; 7 is the padding in pixels.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 7));

                    // With an empty track, no reverse geocoding runs and no latest-position marker
                    // appears.
                    if (mOriginList != null && mOriginList.size() > 0) {
                        latLngNew = new LatLng(mOriginList.get(mOriginList.size() - 1).latitude, mOriginList.get(mOriginList.size() - 1).longitude);
                        getAddressByLatlng(latLngNew);
                    }

                }
            }
        });
    }


    /**
     * 驾车路径规划搜索
     */
    public void searchRouteResult(LatLonPoint startPoint, final LatLonPoint endPoint) {
        // Without a route searcher, no dialog is shown and no route is drawn.
        if (routeSearch == null) return;
        showProgressDialog();
        // The query is built and submitted on a new thread; the result arrives in
        // onDriveRouteSearched, which also dismisses the dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                // Uses drivingMode 0 and passes the full point list, including both ends, as
                // waypoints.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode,
                        list_latLatLonPoints, null, "");// 第一个参数表示路径规划的起点和终点，第三个参数表示途经点。
                routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
            }
        }).start();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * 根据经纬度得到地址信息
     *
     * @param latLng
     */
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks for an address within 500 meters of the point, with the coordinates given in
        // AMap's own system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        // If the geocoder could not be created in onCreate, the lookup is skipped and no
        // latest-position marker is added.
        if (geocodeSearch != null) geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any failure or empty answer returns early, so the map shows the route but no
        // latest-position marker.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        Log.e("查询经纬度对应详细地址:-------------", address);
        // The marker is placed at latLngNew rather than at a position taken from the result, and
        // showInfoWindow opens its bubble with the address snippet.
        mNewMarker = mMap.addMarker(new MarkerOptions().position(latLngNew).title("最新位置")
                .snippet(address).draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_mark)));
        mNewMarker.showInfoWindow();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Dismissed before the result is checked, so the dialog also closes on errors and empty
        // results.
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                // Only the first returned path is drawn, with node icons hidden and a line width
                // of 12.
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    drivingRouteOverlay = new DrivingRouteOverlay(this, mMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), list_latLatLonPoints);
                    drivingRouteOverlay.setEndPoint(mEndPoint);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.setRouteWidth(12);
                    drivingRouteOverlay.addToMap();
                    // Moves the camera to the drawn route, replacing the bounds set in
                    // fetchLocation.
                    drivingRouteOverlay.zoomToSpan();
                } else {
                    ToastUtils.show(R.string.no_result);
                }
            } else {
                ToastUtils.show(R.string.no_result);
            }
        } else if (errorCode == 27) {
            ToastUtils.show(R.string.error_network);
        } else if (errorCode == 32) {
            ToastUtils.show(R.string.error_key);
        } else {
            ToastUtils.show(getString(R.string.error_other) + errorCode);
        }
    }

    private void showProgressDialog() {
        // One dialog is created and reused; its style and message are applied again on every show.
        // Being cancelable, it can be closed by the user while the search keeps running.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在计算路线...");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    @Override
    protected String getPageName() {
        return "司机位置";
    }

    public void moveCamera(LatLng latLng) {

    }

    private void renderMarker(CarrierLocationResult data) {
        LatLng latLng = new LatLng(data.getLat(), data.getLon());
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = mMap.addMarker(new MarkerOptions().anchor(0.4f, 0.5f)
                .position(latLng).draggable(false)
                .title("装货点").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_start)));

        moveCamera(latLng);
    }


}
