/*
 * Second step of a withdrawal. It shows the amount passed from WithdrawDepositDialogFragment,
 * takes a six-character password and sends a WalleWithDrawalModle through the data layer's freight
 * source. A modal loading dialog and the disabled confirm view guard against repeated submits.
 * Each observer callback hides the loader and re-enables the confirm view. The server message is
 * shown as a toast, and a result with bank info opens WithdrawDepositDetailsDialogFragment.
 * Forgot-password and close both dismiss this dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 类说明：输入密码提现
 */
@Deprecated
public class WithdrawDepositInputMoneyDialog extends BaseFullDialogFragment {
    ImageView imgClose;
    //显示提现的金额
    TextView tvShowWithdrawDepositMoney;
    /**
     * Confirm view; a tap disables it until the input is rejected or the request reports back.
     */
    TextView tvMakesure;
    View views;
    EditText etAddcard;
    TextView tvForgetPassword;
    RelativeLayout viewsd;
    /**
     * Created once in initDialog and shown when the withdrawal request starts.
     */
    private MaterialDialog mDialog;

    /**
     * Both values are passed as strings. moneyNumber is parsed to a Double only when the request
     * is built, and bankNumber is the card id chosen in the previous step.
     */
    public static WithdrawDepositInputMoneyDialog newInstance(String moneyNumber, String bankNumber) {
        Bundle args = new Bundle();
        args.putString("moneyNumber", moneyNumber);
        args.putString("bankNumber", bankNumber);
        WithdrawDepositInputMoneyDialog fragment = new WithdrawDepositInputMoneyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        String money = getArguments().getString("moneyNumber");
        tvShowWithdrawDepositMoney.setText("¥" + money);
        // Drawable alpha runs from 0 to 255, so 200 leaves the background about 78% opaque.
        viewsd.getBackground().setAlpha(200);
        initDialog();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Not cancelable, so the back button cannot hide the loader while the request is running.
        mDialog.setCancelable(false);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case cn.torroria.wallet.R.id.tv_makesure:
                isEmptey();
                break;
            case R.id.tv_forget_password:
                // Shown on getFragmentManager rather than the child manager, so the new dialog is
                // not owned by this one and survives the dismiss that follows.
                new SetPasswordAgainDialogFragment().show(getFragmentManager(), null);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    //判断编辑框是否为空
    private void isEmptey() {
        //防止过度点击
        tvMakesure.setEnabled(false);
        // The confirm view was disabled just before this line. It is turned back on here only when
        // the check fails; otherwise the request callbacks re-enable it. The check counts
        // characters after trimming, so "12345" (5) and "1234567" (7) are rejected and any six
        // characters pass.
        String addcardNumber = etAddcard.getText().toString().trim();
        if (TextUtils.isEmpty(addcardNumber) || addcardNumber.length() != 6) {
            ToastUtil.show("请输入正确的密码!");
            tvMakesure.setEnabled(true);
        } else {
            topUpClick();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_password;
    }

    //提现点击
    private void topUpClick() {
        // The amount is parsed again from the argument text ("50" becomes 50.0). The password is
        // read from the field at this moment and trimmed.
        mDialog.show();
        WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
        walleWithDrawalModle.setUserId(ConfigUser.getInstance().getUserId());
        walleWithDrawalModle.setBankCardId(getArguments().getString("bankNumber"));
        walleWithDrawalModle.setAmount(Double.valueOf(getArguments().getString("moneyNumber")));
        walleWithDrawalModle.setPassWord(etAddcard.getText().toString().trim());
        Log.d("walleWithDrawalModle", walleWithDrawalModle.getBankCardId().toString() + "Amoun" + walleWithDrawalModle.getAmount());
        // onSubscribe hides the loader and re-enables the confirm view as soon as the subscription
        // starts. onNext, onError and onComplete repeat the same reset, so the view ends up
        // enabled however the request ends.
        bind(getDataLayer().getFreightDataSource().theWalletWithdrawal(walleWithDrawalModle))
                .subscribe(new Observer<WithdrawResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.dismiss();
                        tvMakesure.setEnabled(true);
                    }

                    @Override
                    public void onNext(WithdrawResult withdrawResult) {
                        Log.d("walleWithDrawalModle", "hahha");
                        mDialog.dismiss();
                        tvMakesure.setEnabled(true);
                        ToastUtil.show(withdrawResult.getMessage());
                        // A state of 1 stops after the toast. Any other state goes on to the
                        // bank-info check; state 0 with an empty bankInfo shows only the toast.
                        if (withdrawResult.getState() == 1) {
                            return;
                        }
                        String bankInfo = withdrawResult.getBankInfo();
                        String amount = withdrawResult.getAmount();
                        if (!TextUtils.isEmpty(bankInfo)) {
                            // Opened on this dialog's child manager, so it belongs to this dialog.
                            WithdrawDepositDetailsDialogFragment.newInstance(bankInfo, amount).show(getChildFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        tvMakesure.setEnabled(true);
                        // Every error shows the same network message, whatever its cause.
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        tvMakesure.setEnabled(true);
                    }
                });

    }


}
