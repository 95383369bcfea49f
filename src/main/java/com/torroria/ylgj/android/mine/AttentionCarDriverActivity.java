/*
 * Shows the user's list of saved drivers in a pull-to-refresh list, and can also be used to pick
 * drivers from it. Pages come from the freight data source, using the saved address or else the
 * current location fix. In pick mode (type 1) each row can be ticked, and the confirm button posts
 * the picked ids as an "appoint_cars" event before closing. Two fields are shared by every path.
 * mCyzIds keeps the picks across reloads, and pageNumber decides whether a result replaces the
 * list or is appended to it. The list reloads from page 1 on resume, after a delete succeeds, and
 * on the "ADD_KNOW_SOUCCESS" message.
 */
package com.torroria.ylgj.android.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.android.adapter.KnowCarAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.driver.DriverResult.DataBean.RowsBean;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class AttentionCarDriverActivity extends BaseActivity {

  SimpleToolBar toolbar;
  LuRecyclerView rvAtthionList;
  LinearLayout checkBoxRl;
  CapaLayout mStateLayout;
  SmartRefreshLayout srlFragmentHomeNewList;
  CheckBox cbAllSelect;
  QMUIRoundButton comfir;
  String cyzs;
  /**
   * Filled from the "type" extra. A value of 1 shows the select-all row and stops row taps from
   * opening the driver page.
   */
  int type;
  int resultCode;
  /**
   * A page with fewer rows than this is taken as the last one and turns load more off.
   */
  private int pageSize = 100;
  /**
   * Counted from 1. A result for page 1 replaces the list, and any later page is appended.
   */
  private int pageNumber = 1;
  private KnowCarAdapter mKnowCarAdapter;
  private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
  /**
   * Ids of the picked drivers, with no duplicates added by the row callback. They outlive reloads,
   * so fresh rows get their ticks back through getCurrentItemIsSelect.
   */
  private List<String> mCyzIds = new ArrayList<>();


  @Override protected void afterCreate(Bundle savedInstanceState) {
    toolbar.backMode(this, "我的熟车");
    toolbar.rightText("添加");

    MobClickUtils.onEvent(this, "my_car");

    // type 1 means the screen is used to pick drivers
    if(type == 1){
      checkBoxRl.setVisibility(View.VISIBLE);
    }

    toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        addKnowCar();
      }
    });

    srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and onError steps it back if the request fails.
        pageNumber++;
        getAttentionData();
      }

      @Override public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        getAttentionData();
      }
    });

    srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(this));

    comfir.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // hand the picked driver ids back through the event bus
        String ids = TextUtils.join(",", mCyzIds);
        Log.e("onClick", ids);
        if (TextUtils.isEmpty(ids)){
          showToast("请勾选司机");
        }else {
          BaseEvent baseEvent = new BaseEvent();
          baseEvent.setType("appoint_cars");
          baseEvent.setData(ids);
          EventBusUtil.post(baseEvent);
          finish();
        }

      }
    });

    cbAllSelect.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Ticks or unticks every loaded row to match the box.
        refreshData(cbAllSelect.isChecked());
      }
    });
    initDataList();
  }

  /**
   * Rebuilds mCyzIds from scratch. With true, each loaded row is marked and its id is added, so
   * three rows give three ids. With false, every row is unmarked and the list stays empty. Nothing
   * happens while the adapter or its data is null.
   */
  private void refreshData(boolean isFlag){
    if (mKnowCarAdapter != null && mKnowCarAdapter.getDataList() != null){
      mCyzIds.clear();
      for (RowsBean dataValue : mKnowCarAdapter.getDataList()) {
        dataValue.setSelected(isFlag);
        if (isFlag){
          mCyzIds.add(dataValue.getId());
        }
      }

      mKnowCarAdapter.notifyDataSetChanged();
    }
  }

  private void addKnowCar() {
    Intent intent = new Intent(this, AddKnowCarActivity.class);
    startActivity(intent);
  }

  /**
   * Reloads from page 1 when the message under this exact name arrives.
   */
  @Receive("ADD_KNOW_SOUCCESS") public void addCarSuccess() {
    pageNumber = 1;
    getAttentionData();
  }

  private void initDataList() {
    // The adapter is given the mode and the select-all box. Its callback adds an id only if it is
    // missing and removes it only if it is present, which keeps mCyzIds free of repeats.
    mKnowCarAdapter = new KnowCarAdapter(this, type, cbAllSelect,new KnowCarAdapter.OnCarItemChecked() {
      @Override public void onCarChecked(boolean isFlag,String driverId) {
        if (isFlag){
          if (!mCyzIds.contains(driverId)){
            mCyzIds.add(driverId);
          }
        }else {
          if (mCyzIds.contains(driverId)){
            mCyzIds.remove(driverId);
          }
        }
      }
    });
    mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mKnowCarAdapter);
    rvAtthionList.setLayoutManager(new LinearLayoutManager(this));
    rvAtthionList.setAdapter(mLuRecyclerViewAdapter);

    LuDividerDecoration dividerDecoration1 = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
        .setHeight(R.dimen.dp_5)
        .setColorResource(R.color.activity_bg)
        .build();
    rvAtthionList.addItemDecoration(dividerDecoration1);
    // Swipe-delete goes through delKnowCar. A tap opens the driver page only outside pick mode.
    mKnowCarAdapter.setOnDelListener(new KnowCarAdapter.onSwipeListener() {
      @Override public void onDel(String driverId) {
        delKnowCar(driverId);
      }

      @Override public void onClickItem(String driverId) {
        if (type != 1) {
          SRouter.nav(new DriverIntroduceRoute(driverId));
        }
      }


    });
  }

  private void delKnowCar(String driverId) {
    // Drops the driver from the picked ids and reloads from page 1 only when the server reports
    // success. A failed delete leaves the list and the picks as they are.
    bind(getDataLayer().getFreightDataSource().setCollectDriver(driverId, 2))
        .subscribe(new SimpleNextObserver<ApiModel>() {
          @Override public void onNext(ApiModel apiModel) {
            if (apiModel.isSuccess()) {
              mCyzIds.remove(driverId);
              pageNumber = 1;
              getAttentionData();
            }
          }
        });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views are bound after the base onCreate has set the layout from getLayoutId.
    ButterKnife.bind(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.act_attention_car_page;
  }

  /**
   * Builds a request for the current pageNumber and feeds the rows into the adapter. Stale results
   * are not cancelled, so the order of responses decides what is shown.
   */
  private void getAttentionData() {
    SaveLocation localAddress = SharedPreferencesUtils.getLocalAddress(this);

    AttentionReq req = new AttentionReq();
    // fall back to the current fix when no address has been saved
    if (TextUtils.isEmpty(localAddress.getLat())){
      AMapLocation location = AppContext.get().getLocation();
      if (location != null){
        req.setLat(location.getLatitude() + "");
        req.setLon(location.getLongitude() + "");
      }
    }else {
      req.setLat(localAddress.getLat());
      req.setLon(localAddress.getLon());
    }

    req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
    // Paging values are sent as strings; page 2 becomes "2" and the size becomes "100".
    req.setPageNum(pageNumber + "");
    req.setPageSize(pageSize + "");

    bind(getDataLayer().getFreightDataSource().findAttentionDriveCar(req)).subscribe(new SimpleNextObserver<DriverResult>() {
      @Override public void onNext(DriverResult driverResult) {
        // Both spinners are stopped whichever gesture started the load.
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
        if (driverResult.isSuccess() && driverResult.getData() != null) {

          if (driverResult.getData().getRows() != null && driverResult.getData().getRows().size() > 0) {
            mStateLayout.toContent();
            // For example, 37 rows is fewer than 100, so load more is disabled. Exactly 100 rows
            // keeps it enabled, and the next page may come back empty.
            if (driverResult.getData().getRows().size() < pageSize) {

              srlFragmentHomeNewList.setNoMoreData(true);
              srlFragmentHomeNewList.setEnableLoadMore(false);
            } else {
              srlFragmentHomeNewList.setNoMoreData(false);
              srlFragmentHomeNewList.setEnableLoadMore(true);
            }
            List<DriverResult.DataBean.RowsBean> rows = driverResult.getData().getRows();
            for (RowsBean dataValue : rows) {
              // Restores each row's tick from mCyzIds, so picks made on earlier loads survive a
              // reload.
              dataValue.setSelected(getCurrentItemIsSelect(dataValue));
            }
            if (pageNumber == 1) {
              mKnowCarAdapter.setDataList(rows);
            } else {
              mKnowCarAdapter.addAll(rows);
            }

            mLuRecyclerViewAdapter.notifyDataSetChanged();
          } else {
            // An empty first page shows the empty state. An empty later page leaves the rows
            // already shown. A response that is not successful changes nothing beyond stopping the
            // spinners.
            if (pageNumber == 1) {
              mStateLayout.toEmpty();
            }
            mLuRecyclerViewAdapter.notifyDataSetChanged();
          }
        }
      }

      // On failure the spinners stop and the list is left unchanged; a failed later page is asked
      // for again by the next load more.
      @Override public void onError(Throwable e) {
        super.onError(e);
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
        if (pageNumber > 1) {
          pageNumber--;
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Returning to the screen, for instance from the add screen, always reloads from page 1.
    pageNumber = 1;
    getAttentionData();
  }
  /**
   * A linear scan of the picks. TextUtils.equals treats two nulls as equal and a null against a
   * value as different.
   */
  private boolean getCurrentItemIsSelect(RowsBean rowsBean) {
    for (String ids: mCyzIds) {
      if (TextUtils.equals(ids, rowsBean.getId())){
        return true;
      }

    }
    return false;
  }

  /**
   * Builds the same kind of comma list as the confirm button, but from the rows' selected flags
   * instead of mCyzIds.
   */
  private String getSelectCyzs() {
    List<String> cyzIds = new ArrayList<>();
    for (RowsBean dataValue : mKnowCarAdapter.getDataList()) {
      if (dataValue.isSelected()) {
        cyzIds.add(dataValue.getId());
      }
    }
    return TextUtils.join(",", cyzIds);
  }

}
