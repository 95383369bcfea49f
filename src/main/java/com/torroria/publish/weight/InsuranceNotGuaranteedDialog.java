/*
 * Dialog that lists insurance items in a three-column grid under a title; outside touches don't
 * close it, and the close icon dismisses it. Views and the adapter are created in onCreate, which
 * Dialog runs on the first show, so before that setTitle and setList pass their null checks and do
 * nothing.
 */
package com.torroria.publish.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torroria.publish.R;
import com.torroria.publish.weight.adapter.InsuranceNotesDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险
 */

public class InsuranceNotGuaranteedDialog extends Dialog {
    private RecyclerView rv;
    private TextView tv_msg_title;

    private InsuranceNotesDialogAdapter mAdapter;
    private List<String> mList;

    public InsuranceNotGuaranteedDialog(Context context) {
        // Applies the project's TorroRiaDialog style.
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_dialog_insurance_not_guaranteed);

        mList = new ArrayList<>();
        setCanceledOnTouchOutside(false);
        tv_msg_title = findViewById(R.id.tv_msg_title);
        rv = findViewById(R.id.rv);

        GridLayoutManager recyclerViewGridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The adapter starts empty; setList fills it.
        mAdapter = new InsuranceNotesDialogAdapter(new ArrayList<>());
        rv.setLayoutManager(recyclerViewGridLayoutManager);
        rv.setAdapter(mAdapter);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        // Overloads Dialog.setTitle(CharSequence) with a String parameter, so a String argument
        // sets the layout's title view instead of the window title.
        if (tv_msg_title!=null) {
            tv_msg_title.setText(title);
        }
    }

    /**
     * 设置下面的项数据
     */
    public void setList(List<String> list){
        if (mAdapter!=null) {
            // Clears and refills the adapter's own list, so the caller's list is not held; an
            // empty list leaves the grid empty.
            mAdapter.getData().clear();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
