/*
 * Lists paged entries and binds each to a row with name, plate, size summary and portrait.
 * loadData forwards a page request to SelectCyzPresenter, and each row has a primary button
 * reported through the adapter's child-click callback and a gray button that dials the entry's
 * phone.
 */
package com.torroria.publish.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.R;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.ui.select_cyz.SelectCyzPresenter;

public class CyzInfoAdapter extends CommonAdapter<CyzInfoModel.DataBean, SV, SP> {
    public CyzInfoAdapter(Context context, SV v, SelectCyzPresenter p) {
        super(context, R.layout.publish_item_cyz, v, p);
    }

    @Override
    public void loadData(int page) {
        // Skips loading when no presenter is attached, leaving the list unchanged.
        if (getP() != null) {
            ((SelectCyzPresenter) getP()).getCyzList(page);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CyzInfoModel.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        // Joins length and load with units, e.g. 4.2 and 10 give "4.2米 | 10吨".
        helper.setText(R.id.tvCarInfo, item.getVlength() +"米" + " | " + item.getCar_load() + "吨");
        helper.addOnClickListener(R.id.btnPrimary);
        ConfigModuleCommon.getSImageLoader().loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getPhoto_url(), helper.getAdapterPosition());
        // The listener is rebuilt on every bind so it dials the item currently bound to this row.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }
}
