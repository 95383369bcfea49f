/*
 * Binds hot-selling goods into item_home_fragment_hot_goods rows. Each row shows the name, the
 * discount price with two decimals, a thumbnail loaded through the shared image loader with center
 * cropping, and the old price drawn with a strike-through.
 */
package com.torroria.ylgj.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.model.HomeHotGoodsPayload;

import java.util.List;
import java.util.Locale;

/**
 * 热卖商品
 */
public class HotGoodsAdapter extends BaseQuickAdapter<HomeHotGoodsPayload.DataBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds only the image view of the most recently bound row.
     */
    private ImageView pic;

    public HotGoodsAdapter(List<HomeHotGoodsPayload.DataBean> data) {
        super(R.layout.item_home_fragment_hot_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotGoodsPayload.DataBean item) {
        helper.setText(R.id.item_home_fragment_hot_goods_name, item.getGoods_name());
        // The discount price must be numeric for %f; for example, 12.5 shows as ¥12.50, or ¥12,50
        // in a locale that uses a comma as the decimal separator.
        helper.setText(R.id.item_home_fragment_hot_goods_price,
                String.format(Locale.getDefault(), "¥%1$.2f", item.getDiscount_price()));

        pic=helper.getView(R.id.item_home_fragment_hot_goods_pic);
        // The adapter position is passed along with the view and URL to the shared loader.
        ConfigModuleCommon.getSImageLoader().loadPortrait((ImageView) helper
                        .getView(R.id.item_home_fragment_hot_goods_pic),
                item.getGoods_thumbnail(),
                helper.getAdapterPosition());
        ((ImageView) helper.getView(R.id.item_home_fragment_hot_goods_pic)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        helper.setText(R.id.item_home_fragment_hot_goods_old_price, "" + item.getOld_price());
        // setFlags replaces all paint flags, so anti-aliasing is included explicitly to keep the
        // strike-through text smooth.
        TextView oldPrice = helper.getView(R.id.item_home_fragment_hot_goods_old_price);
        //设置文字中划线
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
