/*
 * Renders one freight waybill row per item through the shared CommonAdapter, which pairs the list
 * with the order-list view and presenter. convert builds the start and end place, a single
 * description line, the date, the payment type, the freight total, the carrier's portrait, name
 * and plate, and a status label. The private helpers turn raw string fields and numeric codes into
 * display text and return an empty string for codes they do not know. Tapping the call icon opens
 * a phone dialog for the item's fbzTel number.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.shiporder.model.FreightResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * Items are RowsBean entries from a FreightResultBean response; every row uses the
 * so_item_way_bill layout.
 */
public class AdapterForWayBill extends CommonAdapter<FreightResultBean.DataBean.RowsBean, OrderBillListContract.V, OrderBillListContract.P> {

    AdapterForWayBill(Context context, OrderBillListContract.V view, OrderBillListContract.P presenter) {
        super(context, R.layout.so_item_way_bill, view, presenter);
    }

    @Override
    protected void convert(BaseViewHolder holder, final FreightResultBean.DataBean.RowsBean item) {
        // A null item leaves the recycled row showing whatever it held before.
        if (item == null) return;
        // The address is appended only when it differs from the province, so a province-level city
        // is not printed twice; otherwise a space keeps the district apart.
        holder.setText(R.id.tvStartCity, new SpanUtils().append(item.getStartProvince())
                .append((item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress())).
                        append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict()).create());
        // Unlike the start line, the end line has no district part.
        holder.setText(R.id.tvEndCity, new SpanUtils().append(item.getArriveProvince())
                .append((item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress())).create());
        // The car type, or the "车型不限" fallback when it is empty, is followed by a " | "
        // separator.
        holder.setText(R.id.tvDescription, new SpanUtils().append(item.getGoodsType()).append("  |  ")
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
                .append((TextUtils.isEmpty(item.getCarType()) ? "车型不限" : item.getCarType()) + " | ")
                .append("车长" + getCarType(item.getCarLength(), item.getCarLengthMax()) + " | ")
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceType(), item.getPrice()))
                .create());
        // The same creation-date text is written to both tvTime and the wallet module's
        // tvSettlementTime.
        holder.setText(R.id.tvTime, "创建日期:" + item.getCreateTime());
        holder.setText(R.id.tv_pay_type, getPayMethod(item.getPriceType()));
        holder.setText(R.id.tvMoney, "运费:  " + item.getPayTotal() + "元");
        holder.setText(cn.torroria.wallet.R.id.tvSettlementTime, "创建日期:" + item.getCreateTime());

        // Without a portrait URL the placeholder is set explicitly, so a recycled row does not
        // keep the previous carrier's image.
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            ConfigModuleCommon.getSImageLoader().loadPortrait((CircleImageView) holder.getView(cn.torroria.wallet.R.id.ivPortrait), item.getHeadPortrait(), holder.getAdapterPosition());
        } else {
            ((CircleImageView) holder.getView(cn.torroria.wallet.R.id.ivPortrait)).setImageDrawable(getContext().getDrawable(R.mipmap.ic_avatar_preview));
        }

        holder.setText(R.id.tvCyzName, TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName());
        holder.setText(R.id.tvPlateNumber, !TextUtils.isEmpty(item.getLicense()) ? item.getLicense() : "");
        holder.setText(cn.torroria.wallet.R.id.tvStatus, getPayStatus(item.getFreightState()));
        holder.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter context to Activity, so this adapter must be built with an
                // Activity context for the dialog to open.
                CommonDialogUtil.getInstance().showPhone( (Activity) getContext(), item.getFbzTel(), "否","呼叫");
            }
        });
    }

    /**
     * 货物量
     */
    private String getGoodClue(String tonNum, String cubeNum) {
        // Empty inputs become "0" so that parseDouble never sees an empty string.
        String cube = TextUtils.isEmpty(cubeNum) ? "0" : cubeNum;
        String ton = TextUtils.isEmpty(tonNum) ? "0" : tonNum;
        // The "#.0" pattern drops the leading zero, so a zero quantity formats as ".0"; that is
        // why ".0" is checked below. For example, "12.34" becomes "12.3" and "0.5" becomes ".5".
        DecimalFormat df = new DecimalFormat("#.0");
        String ton1 = df.format(Double.parseDouble(ton));
        String cuble = df.format(Double.parseDouble(cube));
        String result = "";
        // Both amounts nonzero give "ton吨/cube方", one nonzero gives that part alone, and both zero
        // give an empty string, which leaves two separators next to each other in the description.
        if (!TextUtils.isEmpty(ton1) && !"0".equals(ton1) && !"0.0".equals(ton1) && !".0".equals(ton1)) {
            if (!TextUtils.isEmpty(cuble) && !"0".equals(cuble) && !"0.0".equals(cuble) && !".0".equals(cuble)) {
                result = ton1 + "吨/" + cuble + "方";
            } else {
                result = ton1 + "吨";
            }
        } else {
            if (!TextUtils.isEmpty(cuble) && !"0".equals(cuble) && !"0.0".equals(cuble) && !".0".equals(cuble)) {
                result = cuble + "方";
            }
        }
        return result;
    }

    /**
     * 车长
     */
    private String getCarType(String minCarLength, String maxCarLength) {
        // Missing lengths count as 0, so only min 0 with max 20 yields the unlimited label.
        String minLength = TextUtils.isEmpty(minCarLength) ? "0" : minCarLength;
        String maxLength = TextUtils.isEmpty(maxCarLength) ? "0" : maxCarLength;
        double min = Double.parseDouble(minLength);
        double max = Double.parseDouble(maxLength);
        // The pair 0 and 20 is the one case shown as "不限" rather than as a length.
        if (min == 0 && max == 20) {
            minLength = "不限";

        } else if (max == 0) {
            // With max 0, only the minimum is shown, so min 4.2 gives "4.2米".
            minLength = String.format("%s米", String.valueOf((float) min));
        } else if (max == min) {
            minLength = String.format("%s米", String.valueOf((float) min));
        } else {
            // A range such as min 4.2 and max 9.6 gives "4.2米-9.6米"; convert prefixes "车长".
            minLength = String.format("%s米", String.valueOf((float) min)) + "-" + String.format("%s米", String.valueOf(max));
        }
        return minLength;
    }

    /**
     * 结算方式
     */
    private String getCountPriceType(String priceUnit, String countType, String price) {
        String text = "";
        // The priceUnit code picks the unit: 1 per ton, 2 per cube, 3 per trip, 4 a by-phone label
        // with no price. Any other code returns an empty string.
        priceUnit = TextUtils.isEmpty(priceUnit) ? "" : priceUnit;
        price = TextUtils.isEmpty(price) ? "" : price;
        if ("4".equals(priceUnit)) {
            text = "电议";
        } else if ("3".equals(priceUnit)) {
            text = price + "元/趟";
        } else if ("2".equals(priceUnit)) {
            text = price + "元/方";
        } else if ("1".equals(priceUnit)) {
            text = price + "元/吨";
        }
        return text;
    }

    /**
     * 付款方式
     */
    private String getPayMethod(String payMethod) {
        String payWay = "";
        // The priceType code maps to one of three payment labels; an empty or unknown code shows
        // nothing.
        payMethod = TextUtils.isEmpty(payMethod) ? "" : payMethod;
        if ("0".equals(payMethod)) {
            payWay = "先付费";
        } else if ("1".equals(payMethod)) {
            payWay = "预付费";
        } else if ("2".equals(payMethod)) {
            payWay = "后付费";
        }
        return payWay;
    }


    private String getPayStatus(String payWayStatus) {
        String payStatus = "";
        // An empty or unknown state code leaves the status view blank.
        payWayStatus = TextUtils.isEmpty(payWayStatus) ? "" : payWayStatus;
        // 货源状态：0、待装货，1、运输中，2、已完成，3、已取消

        if ("0".equals(payWayStatus)) {
            payStatus = "待装货";
        } else if ("1".equals(payWayStatus)) {
            payStatus = "运输中";
        } else if ("2".equals(payWayStatus)) {
            payStatus = "已完成";
        } else if ("3".equals(payWayStatus)) {
            payStatus = "已取消";
        }
        return payStatus;
    }

}
