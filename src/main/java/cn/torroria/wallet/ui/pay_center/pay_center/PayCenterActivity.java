/*
 * Runs a payment screen that pairs with a presenter chosen by the signed-in user's app type, and
 * first asks that presenter for the service fee on the pay model's amount. When the fee arrives,
 * setServiceFeeModel either starts payment at once with a preselected WeChat or Alipay way, or
 * opens the pay-way chooser. As the presenter's view, the activity answers mostly from mPayModel
 * and forwards most UI calls to one lazily built PayCenterDialog. Payment results, PAY_SUCCESS
 * messages and most dialog dismissals finish the activity. Bank-card and password events refetch
 * data and mark the chooser for refresh. mPayModel must be non-null before initView, because
 * initView and most getters dereference it unchecked.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayResultModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.NumberUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PayCenterActivity extends BaseActivity<PayCenterContract.P> implements PayCenterContract.V,
        FragmentActivitySVP<PayBaseContract.V, PayBaseContract.P>, PayCenterDialog.OnPayDismissListener,
        DialogInterface.OnDismissListener, PayCenterPayWayDialog.PayWaySelectListener {

    /**
     * Filled from the Intent extra by the injector and restored from saved state under
     * "mPayModel"; the getters below read it without a null check.
     */
    @Autowired(name = "KEY_PAY_DATA")
    PayModel mPayModel;
    @BindView(R.id.view_toot)
    View mViewRoot;
    /**
     * Set by setServiceFeeModel and searched by getFeeBean for a per-channel fee.
     */
    public ServiceFeeModel serviceFeeModel;
    private WalletInfoModel walletInfoModel;
    private ApiModel accountInfoModel;

    /**
     * Built on the first showSelectPayWayDialog call and released and nulled in destroyAllView, so
     * a later call builds a fresh one.
     */
    private PayCenterPayWayDialog mSelectPayWayDialog;
    private PayCenterDialog mPayCenterDialog;
    private static String TAG = "TAG";


    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_center;
    }

    @Override
    protected void initToolbar() {
        // Missing pay data only raises a toast here; the status bar is made immersive in either
        // case.
        if (mPayModel == null) {
            showToast("支付数据不存在");
        }
        StatusBarUtil.immersive(getHostActivity());
    }

    @Override
    protected void initView() {
        // Any app type other than these three throws IllegalArgumentException, so the screen
        // cannot open for it.
        int appType = ConfigModuleCommon.getSUser().getAppType();
        if (appType == AppType.HCDH.getAppType()) {
            setP(new PayPImplForHCDH<>(this));
        } else if (appType == AppType.YLGJ.getAppType()) {
            setP(new PayPImplForYLGJ<>(this));
        } else if (appType == AppType.WHB_CYZ.getAppType()) {
            setP(new PayPImplForWHB<>(this));
        } else {
            throw new IllegalArgumentException("PayCenterActivity.class not support OTHER in PayType neither " +
                    "for 运力管家");
        }
        // The amount is sent as Java's double-to-string text, so 12.5 is sent as "12.5"; the
        // response is handled by setServiceFeeModel.
        getP().getServiceFee(mPayModel.getMoney() + "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pay model in the bundle so onRestoreInstanceState can put it back after the
        // activity is recreated.
        if (outState != null) {
            outState.putParcelable("mPayModel", mPayModel);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mPayModel = savedInstanceState.getParcelable("mPayModel");
        }
    }

    @Override
    public PayModel getPayModel() {
        return mPayModel;
    }

    @Override
    public void setYlgjGetMoneyForFaPiaoResult(double money) {
        getPayCenterDialog().setYlgjGetMoneyForFaPiaoResult(money);
    }

    @Override
    public String getInputPayPassword() {
        return getPayCenterDialog().getInputPayPassword();
    }


    @Override
    public void setView(PayCenterWayAdapter.Bean currentBean) {
        getPayCenterDialog().setView(currentBean);
    }

    @Override
    public void setView(PayCenterWayAdapter.Bean currentBean, PayCenterWayAdapter.Bean currentSecondBean) {
        getPayCenterDialog().setView(currentBean, currentSecondBean);
    }

    /**
     * On success the message goes to the password and authentication checks. On failure it is
     * shown as a toast, passed to the pay dialog, and the activity finishes.
     */
    @Override
    public void getDataResult(boolean isSuccess, Object o) {
        if (isSuccess) {
            showDialogByCheck(o + "");
        } else {
            showToast(o + "");
            getPayCenterDialog().getDataResult(false, o);
            onDismiss();
        }
    }

    @Override
    public double getMoney() {
        return mPayModel.getMoney();
    }

    @Override
    public String getMoneyFormatE() {
        // Building from Double.toString keeps the decimal text exact: 0.1 stays 0.1, not the long
        // binary expansion that new BigDecimal(0.1) gives.
        BigDecimal bd = new BigDecimal(Double.toString(getMoney()));
        if (getP().getSelectPayWayModel() != null) { // 说明是选择了 服务费

            if (showCost() && getP().getSelectPayWayModel().getServiceCharge() > 0) {
                // The fee is added only while the current count is below the limit. Example: with
                // a limit of 5 (the default) and a current count of 2, a 100.0 amount with a 0.6
                // charge gives "100.60". With a current count of 5, the same amount gives
                // "100.00".
                if (getCostBiggerCount() - getCostCurrentCount() > 0) {
                    BigDecimal costBd = new BigDecimal(Double.toString(getP().getSelectPayWayModel().getServiceCharge()));
                    bd = bd.add(costBd);
                }
            }

        }
        // RoundingMode.UP rounds away from zero, so 10.001 becomes 10.01 rather than 10.00.
        bd = bd.setScale(2, RoundingMode.UP);
        DecimalFormat df = new DecimalFormat("0.00");
        String reString = df.format(bd);
        return reString + "";
    }

    @Override
    public String getMoneyString() {
        // Unlike getMoneyFormatE, this never adds the service charge; it formats only the base
        // amount to two places.
        return MoneyUtil.formatToStringHalfUp(NumberUtil.replacesSientificE(getMoney(), 2), 2);
    }

    @Override
    public PayFrom getPayFrom() {
        return mPayModel.getPayFrom();
    }

    @Override
    @Deprecated
    public PayType getPayType() {
        return mPayModel.getPayType();
    }

    @Override
    public String getPayTypeStr() {
        return mPayModel.getPayTypeStr();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mPayModel.getPayTypeForYLGJ();
    }

    @Override
    public String getOrderId() {
        return mPayModel.getOrderId();
    }

    @Override
    public String getShopId() {
        return mPayModel.getShopId();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mPayModel.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mPayModel.isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mPayModel.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mPayModel.isSupportAliPay();
    }

    /**
     * Always true, so getMoneyFormatE adds the fee only according to the charge and the two
     * counts.
     */
    @Override
    public boolean showCost() {
        return true;
    }

    @Override
    public int getCostCurrentCount() {
        return mPayModel.getCostCurrentCount();
    }

    /**
     * A stored limit of 0 means 5 here, while any other value passes through, for example 3 stays
     * 3.
     */
    @Override
    public int getCostBiggerCount() {
        return mPayModel.getCostBiggerCount() == 0 ? 5 : mPayModel.getCostBiggerCount();
    }

    @Override
    public void payResultOfAliPay(boolean isSuccess, Object o) {
        getPayCenterDialog().payResultOfAliPay(isSuccess, o);
    }

    @Override
    public void payResultOfWeChatPay(boolean isSuccess, Object o) {
        getPayCenterDialog().payResultOfWeChatPay(isSuccess, o);
    }

    /**
     * Builds the chooser once. Its selections go to the pay dialog, and closing it finishes the
     * activity unless the pay dialog is still showing.
     */
    @Override
    public void showSelectPayWayDialog() {

        if (mSelectPayWayDialog == null) {
            mSelectPayWayDialog = new PayCenterPayWayDialog(getHostActivity());
            mSelectPayWayDialog.setPayWaySelectListener(getPayCenterDialog());
            mSelectPayWayDialog.setPayCenterP(getP());
            mSelectPayWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // mPayCenterDialog is non-null here, because getPayCenterDialog created it
                    // when the selection listener was set above.
                    if (!mPayCenterDialog.isShowing()) {
                        finish();
                    }
                }
            });
        }
        // A failure reason is passed only when the model is a PayResultModel; otherwise any
        // earlier reason is cleared with null.
        if (mPayModel instanceof PayResultModel) {
            mSelectPayWayDialog.setPayFailedReason(((PayResultModel) mPayModel).getPayFailedReason());
        } else {
            mSelectPayWayDialog.setPayFailedReason(null);
        }
        // The chooser shows only when its adapter holds at least one item. Otherwise nothing
        // appears and the activity stays open.
        if (mSelectPayWayDialog.getmAdapter() != null && mSelectPayWayDialog.getmAdapter().getData() != null
                && mSelectPayWayDialog.getmAdapter().getData().size() > 0) {
            mSelectPayWayDialog.show();
        }
    }

    @Override
    public void showPayPasswordIsWrongDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), StringUtils.getString(R.string.reminder_of_pay_password_is_not_right), "重新输入", "忘记密码", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Index 1 is the second button, the forgot-password action; the first button just
                // closes the dialog.
                if (index == 1) {
                    doForgetPayPasswordFunction();
                }
            }
        });
    }

    @Override
    public void doForgetPayPasswordFunction() {
        // With bound bank cards the user goes to the password reset route; with none, to adding a
        // card first.
        if (!CheckUtil.checkListIsEmpty(getP().getBankList())) {
            SRouter.nav(new ForgetWalletPayPwdRoute());
        } else {
            SRouter.nav(new AddBankCardRoute(true));
        }
    }

    @Override
    public void doRechargeDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "您的余额不足", "取消", "确定", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // Either button leads to onBackPressed, because the index is not checked.
                onBackPressed();
            }
        });
    }

    /**
     * Lazily creates the pay dialog and registers this activity for its pay-dismiss callback, so
     * closing it finishes the activity via onDismiss().
     */
    @Override
    public PayCenterDialog getPayCenterDialog() {
        if (mPayCenterDialog == null) {
            mPayCenterDialog = new PayCenterDialog(getHostActivity(), this, getP());
            mPayCenterDialog.setOnPayDismissListener(this);
        }
        return mPayCenterDialog;
    }

    @Override
    public void setServiceFeeModel(ServiceFeeModel serviceFeeModel) {
        this.serviceFeeModel = serviceFeeModel;

        // When isStartPay is set, the chooser is skipped. WeChat is preselected with channel 1,
        // port 0, and Alipay with channel 2, port 0, each carrying its matching fee when one
        // exists.
        boolean isStartPay = mPayModel.isStartPay();
        if (isStartPay) {
            if (mPayModel.getPayWay() == PayWay.WECHAT_PAY) {
                PayCenterWayAdapter.Bean wechat = new PayCenterWayAdapter.Bean(R.mipmap.pay_ic_pay_way_wechat,
                        "微信", false, false, 0);
                wechat.setPayWay(PayWay.WECHAT_PAY);
                ServiceFeeModel.DataDTO feeBean = getFeeBean(1, 0);
                // With no matching fee entry, the bean keeps the charge it was built with.
                if (feeBean != null) {
                    wechat.setServiceCharge(feeBean.getServiceFee());
                }
                getP().setSelectPayWayModel(wechat);
            } else if (mPayModel.getPayWay() == PayWay.ALI_PAY) {
                PayCenterWayAdapter.Bean zhifubao = new PayCenterWayAdapter.Bean(R.mipmap.pay_ic_pay_way_alipay, "支付宝", false, false, 0);
                zhifubao.setPayWay(PayWay.ALI_PAY);
                ServiceFeeModel.DataDTO feeBean = getFeeBean(2, 0);
                if (feeBean != null) {
                    zhifubao.setServiceCharge(feeBean.getServiceFee());
                }
                getP().setSelectPayWayModel(zhifubao);
            }
            // startPayExchange runs for every pay way while isStartPay is set, even when neither
            // branch above preselected a model.
            getP().startPayExchange(mPayModel);
        } else {
            showSelectPayWayDialog();
        }
    }

    @Override
    public WalletInfoModel getWalletInfo() {
        return walletInfoModel;
    }

    @Override
    public ApiModel getAccountInfo() {
        return accountInfoModel;
    }

    /**
     * Returns the first fee entry whose channel and port both match, or null when no fee model has
     * arrived yet or nothing matches.
     */
    private ServiceFeeModel.DataDTO getFeeBean(int channel, int port) {
        if (serviceFeeModel != null) {
            for (ServiceFeeModel.DataDTO feeBean : serviceFeeModel.getData()) {
                if (feeBean.getChannel() == channel && feeBean.getPort() == port) {
                    return feeBean;
                }
            }
        }
        return null;
    }

    @Override
    public PayBaseContract.P getHostPresenter() {
        return getP();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any payment result finishes the activity, whatever its pay way or extra data.
        if (event instanceof PayResultEvent) {
            PayResultEvent payResultEvent = (PayResultEvent) event;

            if (payResultEvent.getPayWay() != null
                    && payResultEvent.getPayWay() == PayWay.BANK_CARD_PAY
                    && payResultEvent.getExtraData() instanceof LianLianPayResultModel) {
                LianLianPayResultModel lianLianPayResultModel = (LianLianPayResultModel) payResultEvent.getExtraData();
                lianLianPayResultModel.getRet_code();
            }
            LogUtils.d("pay", "PayCenterActivity接收到支付结果通知了，准备finish activity");
            finish();
        } else if (event instanceof BankCardEvent) {
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        } else if (event instanceof PayPasswordEvent) {
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        }
    }


    /**
     * Releases both dialogs and nulls them before the base cleanup, so later getters build new
     * instances instead of reusing released ones.
     */
    @Override
    public void destroyAllView() {
        if (mPayCenterDialog != null) {
            mPayCenterDialog.destroyAllView();
            mPayCenterDialog = null;
        }
        if (mSelectPayWayDialog != null) {
            mSelectPayWayDialog.destroyAllView();
            mSelectPayWayDialog = null;
        }
        super.destroyAllView();
    }

    private void getData() {
        // Guarded because the presenter may not be set yet.
        if (getP() != null) {
            getP().getData();
        }
    }

    private void showDialogByCheck(String message) {
        Log.e(TAG, "showDialogByCheck: ");
        if (mPayModel == null) {
            return;
        }
        // Without a pay password the user goes to the authentication or password-setup prompts.
        // With one, the chooser appears only in the cases below; every other case shows nothing.
        boolean hasPwd = getP().checkHasPayPassword();
        if (hasPwd) {
            if (mPayModel.getPayTypeForYLGJ() != null) {
                int tip = PayTypeForYLGJ.TYPE_4.getYlgjPayType();
                PayTypeForYLGJ yType = mPayModel.getPayTypeForYLGJ();
                tip = yType.getYlgjPayType();
            }
            if (mPayModel instanceof PayResultModel && !StringUtil.isEmpty(((PayResultModel) mPayModel).getPayFailedReason())) {
                // The chooser reopens only when the failure text contains one of these three
                // phrases.
                if (((PayResultModel) mPayModel).getPayFailedReason().contains("金额超限") || ((PayResultModel) mPayModel).getPayFailedReason().contains("余额不足") ||
                        ((PayResultModel) mPayModel).getPayFailedReason().contains("支付限额")) {
                    showSelectPayWayDialog();
                    if ("WALLET_PAY_RECHARGE".equals(mPayModel.getPayTypeStr())) {
                        // mSelectPayWayDialog is non-null at this point, because
                        // showSelectPayWayDialog builds it even when it does not show it.
                        mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                        // For wallet recharge, this activity replaces the pay dialog as the
                        // selection target, so a pick starts payment directly. The dismiss
                        // listener is replaced too, so closing the chooser always finishes the
                        // activity.
                        mSelectPayWayDialog.setPayWaySelectListener(this);
                        mSelectPayWayDialog.setOnDismissListener(this);
                        Log.e(TAG, "showDialogByCheck: 0");
                    }
                } else {
                    Log.e(TAG, "showDialogByCheck: 1");
                }
            } else {
                // With no failure reason, the chooser opens only for wallet recharge, set up the
                // same way as above.
                if ("WALLET_PAY_RECHARGE".equals(mPayModel.getPayTypeStr())) {
                    showSelectPayWayDialog();
                    mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                    mSelectPayWayDialog.setPayWaySelectListener(this);
                    mSelectPayWayDialog.setOnDismissListener(this);
                    Log.e(TAG, "showDialogByCheck: 3");
                }
            }
        } else {
            checkIsAuth();
        }
    }

    private void showSettingPayPasswordDialog() {
        DialogUtil.showDialog(getHostActivity(), "提示", "请先设置钱包密码", "稍后设置", "去设置",
                false, false, 0, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The second button opens password setup; pressing either button then
                        // finishes the activity.
                        if (index == 1) {
                            SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                        }
                        onDismiss();
                    }
                });
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public PayBaseContract.V getHostView() {
        return this;
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean currentBean, int currentIndex) {
        // Choosing the add-bank-card item only closes this screen; no payment is started.
        if (currentBean.isAddNewBankCardItem()) {
            finish();
            return;
        }
        // Sets the selection before startPay, because the presenter pays with the way selected at
        // that moment.
        getP().setSelectPayWayModel(currentBean);
        getP().startPay();
        if (mSelectPayWayDialog != null) {
            mSelectPayWayDialog.hide();
        }

    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean currentBean, PayCenterWayAdapter.Bean currentSecondBean) {
        if (currentBean.isAddNewBankCardItem()) {
            finish();
            return;
        }
        // Same as the single-way selection, but records two ways before starting payment.
        getP().setSelectPayWayModel(currentBean, currentSecondBean);
        getP().startPay();
        if (mSelectPayWayDialog != null) {
            mSelectPayWayDialog.hide();
        }

    }

    /**
     * The pay dialog's dismiss callback and the chooser's dismiss callback below both end the
     * screen.
     */
    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: 1");
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.e(TAG, "onDismiss: 2");
        finish();
    }

    /**
     * The PAY_SUCCESS message closes the screen the same way a payment result event does.
     */
    @Receive("PAY_SUCCESS")
    public void payResult() {
        finish();
    }

    /**
     * Checks run in order: an authenticated user gets the password prompt, then user status "0"
     * goes to main authentication. After that, user type "0" goes to company authentication and
     * "1" to private authentication. Any other combination does nothing.
     */
    private void checkIsAuthIntent() {
        if (ConfigModuleCommon.getSUser().isAuthentication()) {
            showSettingPayPasswordDialog();
        } else if ("0".equals(ConfigModuleCommon.getSUser().userStatus() + "")) {
            SRouter.nav(new RsAuthMainPath());
        } else if ("0".equals(ConfigModuleCommon.getSUser().getUserType())) {
            SRouter.nav(new RsCompanyAuthPath());
        } else if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {
            SRouter.nav(new RsPrivateAuthPath());
        }
    }

    private void checkIsAuth() {
        // An authenticated user goes straight to the password prompt. Otherwise a prompt offers
        // completion, the second button runs checkIsAuthIntent, and either button then finishes
        // the activity.
        if (ConfigModuleCommon.getSUser().isAuthentication()) {
            showSettingPayPasswordDialog();
        } else {
            DialogUtil.showDialog(getHostActivity(), "温馨提示", "你尚未完善你的资料",
                    "暂不完善", "立即完善", false, false, 0,
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (index == 1) {  // 去完善
                                checkIsAuthIntent();
                            }
                            onDismiss();
                        }
                    });

        }
    }
}
