/*
 * Lets the user pick one cancellation reason from a list and hands that reason's value to an
 * OnReasonSelected callback. The constructor wires the cancel, confirm and close buttons and finds
 * the RecyclerView. setReasonList then fills the list and shows the popup, so it is the call that
 * makes the popup appear. The reason list is shared state: the adapter's click handler flips the
 * check flags on its items, and the confirm handler scans those same items for the checked one.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.torroria.wallet.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.shiporder.model.OrderCancelReasonListModel;

import java.util.List;

public class CancelOrderPop extends BasePopupWindow {
    /**
     * Optional; when null, confirm only dismisses and never reads the list.
     */
    OnReasonSelected reasonSelected;
    private List<OrderCancelReasonListModel.DataDTO> list;
    private RecyclerView rv;

    public CancelOrderPop(Context context, OnReasonSelected reasonSelected) {
        super(context);
        this.reasonSelected = reasonSelected;
        this.bindView();
    }

    private void bindView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm takes the value of the first checked reason. It reads list, so setReasonList
        // must have run with a non-null list before this button is clicked.
        findViewById(com.torroria.android.ylgj.R.id.tv_sure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonSelected != null) {
                    String value = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            value = list.get(i).getValue();
                            break;
                        }
                    }
                    // Covers both no checked item and a checked item whose value is empty;
                    // returning here keeps the popup open so the user can choose again.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.show("请选择取消原因");
                        return;
                    }
                    reasonSelected.onReasonSelected(value);
                }
                dismiss();

            }
        });
        rv = (RecyclerView) findViewById(com.torroria.common.R.id.rv);
        findViewById(com.torroria.common.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Marks the first reason checked so one is selected by default; for example, three reasons
     * start as [true, false, false]. The flags are set on the caller's own item objects. Nothing
     * happens when rv or list is null, and an empty list still shows the popup, but confirm will
     * then only toast.
     */
    public void setReasonList(List<OrderCancelReasonListModel.DataDTO> list) {
        this.list = list;
        if (rv != null && this.list != null) {
            if (this.list.size() > 0) {
                this.list.get(0).setCheck(true);
            }
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            ReasonAdapter adapter = new ReasonAdapter(this.list);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection: clear every flag, set the tapped one, then redraw so each
                    // CheckBox matches its item.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ((OrderCancelReasonListModel.DataDTO) adapter.getData().get(i)).setCheck(false);
                    }
                    ((OrderCancelReasonListModel.DataDTO) adapter.getData().get(position)).setCheck(true);
                    adapter.notifyDataSetChanged();
                }
            });
            rv.setAdapter(adapter);
            showPopupWindow();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.pop_cancel_order_reason);
    }

    class ReasonAdapter extends BaseQuickAdapter<OrderCancelReasonListModel.DataDTO, BaseViewHolder> {

        public ReasonAdapter(List<OrderCancelReasonListModel.DataDTO> data) {
            super(com.torroria.android.ylgj.R.layout.item_cancel_order_reason, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCancelReasonListModel.DataDTO item) {
            // The CheckBox only mirrors the item's flag; changes go through the item-child click
            // handler set in setReasonList.
            CheckBox checkBox = helper.getView(com.pelvotia.base.R.id.checkbox);
            checkBox.setChecked(item.isCheck());
            if (!TextUtils.isEmpty(item.getValue())) {
                helper.setText(com.torroria.android.ylgj.R.id.tv_reason, item.getValue());
            }
            // Registers taps on the whole row so they reach the OnItemChildClickListener.
            helper.addOnClickListener(R.id.ll_parent);
        }
    }

    public interface OnReasonSelected {
        void onReasonSelected(String resason);
    }


}
