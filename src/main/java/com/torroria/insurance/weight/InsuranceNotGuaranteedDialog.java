/*
 * A dialog showing a title and a three-column grid of text tags, with a close icon. mTitle and
 * mList cache what the caller set, and onCreate builds the views from them. After that, setTitle
 * and setList update both the cache and the live views; the null checks on tvTitle and mAdapter
 * tell the two phases apart.
 */
package com.torroria.insurance.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.insurance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the goods an insurance product does not cover, three tags a row. Views are made on the
 * first show(); call setTitle/setList after show(), as the insurance purchase screen does
 * (earlier calls are kept and applied when the views exist).
 */
public class InsuranceNotGuaranteedDialog extends Dialog {

    private TagAdapter mAdapter;
    private TextView tvTitle;
    private String mTitle;
    /**
     * Final and reused: setList clears and refills it instead of replacing the list.
     */
    private final List<String> mList = new ArrayList<>();

    public InsuranceNotGuaranteedDialog(Context context) {
        super(context, com.pelvotia.base.R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_dialog_insurance_not_guaranteed);
        // Taps outside the dialog do not dismiss it; the close icon set up below does.
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_msg_title);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter gets a copy, so later changes to mList reach the grid only through
        // setNewData.
        mAdapter = new TagAdapter(new ArrayList<>(mList));
        rv.setAdapter(mAdapter);
        // A title set before onCreate is applied here; if none was set, the layout's own text
        // stays.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setList(List<String> list) {
        mList.clear();
        // A null list leaves the cache empty, and so the grid, rather than throwing.
        if (list != null) {
            mList.addAll(list);
        }
        if (mAdapter != null) {
            // Passes a fresh copy again, so the adapter never shares mList.
            mAdapter.setNewData(new ArrayList<>(mList));
        }
    }

    private static class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TagAdapter(List<String> data) {
            super(R.layout.i_dialog_insurance_text_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag, item);
        }
    }
}
