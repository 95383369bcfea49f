/*
 * Lists trucks around a chosen start place, optionally toward an end place, and supplies
 * BaseTruckListFragment with query parameters and per-item display values. The start place comes
 * from the app's current location, from fixed fallback coordinates, from the region picker, or
 * from Apollo events sent by the home page. A named start region is turned into coordinates by an
 * asynchronous district search, while a 300 ms timer updates the address and then fetches. The
 * fields mDistrictPending and mFetchAfterDistrict hold that fetch back until the search callback
 * has set the new coordinates. The city and district strings, plus the two coordinates, make up
 * the request that getSourceObservable builds.
 */
package com.torroria.ylgj.ui.findtruck;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;
import com.lorsalix.apollo.core.annotations.Take;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.AroundTruckListResult;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.util.List;

public class AroundTruckListFragment extends BaseTruckListFragment<AroundTruckListResult.Truck> implements DistrictSearch.OnDistrictSearchListener {

    public static final String TAG = AroundTruckListFragment.class.getSimpleName();

    /**
     * This key is given to the start picker and is also the tag that onStartCityPicked receives
     * on, which links the picker's result to that handler.
     */
    public static final String START_REGION_PICKED = "around_truck_list_start_address_picked";

    /**
     * This key plays the same role for the arrival picker and onEndCityPicked.
     */
    public static final String END_REGION_PICKED = "around_truck_list_end_address_picked";

    /**
     * The last device location used, or null when none has been available yet.
     */
    private AMapLocation mLocation;

    /**
     * These four fields are never null, because the setters turn null into an empty string. An
     * empty value means the request applies no city or district filter for that end.
     */
    private String mStartCity = "";
    private String mStartDistrict = "";
    private String mEndCity = "";
    private String mEndDistrict = "";
    /**
     * Sent with every request and set from the device location, the fixed fallback, or the centre
     * returned by a district search.
     */
    private double longitude;
    private double latitude;
    /**
     * True from the start of a district search until onDistrictSearched runs.
     */
    private boolean mDistrictPending;
    /**
     * Set when a fetch is requested while a search is still pending, so that onDistrictSearched
     * performs that fetch itself.
     */
    private boolean mFetchAfterDistrict;

    public static AroundTruckListFragment newInstance() {
        Bundle args = new Bundle();
        AroundTruckListFragment fragment = new AroundTruckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Both branches fetch once. When no location is available, fixed coordinates and a fixed
        // city are used and a prompt asks the user to choose a city.
        mLocation = App.Companion.getInstance().getLocation();
        //处理定位失败的情况
        if(mLocation!=null){
            setTvPromptCopywriter("");
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setStartAddress(mLocation.getCity(),mLocation.getDistrict());
            fetchContent(false);
        }else {
            setTvPromptCopywriter("定位失败，请选择您想查看的城市");
            longitude = 116.397573;
            latitude = 39.908743;
            setStartAddress("北京市","北京市");
            fetchContent(false);
        }
    }

    /**
     * 逆向查询
     *
     * @param city
     * @param district
     */
    /**
     * Fetches now, or once the running district search has set the coordinates.
     */
    private void fetchAfterDistrictSearch() {
        // For example, if the 300 ms timer ends while the search is still running, only the flag
        // is set; if the search has already answered, or never started, the fetch runs now with
        // the current coordinates.
        if (mDistrictPending) {
            mFetchAfterDistrict = true;
        } else {
            fetchContent(false);
        }
    }

    /**
     * Searches by district name, or by the city name when the district is empty. If the
     * DistrictSearch constructor throws, the method returns without marking a search as pending,
     * so the later fetch keeps the previous coordinates.
     */
    private void reverseQuery(String city, String district) {
        DistrictSearch districtSearch = null;
        try {
            districtSearch = new DistrictSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        if (TextUtils.isEmpty(district)) {
            districtSearchQuery.setKeywords(city);
        } else {
            districtSearchQuery.setKeywords(district);
        }
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        // The flag is set before the search starts, so the callback, which clears it, always comes
        // after it.
        mDistrictPending = true;
        districtSearch.searchDistrictAnsy();// 异步查询行政区

    }

    /**
     * The label shows the city as given, while the stored fields normalise null or empty values to
     * an empty string.
     */
    protected void setStartAddress(String city, String district) {
        setTvStartCity(city);
        mStartCity = TextUtils.isEmpty(city) ? "" : city;
        mStartDistrict = TextUtils.isEmpty(district) ? "" : district;
    }

    protected void setEndAddress(String city, String district) {
        setTvArriveCity(city);
        mEndCity = TextUtils.isEmpty(city) ? "" : city;
        mEndDistrict = TextUtils.isEmpty(district) ? "" : district;
    }

    @Override
    protected void onAddressExchangeClick() {
    }

    /**
     * The key passed here is the same key that onStartCityPicked receives on.
     */
    @Override
    protected void onStartAddressClick() {
        RegionPickerDialogFragment
                .newInstance(START_REGION_PICKED, false, false,true)
                .show(getChildFragmentManager());
    }

    @Override
    protected void onArriveAddressClick() {
        RegionPickerDialogFragment
                .newInstance(END_REGION_PICKED, true)
                .show(getChildFragmentManager());
    }

    @Receive(START_REGION_PICKED)
    @Sticky
    public void onStartCityPicked(RegionPickerDialogFragment.RegionResult result) {
        // An empty pick stack means the user chose the current location. A fresh device location
        // replaces mLocation only when one is available; otherwise the previous one, if any, is reused.
        if (result.getStack().size() == 0) {
            AMapLocation freshLocation = App.Companion.getInstance().getLocation();
            if(freshLocation != null){
                mLocation = freshLocation;
            }
            // With no location at all, only the prompt changes: the address, the coordinates and
            // the list stay as they were.
            if (mLocation == null) {
                setTvPromptCopywriter("定位失败，请选择您想查看的城市");
                return;
            }
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setStartAddress(mLocation.getCity(),mLocation.getDistrict());
            fetchContent(false);
            // This event is sent only on the path where a location was found.
            Apollo.emit("RESET_AT_PRESENT_LOCATE_ADDRESS");

        } else {
            String provinceName = result.getProvinceName();
            // The province value compared here selects the nationwide case, which clears the start
            // filter instead of searching.
            if (provinceName.equals("不限")) {
                handleRootRegionNoLimitPicked(true);
            } else {
                final String cityName = result.getCityName();
                final String districtName = result.getDistrictName();

                //逆向查询拿到经纬度
                reverseQuery(cityName, districtName);
                // The 300 ms delay gives the district search time to set new coordinates. If the
                // search is still running when the delay ends, the fetch waits for its result.
                bind(RxUtils.countDownMillisecond(300))
                        .subscribeWith(new ResourceObserver<Integer>() {
                            @Override
                            public void onNext(Integer integer) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                                // The address changes only once the delay ends, after reverseQuery
                                // has already started a search for the same names.
                                setStartAddress(cityName, districtName);
                                fetchAfterDistrictSearch();
                                // Listeners receive the picker's original result object, not the
                                // normalised strings.
                                Apollo.emit("around_truck_start_address_changed", result);

                                showHint(cityName, districtName);
                            }
                        });
            }
        }
    }

    /**
     * The prompt names the district when there is one, otherwise the city, and a two-second
     * countdown clears it again.
     */
    private void showHint(String cityName, String districtName) {
        if (TextUtils.isEmpty(districtName)) {
            setTvPromptCopywriter("车源信息已切换到" + cityName);
        } else {
            setTvPromptCopywriter("车源信息已切换到" + districtName);
        }
        bind(RxUtils.countdownSecond(2))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setTvPromptCopywriter("");
                    }
                });
    }

    /**
     * Runs on the "near_the_car_free" event and builds the prompt from the start label currently
     * shown, then clears it after two seconds.
     */
    @Receive("near_the_car_free")
    public void showHint() {
        setTvPromptCopywriter(getTvStartCity() + "附近暂无车辆");
        bind(RxUtils.countdownSecond(2))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setTvPromptCopywriter("");
                    }
                });
    }

    /**
     * Clearing these fields removes that end's filter from the request, and the coordinates stay
     * unchanged. On the end side, empty fields also reset orderBy and singleLine in
     * getSourceObservable.
     */
    private void handleRootRegionNoLimitPicked(boolean isStartRegion) {
        if (isStartRegion) {
            setTvStartCity("全国");
            mStartCity = "";
            mStartDistrict = "";
        } else {
            setTvArriveCity("全国");
            mEndCity = "";
            mEndDistrict = "";
        }
        fetchContent(false);
    }

    /**
     * Follows the same search-then-delay path as a named start pick, but with no nationwide check,
     * no hint and no emitted event.
     */
    @Receive("home_page_region_picked_changed")
    @Sticky
    public void onHomeRegionPickChanged(final RegionPickerDialogFragment.RegionResult regionResult) {

        //逆向查询拿到经纬度
        reverseQuery(regionResult.getCityName(), regionResult.getDistrictName());
        bind(RxUtils.countDownMillisecond(300))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                        setStartAddress(regionResult.getCityName(), regionResult.getDistrictName());
                        fetchAfterDistrictSearch();
                    }
                });
    }

    @Receive("home_page_current_location_btn_click")
    @Sticky
    public void onHomeLocationBtnCLick(AMapLocation location) {
        // A null location is ignored, so the current start place and list stay as they are.
        if (location != null) {
            mLocation = location;
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setTvPromptCopywriter("");
            setStartAddress(mLocation.getCity(), mLocation.getDistrict());
            fetchContent(false);
        }
    }

    /**
     * An end pick starts no district search, so the coordinates remain those of the start place.
     */
    @Receive(END_REGION_PICKED)
    @Sticky
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult result) {
        String provinceName = result.getProvinceName();
        if (provinceName.equals("不限")) {
            handleRootRegionNoLimitPicked(false);
        } else {
            setEndAddress(result.getCityName(), result.getDistrictName());
            fetchContent(false);
        }
    }

    @Receive("GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation location) {
        // Applies only while no start city is set, for example when the location at creation had
        // an empty city or after the nationwide start choice; otherwise the user's chosen start is
        // kept.
        if (!TextUtils.isEmpty(mStartCity)) {
            return;
        }
        mLocation = location;
        longitude = mLocation.getLongitude();
        latitude = mLocation.getLatitude();
        setTvPromptCopywriter("");
        setStartAddress(mLocation.getCity(),mLocation.getDistrict());
        fetchContent(false);
    }

    @Override
    protected String getStartAddress(AroundTruckListResult.Truck truck) {
        AroundTruckListResult.Truck.LineBean lineBean = truck.getLine();
        // A missing line or an empty start address both show the nationwide label.
        String startAddress = lineBean == null ? "全国" : lineBean.getStartAddress();
        if (TextUtils.isEmpty(startAddress)) {
            startAddress = "全国";
        }
        return startAddress;
    }

    @Override
    protected String getEndAddress(AroundTruckListResult.Truck truck) {
        AroundTruckListResult.Truck.LineBean lineBean = truck.getLine();
        // The same fallback applies to the arrival address.
        String endAddress = lineBean == null ? "全国" : lineBean.getArriveAddress();
        if (TextUtils.isEmpty(endAddress)) {
            endAddress = "全国";
        }
        return endAddress;
    }

    @Override
    protected String getSummary(AroundTruckListResult.Truck item) {
        return formatAddress(item.getCarType(), item.getVlength(), MoneyUtil.formatToDoubleHalfUp(item.getCarLoad(), 2));
    }

    @Override
    protected boolean getIsShowFavorite(AroundTruckListResult.Truck item) {
        // Any nonzero isFollow value shows the favourite mark; only 0 hides it.
        return !(item.getIsFollow() == 0);
    }

    @Override
    protected String getStateSign(AroundTruckListResult.Truck item) {
        return item.getStateShow();
    }

    @Override
    protected String getVerifyPercent(AroundTruckListResult.Truck item) {
        return item.getInfo();
    }

    @Override
    protected String getAccountAge(AroundTruckListResult.Truck item) {
        return formatYears(item.getRegisterTime());
    }

    @Override
    protected String getTime(AroundTruckListResult.Truck item) {
        return getHumanTime(item.getLocationTime());
    }

    @Override
    protected String getDistance(AroundTruckListResult.Truck item) {
        return formatDistance(item.getDistance());
    }

    @Override
    protected String getPhotoUrl(AroundTruckListResult.Truck item) {
        return formatPhotoUrl(item.getPhotoUrl());
    }

    @Override
    protected String getCyzName(AroundTruckListResult.Truck item) {
        return formatCyzName(item.getCyzName());
    }

    @Override
    protected int getState(AroundTruckListResult.Truck truck) {
        return formatState(truck.getState());
    }

    @Override
    protected void onInitAdapter(Adapter adapter) {
        // Reads the clicked row from the adapter's data by position and ignores a null entry.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AroundTruckListResult.Truck item = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                String userId = ConfigUser.getInstance().getUserId();

                // With no user id, a dialog offers a login button, and login() runs only when the
                // callback reports which == 1. A signed-in user goes straight to the driver route
                // for the truck's cyzId.
                if (TextUtils.isEmpty(userId)) {
                    OrderStateSettings.createDialog(getActivity(), "提示",
                            "请先登录", null, "登录",
                            new OrderStateSettings.DialogCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog, int which) {
                                    if (which == 1) {
                                        login();
                                    }
                                }
                            }).show();
                } else {
                    SRouter.nav(new DriverIntroduceRoute(item.getCyzId()));
                }
            }
        });
    }

    @Override
    protected Observable<List<AroundTruckListResult.Truck>> getSourceObservable(int pageNum, int pageSize) {
        String orderBy = "";
        int singleLine = 0;
        // For example, with an end city or district set, the request uses orderBy "destination"
        // and singleLine 1; with both empty, it sends an empty orderBy and 0.
        if (!TextUtils.isEmpty(mEndCity) || !TextUtils.isEmpty(mEndDistrict)) {
            orderBy = "destination";
            singleLine = 1;
        }

        return getDataLayer().getFreightDataSource().getAroundTruckList(
                pageNum,
                pageSize,
                ConfigUser.getInstance().getUserId(),
                mStartCity,
                mStartCity,
                mEndCity,
                mStartDistrict,
                mEndDistrict,
                latitude,
                longitude,
                getCarType(),
                getCarLength(),
                orderBy,
                singleLine);
    }

    @Override
    protected String getFragmentName() {
        // Returns TAG, the simple class name.
        return TAG;
    }

    //高德逆向查询接口回调
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {

        // Takes the coordinates from the centre of the first returned district. A null or empty
        // district list leaves the previous coordinates in place.
        if (districtResult.getDistrict() != null && !districtResult.getDistrict().isEmpty()) {
            longitude = districtResult.getDistrict().get(0).getCenter().getLongitude();
            latitude = districtResult.getDistrict().get(0).getCenter().getLatitude();
            String name = districtResult.getDistrict().get(0).getName();
            Log.e("选择后逆向查询经纬度", longitude + "----------" + latitude + "-----------" + name);
        }
        // The pending flag is cleared on every callback, and a deferred fetch runs once, with its
        // flag reset first so it cannot repeat.
        mDistrictPending = false;
        if (mFetchAfterDistrict) {
            mFetchAfterDistrict = false;
            fetchContent(false);
        }
    }

    @Override
    protected String getPageName() {
        return "附近车辆";
    }
}
