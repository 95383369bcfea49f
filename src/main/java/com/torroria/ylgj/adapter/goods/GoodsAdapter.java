/*
 * Binds goods listings into list rows: two route lines, a summary line joined from several
 * formatting helpers, bid and view counts, and an elapsed-time label. The int passed to setType
 * decides which buttons show and what the operate button does. In mode 1 an open listing (state
 * "0") can be taken down or edited. In mode 2 any listing can be posted again. Taps go to the
 * IClick given to the constructor, with the row's bean or number and the holder position. The edit
 * button is hidden once any driver has bid.
 */
package com.torroria.ylgj.adapter.goods;

import android.text.TextUtils;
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

public class GoodsAdapter extends BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Defaults to 0, in which case convert neither sets button visibility nor the operate text,
     * and the operate tap does nothing; set it before rows bind.
     */
    private int           type;
    IClick                iClick;

    public GoodsAdapter(List<GoodsListResult.DataBean.RowsBean> data, IClick click) {
        super(R.layout.item_goods_list_item, data);
        this.iClick = click;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
        helper.setText(R.id.tv_from_address, getAddress(item.getStartProvince(), item.getStartAddress(), item.getStartDistrict()));
        helper.setText(R.id.tv_to_address,getAddress(item.getArriveProvince(),item.getArriveAddress(),item.getArriveDistrict()));
        // Pieces are joined with " | " even when a helper returns an empty string. getCarType() is
        // dereferenced directly, so it needs to be non-null; a value containing 不限 is shown as
        // 车型不限.
        helper.setText(R.id.tv_content_des, item.getGoodsType() + " | " + getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | " + (item.getCarType().contains("不限") ? "车型不限" : item.getCarType()) + " | " + getCarLength(item) + " | " + getCountPriceType(item.getPriceUnit(), item.getPriceUnitShow(), item.getPrice()) + " | " + getPayMethod(item.getPriceType()));
        helper.setText(R.id.tv_accept_status, "已报价司机:" + item.getBidCount() + "   " + "已选司机:" + item.getSbidCount());
        helper.setText(cn.torroria.wallet.R.id.tv_send_time, "发布时间:" + getDays(item.getCreateTime()));
        helper.setText(R.id.tv_read_num, "已有" + item.getCyzReadNum() + "个司机查看");
        TextView operateBtn = (TextView) helper.getView(R.id.tv_operate_btn);
        TextView modifyBtn = (TextView) helper.getView(R.id.tv_modify_btn);
        if (type == 1) {
            helper.getView(R.id.tv_accept_status).setVisibility(View.VISIBLE);
            if ("0".equals(item.getRequirementState())) {
                operateBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.VISIBLE);
                operateBtn.setText("下架货源");
            } else {
                operateBtn.setVisibility(View.INVISIBLE);
                modifyBtn.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            operateBtn.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_accept_status).setVisibility(View.GONE);
            operateBtn.setText("再发一单");
        }
        // The listener reads type when tapped, not when bound, so changing the mode without a
        // rebind changes what an existing button does.
        operateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    iClick.cancelOrder(item.getRequirementNum() + "", helper.getPosition());
                } else if (type == 2) {
                    iClick.reCreatOrder(item, helper.getPosition());
                }
            }
        });

        modifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick.modifyOrder(item, helper.getPosition());
            }
        });

        // Runs after the type branches and overrides them: with bid count "3" the edit button is
        // hidden even on an open listing, and a missing or non-numeric count counts as 0.
        if (stringToInt(item.getBidCount()) > 0) {
            modifyBtn.setVisibility(View.GONE);
        }

    }

    private String getAddress(String province, String address, String district) {
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(district)) {
            district = "";
        }
        // A province equal to the address part is printed once: "上海市", "上海市", "浦东新区" gives
        // "上海市浦东新区".
        if(province.equals(address)){
            return address+district;
        }
        return province + address + district;
    }

    /**
     * 创建时间距今多少天 0天26分
     *
     * @param sdate 时间字符串
     * @return 距今时间描述，无法解析时为null
     */
    public static String getDays(String sdate) {
        String time = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(sdate);
            Date cur = new Date(System.currentTimeMillis());
            // Integer division splits the gap into whole days, then leftover hours and minutes:
            // 26h5m gives day 1, hour 2, min 5. Only the largest non-zero unit is shown, here
            // "1天前"; under a minute gives 刚刚 with no 前.
            long between = cur.getTime() - date.getTime();
            long day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);

            System.out.println(day + "天" + hour + "小时" + min + "分");

            if (day == 0) {
                if (hour == 0) {
                    if (min == 0) {
                        time = "刚刚";
                    } else {
                        time = min + "分";
                    }
                } else {
                    time = hour + "小时";
                }
            } else {
                time = day + "天";
            }
            if (!"刚刚".equals(time)) {
                time = time + "前";
            }
        } catch (Exception e) {
            // unparsable date: result stays null
            time = null;
        }
        return time;
    }

    private String getCarLength(GoodsListResult.DataBean.RowsBean rowsBean) {
        if (!TextUtils.isEmpty(rowsBean.getVehicleLength())) {
            // Each comma-separated length is formatted by MoneyUtil with argument 1 and joined
            // back with commas, with 米 added once at the end.
            String[] strings = rowsBean.getVehicleLength().split(",");
            String[] length = new String[strings.length];
            for (int i = 0; i < strings.length; i++) {
                length[i] = MoneyUtil.formatToString(strings[i], 1);
            }
            return TextUtils.join(",", length) + "米";
        } else {
            return getCarType(rowsBean.getCarLength(), rowsBean.getCarLengthMax());
        }
    }

    private String getCarType(String beginCarLengthStr, String endCarLengthStr) {
        if (TextUtils.isEmpty(beginCarLengthStr)) {
            return "";
        }
        if (TextUtils.isEmpty(endCarLengthStr)) {
            return "";
        }
        double beginCarLength = Double.parseDouble(beginCarLengthStr);
        double endCarLength = Double.parseDouble(endCarLengthStr);
        // 0 to 20 means no limit. 9.6 with 0 gives "9.6米", 4.2 with 9.6 gives "4.2米-9.6米".
        // Non-numeric input throws NumberFormatException, which is not caught here.
        if (beginCarLength == 0 && endCarLength == 20) {
            return "车长不限";
        }
        if (endCarLength == 0) {
            return String.format("%s米", String.valueOf((float) beginCarLength));
        }
        if (endCarLength == beginCarLength) {
            return String.format("%s米", String.valueOf((float) beginCarLength));
        }
        return String.format("%s米", String.valueOf((float) beginCarLength)) + "-" + String.format("%s米", String.valueOf(endCarLength));
    }

    private String getGoodClue(String goodsNumTon, String goodsNumCube) {
        String cube = "0";
        if (!TextUtils.isEmpty(goodsNumCube)) {
            cube = goodsNumCube;
        }
        if (TextUtils.isEmpty(goodsNumTon)) {
            goodsNumTon = "0";
        }
        goodsNumTon = NumFormatUtil.format2num(goodsNumTon);
        cube = NumFormatUtil.format2num(cube);

        // Tons and cubes are normalised by NumFormatUtil, then compared with zero; empty values
        // count as 0, and both zero gives an empty string.
        if (Double.valueOf(goodsNumTon) > 0) {
            if (Double.valueOf(cube) > 0) {
                return goodsNumTon + "吨/" + cube + "方";
            } else {
                return goodsNumTon + "吨";
            }
        } else {
            if (Double.valueOf(cube) > 0) {
                return cube + "方";
            } else {
                return "";
            }
        }
    }

    private String getCountPriceType(String download, String priceUnitShow, String price) {
        // Code "4" shows 电议 in place of price and unit.
        if ("4".equals(download)) {
            return "电议";
        } else {
            return price + "元/" + priceUnitShow;
        }
    }

    private String getPayMethod(String download) {
        // Codes 0, 1 and 2 map to the three payment labels; any other value, null included, gives
        // an empty string.
        if ("0".equals(download)) {
            return "先付费";
        } else if ("1".equals(download)) {
            return "预付费";
        } else if ("2".equals(download)) {
            return "后付费";
        }
        return "";
    }

    private int stringToInt(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        // Null, empty or unparsable strings become 0 instead of throwing.
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return 0;
        }
    }

    public interface IClick {
        void cancelOrder(String id, int position);

        void modifyOrder(GoodsListResult.DataBean.RowsBean bean, int position);

        //再发一单
        void reCreatOrder(GoodsListResult.DataBean.RowsBean bean, int position);
    }
}
