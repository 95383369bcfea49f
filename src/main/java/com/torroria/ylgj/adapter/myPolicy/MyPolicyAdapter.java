/*
 * Shows insurance policies from the base list and handles their row buttons. Each row's buttons
 * use this adapter as click listener and carry the row's policy in their tag, so onClick learns
 * both policy and action from the tapped view. Cancel and refund go to the CallBack from
 * setOnCallBack. Edit opens the information screen, report confirms before opening the dialer, and
 * pay routes to the order detail. A keyword from setKeyWord is highlighted in the waybill number,
 * and replacPolicy and removePolicy update entries matched by id.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.android.bx.AInsuranceInformation;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;

public class MyPolicyAdapter extends BaseListAdapter implements View.OnClickListener {
  /**
   * Must be set before a cancel or refund tap, since onClick calls it without a null check.
   */
  private CallBack            onCallBack;
  /**
   * Kept so that a report tap while this dialog is showing opens no second one; cleared on
   * confirm.
   */
  private SweetAlertDialog    confirmDialog;
  /**
   * Null or empty turns highlighting off.
   */
  private String              keyWord;

  public MyPolicyAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_my_policy, null);
      holder = new Holder(convertView);
    } else {
      holder = (Holder) convertView.getTag();
      if (holder == null) {
        convertView = mInflater.inflate(R.layout.item_my_policy, null);
        holder = new Holder(convertView);
      }
    }

    holder.bindData((InsuranceListResult.Insurance) getItem(position));

    return convertView;
  }

  @Override
  public void onClick(View v) {
    // bindData sets this tag to the policy now shown, so one listener serves every row.
    InsuranceListResult.Insurance policy = (InsuranceListResult.Insurance) v.getTag();
    switch (v.getId()) {
      case R.id.cancleBtn:
        onCallBack.cancle(policy);
        break;
      case R.id.modifyBtn:
        Bundle bundle = new Bundle();
        // The whole policy is passed under "myPolicy", so Insurance must be Serializable.
        bundle.putSerializable("myPolicy", policy);
        Intent intent = new Intent(context, AInsuranceInformation.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        break;
      case R.id.refundBtn:
        onCallBack.refund(policy);
        break;
      case R.id.reportBtn:
        if (confirmDialog == null
            || confirmDialog != null && confirmDialog != null && !confirmDialog.isShowing()) {
          confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
          confirmDialog.setTitleText("报案理赔");
          confirmDialog.setContentText("是否拨打平安保险客服电话\n95511");
          confirmDialog.setConfirmText("确认");
          confirmDialog.setCancelText("取消");
          confirmDialog.show();
          confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
              confirmDialog.cancel();
              confirmDialog = null;
              // ACTION_DIAL only fills in the dialer and the user places the call, so no call
              // permission is needed.
              Intent intent = new Intent(Intent.ACTION_DIAL);
              Uri data = Uri.parse("tel:" + "95511");
              intent.setData(data);
              context.startActivity(intent);
            }
          });
        }
        break;
      case R.id.toPayBtn:
        // With no order id there is no order to pay, so a toast is shown and navigation is
        // skipped.
        if (StringUtil.isEmpty(policy.getOrderid())) {
          ToastUtil.show(context, "暂无接单信息，无法支付");
          return;
        }
        SRouter.nav(new OrderDetailRoute(policy.getOrderid()));
        break;
    }
  }

  public void replacPolicy(InsuranceListResult.Insurance newMyPolicy) {
    // Replaces the first entry with a matching id at the same position; no match leaves the list
    // as it was but still refreshes. An empty or null list returns without a refresh.
    if (list == null || list.size() <= 0) {
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      InsuranceListResult.Insurance policy = ((InsuranceListResult.Insurance) list.get(i));
      if (policy.getId().equals(newMyPolicy.getId())) {
        list.remove(i);
        list.add(i, newMyPolicy);
        break;
      }
    }
    notifyDataSetChanged();
  }

  public void removePolicy(InsuranceListResult.Insurance myPolicy) {
    // No empty check here, so the list must not be null; only the first match is removed.
    for (int i = 0; i < list.size(); i++) {
      InsuranceListResult.Insurance policy = ((InsuranceListResult.Insurance) list.get(i));
      if (policy.getId().equals(myPolicy.getId())) {
        list.remove(i);
        break;
      }
    }
    notifyDataSetChanged();
  }

  public CallBack getOnCallBack() {
    return onCallBack;
  }

  public void setOnCallBack(CallBack onCallBack) {
    this.onCallBack = onCallBack;
  }

  private class Holder {
    private     TextView    numV;//投保单号
    private     TextView    timeV;//时间
    private     TextView    typeV;//保险种类
    private     TextView    payStateV;//支付状态
    private     TextView    orderNum;//运单号
    private     TextView    lineV;//保险金额
    private     TextView    carNumV;//车牌号

    private     TextView    cancleBtn;//取消
    private     TextView    toPayBtn;//支付
    private     TextView    reportBtn;//报案理赔
    private     TextView    modifyBtn;//修改
    private     TextView    refundBtn;//退保

    public      Holder(View view) {
      numV = (TextView) view.findViewById(R.id.num);
      timeV = (TextView) view.findViewById(R.id.time);
      typeV = (TextView) view.findViewById(R.id.type);
      orderNum = (TextView) view.findViewById(R.id.orderNum);
      lineV = (TextView) view.findViewById(R.id.line);
      carNumV = (TextView) view.findViewById(R.id.carNum);
      payStateV = (TextView) view.findViewById(R.id.payState);
      cancleBtn = (TextView) view.findViewById(R.id.cancleBtn);
      modifyBtn = (TextView) view.findViewById(R.id.modifyBtn);
      toPayBtn = (TextView) view.findViewById(R.id.toPayBtn);
      reportBtn = (TextView) view.findViewById(R.id.reportBtn);
      refundBtn = (TextView) view.findViewById(R.id.refundBtn);
      cancleBtn.setOnClickListener(MyPolicyAdapter.this);
      modifyBtn.setOnClickListener(MyPolicyAdapter.this);
      toPayBtn.setOnClickListener(MyPolicyAdapter.this);
      reportBtn.setOnClickListener(MyPolicyAdapter.this);
      refundBtn.setOnClickListener(MyPolicyAdapter.this);
    }

    private void bindData(InsuranceListResult.Insurance insurance) {
      // An empty policy number is shown as 未生成. A type that is empty, "null" or not 0–2 leaves the
      // type text empty.
      numV.setText(StringUtil.isEmpty(insurance.getApplyPolicyNo()) ? "未生成" : insurance.getApplyPolicyNo());
      timeV.setText(insurance.getInsuranceBeginDate());
      String type = insurance.getType();
      typeV.setText("");
      if (!TextUtils.isEmpty(type) && !"null".equals(type)) {
        if ("0".equals(type)) {
          typeV.setText("险种类别：货运险");
        } else if ("1".equals(type)) {
          typeV.setText("险种类别：货损险");
        } else if ("2".equals(type)) {
          typeV.setText("险种类别：空驶险");
        }
      }
      // The &nbsp; entities keep the spacing after the label once Html.fromHtml renders it; the
      // id, or 暂未接单, is highlighted first.
      orderNum.setText(Html.fromHtml("运单号&nbsp;&nbsp;&nbsp;&nbsp;：" + createKeyWordContent(StringUtil.isEmpty(insurance.getOrderid()) ? "暂未接单" : insurance.getOrderid())));
      lineV.setText("保险金额：" + insurance.getTotalInsuredAmount());
      carNumV.setText("车牌号：" + insurance.getLicensePlate());

      // Tags are reset on each bind so a recycled row's buttons act on the policy now shown.
      cancleBtn.setTag(insurance);
      modifyBtn.setTag(insurance);
      toPayBtn.setTag(insurance);
      reportBtn.setTag(insurance);
      refundBtn.setTag(insurance);

      setBtnType(insurance);
    }

    private void setBtnType(InsuranceListResult.Insurance policy) {
      // All buttons are hidden first because rows are recycled.
      cancleBtn.setVisibility(View.GONE);
      modifyBtn.setVisibility(View.GONE);
      toPayBtn.setVisibility(View.GONE);
      reportBtn.setVisibility(View.GONE);
      refundBtn.setVisibility(View.GONE);
      // State must be a numeric string, since Integer.valueOf throws on null or text. Only state 1
      // sets a status and shows the report button; other states leave every button hidden and the
      // status blank.
      int index =Integer.valueOf( policy.getState());
      payStateV.setText("");
      switch (index) {
        case 1: // 已投保
          payStateV.setText("已投保 >");
          payStateV.setTextColor(context.getResources().getColor(R.color.txcl_green));
          reportBtn.setVisibility(View.VISIBLE);
          break;
      }
    }
  }

  /**
   * Wraps each occurrence of the keyword in a red font tag for Html.fromHtml: keyword "12" in
   * "A1234" gives "A<font color='#ff0000'>12</font>34".
   */
  private String createKeyWordContent(String content) {
    if (!StringUtil.isEmpty(keyWord)) {
      // literal replacement so the search text is never treated as a regex
      content = content.replace(keyWord, "<font color='#ff0000'>" + keyWord + "</font>");
    }
    return content;
  }

  public void setKeyWord(String keyWord) {
    this.keyWord = keyWord;
  }

  public interface CallBack {
    public void cancle(InsuranceListResult.Insurance policy);

    public void refund(InsuranceListResult.Insurance policy);
  }
}
