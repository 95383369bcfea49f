/*
 * Shows the logged-in user's followed trucks as one tab of the truck-search page, filtered by
 * start and arrival region. Tapping an address opens a region picker in a child dialog, tagged
 * with a result key. The sticky receivers for that key update the shown city, store the city and
 * district filters and call fetchContent again. The base list calls getSourceObservable to load
 * pages and the per-truck getters to fill each row. The swap icon does nothing on this tab.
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
import com.torroria.ylgj.model.FavoriteTruckListResult;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends BaseTruckListFragment<FavoriteTruckListResult.Truck> {

  public static final String START_REGION_PICKED =
      "favorite_truck_list_start_address_picked";
  public static final String END_REGION_PICKED =
      "favorite_truck_list_end_address_picked";
  public static final String TAG = FavoriteListFragment.class.getSimpleName();

  /**
   * Region filters sent with every request; an empty string stands for no limit, and the setters
   * below never store null.
   */
  private String mStartCity = "";
  private String mStartDistrict = "";
  private String mEndCity = "";
  private String mEndDistrict = "";

  /**
   * Arguments start empty; the hosting page adds a title to this bundle.
   */
  public static FavoriteListFragment newInstance() {
    Bundle args = new Bundle();
    FavoriteListFragment fragment = new FavoriteListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    super.afterCreate(savedInstanceState);
    // Loads the list as soon as the fragment is set up, with no region filter yet.
    fetchContent(false);
  }

  @Override protected void onStartAddressClick() {
    RegionPickerDialogFragment
        .newInstance(START_REGION_PICKED, true)
        .show(getChildFragmentManager());
  }

  @Override protected void onArriveAddressClick() {
    RegionPickerDialogFragment
        .newInstance(END_REGION_PICKED, true)
        .show(getChildFragmentManager());
  }

  /**
   * Handles the root "不限" choice: the label shows "全国" and both filters of that side are cleared
   * before reloading.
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

  /**
   * Left empty, so a tap on the swap icon has no effect on this tab.
   */
  @Override protected void onAddressExchangeClick() {
  }

  /**
   * Sticky, so a result posted while this receiver is not yet registered is still delivered once
   * it is.
   */
  @Receive(START_REGION_PICKED) @Sticky
  public void onStartCityPicked(RegionPickerDialogFragment.RegionResult result) {
    // "不限" at province level means no region filter at all, whatever the city and district hold.
    if (result.getProvinceName().equals("不限")) {
      handleRootRegionNoLimitPicked(true);
    } else {
      setStartAddress(result.getCityName(), result.getDistrictName());
      fetchContent(false);
    }
  }

  @Receive(END_REGION_PICKED) @Sticky
  public void onEndCityPicked(RegionPickerDialogFragment.RegionResult result) {
    if (result.getProvinceName().equals("不限")) {
      handleRootRegionNoLimitPicked(false);
    } else {
      setEndAddress(result.getCityName(), result.getDistrictName());
      fetchContent(false);
    }
  }

  protected void setStartAddress(String city, String district) {
    setTvStartCity(city);
    // A null or empty city becomes "", so the request never carries null.
    mStartCity = TextUtils.isEmpty(city) ? "" : city;
    mStartDistrict = TextUtils.isEmpty(district) ? "" : district;
  }

  protected void setEndAddress(String city, String district) {
    setTvArriveCity(city);
    mEndCity = TextUtils.isEmpty(city) ? "" : city;
    mEndDistrict = TextUtils.isEmpty(district) ? "" : district;
  }

  /**
   * The line's address is used when the truck has one; otherwise the truck's own. If line is null
   * and startAddress is "", the row shows "全国".
   */
  @Override protected String getStartAddress(FavoriteTruckListResult.Truck data) {
    FavoriteTruckListResult.Truck.LineBean line = data.getLine();
    String addr;
    if (line == null)
      addr = data.getStartAddress();
    else addr = line.getStartAddress();
    return TextUtils.isEmpty(addr) ? "全国" : addr;
  }

  @Override protected String getEndAddress(FavoriteTruckListResult.Truck data) {
    FavoriteTruckListResult.Truck.LineBean line = data.getLine();
    String addr;
    if (line == null)
      addr = data.getArriveAddress();
    else addr = line.getArriveAddress();
    return TextUtils.isEmpty(addr) ? "全国" : addr;
  }

  @Override protected String getSummary(FavoriteTruckListResult.Truck data) {
    return formatAddress(data.getCarType(), data.getVlength(), data.getCarLoad());
  }

  @Override protected boolean getIsShowFavorite(FavoriteTruckListResult.Truck data) {
    // Any non-zero isFollow value counts as followed.
    return data.getIsFollow() != 0;
  }

  @Override protected String getStateSign(FavoriteTruckListResult.Truck data) {
    return data.getStateShow();
  }

  @Override protected String getVerifyPercent(FavoriteTruckListResult.Truck data) {
    return data.getInfo();
  }

  @Override protected String getAccountAge(FavoriteTruckListResult.Truck data) {
    return formatYears(data.getRegisterTime());
  }

  @Override
  protected String getTime(FavoriteTruckListResult.Truck data) {
    return getHumanTime(data.getLocationTime());
  }

  @Override protected String getDistance(FavoriteTruckListResult.Truck data) {
    return formatDistance(data.getDistance());
  }

  @Override protected String getPhotoUrl(FavoriteTruckListResult.Truck data) {
    return formatPhotoUrl(data.getPhotoUrl());
  }

  @Override protected String getCyzName(FavoriteTruckListResult.Truck data) {
    return formatCyzName(data.getCyzName());
  }

  @Override
  protected int getState(FavoriteTruckListResult.Truck data) {
    return formatState(data.getState());
  }

  @Override
  protected void onInitAdapter(Adapter adapter) {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final FavoriteTruckListResult.Truck data = (FavoriteTruckListResult.Truck) adapter.getData().get(position);
        if (data == null)
          return;
        // Guests get a prompt with a login button instead of opening the driver page.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
          OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int which) {
              // login runs only when the callback reports which as 1.
              if (which == 1) {
                login();
              }
            }
          }).show();
        } else {
          // Logged-in users open the driver page in "MODE_SCAN" for this truck's cyzId.
          SRouter.nav(new DriverIntroduceRoute("MODE_SCAN", data.getCyzId()));
        }
      }
    });
  }

  @Override
  protected Observable<List<FavoriteTruckListResult.Truck>> getSourceObservable(int page, int pageSize) {
    String userId = ConfigUser.getInstance().getUserId();
    // Without a user id, one empty list is emitted and no request is made.
    if (TextUtils.isEmpty(userId)) {
      return Observable.just(new ArrayList<FavoriteTruckListResult.Truck>());
    }
    AMapLocation location = App.Companion.getInstance().getLocation();
    // With no location fix, 0,0 is sent as the starting coordinates.
    double startLatitude = location == null ? 0 : location.getLatitude();
    double startLongitude = location == null ? 0 : location.getLongitude();
    String city = App.Companion.getInstance().getCity();
    return getDataLayer()
        .getFreightDataSource()
        .getFavoriteTruckList(
            page,
            pageSize,
            userId,
            city,
            mStartCity, mEndCity,
            mStartDistrict, mEndDistrict,
            startLatitude, startLongitude,
            getCarType(), getCarLength(), getCarLine(), getUseFilter()
        );
  }

  @Override protected String getFragmentName() {
    return TAG;
  }


  /**
   * Shows "<start city>附近暂无车辆" for two seconds. FindTruckFragment emits this event when the tab
   * that reports an empty result is also the selected tab.
   */
  @Receive("near_the_car_free")
  public void showHint() {
    setTvPromptCopywriter(getTvStartCity() + "附近暂无车辆");
    bind(RxUtils.countdownSecond(2)).subscribeWith(new ResourceObserver<Integer>() {
      @Override
      public void onNext(Integer integer) {
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {
        // The prompt is cleared only on completion; onError does nothing.
        setTvPromptCopywriter("");
      }
    });
  }

  @Override
  protected String getPageName() {
    return  "收藏车辆";
  }

}
