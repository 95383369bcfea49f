/*
 * Takes a new wallet password typed twice, checks that both entries are present and equal, and
 * sends it with the user id to the freight data source's reset-password endpoint. The toolbar and
 * loading dialog are set up directly in afterCreate, not through a posted Runnable. The confirm
 * click reaches onViewClicked, then isEmpty, then setPaymentPassword. On success it emits
 * "china_payment_close", which IdentityCorrectionFragment receives to close itself, and then
 * dismisses itself.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class ResetPasswordFragment extends BaseFullDialogFragment {

    SimpleToolBar toolbar;
    EditText etPursePassword;
    EditText etPursePasswordAgain;
    TextView setPasswordNextStep;
    private MaterialDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        iniToolBar();
        initDialog();
    }

    private void iniToolBar() {
        toolbar.backMode(this, "重置密码");
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void isEmpty() {
        // Both entries are trimmed before checking. Example: "1234 " and "1234" count as equal and
        // pass, while an empty second entry stops here with the password toast.
        if (TextUtils.isEmpty(etPursePassword.getText().toString().trim()) || TextUtils.isEmpty(etPursePasswordAgain.getText().toString().trim())) {
            ToastUtil.show("请输入密码!");
            return;
        }
        if (!etPursePassword.getText().toString().trim().equals(etPursePasswordAgain.getText().toString().trim())) {
            ToastUtil.show("前后密码请保持一致!");
            return;
        }
        setPaymentPassword();
    }

    private void setPaymentPassword() {
        mDialog.show();
        // This body carries only the user id, appType 1 and the trimmed password. The identity
        // fields checked on the previous screen are not sent again.
        ChinaPaymentResetPasswordBody resetPasswordBody = new ChinaPaymentResetPasswordBody();
        resetPasswordBody.setUserId(ConfigUser.getInstance().getUserId());
        resetPasswordBody.setAppType(1);
        resetPasswordBody.setPassword(etPursePassword.getText().toString().trim());

        bind(getDataLayer().getFreightDataSource().getResetPassword(resetPasswordBody))
                .subscribe(new Observer<SmsVerificationCodeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SmsVerificationCodeInfo info) {
                mDialog.dismiss();
                // As in IdentityCorrectionFragment, success needs state "0" and verificationState
                // "1" as strings. Otherwise the server message is shown and this screen stays
                // open.
                if (!"0".equals(info.getState())) {
                    ToastUtil.show(info.getMessage());
                    return;
                }
                if (!"1".equals(info.getVerificationState())) {
                    ToastUtil.show(info.getMessage());
                    return;
                }
                // The event is emitted before this dialog dismisses, so the identity screen
                // beneath it also closes.
                Apollo.emit("china_payment_close");
                ResetPasswordFragment.this.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                // Errors hide the dialog and show the network toast, leaving both password fields
                // as they were for a retry.
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络!");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void onViewClicked() {
        isEmpty();
    }
}
