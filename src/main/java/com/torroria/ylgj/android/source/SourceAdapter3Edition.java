/*
 * Binds each goods source row to the item_source_list_3_edition layout through BaseQuickAdapter,
 * which calls convert for each shown row and hands off to render. render writes addresses, name,
 * portrait, state text and time, then builds a summary of goods type, price, weight, car type and
 * car length joined by | from the helper formatters below. Price reads 电议 when priceUnit is "4",
 * otherwise price plus 元/ and the unit word, so 300 with unit "1" reads 300元/吨.
 */
package com.torroria.ylgj.android.source;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.widget.RatingBar;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class SourceAdapter3Edition extends BaseQuickAdapter<SourceListResult.DataBean.RowsBean, BaseViewHolder> {

    public SourceAdapter3Edition(List<SourceListResult.DataBean.RowsBean> data) {
        super(R.layout.item_source_list_3_edition, data);
    }

    /**
     * Returns only the row count from getData, replacing the base adapter's own count.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListResult.DataBean.RowsBean item) {
        render(helper, item);
    }

    /**
     * 渲染视图
     */
    private void render(BaseViewHolder helper, SourceListResult.DataBean.RowsBean item) {

        helper.setText(R.id.source_start_p, item.getStartAddress());
        // 发货地
        helper.setText(R.id.source_start_city, item.getStartDistrict());

        helper.setText(R.id.source_end_p, item.getArriveAddress());
        // 收货地
        helper.setText(R.id.source_end_city, item.getArriveDistrict());
        // The else branch clears the name, since a recycled view would otherwise keep the previous
        // row's text.
        if (!StringUtil.isEmpty(item.getName())) {
            helper.setText(R.id.source_name, item.getName());
        } else {
            helper.setText(R.id.source_name, "");
        }

        // 个人头像
        GlideUtil.loadPortrait(mContext, (ImageView) helper.getView(R.id.iv_portrait), item.getPhotoUrl(), R.drawable.ic_head_portrait, R.drawable.ic_head_portrait);

        // Registers the call view so its taps go to the adapter's child-click listener rather than
        // the row click.
        helper.addOnClickListener(R.id.call);

        // 货源概要
        helper.setText(cn.torroria.wallet.R.id.tv_summary, item.getGoodsType() + "|" + ("4".equals(item.getPriceUnit()) ? "电议" : item.getPrice() + "元/" + getTalkePriceInfo(item.getPriceUnit() + "")) + "|" + getGoodsWeight(item.getGoodsNumTon(), item.getGoodsNumCube()) + "|" + ("不限".equals(item.getCarType()) ? "车型不限" : item.getCarType()) + "|" + getCarType(item.getCarLength(), item.getCarLengthMax()));

        helper.setText(cn.torroria.wallet.R.id.tv_sign, item.getStateShow());

        double lon = AppContext.get().getLon();
        double lat = AppContext.get().getLat();
        // A zero in either coordinate counts as no known location and hides the distance label.
        if (lon != 0 && lat != 0) {
            helper.setVisible(cn.torroria.wallet.R.id.tv_distance, true);
            // Concatenating with "" turns a null distance into the text null rather than throwing.
            helper.setText(cn.torroria.wallet.R.id.tv_distance, String.format("距我%s", item.getDistance() + ""));
        } else {
            helper.setVisible(cn.torroria.wallet.R.id.tv_distance, false);
        }

        helper.setText(R.id.tv_human_time, DateUtil.getHumanTime(item.getCreateTime()));

        handleRatingBar(item, helper);

        // Shows only the unit word; priceUnit "4" or any code outside 1-3 leaves this label empty.
        helper.setText(R.id.tv_settle, getTalkePriceInfo(item.getPriceUnit() + ""));
    }

    private void handleArrow(SourceList.Source source, BaseViewHolder helper) {
        if ("1".equals(source.getTypes())) {
            ((ImageView) helper.getView(R.id.iv_arrow)).setImageResource(R.drawable.ic_item_source_list_arrow_round);
        } else {
            ((ImageView) helper.getView(R.id.iv_arrow)).setImageResource(R.drawable.ic_item_source_list_arrow_right);
        }
    }

    /**
     * The comment must be numeric text, or parseDouble throws. A score of 0 shows a full five
     * stars; any other score rounds up, so "3.2" becomes 4 stars and "4.0" stays 4.
     */
    private void handleRatingBar(SourceListResult.DataBean.RowsBean data, BaseViewHolder helper) {
        RatingBar ratingBar = helper.getView(R.id.rb_level);
        double score = Double.parseDouble(data.getComment());
        if (Double.parseDouble(data.getComment()) == 0) {
            ratingBar.setStar(5.0f);
        } else {
            ratingBar.setStar((float) Math.ceil(score));
        }
    }

    /**
     * 货物重量转字符串
     */
    private String getGoodsWeight(String goodsNumTon, String goodsNumCube) {
        // Empty ton or cube input becomes "0" so parseDouble does not fail on it. Both are
        // formatted with at most one decimal and a zero part is left out: ton "10" with cube ""
        // gives 10吨, ton "0" with cube "25.0" gives 25方, ton "12.5" with cube "30" gives
        // 12.5吨/30方, and both zero give 0方.
        if (TextUtils.isEmpty(goodsNumTon)) {
            // 若吨位为空, 则设为0
            goodsNumTon = "0";
        }
        if (TextUtils.isEmpty(goodsNumCube)) {
            // 若体积为空, 则设为0
            goodsNumCube = "0";
        }
        DecimalFormat df = new DecimalFormat("0.#");
        String tonStr = df.format(Double.parseDouble(goodsNumTon));
        String cubeStr = df.format(Double.parseDouble(goodsNumCube));

        // The check runs on the formatted text, so a tonnage too small to show a decimal, such as
        // 0.01, prints as 0 and is treated as absent.
        if (TextUtils.isEmpty(tonStr) || "0".equals(tonStr) || "0.0".equals(tonStr) || "0.00".equals(tonStr)) {
            // 若吨位值为空或零
            return cubeStr + "方";
        } else {
            if (TextUtils.isEmpty(cubeStr) || "0".equals(cubeStr) || "0.0".equals(cubeStr) || "0.00".equals(cubeStr)) {
                return tonStr + "吨";
            } else {
                return tonStr + "吨/" + cubeStr + "方";
            }
        }
    }

    /**
     * 获取格式化后价格
     */
    private String getFormatPrice(SourceList.Source source) {
        String format = "";
        switch (source.getPriceType()) {
            // 0元, 1电议, 2吨位
            case 0:
                format = "%s元";
                return String.format(format, String.valueOf(double2String(Double.valueOf(source.getPrice()))));
            case 1:
                return "电议";
            case 2:
                // 0/吨, 1/方
                String unit = source.getReqType() == 0 ? "元/吨" : "元/方";
                return String.format("%s%s", double2String(Double.valueOf(source.getPrice())), unit);
            default:
                return "";
        }
    }

    /**
     * Double转String
     */
    private String double2String(Double d) {
        DecimalFormat df = new DecimalFormat("###.#");
        return df.format(d);
    }

    /**
     * 获取格式化后车长
     */
    private String getCarType(String carLengthMin, String carLengthMax) {
        // Both lengths must be numeric text. String.valueOf adds .0 to whole numbers, so "9.6" and
        // "13" give 9.6米-13.0米; min 0 with max 20 gives 车长不限, and max 0 or max equal to min gives
        // only the minimum, as "4.2" with "0" gives 4.2米.
        double minValue = Double.parseDouble(carLengthMin);
        double maxValue = Double.parseDouble(carLengthMax);
        String min = String.format("%s米", String.valueOf((float) minValue)),
                max = String.format("%s米", String.valueOf(maxValue));
        if (minValue == 0 && maxValue == 20) {
            return "车长不限";
        } else if (maxValue == 0 || maxValue == minValue) {
            return min;
        } else {
            return min + "-" + max;
        }
    }

    /**
     * Maps price unit codes "1", "2" and "3" to 吨, 方 and 趟; empty input or any other code gives an
     * empty string.
     */
    private String getTalkePriceInfo(String type) {
        String res = "";
        if (TextUtils.isEmpty(type)) {
            return res;
        }
        if ("1".equals(type)) {
            res = "吨";
        }
        if ("2".equals(type)) {
            res = "方";
        }
        if ("3".equals(type)) {
            res = "趟";
        }
        return res;
    }

}
