/*
 * Shows a paged list of drivers from the freight data source, filtered by a start city, a
 * coordinate, a car type and a car length. At start the city and coordinate come from the saved
 * local address, or from the app's current location when no city is saved; later the city comes
 * from the region picker. Car type comes from the search box or the filter screen, and car length
 * only from the filter screen. Loads start in getDriveListInfo, which makes sure a soft token is
 * cached before getListData builds the request from these shared fields and pageNumber. Refresh,
 * search, a city pick and a filter result reset pageNumber to 1, load-more raises it, and failed
 * loads step it back.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.aliyun.fbz.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;

import java.util.ArrayList;

public class FindCarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.torroria.android.ylgj.R.id.tv_start_position)
    TextView tvStartPosition;
    @BindView(com.torroria.android.ylgj.R.id.tv_select_place)
    TextView tvSelectPlace;
    @BindView(com.torroria.android.ylgj.R.id.rc_find_car_list)
    RecyclerView rcFindCarList;
    @BindView(com.torroria.common.R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(cn.torroria.wallet.R.id.swipe_refresh_layout)
    SmartRefreshLayout srlFragmentHomeNewList;
    /**
     * Page sent with each request: 1 replaces the list, higher pages are appended to it.
     */
    private int pageNumber = 1;
    /**
     * Rows per page, sent as a string.
     */
    private int pageSize = 10;
    /**
     * City sent as the start address; when it is empty, getListData sends a fixed city instead.
     */
    String mCity;
    /**
     * Starts empty; page 1 results replace its data through setNewData and later pages are
     * appended through addData.
     */
    SourceListAdapter<DriverResult.DataBean.RowsBean> adapter = new SourceListAdapter<DriverResult.DataBean.RowsBean>(this, new ArrayList());
    /**
     * Coordinates sent with each request; an exact 0 is swapped for a fixed default in
     * getListData, so 0 also means no position is known.
     */
    double latitude, longitude;
    @BindView(com.torroria.android.ylgj.R.id.inputtype)
    EditText inputtype;
    @BindView(com.torroria.android.ylgj.R.id.search)
    ImageView search;
    /**
     * Written both by the search box on each text change and by the filter screen result, so
     * whichever changed last is sent.
     */
    String carType;
    /**
     * Set only from the filter screen result; null or empty leaves it out of the request.
     */
    String carLength;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_find_car_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates FindCarActivity_ViewBinding for this activity, which fills the @BindView fields
        // and sends clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    @OnClick({R.id.iv_back, com.torroria.android.ylgj.R.id.tv_start_position, com.torroria.android.ylgj.R.id.tv_select_place, com.torroria.android.ylgj.R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回按钮
                finish();
                break;
            case com.torroria.android.ylgj.R.id.tv_start_position:
                //定位按钮
                RegionPickerDialogFragment.newInstance("HOME_PAGE_REGION_PICKED").show(getSupportFragmentManager());
                break;
            case com.torroria.android.ylgj.R.id.tv_select_place:
                //筛选按钮
                startActivityForResult(new Intent(this, FilterCarActivity.class), 3);
                break;
            case com.torroria.android.ylgj.R.id.search:
                // Search restarts at page 1, so the typed car type replaces the list instead of
                // adding to it.
                pageNumber = 1;
                getDriveListInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives the region picker's result under the same key passed to newInstance when the picker
     * was opened.
     */
    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult mRegionResult) {
        mCity = mRegionResult.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            // An empty city shows a blank label and leaves mCity empty, so the next request uses
            // the fallback city.
            tvStartPosition.setText(" ");
        } else {
            // Only the label shows the shortened name; mCity keeps the full name that is sent to
            // the server.
            tvStartPosition.setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
        }
        pageNumber = 1;
        getDriveListInfo();
    }

    //初始化view
    private void initView() {
        // A saved city takes priority. Without one, the app location is read, and if that is also
        // null the city stays empty and both coordinates stay 0.
        SaveLocation saveLocation = SharedPreferencesUtils.getLocalAddress(this);
        if (TextUtils.isEmpty(saveLocation.getCity())) {
            if (AppContext.get().getLocation() != null) {
                latitude = AppContext.get().getLocation().getLatitude();
                longitude = AppContext.get().getLocation().getLongitude();
                mCity = AppContext.get().getLocation().getCity();
            }
        } else {
            if (!TextUtils.isEmpty(saveLocation.getCity())) {
                mCity = saveLocation.getCity();
            }
            if (!TextUtils.isEmpty(saveLocation.getLon())) {
                // Double.parseDouble throws NumberFormatException if the saved text is not a
                // number.
                longitude = Double.parseDouble(saveLocation.getLon());
            }
            if (!TextUtils.isEmpty(saveLocation.getLat())) {
                latitude = Double.parseDouble(saveLocation.getLat());
            }
        }
        if (!TextUtils.isEmpty(mCity)) {
            tvStartPosition.setText(mCity);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                //列表本身不上下滑动
                return false;
            }
        };
        // The list is at least one display tall and, with its own vertical and nested scrolling
        // off, leaves scrolling to its parent.
        Display d = getWindowManager().getDefaultDisplay();
        rcFindCarList.setMinimumHeight(d.getHeight());
        rcFindCarList.setNestedScrollingEnabled(false);
        rcFindCarList.setLayoutManager(linearLayoutManager);
        rcFindCarList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(this),
                SizeUtils.dp2px(10), true, true));
        rcFindCarList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter hides the field; the row at the clicked
                // position supplies the driver id for the introduction route.
                String driverId = ((DriverResult.DataBean.RowsBean) adapter.getData().get(position)).getId();
                SRouter.nav(new DriverIntroduceRoute(driverId));
            }
        });
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the call; getListData or loadFailed lowers it again if
                // the load fails.
                pageNumber++;
                getDriveListInfo();
            }
        });
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getDriveListInfo();
            }
        });
        // Returning false leaves editor actions to default handling; only the search icon starts a
        // search.
        inputtype.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        inputtype.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the text; no request is made until the search icon, a refresh or
                // another reload runs.
                carType = s.toString();
            }
        });
        getDriveListInfo();
    }

    //获取司机信息
    private void getDriveListInfo() {
        // Uses the token cached under SOFT_TOKEN. When it is empty, getSoftToken fetches and
        // stores a new one and then calls getListData itself.
        String mSoft_token = SpUtils.INSTANCE.getString("SOFT_TOKEN", "");
        if (TextUtils.isEmpty(mSoft_token)) {
            getSoftToken();
        } else {
            getListData(mSoft_token);
        }
    }

    private void getListData(String token) {
        // Built fresh on each call, so any filter, city or page change since the last call is
        // applied.
        DriverInfoReq driverInfoReq = new DriverInfoReq();
        if (!TextUtils.isEmpty(carLength)) {
            driverInfoReq.setCarLength(carLength);
        }
        if (!TextUtils.isEmpty(carType)) {
            driverInfoReq.setCarType(carType);
        }
        if (!TextUtils.isEmpty(mCity)) {
            driverInfoReq.setStartAddress(mCity);
        } else {
            driverInfoReq.setStartAddress("重庆");
        }
        // An exact 0, as when neither a saved address nor an app location was found, is sent as a
        // fixed default pair instead.
        driverInfoReq.setLat((latitude == 0 ? 29.563709 : latitude) + "");
        driverInfoReq.setLon((longitude == 0 ? 106.550483 : longitude) + "");
        driverInfoReq.setPageNum(pageNumber + "");
        driverInfoReq.setPageSize(pageSize + "");
        driverInfoReq.setMaxDistance("10000");
        EncrypUtil.Encrypt(token, "ENCRYPT_KEY_PLACEHOLDER");
        bind(getDataLayer().getFreightDataSource().getDriveInfo(driverInfoReq)
        ).subscribe(new SimpleNextObserver<DriverResult>() {
            @Override
            public void onNext(DriverResult driverResult) {
                // Every response, whatever its state, shows the content state and stops both the
                // refresh and load-more indicators.
                stateLayout.toContent();
                srlFragmentHomeNewList.finishRefresh();
                srlFragmentHomeNewList.finishLoadMore();
                // State "0" marks success. With rows, page 1 replaces the list and later pages
                // append. With no rows, page 1 clears the list and shows the empty layout, while
                // an empty later page changes nothing.
                if ("0".equals(driverResult.getState())) {
                    if (driverResult.getData() != null) {
                        if (driverResult.getData().getRows() != null && driverResult.getData().getRows().size() > 0) {
                            if (pageNumber == 1) {
                                adapter.setNewData(driverResult.getData().getRows());
                            } else {
                                adapter.addData(driverResult.getData().getRows());
                            }
                        } else {
                            if (pageNumber == 1) {
                                adapter.setNewData(null);
                                View view = LayoutInflater.from(FindCarActivity.this).inflate(cn.torroria.wallet.R.layout.capa_empty_layout, null, false);
                                adapter.setEmptyView(view);
                            }
                        }
                    }
                } else {
                    // When the server reports an expired credential and sends a new token, the
                    // token is cached and the same page is requested again; the return skips the
                    // page rollback below. Without a new token this is handled like any other
                    // failure.
                    if ("凭证失效".equals(driverResult.getMessage())) {
                        if (driverResult.getData() != null && !TextUtils.isEmpty(driverResult.getData().getToken())) {
                            String mSoft_token = driverResult.getData().getToken();
                            SpUtils.INSTANCE.saveOrUpdate("SOFT_TOKEN", mSoft_token);
                            getListData(mSoft_token);
                            return;
                        }
                    }
                    // For example, a failed load-more for page 3 leaves pageNumber at 2, so the
                    // next load-more asks for page 3 again.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("執行222222");
                // Network and parse errors also go through loadFailed, which stops the indicators.
                loadFailed();
            }
        });

    }

    private void getSoftToken() {
        // Asks for a soft token for the signed-in user's id. On success it is cached under
        // SOFT_TOKEN and the list load continues with it; any failure ends the attempt through
        // loadFailed.
        bind(getDataLayer().getFreightDataSource().getSoftToken((ConfigModuleCommon.getSUser().getUserId()))
        ).subscribe(new SimpleNextObserver<ApiModel<String>>() {
            @Override
            public void onNext(ApiModel<String> stringApiModel) {
                if (stringApiModel.isSuccess()) {
                    String soft_token = stringApiModel.getData();
                    SpUtils.INSTANCE.saveOrUpdate("SOFT_TOKEN", soft_token);
                    getListData(soft_token);
                } else {
                    loadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed();
            }
        });
    }

    /**
     * A load that brought no page: a load-more's page step is taken back, so the next load-more
     * asks for the same page again, and both indicators stop.
     */
    private void loadFailed() {
        if (pageNumber > 1) {
            pageNumber--;
        }
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
    }
    /**
     * Applies the car type and lengths chosen in the filter screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the filter screen closes without setting a result, leaves the
        // filters and the list as they are.
        switch (requestCode) {
            case 3:
                if (data != null) {
                    // A missing extra reads as null, which getListData leaves out; carType here
                    // replaces whatever the search box last wrote.
                    carType = data.getStringExtra("carType");
                    carLength = data.getStringExtra("carLength");
                    if (!TextUtils.isEmpty(carType)){
                        tvSelectPlace.setText(carType);
                    }else {
                        tvSelectPlace.setText("不限");
                    }
                    // autoRefresh fires the refresh listener, which resets the page and reloads
                    // with the new filters.
                    adapter.setNewData(null);
                    pageNumber = 1;
                    srlFragmentHomeNewList.autoRefresh();
                }
                break;
            default:
                break;
        }
    }
}
