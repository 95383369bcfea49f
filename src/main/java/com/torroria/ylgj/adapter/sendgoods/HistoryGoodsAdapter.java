/*
 * Binds each goods-history row to the item_history_goods layout. convert writes the two addresses,
 * a " | "-joined summary built by the private formatters, a relative post-time label from getDays,
 * and a sold-out badge. The two row buttons only forward data to the IClick passed into the
 * constructor: one sends the whole item, the other its requirement number, each with the holder
 * position, so the caller performs every action.
 */
package com.torroria.ylgj.adapter.sendgoods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.ylgj.utils.NumFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryGoodsAdapter extends BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The callback is kept for the adapter's whole life; each row's lambdas read it when a button
     * is tapped, not when the row is bound.
     */
    public HistoryGoodsAdapter(List<GoodsListResult.DataBean.RowsBean> data, IClick iClick) {
        super(R.layout.item_history_goods, data);
        this.iClick = iClick;
    }

    IClick iClick;

    /**
     * Both callbacks receive the holder's position as read inside the click lambda at tap time, so
     * it reflects any inserts or removals made after the row was bound.
     */
    public interface IClick {
        void reCreatOrder(GoodsListResult.DataBean.RowsBean dto, int position);

        void savaSource(String resourceId, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
        // Start and arrive addresses go through getAddress, so missing parts become empty text
        // rather than the word null.
        helper.setText(R.id.tv_from_address, getAddress(item.getStartProvince(), item.getStartAddress(), item.getStartDistrict()));
        helper.setText(R.id.tv_to_address, getAddress(item.getArriveProvince(), item.getArriveAddress(), item.getArriveDistrict()));

        StringBuilder builder = new StringBuilder();
        // Segments are appended in a fixed order with " | " between them. An empty segment, such
        // as an unknown pay type, still keeps its separators. getGoodClue can itself contain " | "
        // when both tons and cubes are set, so the summary then has one more segment.
        builder.append(item.getGoodsType()).append(" | ")//货物种类
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube())).append(" | ")//方量
                .append(item.getCarType().contains("不限") ? "车型不限" : item.getCarType()).append(" | ")//车型
                .append(getCarLength(item)).append(" | ")//车长
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceUnitShow(), item.getPrice())).append(" | ")//单价
                .append(getPayMethod(item.getPriceType()));//付款方式
        helper.setText(R.id.tv_content_des, builder.toString());

        // The label is relative to the device clock at bind time, so it only changes when the row
        // is rebound.
        helper.setText(cn.torroria.wallet.R.id.tv_send_time, getDays(item.getCreateTime()));

        TextView tvOperateBtn = helper.getView(R.id.tv_operate_btn);
        TextView tvModifyBtn = helper.getView(R.id.tv_modify_btn);

        // Listeners are reassigned on every bind because row views are recycled; each lambda
        // captures this bind's item, so a reused view never fires for the item it showed before.
        tvOperateBtn.setOnClickListener(v -> iClick.reCreatOrder(item, helper.getPosition()));
        tvModifyBtn.setOnClickListener(v -> iClick.savaSource(item.getRequirementNum(), helper.getPosition()));
        ImageView iv_sold_out = helper.getView(cn.torroria.wallet.R.id.iv_sold_out);
        boolean soldOut = item.isSoldOut();
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // between sold-out and available items.
        if (soldOut) {
            iv_sold_out.setVisibility(View.VISIBLE);
        } else {
            iv_sold_out.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or empty parts become "" first. When province equals address, the province is dropped
     * to avoid printing the name twice: ("X","X","D") gives "XD", while ("P","C","D") gives "PCD".
     * If both are empty they are equal, and only the district is returned.
     */
    private String getAddress(String province, String address, String district) {
        province = TextUtils.isEmpty(province) ? "" : province;
        district = TextUtils.isEmpty(district) ? "" : district;
        address = TextUtils.isEmpty(address) ? "" : address;
        if (province.equals(address)) {//直辖市
            return address + district;
        } else {
            return province + address + district;
        }
    }

    /**
     * Shows only the largest non-zero unit of the elapsed time: 1 day 3 hours gives days, 2 hours
     * 40 minutes gives hours, and under one minute gives the just-now label. Null or unparsable
     * input makes parse throw, which is caught, and the method returns null.
     */
    public static String getDays(String pastTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past = sdf.parse(pastTime);
            Date now = new Date(System.currentTimeMillis());
            long time = now.getTime() - past.getTime();
            // Each smaller unit subtracts the larger ones already counted. For example, 93,780,000
            // ms gives day 93,780,000/86,400,000 = 1, hour 26 − 24 = 2, and min 1563 − 1440 − 120
            // = 3, so the label is days.
            long day = time / (24 * 60 * 60 * 1000);
            long hour = (time / (60 * 60 * 1000) - day * 24);
            long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            System.out.println("" + day + "天" + hour + "小时" + min + "分");
            String timeStr = "";
            if (day == 0) {
                if (hour == 0) {
                    if (min == 0) {
                        timeStr = "刚刚";
                    } else {
                        timeStr = min + "分钟";
                    }
                } else {
                    timeStr = hour + "小时";
                }
            } else {
                timeStr = day + "天";
            }
            // Every label except just-now gets the "ago" suffix.
            if (!"刚刚".equals(timeStr)) {
                timeStr += "前";
            }
            return timeStr;
        } catch (Exception e) {
            // unparsable or missing time: no label
        }
        return null;
    }

    //车长
    private String getCarLength(GoodsListResult.DataBean.RowsBean item) {
        if (!TextUtils.isEmpty(item.getVehicleLength())) {
            String[] vehicleLength = item.getVehicleLength().split(",");
            String[] fixedLength = new String[vehicleLength.length];
            for (int i = 0; i < vehicleLength.length; i++) {
                String s = vehicleLength[i];
                fixedLength[i] = MoneyUtil.formatToString(s, 1);
            }
            return TextUtils.join(",", fixedLength) + "米";
        } else {
            return getCarType(item.getCarLength(), item.getCarLengthMax());
        }
    }

    /**
     * If either bound is empty the result is "", which leaves an empty summary segment. The pair 0
     * and 20 shows the unlimited-length label. A max of 0, or a max equal to min, shows one value;
     * otherwise a range is shown. For example, 4.2 and 9.6 give "4.2米-9.6米", and 6 and 0 give
     * "6.0米".
     */
    private String getCarType(String carLength, String carLengthMax) {
        if (TextUtils.isEmpty(carLength)) return "";
        if (TextUtils.isEmpty(carLengthMax)) return "";
        double min = Double.parseDouble(carLength);
        double max = Double.parseDouble(carLengthMax);
        if (min == 0 && max == 20) {
            return "车长不限";
        }
        if (max == 0) {
            return String.format("%s米", String.valueOf((float) min));
        }
        if (max == min) {
            return String.format("%s米", String.valueOf((float) min));
        }
        return String.format("%s米", String.valueOf((float) min)) + "-" + String.format("%s米", String.valueOf(max));
    }

    //货运量
    private String getGoodClue(String ton, String okm) {
        ton = TextUtils.isEmpty(ton) ? "0" : ton;
        okm = TextUtils.isEmpty(okm) ? "0" : okm;
        ton = NumFormatUtil.format2num(ton);
        okm = NumFormatUtil.format2num(okm);

        if (Double.valueOf(ton) <= 0) {
            if (Double.valueOf(okm) <= 0) {
                return "";
            }
            return okm + "方";
        }
        String clue;
        if (Double.valueOf(okm) <= 0) {
            clue = ton + "吨";
        } else {
            clue = ton + "吨 | " + okm + "方";
        }
        return clue;
    }


    /**
     * For any code other than 4, the text is price, then 元/, then the unit's display text. For
     * example, "300" with "吨" gives "300元/吨".
     */
    private String getCountPriceType(String priceUnit, String priceUnitShow, String price) {
        //4：无单价，即面议
        if ("4".equals(priceUnit)) {
            return "电议";
        } else {
            return price + "元/" + priceUnitShow;
        }
    }

    //0，先付费  1，预付费    2，后付费
    private String getPayMethod(String paytype) {
        if ("0".equals(paytype)) {
            return "先付费";
        } else if ("1".equals(paytype)) {
            return "预付费";
        } else if ("2".equals(paytype)) {
            return "后付费";
        } else {
            return "";
        }
    }

    /**
     * Null, empty and non-integer text all map to 0, so no parse exception reaches the caller.
     */
    private int stringToInt(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            return 0;

        }
    }

}
