/*
 * List adapter for the invoice order rows, built on CommonAdapter with the screen's view and
 * presenter and registered as its own item-click handler. Paging goes through loadData, which runs
 * the base step and then asks the presenter for the requested page; the activity adds the results
 * back. convert, doClick and onItemClick return early when the view, presenter or row they need is
 * null.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.shiporder.model.OrderBillListModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;

public class BatchInvoiceAdapter extends CommonAdapter<OrderBillListModel.DataBean.RowsBean, BatchInvoiceContract.V,
        BatchInvoiceContract.P> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Starts true; it is read through showItemCheckBox() and changed through
     * showItemCheckBox(boolean).
     */
    private boolean mShowItemCheckBox = true;

    BatchInvoiceAdapter(Context context, BatchInvoiceContract.V v, BatchInvoiceContract.P p) {
        super(context, R.layout.so_item_batch_invoice, v, p);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBillListModel.DataBean.RowsBean item) {
        if (item == null || getV() == null || getP() == null) {
            return;
        }

    }

    private void doClick(BaseViewHolder helper, WayBillDZOrderListModel.DzbidListBean item, Button button) {
        if (getV() == null || getP() == null) {
            return;
        }

    }

    boolean showItemCheckBox() {
        return mShowItemCheckBox;
    }

    void showItemCheckBox(boolean showItem) {
        mShowItemCheckBox = showItem;
        // Rebinding all rows lets every visible item pick up the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getP() == null) {
            return;
        }
        OrderBillListModel.DataBean.RowsBean item = getItem(position);
        // getItem yields null for a position outside the current data, so a stale position stops
        // here.
        if (item == null) {
            return;
        }

    }

    @Override
    public void loadData(int page) {
        super.loadData(page);
        // If no presenter is attached, nothing is requested beyond the base step.
        if (getP() != null) {
            getP().getData(page);
        }
    }
}
