/*
 * Renders each complaint record as a list row with the item_orderfeedback_list layout. convert
 * sets the work order number, the name of the party who filed the complaint, and a status icon
 * chosen from acceptStatus. Each branch writes a value or hides a view, so a recycled row does not
 * keep data from a previous record.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;

import java.util.List;

public class OrderFeedBackListAdapter extends BaseQuickAdapter<OrderFeedBackListModel.DataBean, BaseViewHolder> {

  public OrderFeedBackListAdapter(List<OrderFeedBackListModel.DataBean> data) {
    super(R.layout.item_orderfeedback_list, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderFeedBackListModel.DataBean item) {
    // An empty work order number clears the text view.
    if (!TextUtils.isEmpty(item.workOrderNum)) {
      helper.setText(cn.torroria.wallet.R.id.num, item.workOrderNum);
    } else {
      helper.setText(cn.torroria.wallet.R.id.num, "");
    }
    TextView tvMan = helper.getView(R.id.man);
    // Identity 1 shows the driver name and identity 2 the shipper name. Each falls back to a
    // generic label when the name is empty; other values clear the name.
    if (item.initiatorIdentity == 1) {
      if (!TextUtils.isEmpty(item.cyzName)) {
        tvMan.setText(item.cyzName);
      } else {
        tvMan.setText("司机");
      }
    } else if (item.initiatorIdentity == 2) {
      if (!TextUtils.isEmpty(item.fbzName)) {
        tvMan.setText(item.fbzName);
      } else {
        tvMan.setText("货主");
      }
    } else {
      tvMan.setText("");
    }
    // acceptStatus 1, 2 and 3 each pick a different icon; any other value hides the icon.
    ImageView status = helper.getView(R.id.status);
    // Visibility is reset first because a recycled holder may still have the icon hidden from an
    // earlier row.
    status.setVisibility(View.VISIBLE);
    if (item.acceptStatus == 1) {
      status.setImageResource(R.mipmap.icon_waiting_repair);
    } else if (item.acceptStatus == 2) {
      status.setImageResource(R.mipmap.icon_repairing);
    } else if (item.acceptStatus == 3) {
      status.setImageResource(R.mipmap.icon_repaired);
    } else {
      status.setVisibility(View.GONE);
    }
  }
}
