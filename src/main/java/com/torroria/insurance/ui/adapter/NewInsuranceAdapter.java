/*
 * Fills the shared i_item_insurance_list row with one PayMoreInusranceListModel record each time
 * BaseQuickAdapter calls convert. It picks a type label from classType and a state label from
 * status, or from payStatus when status is 1. It also formats the goods value and premium and
 * shows or hides the purchase-date row. Only rows with status 2 get a visible call icon, and that
 * icon opens a confirm dialog whose confirm button starts the phone dialer. Besides the list, the
 * adapter uses only the mContext it inherits.
 */
package com.torroria.insurance.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.insurance.R;

import java.util.List;

public class NewInsuranceAdapter extends BaseQuickAdapter<PayMoreInusranceListModel.DataBean
        .RecordsBean, BaseViewHolder> {
    public NewInsuranceAdapter(List<PayMoreInusranceListModel.DataBean.RecordsBean> data) {
        super(R.layout.i_item_insurance_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMoreInusranceListModel.DataBean
            .RecordsBean item) {
        helper.setText(R.id.tvWaybillNumber, StringUtil.isEmpty(item.getOrderNum()) ? "未生成" :
                item.getOrderNum());
        // Appending "" turns goodsValue into a String, so the CharSequence overload of setText is
        // used even when the getter returns a number.
        helper.setText(R.id.tvInsuredAmount, item.getGoodsValue()+"");
        // classType 4 and 5 each have their own label; every other value gets the third.
        if (item.getClassType() == 4) {
            helper.setText(R.id.tvInsuranceParent, "水路陆路联运基本险");
        } else if (item.getClassType()==5){
            helper.setText(R.id.tvInsuranceParent, "鲜活货物运输保险");
        }else {
            helper.setText(R.id.tvInsuranceParent, "水路陆路联运综合险");
        }
        // The icon is hidden at the start of every bind because holders are recycled. Only the
        // status 2 branch below shows it again, so a reused row cannot keep an icon from an
        // earlier status 2 record.
        ImageView iv = (ImageView) helper.getView(R.id.iv_call);
        iv.setVisibility(View.GONE);

        // For status 1 the label depends on payStatus: payStatus 1 gets one label and any other
        // value gets another. Status 2 to 5 each map to one label. An unknown status clears the
        // text so a recycled row shows no stale state.
        if (item.getStatus() == 1) {
            if (item.getPayStatus() == 1){
                helper.setText(R.id.tvInsuranceState, "待投保");
            }else {
                helper.setText(R.id.tvInsuranceState, "未生效");
            }
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tvInsuranceState, "已生效");
            iv.setVisibility(View.VISIBLE);
            // Each bind of a status 2 row replaces the icon's previous listener with a new one.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is final so the confirm listener below can dismiss this same
                    // instance. The two cancel flags let the user close it with back or by tapping
                    // outside it.
                    final SweetAlertDialog dialog = new SweetAlertDialog(mContext);
                    dialog.setCancelable(true);

                    dialog.setCanceledOnTouchOutside(true);
                    dialog
                            .setTitleText("联系客服")
                            .setContentText("客服电话:400-0000-000")
                            .setCancelText("取消")
                            .setConfirmText("呼叫")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    dialog.dismissWithAnimation();
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call itself.
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse
                                            ("tel:4000000000"));
                                    mContext.startActivity(callIntent);
                                }
                            })
                            .show();
                }
            });
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tvInsuranceState, "已过期");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tvInsuranceState, "已取消");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tvInsuranceState, "已完成");
        } else {
            helper.setText(R.id.tvInsuranceState, "");
        }

        // The premium is parsed as a double and printed with two decimals; for example, "8"
        // becomes "8.00" followed by the currency suffix.
        helper.setText(R.id.tvPremium, String.format("%.2f", Double.valueOf(item.getPremium())) + "元");

        // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it to GONE,
        // so the date row appears only when a submit time exists.
        if (!TextUtils.isEmpty(item.getSubmitTime())) {
            helper.setGone(R.id.ll_tvPurchasingDate, true);
            helper.setText(R.id.tvPurchasingDate, item.getSubmitTime());
        }else {
            helper.setGone(R.id.ll_tvPurchasingDate, false);
        }


        // The bottom section is hidden in every row, as in InsuranceListAdapter.
        helper.getView(R.id.llBottom).setVisibility(View.GONE);

    }
}
