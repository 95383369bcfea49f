/*
 * Collects a six-character wallet password and sends one of six payment requests, chosen by the
 * int "type" argument passed to newInstance. afterCreate copies that type and builds the loading
 * dialog. A confirm tap then goes from onViewClicked to isEmptey, which checks the input and
 * dispatches on type. Each request method builds a body from the "orderId" argument, the entered
 * password and the current user id, then subscribes to a freight data source call. Each response
 * handler dismisses the loading dialog and toasts the server message; any state other than "1"
 * also emits an Apollo event, and types 2 to 6 then close this dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WalletPayAllOrderBody;
import com.torroria.ylgj.model.WalletPayFirstPartBody;
import com.torroria.ylgj.model.WalletPayInsuranceOnlyBody;
import com.torroria.ylgj.model.WalletPayLaterBody;
import com.torroria.ylgj.model.WalletPayLeftPartBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 输入密码框
 */
public class WalletPasswordDialog extends BaseFullDialogFragment {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_show_withdrawDeposit_money)
    TextView tvShowWithdrawDepositMoney;
    /**
     * This id comes from the cn.torroria.wallet R class, not the app's R. The click handler's case
     * label uses the same qualified id.
     */
    @BindView(cn.torroria.wallet.R.id.tv_makesure)
    TextView tvMakesure;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_addcard)
    EditText etAddcard;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.viewsd)
    RelativeLayout viewsd;
    /**
     * Set by isEmptey just before a request method runs. The request methods read this field, not
     * the EditText, so it holds the last trimmed input that passed the length check.
     */
    String password;

    /**
     * Built in afterCreate. Every response and error handler dismisses it, but only thePurseToPay
     * calls show on it.
     */
    private MaterialDialog mProgress;


    /**
     * afterCreate always overwrites this from the arguments. If the bundle has no "type",
     * Bundle.getInt returns 0, and isEmptey then matches no branch, so confirm does nothing.
     * Values 3 to 6 select the first-part, left-part, pay-later and all-orders requests.
     */
    private int type = 1;//(1)支付钱包   (2)第三方支付--仅支付保险费

    /**
     * Stores all three values in the arguments bundle, which the framework keeps when the fragment
     * is recreated. moneyNumber is only displayed as given. orderId goes into every request body,
     * and type picks which request is sent.
     */
    public static WalletPasswordDialog newInstance(String orderId, String moneyNumber, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("moneyNumber", moneyNumber);
        bundle.putInt("type", type);
        WalletPasswordDialog walletPasswordDialog = new WalletPasswordDialog();
        walletPasswordDialog.setArguments(bundle);
        return walletPasswordDialog;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_password;
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // getArguments() is non-null only when the dialog was built through newInstance. Reading
        // type here means it is set before any click can reach isEmptey.
        type = getArguments().getInt("type");
        // Must run before any request, because every response and error callback calls
        // mProgress.dismiss().
        initProgress();
        init();
    }
    private void init() {
        // The amount is shown exactly as passed in, with no formatting or currency suffix.
        tvShowWithdrawDepositMoney.setText(getArguments().getString("moneyNumber"));
    }
    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }

    @OnClick({R.id.img_close, R.id.tv_forget_password, cn.torroria.wallet.R.id.tv_makesure})
    public void onViewClicked(View view) {
        // The confirm id is the wallet module's R id, which must match the id used in the binding
        // class, or the tap falls through the switch.
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_forget_password:
                // The set-password dialog is shown with a null tag, and this dialog closes, so the
                // user lands on the new one.
                new SetPasswordAgainDialogFragment().show(getFragmentManager(), null);
                dismiss();
                break;
            case cn.torroria.wallet.R.id.tv_makesure:
                isEmptey();
                break;
        }
    }
    /**
     * Trims the input and requires exactly six characters, with no digit check. For example, "
     * 123456 " trims to "123456" and passes, while "12345" shows the error toast. A type outside 1
     * to 6 passes validation but sends nothing and shows no toast.
     */
    private void isEmptey() {
        password = etAddcard.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && password.length() == 6) {
            if (type == 1)
                thePurseToPay();
            else if (type == 2)
                walletPayInsuranceOnly();
            else if (type == 3)
                walletPayFirstPart();
            else if (type == 4)
                walletPayLeftPart();
            else if (type == 5)
                walletPayLater();
            else if (type == 6)
                walletPayAllOrder();
        } else
            ToastUtil.show("请输入正确的密码!");
    }
    /**
     * The single "orderId" argument string goes to setOrderIds unchanged. Unlike the other request
     * bodies, this one uses the plural setter.
     */
    private void walletPayAllOrder() {
        WalletPayAllOrderBody body = new WalletPayAllOrderBody();
        body.setOrderIds(getArguments().getString("orderId"));//订单ID
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());//用户ID

        Observable<PurseToPayResult> dataObservable=getDataLayer().getFreightDataSource().walletPayAllOrder(body);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PurseToPayResult body) {
                // Dismissed before the state check, so the loading dialog closes on both outcomes.
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    // For state "1", only the message is toasted: no event is sent, and the dialog
                    // stays open with the password still in the field.
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    // The event is emitted before dismiss, so subscribers to this key react while
                    // the dialog is still attached.
                    Apollo.emit("THIRD_PARTY_PAYMENT_PAY_ALL_ORDER_SUCCEED");
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                // On error only the loading dialog closes; this dialog stays open, so confirm can
                // be tapped again.
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Same flow as walletPayAllOrder, but it sends a single order id to walletPayLater and emits
     * the pay-later key on success.
     */
    private void walletPayLater() {
        WalletPayLaterBody body = new WalletPayLaterBody();
        body.setOrderId(getArguments().getString("orderId"));//订单ID
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());//用户ID

        Observable<PurseToPayResult> dataObservable=getDataLayer().getFreightDataSource().walletPayLater(body);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PurseToPayResult body) {
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LATER_SUCCEED");
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Same flow as walletPayAllOrder, but it sends a single order id to walletPayLeftPart and
     * emits the left-part key.
     */
    private void walletPayLeftPart() {
        WalletPayLeftPartBody body = new WalletPayLeftPartBody();
        body.setOrderId(getArguments().getString("orderId"));//订单ID
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());//用户ID

        Observable<PurseToPayResult> dataObservable=getDataLayer().getFreightDataSource().walletPayLeftPart(body);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PurseToPayResult body) {
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LEFT_PART_SUCCEED");
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Same flow as walletPayAllOrder, but it sends a single order id to walletPayFirstPart and
     * emits the first-part key.
     */
    private void walletPayFirstPart() {
        WalletPayFirstPartBody body = new WalletPayFirstPartBody();
        body.setOrderId(getArguments().getString("orderId"));//订单ID
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());//用户ID

        Observable<PurseToPayResult> dataObservable=getDataLayer().getFreightDataSource().walletPayFirstPart(body);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PurseToPayResult body) {
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    Apollo.emit("THIRD_PARTY_PAYMENT_PAY_FIRST_PART_SUCCEED");
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Same flow as walletPayAllOrder, but it sends a single order id to walletPayInsuranceOnly and
     * emits the insurance key.
     */
    private void walletPayInsuranceOnly() {
        WalletPayInsuranceOnlyBody body = new WalletPayInsuranceOnlyBody();
        body.setOrderId(getArguments().getString("orderId"));//订单ID
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());//用户ID

        Observable<PurseToPayResult> dataObservable=getDataLayer().getFreightDataSource().walletPayInsuranceOnly(body);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PurseToPayResult body) {
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    Apollo.emit("THIRD_PARTY_PAYMENT_PAY_INSURANCE_SUCCEED");
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private void thePurseToPay() {
        // This is the only request path that shows the loading dialog before sending.
        mProgress.show();
        WalleWithDrawalModle modle = new WalleWithDrawalModle();
        String orderId = getArguments().getString("orderId");
        // This local shadows the field but reads the same argument. isEmptey calls this method
        // only when type is 1, so the body always carries 1.
        int type = getArguments().getInt("type");
        String userId = ConfigUser.getInstance().getUserId();
        modle.setPassword(password);
        modle.setUserId(userId);
        modle.setOrderId(orderId);
        modle.setType(type);
        Observable<PurseToPayResult> dataObservable = getDataLayer().getFreightDataSource().thePurseToPay(modle);
        bind(dataObservable).subscribe(new Observer<PurseToPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PurseToPayResult body) {
                mProgress.dismiss();
                //返回数据
                if ("1".equals(body.getState())) {
                    ToastUtil.show(body.getMessage());
                } else {
                    ToastUtil.show(body.getMessage());
                    // Unlike the other five flows, this one emits its event without calling
                    // dismiss, so the password dialog stays open afterwards.
                    Apollo.emit("the_purse_to_pay");
                }
            }

            @Override
            public void onError(Throwable e) {
                //数据获取失败
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
