/*
 * Full-screen dialog for a user who has not passed certification. It is built with a user type
 * argument and lets the user either dismiss it or go to certification. It emits a close event
 * through Apollo when destroyed, and it closes itself when the close_start_attestation_dialog
 * event is received.
 */
package com.torroria.ylgj.android.advert;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SelectiveTypeDialogFragment;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class CertificationNotPassedDialog extends BaseFullDialogFragment {

    Button btContinueToBrowse;
    Button btGoToCertification;
    LinearLayout llBlankSpace;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_continue_to_browse:
            case R.id.ll_blank_space:
                dismiss();
                break;
            case R.id.bt_go_to_certification:
                personageInformation();
                break;
        }
    }

    /**
     * Users without an id, whether null or empty, go to login(). Otherwise the userType argument
     * picks the screen: "0" opens company auto-auth, "1" opens personal auth, and any other value,
     * including a missing one, shows the type selection dialog.
     */
    private void personageInformation() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            login();
        } else {
            String userType = getArguments().getString("userType");
            if ("0".equals(userType)) {
                Intent intent = new Intent(getActivity(), CompanyAutoAuthActivity.class);
                startActivity(intent);
            } else if ("1".equals(userType)) {
                Intent intent = new Intent(getActivity(), PersonalAuthActivity.class);
                startActivity(intent);
            } else {
                SelectiveTypeDialogFragment dialog = new SelectiveTypeDialogFragment();
                // The selection dialog is shown on the activity's fragment manager, not on this
                // dialog's child manager.
                dialog.show(getActivity().getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Stores userType in the arguments bundle, where personageInformation() reads it back, so the
     * value survives fragment re-creation.
     */
    public static CertificationNotPassedDialog newInstance(String userType) {
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        CertificationNotPassedDialog dialog = new CertificationNotPassedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Receive("close_start_attestation_dialog")
    public void closeWindows(){
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Apollo.emit("home_page_unverified_dialog_close");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.certification_not_passed_dialog;
    }
}
