/*
 * Shows a full-screen wallet dialog whose views are bound by the matching view-binding class,
 * which sends clicks on seven of them into onViewClicked. afterCreate sets the toolbar title,
 * builds the loading dialog, calls initData(true) and then hooks the error-view retry.
 * initData(true) puts the state layout into its loading state, while initData(false) shows the
 * modal loading dialog instead. The add-card path checks for a logged-in user, asks the data layer
 * for the pay-password status, and opens either the set-password dialog or identity verification.
 * Several @Receive methods rerun initData(true) when wallet tags arrive, and onDestroy emits a tag
 * of its own.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.ui.threePartiesPay.IdentityVerificationNewFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

@Deprecated
public class MyWalletDialogFragment extends BaseFullDialogFragment {
    /**
     * These view fields are assigned by MyWalletDialogFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    SimpleToolBar toolbar;
    TextView tvMoney;
    TextView tvWalletDetail;
    Button btTopUp;
    Button btWithdrawDeposit;
    LinearLayout llContactTheCustomerService;
    LinearLayout llShowMoney;
    Button btAddBankCard;
    LinearLayout llNoBankCard;

    CapaLayout stateLayout;

    TextView tvMoneyNotWallet;
    TextView tvWalletDetailNotWallet;

    /**
     * Compared with verificationState in checkPaymentCodeExist: 0 opens the set-password dialog
     * and 1 opens identity verification.
     */
    public static final int EXIST_WALLET_PASSWORD = 1;
    public static final int INEXISTENCE_WALLET_PASSWORD = 0;
    public static final boolean NO_OPERATION = true;

    /**
     * Built once in initDialog; checkPaymentCodeExist and initData(false) call show on it, so
     * initDialog must have run before any click reaches them.
     */
    private MaterialDialog mDialog;
    Unbinder unbinder;
    private double amount;
    private DecimalFormat df;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // initStateLayout runs last, so the retry listener on the error view is attached after the
        // first initData(true) call.
        initToolbar();
        initDialog();
        initData(true);
        initStateLayout();
    }

    private void initStateLayout() {

        // Tapping the error view retries by putting the state layout back into loading.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
    }

    /**
     * true drives the in-page state layout to loading and is used for reloads after events; false
     * shows the modal loading dialog and is used by the withdraw button.
     */
    private void initData(boolean bool) {
        if (bool) {
            stateLayout.toLoad();
        } else {
            mDialog.show();
        }
    }


    private void initToolbar() {
        toolbar.backMode(this, "我的钱包");
    }

    /**
     * Sets the right toolbar text, and wires the left text to dismiss and the right text to open
     * the bank-card list as a child dialog.
     */
    private void setToolbarButton() {
        toolbar.getTvRight().setText("银行卡");
        toolbar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                dismiss();
            }

            @Override
            public void onTvRightClick(TextView tvRight) {
                new BankCardListDialogFragment().show(getChildFragmentManager(), null);
            }
        });
    }

    /**
     * Receives the clicks forwarded by the view binding. The balance id comes from a different R
     * class than the other ids, so it is a separate case label. It has no break and falls into the
     * detail case, so tapping the balance opens the details dialog too.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_detail_not_wallet:
                new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
                break;
            //             收支明细
            case com.torroria.common.R.id.tv_money:
                // 余额
            case R.id.tv_wallet_detail:
                new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
                break;
            //             充值
            case R.id.bt_top_up:
                new TopUpDialogFragment().show(getChildFragmentManager(), null);
                break;
            //             提现
            case R.id.bt_withdraw_deposit:
                initData(false);
                break;
            //             联系客服
            case R.id.ll_contact_the_customer_service:
                customerService();
                break;
            //             没有钱包的情况点击添加
            case R.id.bt_add_bank_card:
                //添加 --- 查看是否申请了支付密码
                checkPaymentCodeExist();
                break;
            default:
                break;
        }
    }

    /**
     * An empty user id shows a toast and goes to login without sending any request. Otherwise the
     * loading dialog is shown, and both onNext and onError dismiss it.
     */
    private void checkPaymentCodeExist() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        mDialog.show();
        UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
        body.setAppType(1);
        body.setUserId(userId);
        // The request is wrapped by the base class's bind before the observer below subscribes to
        // it.
        bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(body))
                .subscribe(new Observer<UserPayPasswordStatusResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPayPasswordStatusResult result) {
                        // Only state 0 reaches the verificationState switch; any other state shows
                        // the message from the result.
                        int state = result.getState();
                        mDialog.dismiss();
                        if (state == 0) {
                            int verificationState = result.getVerificationState();
                            switch (verificationState) {
                                case INEXISTENCE_WALLET_PASSWORD://实名认证
                                    SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null)
                                            .show(getChildFragmentManager(), null);
                                    break;
                                case EXIST_WALLET_PASSWORD://身份验证
                                    IdentityVerificationNewFragment.newInstance("through_the_purse_passInto").show(getChildFragmentManager(), null);
                                    break;
                                // A verificationState other than 0 or 1 falls through to the
                                // network toast.
                                default:
                                    ToastUtil.show("请检查您的网络!");
                                    break;
                            }
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void customerService() {
        // Builds a confirm dialog with cancel and call buttons; onPositive dials only when which
        // equals 1.
        OrderStateSettings.createDialog(getActivity(), "联系客服", "客服电话：400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int which) {
                if (which == 1) {
                    PhoneUtils.dial("400-0000-000");
                }
            }
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_my_wallet;
    }

    @Override
    public void onDestroy() {
        //如果是从通知进入钱包 更新钱包 关闭
        Apollo.emit("message_notification_close_wallet");
        super.onDestroy();
    }

    /**
     * This receiver and the ones for the bank-card, Alipay and charge tags all reload through
     * initData(true), which puts the state layout back into loading.
     */
    @Receive("write_off_completion")
    public void closeAllFragment() {
        initData(true);
    }

    @Receive("first_binding_bank_card")
    public void refresh() {
        initData(true);
    }

    @Receive("wallet_alipay_result")
    public void paymentResult() {
        initData(true);
    }

    // 微信支付结果
    @Receive("wallet_wechat_result")
    public void wechatPaymentResult(int errCode) {
        // errCode 0 reloads and 1 shows a failure toast; any other code does nothing.
        switch (errCode) {
            case 0:
                initData(true);
                break;
            case 1:
                ToastUtil.show("微信支付失败");
                break;
        }
    }

    @Receive("third_party_payment_charge_wallet_succeed")
    public void ciccPayChargeSuccess() {
        initData(true);
    }
}
