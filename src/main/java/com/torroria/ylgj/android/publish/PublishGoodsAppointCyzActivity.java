/*
 * Shows a paged list of drivers and a separate search-result list, and lets the user pick one
 * driver whose id is returned to the calling screen. The refresh layout drives `pageNumber`.
 * Refresh and `onResume` reset it to 1 and load-more increments it. `getAttentionData` then either
 * replaces or appends the adapter data depending on that number. Typing only switches back to the
 * driver list when the text becomes empty; the search button runs the search and swaps which list
 * is visible. A row button in either list stores the chosen id and opens `showCyzDialog`, which on
 * confirmation may call `setCollectDriver` and then finishes with result code 10001.
 */
package com.torroria.ylgj.android.publish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.util.ParametersUtil;
import com.pelvotia.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;
import com.torroria.publish.weight.PublishCyzBuilder;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.android.adapter.PublishGoodsAppointCyzAdapter;
import com.torroria.ylgj.android.adapter.PublishGoodsAppointCyzSerchAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PublishGoodsAppointCyzActivity extends BaseActivity {

    /**
     * View fields are filled by `PublishGoodsAppointCyzActivity_ViewBinding` when
     * `ButterKnife.bind` runs, and are set back to null by its `unbind`.
     */
    EditText etSearch;
    TextView tvSearch;
    RecyclerView rvAtthionList;
    SmartRefreshLayout srlFragmentHomeNewList;
    SimpleToolBar toolbar;
    RecyclerView searchList;
    /**
     * Empty backing list handed to `mAdapter` at construction; later pages reach the adapter
     * through `setNewData` or `addData`, not through this field.
     */
    List<DriverResult.DataBean.RowsBean> beanList;
    List<CollectSearchModel.DataBean.RowsBean> serchBeanList;
    private PublishGoodsAppointCyzAdapter mAdapter;
    private PublishGoodsAppointCyzSerchAdapter serchAdapter;
    /**
     * Rows requested per page, and also the threshold for paging: a returned page shorter than
     * this means there is no more data.
     */
    private int pageSize = 10;
    /**
     * 1-based page index sent to the server; for example, two load-mores after a refresh request
     * page 3.
     */
    private int pageNumber = 1;
    FreightCollectDataController search = new FreightCollectDataController();
    /**
     * `searhString` mirrors the search box through `afterTextChanged`. `itemCYZId` holds the id of
     * the last tapped row from whichever list was tapped, and `showCyzDialog` reads it.
     */
    String searhString = "", itemCYZId;

    @Override
    protected int getLayoutId() {

        return R.layout.publish_activity_select_cyz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        toolbar.backMode(this, "指定司机");
        // Leaving through the left toolbar text finishes without `setResult`, so the caller
        // receives a cancelled result with no driver id.
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishGoodsAppointCyzActivity.this.finish();
            }
        });

        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this request fails, `onError` decrements `pageNumber` again, so the next
                // load-more asks for the same page.
                pageNumber++;
                getAttentionData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes `onNext` replace the list instead of appending to it.
                pageNumber = 1;
                getAttentionData();
            }
        });

        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                searhString = s.toString();
                // Only emptying the box changes the screen, by going back to the driver list;
                // non-empty text does not search until the search button is clicked.
                if (searhString.length() == 0) {
                    searchList.setVisibility(View.GONE);
                    rvAtthionList.setVisibility(View.VISIBLE);
                }
            }

        });


        initDataList();
    }


    /**
     * Runs on the search button click; with an empty box it shows a toast and sends no request.
     */
    public void onViewClicked() {
        if (searhString.length() > 0) {
            search.searchPerson(searhString, new SimpleNextObserver<CollectSearchModel>() {
                @Override
                public void onNext(CollectSearchModel models) {
                    // Results are only shown for state 0; the search list is made visible even
                    // when rows are null, in which case it keeps its previous contents.
                    if (models.state == 0) {
                        searchList.setVisibility(View.VISIBLE);
                        rvAtthionList.setVisibility(View.GONE);
                        if (models.data != null && models.data.rows != null) {
                            serchAdapter.setNewData(models.data.rows);
                        }
                    }
                }
            });
        } else
            showToast("请输入您要搜索的司机");

    }

    /**
     * Builds the paged request. Location comes from the stored local address when its latitude is
     * non-empty, otherwise from the app's last map location; if neither is available, lat and lon
     * are left unset.
     */
    private void getAttentionData() {


        SaveLocation saveLocation = SharedPreferencesUtils.getLocalAddress(this);
        AttentionReq req = new AttentionReq();
        if (TextUtils.isEmpty(saveLocation.getLat())) {
            //定位回传
            AMapLocation aMapLocation = AppContext.get().getLocation();
            if (aMapLocation != null) {
                req.setLat(aMapLocation == null ? "" : "" + aMapLocation.getLatitude());
                req.setLon(aMapLocation == null ? "" : "" + aMapLocation.getLongitude());
            }

        } else {
            req.setLat(saveLocation.getLat());
            req.setLon(saveLocation.getLon());
        }

        // The user id, page number and page size are all sent as strings.
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageNum("" + pageNumber);
        req.setPageSize("" + pageSize);

        bind(getDataLayer().getFreightDataSource().findAttentionDriveCar(req))
                .subscribe(new SimpleNextObserver<DriverResult>() {
                    @Override
                    public void onNext(DriverResult model) {
                        // Both indicators are stopped whether this call came from a refresh or a
                        // load-more; a response that is not a success changes nothing else.
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        if (model.isSuccess() && model.getData() != null) {
                            // Example with `pageSize` 10: 7 rows disable load-more and mark no
                            // more data, while 10 rows re-enable it because a full page may be
                            // followed by more.
                            if (model.getData().getRows() != null && model.getData().getRows().size() > 0) {
                                //当一页的数据没有占满的时候禁用加载更多
                                if (model.getData().getRows().size() < pageSize) {
                                    srlFragmentHomeNewList.setNoMoreData(true);
                                    srlFragmentHomeNewList.setEnableLoadMore(false);
                                } else {
                                    srlFragmentHomeNewList.setNoMoreData(false);
                                    srlFragmentHomeNewList.setEnableLoadMore(true);
                                }

                                // Page 1 (refresh or resume) replaces the list; any later page is
                                // appended.
                                if (pageNumber == 1) {
                                    mAdapter.setNewData(model.getData().getRows());
                                } else {
                                    mAdapter.addData(model.getData().getRows());
                                }
                            } else if (pageNumber == 1) {
                                // An empty first page clears the list. An empty later page only
                                // stops load-more and leaves `pageNumber` at the page just
                                // requested.
                                mAdapter.setNewData(null);
                            } else {
                                srlFragmentHomeNewList.setNoMoreData(true);
                                srlFragmentHomeNewList.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // Rolling back only above page 1 keeps `pageNumber` from dropping below 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * Sets up both lists with the same layout manager type, divider and minimum height of the
     * display; only the search list gets an empty view.
     */
    private void initDataList() {
        beanList = new ArrayList<>();
        mAdapter = new PublishGoodsAppointCyzAdapter(beanList);
        RecyclerView.LayoutManager manager = null;
        manager = new LinearLayoutManager(AppContext.get());

        Display display = getWindowManager().getDefaultDisplay();

        rvAtthionList.setMinimumHeight(display.getHeight());
        rvAtthionList.setNestedScrollingEnabled(false);
        rvAtthionList.setLayoutManager(manager);
        rvAtthionList.setAdapter(mAdapter);
        rvAtthionList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(PublishGoodsAppointCyzActivity.this), SizeUtils.dp2px(10), true, true));

        //选中司机并弹出指定确认框
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before checking which child was clicked, so any child click
                // updates `itemCYZId`, but only `btnPrimary` opens the dialog.
                itemCYZId = mAdapter.getData().get(position).getId();

                switch (view.getId()) {
                    case R.id.btnPrimary:

                        showCyzDialog();

                        break;
                }

            }
        });

        serchBeanList = new ArrayList<>();
        serchAdapter = new PublishGoodsAppointCyzSerchAdapter(serchBeanList);
        RecyclerView.LayoutManager recyclerViewLayoutManager = null;
        recyclerViewLayoutManager = new LinearLayoutManager(AppContext.get());
        Display searchDisplay = getWindowManager().getDefaultDisplay();
        searchList.setMinimumHeight(searchDisplay.getHeight());
        searchList.setNestedScrollingEnabled(false);
        searchList.setLayoutManager(recyclerViewLayoutManager);
        searchList.setAdapter(serchAdapter);
        searchList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(PublishGoodsAppointCyzActivity.this), SizeUtils.dp2px(10), true, true));
        serchAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.capa_empty_layout, null, false));
        //选中司机并弹出指定确认框
        serchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Search rows supply `getCyzId` rather than `getId`, so both lists feed the same
                // field with the driver id.
                itemCYZId = serchAdapter.getData().get(position).getCyzId();
                switch (view.getId()) {
                    case R.id.btnPrimary:

                        showCyzDialog();
                        break;
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again from the first page on every resume.
        pageNumber = 1;
        // This is also the first load, because `afterCreate` only sets up listeners and adapters
        // and never requests data.
        getAttentionData();
    }

    private void showCyzDialog() {
        // With no captured id, the method returns without showing the dialog.
        if (TextUtils.isEmpty(itemCYZId)) return;
        PublishCyzBuilder publishCyzBuilder = new PublishCyzBuilder(this, false);
        publishCyzBuilder.setOnPublishCyzClickListener(new PublishCyzBuilder.OnPublishCyzClickListener() {

            @Override
            public void onCancel() {


            }

            @Override
            public void check(boolean checkFlag) {
                // When the dialog reports `checkFlag`, `setCollectDriver` is also started; the
                // screen still finishes right away, without waiting for that response.
                if (checkFlag) {
                    setCollectDriver(itemCYZId, 1);
                }
                Intent intent = new Intent();
                intent.putExtra("cyzid", itemCYZId);
                // The caller receives the id under "cyzid" with result code 10001.
                setResult(10001, intent);
                finish();
            }
        });
        publishCyzBuilder.create().show();

    }

    public void setCollectDriver(String driverId, int state) {
        String fbrId = ConfigModuleCommon.getSUser().getUserId();
        ParametersUtil.createJsonBody(new String[]{"followId", "followedId", "state"}
                , fbrId, driverId, state);
        // Sends `driverId` with the value 1 to the freight data source; the response handler leads
        // to no visible change on this screen.
        bind(getDataLayer().getFreightDataSource().setCollectDriver(driverId, 1))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel model) {
                        String.valueOf(model.getState()).equals("0");
                    }
                });
    }
}
