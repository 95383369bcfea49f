package com.torroria.shiporder.v.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;

import java.util.List;

/**
 * Desc: 运单详情里的图片格子（装货单、卸货单、回单、改价凭证、异常照片），每项是一张图片地址。
 */
public class PicShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;

    public PicShowAdapter(Context context, List<String> data) {
        super(R.layout.shiporder_item_pic_show, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_pic_show);
        GlideUtil.loadImg(context, iv, item);
    }
}
