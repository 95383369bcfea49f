/*
 * Collects the cardholder name, ID number and bank card number, checks them and the login state,
 * and sends them with the user id to the freight data source's reset-password identity check. The
 * toolbar and loading dialog are set up in a Runnable posted to the root view. The finish click,
 * wired by the matching view binding, enters through onViewClicked, then isEmpty, then
 * verifyIdentidy. A passed check opens ResetPasswordFragment, and the "china_payment_close" event
 * that screen emits after a successful reset dismisses this dialog too.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class IdentityCorrectionFragment extends BaseFullDialogFragment {

    /**
     * These views are assigned by IdentityCorrectionFragment_ViewBinding and are set back to null
     * by its unbind.
     */
    SimpleToolBar toolbar;
    EditText etCardholder;
    ImageView imgChangeName;
    TextView identityCard;
    EditText etIdentificationCard;
    EditText etCardNumber;
    TextView tvFinish;
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The toolbar and dialog setup runs on a later turn of the root view's message queue
        // instead of inside afterCreate itself.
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
     * Checks run in order and stop at the first failure, with one toast each: login first, which
     * also calls login(), then name, ID number and card number. Fields are trimmed before the
     * check, so input of only spaces counts as empty.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        verifyIdentidy();
    }

    /**
     * The loading dialog is non-cancelable and blocks the screen until onNext or onError dismisses
     * it. The body carries the trimmed fields, and appType is fixed at 1.
     */
    private void verifyIdentidy() {
        mDialog.show();
        ChinaPaymentResetPasswordBody resetPasswordBody = new ChinaPaymentResetPasswordBody();
        resetPasswordBody.setUserId(ConfigUser.getInstance().getUserId());
        resetPasswordBody.setIdentificationNumber(etIdentificationCard.getText().toString().trim());
        resetPasswordBody.setUserName(etCardholder.getText().toString().trim());
        resetPasswordBody.setAccountNumber(etCardNumber.getText().toString().trim());
        resetPasswordBody.setAppType(1);
        // The request observable goes through the base class's bind before this Observer
        // subscribes.
        bind(getDataLayer().getFreightDataSource().getChinaPaymentResetPassword(resetPasswordBody))
                .subscribe(new Observer<SmsVerificationCodeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SmsVerificationCodeInfo info) {
                mDialog.dismiss();
                // The check passes only when state is "0" and verificationState is "1", both
                // compared as strings. Either mismatch shows the server message and leaves this
                // screen open for another try.
                if (!"0".equals(info.getState())) {
                    ToastUtil.show(info.getMessage());
                    return;
                }
                if (!"1".equals(info.getVerificationState())) {
                    ToastUtil.show(info.getMessage());
                    return;
                }
                // The reset screen is shown with a null tag and stacks over this dialog, which
                // stays open until the close event arrives.
                ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
                resetPasswordFragment.show(getFragmentManager(), null);
            }

            @Override
            public void onError(Throwable t) {
                // Every error, whatever its cause, dismisses the dialog and shows the same network
                // toast.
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

    /**
     * Apollo calls this when ResetPasswordFragment emits "china_payment_close" after a successful
     * reset, so both screens end up closed.
     */
    @Receive("china_payment_close")
    public void bindResetPasswordSucceed() {
        this.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_payment_authentication_fragment;
    }
}
