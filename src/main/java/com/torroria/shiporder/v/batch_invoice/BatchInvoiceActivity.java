/*
 * Screen that lists orders page by page so the user can pick which to invoice, with a bottom
 * select-all box, a count label and a next-step button. initView sets the presenter before initRv
 * builds the adapter around it. The adapter's loadData asks the presenter for each page, and the
 * presenter returns each page through getDataResult. The presenter reads the adapter's rows
 * through getSelectedListData and pushes the count and the select-all state back. A successful
 * payment event arriving through subscribeEvent reloads the list.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.android.ylgj.R;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票--选择运单
 */
public class BatchInvoiceActivity extends BaseToolbarActivity<BatchInvoiceContract.P> implements BatchInvoiceContract
        .V, CheckBox.OnCheckedChangeListener {

    SRefreshLayout refreshLayout;
    RecyclerView rv;
    View parentBatchInvoice;
    CheckBox cbAllSelect;
    TextView tvAllBatchInvoiceCount;

    private BatchInvoiceAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_batch_invoice;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.batch_invoice);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before initRv runs, because the adapter captures getP() in its
        // constructor.
        setP(new BatchInvoicePImpl(this));
        cbAllSelect.setOnCheckedChangeListener(this);
        initRv();
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter = new BatchInvoiceAdapter(getHostActivity(), this, getP());
        mAdapter.bindRefreshLayout(refreshLayout);
        rv.setAdapter(mAdapter);
        //自动刷新
        refreshLayout.autoRefresh(200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btnNextStep) {
            //下一步
            getP().toEditInvoicePage();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //底部全选
        BatchInvoiceAdapter adapter = mAdapter;
    }

    /**
     * With no rows yet, this shows the adapter's loading state and requests page 1 directly.
     * Otherwise it triggers the refresh layout at once (delay 0), unlike the 200 used at startup.
     */
    private void refreshData() {
        if (mAdapter.getData().size() == 0) {
            mAdapter.showLoading();
            getP().getData(1);
        } else {
            refreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void getDataResult(boolean success, List<OrderBillListModel.DataBean.RowsBean> list, Object o) {
        if (success) {
            // Only the first page decides the visibility of parentBatchInvoice, based on whether
            // that page came back empty; later pages leave it unchanged.
            if (mAdapter.getPage() == 1) {
                ViewUtil.setGone(parentBatchInvoice, !CheckUtil.checkListIsEmpty(list));
            }
            mAdapter.addData(list);
        } else {
            // The tag carries the error text. String concatenation turns a null message into the
            // text "null".
            mAdapter.showError("" + o);
        }
    }

    @Override
    public List<OrderBillListModel.DataBean.RowsBean> getSelectedListData() {
        // Returns every row the adapter holds, not just ticked ones; the presenter's count filters
        // by isSelected. After onDestroy has nulled the adapter, it returns an empty list instead.
        return mAdapter != null ? mAdapter.getData() : new ArrayList<>();
    }

    @Override
    public void setBottomBatchInvoiceAllCount(int count) {
        //设置全选时的总项目数量
        tvAllBatchInvoiceCount.setText(count + " 项");
    }

    @Override
    public void setBottomBatchPayAllSelectCheckedStatus(boolean checked, boolean notifyListener) {
        //设置全选的选择状态
        if (!notifyListener) cbAllSelect.setOnCheckedChangeListener(null);
        // When notifyListener is false, the listener is detached around setChecked so a
        // programmatic change does not reach onCheckedChanged, and it is reattached right after.
        cbAllSelect.setChecked(checked);
        if (!notifyListener) cbAllSelect.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released and nulled here, which is why getSelectedListData checks it for
        // null.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Only a PayResultEvent that reports success triggers a reload; other events go to the
        // base class alone.
        if (event instanceof PayResultEvent && ((PayResultEvent) event).isSuccess()) {
            refreshData();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
