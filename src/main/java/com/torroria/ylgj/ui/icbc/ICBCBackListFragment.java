/*
 * Shows a state layout whose refresh text switches it to loading and back to content after 1000
 * ms. No data request is made here, so a tap only toggles the displayed state.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFragment;

public class ICBCBackListFragment extends BaseFragment {
    CapaLayout tontentLayout;
    TextView refreshTextView;
    /**
     * Bound to the looper of the thread that constructs the fragment; the delayed switch back to
     * content runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_loan_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tontentLayout.toContent();
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tontentLayout.toLoad();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tontentLayout.toContent();
                    }
                }, 1000);
            }
        });
    }
}
