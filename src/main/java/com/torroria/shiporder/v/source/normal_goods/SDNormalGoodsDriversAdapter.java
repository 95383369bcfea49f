/*
 * Shows the list of drivers who quoted on a goods source, one row per bid. Each row carries the
 * carrier's name, quote time, total price, a flow of vehicle tags, a rating and a call button.
 * setNewData scans the bids for one whose order state is non-zero before it hands the list to the
 * base adapter. The view and presenter passed to the constructor are kept by the base adapter for
 * getV() and getP().
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.widget.RatingBar;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.widget.dialog.SelectDriverToTransportBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDNormalGoodsDriversAdapter extends CommonAdapter<SourceDetailModel.BidListBean, SDNormalGoodsContract.V, SDNormalGoodsContract.P> {

    /**
     * Set to true once a bid with a non-zero order state is seen; nothing in this adapter ever
     * sets it back to false.
     */
    private boolean mHadSelectedDriverToTransport = false;

    public SDNormalGoodsDriversAdapter(Context context, SDNormalGoodsContract.V v, SDNormalGoodsContract.P p) {
        // Every row is inflated from the same quoted-drivers item layout.
        super(context, R.layout.so_item_source_quoted_drivers, v, p);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SourceDetailModel.BidListBean bid) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (bid == null) return;
        holder.setText(R.id.tvCyzName, bid.getCyzName());
        holder.setText(R.id.tvTime, bid.getCreateTime());
        holder.setText(R.id.tvMoney, MoneyUtil.formatToStringHalfDown(bid.getTotal(), 2));
        // Tags are rebuilt on every bind in a fixed order: length, type, load, licence. For
        // example, a length of 9.6 with unit 吨 gives "9.6米" first and "载重…吨" third.
        List<String> tags = new ArrayList<>();
        tags.add(bid.getCyzCarLength() + "米");
        tags.add(bid.getCyzCarType());
        tags.add("载重" + MoneyUtil.formatToStringHalfUp(bid.getCyzCarLoad(), 2) + bid.getGoodsWeightUnit());
        tags.add(bid.getCyzLicense());
        TagFlowLayout tfl = holder.getView(R.id.tagFlowLayout);
        // A new TagAdapter is set on each bind because rows are recycled and must not keep the
        // previous bid's tags.
        tfl.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                // Tag views are built in code instead of being inflated, so their size, colour and
                // background are all set here.
                TextView tv = new TextView(SDNormalGoodsDriversAdapter.this.mContext);
                tv.setText(data);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(11);
                tv.setTextColor(Color.parseColor("#68849C"));
                tv.setBackgroundResource(R.drawable.bg_tag_order_cyz_info);
                return tv;
            }
        });
        ((RatingBar) holder.getView(R.id.ratingBar)).setStar(bid.getScoreDes());
        // The listener is replaced on every bind, so a recycled row always dials the phone number
        // of the bid it now shows.
        holder.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(bid.getCyzTel());
            }
        });
        // setGone with false hides the row's primary button for every bid.
        holder.setGone(cn.torroria.wallet.R.id.btnPrimary/*此处借用ID*/, false);
    }

    private void doClick(BaseViewHolder holder, final SourceDetailModel.BidListBean bid) {
        if (getV() == null || getP() == null || getP().getDetailModel() == null || getP().getDetailModel().getReq() == null) {
            return;
        }
        String settleType = bid.getSettleType();
        String message = "是否确定选他承运？\n"
                + "承运数量：" + MoneyUtil.formatToStringHalfDown(bid.getBidWeight(), 2) + bid.getGoodsWeightUnit() + "\n"
                + "承运总价：" + MoneyUtil.formatToStringHalfUp(bid.getTotal(), 2) + "元";
        if ("2".equals(settleType)) {
            DialogUtil.showDialogTitle(getV().getHostActivity(), StringUtils.getString(R.string.select_driver_to_transport_special_mode), "我再看看", "确定", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        SDNormalGoodsDriversAdapter.this.getP().selectDriverToTransportSpecialMode(bid.getId());
                    }
                }
            });
        } else if ("1".equals(settleType)) {
            DialogUtil.showDialogTitle(getV().getHostActivity(), message, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        SDNormalGoodsDriversAdapter.this.getP().selectDriverToTransportNormalMode(bid.getId());
                    }
                }
            });
        } else {
            if (CheckUtil.checkListIsEmpty(getP().getDetailModel().getReq().getReq().getFreightBeans())) {
                DialogUtil.showDialogTitle(getV().getHostActivity(), message, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            SDNormalGoodsDriversAdapter.this.getP().selectDriverToTransportNormalMode(bid.getId());
                        }
                    }
                });
            } else {
                SelectDriverToTransportBuilder builder = new SelectDriverToTransportBuilder(getV().getHostActivity(),
                        bid.getId(), message, getP().getDetailModel().getReq().getGuarantee() > 0, getP().getDetailModel().getReq().getReq().getFreightBeans());
                builder.create().show();
            }
        }
    }

    /**
     * 获取购买货运险所需要的数据
     */
    private String getToBuyInsurancePageData(SourceDetailModel.BidListBean bid) {
        Map<String, Object> map = new HashMap<>();
        SourceDetailModel sourceDetailModel = getP().getDetailModel();
        map.put("mode", 1);
        map.put("showLLNotProtectedGoods", false);
        map.put("insuranceH5", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL);
        if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            map.put("buyerName", ConfigModuleCommon.getSUser().getBusinessName());
            map.put("idCardNumber", ConfigModuleCommon.getSUser().getBusinessNumber());
        } else if (1 == ConfigModuleCommon.getSUser().getUserType()) {
            map.put("buyerName", ConfigModuleCommon.getSUser().getUserName());
            map.put("idCardNumber", ConfigModuleCommon.getSUser().getIdCard());
        }
        map.put("carNumber", bid.getCyzLicense());
        map.put("goodsType", sourceDetailModel.getReq().getGoodsName());
        map.put("type", "" + ConfigModuleCommon.getSUser().getUserType());
        map.put("bidId", bid.getId());
        map.put("bid", sourceDetailModel.getReq().getId());
        map.put("fbzId", sourceDetailModel.getReq().getFbzId());
        map.put("cyzId", bid.getCyzId());
        map.put("goodsName", sourceDetailModel.getReq().getGoodsName());
        map.put("startProvince", sourceDetailModel.getReq().getStartProvince());
        map.put("startPortCity", sourceDetailModel.getReq().getStartAddress());
        map.put("arriveProvince", sourceDetailModel.getReq().getArriveProvince());
        map.put("arriveAddress", sourceDetailModel.getReq().getArriveAddress());
        map.put("carType", sourceDetailModel.getReq().getCarType());
        map.put("dist", sourceDetailModel.getReq().getDist());
        map.put("deliverTime", sourceDetailModel.getReq().getDeliverTime());
        map.put("goodsPrice", "0.00");
        map.put("insurancePrice", "0.00");
        map.put("tel", ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        return new Gson().toJson(map);
    }

    /**
     * Runs the scan before the base adapter swaps in the new list and refreshes.
     */
    @Override
    public void setNewData(List<SourceDetailModel.BidListBean> data) {
        checkHadSelectedDriverToTransport();
        super.setNewData(data);
    }

    /**
     * 判断是否已经把货运已经承运完
     */
    private void checkHadSelectedDriverToTransport() {
        // A null or empty list skips the loop, and the flag keeps its earlier value.
        if (!CheckUtil.checkListIsEmpty(getData())) {
            for (SourceDetailModel.BidListBean bid : getData()
            ) {
                // The loop stops at the first bid whose order state differs from 0, because one
                // such bid is enough to set the flag.
                if (bid.getOrderState() != 0) {
                    mHadSelectedDriverToTransport = true;
                    break;
                }
            }
        }
    }
}
