/*
 * Builds the home page and keeps its content in step with the current city and location. The city
 * name (mCity) and coordinates (latitude, longitude) are shared state: applyLocation, onCityPicked
 * and onSelectCity update them, and fetchAroundTrucks reads them for each nearby-truck request.
 * afterCreate sets up the views, takes the cached location or the default city, then calls
 * refresh. refresh issues the advert, nearby-truck and hot-goods requests in parallel, and each
 * response or error calls finishRefresh. The Apollo events drive the same paths: agreement, region
 * pick, location change and city selection each lead to a new truck request, and "refresh_state"
 * reloads everything.
 */
package com.torroria.ylgj.android.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Take;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.adapter.HotGoodsAdapter;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.FragmentFinancialCredit;
import com.torroria.ylgj.android.SingleWebViewActivity;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.source.MarqueeTextView;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.ui.FindCarActivity;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page, "找车" version: city label, advert banner, entries (one-key find truck / warehouse,
 * finance, same-city delivery), a notice line, nearby trucks and hot goods, all inside a
 * pull-to-refresh layout. The views are bound by FindCarFragment_ViewBinding; the Apollo binder
 * calls onAgreeMent, onCityPicked, commercialVoucherDialog, onLocationChanged, refresh and
 * onSelectCity.
 */
public class FindCarFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Tag of this fragment.
     */
    public static final String TAG = FindCarFragment.class.getSimpleName();

    /**
     * Fallback city and coordinates, used until a location or a picked city replaces them; they
     * also stay when a source reports 0,0.
     */
    private static final String DEFAULT_CITY = "北京市";
    private static final double DEFAULT_LAT = 39.908743;
    private static final double DEFAULT_LNG = 116.397573;
    private static final String SERVICE_TEL = "400-0000-000";
    /**
     * Package whose launch intent decides between opening the same-city app and opening its
     * download page.
     */
    private static final String SAME_CITY_PACKAGE = "cn.torroria.cityfreight";

    /**
     * Assigned by the view binding, so these can be null when a network callback arrives without
     * bound views; the callbacks check before use.
     */
    SimpleToolBar toolbar;
    RecyclerView rvDriveList;
    NestedScrollView ssView;
    SmartRefreshLayout srlFragmentHomeNewList;
    CapaLayout stateLayout;
    Banner mNewBanner;
    LinearLayout llOnekeyFindCar;
    LinearLayout llOnekeyFindCang;
    ConstraintLayout llFinalcial;
    LinearLayout llSameCity;
    LinearLayout llMarqueContent;
    MarqueeTextView tvMarquee;
    RecyclerView mRvRecommedList;
    TextView mTvHomeAddress;
    TextView mIvRedDot;
    LinearLayout llCustomPanel;

    /** The city whose trucks are listed; the label shows its short form. */
    private String mCity = DEFAULT_CITY;
    /**
     * Sent with every truck request; onCityPicked changes only mCity, so these keep the last
     * location or selected coordinates.
     */
    private double latitude = DEFAULT_LAT;
    private double longitude = DEFAULT_LNG;
    private AMapLocation mLocation;
    /** Closed by the user for this fragment's life. */
    private boolean mMarqueeClosed;

    /**
     * Both adapters start empty and are filled by setNewData when responses arrive.
     */
    private final SourceListAdapter mSourceListAdapter = new SourceListAdapter(this, new ArrayList());
    private final HotGoodsAdapter mHotAdapter = new HotGoodsAdapter(new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_car;
    }

    @Override
    protected String getPageName() {
        return "找车首页Fragment";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The lists and refresh listener are set up before the location and data steps, so the
        // first responses have adapters to fill.
        toolbar.getTvCenter().setText("找车");
        initBanner();
        initLists();
        srlFragmentHomeNewList.setOnRefreshListener(this);
        srlFragmentHomeNewList.setEnableLoadMore(false);
        // Tapping the error view goes back to content and starts the pull-refresh animation; the
        // layout then calls onRefresh, which reloads everything.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                srlFragmentHomeNewList.autoRefresh();
            }
        });
        // With no cached location, the label shows the default city and the default coordinates
        // stay.
        mLocation = App.Companion.getInstance().getLocation();
        if (mLocation != null) {
            applyLocation(mLocation);
        } else {
            showCity(DEFAULT_CITY);
        }
        // Finance entry visibility is queried at start and again on "agree_agreement".
        commercialVoucherDialog();
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner only auto-plays between onStart and onStop.
        if (mNewBanner != null) mNewBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mNewBanner != null) mNewBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnReadMsgCount();
    }

    private void initBanner() {
        // Sets the banner to a 2.5:1 width-to-height ratio.
        ViewUtil.resizeByRatio(mNewBanner, 2.5f, 1);
        mNewBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each advert image to fill the banner cell.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(path).into(imageView);
            }
        });
    }

    private void initLists() {
        // both lists sit in the scroll view, which does the scrolling
        rvDriveList.setNestedScrollingEnabled(false);
        // Vertical scrolling is refused so the outer NestedScrollView scrolls the whole page.
        rvDriveList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDriveList.setAdapter(mSourceListAdapter);
        mSourceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null row is ignored; a tap without a user id asks for login instead of opening
                // the driver page.
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (truck == null) {
                    return;
                }
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    login();
                } else {
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }
        });

        mRvRecommedList.setNestedScrollingEnabled(false);
        // Hot goods are laid out three to a row.
        mRvRecommedList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvRecommedList.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped hot item opens the product dialog with its id as a string.
                HomeHotGoodsPayload.DataBean data = (HomeHotGoodsPayload.DataBean) adapter.getData().get(position);
                if (data != null) {
                    ProductWrapperDialogFragment.newInstance(String.valueOf(data.getId()))
                            .show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
                }
            }
        });
    }

    /**
     * Clicks of the bound views (FindCarFragment_ViewBinding).
     */
    public void onViewClicked(View view) {
        // Dispatches on the view id; an id not matched below does nothing.
        int id = view.getId();
        if (id == R.id.ll_onekey_find_car) {
            startActivity(new Intent(getActivity(), FindCarActivity.class));
        } else if (id == R.id.ll_onekey_find_cang) {
            SingleWebViewActivity.startAction(getActivity(), "http://m.warehouse.example", "一键找仓");
        } else if (id == R.id.ll_finalcial) {
            // Finance checks isLogin, while the message entry checks for a user id.
            if (ConfigUser.getInstance().isLogin()) {
                openFinancialCredit();
            } else {
                login();
            }
        } else if (id == R.id.ll_same_city) {
            openSameCity();
        } else if (id == R.id.im_message_parent) {
            if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                login();
            } else {
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
            }
        } else if (id == R.id.ll_home_loaction) {
            // The picker reports its choice under "HOME_PAGE_REGION_PICKED", which onCityPicked
            // receives.
            RegionPickerDialogFragment.newInstance("HOME_PAGE_REGION_PICKED").show(getChildFragmentManager());
        } else if (id == R.id.contract_service) {
            // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until
            // the user confirms.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_TEL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The notice line's close button.
     */
    public void onViewClicked() {
        // Besides hiding the line, the flag keeps later truck responses from showing it again.
        mMarqueeClosed = true;
        llMarqueContent.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Reloads banner, nearby trucks and hot goods ("refresh_state", and after the agreement).
     */
    @Receive("refresh_state")
    public void refresh() {
        // A null banner means the views are not bound yet, so nothing is requested.
        if (mNewBanner == null) {
            return;
        }
        // The three requests run in parallel; whichever answers first ends the refresh spinner
        // through finishRefresh.
        fetchAdverts();
        fetchAroundTrucks();
        fetchHotGoods();
        showUnReadMsgCount();
    }

    /**
     * The privacy agreement was accepted: location-based content may now be loaded.
     */
    @Receive("AGREEMENT")
    public void onAgreeMent() {
        // The cached location is applied only if one exists; the reload happens either way.
        AMapLocation location = App.Companion.getInstance().getLocation();
        if (location != null) {
            applyLocation(location);
        }
        refresh();
    }

    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        if (regionResult == null) {
            return;
        }
        // Name fallback is city, then province, then the default city.
        String city = regionResult.getCityName();
        if (TextUtils.isEmpty(city)) {
            city = regionResult.getProvinceName();
        }
        showCity(TextUtils.isEmpty(city) ? DEFAULT_CITY : city);
        // Only the city changes here, so the request pairs the picked city with the previous
        // coordinates.
        fetchAroundTrucks();
        // The region result is passed on to other Apollo listeners under a new key.
        Apollo.emit("home_page_region_picked_changed", regionResult, true);
    }

    @Receive("GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // A null location is ignored; otherwise the location updates the label and coordinates,
        // then trucks are reloaded.
        mLocation = location;
        applyLocation(location);
        fetchAroundTrucks();
    }

    @Receive("SELECT_CITY_RESULT")
    public void onSelectCity(SelectLocationModel model) {
        if (model == null) {
            return;
        }
        // Same name fallback as applyLocation.
        String city = TextUtils.isEmpty(model.getCity()) ? model.getProvince() : model.getCity();
        showCity(TextUtils.isEmpty(city) ? DEFAULT_CITY : city);
        // 0,0 counts as no coordinates: for example a model with lat 0 and lon 0 changes the city
        // but keeps the earlier coordinates.
        if (model.getLat() != 0 || model.getLon() != 0) {
            latitude = model.getLat();
            longitude = model.getLon();
        }
        fetchAroundTrucks();
    }

    /**
     * Shows the finance entry only when the server turns the loan entry on ("agree_agreement").
     */
    @Receive("agree_agreement")
    public void commercialVoucherDialog() {
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult result) {
                        if (llFinalcial != null && result != null) {
                            // A loanEntry of 1 shows the finance entry and any other value hides
                            // it; a null result or unbound view leaves it as it was.
                            llFinalcial.setVisibility(result.getLoanEntry() == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    private void applyLocation(AMapLocation location) {
        String city = location.getCity();
        if (TextUtils.isEmpty(city)) {
            city = location.getProvince();
        }
        showCity(TextUtils.isEmpty(city) ? DEFAULT_CITY : city);
        // Coordinates change only when at least one of them is non-zero; an all-zero fix keeps the
        // previous values.
        if (location.getLatitude() != 0 || location.getLongitude() != 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    private void showCity(String city) {
        mCity = city;
        // mCity keeps the full name for requests; the label shows the short form, or the full name
        // when no short form exists.
        String shortName = ProvincesToStreamlineUtil.getSimplificationCity(city);
        mTvHomeAddress.setText(TextUtils.isEmpty(shortName) ? city : shortName);
    }

    private void fetchAdverts() {
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(5, 2))
                .subscribe(new SimpleNextObserver<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload payload) {
                        // The spinner is stopped before the view check, so it ends even if the
                        // views have been unbound.
                        finishRefresh();
                        if (mNewBanner == null) return;
                        // The banner shows only for code 200 with a non-empty list; anything else,
                        // or an error, hides it.
                        if (payload != null && payload.getCode() == 200 && payload.getData() != null && !payload.getData().isEmpty()) {
                            final List<HomeFragmentAdvertPayload.DataBean> data = payload.getData();
                            List<String> images = new ArrayList<>();
                            for (HomeFragmentAdvertPayload.DataBean bean : data) {
                                images.add(bean.getImgUrl());
                            }
                            mNewBanner.setVisibility(View.VISIBLE);
                            mNewBanner.setImages(images);
                            mNewBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // position indexes data, the same list the image URLs were
                                    // built from, so a click maps to its advert; an empty link
                                    // does nothing.
                                    String url = data.get(position).getHttpUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        WebViewDialogFragment.newInstance(url, "详情").show(getFragmentManager(), null);
                                    }
                                }
                            });
                            // start is called after the images and click listener are set, so the
                            // banner renders the new list.
                            mNewBanner.start();
                        } else {
                            mNewBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        if (mNewBanner != null) mNewBanner.setVisibility(View.GONE);
                    }
                });
    }

    private void fetchAroundTrucks() {
        String uid = ConfigUser.getInstance().getUserId();
        // Requests page 1 with 10 results for mCity and the current coordinates.
        bind(getDataLayer().getFreightDataSource()
                .getAroundTruckList(1, 10, uid, mCity, mCity, "", "", "", latitude, longitude, "", "", "", 0))
                .subscribe(new SimpleNextObserver<List<AroundTruckListResult.Truck>>() {
                    @Override
                    public void onNext(List<AroundTruckListResult.Truck> data) {
                        finishRefresh();
                        if (stateLayout == null) return;
                        List<AroundTruckListResult.Truck> list = new ArrayList<>();
                        if (data != null) {
                            // the home page shows the five nearest
                            list.addAll(data.subList(0, Math.min(5, data.size())));
                        }
                        // The content state is shown even when the list is empty; errors switch to
                        // the error view, whose tap retries.
                        stateLayout.toContent();
                        mSourceListAdapter.setNewData(list);
                        // The notice uses the full response size, not the five shown.
                        showMarquee(data == null ? 0 : data.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        if (stateLayout != null) stateLayout.toError();
                    }
                });
    }

    private void fetchHotGoods() {
        bind(getDataLayer().getFreightDataSource().getFirstPageHotGoodsList())
                .subscribe(new SimpleNextObserver<HomeHotGoodsPayload>() {
                    @Override
                    public void onNext(HomeHotGoodsPayload payload) {
                        finishRefresh();
                        if (payload != null) {
                            mHotAdapter.setNewData(payload.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                    }
                });
    }

    private void showMarquee(int truckCount) {
        // Nothing happens when the view is unbound or the user closed the notice.
        if (llMarqueContent == null || mMarqueeClosed) {
            return;
        }
        if (truckCount > 0) {
            llMarqueContent.setVisibility(View.VISIBLE);
            // Uses the label's text, so the short city name appears, e.g. "北京附近有8辆车可以接单…".
            tvMarquee.setText(String.format("%s附近有%s辆车可以接单，点击车辆查看司机详情", mTvHomeAddress.getText(), truckCount));
        } else {
            llMarqueContent.setVisibility(View.GONE);
        }
    }

    private void showUnReadMsgCount() {
        if (mIvRedDot == null) {
            return;
        }
        // Reads the stored unread count; zero or negative hides the dot, and counts above 99 show
        // "99+".
        int count = ConfigModuleCommon.getSUser().getUnReadMessageCount();
        if (count <= 0) {
            mIvRedDot.setVisibility(View.GONE);
        } else {
            mIvRedDot.setVisibility(View.VISIBLE);
            mIvRedDot.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    private void openFinancialCredit() {
        // Asks for the first page of 10 records with state 1 only to choose which finance screen
        // to open.
        FinancialCreditListBody body = new FinancialCreditListBody();
        body.userId = ConfigUser.getInstance().getUserId();
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload payload) {
                        // A dataType of 1 opens the credit list; any other payload, including
                        // null, opens the other finance screen instead.
                        if (payload != null && payload.dataType == 1) {
                            startActivity(new Intent(getContext(), ActivityFinancialCreditList.class));
                        } else {
                            startActivity(new Intent(getContext(), FragmentFinancialCredit.class));
                        }
                    }
                });
    }

    private void openSameCity() {
        if (getActivity() == null) return;
        PackageManager packageManager = getActivity().getPackageManager();
        // getLaunchIntentForPackage returns null when the app is not installed, and then its
        // download page is opened in a viewer.
        Intent appIntent = packageManager.getLaunchIntentForPackage(SAME_CITY_PACKAGE);
        if (appIntent != null) {
            startActivity(appIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + SAME_CITY_PACKAGE));
            startActivity(intent);
        }
    }

    private void finishRefresh() {
        if (srlFragmentHomeNewList != null) {
            // Called by every fetch response and error, so the spinner ends once the first one
            // returns.
            srlFragmentHomeNewList.finishRefresh(true);
        }
    }
}
