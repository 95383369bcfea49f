/*
 * Shows a list of waybill rows that can be selected for invoicing, and keeps a caller-owned
 * summary TextView in step with the selection. Each bind restores a row from its item, including
 * the checkbox, because rows are recycled. A checkbox click first checks whether the row may be
 * selected. It then flips the item's flag and recomputes the selected count and amount. Unchecking
 * any row also clears the caller's select-all checkbox, and setNewData recomputes the summary for
 * freshly loaded data.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.ylgj.android.publish.invoce.popup.SelectFailedTipPopup;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvoceType1Adapter extends BaseQuickAdapter<InvoceListResult.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Used only to timestamp the log line written on every bind.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");
    /**
     * Keeps two to three decimals: 12.5 becomes "12.50" and 7.1234 becomes "7.123".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
    String type;
    /**
     * Both views belong to the hosting screen; the adapter only writes to them.
     */
    TextView countInvoceAmountText;
    CheckBox isCheckAll;
    public InvoceType1Adapter(List<InvoceListResult.DataBean.RowsBean> data, TextView countInvoceAmountText, CheckBox isCheckAll) {
        super(R.layout.item_invoce_list, data);
        this.countInvoceAmountText = countInvoceAmountText;
        this.isCheckAll = isCheckAll;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoceListResult.DataBean.RowsBean item) {

        Log.e("refreshData", "type1：" + helper.getPosition() +"----"+ sd.format(new Date()));
        // The row layout serves two layouts, so every bind shows the type1 block and checkbox and
        // hides type2.
        helper
                .getView(R.id.ll_type1)
                .setVisibility(View.VISIBLE);
        helper
                .getView(R.id.ll_type2).
                setVisibility(View.GONE);
        helper
                .getView(R.id.cb_item_invoce)
                .setVisibility(View.VISIBLE);
        CheckBox cb = helper.getView(R.id.cb_item_invoce);
        // Recycled holders keep old checkbox state, so it is reset from the item on every bind.
        cb.setChecked(item.isSelect());
        helper.setText(R.id.tv_invoce_start_address, item.getStartAddress());
        helper.setText(R.id.tv_invoce_end_address, item.getArriveAddress());
        helper.setText(R.id.tv_invoce_creat_time, "创建时间:" + item.getCreateTime());
        helper.setText(R.id.tv_invoce_pay_price,      item.getPayTotal()+ "元");
        helper.setText(R.id.tv_invoce_goods_type, "货物类型:" + item.getGoodsType());
        helper.setText(R.id.tv_invoce_order_num, "订单号:" + item.getFreightNum());

        // setGone's flag means visible: the tv_gps_state label shows only when gpsState is 0.
        if(item.getGpsState() == 0){
            helper.setGone(R.id.tv_gps_state,true);
        }else{
            helper.setGone(R.id.tv_gps_state,false);
        }

        if (!TextUtils.isEmpty(item.getInvoiceUnit())) {
            helper.getView(R.id.ll_host).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_invoce_host, item.getInvoiceUnit());
        } else {

            helper.getView(R.id.ll_host).setVisibility(View.GONE);
        }
        TextView ryPrice = helper.getView(R.id.tv_invoce_pay_price_status);
        // Only the exact text "未提现" is shown in red; any other value, null included, shows as
        // withdrawn in green.
        if ("未提现".equals(item.getWithDrawState())) {
            ryPrice.setText("未提现");
            ryPrice.setTextColor(mContext.getResources().getColor(com.torroria.common.R.color.red));
        } else {
            ryPrice.setText("已提现");
            ryPrice.setTextColor(mContext.getResources().getColor(R.color.bg_green));
        }
        // A new listener is set on every bind, replacing the one from the row's previous item.
        cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The CheckBox has already toggled itself when onClick runs, so each rejection
                // forces it back to unchecked. The withdrawal rule applies only when the channel's
                // string form is "1", and it is checked before the GPS rule.
                if ("未提现".equals(item.getWithDrawState()) && "1".equals(String.valueOf(item.getWlhyChannel()))) {
                    cb.setChecked(false);
                    ToastUtils.show("当前运单司机未提现，未提现运单不支持开票");
                    return;
                }
                if (item.getGpsState() == 0) {
                    cb.setChecked(false);
                    showFialedPopup();
                    return;
                }
                // Toggles from the item's stored flag, not the widget: an unselected item clicked
                // shows true and becomes selected.
                cb.setChecked(!item.isSelect());
                item.setSelect(cb.isChecked());
                countInvoceAmount();
                if(!cb.isChecked()){
                    // Deselecting clears select-all, but selecting every row never sets it.
                    isCheckAll.setChecked(false);
                }
            }
        });
    }

    private void showFialedPopup() {
        SelectFailedTipPopup printSettingPopup = new SelectFailedTipPopup(mContext);
        printSettingPopup.setPopupWindowFullScreen(true);
        printSettingPopup.showPopupWindow();
    }

    /**
     * Sums payTotal over selected rows. For example, selected amounts "10.5" and "abc" give 10.5,
     * so the text shows 2 orders and "10.50". When the sum is zero the summary is hidden, even if
     * zero-amount rows are selected.
     */
    public void countInvoceAmount() {
        List<InvoceListResult.DataBean.RowsBean> datas = this.getData();
        BigDecimal bigDecimal = new BigDecimal(0);
        int selectNumber = 0;

        for (InvoceListResult.DataBean.RowsBean bean : datas) {
            if (bean.isSelect()) {
                selectNumber++;
                BigDecimal pay = new BigDecimal(stringToDouble(bean.getPayTotal()));
                bigDecimal = bigDecimal.add(pay);

            }
        }
        String countAmount = "0.00";
        if (bigDecimal.doubleValue() == 0) {
            countInvoceAmountText.setVisibility(View.GONE);
        } else {
            countAmount = decimalFormat.format(bigDecimal);
            countInvoceAmountText.setVisibility(View.VISIBLE);
            countInvoceAmountText.setText("(合计 数量:" + selectNumber+"单 金额:" + countAmount+"元)");
        }
    }

    // Unparseable amounts count as zero
    private double stringToDouble(String doble) {

        // A null amount also lands in the catch and yields 0.
        double value = 0.00;

        try {
            value = Double.parseDouble(doble);
        } catch (Exception e) {

        }
        return value;
    }

    @Override
    public void setNewData(List<InvoceListResult.DataBean.RowsBean> data) {
        // Loaded items may already carry select flags, so the summary is recomputed immediately.
        super.setNewData(data);
        countInvoceAmount();
    }
}
