/*
 * Full-screen dialog fragment showing the fragment_financial_creit_notice layout, closed by its
 * iv_ok view.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.view.View;

import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;

import com.torroria.android.ylgj.R;

public class FinancialCreitNoticeFragment extends BaseFullDialogFragment {

    /**
     * The arguments are an empty Bundle; nothing is read from them.
     */
    public static FinancialCreitNoticeFragment newInstance() {
        Bundle args = new Bundle();
        FinancialCreitNoticeFragment fragment = new FinancialCreitNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financial_creit_notice;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The iv_ok view is the only dismiss action wired here.
        bindView(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
