/*
 * Shows a paged list of trucks in the signed-in user's own team, filtered by start and arrival
 * region and by the base class's car filters. Region picks arrive as events keyed by
 * START_REGION_PICKED or END_REGION_PICKED. Each pick updates the four city and district fields
 * and the header labels, then reloads through fetchContent. getSourceObservable reads those fields
 * on every load. The getX overrides map each MyTeamTruckListResult.Truck onto the row fields the
 * base class renders, and a tapped item either asks for login or opens the driver page.
 */
package com.torroria.ylgj.ui.findtruck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.MyTeamTruckListResult;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

public class MyTeamTruckListFragment extends BaseTruckListFragment<MyTeamTruckListResult.Truck> {

    /**
     * The arguments Bundle is empty, so the fragment takes no parameters.
     */
    public static MyTeamTruckListFragment newInstance() {
        Bundle args = new Bundle();
        MyTeamTruckListFragment fragment = new MyTeamTruckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = MyTeamTruckListFragment.class.getSimpleName();
    /**
     * These event keys are passed to RegionPickerDialogFragment.newInstance, so the picker's
     * result comes back to onStartCityPicked or onEndCityPicked below.
     */
    public static final String START_REGION_PICKED = "my_team_truck_list_start_address_picked";
    public static final String END_REGION_PICKED = "my_team_truck_list_end_address_picked";

    /**
     * An empty string stands for the "全国" (nationwide) choice. These values are sent unchanged to
     * getMyTeamTruckList on every load.
     */
    private String mStartCity = "";
    private String mStartDistrict = "";

    /**
     * The arrival side uses the same empty-string convention as the start fields.
     */
    private String mEndCity = "";
    private String mEndDistrict = "";

    /**
     * Any sender of the "refresh_my_team_truck_list" event reloads the list with the current
     * filters.
     */
    @Receive("refresh_my_team_truck_list")
    public void onRefresh() {
        fetchContent(false);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        fetchContent(false);
    }

    @Override
    protected void onStartAddressClick() {
        RegionPickerDialogFragment.newInstance(START_REGION_PICKED, true).show(getChildFragmentManager());
    }

    @Override
    protected void onArriveAddressClick() {
        RegionPickerDialogFragment.newInstance(END_REGION_PICKED, true).show(getChildFragmentManager());
    }

    @Override
    protected void onAddressExchangeClick() {
    }

    /**
     * Handles the picker's root "不限" (no limit) choice for one side. The label shows "全国" and both
     * city and district are cleared, so no stale value is sent; then the list reloads.
     */
    private void handleRootRegionNoLimitPicked(boolean isStart) {
        if (isStart) {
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

    @Receive(START_REGION_PICKED)
    @Sticky
    public void onStartCityPicked(RegionPickerDialogFragment.RegionResult result) {
        // A province name of "不限" marks the picker's root node. Otherwise only the city and
        // district are kept, and the province is never used as a filter. For example, picking a
        // province, city A and no district sets mStartCity to A and mStartDistrict to "".
        if (result.getProvinceName().equals("不限")) { // 根节点
            handleRootRegionNoLimitPicked(true);
            return;
        }
        String cityName = result.getCityName();
        String areaName = result.getDistrictName();
        setStartAddress(cityName, areaName);
        fetchContent(false);
    }

    @Receive(END_REGION_PICKED)
    @Sticky
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult result) {
        if (result.getProvinceName().equals("不限")) { // 根节点
            handleRootRegionNoLimitPicked(false);
            return;
        }
        String cityName = result.getCityName();
        String areaName = result.getDistrictName();
        setEndAddress(cityName, areaName);
        fetchContent(false);
    }

    protected void setStartAddress(String cityName, String areaName) {
        setTvStartCity(cityName);
        // 省-市-区 : *-市-区, *-市-*, *-*-*
        // 全国: *-*-*
        mStartCity = TextUtils.isEmpty(cityName) ? "" : cityName;
        mStartDistrict = TextUtils.isEmpty(areaName) ? "" : areaName;
    }

    protected void setEndAddress(String cityName, String areaName) {
        // Mirrors setStartAddress for the arrival side; the label shows only the city name, never
        // the district.
        setTvArriveCity(cityName);
        // 省-市-区 : *-市-区, *-市-*, *-*-*
        // 全国: *-*-*
        mEndCity = TextUtils.isEmpty(cityName) ? "" : cityName;
        mEndDistrict = TextUtils.isEmpty(areaName) ? "" : areaName;
    }

    @Override
    protected String getStartAddress(MyTeamTruckListResult.Truck data) {
        // An empty line address from the server is shown as "全国", matching the meaning of an empty
        // filter field above.
        String address = data.getLine().getStartAddress();
        return TextUtils.isEmpty(address) ? "全国" : address;
    }

    @Override
    protected String getEndAddress(MyTeamTruckListResult.Truck data) {
        String address = data.getLine().getArriveAddress();
        return TextUtils.isEmpty(address) ? "全国" : address;
    }

    @Override
    protected String getSummary(MyTeamTruckListResult.Truck data) {
        // The row summary is built from car type, vehicle length and load through the base class's
        // formatAddress helper.
        return formatAddress(data.getCarType(), data.getVlength(), data.getCarLoad());
    }

    @Override
    protected boolean getIsShowFavorite(MyTeamTruckListResult.Truck data) {
        // Any nonzero isFollow value counts as followed; only 0 hides the favorite mark.
        return data.getIsFollow() != 0;
    }

    @Override
    protected String getStateSign(MyTeamTruckListResult.Truck data) {
        return data.getStateShow();
    }

    @Override
    protected String getVerifyPercent(MyTeamTruckListResult.Truck data) {
        return data.getInfo();
    }

    @Override
    protected String getAccountAge(MyTeamTruckListResult.Truck data) {
        return formatYears(data.getRegisterTime());
    }

    @Override
    protected String getTime(MyTeamTruckListResult.Truck data) {
        return getHumanTime(data.getLocationTime());
    }

    @Override
    protected String getDistance(MyTeamTruckListResult.Truck data) {
        return formatDistance(data.getDistance());
    }

    @Override
    protected String getPhotoUrl(MyTeamTruckListResult.Truck data) {
        return formatPhotoUrl(data.getPhotoUrl());
    }

    @Override
    protected String getCyzName(MyTeamTruckListResult.Truck data) {
        return formatCyzName(data.getCyzName());
    }

    @Override
    protected int getState(MyTeamTruckListResult.Truck data) {
        return formatState(data.getState());
    }

    @Override
    protected void onInitAdapter(Adapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at the tapped position, so it reflects
                // the list as currently loaded.
                MyTeamTruckListResult.Truck item = (MyTeamTruckListResult.Truck) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // Without a stored user id the driver page is not opened. A dialog offers login
                // instead, and login() runs only when the callback's which equals 1.
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(
                            getActivity(),
                            "提示",
                            "请先登录",
                            null,
                            "登录",
                            new OrderStateSettings.DialogCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog, int which) {
                                    if (which == 1) {
                                        login();
                                    }
                                }
                            }).show();
                } else {
                    // Opens the driver introduction route in "MODE_CAR_TEAM" mode for the tapped
                    // truck's cyzId.
                    SRouter.nav(new DriverIntroduceRoute("MODE_CAR_TEAM", item.getCyzId()));
                }
            }
        });
    }

    @Override
    protected Observable<List<MyTeamTruckListResult.Truck>> getSourceObservable(int pageIndex, int pageSize) {
        String userId = ConfigUser.getInstance().getUserId();
        // Signed-out users get an empty page at once and no request is made, so the list shows
        // nothing rather than failing.
        if (TextUtils.isEmpty(userId)) {
            return Observable.just(new ArrayList<MyTeamTruckListResult.Truck>());
        }
        AMapLocation lastKwnownLocation = App.Companion.getInstance().getLocation();
        // With no known location, both coordinates fall back to 0, and the pair 0, 0 is still sent
        // as the position.
        double lat = lastKwnownLocation == null ? 0 : lastKwnownLocation.getLatitude();
        double lng = lastKwnownLocation == null ? 0 : lastKwnownLocation.getLongitude();
        String city = App.Companion.getInstance().getCity();
        // A single request combines the page window, user, current city, the region fields set by
        // the pickers, the position, and the base class's car type, length, line and filter
        // choices.
        return getDataLayer().getFreightDataSource().getMyTeamTruckList(
                pageIndex, pageSize, userId, city,
                mStartCity, mEndCity, mStartDistrict, mEndDistrict,
                lat, lng, getCarType(), getCarLength(), getCarLine(), getUseFilter());
    }

    @Override
    protected String getPageName() {
        return "我的车队";
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }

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
}
