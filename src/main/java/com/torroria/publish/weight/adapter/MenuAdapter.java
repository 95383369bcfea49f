/*
 * Single-choice list adapter over MenuItem rows, which starts with an empty list until data is
 * supplied through the base adapter. The checked flag lives on the items themselves. convert draws
 * a checked row with the highlight colour, the selected background and the right icon, and
 * selectIndex moves the single checked flag to another row.
 */
package com.torroria.publish.weight.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.MenuItem;

import java.util.Collections;

public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
  public MenuAdapter() {
    super(R.layout.publish_item_car_requirement, Collections.emptyList());
  }

  @Override
  protected void convert(BaseViewHolder helper, MenuItem item) {
    helper.setText(R.id.tv_content, item.getName());
    if (item.isChecked()) {
      helper.setTextColor(R.id.tv_content,
          ContextCompat.getColor(mContext, R.color.text_torroria));
      helper.setVisible(R.id.iv_right, true);
      helper.setBackgroundRes(R.id.tv_content,
          R.drawable.publish_rv_bg_selector);
    } else {
      helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_3));
      helper.setBackgroundRes(R.id.tv_content,
          R.drawable.publish_rv_bg_selector_nomal);
      helper.setVisible(R.id.iv_right, false);
    }
  }

  private void clearSelect() {
    for (MenuItem i : getData()) {
      i.setChecked(false);
    }
  }

  /**
   * Indexes at or above the list size are ignored and leave the current choice. For example, with
   * three items selectIndex(3) changes nothing, while selectIndex(1) unticks every item and ticks
   * the second.
   */
  public void selectIndex(int index) {
    if (index < getData().size()) {
      clearSelect();
      getData().get(index).setChecked(true);
      notifyDataSetChanged();

    }
  }
}
