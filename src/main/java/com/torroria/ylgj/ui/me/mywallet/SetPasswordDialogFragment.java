/*
 * Collects a six-character wallet password twice and passes it on according to the type argument.
 * etIsEmpty checks that both fields are non-empty, exactly six characters after trimming, and
 * equal. Then "change_name" and any other non-forget-password type open
 * CardholderMessageDialogFragment with the password and a mode string, while forget_password calls
 * resetPasswords. resetPasswords sends the password with the name, ID number and bank number given
 * to newInstance, and on state "0" emits "write_off_completion". The dialog dismisses itself when
 * the "first_binding_bank_card" event is received.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletResetPasswordsBody;
import com.torroria.ylgj.model.WalletResetPasswordsResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    EditText etPursePassword;
    EditText etPursePasswordAgain;
    TextView setPasswordNextStep;
    /**
     * This type value routes to resetPasswords. SetPasswordAgainDialogFragment passes it together
     * with the details it has just verified.
     */
    public static final String FORGETPASSWOR = "forget_password";
    private MaterialDialog mDialog;

    public static SetPasswordDialogFragment newInstance(String type, String name
            , String idNumber, String bankNo) {
        // name, idNumber and bankNo are read only in resetPasswords, so the other types do not
        // depend on them.
        SetPasswordDialogFragment fragment = new SetPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("idNumber", idNumber);
        bundle.putString("bankNo", bankNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
    }

    private void initToolbar() {
        toolbar.backMode(this, "设置钱包密码");
    }

    @Override
    protected String getPageName() {
        return "设置钱包密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_set_password;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.set_password_next_step) {
            etIsEmpty();
        }
    }

    private void etIsEmpty() {
        String etPursePasswordStr = etPursePassword.getText().toString().trim();
        String etpursePasswordAgainStr = etPursePasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(etPursePasswordStr)) {
            ToastUtil.show("请设置钱包密码!");
            return;
        }

        if (TextUtils.isEmpty(etpursePasswordAgainStr)) {
            ToastUtil.show("请设置钱包密码!");
            return;
        }

        // Both lengths are checked before the two values are compared. For example, "12345" typed
        // twice fails here as too short rather than as a mismatch, and surrounding spaces were
        // already trimmed away.
        if (etPursePasswordStr.length() != 6 || etpursePasswordAgainStr.length() != 6) {
            ToastUtil.show("请输入正确的钱包密码!");
            return;
        }

        if (!etPursePasswordStr.equals(etpursePasswordAgainStr)) {
            Log.d("etPursePasswordAgain", "etPursePassword mismatch");
            ToastUtil.show("请前后两次密码保持一致!");
            return;
        }
        String type = getArguments().getString("type");
        // Any type that is neither "change_name" nor forget_password, including null, falls
        // through to the "first_bank_card" branch.
        if ("change_name".equals(type)) {
            // The child fragment manager ties the cardholder dialog to this fragment rather than
            // to the activity.
            CardholderMessageDialogFragment.newInstance(etPursePasswordStr, "change_name").show(getChildFragmentManager(), null);
        } else if (FORGETPASSWOR.equals(type)) {
            resetPasswords();
        } else {
            CardholderMessageDialogFragment.newInstance(etPursePasswordStr, "first_bank_card").show(getChildFragmentManager(), null);
        }
    }

    /**
     * 重置密码
     */
    private void resetPasswords() {
        mDialog.show();
        // The password is read again from the field at send time, so it is the trimmed text
        // already checked by etIsEmpty.
        String pursePassword = etPursePassword.getText().toString().trim();
        String userName = getArguments().getString("name");
        String idNumber = getArguments().getString("idNumber");
        String bankNo = getArguments().getString("bankNo");
        WalletResetPasswordsBody walletResetPasswordsBody = new WalletResetPasswordsBody();
        walletResetPasswordsBody.setBankNo(bankNo);
        walletResetPasswordsBody.setIdCard(idNumber);
        walletResetPasswordsBody.setPassword(pursePassword);
        walletResetPasswordsBody.setUserName(userName);
        walletResetPasswordsBody.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource()
                .walletResetPasswords(walletResetPasswordsBody))
                .subscribe(new Observer<WalletResetPasswordsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WalletResetPasswordsResult walletResetPasswordsResult) {
                        // onComplete does nothing here, so the loading dialog is dismissed in
                        // onNext. The server message is shown on both outcomes, and only state "0"
                        // also emits "write_off_completion" for listeners elsewhere.
                        mDialog.dismiss();
                        if ("0".equals(walletResetPasswordsResult.getState())) {
                            ToastUtil.show(walletResetPasswordsResult.getMessage());
                            Apollo.emit("write_off_completion");
                        } else {
                            ToastUtil.show(walletResetPasswordsResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载对话框
     */
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
    }

    /**
     * Receive ties this method to the "first_binding_bank_card" event tag, and the dialog closes
     * itself when that event arrives.
     */
    @Receive("first_binding_bank_card")
    public void closeAllFragment() {
        dismiss();
    }
}
