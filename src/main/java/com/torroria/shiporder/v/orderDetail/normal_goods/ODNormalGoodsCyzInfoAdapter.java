/*
 * Draws the carrier bid card of an order: the carrier's name, star rating, vehicle tags, quoted
 * price, combined amount and bid time. Each card also has a call button and a fee-breakdown icon.
 * It reads fees from the presenter and the host activity from the view, both passed in at
 * construction. calculateTotalMoney writes the sum of the presenter's four fees into the first
 * item's allComMoney and redraws the list, so the total row follows fee changes.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.widget.RatingBar;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.widget.dialog.OrderMoneyDetailDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ODNormalGoodsCyzInfoAdapter extends CommonAdapter<ODNormalGoodsCyzInfoAdapter.E, ODNormalGoodsContract.V, ODNormalGoodsContract.P> {

    /**
     * One card's data: the order model, the combined amount shown in tvAllMoney, and
     * transportMoney, which convert never reads.
     */
    public static class E {
        public OrderDetailModel model;
        public double allComMoney;
        public double transportMoney;

        public E() {
        }

        public E(OrderDetailModel model, double allComMoney) {
            this.model = model;
            this.allComMoney = allComMoney;
        }

        public E(OrderDetailModel model, double allComMoney, double transportMoney) {
            this.model = model;
            this.allComMoney = allComMoney;
            this.transportMoney = transportMoney;
        }
    }

    ODNormalGoodsCyzInfoAdapter(Context context, ODNormalGoodsContract.V v, ODNormalGoodsContract.P p) {
        super(context, R.layout.so_item_order_detail_cyz_info_normal_goods, v, p);
    }

    @Override
    protected void convert(BaseViewHolder holder, final E item) {
        // A null item, or a missing presenter, view or host activity, skips binding and leaves the
        // row's views as they were. item.model and its bid detail are assumed non-null.
        if (item == null) {
            return;
        }
        if (getP() == null || getV() == null || getV().getHostActivity() == null) {
            return;
        }
        holder.setText(R.id.tvCyzName, item.model.getBidDetail().getCyzName());

        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setStar(item.model.getBidDetail().getCyzScoreInt());

        // 标签
        List<String> list = new ArrayList<>();
        list.add(item.model.getBidDetail().getCyzCarLength() + "米");
        list.add(item.model.getBidDetail().getCyzCarType());
        // The load is rounded half-up to two decimals and followed by the weight unit taken from
        // the bid detail.
        list.add("载重" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getCyzCarLoad(), 2) + item.model.getBidDetail().getGoodsWeightUnit());
        list.add(item.model.getBidDetail().getCyzLicense());
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tagFlowLayout);
        // A new TagAdapter is built on each bind, so a recycled row shows this item's tags and not
        // the previous one's.
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvTag = new TextView(mContext);
                tvTag.setText(s);
                tvTag.setGravity(Gravity.CENTER);
                tvTag.setTextSize(11);
                tvTag.setTextColor(Color.parseColor("#68849C"));
                tvTag.setBackgroundResource(R.drawable.bg_tag_order_cyz_info);
                return tvTag;
            }
        });

        holder.setText(R.id.tvMoney, "报价  ￥" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(), 2)); //报价
        // The freight line shows the same bid total as the quote line. The fees summed into
        // allComMoney are not used here.
        holder.setText(R.id.tvTransportMoney, "运费：" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(), 2));
        holder.setText(R.id.tvAllMoney, "" + MoneyUtil.formatToStringHalfUp(item.allComMoney, 2)); // 运费和保价 及 打款金额

        holder.setText(R.id.tvTime, item.model.getBidDetail().getBidTime());

        holder.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read from the captured item when the button is pressed, not
                // when the row is bound.
                PhoneUtils.dial(item.model.getBidDetail().getCyzTel());
            }
        });

        //问号
        holder.setOnClickListener(R.id.ivQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMoneyDetailDialog();
            }
        });

    }

    private void showMoneyDetailDialog() {
        // Returns silently with no presenter. getV() is not checked, and the presenter's fee
        // values are read when the dialog opens.
        if (getP() == null) return;
        OrderMoneyDetailDialog dialog = new OrderMoneyDetailDialog(getV().getHostActivity());
        // Each fee is turned into text by string concatenation, and the fifth argument is always
        // an empty string.
        dialog.setNormalGoodsData(getP().getFreightMoney() + "", getP().getTaxMoney() + "", getP().getPostage() + "", getP().getInsuranceMoney() + "", "");
        dialog.show();
    }

    /**
     * 重新计算总价格
     */
    public void calculateTotalMoney() {
        // Returns without change when getItem(0) gives null or no presenter is attached. Only the
        // first item is updated.
        if (getItem(0) == null) return;
        if (getP() == null) return;
        // For example, postage 5, tax 10, freight 100 and insurance 2 give allComMoney 117.
        // notifyDataSetChanged then rebinds the rows, so tvAllMoney shows the new sum.
        getItem(0).allComMoney = getP().getPostage() + getP().getTaxMoney() + getP().getFreightMoney() + getP().getInsuranceMoney();
        notifyDataSetChanged();
    }
}
