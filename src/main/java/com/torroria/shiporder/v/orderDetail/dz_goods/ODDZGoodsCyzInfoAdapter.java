/*
 * Binds the Cyz (carrier) card for a DZ order: name, star rating, vehicle tags, time, freight and
 * total from the row item. For DZ goods that carry order info, showDZGoodsView adds the remark,
 * load and unload weights with photos, and the ullage. It also switches the freight and total
 * views by order states 1 to 4. The call icon dials the Cyz phone number. The question icon opens
 * a fee breakdown whose figures come from the presenter rather than the row.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ScanPictureRouterPath;
import com.torroria.common.widget.RatingBar;
import com.torroria.shiporder.model.DZOrderCyzTransInfoModel;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;
import com.torroria.shiporder.widget.dialog.OrderMoneyDetailDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are ODNormalGoodsCyzInfoAdapter.E items; the adapter also keeps the screen's V and P for
 * the host activity and money figures.
 */
public class ODDZGoodsCyzInfoAdapter extends CommonAdapter<ODNormalGoodsCyzInfoAdapter.E, ODDZGoodsContract.V, ODDZGoodsContract.P> {

    ODDZGoodsCyzInfoAdapter(Context context,
                            ODDZGoodsContract.V v, ODDZGoodsContract.P p) {
        super(context, R.layout.so_item_order_detail_cyz_info_dz_goods, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           final ODNormalGoodsCyzInfoAdapter.E item) {
        // When any guard fails, binding stops before anything is set. A recycled row then keeps
        // what its last bind left.
        if (item == null || item.model == null
                || item.model.getBidDetail() == null
                || getP() == null || getV() == null
                || getV().getHostActivity() == null) return;
        getP().getOrderDetailModel().getBidDetail().getOrderState();
        {
            // 承运者数据
            helper.setText(R.id.tvCyzName, item.model.getBidDetail().getCyzName());
            ((RatingBar) helper.getView(R.id.ratingBar)).setStar(item.model.getBidDetail().getCyzScoreInt());
            // The tags appear in this order: car length with "米", car type, formatted load plus
            // the goods weight unit, and licence.
            List<String> tagDatas = new ArrayList<>();
            tagDatas.add(item.model.getBidDetail().getCyzCarLength() + "米");
            tagDatas.add(item.model.getBidDetail().getCyzCarType());
            tagDatas.add("载重" + MoneyUtil.formatToStringHalfUp(
                    item.model.getBidDetail().getCyzCarLoad(), 2) +
                    item.model.getBidDetail().getGoodsWeightUnit());
            tagDatas.add(item.model.getBidDetail().getCyzLicense());
            ((TagFlowLayout) helper.getView(R.id.tagFlowLayout))
                    .setAdapter(new TagAdapter<String>(tagDatas) {
                        @Override
                        public View getView(FlowLayout parent, int position, String item) {
                            // Each tag is built as a fresh TextView with 11 sp text, a fixed
                            // colour and a tag background, so nothing is reused between rows.
                            TextView tv = new TextView(ODDZGoodsCyzInfoAdapter.this.mContext);
                            tv.setText(item);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(11);
                            tv.setTextColor(Color.parseColor("#68849C"));
                            tv.setBackgroundResource(R.drawable.bg_tag_order_cyz_info);
                            return tv;
                        }
                    });
            helper.setText(R.id.tvTime, item.model.getBidDetail().getCreateDate());
            // Freight and total come from the row item itself, formatted to two decimals.
            helper.setText(R.id.tvTransportMoney, "运费：¥" + MoneyUtil.formatToStringHalfUp(item.transportMoney, 2));
            helper.setText(R.id.tvAllMoney, "" + MoneyUtil.formatToStringHalfUp(item.allComMoney, 2));
            // DZ 货物装卸重量
            if (item.model.getBidDetail().isDZGoods() && item.model.getOrderInfo() != null) {
                showDZGoodsView(helper, item);
            } else {
                helper.setGone(R.id.itemRoot, false);
            }
        }
        // Listeners are reattached on every bind so they close over the current item, and a
        // recycled row dials the right number.
        helper.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.model.getBidDetail().getCyzTel());
            }
        });
        helper.setOnClickListener(R.id.ivQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoneyDetailDialog();
            }
        });
    }

    private void showMoneyDetailDialog() {
        if (getP() != null) {
            // Each double is turned into text by concatenation, so 1200.0 is passed as "1200.0".
            // The insurance figure is read from the order model instead of from a getter on P.
            OrderMoneyDetailDialog dialog = new OrderMoneyDetailDialog(getV().getHostActivity());
            dialog.setDZGoodsData("" + getP().getShouldPayMoney(), "" +
                    getP().getActualPayFreightMoney(), "" + getP().getTaxMoney(),
                    "" + getP().getPostage(), "" + getP().getDeductMoney(),
                    ""+getP().getOrderDetailModel().getCyzInsurance_money());
            dialog.show();
        }
    }

    /**
     * 显示 DZ 货物重量
     */
    private void showDZGoodsView(BaseViewHolder helper
            , ODNormalGoodsCyzInfoAdapter.E item) {
        // Order states 1 to 4 show itemRoot; any other state hides it and returns before anything
        // else is set. State 1 shows only the load side. States 2 to 4 add the unload and ullage
        // views and the freight, and only 3 and 4 also show the bottom total.
        final DZOrderCyzTransInfoModel dzOrderInfo = item.model.getOrderInfo();
        int orderState = item.model.getBidDetail().getOrderState();
        if (1 == orderState
                || 2 == orderState
                || 3 == orderState
                || 4 == orderState) {
            helper.setGone(R.id.itemRoot, true);
        } else {
            // 其他状态不显示
            helper.setGone(R.id.itemRoot, false);
            return;
        }
        // 备注
        {
            // An empty remark shows the fallback "暂无" after the label instead of a blank.
            helper.setGone(R.id.tvRemark, true);
            helper.setText(R.id.tvRemark, "备注："
                    + (StringUtil.isEmpty(dzOrderInfo.getRemark()) ? "暂无" : dzOrderInfo.getRemark()));
        }
        // 装货重量
        {
            helper.setGone(R.id.parentDzGoodsWeight, true);
            helper.setGone(R.id.tvDZGoodsLoadWeight, true);
            // SpanUtils colours the span appended just before setForegroundColor, so only the
            // "原发：" label is grey, and the value and unit keep the default colour.
            helper.setText(R.id.tvDZGoodsLoadWeight, new SpanUtils()
                    .append("原发：")
                    .setForegroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.c_999999))
                    .append(MoneyUtil.formatToDoubleHalfDown(dzOrderInfo.getOriginCount(), 2) + " ")
                    .append(item.model.getBidDetail().getGoodsWeightUnit())
                    .create());
            helper.setGone(R.id.parentOfLoadWeightImage, true);
            // setVisible(false) keeps the unload-photo container's space while hiding it; states
            // after 1 make it visible again further down.
            helper.setVisible(R.id.parentOfUnLoadWeightImage, false);
            ConfigModuleCommon.getSImageLoader().loadImg((ImageView) helper.getView(R.id.ivDZGoodsLoadWeight), dzOrderInfo.getOriginUrl(), null);
            // The photo list is rebuilt from the current URLs on each tap, and nothing opens when
            // both URLs are empty.
            View.OnClickListener picClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Viewer start index: 1 for the unload photo when both URLs exist, 0
                    // otherwise. This matches the list order of origin first, then truth.
                    int position = v.getId() == R.id.ivDZGoodsUnLoadWeight
                            && getLoadWeightPictureList(dzOrderInfo).size() > 1 ? 1 : 0;
                    if (!CheckUtil.checkListIsEmpty(getLoadWeightPictureList(dzOrderInfo))) {
                        SRouter.navFadeAni(getContext(), new ScanPictureRouterPath(getLoadWeightPictureList(dzOrderInfo), position));
                    }
                }
            };
            // Both photos share one listener and tell themselves apart only by view id.
            helper.setOnClickListener(R.id.ivDZGoodsLoadWeight, picClickListener);
            helper.setOnClickListener(R.id.ivDZGoodsUnLoadWeight, picClickListener);
        }
        // 卸货重量
        if (1 != orderState) {
            {
                // This branch runs for states 2, 3 and 4, because states outside 1 to 4 already
                // returned above.
                helper.setGone(R.id.tvDZGoodsUnLoadWeight, true);
                helper.setText(R.id.tvDZGoodsUnLoadWeight, new SpanUtils()
                        .append("实收：")
                        .setForegroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.c_999999))
                        .append(MoneyUtil.formatToDoubleHalfDown(dzOrderInfo.getTruthCount(), 2) + " ")
                        .append(item.model.getBidDetail().getGoodsWeightUnit())
                        .create());
                helper.setVisible(R.id.parentDzGoodsWeight, true);
                helper.setVisible(R.id.parentOfUnLoadWeightImage, true);
                ConfigModuleCommon.getSImageLoader().loadImg((ImageView) helper.getView(R.id.ivDZGoodsUnLoadWeight), dzOrderInfo.getTruthUrl(), null);
            }
            // 途耗
            {
                // Ullage is origin minus truth count times 1000: for example 30.50 − 30.20 = 0.30
                // gives about 300 "千克/车", then two-decimal formatting.
                helper.setGone(R.id.tvDZGoodsUllageWeight, true);
                helper.setText(R.id.tvDZGoodsUllageWeight, new SpanUtils()
                        .append("途耗：")
                        .setForegroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.c_999999))
                        .append(MoneyUtil.formatToDoubleHalfDown(
                                (dzOrderInfo.getOriginCount() - dzOrderInfo.getTruthCount()) * 1000, 2) + " ").append("千克/车")
                        .create());
            }
            // 运费总价
            {
                // Freight is shown in states 2 to 4, but the bottom total only in 3 and 4; state 2
                // leaves the bottom total as it was.
                if (2 == orderState
                        || 3 == orderState
                        || 4 == orderState) {
                    helper.setGone(R.id.tvTransportMoney, true);
                    if (3 == orderState || 4 == orderState) {
                        helper.setGone(R.id.parentBottomAllMoney, true);
                    }
                }
            }
        } else {
            // orderState 为 1 时隐藏运费
            {
                // In state 1, freight and the bottom total are both hidden, and the unload views
                // keep their earlier settings.
                helper.setGone(R.id.tvTransportMoney, false);
                helper.setGone(R.id.parentBottomAllMoney, false);
            }
        }
    }

    /**
     * Origin URL first, then truth URL, skipping empty ones, so the list holds 0 to 2 entries.
     * With only a truth URL its size is 1, and either photo opens at index 0.
     */
    private ArrayList<String> getLoadWeightPictureList(DZOrderCyzTransInfoModel orderInfo) {
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtil.isEmpty(orderInfo.getOriginUrl())) {
            list.add(orderInfo.getOriginUrl());
        }
        if (!StringUtil.isEmpty(orderInfo.getTruthUrl())) {
            list.add(orderInfo.getTruthUrl());
        }
        return list;
    }
}
