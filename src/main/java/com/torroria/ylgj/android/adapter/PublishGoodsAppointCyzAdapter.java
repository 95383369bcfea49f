/*
 * Binds driver rows into the driver-card layout: name, plate, and length with load weight, such as
 * 9.6米 | 18吨. The primary button is reported through the adapter's child-click listener, while the
 * gray button dials the driver's phone directly. The portrait loader also receives the row's
 * adapter position.
 */
package com.torroria.ylgj.android.adapter;

import android.view.View;

import cn.torroria.wallet.R;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.model.driver.DriverResult;

import java.util.List;

public class PublishGoodsAppointCyzAdapter extends BaseQuickAdapter<DriverResult.DataBean.RowsBean, BaseViewHolder> {

    public PublishGoodsAppointCyzAdapter(List<DriverResult.DataBean.RowsBean> listData) {
        super(R.layout.publish_item_cyz, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DriverResult.DataBean.RowsBean item) {
        helper.setText(R.id.tvName, item.getDriverName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        helper.setText(R.id.tvCarInfo, item.getCarLength() + "米 | " + item.getCarLoadWeight() + "吨");
        helper.addOnClickListener(R.id.btnPrimary);
        ConfigModuleCommon.getSImageLoader()
                .loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getPhotoUrl(), helper.getAdapterPosition());
        // The listener is replaced on every bind, so a recycled row always dials the number of the
        // item it currently shows.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }

}
