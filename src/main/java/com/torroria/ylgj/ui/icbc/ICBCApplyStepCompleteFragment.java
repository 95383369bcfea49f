/*
 * Shows the credit account once the ICBC application is complete. It loads the wallet's total
 * credit, available credit and security deposit, draws them into the progress view and text
 * fields, and labels the action button by whether a deposit is held. With a deposit, the button
 * opens a withdrawal dialog whose returned string goes to depositPayouts; without one, it routes
 * to the pay center to pay a deposit. A successful payout, or a delivered DepositPayoutsSuccess
 * event, shows the warning popup and reloads the wallet. getBalance is the only place the credit
 * fields and walletLoaded change.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.ICBCCanUseCreditProgress;

import io.reactivex.Observable;

public class ICBCApplyStepCompleteFragment extends BaseFragment {
    public static String TAG = ICBCApplyStepCompleteFragment.class.getSimpleName();
    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;
    private ICBCApplyCreditActivity applyCreditActivity;
    TextView tv_current;
    TextView tv_max;
    /**
     * These credit figures are copied from the latest successful wallet response and stay 0 until
     * one arrives.
     */
    double totalCredit;
    double avaiableCredit;
    double securityMoney;
    /**
     * Set once a wallet response succeeds, and never cleared afterwards.
     */
    boolean walletLoaded;
    TextView tv_apply_cash;
    TextView tv_bond;

    InsureWithdrawDialog insureWithdrawDialog;
    CommonWarnPop commonWarnPop;
    ICBCCanUseCreditProgress progress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_apply_step_complete;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);

        simpleToolBar.backMode(getActivity(), "云途货运贷");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                getActivity().finish();
            }
        });
        applyCreditActivity = (ICBCApplyCreditActivity) getActivity();
        // The dialog's callback argument is passed straight to deposit, which sends it as the
        // password to depositPayouts.
        insureWithdrawDialog = new InsureWithdrawDialog(getActivity(), new InsureWithdrawDialog.OnPasswordListener() {
            @Override
            public void onPwdListener(String money) {
                deposit(money);
            }
        });
        tv_apply_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!walletLoaded) {
                    getBalance();
                    return;
                }
                // A positive deposit means money is held, so the button offers to withdraw that
                // amount. securityMoney + "" prints the double as is, for example 5000.0.
                if (securityMoney > 0) {
                    insureWithdrawDialog.setTvMoney(securityMoney + "");
                    insureWithdrawDialog.showPopupWindow();
                } else {
                    // 保证金为总额度的十分之一
                    double money = totalCredit / 10.0;
                    // For example, a total credit of 50000 gives a deposit of 5000.0. Taps before
                    // the balance loads only request it again. WeChat Pay
                    // and Alipay are both switched off for this payment.
                    PayModel bizInf = new PayModel()
                            .setMoney(money)
                            .setGoodsDescription("支付保证金")
                            .setOrderId("")
                            .setPayFrom(PayFrom.APP)
                            .setPayTypeStr("ICBC_PAY_INSURE")
                            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)
                            .setSupportWeChatPay(false)
                            .setSupportAliPay(false);
                    SRouter.navBottomAni(getContext(), new PayCenterMainRoute(bizInf));
                }
            }
        });
        commonWarnPop = new CommonWarnPop(getContext(), new CommonWarnPop.OnConfirmListener() {
            @Override
            public void onConfirm(CommonWarnPop.ICBCWarnType icbcWarnType) {

            }
        });

        // The popup starts in DEPOSITOUT mode. Both payout paths share this one instance, so
        // depositPayoutsSuccess switches it to COMMON and deposit sets DEPOSITOUT again before
        // each show.
        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSITOUT);
        // Both requests start together. getBalance returns early when the user id is empty, which
        // leaves the button in its not-loaded state.
        getBaseInfo();
        getBalance();
    }

    /**
     * Requests the user's info but does not use the result. Only a failure has an effect: it hides
     * the loading dialog and shows a network toast.
     */
    private void getBaseInfo() {
        bind(getDataLayer().getFreightDataSource().getUserinfo(
                ConfigModuleCommon.getSUser().getUserId())).subscribe(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onNext(UserInfoResultBean bean) {

            }
        });
    }


    /**
     * Maps userType 0 to account "2" and any other type to "1"; for example, userType 1 gives "1".
     * The second argument is always "1", and getBalance passes a null password.
     */
    public Observable<WalletInfoModel> getWalletInfo(String paymentPassword) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        int userType = ConfigModuleCommon.getSUser().getUserType();
        String account = userType == 0 ? "2" : "1";
        return bind(getDataLayer().getFreightDataSource().getWalletInfo(userId, "1", account, paymentPassword));
    }

    /**
     * Does nothing without a user id. A null model, a failed response or null data leaves every
     * field and view as it was, so walletLoaded stays false.
     */
    private void getBalance() {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        bind(getWalletInfo(null)).subscribe(new SimpleObservable<WalletInfoModel>() {
            @Override
            public void onNext(WalletInfoModel walletInfoModel) {
                if (walletInfoModel == null) {
                    return;
                }
                if (walletInfoModel.isSuccess() && walletInfoModel.getData() != null) {
                    double security = walletInfoModel.getData().getSecurityDeposit();
                    double balance = walletInfoModel.getData().getAvailableCredit();
                    double totalCredit = walletInfoModel.getData().getTotalCredit();
                    try {
                        securityMoney = security;
                        avaiableCredit = balance;
                        // The local totalCredit shadows the field, so the field is written through
                        // the outer-class this.
                        ICBCApplyStepCompleteFragment.this.totalCredit = totalCredit;
                    } catch (Exception e) {

                    }
                    walletLoaded = true;
                    // The progress view takes ints, so the credits are truncated; a total of
                    // 50000.75 sets the maximum to 50000.
                    progress.setMaxNum((int) ICBCApplyStepCompleteFragment.this.totalCredit);
                    progress.setCurrentNumAnim((int) avaiableCredit);
                    tv_bond.setText(security + "");
                    tv_current.setText(balance + "");
                    tv_max.setText("总额度" + totalCredit);
                    // The label uses the same securityMoney > 0 test as the click handler, so the
                    // text always matches the action the button takes.
                    if (securityMoney > 0) {
                        tv_apply_cash.setText("申请提现");
                    } else {
                        tv_apply_cash.setText("立即缴纳");
                    }
                }
            }
        });
    }

    /**
     * Only a response in state 0 shows the popup and reloads the wallet; a null response or any
     * other state is ignored silently.
     */
    private void deposit(String passWord) {
        bind(getDataLayer().getFreightDataSource()
                .depositPayouts(ConfigModuleCommon.getSUser().getUserId(), passWord))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp == null || baseResp.getState() != 0) {
                            return;
                        }
                        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSITOUT);
                        commonWarnPop.showPopupWindow();
                        getBalance();
                    }
                });
    }

    @Receive({
            "DepositPayoutsSuccess"
    })
    public void depositPayoutsSuccess(String from) {
        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.COMMON);
        commonWarnPop.setNormal(from);
        commonWarnPop.showPopupWindow();
        getBalance();
    }
}
