/*
 * Runs the first step of a wallet password reset: the user enters cardholder name, ID number and
 * bank card number, and the server checks that they match. A tap on the next-step view calls
 * etIsEmpty, which checks the login and each field and calls checkStatus only if every check
 * passes. checkStatus shows the loading dialog and sends the trimmed fields with the user id. On
 * state "0" it opens SetPasswordDialogFragment in forget-password mode with the same three values;
 * any other state shows the server message. The loading dialog is created in afterCreate, so it
 * exists before any click can reach checkStatus.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordAgainDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    EditText etCardName;
    EditText etIdentificationCard;
    EditText etBankCardNumber;
    TextView setPasswordNextStep;
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
        initIdEditext();
    }

    /**
     * 加载对话框
     */
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initIdEditext() {
        // The check runs only when the field loses focus and looks only at length. Any trimmed ID
        // shorter than 15 characters shows a hint, but the user can still move on, and etIsEmpty
        // repeats the check before submitting.
        etIdentificationCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false && etIdentificationCard.getText().toString().trim().length() < 15) {
                    ToastUtil.show("请输入正确的身份证号码!");
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "重设密码");
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a single toast. The user
     * id from ConfigUser comes first, and an empty one asks the user to log in again.
     */
    private void etIsEmpty() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("请退出账号重新登录！");
            return;
        }
        if (TextUtils.isEmpty(etCardName.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名！");
            return;
        }
        if (TextUtils.isEmpty(etBankCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行账号！");
            return;
        }

        if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码！");
            return;
        }
        // Only length is checked here. For example, a 14-character ID fails and an 18-character ID
        // passes.
        if (etIdentificationCard.getText().toString().trim().length() < 15) {
            ToastUtil.show("请输入正确的身份证号码！");
            return;
        }
        checkStatus();
    }

    /**
     * 检测身份证，银行卡是否匹配
     */
    private void checkStatus() {
        // The dialog is shown before the request and was made non-cancelable in initDialog. It is
        // dismissed only in onError or onComplete.
        mDialog.show();
        WalletResetPasswordsCheckoutBody walletResetPasswordsCheckoutBody = new WalletResetPasswordsCheckoutBody();
        walletResetPasswordsCheckoutBody.setBankNo(etBankCardNumber.getText().toString().trim());
        walletResetPasswordsCheckoutBody.setIdCard(etIdentificationCard.getText().toString().trim());
        walletResetPasswordsCheckoutBody.setUserName(etCardName.getText().toString().trim());
        walletResetPasswordsCheckoutBody.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource()
                .walletResetPasswordsCheckout(walletResetPasswordsCheckoutBody))
                .subscribe(new Observer<WalletResetPasswordsCheckoutResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WalletResetPasswordsCheckoutResult walletResetPasswordsCheckoutResult) {
                        // State "0" means the details matched. The next dialog reads the EditTexts
                        // again rather than the request body, so it receives the trimmed text as
                        // it is when the response arrives.
                        if ("0".equals(walletResetPasswordsCheckoutResult.getState())) {
                            SetPasswordDialogFragment.newInstance(SetPasswordDialogFragment.FORGETPASSWOR
                                    , etCardName.getText().toString().trim()
                                    , etIdentificationCard.getText().toString().trim()
                                    , etBankCardNumber.getText().toString().trim()).show(getFragmentManager(), null);
                        } else {
                            ToastUtil.show(walletResetPasswordsCheckoutResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal callbacks dismiss the loading dialog. onNext leaves it up,
                        // so it stays visible until the stream ends.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_set_password_again;
    }

    @Override
    protected String getPageName() {
        return "重设密码";
    }

    public void onViewClicked(View view) {
        // Only the next-step view is bound to this handler, so every other id is ignored.
        if (view.getId() == R.id.set_password_next_step) {
            etIsEmpty();
        }
    }
}
