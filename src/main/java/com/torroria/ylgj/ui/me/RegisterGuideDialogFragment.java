/*
 * Shows a full-screen registration guide with three choices. ll_driver opens
 * CompanyAutoAuthActivity, ll_copilot opens PersonalAuthActivity, and tv_experience only closes
 * the dialog. Every choice dismisses the dialog, and so does the COMPANY_DATA_COMPLETE event.
 */
package com.torroria.ylgj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class RegisterGuideDialogFragment extends BaseFullDialogFragment {
    /**
     * These views are filled in by RegisterGuideDialogFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.toolbar) SimpleToolBar toolbar;
    @BindView(R.id.ll_driver) LinearLayout llDriver;
    @BindView(R.id.ll_copilot) LinearLayout llCopilot;
    @BindView(R.id.tv_experience) TextView tvExperience;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolbar.backMode(this, "注册向导");
    }

    @OnClick({ R.id.ll_driver, R.id.ll_copilot,R.id.tv_experience }) public void onViewClicked(View view) {
        // All three views share this handler, so the view id decides the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_driver :
                // The activity starts before dismiss, while getActivity() still returns the host
                // activity.
                startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
                dismiss();
                break;
            case R.id.ll_copilot :
                startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
                dismiss();
                break ;
            case R.id.tv_experience :
                dismiss();
                break ;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fagment_register_guide;
    }

    /**
     * Closes the guide once company data is reported complete.
     */
    @Receive("COMPANY_DATA_COMPLETE")
    public void authentication() {
        dismiss();
    }
}
