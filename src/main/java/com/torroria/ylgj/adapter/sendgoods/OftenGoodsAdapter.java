/*
 * Binds each frequently used goods entry to the item_often_goods layout. convert writes the start
 * and arrive addresses and a " | "-joined summary of type, quantity, vehicle type, length, price
 * and pay type, built by the private formatters. The two buttons forward to the IClick given at
 * construction: one passes the whole item to re-create an order, and the other passes its
 * requirement number for deletion, each with the holder position. These rows show no post time and
 * no sold-out badge.
 */
package com.torroria.ylgj.adapter.sendgoods;

import android.text.TextUtils;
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

public class OftenGoodsAdapter extends BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> {

    public OftenGoodsAdapter(List<GoodsListResult.DataBean.RowsBean> data, IClick iClick) {
        super(R.layout.item_often_goods, data);
        this.iClick = iClick;
    }

    IClick iClick;

    /**
     * Positions are read from the holder when the button is tapped, so they reflect the row's
     * placement at that moment, not at bind time.
     */
    public interface IClick {
        void reCreatOrder(GoodsListResult.DataBean.RowsBean dto, int pos);

        void deleteSource(String resourceId, int pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
        helper.setText(R.id.tv_from_address, getAddress(item.getStartProvince(), item.getStartAddress(), item.getStartDistrict()));
        helper.setText(R.id.tv_to_address, getAddress(item.getArriveProvince(), item.getArriveAddress(), item.getArriveDistrict()));

        // An empty segment still keeps both separators, and a quantity with both tons and cubes
        // stays inside one segment, joined by a slash.
        StringBuilder builder = new StringBuilder();
        builder.append(item.getGoodsType()).append(" | ")//货物种类
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube())).append(" | ")//方量
                .append(item.getCarType().contains("不限") ? "车型不限" : item.getCarType()).append(" | ")//车型
                .append(getCarLength(item)).append(" | ")//车长
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceUnitShow(), item.getPrice())).append(" | ")//单价
                .append(getPayMethod(item.getPriceType()));//付款方式
        helper.setText(R.id.tv_content_des, builder.toString());

        TextView tvOperateBtn = helper.getView(R.id.tv_operate_btn);
        TextView tvModifyBtn = helper.getView(R.id.tv_modify_btn);

        // Listeners are reset on every bind because views are recycled, and each lambda captures
        // the current item. The second button sends only the requirement number, so the caller
        // must find and remove the row itself using the position.
        tvOperateBtn.setOnClickListener(v -> iClick.reCreatOrder(item, helper.getPosition()));
        tvModifyBtn.setOnClickListener(v -> iClick.deleteSource(item.getRequirementNum(), helper.getPosition()));
    }

    /**
     * Null or empty parts become "" so the word null is never shown. A province equal to the
     * address is printed only once: ("X","X","D") gives "XD", and ("P","C","D") gives "PCD".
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
     * Returns the largest non-zero elapsed unit with an "ago" suffix, or the just-now label under
     * one minute. Minutes here use the short unit 分 rather than 分钟. For example, 0 days 0 hours 45
     * minutes gives "45分前". Null or unparsable text returns null.
     */
    public static String getDays(String pastTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past = sdf.parse(pastTime);
            Date now = new Date(System.currentTimeMillis());
            long time = now.getTime() - past.getTime();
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
                        timeStr = min + "分";
                    }
                } else {
                    timeStr = hour + "小时";
                }
            } else {
                timeStr = day + "天";
            }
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
     * A missing bound yields "". The pair 0 and 20 shows the unlimited label, and a max of 0 or
     * equal to min shows one value. min is cast to float but max is not; both print with a
     * trailing ".0" when whole, so 5 and 9.6 give "5.0米-9.6米".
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
            clue = ton + "吨/" + okm + "方";
        }
        return clue;
    }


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
     * Null, empty or non-integer text returns 0 instead of throwing.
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
