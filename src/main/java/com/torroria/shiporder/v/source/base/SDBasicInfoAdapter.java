/*
 * Shows the source's basic info as title and value rows, and a phone link in a value opens the
 * dialer. The list starts collapsed to at most five rows. lookMoreInfo toggles between that and
 * the full list, and tells the view whether to show the look-more button.
 */
package com.torroria.shiporder.v.source.base;

import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;

public class SDBasicInfoAdapter extends CommonAdapter<SDBasicInfoAdapter.E, SDBaseContract.V, SDBaseContract.P> {

    /**
     * False when the adapter is created, so the list starts collapsed.
     */
    private boolean isExpand;

    SDBasicInfoAdapter(Context context, SDBaseContract.V v, SDBaseContract.P p) {
        super(context, R.layout.so_item_source_basic_info, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        // 处理错误数据
        if (item == null) {
            // A null entry leaves the row as the holder already has it.
            return;
        }

        helper.setText(R.id.tvItemTitle, item.itemTitle);
        // 货源关联信息
        QMUILinkTextView tvItemContent = helper.getView(R.id.tvItemContent);
        tvItemContent.setText(item.itemValue);
        // 链接点击监听，电话链接拨号
        tvItemContent.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
                // 拨号，监听电话点击事件
                PhoneUtils.dial(phoneNumber);
            }

            @Override
            public void onMailLinkClick(String mailAddress) {

            }

            @Override
            public void onWebUrlLinkClick(String url) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // Example: with 8 items, collapsed returns 5 and expanded returns the adapter's full
        // count; with 3 items, both states return the full count.
        if (isExpand) {
            return super.getItemCount();
        } else {
            // 默认只显示5条
            return getData().size() <= 5 ? super.getItemCount() : 5;
        }
    }

    void lookMoreInfo() {
        isExpand = !isExpand;
        notifyDataSetChanged();
        if (getV() != null) {
            // The button is asked to show while the list is collapsed and to hide while it is
            // expanded.
            getV().showBtnLookMore(!isExpand); // 控制按钮 是否显示
        }
    }

    public static class E {
        public String itemTitle;
        public String itemValue;

        public E(String itemTitle, String itemValue) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
        }
    }
}
