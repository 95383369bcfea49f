/*
 * Abstract presenter for the pay-center screen: it keeps the pay way the user picked, checks it
 * before a payment starts and sends the payment down one of several flows (WeChat request, Alipay
 * result callback, bank-card verify-code page, or LianLian secure pay). In every LianLian flow a
 * server call first returns a gateway URL, startLianLianPay hands it to the SDK, and the SDK
 * answers through onResult. onResult then either posts a PayResultEvent directly or, after a short
 * countdown, forwards the SDK fields to the server and posts the event from that reply. The
 * selected pay way in mSelectPayWayModel is shared state read by most flows, so it must be set
 * (with a bank model for card flows) before they run. The mall presenter is created lazily and
 * released in destroy.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.alipay.AliPayResultCallBack;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.batch_pay.BatchBandCardPayModel;
import cn.torroria.wallet.model.batch_pay.BathPayResult;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.pocket.PayResult;
import cn.torroria.wallet.model.pocket.PocketChargeAsyReq;
import cn.torroria.wallet.ui.pay_center.base.PayBasePImpl;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayResultModel;
import cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodeActivity;
import cn.torroria.wallet.ui.tonglian.VerifyTongLianMessageCodeFragment;
import cn.torroria.wallet.utils.BankUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lianlian.base.OnResultListener;
import com.lianlian.securepay.token.SecurePayService;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.ui.stack.DismissListenerFragment;
import com.pelvotia.base.ui.stack.StackActivity;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.NumberUtil;
import com.pelvotia.base.util.RxUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.permissions.library.annotation.PermissionFail;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Concrete presenters extend this class. It also acts as the Alipay result callback through
 * payResult and as the LianLian SDK listener through onResult, so this object is what gets passed
 * to those libraries.
 */
public abstract class PayCenterPImpl<V extends PayCenterContract.V> extends PayBasePImpl<V> implements
        PayCenterContract.P, AliPayResultCallBack, OnResultListener {

    /**
     * Built on first call to getMallPImpl and released in destroy. Subclasses reading the field
     * directly may see null if getMallPImpl has not run yet.
     */
    protected PayPImplForMALL<V> mallPImpl;
    /**
     * Records the type given to the last llPayCreatePayData call. It is set before the type-4
     * shortcut, so it changes even when no order request is made.
     */
    protected int mLianLianPayType;
    /**
     * Null until setSelectPayWayModel or state restore supplies a value. It is saved and restored
     * under the key "mSelectPayWayModel".
     */
    private PayCenterWayAdapter.Bean mSelectPayWayModel;
    /**
     * Holds the last reply of the pocket-recharge request. It is assigned before the success
     * check, so it may hold a failed result or null.
     */
    private PayResult pocketCharge;

    PayCenterPImpl(V v) {
        super(v);
    }

    /**
     * Passes this presenter as well as the view, so the mall presenter can call back into the
     * shared payment flows.
     */
    protected PayPImplForMALL<V> getMallPImpl() {
        if (mallPImpl == null) {
            mallPImpl = new PayPImplForMALL<V>(getV(), this);
        }
        return mallPImpl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The super call runs first even when the bundle is null; only this class's own field is
        // skipped.
        if (outState == null) {
            return;
        }
        // The bean must be Parcelable. A null selection is written as null and restores as null.
        outState.putParcelable("mSelectPayWayModel", mSelectPayWayModel);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Overwrites the current selection even with null when the bundle lacks the key. This
        // differs from setSelectPayWayModel, which ignores null.
        mSelectPayWayModel = savedInstanceState.getParcelable("mSelectPayWayModel");
    }

    @Override
    public boolean checkCanStartPay() {
        if (getSelectPayWayModel() == null) {
            return false;
        }
        if (getSelectPayWayModel().getPayWay() == PayWay.ICBC_CREADIT_PAY) {
            return true;
        }
        if (!getSelectPayWayModel().isEffective()) {
            showToast(getSelectPayWayModel().getEffectiveNotMessage());
            return false;
        }
        if (getSelectPayWayModel().getPayWay() == PayWay.TONG_LIAN_PAY) {
            WalletInfoModel walletInfoModel = getWalletData();
            if (walletInfoModel != null && walletInfoModel.getData().getFbzAllinPayStatus() != 1
                    && walletInfoModel.getData().getFbzAllinPayStatus() != 2) {
                walletInfoModel.getData().getFbzAllinPayStatus();
            }
        }

        // Bank-card pay needs a bank model. The pocket-money and TongLian variants need a typed
        // pay password of at least 6 characters, checked by length only: "12345" fails with the
        // second message and "123456" passes. Other ways have no extra check.
        switch (getSelectPayWayModel().getPayWay()) {
            case BANK_CARD_PAY:
                if (getSelectPayWayModel().getBankModel() == null) {
                    showToast("银行卡信息不存在");
                    return false;
                }
                break;
            case POCKET_MONEY_PAY:
            case POCKET_MONEY_PAY_HUIFU:
            case TONG_LIAN_PAY:
            case POCKET_MONEY_PAY_HUISHANG:
            case POCKET_MONEY_PAY_ICBC:

                if (StringUtil.isEmpty(getV().getInputPayPassword())) {
                    showToast("请先输入支付密码");
                    return false;
                }

                if (getV().getInputPayPassword().length() < 6) {
                    showToast("请先输入正确的支付密码");
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean selectPayWayModel) {
        if (selectPayWayModel != null) {
            this.mSelectPayWayModel = selectPayWayModel;
        }
    }

    @Override
    public PayCenterWayAdapter.Bean getSelectPayWayModel() {
        return mSelectPayWayModel;
    }

    @Override
    protected void getPayWayRate() {
        super.getPayWayRate();
        if (getV().getPayTypeStr().equals("YLGJ_FA_PIAO") || getV().getPayTypeStr().equals("YLGJ_PAY_SHUI_JIN")) {
            ylgjGetMoneyForFaPiao();
        } else {
            Log.e(TAG, "setView: 3");
            getV().showSelectPayWayDialog();
        }
    }

    /**
     * Requests the tax for the current order. On state "0" with a numeric tax, the parsed double
     * is handed to the view before the dialog opens. On state "0" with a missing or non-numeric
     * tax, the loading dialog closes and nothing else happens. Any other state shows the server
     * message.
     */
    private void ylgjGetMoneyForFaPiao() {
        getPayDataController().ylgjGetMoneyForFaPiao(getV().getOrderId())
                .subscribe(new SimpleNextObserver<MakeInvoiceOrderPayPayload>() {
                    @Override
                    public void onNext(MakeInvoiceOrderPayPayload baseModel) {
                        hideLoadingDialog();
                        if (baseModel != null) {
                            if ("0".equals(baseModel.getState())) {
                                if (baseModel.getData() != null && NumberUtil.isNumber(baseModel.getData().getTax())) {
                                    getV().setYlgjGetMoneyForFaPiaoResult(Double.parseDouble(baseModel.getData().getTax()));
                                    getV().showSelectPayWayDialog();
                                }
                            } else {
                                showToast(baseModel.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void payResultOfPocketMoney(boolean isSuccess, Object object) {
        showToast(object + "");
        if (isSuccess) {
            Apollo.emit("EVENT_PAY_SUCCESS");
            Apollo.emit("pay_success");
            EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, "" + object));
        }
    }

    @Override
    public void payResultOfAliPay(boolean isSuccess, String payInfo, Object object) {
        if (isSuccess) {
            showToast("支付成功");
            if (getV() != null) {
                Apollo.emit("EVENT_PAY_SUCCESS");
                getV().payResultOfAliPay(true, object + "");
            }
            EventBusUtil.post(new PayResultEvent(true, PayWay.ALI_PAY, payInfo, object + ""));
        }
    }

    @Override
    public void payResult(boolean isSuccess, String payInfo) {
        payResultOfAliPay(isSuccess, payInfo, null);
    }

    @Override
    public void payResultOfBankCard(boolean isSuccess, Object object) {
    }

    @Override
    public void payResultOfWeChatPay(boolean isSuccess, String payInfo, Object object) {

    }

    /**
     * Builds the WeChat pay request from the server's prepay data. The app id comes from local
     * config, not from the server. The package value is the fixed "Sign=WXPay", and the numeric
     * timestamp is turned into a string. The current pay model is attached so the result can be
     * matched to this payment.
     */
    protected void startWeChatPay(WechatPayData wechatPayData) {
        TorroRiaWXPayReq req = new TorroRiaWXPayReq();
        req.payModel = getV().getPayModel();
        req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
        req.partnerId = wechatPayData.getPartnerid();
        req.prepayId = wechatPayData.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatPayData.getNoncestr();
        req.timeStamp = wechatPayData.getTimestamp() + "";
        req.sign = wechatPayData.getSign();
        TorroRiaPay.payWx(req);
    }

    /**
     * Checks the typed pay password with the server first. If it is wrong, the wrong-password
     * dialog is shown and resultCallBack is never called. If it is right, the SMS verification
     * fragment for the selected bank card is pushed, and the pay dialog is hidden while it is
     * open. The host activity must be a StackActivity and a PayCenterDialog.OnPayDismissListener,
     * because both casts are made here.
     */
    protected void checkBankCardBindToTongLian(final Observer<Boolean> resultCallBack) {
        checkPayPasswordIsRight(getV().getInputPayPassword()).subscribe(new com.pelvotia.base.callback.SimpleNextObserver<Boolean>() {
            @Override
            public void onNext(Boolean isPasswordRight) {
                if (!isPasswordRight) {
                    getV().showPayPasswordIsWrongDialog();
                }
                if (isPasswordRight) {
                    // Needs a selected pay way with a bank model, which the fragment receives.
                    VerifyTongLianMessageCodeFragment fragment = VerifyTongLianMessageCodeFragment.newInstance(getSelectPayWayModel().getBankModel());
                    fragment.setOnDismissListener(new DismissListenerFragment.OnDismissListener() {
                        @Override
                        public void onDismiss(Fragment fragment) {
                            // Runs when the verification fragment closes. The callback gets
                            // whether the code was verified, then the dialog's listener is
                            // restored and the dialog reopened, so the user comes back to the pay
                            // dialog either way.
                            if (fragment instanceof VerifyTongLianMessageCodeFragment) {
                                if (resultCallBack != null) {
                                    resultCallBack.onNext(((VerifyTongLianMessageCodeFragment) fragment).isVerifyCodeSuccessAndRight());
                                }
                            }
                            // 恢复弹窗的关闭监听并重新显示
                            getV().getPayCenterDialog().setOnPayDismissListener((PayCenterDialog.OnPayDismissListener) ((PayCenterContract.V) getV()).getHostActivity());
                            getV().getPayCenterDialog().show();
                        }
                    });

                    // 先解除关闭监听再关闭弹窗
                    getV().getPayCenterDialog().setOnPayDismissListener(null);
                    getV().getPayCenterDialog().dismiss();

                    ((StackActivity) getV().getHostActivity()).addFragmentNormalAnimation(fragment);
                }
            }
        });
    }

    /**
     * Chooses the request body by the YLGJ pay type and opens the verify-code page with it. The
     * selected pay way must have a bank model, and its phone number is passed as the page's last
     * argument. A type matching none of the branches opens nothing.
     */
    protected void toBankCardPayPage() {
        int ylgjpayType = getV().getPayTypeForYLGJ().getYlgjPayType();
        String accountNumber = getSelectPayWayModel().getBankModel().getPhoneNumber();
        // Type 0 is the only branch that opens the page in PAYMENT_VERIFICATION mode. Types 1 and
        // 9 build the same body but pass their own type value as the page mode.
        if (ylgjpayType == PayTypeForYLGJ.TYPE_0.getYlgjPayType()) {
            ThirdPartyPaymentPayOrderGetCodeBody api = new ThirdPartyPaymentPayOrderGetCodeBody();
            api.setAmount(getV().getMoneyFormatE() + "");
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setUserId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            api.setType(ylgjpayType);
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), PayCenterInputVerifyCodeActivity.PAYMENT_VERIFICATION, api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {
            ThirdPartyPaymentPayOrderGetCodeBody api = new ThirdPartyPaymentPayOrderGetCodeBody();
            api.setAmount(getV().getMoneyFormatE() + "");
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setUserId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            api.setType(ylgjpayType);
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), ylgjpayType, api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_2.getYlgjPayType()) {
            // Type 2 is a charge, so the body carries amount and type but no order id.
            ThirdPartyPaymentChargeGetCodeBody api = new ThirdPartyPaymentChargeGetCodeBody();
            api.setAmount(getV().getMoneyFormatE() + "");
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setUserId(ConfigModuleCommon.getSUser().getUserId());
            api.setType(ylgjpayType);
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), ylgjpayType, api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_3.getYlgjPayType()) {
            // Type 3 uses the insurance body, with amount and order id but no type field.
            InsuranceBody api = new InsuranceBody();
            api.setAmount(getV().getMoneyFormatE() + "");
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setUserId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), ylgjpayType, api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            // Types 4 to 7 identify the user through the fbz id field instead of userId and send
            // no amount. All four open the page with TYPE_3's value rather than their own.
            ThirdPartyPayFirstPartGetCodeBody api = new ThirdPartyPayFirstPartGetCodeBody();
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setFbzId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), PayTypeForYLGJ.TYPE_3.getYlgjPayType(), api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            ThirdPartyPayLeftPartGetCodeBody api = new ThirdPartyPayLeftPartGetCodeBody();
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setFbzId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), PayTypeForYLGJ.TYPE_3.getYlgjPayType(), api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_6.getYlgjPayType()) {
            ThirdPartyPayLaterGetCodeBody api = new ThirdPartyPayLaterGetCodeBody();
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setFbzId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), PayTypeForYLGJ.TYPE_3.getYlgjPayType(), api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_7.getYlgjPayType()) {
            // Type 7 passes the view's order id string as is into the plural order-ids field.
            ThirdPartyPayAllOrderGetCodeBody api = new ThirdPartyPayAllOrderGetCodeBody();
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setFbzId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderIds(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), PayTypeForYLGJ.TYPE_3.getYlgjPayType(), api, accountNumber);
        } else if (ylgjpayType == PayTypeForYLGJ.TYPE_9.getYlgjPayType()) {
            ThirdPartyPaymentPayOrderGetCodeBody api = new ThirdPartyPaymentPayOrderGetCodeBody();
            api.setAmount(getV().getMoneyFormatE() + "");
            api.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
            api.setPassword(getV().getInputPayPassword());
            api.setUserId(ConfigModuleCommon.getSUser().getUserId());
            api.setOrderId(getV().getOrderId());
            PayCenterInputVerifyCodeActivity.start(getV().getHostActivity(), ylgjpayType, api, accountNumber);
        }
    }

    @Override
    public void getLianLianPayPermission(int type, String payInfo) {
        if (type == 0) {
            llPayCreatePocketRechargeData(true);
        } else {
            llPayCreatePayData(type, true, payInfo);
        }
    }

    @Override
    @PermissionFail
    public void refuseLianLianPayPermission(int type, String payInfo) {
        if (type == 0) {
            llPayCreatePocketRechargeData(false);
        } else {
            llPayCreatePayData(type, false, payInfo);
        }
    }

    /**
     * Creates a LianLian recharge order for the selected card, which must have a bank model. On a
     * transport failure the throwable's message is shown. When the server answers but its result
     * flag is false, a "create failed" message is shown. Otherwise the returned gateway URL starts
     * the SDK.
     */
    protected void llPayCreatePocketRechargeData(boolean isAutoSendSMS) {
        showLoadingDialog();
        String userType = ConfigModuleCommon.getSUser().getUserType() + "";
        String userId = ConfigModuleCommon.getSUser().getUserId();
        String accountNumber = mSelectPayWayModel.getBankModel().getAccountNumber();
        // Any user type other than "1" is sent as "2". For example a stored type 3 becomes "2",
        // and 1 stays "1".
        if (!"1".equals(userType)) {
            userType = "2";
        } else {
            userType = "1";
        }
        // Uses the view's raw getMoney value here, while the order and batch flows send
        // getMoneyFormatE.
        getPayDataController().llPayCharge(userType, getV().getMoney() + "", accountNumber, userId)
                .subscribe(new ApiResponse<PayResult>() {
                    @Override
                    public void onResult(boolean isSuccess, PayResult model, Object extra, Throwable throwable) {
                        // 将获得的 支付信息的返回值存储起来
                        pocketCharge = model;
                        if (!isSuccess) {
                            hideLoadingDialog();
                            showToast(throwable.getMessage());
                        } else {
                            if (model.isSuccess()) {
                                startLianLianPay(model.getGateway_url(), isAutoSendSMS);
                            } else {
                                hideLoadingDialog();
                                showToast("创建失败");
                            }
                        }
                    }
                });
    }

    /**
     * Pays several freight orders with the selected card in one LianLian session, always without
     * automatic SMS. It proceeds only when the state is 0 and data is present, and otherwise shows
     * the server message.
     */
    protected void bandCardPayBatch() {
        showLoadingDialog();
        // The view's order id is a comma-separated list. For example "101,102" becomes a two-item
        // freight list, and a string with no comma becomes a one-item list.
        String[] orderIds = getV().getOrderId().split(",");
        BatchBandCardPayModel api = new BatchBandCardPayModel();
        api.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        api.setFlagChnl("0");
        api.setFreightList(Arrays.asList(orderIds));
        api.setUserId(ConfigModuleCommon.getSUser().getUserId());
        getPayDataController().bandCardPayBatch(api).subscribe(new SimpleNextObserver<BathPayResult>() {
            @Override
            public void onNext(BathPayResult baseModel) {
                hideLoadingDialog();
                if (baseModel.getState() == 0 && baseModel.getData() != null) {
                    startLianLianPay(baseModel.getData().getGateway_url(), false);
                } else {
                    showToast(baseModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast(e.toString());
            }
        });

    }

    /**
     * Creates a LianLian order for the given id and type, using the selected card's account number
     * and the formatted amount. The SDK is started only when the server's result flag is true.
     */
    protected void payOrder(String orderId, String orderType) {
        showLoadingDialog();
        getPayDataController().payOrder(orderId, orderType,
                getSelectPayWayModel().getBankModel().getAccountNumber(), getV().getMoneyFormatE())
                .subscribe(new SimpleNextObserver<PayResult>() {
                    @Override
                    public void onNext(PayResult playResult) {
                        hideLoadingDialog();
                        if (playResult.isSuccess()) {
                            startLianLianPay(playResult.getGateway_url(), false);
                        } else {
                            showToast("创建失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast(e.toString());
                    }
                });
    }

    /**
     * Returns at once when the view is gone, so nothing is stored or requested.
     */
    protected void llPayCreatePayData(int payType, boolean isAutoSendSMS, String payInfo) {
        if (getV() == null) {
            return;
        }
        this.mLianLianPayType = payType;

        // 类型 4 直接使用传入的支付信息
        if (payType == 4) {
            // Here payInfo is used directly as the gateway URL, so no loading dialog is shown and
            // no server request is made.
            startLianLianPay(payInfo, isAutoSendSMS);
            return;
        }

        // On success the reply's data is read without a null check, so the server must include it
        // whenever the call succeeds.
        showLoadingDialog();
        getPayDataController().llPayCreatePayData(getSelectPayWayModel().getBankModel().getAccountNumber(),
                getV().getOrderId(), getV().getMoneyFormatE(), payType)
                .subscribe(new ApiResponse<LianLianPayOrderModel>() {
                    @Override
                    public void onResult(boolean isSuccess, LianLianPayOrderModel model, Object extra, Throwable throwable) {
                        hideLoadingDialog();
                        if (!isSuccess) {
                            showToast(throwable.getMessage());
                        } else {
                            startLianLianPay(model.getData().getGateway_url(), isAutoSendSMS);
                        }
                    }
                });
    }

    /**
     * Opens the LianLian secure-pay flow for the gateway URL. The SDK reports back through
     * onResult on this presenter, which is passed as the listener.
     */
    protected void startLianLianPay(String url, boolean isAutoSendSMS) {
        SecurePayService.securePay(getContext(), url, 1, this, isAutoSendSMS);
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LianLianPayResultModel lianLianPayResultModel;
        if (jsonObject == null) {
            lianLianPayResultModel = new LianLianPayResultModel();
            lianLianPayResultModel.setRet_code("-1");
            lianLianPayResultModel.setRet_msg("支付回调返回空");
        } else {
            lianLianPayResultModel = new Gson().fromJson(jsonObject.toString(), LianLianPayResultModel.class);
        }
        switch (lianLianPayResultModel.getRet_code()) {
            case "2008":
            // These two codes take the success route, chosen by the pay-type string. Single
            // freight and invoice payments post a success event at once. Invoice also emits an
            // event to close its page. Batch freight by bank card posts success and then confirms
            // with the batch endpoint. Every other type waits for the server-side confirmation.
            case "0000":
                if (getV().getPayTypeStr().equals("PAY_YUN_FEI")) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                } else if (getV().getPayTypeStr().equals("ylgj_invoce_pay")) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                    Apollo.emit("finish_invoce_page");
                } else if (getV().getPayTypeStr().equals("PAY_BATCH_YUN_FEI") && getSelectPayWayModel().getPayWay().equals(PayWay.BANK_CARD_PAY)) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                    checkLianLianBatchPayServiceResult(lianLianPayResultModel);
                } else {
                    checkLianLianPayServiceResult(lianLianPayResultModel);
                }
                break;
            // These two codes end the flow with no event, toast or server call.
            case "LE1006":
            case "LE0001":
                break;
            default:
                // For non-freight types the result goes through payResultOfLianLianPay, which can
                // show a toast. The two freight types only get a pocket-money event with the
                // model's success flag. The null-result model with code "-1" reaches this branch.
                if (!getV().getPayTypeStr().equals("PAY_YUN_FEI") && !getV().getPayTypeStr().equals("PAY_BATCH_YUN_FEI")) {
                    payResultOfLianLianPay(lianLianPayResultModel.isSuccess(), lianLianPayResultModel);
                } else {
                    EventBusUtil.post(new PayResultEvent(lianLianPayResultModel.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                }
                break;
        }
    }

    /**
     * The SDK message is shown only on failure and only when it is not empty. The event is always
     * posted, with the model attached so that listeners can read the full result. Only success
     * emits the pay-success event.
     */
    protected void payResultOfLianLianPay(boolean isSuccess, LianLianPayResultModel lianLianPayResultModel) {
        if (!isSuccess && !StringUtil.isEmpty(lianLianPayResultModel.getRet_msg())) {
            showToast(lianLianPayResultModel.getRet_msg());
        }
        EventBusUtil.post(new PayResultEvent(isSuccess, PayWay.BANK_CARD_PAY, lianLianPayResultModel.getRet_msg(), lianLianPayResultModel));
        if (isSuccess) {
            Apollo.emit("EVENT_PAY_SUCCESS");
        }
    }

    /**
     * 检查连连支付的服务端回调结果
     *
     * @param lianLianPayResultModel 连连返回结果models.
     */
    private void checkLianLianPayServiceResult(final LianLianPayResultModel lianLianPayResultModel) {
        // Waits on a 200 ms countdown and acts only on the tick whose value is 0. Then it forwards
        // every field of the SDK result, signature included, to the server for confirmation. The
        // loading dialog stays up until the server replies.
        showLoadingDialog();
        addDisposable(RxUtil.rxCountDownMillisecond(200).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long integer) throws Exception {
                if (integer == 0) {
                    PocketChargeAsyReq api = new PocketChargeAsyReq();
                    // App type is sent as the fixed "1" here, unlike the order flows, which read
                    // it from the user.
                    api.setAppType("1");
                    api.setBank_code(lianLianPayResultModel.getBank_code());
                    api.setDt_order(lianLianPayResultModel.getDt_order());
                    api.setInfo_order(lianLianPayResultModel.getInfo_order());
                    api.setMoney_order(lianLianPayResultModel.getMoney_order());
                    api.setNo_agree(lianLianPayResultModel.getNo_agree());
                    api.setNo_order(lianLianPayResultModel.getNo_order());
                    api.setOid_partner(lianLianPayResultModel.getOid_partner());
                    api.setOid_paybill(lianLianPayResultModel.getOid_paybill());
                    api.setPay_type(lianLianPayResultModel.getPay_type());
                    api.setRet_code(lianLianPayResultModel.getRet_code());
                    api.setRet_msg(lianLianPayResultModel.getRet_msg());
                    api.setSettle_date(lianLianPayResultModel.getSettle_date());
                    api.setSign(lianLianPayResultModel.getSign());
                    api.setSign_type(lianLianPayResultModel.getSign_type());

                    getPayDataController().pocketChargePayAsy(api).subscribe(new ApiResponse<ApiModel>() {
                        @Override
                        public void onResult(boolean isSuccess, ApiModel model, Object extra, Throwable throwable) {
                            hideLoadingDialog();
                            // Message priority is the server message, then the error text, then
                            // empty. So a failed call with no model and no throwable posts an
                            // empty message.
                            String message = model != null ? model.getMessage() : (throwable != null ? throwable.getMessage() : "");
                            if (!isSuccess) {
                                ToastUtils.show(message);
                            } else {
                                Apollo.emit("EVENT_PAY_SUCCESS");
                            }
                            // Posted on success and on failure, so listeners always learn the
                            // confirmed outcome.
                            EventBusUtil.post(new PayResultEvent(isSuccess, PayWay.BANK_CARD_PAY, message));
                        }
                    });
                }
            }
        }));
    }

    private void checkLianLianBatchPayServiceResult(final LianLianPayResultModel lianLianPayResultModel) {
        // Same countdown and field copy as the single-order check, but confirms through the batch
        // endpoint. onResult has already posted a success event before calling this, so listeners
        // get a second event with the confirmed result.
        showLoadingDialog();
        addDisposable(RxUtil.rxCountDownMillisecond(200).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long integer) throws Exception {
                if (integer == 0) {
                    PocketChargeAsyReq api = new PocketChargeAsyReq();
                    api.setAppType("1");
                    api.setBank_code(lianLianPayResultModel.getBank_code());
                    api.setDt_order(lianLianPayResultModel.getDt_order());
                    api.setInfo_order(lianLianPayResultModel.getInfo_order());
                    api.setMoney_order(lianLianPayResultModel.getMoney_order());
                    api.setNo_agree(lianLianPayResultModel.getNo_agree());
                    api.setNo_order(lianLianPayResultModel.getNo_order());
                    api.setOid_partner(lianLianPayResultModel.getOid_partner());
                    api.setOid_paybill(lianLianPayResultModel.getOid_paybill());
                    api.setPay_type(lianLianPayResultModel.getPay_type());
                    api.setRet_code(lianLianPayResultModel.getRet_code());
                    api.setRet_msg(lianLianPayResultModel.getRet_msg());
                    api.setSettle_date(lianLianPayResultModel.getSettle_date());
                    api.setSign(lianLianPayResultModel.getSign());
                    api.setSign_type(lianLianPayResultModel.getSign_type());

                    getPayDataController().payBatchAsyData(api).subscribe(new ApiResponse<ApiModel>() {
                        @Override
                        public void onResult(boolean isSuccess, ApiModel model, Object extra, Throwable throwable) {
                            hideLoadingDialog();
                            // Same fallback order as the single check: server message, then error
                            // text, then empty.
                            String message = model != null ? model.getMessage() : (throwable != null ? throwable.getMessage() : "");
                            if (!isSuccess) {
                                ToastUtils.show(message);
                            } else {
                                Apollo.emit("EVENT_PAY_SUCCESS");
                            }
                            EventBusUtil.post(new PayResultEvent(isSuccess, PayWay.BANK_CARD_PAY, message));
                        }
                    });
                }
            }
        }));
    }

    /**
     * Picks a default pay way. It throws when none of the four ways is supported, and returns the
     * placeholder when the user has no pay password. Pocket money is chosen first when it is
     * supported and the balance covers the goods amount. Otherwise the first bank card is used
     * when card pay is supported and the list is not empty. Any other case also gives the
     * placeholder.
     */
    private PayCenterWayAdapter.Bean createData() {
        PayCenterWayAdapter.Bean bean = new PayCenterWayAdapter.Bean();
        if (!getV().isSupportPocketMoneyPay() && !getV().isSupportBankCardPay() && !getV().isSupportWeChatPay() && !getV().isSupportAliPay()) {
            throw new IllegalArgumentException("You must set more than one pay way");
        }
        if (!checkHasPayPassword()) {
            return createSelectPayWayItem();
        } else {

            // 零钱余额足够时默认使用零钱支付
            if (getV().isSupportPocketMoneyPay() && hasBalanceAndBiggerThanGoodsMoney()) {
                // The balance is shown rounded to 2 decimal places with RoundingMode.HALF_DOWN.
                bean.setPayWayName("零钱（剩余￥"
                        + NumberUtil.roundByRoundingMode(getWalletData().getData().getAmount(), 2, RoundingMode.HALF_DOWN)
                        + "）");
                bean.setImgResId(R.mipmap.pay_ic_pocket_money);
                // The fee-free note appears only for the oil-card pay type, but the service charge
                // is set to 0 in every case.
                if (checkIsOilCardPayType()) {
                    bean.setPayBrief("免手续费");
                }
                bean.setServiceCharge(0);
                bean.setPayWay(PayWay.POCKET_MONEY_PAY);
                return bean;
            } else {
                if (getV().isSupportBankCardPay()) {
                    if (!CheckUtil.checkListIsEmpty(getBankList())) {
                        // The first card in the list is used for the name, the icon lookup and the
                        // bank model, so the card's order decides the default.
                        bean.setPayWayName(getBankList().get(0).getBankName());
                        bean.setImgResId(BankUtils.getBankIconResId(getBankList().get(0).getBankName()));
                        if (checkIsOilCardPayType()) {
                            bean.setPayBrief("免手续费");
                        }
                        bean.setServiceCharge(0);
                        bean.setBankModel(getBankList().get(0));
                        bean.setPayWay(PayWay.BANK_CARD_PAY);
                        return bean;
                    } else {
                        return createSelectPayWayItem();
                    }
                } else {
                    return createSelectPayWayItem();
                }

            }
        }
    }

    /**
     * Not effective, has no pay way and has no bank model, so checkCanStartPay stops on it and
     * shows its "select a pay way" text.
     */
    private PayCenterWayAdapter.Bean createSelectPayWayItem() {
        PayCenterWayAdapter.Bean selectPayWayItem = new PayCenterWayAdapter.Bean();
        selectPayWayItem.setEffective(false);
        selectPayWayItem.setEffectiveNotMessage("请选择支付方式");
        selectPayWayItem.setImgResId(R.mipmap.pay_ic_no_pay_way);
        return selectPayWayItem;
    }

    @Override
    public void destroy() {
        mSelectPayWayModel = null;
        if (mallPImpl != null) {
            mallPImpl.destroy();
            mallPImpl = null;
        }
        super.destroy();
    }
}
