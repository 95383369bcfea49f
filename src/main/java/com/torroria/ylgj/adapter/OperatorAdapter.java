/*
 * Binds each shipper into an item_operator_shipper row with name, phone and a round avatar. Each
 * bind sets two click handlers: one for the manage button and one for the unbind text. They
 * forward the item's fbz id, name and phone to the OperatorListener passed to the constructor,
 * which performs the actual publish or unbind.
 */
package com.torroria.ylgj.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.ShipperDataResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.annotation.Nullable;

public class OperatorAdapter extends BaseQuickAdapter<ShipperDataResult.DataDTO, BaseViewHolder> {

    /**
     * Must be non-null by the time a row button is clicked, because both handlers call it
     * directly.
     */
    private OperatorListener mOperatorListener;

    public interface OperatorListener {
        /**
         * 发布资源
         *
         * @param fbzId   发布者id
         * @param fbzName 发布者姓名
         * @param fbzTel  发布者电话
         */
        void publishGoods(String fbzId, String fbzName, String fbzTel);

        /**
         * 解绑
         *
         * @param fbzId 发布者id
         */
        void unBinding(String fbzId);
    }

    public OperatorAdapter(@Nullable List<ShipperDataResult.DataDTO> data, OperatorListener listener) {
        super(R.layout.item_operator_shipper, data);
        mOperatorListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperDataResult.DataDTO item) {
        helper.setText(cn.torroria.wallet.R.id.tv_name, item.getFbzName());
        helper.setText(R.id.tv_phone, item.getFbzTel());
        CircleImageView civ = helper.getView(R.id.iv_tx);
        // An empty photo URL loads the placeholder, which cancels any earlier request and replaces the
        // image.
        if (!TextUtils.isEmpty(item.getFbzPhotoUrl())) {
            Glide.with(mContext).load(item.getFbzPhotoUrl()).into(civ);
        } else {
            Glide.with(mContext).load(R.drawable.pelvotia_image_placeholder).into(civ);
        }
        // A new listener is set on every bind and captures this bind's item, so a recycled row
        // always reports the item it currently shows.
        helper.setOnClickListener(R.id.btn_manage_source, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperatorListener.publishGoods(item.getFbzId(), item.getFbzName(), item.getFbzTel());
            }
        });
        // Unbinding passes only the id; the listener is responsible for removing the row and
        // refreshing the list.
        helper.setOnClickListener(R.id.tv_unbinding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperatorListener.unBinding(item.getFbzId());
            }
        });
    }
}
