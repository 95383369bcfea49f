/*
 * Binds driver search results into rows showing avatar, name, license plate, score and car
 * details. Taps on a row's add button are reported to an OnAddListener with that driver's id. The
 * listener is supplied after construction through setOnAddListener.
 */
package com.torroria.ylgj.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.driver.SearchDriverResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 查找司机结果适配器
 */
public class SearchDriverResultAdapter extends BaseQuickAdapter<SearchDriverResult.DataDTO, BaseViewHolder> {
    /**
     * Null until setOnAddListener is called; taps before then are ignored.
     */
    private OnAddListener mOnAddListener;

    public SearchDriverResultAdapter(List<SearchDriverResult.DataDTO> data) {
        super(R.layout.item_search_driver_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDriverResult.DataDTO item) {
        //头像
        CircleImageView imageView = helper.getView(R.id.civ_avatar);
        //姓名
        helper.setText(R.id.tv_driver_name, item.getDriverName());
        //车牌号
        helper.setText(R.id.tv_car_no, item.getLicense());
        //评分
        helper.setText(cn.torroria.wallet.R.id.tv_level, "评分:" + item.getScore() + "分");
        // The three car details are shown only together: if any one is empty, all three views are
        // hidden. For example, a weight of 10 with an empty car type hides the weight as well.
        if(TextUtils.isEmpty(item.getCarLoadWeight()) || TextUtils.isEmpty(item.getCarType()) || TextUtils.isEmpty(item.getCarLength())){
            //载重
            helper.setGone(R.id.tv_weight,false);
            //车型
            helper.setGone(cn.torroria.wallet.R.id.tv_car_type,false);
            //车长
            helper.setGone(R.id.tv_car_lenth,false);
        }else {
            //载重
            helper.setText(R.id.tv_weight, "载重:" + item.getCarLoadWeight() + "吨");
            //车型
            helper.setText(cn.torroria.wallet.R.id.tv_car_type, "车型:" + item.getCarType());
            //车长
            helper.setText(R.id.tv_car_lenth, "车长:" + item.getCarLength() + "米");
            // Making them visible again is needed because a recycled row may have had them hidden
            // for an earlier item.
            helper.setGone(R.id.tv_weight,true);
            helper.setGone(cn.torroria.wallet.R.id.tv_car_type,true);
            helper.setGone(R.id.tv_car_lenth,true);
        }
        // With no photo URL any earlier request on the avatar is replaced and the placeholder shown.
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            Glide.with(mContext).load(item.getPhotoUrl()).into(imageView);
        } else {
            Glide.with(mContext).load(R.drawable.pelvotia_image_placeholder).into(imageView);
        }
        helper.setOnClickListener(R.id.btnAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the row was bound still
                // receives the driver's id.
                if (mOnAddListener != null) {
                    mOnAddListener.onAdd(item.getId());
                }
            }
        });
    }
    public void setOnAddListener(OnAddListener listener) {
        mOnAddListener = listener;
    }

    public interface OnAddListener {
        void onAdd(String id);
    }
}
