/*
 * Builds a freight home screen: a toolbar holding the city and a message entry, an advert banner,
 * a five-icon menu grid, a grid of hot goods and a short list of nearby trucks. Everything hinges
 * on the current city. It comes from the app's stored location, a location event or a region pick,
 * with Beijing as the fallback. The city name goes to a district search whose callback stores the
 * district centre in latitude and longitude and then reloads the banner, the nearby trucks and the
 * hot goods. Pull-to-refresh and the state layout's retry views run the same three loads. mCity,
 * latitude and longitude are shared by every one of these paths.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Take;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigImageLoader;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.ylgj.adapter.CommAdapter;
import com.torroria.ylgj.adapter.HotGoodsAdapter;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.source.SourceListActivity;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.model.IndexIcon;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragmentLast extends com.torroria.ylgj.android.base.BaseFragment implements View.OnClickListener, OnRefreshListener, GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {
    public static final String TAG = HomeFragmentLast.class.getSimpleName();
    @BindView(R.id.rvFragmentHomeNewRecycleview)
    RecyclerView rvFragmentHomeNewRecycleview;

    /**
     * Last known location, seeded from the application in afterCreate. onLocationChanged replaces
     * it, and only while it is still null does that method re-emit the event.
     */
    private AMapLocation mLocation;//地图定位
    private GeocodeSearch geocoderSearch;
    private Marker localMarker;
    private double latitude;
    private double longitude;
    /**
     * Written only by onRegeocodeSearched, where it copies mCity.
     */
    String selectCity = "";
    /**
     * Unread-message badge on the toolbar's right text. showUnReadMsgCount creates it the first
     * time the count is non-zero and reuses it after that.
     */
    private QBadgeView badgeMessageCount;
    /**
     * District search client and its reusable query. Both are created in initMaplistening, and
     * cityNameReverseQuery does nothing while search is null.
     */
    private DistrictSearch search;
    private DistrictSearchQuery query;
    private LocationSource.OnLocationChangedListener mListener;
    private OnMallClickListener mOnMallClickListener;

    public void setOnMallClickListener(HomeFragmentLast.OnMallClickListener onMallClickListener) {
        mOnMallClickListener = onMallClickListener;
    }

    /**
     * SmartRefreshLayout
     */
    @BindView(R.id.srlFragmentHomeNewList)
    SmartRefreshLayout srlFragmentHomeNewList;

    @BindView(R.id.stateLayout)
    CapaLayout stateLayout;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;

    /**
     * 首页banner
     */
    @BindView(R.id.mNewBanner)
    Banner mNewBanner;
    @BindView(R.id.gvIcon)
    RecyclerView gvIcon;

    /**
     * 定位
     */
    @BindView(R.id.tvLogFailure)
    TextView tvLogFailure;

    /**
     * Adapter for the three-column hot goods grid. showHotGoodsList replaces its data on each
     * load.
     */
    HotGoodsAdapter mHotAdapter = new HotGoodsAdapter(new ArrayList<>());

    @BindView(R.id.rvHomeFragmentHotGoodsList)
    RecyclerView rvHomeFragmentHotGoodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected String getPageName() {
        return "首页Fragment";
    }

    /**
     * The order of calls matters here. initData runs initMaplistening, which creates the district
     * search, and it runs before setAMapLocation. If the order were swapped, cityNameReverseQuery
     * would find search null and skip the district lookup that reloads the page with real
     * coordinates.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //初始化toolbar
        initToolbar();
        //初始化banner
        initBanner();
        //初始化列表和地址搜索
        initData();
        /**
         * 初始化商票
         * */
        commercialVoucherDialog();
        /**
         * 定位
         * */
        try {
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // getActivity() is assumed non-null and its Application is cast to App. With no stored
        // location, the Beijing name and coordinates are shown and the failure label appears.
        mLocation = ((App) getActivity().getApplication()).getLocation();

        if (null == mLocation) {
            tvLogFailure.setVisibility(View.VISIBLE);
            setAMapLocation("北京市", 116.397573, 39.908743);
        } else {
            setAMapLocation(mLocation.getCity(), mLocation.getLongitude(), mLocation.getLatitude());
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            tvLogFailure.setVisibility(View.GONE);
        }

        // 获取首页banner
        fetchAdverts();
        // 初始化附近车辆信息
        initAroundCarList();
        //展示热销货源信息
        showHotGoodsList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is started here and stopped in onStop, so the banner only scrolls while the
        // fragment is visible.
        mNewBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNewBanner.stopAutoPlay();
    }

    //初始化toolbar
    private void initToolbar() {
        // The left text is a placeholder until onResume or a location event puts in the city.
        // Tapping it opens a region picker whose result comes back through the
        // "HOME_PAGE_REGION_PICKED" tag that onCityPicked receives.
        toolbar.getTvLeft().setText("定位中...");
        toolbar.getTvCenter().setText("找车");
        toolbar.getTvLeft().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_24dp, 0);
        toolbar.getTvLeft().setOnClickListener(v -> RegionPickerDialogFragment.newInstance("HOME_PAGE_REGION_PICKED").show(getChildFragmentManager()));
        toolbar.getTvRight().setText("筛选");
        // The right button opens the message centre for logged-in users, judged by a non-empty
        // user id. Anyone else is sent to login. showUnReadMsgCount attaches its badge to this
        // same view.
        toolbar.getTvRight().setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
            if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                login();
            } else {
                startActivity(intent);
            }
        });
    }

    private void initBanner() {
        // The banner view is resized with ratio arguments 2.5 and 1 before images arrive. Each
        // image is then loaded through Glide and stretched with FIT_XY to fill that box.
        ViewUtil.resizeByRatio(mNewBanner, 2.5f, 1);
        mNewBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(path).into(imageView);
            }
        });
    }

    /**
     * Only builds the views and the search client; no network request starts here. The district
     * search, the refresh listener and the retry views all depend on these objects existing first.
     */
    private void initData() {
        // 加载iconRv
        initGvIconRv();

        // 加载热售商品列表
        initHotGoodsList();

        // 初始化stateLayout
        initStateLayout();

        // 初始化SmartRefresh
        initSmartRefresh();

        // 初始化最近找车 RecyclerView
        initRecyclerView();

        //初始化高德地图行政区搜索
        initMaplistening();

    }

    private void initMaplistening() {
        try {
            //地址搜索
            search = new DistrictSearch(getActivity());
            search.setOnDistrictSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // A single query object is created here and reused. cityNameReverseQuery changes its
        // keywords before each asynchronous search.
        query = new DistrictSearchQuery();
    }


    /**
     * Shared between initRecyclerView, which attaches it, and initAroundCarList, which fills it.
     */
    SourceListAdapter mSourceListAdapter = new SourceListAdapter(this, new ArrayList());
    /**
     * One request body reused by judgeWhichPageJumpTo. Each call overwrites its user id, page,
     * size and state before sending it.
     */
    FinancialCreditListBody body = new FinancialCreditListBody();

    /**
     * Asks for page 1 with size 10 of trucks around mCity, passing it twice, along with the
     * current latitude and longitude. The location values are whatever the latest district search
     * or stored location set.
     */
    public void initAroundCarList() {
        String uid = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource()
                .getAroundTruckList(1, 10, uid, mCity, mCity, "", "", "", latitude, longitude, "", "", "", 0))
                .subscribe(new SimpleNextObserver<List<AroundTruckListResult.Truck>>() {
                    @Override
                    public void onNext(List<AroundTruckListResult.Truck> data) {
                        finishRefresh();
                        List<AroundTruckListResult.Truck> list = new ArrayList<>();
                        // An empty or null result is handed to the adapter unchanged so its empty
                        // view shows. The state layout is not switched to content on this branch.
                        if (data == null||data.size() == 0) {
                            mSourceListAdapter.setNewData(data);
                            mSourceListAdapter.notifyDataSetChanged();
                        }else {
                            // The chain keeps at most the first five trucks. For example, 7
                            // results become items 0 to 4, 3 results stay as items 0 to 2, and 1
                            // result stays as item 0.
                            if (data.size() == 4) {
                                list.add(data.get(0));
                                list.add(data.get(1));
                                list.add(data.get(2));
                                list.add(data.get(3));
                            } else if (data.size() == 3) {
                                list.add(data.get(0));
                                list.add(data.get(1));
                                list.add(data.get(2));
                            } else if (data.size() == 2) {
                                list.add(data.get(0));
                                list.add(data.get(1));
                            } else if (data.size() == 1) {
                                list.add(data.get(0));
                            } else if (data.size() >= 5) {
                                list.add(data.get(0));
                                list.add(data.get(1));
                                list.add(data.get(2));
                                list.add(data.get(3));
                                list.add(data.get(4));
                            }
                            stateLayout.toContent();
                            mSourceListAdapter.setNewData(list);
                            mSourceListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        // A failed truck request switches the whole state layout to its error
                        // view. Tapping that view triggers a full refresh.
                        stateLayout.toError();
                    }
                });
    }

    private void initRecyclerView() {
        // Vertical scrolling is turned off and nested scrolling disabled below. The list therefore
        // grows to its full height and scrolls with the outer refresh layout instead of on its
        // own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // On each simple item click, handleItemClickByDeviceType installs an adapter item-click
        // listener. That listener behaves the same as the one set a few lines below.
        rvFragmentHomeNewRecycleview.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClickByDeviceType(adapter);

            }
        });
        rvFragmentHomeNewRecycleview.setNestedScrollingEnabled(false);
        rvFragmentHomeNewRecycleview.setLayoutManager(linearLayoutManager);
        rvFragmentHomeNewRecycleview.setAdapter(mSourceListAdapter);

        // The empty view is inflated with the fragment root only for layout parameters; it is not
        // attached to that root. The adapter shows it when its data is empty.
        mSourceListAdapter
                .setEmptyView(
                        LayoutInflater.from(getActivity()).inflate(R.layout.capa_empty_layout, (ViewGroup) mRootView, false));
        mSourceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped truck is read from the adapter's current data. A null entry is
                // ignored, a guest gets a login prompt, and a logged-in user is routed to the
                // driver page for the truck's cyzId.
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (truck == null) {
                    return;
                }
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog, int i) {
                            // Login only starts when the dialog callback passes 1.
                            if (i == 1) {
                                login();
                            }
                        }
                    }).show();

                } else {
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }
        });
    }

    private void initStateLayout() {
        // Both retry views show the content again and start an automatic refresh. That refresh
        // reaches onRefresh and repeats the three loads.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                srlFragmentHomeNewList.autoRefresh();
            }
        });
        stateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVisible();
            }
        });
    }

    private void initSmartRefresh() {
        srlFragmentHomeNewList.setOnRefreshListener(this);
        // Load-more is disabled, so the layout only offers pull-to-refresh. onRefresh reloads the
        // banner, the trucks and the hot goods, and each of them calls finishRefresh when its
        // result arrives.
        srlFragmentHomeNewList.setEnableLoadMore(false);
        srlFragmentHomeNewList.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    }

    private void initHotGoodsList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvHomeFragmentHotGoodsList.setLayoutManager(gridLayoutManager);
        rvHomeFragmentHotGoodsList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tapped hot goods item is cast to its payload bean, and its numeric id is
                // passed as a string to open the product detail dialog.
                HomeHotGoodsPayload.DataBean data = (HomeHotGoodsPayload.DataBean) adapter.getData().get(position);
                nav2ProductDetailPage(String.valueOf(data.getId()));
            }
        });
        rvHomeFragmentHotGoodsList.setAdapter(mHotAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page re-reads the stored location and re-runs
        // the district search. That search then triggers another full reload.
        AMapLocation location = ((App) getActivity().getApplication()).getLocation();
        //当请求回来的时候在进行判断
        if (null == location) {
            mCity = "北京市";
            tvLogFailure.setVisibility(View.VISIBLE);
            cityNameReverseQuery(mCity);
        } else {
            String city = location.getCity();
            // An empty city name falls back to the province. If that is also empty, the toolbar
            // shows Beijing and the failure label while mCity keeps the empty value.
            if ("".equals(city)) {
                city = location.getProvince();
            }
            mCity = city;
            if (TextUtils.isEmpty(mCity)) {
                toolbar.getTvLeft().setText("北京市");
                tvLogFailure.setVisibility(View.VISIBLE);
            } else {
                toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
                tvLogFailure.setVisibility(View.GONE);
            }
            cityNameReverseQuery(mCity);
        }
        showUnReadMsgCount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Sets a listener on the adapter passed in each time it is called, replacing any earlier one.
     * The listener shows the login prompt for guests or opens the driver page for the tapped
     * truck.
     */
    private void handleItemClickByDeviceType(BaseQuickAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (truck == null) {
                    return;
                }
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog, int i) {
                            if (i == 1) {
                                login();
                            }
                        }
                    }).show();

                } else {
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }

        });
    }

    /**
     * Public entry used by the empty view. It shows content and starts the same automatic refresh
     * as the error view.
     */
    public void onVisible() {
        stateLayout.toContent();
        srlFragmentHomeNewList.autoRefresh();
    }


    public void nav2ProductDetailPage(String id) {
        // Shown with getFragmentManager rather than the child manager, under the dialog's own TAG.
        ProductWrapperDialogFragment.newInstance(id).show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
    }

    private void showHotGoodsList() {
        bind(getDataLayer().getFreightDataSource()
                .getFirstPageHotGoodsList())
                .subscribe(new SimpleNextObserver<HomeHotGoodsPayload>() {
                    @Override
                    public void onNext(HomeHotGoodsPayload homeHotGoodsPayload) {
                        finishRefresh();
                        // The adapter is filled with the payload's data list without a null check
                        // on the payload itself. A successful load also switches the state layout
                        // to content, which can hide an error left by the truck request.
                        mHotAdapter.setNewData(homeHotGoodsPayload.getData());
                        mHotAdapter.notifyDataSetChanged();
                        stateLayout.toContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        stateLayout.toError();
                    }
                });
    }

    private void fetchAdverts() {
        // Requests the advert list with the arguments 5 and 2. Each outcome ends the refresh
        // indicator.
        bind(getDataLayer().getFreightDataSource()
                .getMallAdvertList(5, 2))
                .subscribe(new SimpleNextObserver<HomeFragmentAdvertPayload>() {

                    @Override
                    public void onNext(HomeFragmentAdvertPayload homeFragmentAdvertPayload) {
                        finishRefresh();
                        int code = homeFragmentAdvertPayload.getCode();
                        // Only a payload code of 200 shows the banner. Any other code, or a
                        // request error, hides it.
                        if (200 == code) {
                            mNewBanner.setVisibility(View.VISIBLE);
                            final List<HomeFragmentAdvertPayload.DataBean> data = homeFragmentAdvertPayload.getData();
                            List<String> list = new ArrayList<>();
                            // Image URLs are collected in the same order as the adverts. That way
                            // a banner click position indexes straight back into data to find its
                            // link.
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getImgUrl());
                            }
                            mNewBanner.setImages(list);
                            mNewBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    String httpUrl = data.get(position).getHttpUrl();
                                    // Adverts with an empty link do nothing when clicked. The rest
                                    // open in a web view dialog titled with the detail label.
                                    if (!TextUtils.isEmpty(httpUrl)) {
                                        WebViewDialogFragment.newInstance(httpUrl, "详情").show(getFragmentManager(), null);
                                    }
                                }
                            });
                            mNewBanner.start();

                        } else {
                            mNewBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        mNewBanner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The refresh layout reference is checked first, so a result that arrives while it is null
     * returns quietly instead of throwing.
     */
    private void finishRefresh() {
        if (null == srlFragmentHomeNewList) {
            return;
        }
        srlFragmentHomeNewList.finishRefresh(true);
    }

    /**
     * Fetches the first credit page (size 10, state 1) for the current user. A dataType of 1 opens
     * the credit list activity; any other value starts an intent for FragmentFinancialCredit.
     */
    public void judgeWhichPageJumpTo() {
        body.userId = ConfigUser.getInstance().getUserId();
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;
        bind(getDataLayer().getFreightDataSource()
                .getFinancialCreditList(body))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload financialCreditListPayload) {
                        if (1 == financialCreditListPayload.dataType) {
                            Intent intent = new Intent(getContext(), ActivityFinancialCreditList.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), FragmentFinancialCredit.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 获取商票入口显示状态
     * */
    private void commercialVoucherDialog() {
        // Calls getLoanEntry on the result, and nothing else on this page uses it.
        bind(getDataLayer().getFreightDataSource()
                .getCPCNorInsuranceIsShow())
                .subscribe(new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult result) {
                        result.getLoanEntry();
                    }
                });
    }

    /**
     * Pull-to-refresh reloads the same three sections as the district search callback. It uses the
     * coordinates already stored and does not run a new district search.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fetchAdverts();
        initAroundCarList();
        showHotGoodsList();
    }


    //地址返回后的操作
    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        // The search keyword is the district name when the picked region has one and the city name
        // otherwise. mCity below always takes the city name, which keeps the nearby-truck query at
        // city level.
        if (!regionResult.hasDistrict()) {
            cityNameReverseQuery(regionResult.getCityName());
        } else {
            cityNameReverseQuery(regionResult.getDistrictName());
        }

        mCity = regionResult.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            toolbar.getTvLeft().setText("北京市");
        } else {
            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
        }

        // The picked region is forwarded under a new tag so other listeners learn about the
        // change. It is not re-emitted under the picker's own tag.
        Apollo.emit("home_page_region_picked_changed", regionResult, true);
    }

    @Receive("GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation location) {
        // A non-null location hides the failure label. The stored location is still null only
        // before any fix, and in that case the same event is emitted again.
        if (location != null) {
            tvLogFailure.setVisibility(View.GONE);
            //判断地址信息是否存在
            if (null == mLocation) {
                Apollo.emit("GAODE_CURRENT_LOCATION_CHANGED", location);
            }

            mLocation = location;
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }// 显示系统小蓝点
            // Any earlier marker is removed and cleared so it is never removed twice.
            if (null != localMarker) {
                localMarker.remove();
                localMarker = null;
            }
            String city = location.getCity(); ///地址

            // The fallback runs in two steps. An empty city becomes the province, and an empty
            // province becomes Beijing; for example, city "" with province "" gives mCity "北京市".
            if ("".equals(city)) {
                city = location.getProvince();
            }
            mCity = "".equals(city) ? "北京市" : city;
            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
            cityNameReverseQuery(mCity);
        } else {
            // A null location clears the stored one and resets mCity to Beijing, but it does not
            // update the toolbar or start a district search.
            mLocation = location;
            mCity = "北京市";
            tvLogFailure.setVisibility(View.VISIBLE);
        }
    }

    @Receive("around_truck_start_address_changed")
    public void onAroundTruckStartAddressChanged(RegionPickerDialogFragment.RegionResult regionResult) {
        if (!regionResult.hasDistrict()) {
            cityNameReverseQuery(regionResult.getCityName());
        } else {
            cityNameReverseQuery(regionResult.getDistrictName());
        }

        mCity = regionResult.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            mCity = "北京市";
        }
        toolbar.getTvLeft().setText(mCity);
    }

    /**
     * 根据当前地址设置标题栏城市并查询城市信息
     *
     * @param cityName 当前地址
     * @param longitud 当前经度
     * @param latitude 当前纬度
     */
    private void setAMapLocation(String cityName, double longitud, double latitude) {
        // The simplified name is only for display, with Beijing when it comes out empty. The
        // district search still receives the full cityName. The coordinate parameters are not read
        // here, because the search result supplies them.
        String city = ProvincesToStreamlineUtil.getSimplificationCity(cityName);

        if (TextUtils.isEmpty(city)) {
            city = "北京市";
        }
        toolbar.getTvLeft().setText(city);
        cityNameReverseQuery(cityName);
    }

    /**
     * 根据城市名称逆向查询城市信息
     */
    private void cityNameReverseQuery(String cityName) {
        // The search runs asynchronously and boundaries are requested. Its only effect on this
        // page comes through onDistrictSearched.
        if (search == null) return;
        query.setKeywords(cityName);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.searchDistrictAnsy();
    }

    /**
     * Defaults to Beijing. It is passed as both city arguments of the nearby-truck request, so
     * every path that changes the city must update it before the reload that the district search
     * triggers.
     */
    String mCity = "北京市"; ///当前页面需要根据选择城市更改附近的车数据

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Shows a failure toast whenever a forward geocode result arrives, whatever the result
        // code.
        ToastUtil.show(getActivity(), "无法获取地址信息");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                // Only successful results with a formatted address are used. A city that is empty,
                // or that contains "{", is replaced by the province. mCity and selectCity then
                // both take that value.
                if ("".equals(city) || city.contains("{")) {
                    city = result.getRegeocodeAddress().getProvince();
                }

                mCity = city;
                selectCity = mCity;
            }
        }
    }

    @Override
    public void onDistrictSearched(DistrictResult result) {
        // Only the first district's centre is used. With no districts, the previous latitude and
        // longitude stay in place, and the three sections reload anyway.
        if (result.getDistrict() != null && result.getDistrict().size() > 0) {
            longitude = result.getDistrict().get(0).getCenter().getLongitude();
            latitude = result.getDistrict().get(0).getCenter().getLatitude();
        }
        fetchAdverts();
        initAroundCarList();
        showHotGoodsList();
    }

    private CommAdapter<IndexIcon.IconBean> commAdapter;

    private List<IndexIcon.IconBean> tBeanList;
    private BaseQuickAdapter mGvIconAdapter;

    private void initGvIconRv() {
        mGvIconAdapter = new BaseQuickAdapter<IndexIcon.IconBean, BaseViewHolder>(R.layout.item_index_icon, createMenuData()) {
            @Override
            protected void convert(BaseViewHolder holder, IndexIcon.IconBean iconBean) {
                // Each menu cell gets 13sp text, 5-pixel padding and a 30dp square icon. It uses
                // the remote image when one is set and falls back to the bundled resource id.
                if (iconBean == null) return;
                TextView iconName = holder.getView(R.id.tvIcon);
                ImageView imgIocn = holder.getView(R.id.imgIocn);
                iconName.setTextSize(13);
                iconName.setText(iconBean.getIconName());

                android.view.ViewGroup.LayoutParams layoutParams = imgIocn.getLayoutParams();
                imgIocn.setPadding(5, 5, 5, 5);

                if (layoutParams != null) {
                    layoutParams.width = SizeUtils.dp2px(30);
                    layoutParams.height = SizeUtils.dp2px(30);
                    imgIocn.setLayoutParams(layoutParams);
                }

                if (!StringUtil.isEmpty(iconBean.getIconImg())) {
                    ConfigImageLoader.getInstance().loadImg(holder.getView(R.id.imgIocn), iconBean.getIconImg(), holder.getAdapterPosition());
                } else {
                    holder.setImageResource(R.id.imgIocn, iconBean.getIconResId());
                }
                // hotFlag's visibility is toggled on whether this is adapter position 1, which is
                // the second icon in createMenuData.
                holder.setGone(R.id.hotFlag, holder.getAdapterPosition() == 1);
            }
        };

        // 关闭loadMore
        mGvIconAdapter.setEnableLoadMore(false);

        mGvIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The case numbers are positions in createMenuData. Reordering that list changes
                // what each icon opens, so the two must be edited together.
                switch (position) {
                    case 0:
                        // Cases 0 and 1 need a logged-in user. For a guest, case 0 shows a toast
                        // and calls login, while case 1 shows the toast and opens LoginActivity
                        // directly.
                        if (ConfigUser.getInstance().isLogin()) {
                            SRouter.nav(new ShipOrderMainRoute());
                        } else {
                            ToastUtils.show("请先登录");
                            login();
                        }
                        break;
                    case 1:
                        //一键找货
                        if (ConfigUser.getInstance().isLogin()) {
                            startActivity(new Intent(getActivity(), InvoiceManagementActivity.class));
                            startActivity(new Intent(getActivity(), SourceListActivity.class));
                        } else {
                            ToastUtils.show("请先登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 2:
                        ARouter.getInstance().build("/mall/truk/truk_list_path").navigation();
                        break;
                    case 3:
                        SingleWebViewActivity.startAction(getActivity(), "http://m.warehouse.example", "一键找仓");
                        break;
                    case 4:
                        // Case 4 starts the other app through its launch intent when that package
                        // is installed. Otherwise it opens a web page for that same package name
                        // in a browser.
                        if (getActivity() == null) return;

                        PackageManager packageManager = getActivity().getPackageManager();
                        Intent appIntent = packageManager.getLaunchIntentForPackage("cn.torroria.cityfreight");
                        if (appIntent != null) {
                            //说明app已经装了，直接启动
                            startActivity(appIntent);
                        } else {
                            //说明没装app， 用浏览器跳转到应用宝
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            String url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + "cn.torroria.cityfreight";
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Five columns match the five entries built in createMenuData, so all icons sit on one
        // row.
        gvIcon.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        gvIcon.setAdapter(mGvIconAdapter);
    }

    private List<IndexIcon.IconBean> createMenuData() {
        // Each entry pairs a label with a bundled icon resource. The order fixes the positions
        // that the item-click switch handles.
        List<IndexIcon.IconBean> iconBeanList = new ArrayList<>();
        iconBeanList.add(new IndexIcon.IconBean("货运订单", R.mipmap.ic_home_menu_order));
        iconBeanList.add(new IndexIcon.IconBean("一键找货", R.mipmap.ic_home_menu_source));
        iconBeanList.add(new IndexIcon.IconBean("二手货车", R.mipmap.ic_home_menu_second_truck));
        iconBeanList.add(new IndexIcon.IconBean("一键找仓", R.mipmap.ic_home_menu_find_cang));
        iconBeanList.add(new IndexIcon.IconBean("同城配送", R.mipmap.ic_home_menu_city_service));
        return iconBeanList;
    }

    private void showUnReadMsgCount() {
        // The count comes from the cached user module. A count of 0 hides the existing badge
        // without animation and does nothing when there is no badge yet.
        int count = ConfigModuleCommon.getSUser().getUnReadMessageCount();
        if (count == 0) {
            if (badgeMessageCount != null) {
                badgeMessageCount.hide(false);
            }
        } else {
            if (badgeMessageCount == null) {
                badgeMessageCount = new QBadgeView(getActivity());
                badgeMessageCount.bindTarget(toolbar.getTvRight())
                        .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
                        .setBadgeTextSize(8, true)
                        .setShowShadow(false)
                        .setGravityOffset(0, 18, false)
                        .setBadgeGravity(Gravity.TOP | Gravity.END);
            }
            // Counts above 99 show a capped label. For example, 150 shows "99+" and 7 shows 7.
            if (count > 99) {
                badgeMessageCount.setBadgeText("99+");
            } else {
                badgeMessageCount.setBadgeNumber(count);
            }
        }
    }

    /**
     * Callback set through setOnMallClickListener.
     */
    public interface OnMallClickListener {
        void onMallClickListener();
    }
}
