/*
 * Shows the failed-review screen of the apply flow. afterCreate wires the toolbar so its left
 * button finishes the host activity, and wires the agree text so it sends the host
 * ICBCApplyCreditActivity back to its APPLYSTEPONE tab. The view fields are used directly in
 * afterCreate, so they must already be bound when it runs.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFragment;

public class ICBCApplyStepFailFragment extends BaseFragment {
    public static String TAG = ICBCApplyStepFailFragment.class.getSimpleName();
    ICBCApplyCreditActivity applyCreditActivity;
    TextView tvAgree;
    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_apply_step_fail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);

        simpleToolBar.backMode(getActivity(), "审核失败");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView v) {
               getActivity().finish();
            }
        });

        // The cast throws ClassCastException if the fragment sits in any other activity type. A
        // null host stays null, and the click check below then does nothing.
        applyCreditActivity=(ICBCApplyCreditActivity) getActivity();
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (applyCreditActivity != null) {
                    applyCreditActivity.switchContent(ICBCApplyCreditActivity.FragmentTab.APPLYSTEPONE);
                }
            }
        });

    }
}
