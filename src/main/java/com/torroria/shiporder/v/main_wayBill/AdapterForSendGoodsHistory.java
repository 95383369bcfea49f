/*
 * Binds the rows of the shipment-history list. Each row gets the same route and description text
 * as AdapterForOftenSendGoods plus its creation time, and the adapter decides per row which
 * buttons to show. The gray button adds the entry to the frequent list through the presenter
 * without a confirmation dialog. The primary button opens the publish screen, and loadData
 * forwards paging to getData.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.shiporder.model.WayBillListModel;

import java.text.SimpleDateFormat;

public class AdapterForSendGoodsHistory extends CommonAdapter<
        WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {
    AdapterForSendGoodsHistory(Context context, WayBillListContract.V v, WayBillListContract.P p) {
        super(context, R.layout.so_item_s_send_goods_histroy, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // Only a null item skips binding; the presenter is checked later, inside the gray button's
        // handler.
        if (item == null) return;
        helper.setText(R.id.tvStartCity, new SpanUtils().append("" + item.getStartAddress())
                .append(StringUtil.isEmpty(item.getStartDistrict()) ? "" : " " + item.getStartDistrict())
                .create());

        helper.setText(R.id.tvEndCity, new SpanUtils().append("" + item.getArriveAddress())
                .append(StringUtil.isEmpty(item.getArriveDistrict()) ? "" : " " + item.getArriveDistrict())
                .create());

        // createDate2 is read as epoch milliseconds and formatted in the device's default time
        // zone with no year. For example, 14:05 on 1 March shows as "03-01 14:05".
        helper.setText(R.id.tvTime, TimeUtils.millis2String(item.getCreateDate2(),
                new SimpleDateFormat("MM-dd HH:mm")));

        helper.setGone(R.id.tvDzGoodsFlag, item.isDZGoods());

        helper.setText(R.id.tvDescription,
                new SpanUtils()
                        .append(item.getCarLenghtDes())
                        .append(" ")
                        .append("" + item.getCarType())
                        .append(" ")
                        .append(item.getGoodsWeightDes())
                        .append(item.isDZGoods() ? "车" : item.getGoodsWeightUnit())
                        .append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                        .append("" + item.getGoodsName())
                        .append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                        .append(item.getPriceDes()).create());

        // The gray button appears only for rows not yet marked as frequent.
        helper.setGone(cn.torroria.wallet.R.id.btnGray, !item.isOftenGoods());
        // The primary button appears only for DZ goods, the same rule as the badge above.
        helper.setGone(cn.torroria.wallet.R.id.btnPrimary, item.isDZGoods());

        helper.setOnClickListener(cn.torroria.wallet.R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入常发
                if (getP() != null)
                    getP().saveAsOftenSendGoods(helper.getAdapterPosition(), item.getId(), 1);
            }
        });

        helper.setOnClickListener(cn.torroria.wallet.R.id.btnPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即发货
                SRouter.nav(new PublishRouterPath(item.getId(), 2, null, item.isDZGoods() ? 1 : 0));
            }
        });

    }

    @Override
    public void loadData(int pageNumber) {
        super.loadData(pageNumber);
        // The base loadData runs first, then the presenter fetches the requested page.
        if (getP() != null) getP().getData(pageNumber);
    }
}
