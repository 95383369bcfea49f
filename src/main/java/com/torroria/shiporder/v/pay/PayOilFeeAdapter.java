/*
 * Renders freight order rows for paying oil fees, with per-row selection. convert fills each row
 * with the route, a one-line description built by the private helpers, the creation time, the oil
 * fee, a check icon, the portrait, the carrier name, the plate and the status. Tapping a row flips
 * the item's select flag, redraws the whole list and passes the new state to the listener given at
 * construction. A row whose isPayDriver is "1" shows a pending label, hides its check and stops
 * taking clicks. The helpers turn codes into Chinese labels and return an empty string for unknown
 * codes.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class PayOilFeeAdapter extends BaseQuickAdapter<FreightResultBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The activity is used to show the phone dialog and to load the fallback avatar drawable.
     */
    Activity mActivity;
    /**
     * This listener is called without a null check on every row tap, so the constructor must
     * receive a non-null listener.
     */
    private PayOilFeeAdapter.SelectChangeListener mSelectChangeListener;

    public PayOilFeeAdapter(Activity activity, List<FreightResultBean.DataBean.RowsBean> data, SelectChangeListener selectChangeListener) {
        super(R.layout.item_pay_order, data);
        mActivity = activity;
        mSelectChangeListener = selectChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightResultBean.DataBean.RowsBean item) {
        if (item == null)
            return;
        // The start line is the province, then the address, then the district. When the address
        // equals the province, a single space replaces it; an empty district adds nothing. For
        // example, "江苏" + "苏州" + "" gives "江苏苏州".
        helper.setText(R.id.tvStartCity, ((new SpanUtils()).append(item.getStartProvince()).
                append(item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress()).
                append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict())).create());
        helper.setText(R.id.tvEndCity, (new SpanUtils()).append(item.getArriveProvince()).
                append(item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress())
                .append(TextUtils.isEmpty(item.getArriveDistrict()) ? "" : item.getArriveDistrict()).create());
        // The segments are joined with " | ": goods type, weight/volume, car type, length and
        // price. An empty car type shows "车型不限". For example, "钢材", "12.0吨", "平板", "9.6米" and
        // "800元/趟" are joined in that order.
        helper.setText(R.id.tvDescription, new SpanUtils()
                .append(item.getGoodsType()).append("  |  ")
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
                .append((TextUtils.isEmpty(item.getReqCarType()) ? "车型不限" : item.getReqCarType()) + " | ")
                .append(getCarType(item.getCarLength(), item.getCarLengthMax()) + " | ")
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceType(), item.getPrice())).create());
        helper.setText(R.id.tvTime, "创建日期:" + item.getCreateTime());
        // The payment-method label is cleared, because this list shows oil fees only.
        helper.setText(R.id.tv_pay_type, "");
        helper.setText(R.id.tvMoney, "油费:"+"  " + item.getOilFee() +"元");


            helper.setText(cn.torroria.wallet.R.id.tvSettlementTime, "创建日期:" + item.getCreateTime());
        // The icon follows the bean's select flag. That is why the tap handler only flips the flag
        // and then redraws.
        helper.setImageResource(cn.torroria.wallet.R.id.iv_check, item.isSelect() ? cn.torroria.wallet.R.drawable.icon_checked : cn.torroria.wallet.R.drawable.ic_uncheck);
            // A non-empty portrait URL goes to the shared image loader together with the row
            // position. Otherwise the default avatar is set, so a recycled view does not keep
            // another row's photo.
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
                    // The flag lives on the bean in the adapter's data, so it survives rebinding.
                    // notifyDataSetChanged rebinds every row, and only then is the new state
                    // reported.
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                    mSelectChangeListener.onChanged(item.isSelect());
                }
            });
            TextView tvNeedToPre = helper.getView(R.id.tv_need_to_pre);
        // The text is set for every row; the visibility below decides whether it shows.
        tvNeedToPre.setText("支付结果确认中");
            // Both branches set visibility, the check and clickability. This resets a recycled
            // holder that last showed a "1" row.
            if (TextUtils.equals(item.getIsPayDriver(), "1")) {
                // 油费支付结果确认中的订单不可选
                tvNeedToPre.setVisibility(View.VISIBLE);
                helper.setVisible(cn.torroria.wallet.R.id.iv_check, false);
                helper.getView(R.id.item_view).setClickable(false);
            } else {
                tvNeedToPre.setVisibility(View.GONE);
                helper.setVisible(cn.torroria.wallet.R.id.iv_check, true);
                helper.getView(R.id.item_view).setClickable(true);

            }

    }

    /**
     * Empty values count as 0. Each value is formatted with "#.0", which prints zero as ".0",
     * hence the extra ".0" checks. For example, ton "12", cube "30" gives "12.0吨/30.0方"; ton "0",
     * cube "5" gives "5.0方"; both zero gives "". Text that is not a number makes parseDouble
     * throw.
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
     * Empty values count as 0. A minimum of 0 with a maximum of 20 means no length limit. A
     * maximum of 0, or one equal to the minimum, gives a single length: "9.6" with "" gives
     * "9.6米". Otherwise a range is built: "4.2" with "9.6" gives "4.2米-9.6米".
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
     * The price-unit code picks the unit: "1" ton, "2" cubic meter, "3" trip, "4" negotiated by
     * phone. Any other or empty code gives "". For example, unit "3" with price "800" gives
     * "800元/趟"; an empty price with unit "1" gives "元/吨".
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
     * Maps "0", "1" and "2" to three payment-timing labels; any other value, including empty,
     * gives "".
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
     * Maps freight state "0" to "3" to loading, in transit, completed and cancelled; any other
     * value gives "".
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
     * Called after each row tap with the item's new select state.
     */
    public interface SelectChangeListener {
        void onChanged(boolean selected);
    }
}
