/*
 * Shows a popup that lists invoice download addresses. setButtons splits a comma-separated string
 * into the adapter's list and only then shows the window. Each row hands its own address to the
 * OnDownloadListener given to the constructor when its label is tapped.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.torroria.common.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadInvoicePop extends BasePopupWindow {
    DownloadAdapter downloadAdapter;
    RecyclerView recyclerView;

    OnDownloadListener listener;

    public DownloadInvoicePop(Context context, OnDownloadListener listener) {
        super(context);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv);
        this.listener = listener;
        downloadAdapter = new DownloadAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(downloadAdapter);
    }

    /**
     * A null or empty string shows an error toast and leaves the popup hidden. For "a,,b" the list
     * gets three rows, including an empty one, while "a,b," gives two because String.split drops
     * trailing empty pieces.
     */
    public void setButtons(String addresses) {
        if (!TextUtils.isEmpty(addresses)) {
            String[] data = addresses.split(",");
            downloadAdapter.setNewData(Arrays.asList(data));
            showPopupWindow();
        } else {
            ToastUtils.show("发票地址获取失败，请联系客服人员");
        }
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(com.torroria.android.ylgj.R.layout.pop_download_invoice);
    }

    public class DownloadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DownloadAdapter(List<String> datas) {
            super(com.torroria.android.ylgj.R.layout.item_download_invoice, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // Rows are labelled by 1-based position, so the third address reads as invoice (3);
            // the address text itself is not shown.
            helper.setText(com.torroria.android.ylgj.R.id.tv_download, "发票(" +  (helper.getAdapterPosition()+1) + ")");
            helper.getView(com.torroria.android.ylgj.R.id.tv_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, in which case taps do nothing.
                    if (listener!=null){
                        listener.onDownload(item);
                    }
                }
            });
        }
    }

    public interface OnDownloadListener {
        void onDownload(String address);
    }

}
