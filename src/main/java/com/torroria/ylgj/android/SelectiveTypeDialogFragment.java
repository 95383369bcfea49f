/*
 * Full-screen dialog that lets the user choose personal or company authentication. Each choice
 * starts its activity and dismisses the dialog, and tv_good_bye only dismisses. On destruction it
 * emits "close_start_attestation_dialog", the same event closeWindows is annotated to receive
 * through Apollo.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

/**
 * 选择认证类型
 */
public class SelectiveTypeDialogFragment extends BaseFullDialogFragment {
    /**
     * Assigned by SelectiveTypeDialogFragment_ViewBinding, which also routes their clicks to
     * onViewClicked.
     */
    LinearLayout llPersonage;
    LinearLayout llCompany;
    TextView tvGoodBye;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_selective_type;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Picks the action by the clicked view's id. The activity is started before dismiss so it
     * still has getActivity() as its context.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personage:
                startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
                dismiss();
                break;
            case R.id.ll_company:
                startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
                dismiss();
                break;
            case R.id.tv_good_bye:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so any receiver of this event, such as closeWindows, is
        // told the dialog is closing.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @Receive(value = "close_start_attestation_dialog")
    public void closeWindows(){
        dismiss();
    }
}
