/*
 * Adapter for monthly invoice rows, each showing the month, the total amount and a download
 * button. convert fills in the row and sets a click handler. The handler shows a toast when the
 * invoice URL is empty, and otherwise passes the URL and the month to the listener given to the
 * constructor.
 */
package com.torroria.ylgj.ui.qyt;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.torroria.android.ylgj.R;

import java.util.List;

public  class QytAddoilListAdapter extends BaseQuickAdapter<QytAddOIlMonthDetailsModel.DataBean, BaseViewHolder> {

    /**
     * Called from row clicks without a null check, so a non-null listener must be passed in.
     */
    private OnLoadListener listener;

    public QytAddoilListAdapter(List<QytAddOIlMonthDetailsModel.DataBean> data, OnLoadListener listener) {
        super(R.layout.item_qyt_addoil_detail, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QytAddOIlMonthDetailsModel.DataBean item) {
        // Empty values clear the text, so a recycled row never keeps the text it showed before.
        if (!TextUtils.isEmpty(item.getMonth())) {
            helper.setText(cn.torroria.wallet.R.id.month, item.getMonth());
        } else {
            helper.setText(cn.torroria.wallet.R.id.month, "");
        }
        if (!TextUtils.isEmpty(item.getTotalMoney())) {
            helper.setText(R.id.amount, item.getTotalMoney());
        } else {
            helper.setText(R.id.amount, "");
        }
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row acts on its current item.
        TextView download = helper.getView(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked at click time against the item captured at bind time.
                if (TextUtils.isEmpty(item.getInvoiceUrl())) {
                    ToastUtils.show("发票地址获取失败");
                } else {
                    listener.onLoadLisener(item.getInvoiceUrl(), item.getMonth());
                }
            }
        });
    }

    /**
     * Receives the invoice URL and the month of the row whose download button was clicked.
     */
    public interface OnLoadListener {
        void onLoadLisener(String url, String month);
    }
}
