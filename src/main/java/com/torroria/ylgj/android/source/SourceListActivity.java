/*
 * Shows a paged, sortable list of freight sources, filtered by start and arrival region. Region
 * picks arrive as Apollo events. They update the province, city and district fields and the
 * labels, and each change calls fetchGoodsSourceList. That method disposes any request still
 * running, queries the data layer on an IO thread, and replaces or appends adapter rows on the
 * main thread. The sort radio buttons set mSortBy and mOrder, and tapping the time or price button
 * that is already selected flips the order. District searches turn a picked district into center
 * coordinates, which are kept in body together with the region names.
 */
package com.torroria.ylgj.android.source;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.hcdh.app.AppSourceDetailRoute;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SourceListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {

    /**
     * Page size passed as the rows argument of every list request.
     */
    public static final int LIST_ROWS = 15;
    /**
     * The SORT_ values are sent as the sortBy argument of the list request; the ORDER_ values are
     * sent as its order argument and also used as radio button tags.
     */
    public static final String SORT_PUBLISH_TIME = "发布时间";
    public static final String SORT_PRICE = "价格";
    public static final String SORT_CLOSEST_TO_ME = "离我最近";
    public static final String ORDER_ASC = "asc";
    public static final String ORDER_DESC = "desc";
    public static final String SORT_ROUND_WAY_SOURCE = "往返货源";
    public static final String TAG_FILTER = "tag_filter";
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.srl_source_list)
    SmartRefreshLayout mSrlSourceList;
    @BindView(R.id.rv_source_list)
    RecyclerView mRvSourceList;
    @BindView(R.id.rb_publish_time_sort)
    RadioButton mRbPublishTimeSort;
    @BindView(R.id.rb_sort_by_price)
    RadioButton mRbSortByPrice;
    @BindView(R.id.rb_sort_by_distance)
    RadioButton mRbSortByDistance;
    @BindView(R.id.iv_clear_start_address)
    ImageView mIvClearStartAddress;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.iv_change_start_arrive)
    ImageView mIvChangeStartArrive;
    @BindView(R.id.tv_arrive)
    TextView mTvArrive;
    @BindView(R.id.iv_clear_end_address)
    ImageView mIvClearEndAddress;
    RadioButton mRbCurrentSort;
    //始发地址
    String mStartCity = "北京";
    String mArriveCity = "";
    String mStartDistrict = "";
    String mArriveDistrict = "";
    String mCarType = "";//车辆要求（车型）
    String mCarLength = "";//车长
    String mCarLabel = "";//车辆标识
    String mCarPrice = "";//车价格
    String mCarrierId = "";
    String mSortBy = SORT_PUBLISH_TIME;//发布时间: 默认发布时间
    String mOrder = ORDER_DESC;//asc：升序；desc：降序
    /**
     * Region objects from the pickers; onIvChangeStartArriveClick swaps them together with the
     * name fields.
     */
    RegionPickerDialogFragment.RegionResult mStartRegion;
    RegionPickerDialogFragment.RegionResult mEndRegion;
    SourceAdapter3Edition mSourceListAdapter = new SourceAdapter3Edition(new ArrayList<>());
    int mPage = 1;
    /**
     * Sent to the request as FILTER_USE (1) when true, FILTER_NOT_USE (0) otherwise.
     */
    boolean mUseFilter = true;
    boolean mIsLoading = false;
    boolean mIsSetStartCity = false;
    public static final int FILTER_USE = 1;
    public static final int FILTER_NOT_USE = 0;
    private String mStartProvince;
    private String mArriveProvince;
    private int imposeRestrictionsOn = 1;
    /**
     * Subscription of the newest list request, kept so a new fetch can dispose it first.
     */
    private Disposable mCurrentDisposable = null;
    /**
     * Gathers start and end names and coordinates from the pickers, the clear buttons and district
     * search results.
     */
    SaveDriverMessageBody body= new SaveDriverMessageBody();
    private double currentLng;
    private double currentLat;

    private void initToolbar() {
        // Makes the status bar immersive and pads the top bar so it is not drawn under it.
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, topBar);
        topBar.setTitle("货源信息");
        topBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_source_list);
        init();
    }
    private DistrictSearch search;
    private DistrictSearchQuery query;
    /**
     * If the DistrictSearch constructor throws, search stays null and cityNameReverseQuery returns
     * without searching.
     */
    private void initMaplistening() {
        try {
            search = new DistrictSearch(this);
            search.setOnDistrictSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        query = new DistrictSearchQuery();
    }

    private void init() {

        initToolbar();
        initSwipeRefresh();
        initRecyclerView();
        initSort();
        initStartAddress();
        initMaplistening();
        // With no picked region, body takes the current start names and an unrestricted end. lat
        // and lng are still 0.0 here unless a district search has already returned.
        if (mStartRegion==null){
            body.setStartLatitude(lat+ "");
            body.setStartLongitude(lng+ "");
            body.setStartProvince(mStartProvince);
            body.setStartCity(mStartCity);
            body.setStartCounty(mStartDistrict);
            body.setEndLongitude("");
            body.setEndLatitude("");
            body.setEndProvince("不限");
            body.setEndCounty("不限");
            body.setEndCity("不限");
        }
        body.setCyzId(AppContext.get().getLoginUserId());
    }

    private void initSwipeRefresh() {
        mSrlSourceList.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which makes the first page request.
        mSrlSourceList.autoRefresh();
        mSrlSourceList.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        mRvSourceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come straight from the adapter data, so the position maps to a RowsBean
                // with no header offset.
                SourceListResult.DataBean.RowsBean source = (SourceListResult.DataBean.RowsBean)
                        adapter.getData().get(position);
                SRouter.nav(new AppSourceDetailRoute(source.getId(), source.getGetOrderState(), true));
            }
        });
        mRvSourceList.setLayoutManager(linearLayoutManager);
        mRvSourceList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(10), true, true));
        mRvSourceList.setAdapter(mSourceListAdapter);
        // Load-more is driven by SmartRefreshLayout's onLoadMore, so the adapter's own load-more
        // is turned off.
        mSourceListAdapter.setEnableLoadMore(false);
        // The decor view is passed only so layout params can be resolved; attachToRoot is false,
        // so the adapter owns the empty view.
        mSourceListAdapter.setEmptyView(LayoutInflater.from(this).inflate(cn.torroria.wallet.R.layout.capa_empty_layout, (ViewGroup) getWindow().getDecorView(), false));
    }

    private void initStartAddress() {
        mIvClearStartAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the start sends a refresh with empty start province, city and district,
                // so the start is not restricted.
                mStartCity = "";
                mStartDistrict = "";
                mStartProvince = "";
                mTvStart.setText(null);
                fetchGoodsSourceList(false);
                body.setStartLongitude("");
                body.setStartLatitude("");
                body.setStartCity("");
                body.setStartCounty("");
                body.setStartProvince("");
            }
        });
        //清空地址
        mIvClearEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the arrival for the list request, and resets body's end names to the same
                // "不限" defaults that init uses.
                mArriveCity = "";
                mArriveDistrict = "";
                mArriveProvince = "";
                mTvArrive.setText(null);
                fetchGoodsSourceList(false);
                body.setEndLongitude("");
                body.setEndLatitude("");
                body.setEndCity("不限");
                body.setEndCounty("不限");
                body.setEndProvince("不限");
            }
        });

        //监听地址变化
        mTvStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty start label hides its clear icon and emits "home_map_movement_display"
                // to other Apollo receivers.
                if (TextUtils.isEmpty(editable.toString())) {
                    mIvClearStartAddress.setVisibility(View.GONE);
                    Apollo.emit("home_map_movement_display");
                } else {
                    mIvClearStartAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        mTvArrive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mIvClearEndAddress.setVisibility(View.GONE);
                } else {
                    mIvClearEndAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        // With a known device location, the start defaults to its province and city;
        // updateStartAddress also fetches, disposing any earlier request.
        if (AppContext.get().getLocation() != null) {
            updateStartAddress(AppContext.get().getLocation().getProvince(), AppContext.get().getLocation().getCity(), "");
        }
    }

    private void initSort() {
        // Publish-time descending is the starting sort. Both toggling buttons get a tag so that
        // getToggleOrder always receives asc or desc.
        mRbCurrentSort = mRbPublishTimeSort;
        mRbPublishTimeSort.setChecked(true);
        mRbPublishTimeSort.setTag(ORDER_DESC);
        mRbSortByPrice.setTag(ORDER_DESC);
    }

    //设置始发地址
    private void updateStartAddress(String province, String city, String district) {
        // Null parts become "", so the request and the label never receive null.
        district = TextUtils.isEmpty(district) ? "" : district;
        city = TextUtils.isEmpty(city) ? "" : city;
                province = TextUtils.isEmpty(province) ? "" : province;
        mStartProvince = province;
        mStartCity = city;
        mStartDistrict = district;
        setStartTextView(province,city, district);
        fetchGoodsSourceList(false);
    }

    private void setStartTextView(String... address) {
        // The LinkedHashSet keeps order but drops empty and repeated parts. For example, ("P",
        // "P", "D") joins to "P-D" before the simplification call.
        Set<String> set = new LinkedHashSet<>();
        for (String s : address) {
            if (!TextUtils.isEmpty(s)) {
                set.add(s);
            }
        }
        mTvStart.setText(ProvincesToStreamlineUtil.getSimplificationCity(TextUtils.join("-", set).trim()));
    }

    private void setArriveTextView(String... address) {
        Set<String> set = new LinkedHashSet<>();
        for (String s : address) {
            if (!TextUtils.isEmpty(s)) {
                set.add(s);
            }
        }
        mTvArrive.setText(ProvincesToStreamlineUtil.getSimplificationCity(TextUtils.join("-", set).trim()));
    }

    //拉取网络数据
    private void fetchGoodsSourceList(boolean loadMore) {
        // For load-more the next page is mPage + 1, and mPage is only advanced in onNext. For
        // example, with mPage 2 a load-more asks for page 3, and a failure leaves mPage at 2, so a
        // retry asks for page 3 again.
        int pageIndex = 1;
        if (mCurrentDisposable != null && !mCurrentDisposable.isDisposed()) {
            mCurrentDisposable.dispose();
        }
        // Sort buttons stay disabled until the request terminates, so the sort cannot change
        // mid-request.
        unClickableAllSortButton();
        mIsLoading = true;
        currentLng = AppContext.get().getLon();
        currentLat = AppContext.get().getLat();
        if (loadMore) {
            pageIndex = mPage + 1;
        } else {
            mPage = 1;
            pageIndex = 1;
        }
        // Only onNext reattaches this listener. After an error the swap button stays inactive
        // until a later fetch succeeds.
        mIvChangeStartArrive.setOnClickListener(null);//防止数据没请求回来点击后数据还是以前的，所以加点限制
        getDataLayer().getFreightDataSource().getGoodsSourceList(
                pageIndex, LIST_ROWS, currentLng, currentLat, mUseFilter ? FILTER_USE : FILTER_NOT_USE, mStartCity, mStartDistrict, mArriveCity, mArriveDistrict,
                mSortBy, mOrder, mCarType, mCarLength, mCarPrice, mCarLabel, AppContext.get().getLoginUserId(),
                mStartProvince, mArriveProvince)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mCurrentDisposable = disposable;
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mIsLoading = false;
                        clickableAllSortButton();
                        mSrlSourceList.finishRefresh();
                        mSrlSourceList.finishLoadMore();
                    }
                })
                .subscribe(new SimpleNextObserver<SourceListResult>() {

                    @Override
                    public void onNext(SourceListResult response) {
                        hideLoadingDialog();
                        Log.e("-------------------",response.toString());
                        // Load-more appends and then advances mPage; a refresh replaces all rows,
                        // and mPage was already reset to 1.
                        if (loadMore) {
                            mSourceListAdapter.addData(response.getData().getRows());
                            mPage++;
                        } else {
                            mSourceListAdapter.setNewData(response.getData().getRows());
                        }
                        mIvChangeStartArrive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onIvChangeStartArriveClick();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    private void unClickableAllSortButton() {
        mRbPublishTimeSort.setClickable(false);
        mRbSortByPrice.setClickable(false);
        mRbSortByDistance.setClickable(false);
    }

    private void clickableAllSortButton() {
        mRbPublishTimeSort.setClickable(true);
        mRbSortByPrice.setClickable(true);
        mRbSortByDistance.setClickable(true);
    }

    @OnClick(R.id.iv_change_start_arrive)
    public void onIvChangeStartArriveClick() {
        // When both cities are empty nothing is swapped, and the button is left without a
        // listener.
        boolean effective = swapStartArriveAddress();
        if (!effective) {
            mIvChangeStartArrive.setOnClickListener(null);
            return;
        } else {
            // The region objects are swapped after the name fields, so mStartRegion matches the
            // new start. The fetch below disposes the one already started inside
            // swapStartArriveAddress.
            RegionPickerDialogFragment.RegionResult temp = mStartRegion;//交换始发地地址对象
            mStartRegion = mEndRegion;
            mEndRegion = temp;
        }
        fetchGoodsSourceList(false);
        if (mStartRegion != null) {
            // Other receivers get the new start region only when one was picked; a start set from
            // the device location has no region object.
            Apollo.emit("START_END_SWITCH", mStartRegion);
        }
    }

    private boolean swapStartArriveAddress() {
        // Proceeds when either city is set. One side may become empty, which then leaves that side
        // unrestricted.
        if (TextUtils.isEmpty(mStartCity) && TextUtils.isEmpty(mArriveCity)) {
            return false;
        }

        //交换地址
        String temp = mStartCity;
        mStartCity = mArriveCity;
        mArriveCity = temp;

        temp = mStartProvince;
        mStartProvince = mArriveProvince;
        mArriveProvince = temp;

        temp = mStartDistrict;
        mStartDistrict = mArriveDistrict;
        mArriveDistrict = temp;

        setStartTextView(mStartProvince, mStartCity, mStartDistrict);
        setArriveTextView(mArriveProvince,mArriveCity, mArriveDistrict);

        fetchGoodsSourceList(false);

        return true;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // no matching district: keep the previous coordinates
        if (districtResult == null || districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
            return;
        }
        lng = districtResult.getDistrict().get(0).getCenter().getLongitude();
        lat = districtResult.getDistrict().get(0).getCenter().getLatitude();
        if (type==1){
            body.setStartLongitude(lng+ "");
            body.setStartLatitude(lat+ "");
        }else {
            body.setEndLongitude(lng+ "");
            body.setEndLatitude(lat+ "");
        }
    }
    private double lng;
    private double lat;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fetchGoodsSourceList(false);
    }

    @OnClick(R.id.tv_start)
    public void onStartAddressClick() {
        RegionPickerDialogFragment.newInstance("goods_source_list_start_region_changed", false, true)
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_arrive)
    public void onArriveAddressClick() {
        RegionPickerDialogFragment.newInstance("goods_source_list_arrive_region_changed", false, true)
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.rb_publish_time_sort)
    public void onPublishTimeSortClick() {
        togglePublishTimeSortOrderStatus();
        switchSortButton(mRbPublishTimeSort);
        mSortBy = SORT_PUBLISH_TIME;
        fetchGoodsSourceList(false);
    }

    private void switchSortButton(RadioButton rb) {
        if (null == rb) {
            return;
        }
        // Reselecting the current button keeps its order, which the toggle methods already
        // flipped.
        if (rb == mRbCurrentSort) {
            return;
        }
        // Any sort switch resets both arrows to down and mOrder to desc, so a new sort always
        // starts descending.
        resetSort();
        mRbCurrentSort.setChecked(false);
        rb.setChecked(true);
        mRbCurrentSort = rb;
    }

    private void resetSort() {
        resetAllSortOrderArrowToDown();
        resetAllSortOrderToDesc();
    }

    private void resetAllSortOrderToDesc() {
        mOrder = ORDER_DESC;
    }

    private void resetAllSortOrderArrowToDown() {
        setSortArrowDrawable(mRbSortByPrice, ORDER_DESC);
        setSortArrowDrawable(mRbPublishTimeSort, ORDER_DESC);
    }

    private void setSortArrowDrawable(RadioButton rb, String order) {
        if (null == rb) {
            return;
        }
        // The tag records the arrow direction shown, so a drawable is only replaced when the
        // direction changes.
        if (order.equals(rb.getTag())) {
            return;
        }
        boolean desc = ORDER_DESC.equals(order);
        Resources resources = AppContext.get().getResources();
        rb.setCompoundDrawablesWithIntrinsicBounds(null, null, desc ? resources.getDrawable(R.drawable.ic_arrow_down_selector) : resources.getDrawable(R.drawable.ic_arrow_up_selector), null);
        rb.setTag(order);
    }

    private void toggleSortOrder() {
        // Flips the order sent to the server. For example, desc becomes asc, and then asc becomes
        // desc on the next tap.
        if (ORDER_DESC.equals(mOrder)) {
            mOrder = ORDER_ASC;
        } else {
            mOrder = ORDER_DESC;
        }
    }

    @OnClick(R.id.rb_sort_by_price)
    public void onPriceSortClick() {
        togglePriceOrderSortButtonStatus();
        switchSortButton(mRbSortByPrice);
        mSortBy = SORT_PRICE;
        fetchGoodsSourceList(false);
    }

    private void togglePublishTimeSortOrderStatus() {
        // Only a second tap on the already-selected time button flips order and arrow; a first tap
        // switches sort via switchSortButton instead.
        if (mRbCurrentSort != mRbPublishTimeSort) {
            return;
        }
        toggleSortOrder();
        // The arrow is driven from the button's own tag, not from mOrder. Both are flipped here so
        // they stay in step.
        setSortArrowDrawable(mRbPublishTimeSort, getToggleOrder((String) mRbPublishTimeSort.getTag()));
    }

    private void togglePriceOrderSortButtonStatus() {
        // Same rule as the time button: only a tap on the already-selected price button flips its
        // order.
        if (mRbCurrentSort != mRbSortByPrice) {
            return;
        }
        toggleSortOrder();
        setSortArrowDrawable(mRbSortByPrice, getToggleOrder((String) mRbSortByPrice.getTag()));
    }

    @OnClick(R.id.rb_sort_by_distance)
    public void onDistanceSortClick() {
        // Distance sort has no arrow or toggle; switching to it leaves mOrder reset to desc.
        switchSortButton(mRbSortByDistance);
        mSortBy = SORT_CLOSEST_TO_ME;
        fetchGoodsSourceList(false);
    }

    private boolean isOrderValid(String order) {
        return ORDER_DESC.equals(order) || ORDER_ASC.equals(order);
    }

    private String getToggleOrder(String order) {
        if (ORDER_DESC.equals(order)) {
            return ORDER_ASC;
        }
        if (ORDER_ASC.equals(order)) {
            return ORDER_DESC;
        }
        // Only asc and desc are legal; any other tag, including null, throws.
        throw new IllegalArgumentException("the order is Illegal");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fetchGoodsSourceList(true);
    }

    @Receive("city_picked_source_list")
    @Sticky()
    public void onHomeCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        onStartAddressChanged(regionResult);
    }

    @Receive("home_page_current_location_btn_click")
    @Sticky()
    public void onHomeCurrentBtnClick() {
        if (AppContext.get().getLocation() != null) {
            updateStartAddress(AppContext.get().getLocation().getProvince(), AppContext.get().getLocation().getCity(), "");
        }
    }

    //修改始发地址
    @Receive("goods_source_list_start_region_changed")
    public void onStartAddressChanged(RegionPickerDialogFragment.RegionResult regionResult) {
        // The list fetch happens inside updateStartAddress. The coordinates are filled in later by
        // onDistrictSearched for type 1.
        mStartRegion = regionResult;
        mIsSetStartCity = true;
        updateStartAddress(regionResult.getProvinceName(), regionResult.getCityName(), regionResult.getDistrictName());
        cityNameReverseQuery(regionResult.getDistrictName(),1);
        body.setStartCity(regionResult.getCityName());
        body.setStartCounty(regionResult.getDistrictName());
        body.setStartProvince(regionResult.getProvinceName());

    }
    private void cityNameReverseQuery(String city,int type) {
        // search is null when its construction failed in initMaplistening; no coordinates are then
        // resolved.
        if (search == null) return;
        query.setKeywords(city);
        query.setShowBoundary(true);// 设置是否返回边界值List<LatLonPoint>
        search.setQuery(query);
        // The search is asynchronous; its result arrives in onDistrictSearched, which uses type to
        // choose start or end.
        search.searchDistrictAnsy();
        this.type = type;
    }
    private int type;
    //修改终点地址
    @Receive("goods_source_list_arrive_region_changed")
    public void onEndAddressChanged(RegionPickerDialogFragment.RegionResult regionResult) {
        // Mirrors onStartAddressChanged for the arrival side, with district search type 2 so the
        // result fills body's end coordinates.
        mEndRegion = regionResult;
        updateArriveAddress(regionResult.getProvinceName(),regionResult.getCityName(), regionResult.getDistrictName());
        cityNameReverseQuery(regionResult.getDistrictName(),2);

        body.setEndCity(regionResult.getCityName());
        body.setEndCounty(regionResult.getDistrictName());
        body.setEndProvince(regionResult.getProvinceName());
    }

    private void updateArriveAddress(String province, String city, String district) {
        // Null parts become "", as in updateStartAddress, before the arrival fields, label and
        // list refresh.
        district = TextUtils.isEmpty(district) ? "" : district;
        city = TextUtils.isEmpty(city) ? "" : city;
                province = TextUtils.isEmpty(province) ? "" : province;
        mArriveProvince = province;
        mArriveCity = city;
        mArriveDistrict = district;
        setArriveTextView(province,city, district);
        fetchGoodsSourceList(false);
    }

}
