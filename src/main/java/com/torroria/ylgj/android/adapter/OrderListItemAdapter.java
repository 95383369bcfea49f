/*
 * Binds one order row for both the unpaid and paid lists, switching which leading view shows by
 * isWaitPayOrder. It builds the row's text from the order fields, with fallback labels for empty
 * goods, car type and plate. Selection is tracked in one comma-terminated String of order numbers
 * shared by all rows; each checkbox is restored from it on bind and updates it on change, after
 * which the whole String is passed to OnSelectedChangeListener. setState then picks a status icon
 * from the order state text.
 */
package com.torroria.ylgj.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 未支付订单和已支付订单公共列表
 */

public class OrderListItemAdapter extends BaseQuickAdapter<NewOrderListItemResult.BidsBean, BaseViewHolder> {
    private boolean isWaitPayOrder;

    public OrderListItemAdapter(List<NewOrderListItemResult.BidsBean> list, boolean isWaitPayOrder) {
        super(R.layout.item_wait_pay, list);
        this.isWaitPayOrder = isWaitPayOrder;
    }

    /**
     * Comma-terminated list of selected order numbers, for example "A1,B2,"; it starts empty and
     * is kept for the adapter's lifetime.
     */
    String selectedData = "";
    private OnSelectedChangeListener mOnSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        mOnSelectedChangeListener = onSelectedChangeListener;
    }

    /**
     * Prefixing a comma makes the match exact on whole entries. With selectedData "A1,B2," the
     * text ",A1,B2," contains ",B2,", so B2 is selected, while "2" gives ",2," and is not.
     */
    private boolean isSelected(String orderNo) {
        return ("," + selectedData).contains("," + orderNo + ",");
    }

    public interface OnSelectedChangeListener {
        void onSelectedChangeListener(String selectedData);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewOrderListItemResult.BidsBean item) {
        CheckBox check = helper.getView(R.id.cb_address);
        TextView tvInvoice = helper.getView(R.id.item_orders_repair_invoice);
        // cb_address and iv_address always receive opposite flags, so the list type decides which
        // one of the two is visible.
        if (isWaitPayOrder) {
            helper.setGone(R.id.cb_address, true);
            helper.setGone(R.id.iv_address, false);
        } else {
            helper.setGone(R.id.cb_address, false);
            helper.setGone(R.id.iv_address, true);
        }
        //设置结算日期
        if ("1".equals(item.getSettleType()) || (("2".equals(item.getSettleType())))) {
            // Settle types "1" and "2" share one setting for the settlement-date row; any other
            // value, null included, gets the other.
            helper.setGone(R.id.llBalanceDateItemWaitPay, true);
        } else {
            helper.setGone(R.id.llBalanceDateItemWaitPay, false);
        }
        // Invoice codes 1, 2 and 3 reuse the same text view with three different labels; any other
        // value hides it.
        if ("1".equals(item.getCanSupplementInvoice())) {//可补开发票
            tvInvoice.setVisibility(View.VISIBLE);
            tvInvoice.setText("补开发票");
        } else if ("2".equals(item.getCanSupplementInvoice())) {
            tvInvoice.setVisibility(View.VISIBLE);
            tvInvoice.setText("联系司机");
        } else if ("3".equals(item.getCanSupplementInvoice())) {
            tvInvoice.setVisibility(View.VISIBLE);
            tvInvoice.setText("补缴税金");
        } else {
            tvInvoice.setVisibility(View.GONE);
        }

        // Registering these ids lets the adapter's child-click handling receive taps on the
        // invoice label and the whole row.
        helper.addOnClickListener(R.id.item_orders_repair_invoice);
        helper.addOnClickListener(com.torroria.common.R.id.ll_item);
        helper.setText(cn.torroria.wallet.R.id.tv_address, item.getStartAndArriveAddr());

        String goodsName = item.getGoodsName();
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = "货物未知";
        }

        String carType = item.getCarType();
        if (TextUtils.isEmpty(carType)) {
            carType = "车型不限";
        }

        String carLicense = item.getCarLicense();
        if (TextUtils.isEmpty(carLicense)) {
            carLicense = "车牌不限";
        }
        String carLength = item.getCarLen() + "米";
        if ("1".equals(item.getPassDate())) {
            helper.setGone(R.id.tvOrderStatesItemWaitPay, true);
        } else {
            helper.setGone(R.id.tvOrderStatesItemWaitPay, false);
        }
        // delayDate is parsed as a long and formatted as epoch milliseconds. An empty value leaves
        // just the label, and a non-numeric one throws NumberFormatException.
        helper.setText(R.id.tvBalanceDateItemWaitPay
                , "结算日期: " + ((TextUtils.isEmpty(item.getDelayDate())) ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(Long.parseLong(item.getDelayDate()))));
        helper.setText(R.id.tv_order_info_item_wait_pay,
                goodsName + "/" + MoneyUtil.formatToStringHalfUp(item.getAccept(), 2)
                        + item.getUnit() + "/" + carLength + "/" + carType + "/" + carLicense);
        // Rounds half up to two places, then converts back to double, so 12.345 shows as "12.35元"
        // but 12.50 shows as "12.5元".
        helper.setText(com.torroria.common.R.id.tv_money, BigDecimal.valueOf(item.getTotalAddTax()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
        helper.setText(com.torroria.common.R.id.tv_time, DateUtil.timeStamp2date(item.getDeliverTime(), "yyyy-MM-dd"));

        if (item.getInvoiceType() == 0) {
            helper.setText(R.id.tv_make_invoice, "不开票");
        } else {
            // taxRate is treated as a fraction and multiplied by 100 in decimal, so 0.07 shows as
            // "7.0%代开".
            helper.setText(R.id.tv_make_invoice, BigDecimal.valueOf(item.getTaxRate()).multiply(BigDecimal.valueOf(100)).doubleValue() + "%代开");

        }

        // Clearing the listener first stops setChecked on a recycled view from firing the previous
        // row's listener and changing selectedData for the wrong order.
        check.setOnCheckedChangeListener(null);
        check.setChecked(isSelected(item.getOrderNo()));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Adding only when absent keeps each order number in the String once.
                if (isChecked && !isSelected(item.getOrderNo())) {
                    //如果不包含
                    selectedData += item.getOrderNo() + ",";

                } else if (!isChecked && isSelected(item.getOrderNo())) {
                    // Removal wraps the String in a leading comma and strips it again: removing A1
                    // from "A1,B2," goes ",A1,B2," then ",B2," then "B2,".
                    selectedData = ("," + selectedData).replace("," + item.getOrderNo() + ",", ",").substring(1);
                }
                // The listener receives the whole selection String after each change, not just the
                // toggled order.
                if (mOnSelectedChangeListener != null) {
                    mOnSelectedChangeListener.onSelectedChangeListener(selectedData);
                }
            }
        });
        setState(helper, item);
    }

    /**
     * Shows an icon for five of the state labels; "待中选", "未中选", "未知" and any other value, null
     * included, hide it.
     */
    private void setState(BaseViewHolder holder, NewOrderListItemResult.BidsBean item) {
        String orderState = item.getOrderStateShow();
        ImageView stateIcon = holder.getView(R.id.state_icon);
        if ("待支付".equals(orderState)) {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.to_be_paid);
        } else if ("待输回执码".equals(orderState)) {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.dsrhzm);
        } else if ("待货主确认".equals(orderState)) {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.sign_to_confirm);
        } else if ("待中选".equals(orderState)) {
            stateIcon.setVisibility(View.GONE);
        } else if ("运输结束".equals(orderState)) {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.has_been_completed);
        } else if ("未中选".equals(orderState)) {
            stateIcon.setVisibility(View.GONE);
        } else if ("已取消".equals(orderState)) {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.has_been_cancelled);
        } else if ("未知".equals(orderState)) {
            stateIcon.setVisibility(View.GONE);
        } else {
            stateIcon.setVisibility(View.GONE);
        }
    }
}
