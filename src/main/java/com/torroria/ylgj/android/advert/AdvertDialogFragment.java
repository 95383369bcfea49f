/*
 * Shows a full-screen advert dialog. Its close icon and root area dismiss it, its phone area opens
 * the dialer, and its checkbox records whether the user wants it hidden later. The checkbox state
 * lives only in a field until the dialog is dismissed; onDismiss then writes it to the default
 * shared preferences under IS_NOT_SHOW_ADVERT_DIALOG_AGAIN.
 */
package com.torroria.ylgj.android.advert;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import com.torroria.app.App;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class AdvertDialogFragment extends BaseFullDialogFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = AdvertDialogFragment.class.getSimpleName();
    /**
     * The stored value is true when the user ticked the checkbox. The key text and the constant
     * name differ, so reads must go through this constant.
     */
    public static final String IS_NOT_SHOW_ADVERT_DIALOG_AGAIN = "show_advert_dialog";

    AppCompatCheckBox mCbNotShowAgain;
    private boolean mIsNotShowAgain;

    public static AdvertDialogFragment newInstance() {

        Bundle data = new Bundle();
        AdvertDialogFragment advertDialogFragment = new AdvertDialogFragment();
        advertDialogFragment.setArguments(data);
        return advertDialogFragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        getRootView().findViewById(R.id.iv_close).setOnClickListener(this);
        // The close icon id comes from the common module's R class, while the other ids come from
        // the app's own R class.
        getRootView().findViewById(com.torroria.android.ylgj.R.id.fl_root).setOnClickListener(this);
        getRootView().findViewById(com.torroria.android.ylgj.R.id.phone_layout).setOnClickListener(this);
        mCbNotShowAgain = getRootView().findViewById(com.torroria.android.ylgj.R.id.cb_not_show_again);
        mCbNotShowAgain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, so dismissing with the box unticked stores false and overwrites
        // an earlier true. apply() writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance())
                .edit()
                .putBoolean(IS_NOT_SHOW_ADVERT_DIALOG_AGAIN, mIsNotShowAgain)
                .apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torroria.android.ylgj.R.id.fl_root:
            case R.id.iv_close:
                dismiss();
                break;
            case com.torroria.android.ylgj.R.id.phone_layout:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-0000-000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.dialog_advert;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == com.torroria.android.ylgj.R.id.cb_not_show_again) {
            mIsNotShowAgain = isChecked;
        }
    }
}
