/*
 * Binds each feedback record into a history row: a label chosen from the record's identity, the
 * opinion text, the time, and a nested RecyclerView of the record's pictures. Pictures come from
 * the comma-separated picture field and are shown with ComplainPicShowAdapter. Its layout and
 * column count depend on how many pictures there are, and tapping one opens the picture viewer at
 * that position.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ScanPictureRouterPath;

import java.util.ArrayList;
import java.util.List;

public class OrderFeedBackDetailsAdapter extends BaseQuickAdapter<OrderFeedBackDetailsModel.DataBean.RecordListBean, BaseViewHolder> {
    /**
     * Used for the nested layout managers, picture adapters and viewer navigation.
     */
    Context mContext;

    public OrderFeedBackDetailsAdapter(List<OrderFeedBackDetailsModel.DataBean.RecordListBean> data, Context context) {
        super(R.layout.item_order_feedback_details, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFeedBackDetailsModel.DataBean.RecordListBean item) {
        TextView type = helper.getView(R.id.type);
        // Identity 1 is labelled as the driver's opinion, 2 as the shipper's, 3 as the platform's
        // handling opinion; other values get an empty label.
        if (item.identity == 1) {
            type.setText("司机意见");
        } else if (item.identity == 2) {
            type.setText("货主意见");
        } else if (item.identity == 3) {
            type.setText("平台处理意见");
        } else {
            type.setText("");
        }
        // Rows are recycled, so empty text is set explicitly in the else branches, or a previous
        // record's text would remain.
        if (!TextUtils.isEmpty(item.feedbackOpinion)) {
            helper.setText(com.torroria.insurance.R.id.tv_content, item.feedbackOpinion);
        } else {
            helper.setText(com.torroria.insurance.R.id.tv_content, "");
        }
        if(!TextUtils.isEmpty(item.feedbackTime)){
            helper.setText(com.pelvotia.base.R.id.time,item.feedbackTime);
        } else {
            helper.setText(com.pelvotia.base.R.id.time, "");
        }
        ((RecyclerView) helper.getView(cn.torroria.wallet.R.id.list)).setAdapter(null);
        // The nested list's adapter has just been cleared, so a recycled row whose record has no
        // pictures shows none instead of the previous record's images.
        if (!TextUtils.isEmpty(item.picture)) {
            String picString = item.picture;//http://www.xxx.jpg,http://www.xxx.jpg
            String[] picArray = picString.split(",");
            ArrayList<String> stringList = new ArrayList<>();
            for (String pic : picArray) {
                if (!TextUtils.isEmpty(pic))
                    stringList.add(pic);
            }
            // A value of only commas yields an empty list and leaves the nested list without an
            // adapter.
            if (stringList.size() > 0) {
                RecyclerView recyclerView = helper.getView(cn.torroria.wallet.R.id.list);
                // The single-column setup is the default and stays for 1 picture and for 5 or
                // more; 5 URLs show in one column, while 2, 3 or 4 switch to a grid of that width.
                ComplainPicShowAdapter loanAdapter = new ComplainPicShowAdapter<>(mContext, R.layout.item_orderfeedback_pic_show_1, stringList);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (stringList.size() == 2) {
                    loanAdapter = new ComplainPicShowAdapter<String>(mContext, R.layout.item_orderfeedback_pic_show_2, stringList);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else if (stringList.size() == 3) {
                    loanAdapter = new ComplainPicShowAdapter<String>(mContext, R.layout.item_orderfeedback_pic_show_3, stringList);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                } else if (stringList.size() == 4) {
                    loanAdapter = new ComplainPicShowAdapter<String>(mContext, R.layout.item_orderfeedback_pic_show_4, stringList);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                }
                recyclerView.setAdapter(loanAdapter);
                loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Uses the list built for this row, so the viewer shows only this record's
                        // pictures.
                        SRouter.navFadeAni(mContext, new ScanPictureRouterPath(stringList, position));
                    }
                });
            }
        }

    }
}
