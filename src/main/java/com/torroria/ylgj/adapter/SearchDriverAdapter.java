/*
 * Shows a driver search list in which each row holds a driver's name, phone number and an add
 * button.
 */
package com.torroria.ylgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.SearchDriverPayload;

import java.util.List;

/**
 * 查找司机适配器
 */
public class SearchDriverAdapter extends BaseQuickAdapter<SearchDriverPayload.DriverList, BaseViewHolder> {
    public SearchDriverAdapter(List<SearchDriverPayload.DriverList> data) {
        super(R.layout.item_search_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDriverPayload.DriverList item) {
        //姓名
        helper.setText(cn.torroria.wallet.R.id.tv_name, item.getName());
        //电话号码
        helper.setText(R.id.tv_phonenumber, item.getTel());
        //添加
        helper.addOnClickListener(R.id.bt_add);

    }
}
