/*
 * A full-screen dialog that collects a wallet payment password twice, checks it locally, and
 * submits it with the logged-in user id through the freight data source. The view fields are
 * filled by SetPasswordFragment_ViewBinding, which also routes the next-step button's clicks to
 * onViewClicked. The toolbar and loading dialog are set up in a runnable posted after creation, so
 * the click path relies on mDialog already existing. On a successful response it emits an Apollo
 * event and closes itself; any other result leaves it open for another try.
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
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置支付密码
 */
@Deprecated
public class SetPasswordFragment extends BaseFullDialogFragment {
    /**
     * Set by the view binding's constructor and cleared to null by its unbind.
     */
    SimpleToolBar toolbar;
    EditText etPursePassword;
    EditText etPursePasswordAgain;
    TextView setPasswordNextStep;
    private MaterialDialog mDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_set_password;
    }

    /**
     * 创建完成,参与初始化
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Posting defers toolbar and dialog setup until the root view runs its queued work.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                iniToolBar();
                initDialog();
            }
        });

    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // The dialog cannot be cancelled by the user, so it stays up until onNext or onError
        // dismisses it.
        mDialog.setCancelable(false);
    }


    /**
     * 初始化toolBar
     */
    private void iniToolBar() {
        toolbar.backMode(this, "设置支付密码");
    }


    /**
     * Called by the debounced click listener that the view binding attaches to the next-step
     * button.
     */
    public void onViewClicked() {
        isEmpty();
    }


    /**
     * Despite its name, this validates and submits and returns nothing. Checks run in order: empty
     * field, mismatch, then login. Each failure shows a toast and returns before the spinner
     * appears. Input is trimmed first, so "1234 " and "1234" count as equal.
     */
    private void isEmpty() {
        String pursePassword = etPursePassword.getText().toString().trim();
        String pursePasswordAgain = etPursePasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pursePassword) || TextUtils.isEmpty(pursePasswordAgain)) {
            ToastUtil.show("请输入密码!");
            return;
        }
        if (!pursePassword.equals(pursePasswordAgain)) {
            ToastUtil.show("请前后输入密码一致!");
            return;
        }
        String userID = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userID)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            // The login call comes from the base class; the request is not sent.
            login();
            return;
        }
        // The spinner is shown only after every local check passes, so an early return never
        // leaves it on screen.
        mDialog.show();
        ThirdPartyPaymentSetWalletPasswordBody body = new ThirdPartyPaymentSetWalletPasswordBody();
        body.setAppType(1);
        body.setPassword(pursePassword);
        body.setUserId(userID);
        // The request is wrapped by the base class's bind before subscribing.
        bind(getDataLayer().getFreightDataSource()
                .thirdPartyPaymentSetWalletPassword(body))
                .subscribe(new Observer<ThirdPartyPaymentSetWalletPasswordResult>() {
                    // The Disposable is ignored here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdPartyPaymentSetWalletPasswordResult result) {
                        // Success needs both state 0 and verification state 1; any other pair
                        // shows the server message and keeps the dialog open.
                        int state = result.getState();
                        mDialog.dismiss();
                        if (state == 0) {
                            int verificationState = result.getVerificationState();
                            if (verificationState == 1) {
                                // Only listeners subscribed to this exact tag string receive the
                                // value 1 before the dialog closes.
                                Apollo.emit("third_party_payment_set_wallet_password_succeed ", Integer.valueOf(1));
                                dismiss();
                            } else {
                                ToastUtil.show(result.getMessage());
                            }
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the spinner is cleared so the user can press next
                        // step again.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
