/*
 * Fills each publishing statistics row from a SmddDTO, putting its date, total published count and
 * completed-deal count into three text views of item_publish_statistical.
 */
package com.torroria.ylgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.PublishStatistical;

import java.util.List;

import javax.annotation.Nullable;

public class PublishStatisticalAdapter extends BaseQuickAdapter<PublishStatistical.SmddDTO, BaseViewHolder> {
    /**
     * The data list goes straight to BaseQuickAdapter and may be null, as the annotation allows.
     */
    public PublishStatisticalAdapter(@Nullable List<PublishStatistical.SmddDTO> data) {
        super(R.layout.item_publish_statistical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishStatistical.SmddDTO item) {
        //日期
        helper.setText(R.id.tv_date, item.getDate());
        //发布总量
        helper.setText(R.id.tv_total_count, item.getReqNum());
        //成交量
        helper.setText(R.id.tv_success_count, item.getFreNum());
    }
}
