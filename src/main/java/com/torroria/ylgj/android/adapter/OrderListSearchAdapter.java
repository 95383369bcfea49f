/*
 * Binds order search results into the wait-pay item layout, one row per BidsBean. convert fills
 * each row in turn. It toggles two address views by the mode flag given at construction and picks
 * an invoice action label from a code. It then builds a one-line cargo summary and formats amount,
 * date and invoice tax, before handing off to setState for the status icon. Every branch sets
 * visibility explicitly because the adapter reuses row views across items.
 */
package com.torroria.ylgj.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderListSearchAdapter extends BaseQuickAdapter<OrderListSearchResult.BidsBean, BaseViewHolder> {

    private List<OrderListSearchResult.BidsBean> data;

    /**
     * Fixed at construction; it decides which of the two address views each row shows.
     */
    private boolean isWaitPayOrder;

    public OrderListSearchAdapter(List<OrderListSearchResult.BidsBean> data, boolean isWaitPayOrder) {
        super(R.layout.item_wait_pay, data);
        this.data = data;
        this.isWaitPayOrder = isWaitPayOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListSearchResult.BidsBean item) {
        TextView repairInvoice = helper.getView(R.id.item_orders_repair_invoice);
        // The boolean given to setGone is the visibility, so wait-pay rows show cb_address and
        // hide iv_address, and other rows do the reverse.
        if (isWaitPayOrder) {
            helper.setGone(R.id.cb_address, true);
            helper.setGone(R.id.iv_address, false);
        } else {
            helper.setGone(R.id.cb_address, false);
            helper.setGone(R.id.iv_address, true);
        }

        // Codes 1, 2 and 3 each show the button with its own label; any other value, null
        // included, hides it. Clicks reach the adapter's child-click listener registered below.
        if ("1".equals(item.getCanSupplementInvoice())) {
            repairInvoice.setVisibility(View.VISIBLE);
            repairInvoice.setText("补开发票");
        } else if ("2".equals(item.getCanSupplementInvoice())) {
            repairInvoice.setVisibility(View.VISIBLE);
            repairInvoice.setText("联系司机");
        } else if ("3".equals(item.getCanSupplementInvoice())) {
            repairInvoice.setVisibility(View.VISIBLE);
            repairInvoice.setText("补缴税金");
        } else {
            repairInvoice.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.item_orders_repair_invoice);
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
        String carlen = item.getCarLen() + "米";
        // Empty names, types and plates fall back to the fixed placeholders above, so all five
        // slash-separated parts appear; accepted quantity and unit are joined with no separator.
        helper.setText(R.id.tv_order_info_item_wait_pay, goodsName + "/" + item.getAccept() + item.getUnit() + "/" + carlen + "/" + carType + "/" + carLicense);
        // Rounds to two places half-up but prints the double, so 123.456 shows as 123.46 and
        // 100.50 as 100.5, without trailing zeros.
        helper.setText(com.torroria.common.R.id.tv_money, BigDecimal.valueOf(item.getTotalAddTax()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
        helper.setText(com.torroria.common.R.id.tv_time, DateUtil.timeStamp2date(item.getDeliverTime(), "yyyy-MM-dd"));


        // Invoice type 0 shows the no-invoice label; otherwise the rate is scaled to a percent,
        // e.g. 0.09 times 100.0 gives 9.0 before the suffix.
        if (item.getInvoiceType() == 0) {
            helper.setText(R.id.tv_make_invoice, "不开票");
        } else {
            helper.setText(R.id.tv_make_invoice, BigDecimal.valueOf(item.getTaxRate()).multiply(BigDecimal.valueOf(100.0)).doubleValue() + "%代开");
        }
        setState(helper, item);
    }

    /**
     * Maps the status text to a status icon; three of the listed statuses, and any unmatched or
     * null text, hide the icon instead.
     */
    private void setState(BaseViewHolder helper, OrderListSearchResult.BidsBean item) {
        String orderStatu = item.getOrderStateShow();
        ImageView tview = helper.getView(R.id.state_icon);
        if ("待支付".equals(orderStatu)) {
            tview.setVisibility(View.VISIBLE);
            tview.setImageResource(R.drawable.to_be_paid);
        } else if ("待输回执码".equals(orderStatu)) {
            tview.setVisibility(View.VISIBLE);
            tview.setImageResource(R.drawable.dsrhzm);
        } else if ("待货主确认".equals(orderStatu)) {
            tview.setVisibility(View.VISIBLE);
            tview.setImageResource(R.drawable.sign_to_confirm);
        } else if ("待中选".equals(orderStatu)) {
            tview.setVisibility(View.GONE);
        } else if ("运输结束".equals(orderStatu)) {
            tview.setVisibility(View.VISIBLE);
            tview.setImageResource(R.drawable.has_been_completed);
        } else if ("未中选".equals(orderStatu)) {
            tview.setVisibility(View.GONE);
        } else if ("已取消".equals(orderStatu)) {
            tview.setVisibility(View.VISIBLE);
            tview.setImageResource(R.drawable.has_been_cancelled);
        } else if ("未知".equals(orderStatu)) {
            tview.setVisibility(View.GONE);
        } else {
            tview.setVisibility(View.GONE);
        }
    }
}
