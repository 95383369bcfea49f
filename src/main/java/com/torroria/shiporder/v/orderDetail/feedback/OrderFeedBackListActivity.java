/*
 * Lists the complaint work orders filed for one order and lets the user open one or start a new
 * complaint. start packs the order number, party ids and names into the intent; afterCreate reads
 * them back and sets up the RecyclerView with OrderFeedBackListAdapter. The list is fetched in
 * onResume, so it reloads each time the screen returns to the foreground, including after a new
 * complaint has been filed through OrderSumitFeedBackActivity. Tapping a row opens
 * OrderFeedBackDetailsActivity with that record's id.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFeedBackListActivity extends BaseActivity {

  SimpleToolBar toolbar;
  RecyclerView list;
  TextView addNew;
  /**
   * Empty list the adapter is created with; rows come in later through setNewData.
   */
  private List<OrderFeedBackListModel.DataBean> mDataBeans = new ArrayList<>();
  private OrderFeedBackListAdapter mFeedBackListAdapter;
  private String orderNum;
  private String driverName;
  private String shipperName;
  private String cyzId;
  private String fbzId;

  /**
   * The "driver" and "shipper" extra keys carry the names, while cyzId and fbzId keep their own
   * names as keys.
   */
  static public void start(Context context, String order, String cyzId, String fbzId,
      String driverName, String shipperName) {
    Intent intent = new Intent(context, OrderFeedBackListActivity.class);
    intent.putExtra("order", order);
    intent.putExtra("driver", driverName);
    intent.putExtra("shipper", shipperName);
    intent.putExtra("cyzId", cyzId);
    intent.putExtra("fbzId", fbzId);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_order_feedback_list;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    toolbar.backMode(this, "投诉工单");
    if (getIntent() != null) {
      Intent intent = getIntent();
      orderNum = intent.getStringExtra("order");
      driverName = intent.getStringExtra("driver");
      shipperName = intent.getStringExtra("shipper");
      cyzId = intent.getStringExtra("cyzId");
      fbzId = intent.getStringExtra("fbzId");
    }
    mFeedBackListAdapter = new OrderFeedBackListAdapter(mDataBeans);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(mFeedBackListAdapter);
    mFeedBackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderFeedBackListModel.DataBean dataBean =
            (OrderFeedBackListModel.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(OrderFeedBackListActivity.this, OrderFeedBackDetailsActivity.class);
        // The id is passed as a string under "repairid", e.g. 42 becomes "42".
        intent.putExtra("repairid", dataBean.id + "");
        Log.e("TAG", "onItemClick: " + dataBean.id);
        startActivity(intent);
      }
    });
  }

  public void onViewClicked() {
    // Forwards everything received from the launcher so the new complaint is tied to the same
    // order and parties.
    OrderSumitFeedBackActivity.startNew(this, orderNum, cyzId, fbzId, driverName, shipperName);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getList();
  }

  private void getList() {
    // Without an order number no request is sent; the user only sees a toast.
    if (TextUtils.isEmpty(orderNum)) {
      showToast("订单信息获取失败，请稍候再试");
      return;
    }
    bind(getDataLayer().getFreightDataSource().getOrderFeedBackList(orderNum)).subscribe(
        new SimpleNextObserver<OrderFeedBackListModel>() {
          @Override
          public void onNext(OrderFeedBackListModel model) {
            // A null or empty response returns early, so the rows already on screen stay instead
            // of being cleared.
            if (model == null || model.data == null || model.data.size() <= 0) return;
            mFeedBackListAdapter.setNewData(model.data);
          }
        });
  }
}
