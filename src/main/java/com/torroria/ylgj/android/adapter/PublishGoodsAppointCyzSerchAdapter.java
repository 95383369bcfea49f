/*
 * Uses the same card binding as the driver adapter, fed instead by collection search rows. Their
 * name, vehicle length, load and portrait come from differently named fields. Primary button
 * clicks go to the adapter's child-click listener, and the gray button dials the row's phone
 * number.
 */
package com.torroria.ylgj.android.adapter;

import android.view.View;

import cn.torroria.wallet.R;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

import java.util.List;

public class PublishGoodsAppointCyzSerchAdapter extends
        BaseQuickAdapter<CollectSearchModel.DataBean.RowsBean, BaseViewHolder> {

    public PublishGoodsAppointCyzSerchAdapter(List<CollectSearchModel.DataBean.RowsBean> listData) {
        super(R.layout.publish_item_cyz, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectSearchModel.DataBean.RowsBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        // Length and load are concatenated as the getters return them, with fixed units between,
        // so their text form depends on the model's field types.
        helper.setText(R.id.tvCarInfo, item.getVlength() + "米 | " + item.getCarLoad() + "吨");
        helper.addOnClickListener(R.id.btnPrimary);
        ConfigModuleCommon.getSImageLoader()
                .loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getHeadPortrait(), helper.getAdapterPosition());
        // Set on each bind so the dial target follows the row's current item rather than one the
        // view showed earlier.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }
}
