/*
 * Popup for chasing up a complaint, offering a WeChat option and a call option. The constructor
 * stores the callback and attaches click listeners to both rows; each click closes the popup first
 * and then invokes the matching method on the callback. The callback is called without a null
 * check, so callers must pass a non-null OnItemClicked. The popup's content view comes from the
 * pop_urged_service layout.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 *<p>功能描述：催单服务弹窗</p>
 */
public class OrderFeedbackUrgedServicePop extends BasePopupWindow {


  public interface OnItemClicked {
    public void onWechatClicked();
    public void onCallClicked();
  }

  private OnItemClicked mOnItemClicked;

  public OrderFeedbackUrgedServicePop(Context context, OnItemClicked onItemClicked) {
    super(context);
    this.mOnItemClicked = onItemClicked;
    findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        mOnItemClicked.onWechatClicked();
      }
    });
    findViewById(R.id.ll_call).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        mOnItemClicked.onCallClicked();
      }
    });
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.pop_urged_service);
  }

}
