/*
 * Lists saved addresses and routes taps on a row's edit button, delete button and body to the
 * matching callback of the listener passed at construction. convert builds the title from the
 * region parts, shows the detail address, and shows the tag label only when a tag is present. The
 * click handlers are set again on each bind, so each one captures the row's current item.
 */
package com.torroria.publish.weight.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.OftenAddressListBean;

import java.util.List;

public class OftenAddressAdapter extends BaseQuickAdapter<OftenAddressListBean.DataDTO, BaseViewHolder> {

    public OnItemChildClickListener listener;

    public OftenAddressAdapter(List<OftenAddressListBean.DataDTO> data, OnItemChildClickListener listener) {
        super(R.layout.item_often_publish_address, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OftenAddressListBean.DataDTO item) {
        // When province and city are equal the province is left out so the name is not doubled;
        // for example, province A, city A and district B give "AB" instead of "AAB".
        if (item.getProvince().equals(item.getCity())) {
            helper.setText(R.id.title, item.getCity() + item.getDistrict());
        } else {
            helper.setText(R.id.title, item.getProvince() + item.getCity() + item.getDistrict());
        }
        helper.setText(R.id.details, item.getDetailAddress());
        // setGone(id, false) hides the label when the tag is empty or null; true shows it.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.label, false);
        } else {
            helper.setGone(R.id.label, true);
            helper.setText(R.id.label, item.getTag());
        }

        helper.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemEdit(item);
            }
        });
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDelete(item);
            }
        });
        helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });

    }

    public interface OnItemChildClickListener {

        void onItemEdit(OftenAddressListBean.DataDTO data);

        void onItemDelete(OftenAddressListBean.DataDTO data);

        void onItemClick(OftenAddressListBean.DataDTO data);
    }
}
