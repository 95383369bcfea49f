/*
 * Binds each collection record row of a paged list to the cc_item_record layout and asks the
 * presenter for pages. The adapter keeps state and type from construction, and loadData passes
 * both with the page number to the presenter's getDateList, so every page request carries the same
 * filter. convert fills names, amounts and descriptions straight from the item. It shows the time
 * row only when a payment time is present, and it picks which pair of party fields to show by
 * type.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;
import com.torroria.modulecollectioncharges.ui.record.FreightColletRecordListContract;

public class FreightCollectRecordAdapter extends CommonAdapter<CollectRecordModel.DataBean, FreightColletRecordListContract.V, FreightColletRecordListContract.P> {
    /**
     * Fixed at construction and forwarded unchanged to every page request made by loadData.
     */
    private int state;
    private Context context;
    private int type; // 0代收人 1承运人

    public FreightCollectRecordAdapter(Context context, int state, int type, FreightColletRecordListContract.V v, FreightColletRecordListContract.P p) {
        super(context, R.layout.cc_item_record, v, p);
        this.state = state;
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectRecordModel.DataBean item) {
        helper.setText(R.id.tvName, item.getFbzName());
        helper.setText(R.id.tvOrderState, item.getOrderState());
        helper.setText(R.id.tvGoodsName, "货物类型：" + item.getGoodsName());
        helper.setText(R.id.tvPayTotal, item.getPayTotalDes());
        helper.setText(R.id.tvPremium, item.getPremiumDes());
        helper.setText(R.id.tvBidLossPrice, item.getBidLossPriceDes());
        // An empty time (per StringUtil.isEmpty) hides the view. Visibility is set in both
        // branches because a reused view keeps whatever the previous row left on it.
        if (StringUtil.isEmpty(item.getFbzPayTime())) {
            helper.setVisible(R.id.tvTime, false);
        } else {
            helper.setVisible(R.id.tvTime, true);
            helper.setText(R.id.tvTime, "结算时间：" + item.getFbzPayTime());
        }
        // Only 0 shows the receiver's name and phone. Any other value, not just 1, shows the
        // carrier's name and licence.
        if (type == 0) {
            helper.setText(R.id.tvRecevierName, "代收人：" + item.getRecevierName());
            helper.setText(R.id.tvTel, "联系电话：" + item.getRecevierTel());
        } else {
            helper.setText(R.id.tvRecevierName, "承运人：" + item.getCyzName());
            helper.setText(R.id.tvTel, "承运车辆：" + item.getLicense());
        }
        TextView tv = (TextView) helper.getView(R.id.pre_scan);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void preScanPdf() {
    }

    @Override
    public void loadData(int page) {
        // The base loadData runs before the request is sent. When getP() is null no request is
        // made for the page.
        super.loadData(page);
        if (getP() != null) {
            getP().getDateList(state, type, page);
        }
    }
}
