/*
 * Renders freight order rows for paying freight, with per-row selection. convert fills each row
 * with the route, a description line, the creation time, the payment method, the freight amount, a
 * check icon, the portrait, the carrier name, the plate and the status. It also shows a GPS hint
 * for completed orders. Tapping a row flips the item's select flag, redraws the list and reports
 * the new state to the listener. Each row starts out selectable and is then blocked when its
 * premium or oil-fee state requires another payment first. When both apply, the oil-fee message
 * wins, because it is checked last.
 */
package com.torroria.shiporder.v.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<FreightResultBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The activity is used for the phone dialog, the fallback avatar and reading the stored
     * premium setting.
     */
    Activity mActivity;
    /**
     * This listener is invoked on every row tap without a null check, so it must not be null.
     */
    private PayOrderAdapter.SelectChangeListener mSelectChangeListener;

    public PayOrderAdapter(Activity activity, List<FreightResultBean.DataBean.RowsBean> data,SelectChangeListener selectChangeListener) {
        super(R.layout.item_pay_order, data);
        mActivity = activity;
        mSelectChangeListener = selectChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightResultBean.DataBean.RowsBean item) {
        if (item == null)
            return;
        // The route line is province, address (replaced by a space when it equals the province)
        // and district (skipped when empty).
        helper.setText(R.id.tvStartCity, ((new SpanUtils()).append(item.getStartProvince()).
                append(item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress()).
                append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict())).create());
        helper.setText(R.id.tvEndCity, (new SpanUtils()).append(item.getArriveProvince()).
                append(item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress())
                .append(TextUtils.isEmpty(item.getArriveDistrict()) ? "" : item.getArriveDistrict()).create());
        // The description joins goods type, weight/volume, car type, length and price, separated
        // by " | ".
        helper.setText(R.id.tvDescription, new SpanUtils()
                .append(item.getGoodsType()).append("  |  ")
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
                .append((TextUtils.isEmpty(item.getReqCarType()) ? "车型不限" : item.getReqCarType()) + " | ")
                .append(getCarType(item.getCarLength(), item.getCarLengthMax()) + " | ")
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceType(), item.getPrice())).create());
        helper.setText(R.id.tvTime, "创建日期:" + item.getCreateTime());
        // The payment method comes from the price-type code: "0", "1" or "2", else an empty label.
        helper.setText(R.id.tv_pay_type, getPayMethod(item.getPriceType()));
        // actualFreight is shown when non-empty, otherwise payTotalSettle. For example,
        // actualFreight "" with payTotalSettle "1500" shows "运费:  1500元".
        helper.setText(R.id.tvMoney, "运费:"+"  " + (TextUtils.isEmpty(item.getActualFreight()) ? item.getPayTotalSettle() : item.getActualFreight())+"元");

            helper.setText(cn.torroria.wallet.R.id.tvSettlementTime, "创建日期:" + item.getCreateTime());
        // The check icon mirrors the bean's select flag, which the tap handler below flips.
        helper.setImageResource(cn.torroria.wallet.R.id.iv_check, item.isSelect() ? cn.torroria.wallet.R.drawable.icon_checked : cn.torroria.wallet.R.drawable.ic_uncheck);
            // A non-empty portrait URL is loaded with the row position; otherwise the default
            // avatar is set so recycled views are overwritten.
            if (!TextUtils.isEmpty(item.getHeadPortrait())) {
                ConfigModuleCommon.getSImageLoader().loadPortrait((CircleImageView) helper.getView(cn.torroria.wallet.R.id.ivPortrait), item.getHeadPortrait(), helper.getAdapterPosition());
            } else {
                ((CircleImageView) helper.getView(cn.torroria.wallet.R.id.ivPortrait)).setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_avatar_preview));
            }
            helper.setText(R.id.tvCyzName, TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName());
            helper.setText(R.id.tvPlateNumber, TextUtils.isEmpty(item.getLicense()) ? "" : item.getLicense());
            helper.setText(cn.torroria.wallet.R.id.tvStatus, getPayStatus(item.getFreightState()));
            helper.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtil.getInstance().showPhone(mActivity, item.getCyzTel(), "否", "呼叫");
                }
            });
            helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the bean, every row is rebound, and then the listener
                    // gets the new state.
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                    mSelectChangeListener.onChanged(item.isSelect());
                }
            });

        // setGone shows the view when its flag is true. The GPS hint appears only for freight
        // state "2" with gps state not "1"; every other path hides it, which also resets recycled
        // rows.
        if ("2".equals(item.getFreightState())) {
            if ("1".equals(item.getGpsState())) {

               helper.setGone(R.id.tv_gps_state, false);

            } else {
                helper.setGone(R.id.tv_gps_state, true);

            }
        }else {
            helper.setGone(R.id.tv_gps_state, false);
        }


        // Visibility, the check and clickability are reset to the selectable state first, because
        // holders are reused across rows and the blocks below only ever switch these off.
        TextView tvNeedToPre = helper.getView(R.id.tv_need_to_pre);
        // 全部不显示
            tvNeedToPre.setVisibility(View.GONE);
            helper.setVisible(cn.torroria.wallet.R.id.iv_check, true);
            helper.getView(R.id.item_view).setClickable(true);

            // The row is blocked with the premium message only when its premium state is "0" and
            // the stored after-premium type is 1.
            if ("0".equals(item.getPremiumState())) {
                if (SharedPreferencesUtils.getAfterPreniumType(mActivity) ==1){
                    tvNeedToPre.setVisibility(View.VISIBLE);
                    helper.setVisible(cn.torroria.wallet.R.id.iv_check, false);
                    helper.getView(R.id.item_view).setClickable(false);
                    tvNeedToPre.setText("请先去支付保费");
                }
            }
            // The oil-fee checks run after the premium check. For isPayDriver "0" or "1" they
            // overwrite its text; empty or other values leave the earlier result.
            if (!TextUtils.isEmpty(item.getIsPayDriver())) {
                if ("0".equals(item.getIsPayDriver())) {
                    // 油费处于待支付状态的订单要先帮司机支付油费
                    tvNeedToPre.setVisibility(View.VISIBLE);
                    helper.setVisible(cn.torroria.wallet.R.id.iv_check, false);
                    helper.getView(R.id.item_view).setClickable(false);
                    tvNeedToPre.setText("请先去支付油费");
                } else if ("1".equals(item.getIsPayDriver())) {
                    tvNeedToPre.setVisibility(View.VISIBLE);
                    helper.setVisible(cn.torroria.wallet.R.id.iv_check, false);
                    helper.getView(R.id.item_view).setClickable(false);
                    tvNeedToPre.setText("油费支付结果确认中");
                }
            }

    }

    /**
     * Empty weight or volume counts as 0, and zero formats as ".0". For example, ton "8", cube "0"
     * gives "8.0吨"; ton "", cube "20" gives "20.0方".
     */
    private String getGoodClue(String numTon, String numCube) {
        numCube = TextUtils.isEmpty(numCube) ? "0" : numCube;
        numTon = TextUtils.isEmpty(numTon) ? "0" : numTon;
        DecimalFormat df = new DecimalFormat("#.0");
        String tonClue = df.format(Double.parseDouble(numTon));
        String cubClue = df.format(Double.parseDouble(numCube));
        if (!TextUtils.isEmpty(tonClue) && !"0".equals(tonClue) && !"0.0".equals(tonClue) && !".0".equals(tonClue)) {//有吨位
            return (!TextUtils.isEmpty(cubClue) && !"0".equals(cubClue) && !"0.0".equals(cubClue) && !".0".equals(cubClue)) ?
                    tonClue + "吨/" + cubClue + "方"
                    : tonClue + "吨";
        } else {//吨位为0
            return (!TextUtils.isEmpty(cubClue) && !"0".equals(cubClue) && !"0.0".equals(cubClue) && !".0".equals(cubClue)) ?
                    cubClue + "方" : "";
        }
    }

    /**
     * A minimum of 0 with a maximum of 20 shows no length limit. A zero or equal maximum gives one
     * length, such as "13" and "13" giving "13.0米". Otherwise a range is shown, such as "6.8" and
     * "9.6" giving "6.8米-9.6米".
     */
    private String getCarType(String carLength, String carLengthMax) {
        carLength = TextUtils.isEmpty(carLength) ? "0" : carLength;
        carLengthMax = TextUtils.isEmpty(carLengthMax) ? "0" : carLengthMax;
        double min = Double.parseDouble(carLength);
        double max = Double.parseDouble(carLengthMax);
        if (min == 0 && max == 20) {
            return "车长不限";
        } else {
            if (max == 0) {
                return String.format("%s米",
                        String.valueOf((float) min));
            } else if (max == min) {
                return String.format("%s米", String.valueOf((float) min));
            } else {
                return String.format("%s米", String.valueOf((float) min)) + "-" +
                        String.format("%s米", String.valueOf(max));
            }
        }
    }

    /**
     * The unit code picks the label: "1" per ton, "2" per cubic meter, "3" per trip, "4"
     * negotiated by phone, else "". For example, "2" with "45" gives "45元/方".
     */
    private String getCountPriceType(String carNumUnit, String sendType, String carNum) {
        carNumUnit = TextUtils.isEmpty(carNumUnit) ? "" : carNumUnit;
        carNum = TextUtils.isEmpty(carNum) ? "" : carNum;
        String content = "";
        if ("4".equals(carNumUnit)) {
            content = "电议";
        } else if ("3".equals(carNumUnit)) {
            content = carNum + "元/趟";
        } else if ("2".equals(carNumUnit)) {
            content = carNum + "元/方";
        } else if ("1".equals(carNumUnit)) {
            content = carNum + "元/吨";
        }
        return content;
    }

    /**
     * Turns "0", "1" and "2" into payment-timing labels and anything else into "".
     */
    private String getPayMethod(String sendType) {
        sendType = TextUtils.isEmpty(sendType) ? "" : sendType;
        String result = "";
        if ("0".equals(sendType)) {
            result = "先付费";
        } else if ("1".equals(sendType)) {
            result = "预付费";
        } else if ("2".equals(sendType)) {
            result = "后付费";
        }
        return result;
    }

    /**
     * Turns freight state "0" to "3" into status labels and anything else into "".
     */
    private String getPayStatus(String sendType) {
        sendType = TextUtils.isEmpty(sendType) ? "" : sendType;
        String result = "";
        if ("0".equals(sendType)) {
            result = "待装货";
        } else if ("1".equals(sendType)) {
            result = "运输中";
        } else if ("2".equals(sendType)) {
            result = "已完成";
        } else if ("3".equals(sendType)) {
            result = "已取消";
        }
        return result;
    }

/**
 * Receives each row's new select state after a tap.
 */
public interface SelectChangeListener {
    void onChanged(boolean selected);
}
}
