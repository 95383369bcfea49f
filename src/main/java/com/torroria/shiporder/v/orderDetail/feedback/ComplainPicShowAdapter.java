/*
 * Shows picture URLs in a RecyclerView: each String item is loaded through GlideUtil, with the
 * stored Context, into the detail_pic_show ImageView of whichever row layout the constructor was
 * given.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;

import java.util.List;

public class ComplainPicShowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public ComplainPicShowAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items that are not Strings bind nothing, so a recycled row keeps whatever image it
        // showed before.
        if (item instanceof String) {
            String pic = (String) item;
            ImageView iv = (ImageView) helper.getView(R.id.detail_pic_show);
            GlideUtil.loadImg(context, iv, pic);
        }

    }
}
