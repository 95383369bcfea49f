/*
 * Binds the rows of the frequent-shipment list and wires their two buttons. Each row shows the
 * origin and destination with an optional district, a badge for DZ goods, and a one-line
 * description. The gray button asks for confirmation and then has the presenter drop the entry.
 * The primary button opens the publish screen for that entry, and loadData forwards paging to the
 * presenter's getData.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.shiporder.model.WayBillListModel;

public class AdapterForOftenSendGoods extends CommonAdapter<
        WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {
    AdapterForOftenSendGoods(Context context, WayBillListContract.V v, WayBillListContract.P p) {
        super(context, R.layout.so_item_s_often_send_goods, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // The row is left unbound if the item, view, presenter or host activity is missing,
        // because the dialog and click handlers below need them.
        if (item == null || getV() == null || getP() == null || getV().getHostActivity() == null)
            return;
        // The "" prefix shows a null start address as "null". A district, when present, is added
        // after a single space.
        helper.setText(R.id.tvStartCity, new SpanUtils().append("" + item.getStartAddress())
                .append(StringUtil.isEmpty(item.getStartDistrict()) ? "" : " " + item.getStartDistrict())
                .create());

        helper.setText(R.id.tvEndCity, new SpanUtils().append(item.getArriveAddress())
                .append(StringUtil.isEmpty(item.getArriveDistrict()) ? "" : " " + item.getArriveDistrict())
                .create());

        // setGone with true makes the view visible, so the badge shows only for DZ goods.
        helper.setGone(R.id.tvDzGoodsFlag, item.isDZGoods());

        // Produces text shaped like "<length> <type> <weight><unit> | <goods> | <price>", where DZ
        // goods use "车" in place of the weight unit. setForegroundColor styles the span appended
        // just before it, so only the two " | " separators are gray.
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

        helper.setOnClickListener(cn.torroria.wallet.R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogRedTextTitle(getV().getHostActivity(), "是否删除此条常发货源？", "删除", new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only action index 1 deletes; any other index does nothing here.
                        if (index == 1) {
                            if (getP() != null)
                                getP().saveAsOftenSendGoods(helper.getAdapterPosition(), item.getId(), 0);
                        }
                    }
                });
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
