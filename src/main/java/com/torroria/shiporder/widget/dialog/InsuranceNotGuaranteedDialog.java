/*
 * Shows a dialog with a title and a three-column grid of text tags; it does not close on an
 * outside touch, only through its close icon. The views and the adapter are built only in
 * onCreate, which Dialog runs when the dialog is first shown. setTitle and setList check for null
 * and do nothing if they are called before that.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvotia.base.R;

import java.util.ArrayList;
import java.util.List;

public class InsuranceNotGuaranteedDialog extends Dialog {

    private List<String> mList;
    private InsuranceNotesDialogAdapter mAdapter;
    private RecyclerView rv;
    private TextView tv_msg_title;

    public InsuranceNotGuaranteedDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.android.ylgj.R.layout.so_dialog_insurance_not_guaranteed);
        mList = new ArrayList<>();
        setCanceledOnTouchOutside(false);
        tv_msg_title = findViewById(cn.torroria.wallet.R.id.tv_msg_title);
        rv = findViewById(com.torroria.common.R.id.rv);
        // Three tags per row; longer lists wrap onto further rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mAdapter = new InsuranceNotesDialogAdapter(new ArrayList<>());
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        findViewById(com.torroria.common.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setTitle(String title) {
        if (tv_msg_title != null)
            tv_msg_title.setText(title);
    }

    public void setList(List<String> list) {
        // Replaces rather than appends: the adapter's list is cleared, the new items are added,
        // and the whole grid is redrawn.
        if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

}
