/*
 * Binds each shipment row of a goods list to the item_sending_goods layout and routes its button
 * clicks to the IClick callback given at construction. convert fills in the route, description,
 * bid counts, age and driver view count. The private helpers each turn raw string fields of the
 * row into one display fragment, treating empty values as missing, and convert joins those
 * fragments with " | ". getDays is static, so it can be called without an adapter.
 */
package com.torroria.ylgj.adapter.sendgoods;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.ylgj.utils.NumFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SendingGoodsAdapter extends BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Receives the cancel and modify clicks; it must be non-null by the time a button is pressed,
     * since the listeners call it directly.
     */
    IClick iClick;

    public SendingGoodsAdapter(List<GoodsListResult.DataBean.RowsBean> data, IClick iClick) {
        super(R.layout.item_sending_goods, data);
        this.iClick = iClick;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
        // Start and arrival parts are passed as province, address and district, so getAddress can
        // drop the province when the address part repeats it.
        helper.setText(R.id.tv_from_address, getAddress(item.getStartProvince(), item.getStartAddress(), item.getStartDistrict()));
        helper.setText(R.id.tv_to_address, getAddress(item.getArriveProvince(), item.getArriveAddress(), item.getArriveDistrict()));
        try {
            // The whole description line is built in one expression, so if any part throws (for
            // example, a non-numeric car length), this text is cleared and the error is
            // logged.
            helper.setText(R.id.tv_content_des, item.getGoodsType() + " | " + getGoodClue(item.getGoodsNumTon(), item.getGoodsNumMinTon(), item.getGoodsNumCube(), item.getGoodsNumMinCube())
                    + " | " + (item.getCarType().contains("不限") ? "车型不限" : item.getCarType()) + " | "
                    + getCarLength(item) + " | "
                    + getCountPriceType(item.getPriceUnit(), item.getPriceUnitShow(), item.getPrice())
                    + " | " + getPayMethod(item.getPriceType()));
        } catch (Exception e) {
            helper.setText(R.id.tv_content_des, "");
            Log.e(TAG, "convert: " + e.toString());
        }
        //已报价司机
        helper.setText(R.id.tv_accept_status, "已报价司机:" + item.getBidCount() + "   已选司机:" + item.getSbidCount());
        // getDays returns null when createTime is missing or unparseable, so this text then gets
        // null.
        helper.setText(R.id.tv_send_time, getDays(item.getCreateTime()));
        helper.setText(R.id.tv_read_num, "已查看司机:" + item.getCyzReadNum());
        TextView tv_operate_btn = helper.getView(R.id.tv_operate_btn);
        TextView tv_modify_btn = helper.getView(R.id.tv_modify_btn);
        helper.getView(R.id.tv_accept_status).setVisibility(View.VISIBLE);
        // Listeners are set again on every bind, and the position is read inside onClick rather
        // than now, so a reused holder reports the row it currently shows.
        tv_operate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClick.cancelOrder(item.getRequirementNum() + "", helper.getPosition());
            }
        });
        tv_modify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClick.modifyOrder(item, helper.getPosition());
            }
        });
        //有车主报价时不能修改
        if (stringToInt(item.getBidCount()) > 0) {
            tv_modify_btn.setVisibility(View.GONE);
        } else {
            tv_modify_btn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Empty parts become "" first, so the result never contains "null". When the province equals
     * the address part, e.g. ("上海","上海","浦东"), the result is "上海浦东"; otherwise all three are
     * joined, e.g. ("江苏","南京","玄武") gives "江苏南京玄武".
     */
    private String getAddress(String provy, String city, String county) {
        if (TextUtils.isEmpty(provy)) {
            provy = "";
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(county)) {
            county = "";
        }
        if (provy.equals(city)) {
            city += county;
        } else {
            city = provy + city + county;
        }
        return city;
    }

    /**
     * Splits the time elapsed since starttime into whole days, hours and minutes and shows only
     * the largest nonzero unit. For example, 1 day 3 hours ago gives "1天前", 0 days 2 hours gives
     * "2小时前", and under a minute gives "刚刚" with no "前" suffix. Any parse failure, including null
     * input, returns null.
     */
    public static String getDays(String starttime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date beginTime = dateFormat.parse(starttime);
            Date nowTime = new Date(System.currentTimeMillis());
            long between = nowTime.getTime() - beginTime.getTime();  //前当前时间距离发布时间的时间毫秒数
            // Each unit is removed from the remainder before the next is computed; 86400000,
            // 3600000 and 60000 are the milliseconds in a day, an hour and a minute.
            long day = between / 86400000;
            between -= day * 86400000;
            long hour = between / 3600000;
            between -= hour * 3600000;
            long minute = between / 60000;
            System.out.println(day + "天" + hour + "小时" + minute + "分");
            String time = day == 0 ?
                    hour == 0 ?
                            minute == 0 ? "刚刚" : minute + "分钟" : hour + "小时" : day + "天";
            if (!"刚刚".equals(time)) {
                time += "前";
            }
            return time;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A comma-separated vehicleLength list takes precedence over the min/max fields. Each entry is
     * formatted by MoneyUtil.formatToString with 1 as its second argument, and the rejoined list
     * gets a single trailing "米".
     */
    private String getCarLength(GoodsListResult.DataBean.RowsBean bean) {
        if (!TextUtils.isEmpty(bean.getVehicleLength())) {
            String[] vehicleLength = bean.getVehicleLength().split(",");
            String[] showText = new String[vehicleLength.length];
            for (int i = 0; i < vehicleLength.length; i++) {
                showText[i] = MoneyUtil.formatToString(vehicleLength[i], 1);
            }
            return TextUtils.join(",", showText) + "米";
        } else
            return getCarType(bean.getCarLength(), bean.getCarLengthMax());
    }

    /**
     * Either bound empty gives "", and a non-numeric bound throws NumberFormatException, which
     * lands in convert's catch. Bounds 0 and 20 read as unlimited; a max of 0 or equal bounds give
     * one length; otherwise a range, e.g. ("4.2","9.6") gives "4.2米-9.6米".
     */
    private String getCarType(String carLengthMin, String carLengthMax) {
        if (TextUtils.isEmpty(carLengthMin))
            return "";
        if (TextUtils.isEmpty(carLengthMax))
            return "";
        double carLenMin = Double.parseDouble(carLengthMin);
        double carLenMax = Double.parseDouble(carLengthMax);
        if (carLenMin == 0d && carLenMax == 20d)//长度不限
            return "车长不限";
        if (carLenMax == 0)//只有单个车长
            return String.format("%s米", String.valueOf((float) carLenMin));
        if (carLenMax == carLenMin)//最大最小相等
            return String.format("%s米", String.valueOf((float) carLenMin));//返回单个车长
        else
            return String.format("%s米", String.valueOf((float) carLenMin)) + "-" + String.format("%s米", String.valueOf(carLenMax));// 返回车长范围
    }

    private String getGoodClue(String goodClueMin, String goodClueMax) {
        if (TextUtils.isEmpty(goodClueMax))//货量最大
            goodClueMax = "0";
        if (TextUtils.isEmpty(goodClueMin))//货量最小
            goodClueMin = "0";
        goodClueMin = NumFormatUtil.format2num(goodClueMin);
        goodClueMax = NumFormatUtil.format2num(goodClueMax);
        if (Double.valueOf(goodClueMin) <= 0) {
            if (Double.valueOf(goodClueMax) <= 0)
                return "";
            return goodClueMax + "方";
        }
        if (Double.valueOf(goodClueMax) <= 0)
            return goodClueMin + "吨";
        else
            return goodClueMin + "吨/" + goodClueMax + "方";
    }

    /**
     * Each quantity is optional: empty counts as 0, a part appears only when its maximum is
     * positive, and its minimum is prefixed as a range only when that is positive too. E.g. ton
     * "10", minTon "5", cube "0" gives "5 ~ 10吨 "; adding cube "30" appends " | 30方 ". If
     * format2num yields a non-numeric string, Double.valueOf throws into convert's catch.
     */
    private String getGoodClue(String ton, String minTon, String cube, String minCube) {
        if (TextUtils.isEmpty(ton))//吨数
            ton = "0";
        if (TextUtils.isEmpty(minTon))//最小吨数
            minTon = "0";
        if (TextUtils.isEmpty(cube))//方数
            cube = "0";
        if (TextUtils.isEmpty(minCube))//最小方数
            minCube = "0";
        ton = NumFormatUtil.format2num(ton);
        minTon = NumFormatUtil.format2num(minTon);
        cube = NumFormatUtil.format2num(cube);
        minCube = NumFormatUtil.format2num(minCube);
        String tonText = "";
        String cubeText = "";
        if (Double.valueOf(ton) > 0) {
            tonText = ton + "吨 ";
            if (Double.valueOf(minTon) > 0)
                tonText = minTon + " ~ " + tonText;
        }
        if (Double.valueOf(cube) > 0) {
            cubeText = cube + "方 ";
            if (Double.valueOf(minCube) > 0)
                cubeText = minCube + " ~ " + cubeText;
        }
        if (!TextUtils.isEmpty(tonText) && !TextUtils.isEmpty(cubeText)) {
            return tonText + " | " + cubeText;
        } else {
            return tonText + cubeText;
        }

    }

    /**
     * priceUnit "4" shows "电议" and ignores the price; otherwise price and unit label are joined as
     * given, e.g. "500" and "车" give "500元/车".
     */
    private String getCountPriceType(String priceUnit, String priceUnitShow, String price) {
        if ("4".equals(priceUnit)) {
            return "电议";
        }
        return price + "元/" + priceUnitShow;
    }

    /**
     * Codes "0", "1" and "2" map to pay-method labels; any other value, including null, gives an
     * empty fragment.
     */
    private String getPayMethod(String priceType) {
        if ("0".equals(priceType)) {
            return "先付费";
        } else if ("1".equals(priceType)) {
            return "预付费";
        } else if ("2".equals(priceType)) {
            return "后付费";
        }
        return "";
    }

    /**
     * Empty, null or unparseable input gives 0, so callers never handle a parse error.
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


    /**
     * Implemented by the host; convert calls cancelOrder with the requirement number turned into a
     * string and modifyOrder with the row itself, each with the position read at click time.
     */
    public interface IClick {
        void cancelOrder(String orderID, int position);

        void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position);

        void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position);
    }
}
