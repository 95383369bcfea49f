/*
 * Checks the logged-in user's wallet password and then routes on the "openType" argument that
 * newInstance stores. The toolbar and loading dialog are set up in a Runnable posted to the root
 * view. The finish click, bound in IdentityVerificationNewFragment_ViewBinding, calls
 * onViewClicked and then isEmpty, which validates the input and sends the request. After a
 * verified password, the third-party-payment entry emits an Apollo event and closes, while the
 * wallet entry opens CardholderMessageDialogFragment with the typed password. The
 * "first_binding_bank_card" event closes this dialog.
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
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordResult;
import com.torroria.ylgj.ui.me.mywallet.CardholderMessageDialogFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class IdentityVerificationNewFragment extends BaseFullDialogFragment {

    /**
     * These are the two openType values that onNext acts on. With any other value, a verified
     * password only hides the loading dialog.
     */
    public static final String THROUGH_THE_PURSE_PASS_INTO = "through_the_purse_passInto";//通过钱包进入
    public static final String THIRD_PARTY_PAYMENT_ENTER_INTO = "third_party_payment_enter_into";//第三方支付进入

    SimpleToolBar toolbar;
    TextView identityCard;
    EditText etInputPassword;
    TextView tvFinish;
    private MaterialDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.identity_verification_new_fragment;
    }

    /**
     * The open type is stored under the "openType" key, which onNext reads back, so create this
     * fragment through this factory.
     */
    public static IdentityVerificationNewFragment newInstance(String openType) {

        Bundle args = new Bundle();
        args.putString("openType", openType);
        IdentityVerificationNewFragment fragment = new IdentityVerificationNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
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
        mDialog.setCancelable(false);
    }

    private void iniToolBar() {
        toolbar.backMode(this, "身份校验");
    }

    /**
     * Here the password is checked before the login state, the reverse of
     * IdentityCorrectionFragment. trim is final so the anonymous Observer can pass the typed
     * password to the cardholder dialog.
     */
    private void isEmpty() {
        final String trim = etInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.show("请输入密码!");
            return;
        }
        final String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        // The loading dialog is shown only after both checks pass. The body sends the trimmed
        // password, the user id and appType 1.
        mDialog.show();
        ThirdPartyPaymentCheckoutWalletPasswordBody paymentCheckoutWalletPasswordBody = new ThirdPartyPaymentCheckoutWalletPasswordBody();
        paymentCheckoutWalletPasswordBody.setAppType(1);
        paymentCheckoutWalletPasswordBody.setPassword(trim);
        paymentCheckoutWalletPasswordBody.setUserId(userId);
        bind(getDataLayer().getFreightDataSource().thirdPartyPaymentCheckoutWalletPassword(paymentCheckoutWalletPasswordBody))
                .subscribe(new Observer<ThirdPartyPaymentCheckoutWalletPasswordResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThirdPartyPaymentCheckoutWalletPasswordResult checkoutWalletPasswordResult) {
                // state and verificationState are ints here, unlike the string codes of
                // SmsVerificationCodeInfo. The dialog is dismissed before any branching, so every
                // onNext path hides it.
                int state = checkoutWalletPasswordResult.getState();
                mDialog.dismiss();
                if (state == 0) {
                    int verificationState = checkoutWalletPasswordResult.getVerificationState();
                    if (verificationState == 1) {
                        Bundle arguments = getArguments();
                        String openType = arguments.getString("openType");
                        // Example: newInstance(THIRD_PARTY_PAYMENT_ENTER_INTO) emits the success
                        // event with 1 and dismisses this dialog.
                        // newInstance(THROUGH_THE_PURSE_PASS_INTO) keeps it open and shows the
                        // cardholder dialog with the password and "first_bank_card".
                        if (THIRD_PARTY_PAYMENT_ENTER_INTO.equals(openType)) {
                            // 关闭自己
                            Apollo.emit("third_party_payment_set_wallet_password_succeed ", 1);
                            IdentityVerificationNewFragment.this.dismiss();
                        } else if (THROUGH_THE_PURSE_PASS_INTO.equals(openType)) {// 通过钱包进入
                            // 绑定银行卡
                            // 持卡人信息弹窗
                            CardholderMessageDialogFragment cardholderMessageDialogFragment = CardholderMessageDialogFragment.newInstance(trim, "first_bank_card");
                            // The cardholder dialog uses the child fragment manager, so it belongs
                            // to this fragment rather than to the activity.
                            cardholderMessageDialogFragment.show(getChildFragmentManager(), null);
                        }
                    } else {
                        ToastUtil.show(checkoutWalletPasswordResult.getMessage());
                    }
                } else {
                    ToastUtil.show(checkoutWalletPasswordResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors show the network toast and then hide the loading dialog, so the user can
                // try again.
                ToastUtil.show("请检查您的网络!");
                mDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onViewClicked() {
        isEmpty();
    }

    /**
     * Apollo calls this for the "first_binding_bank_card" event and closes this screen.
     */
    @Receive("first_binding_bank_card")
    public void closeAllFragment() {
        this.dismiss();
    }
}
