/*
 * Binds one row of a driver and vehicle list: it fills avatar, name, plate, score and optional
 * load, type and length, then wires delete, row-click and checkbox handlers. In type 1 the
 * checkbox is shown and follows each row's selected flag. A tap reports the change through
 * OnCarItemChecked, stores it on the row, then sets the external select-all CheckBox to whether
 * every row is now selected. Delete and row taps go to the onSwipeListener set through
 * setOnDelListener and are dropped while none is set.
 */
package com.torroria.ylgj.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.bumptech.glide.Glide;
import com.torroria.ylgj.adapter.base.ListBaseAdapter;
import com.torroria.ylgj.adapter.base.SuperViewHolder;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.utils.NumFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 认知车辆列表适配器
 */

public class KnowCarAdapter extends ListBaseAdapter<DriverResult.DataBean.RowsBean> {

    /**
     * Stays null until setOnDelListener is called; the delete and row handlers check for null
     * before using it.
     */
    private onSwipeListener mOnSwipeListener;
    /**
     * Selects the display mode; only the value 1 is tested, and it turns on the per-row checkbox.
     */
    private int type;
    /**
     * Owned by the caller; this adapter only writes its checked state after each row checkbox tap.
     */
    private CheckBox isCheckAll;
    private OnCarItemChecked mOnCarItemChecked;


    public KnowCarAdapter(Context context,int type,CheckBox isCheckAll,OnCarItemChecked onCarItemChecked) {
        super(context);
        this.type = type;
        this.isCheckAll = isCheckAll;
        this.mOnCarItemChecked = onCarItemChecked;
    }

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.item_know_car;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Skips binding when position is past the end of mDataList.
        if (mDataList.size() > position) {
            final DriverResult.DataBean.RowsBean itemData = mDataList.get(position);
            final View swipeContent = holder.getView(R.id.swipe_content);
            Button btnDelete = holder.getView(com.torroria.android.ylgj.R.id.btnDelete);
            CircleImageView civAvatar = holder.getView(com.torroria.android.ylgj.R.id.civ_avatar);
            TextView tvDriverName = holder.getView(com.torroria.android.ylgj.R.id.tv_driver_name);
            TextView tvCarNo = holder.getView(com.torroria.android.ylgj.R.id.tv_car_no);
            TextView tvLevel = holder.getView(R.id.tv_level);
            TextView tvWeight = holder.getView(com.torroria.android.ylgj.R.id.tv_weight);
            TextView tvCarType = holder.getView(R.id.tv_car_type);
            TextView tvCarLength = holder.getView(com.torroria.android.ylgj.R.id.tv_car_lenth);
            final CheckBox cbSelect = holder.getView(com.torroria.android.ylgj.R.id.cb);
            LinearLayout llCarInfo = holder.getView(com.torroria.android.ylgj.R.id.ll_carinfo);

            if (type == 1) {
                cbSelect.setVisibility(View.VISIBLE);
                cbSelect.setChecked(mDataList.get(position).isSelected());
            }
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDataList.size() > position) {
                        // The callback runs before setSelected, so inside onCarChecked the row
                        // still holds its old selected flag.
                        mOnCarItemChecked.onCarChecked(cbSelect.isChecked(),mDataList.get(position).getId());
                        mDataList.get(position).setSelected(cbSelect.isChecked());
                        // isCheckAllItems scans every row. With ten rows and nine selected,
                        // ticking the last one sets the select-all box, and unticking any row
                        // clears it.
                        isCheckAll.setChecked(isCheckAllItems());
                    }

                }
            });
            // An empty or null photo URL loads the placeholder drawable instead.
            if (!TextUtils.isEmpty(itemData.getPhotoUrl())) {
                Glide.with(mContext).load(itemData.getPhotoUrl()).into(civAvatar);
            } else {
                Glide.with(mContext).load(com.torroria.android.ylgj.R.drawable.pelvotia_image_placeholder).into(civAvatar);
            }
            tvDriverName.setText(itemData.getDriverName());
            tvCarNo.setText(itemData.getLicense());
            // The score String is parsed with Double.parseDouble. A score of 0 or below shows a
            // fixed 5.0, and a null or non-numeric score throws instead of falling back.
            if (Double.parseDouble(itemData.getScore()) > 0) {
                tvLevel.setText("评分:" + NumFormatUtil.format2num(itemData.getScore()) +"分");
            }else{
                tvLevel.setText("评分:5.0分");
            }

            // The car info block appears only when load weight, car type and length are all
            // non-empty; if any one is missing, the whole block is hidden.
            if (!TextUtils.isEmpty(itemData.getCarLoadWeight()) && !TextUtils.isEmpty(itemData.getCarType())
                    && !TextUtils.isEmpty(itemData.getCarLength())) {
                llCarInfo.setVisibility(View.VISIBLE);
                tvWeight.setText("载重:" + itemData.getCarLoadWeight() + "吨");
                tvCarType.setText("车型:" + itemData.getCarType());
                if (itemData.getCarLength() != null) {
                    tvCarLength.setText("车长:" + NumFormatUtil.format2num(itemData.getCarLength()) + "米");
                }
            } else {
                llCarInfo.setVisibility(View.GONE);
            }
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onDel(itemData.getId());
                    }
                }
            });
            swipeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onClickItem(itemData.getId());
                    }
                }
            });
        }
    }

    public void setOnDelListener(KnowCarAdapter.onSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    private boolean isCheckAllItems() {
        for (DriverResult.DataBean.RowsBean result : mDataList) {
            if (!result.isSelected()) {
                return false;
            }
        }
        return true;
    }
    public interface onSwipeListener {
        void onDel(String id);
        void onClickItem(String id);
    }
    public  interface  OnCarItemChecked{
        void onCarChecked(boolean isChecked,String id);
    }
}
