/*
 * Acts as the payment presenter for the pay center screen. startPay reads the pay origin, the pay
 * type string and the selected pay way from the view, then dispatches to a request builder for
 * that combination. Each builder sends its request through the inherited data controllers and
 * reports the outcome with toasts, a PayResultEvent on the event bus, Apollo events or by
 * finishing the host activity. Card payments run in several asynchronous steps: an order or bind
 * step, then a code entry in one shared dialog, then a confirm step. The fields carry each step's
 * server result to the next step, and the dialog's type, set before it is shown, decides which
 * step receives the typed code.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.text.TextUtils;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.model.MallWxPayResult;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.TLApplyPayResult;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.TLBindCardSMSReq;
import cn.torroria.wallet.model.bank_card.TlQuickPayReq;
import cn.torroria.wallet.model.batch_pay.BatchBandCardPayModel;
import cn.torroria.wallet.model.batch_pay.BatchWalletPayModel;
import cn.torroria.wallet.model.pocket.PayICBCInsureReq;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.restruct.LianLianReq;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LianlianBankPayDto;
import cn.torroria.wallet.ui.pay_center.model.LianlianCreateOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LlBankPayModel;
import cn.torroria.wallet.ui.pay_center.model.NewLianLianCreateOrderDTO;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.WalletInvoiceTaxReq;
import com.torroria.common.model.pay.BankPayReq;
import com.torroria.common.model.pay.BatchPayInsureReq;
import com.torroria.common.model.pay.ICBCCreditpayReq;
import com.torroria.common.router.ApplyICBCCreditRoute;
import com.torroria.common.router.WebViewRouterPath;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gets view access, loading dialogs, the selected pay way and the data controllers from
 * PayCenterPImpl. The fields below carry state between asynchronous steps, so a second flow
 * started before the first one ends overwrites them.
 */
public class PayPImplForYLGJ<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {
    /**
     * Holds the response from llBankPay until the user types a code. llBankInputCode sends it back
     * together with that code, so it has to be set before any type-0 input arrives from the
     * dialog.
     */
    private LlBankPayModel mLlBankPayModel;
    /**
     * This one code-entry dialog serves the llBankPay flow and both TL steps. Its type, set with
     * setType before show, picks the callback in the constructor's listener.
     */
    private LlBankPayInputPwdDialog mLlBankPayInputPwdDialog;
    /**
     * tlCreateOrder saves the result of applyTLPay here. tlPayComfir reads its reqSn, so
     * confirming depends on a prior successful order step.
     */
    private TLApplyPayResult mTLPayResult;
    /**
     * Holds the type string last passed to tlCreateOrder: "1" from the insurance card path, "2"
     * from the others. tlPayComfir resends it and uses it to choose between the two batch rules.
     */
    private String currentTlPaytype = "";
    /**
     * Warning popup that gxLoanPayComfir shows for non-zero response states. Confirming it and
     * cancelling it both finish the host activity.
     */
    private CommonWarnPop commonWarnPop;
    /**
     * startPay sets this for "2"-channel card payments on the batch freight path and for the
     * insurance card path. tlCreateOrder and tlPayComfir read it only when the type is "2".
     * startPay resets it first, so a value from an earlier run never carries over.
     */
    private boolean isTongLianBatch = false;

    /**
     * Creates the shared code dialog and the warning popup once, right after super(view). Every
     * later flow reuses these two instances and their listeners.
     */
    PayPImplForYLGJ(V view) {
        super(view);
        mLlBankPayInputPwdDialog = new LlBankPayInputPwdDialog(getContext(), new LlBankPayInputPwdDialog.OnPwdInputFinishedListener() {
            @Override
            public void onPwdFinished(String inputPwd, int type) {
                // Routes the entered text by the dialog's current type. For example, after
                // tlCreateOrder sets type 2, the typed SMS code goes to tlPayComfir. Types other
                // than 0, 1 and 2 drop the input.
                if (type == 0)
                    llBankInputCode(inputPwd);
                else if (type == 1)
                    tlBindCard(inputPwd);
                else if (type == 2)
                    tlPayComfir(inputPwd);
            }

            // Closing the dialog without entering a code finishes the host activity, which ends
            // the flow that opened it.
            @Override
            public void onClose() {
                getV().getHostActivity().finish();
            }
        });
        // An outside tap does not dismiss the dialog, so the user stays on the code step until a
        // code is entered or the dialog is closed.
        mLlBankPayInputPwdDialog.setCanceledOnTouchOutside(false);
        commonWarnPop = new CommonWarnPop(getContext(), new CommonWarnPop.OnConfirmListener() {
            @Override
            public void onConfirm(CommonWarnPop.ICBCWarnType type) {
                // Both deposit warning types finish this screen and open the credit application
                // route. COMMON only finishes the screen, and enum values without a case do
                // nothing.
                switch (type) {
                    case DEPOSIT_NO:
                    case DEPOSIT_CEREDIT_LIMIT:
                        getV().getHostActivity().finish();
                        SRouter.nav(new ApplyICBCCreditRoute());
                        break;
                    case COMMON:
                        getV().getHostActivity().finish();
                        break;
                }
            }

            // Cancelling the popup finishes the host activity, the same as confirming a COMMON
            // warning.
            @Override
            public void onCancel() {
                getV().getHostActivity().finish();
            }
        });
    }

    /**
     * Starts an exchange payment from a PayModel the caller passes in, not from the view. Only
     * WECHAT_PAY and ALI_PAY are routed; any other way returns without a request.
     */
    @Override
    public void startPayExchange(PayModel payModel) {
        switch (payModel.getPayWay()) {
            case WECHAT_PAY:
                getWeChatPayExchangeData(payModel);
                break;
            case ALI_PAY:
                getAliPayExchangeData(payModel);
                break;
        }
    }

    /**
     * Public entry to the TL bind step. It sends the SMS request for the given card, and on
     * success the code dialog opens in type 1.
     */
    @Override
    public void tlBindCard(BindBankCardModel.DataBean bankModel) {
        TlBindCardSMS(bankModel);
    }

    /**
     * Dispatches on three levels: origin, then pay type string, then selected pay way. Unknown
     * type strings throw UnsupportedOperationException, and so do the ways explicitly listed as
     * unsupported. A way with no case under a known type string falls out of the switch and
     * nothing is sent.
     */
    @Override
    public void startPay() {
        // Reset before any branch, so only the branches below that set it mark this run as a
        // batch.
        isTongLianBatch = false;
        // checkCanStartPay comes from the base presenter. When it returns false no request is
        // sent, and only the batch flag has changed.
        if (!checkCanStartPay()) return;
        switch (getV().getPayFrom()) {
            case APP:
                switch (getV().getPayTypeStr()) {
                    case "PAY_YUN_FEI":
                        // Single freight payment. The int given to sPocketPay becomes the wallet
                        // request's payWay; for example, POCKET_MONEY_PAY_HUISHANG sends "2". No
                        // case here passes 4.
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                                // WECHAT_PAY is rejected with an exception for single freight,
                                // while ALI_PAY goes to the wallet Alipay endpoint.
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT not support wxPay or AliPay for 蓝鲸货主");
                            case ALI_PAY:
                                sPocketAliPay();
                                break;
                            case POCKET_MONEY_PAY:
                                sPocketPay(0);
                                break;
                            case POCKET_MONEY_PAY_HUIFU:
                                sPocketPay(1);
                                break;
                            case POCKET_MONEY_PAY_HUISHANG:
                                sPocketPay(2);
                                break;
                            case POCKET_MONEY_PAY_ICBC:
                                sPocketPay(3);
                                break;
                            case TONG_LIAN_PAY:
                                sPocketPay(5);
                                break;
                            case BANK_CARD_PAY:
                                // Default channel "2" takes the TL flow. An unbound card (bind
                                // status "0") first goes through TlBindCardSMS, and a bound card
                                // goes straight to tlCreateOrder with type "2". Any other channel
                                // uses newLianCreateOrder.
                                if (TextUtils.equals(getSelectPayWayModel().getBankModel().getDefaultChanel(), "2")) {//通联
                                    if (TextUtils.equals(getSelectPayWayModel().getBankModel().getFbzBindStatus(), "0")) {
                                        TlBindCardSMS(getSelectPayWayModel().getBankModel());
                                    } else {
                                        tlCreateOrder("2");
                                    }
                                } else {
                                    newLianCreateOrder();
                                }
                                break;
                            case ICBC_CREADIT_PAY:
                                // The same credit call serves single and batch freight, because
                                // gxLoanPayComfir splits the order id on commas; a single id
                                // becomes a one-element list.
                                gxLoanPayComfir();
                                break;
                        }
                        break;
                    // Batch freight. The view's order id holds comma-separated freight numbers,
                    // and each batch method splits them itself. WECHAT_PAY has no case here, so
                    // selecting it sends nothing.
                    case "PAY_BATCH_YUN_FEI":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case ALI_PAY:
                                pocketBatchAliPay();
                                break;
                            case POCKET_MONEY_PAY:
                                pocketBatchPay(0);
                                break;
                            case POCKET_MONEY_PAY_HUIFU:
                                pocketBatchPay(1);
                                break;
                            case POCKET_MONEY_PAY_HUISHANG:
                                pocketBatchPay(2);
                                break;
                            case POCKET_MONEY_PAY_ICBC:
                                pocketBatchPay(3);
                                break;
                            case TONG_LIAN_PAY:
                                pocketBatchPay(5);
                                break;
                            case BANK_CARD_PAY:
                                if (TextUtils.equals(getSelectPayWayModel().getBankModel().getDefaultChanel(), "2")) {//通联
                                    // Marks the TL request as a batch, so tlCreateOrder and
                                    // tlPayComfir send batch "1" for type "2".
                                    isTongLianBatch = true;
                                    if (TextUtils.equals(getSelectPayWayModel().getBankModel().getFbzBindStatus(), "0")) {
                                        TlBindCardSMS(getSelectPayWayModel().getBankModel());
                                    } else {
                                        tlCreateOrder("2");
                                    }
                                } else {
                                    // Other channels use newLianBatchPay, which creates one order
                                    // for all freight numbers and then continues through
                                    // llBankPay.
                                    newLianBatchPay();
                                }
                                break;
                            case ICBC_CREADIT_PAY:
                                gxLoanPayComfir();
                                break;
                        }
                        break;
                    // Freight for DZ goods is paid only through the wallet. WeChat, Alipay and
                    // card throw, and ways that are not listed do nothing.
                    case "YLGJ_PAY_YUN_FEI_FOR_DZ_GOODS":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                            case BANK_CARD_PAY:
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT not support BankCardPay, wxPay or AliPay for 蓝鲸货主");
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForFreightForDZGoods();
                                break;
                        }
                        break;
                    case "YLGJ_PAY_BATCH_YUN_FEI_FOR_DZ_GOODS":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                            case BANK_CARD_PAY:
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT not support BankCardPay, wxPay or AliPay for 蓝鲸货主");
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForDZBatchPayFreight();
                                break;
                        }
                        break;
                    // Tax and invoice share one branch. Card pay calls the base presenter's
                    // getLianLianPayPermission with 3 and no extra data.
                    case "YLGJ_PAY_SHUI_JIN":
                    case "YLGJ_FA_PIAO":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                                getWeChatPayData();
                                break;
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForFaPiao();
                                break;
                            case BANK_CARD_PAY:
                                getLianLianPayPermission(3, null);
                                break;
                        }
                        break;
                    // The two batch tax types ignore the selected pay way and send the entered
                    // wallet password whatever way is chosen.
                    case "YLGJ_PAY_BATCH_SHUI_JIN_FOR_DZ_GOODS":
                        payPocketMoneyForDZBatchPayTax();
                        break;
                    case "YLGJ_PAY_BATCH_SHUI_JIN":
                        normalGoodsBatchPayTax();
                        break;
                    // Invoice tax. Wallet variants map to the codes "0" to "3" and "5" (no "4"),
                    // and card pay follows the same channel split as PAY_YUN_FEI.
                    case "ylgj_invoce_pay"://发票税费支付
                        switch (getSelectPayWayModel().getPayWay()) {
                            case POCKET_MONEY_PAY:
                                sInvoceTaxPocketPay("0");
                                break;
                            case POCKET_MONEY_PAY_HUIFU:
                                sInvoceTaxPocketPay("1");
                                break;
                            case POCKET_MONEY_PAY_HUISHANG:
                                sInvoceTaxPocketPay("2");
                                break;
                            case POCKET_MONEY_PAY_ICBC:
                                sInvoceTaxPocketPay("3");
                                break;
                            case TONG_LIAN_PAY:
                                // TONG_LIAN_PAY here is a wallet variant sending "5". It is
                                // separate from the TL card flow in the BANK_CARD_PAY case below.
                                sInvoceTaxPocketPay("5");
                                break;
                            case BANK_CARD_PAY:
                                if (TextUtils.equals(getSelectPayWayModel().getBankModel().getDefaultChanel(), "2")) {//通联
                                    if (TextUtils.equals(getSelectPayWayModel().getBankModel().getFbzBindStatus(), "0")) {
                                        TlBindCardSMS(getSelectPayWayModel().getBankModel());
                                    } else {
                                        tlCreateOrder("2");
                                    }
                                } else {
                                    newLianCreateOrder();
                                }
                                break;
                        }
                        break;
                    // Insurance. WeChat and Alipay use the insurance order id, and the TL wallet
                    // reuses the BatchPayInsureReq stored in the pay model.
                    case "YLGJ_PAY_INSURANCE":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                                payInsuranceWechat();
                                break;
                            case ALI_PAY:
                                payInsuranceAliplay();
                                break;
                            case TONG_LIAN_PAY:
                                tlPayInsure();
                                break;
                            case BANK_CARD_PAY:
                                // Insurance card pay skips the channel check and always uses the
                                // TL flow with type "1". The flag set here is not read for that
                                // type; the insurance list size decides batch instead.
                                isTongLianBatch = true;
                                if (TextUtils.equals(getSelectPayWayModel().getBankModel().getFbzBindStatus(), "0")) {
                                    TlBindCardSMS(getSelectPayWayModel().getBankModel());
                                } else {
                                    tlCreateOrder("1");
                                }
                                break;
                        }
                        break;
                    // Recharge supports only card pay, through getLianLianPayPermission with 0.
                    case "WALLET_PAY_RECHARGE":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case BANK_CARD_PAY:
                                getLianLianPayPermission(0, null);
                                break;
                        }
                        break;
                    // The int given to pocketPayICBCInsure is sent as the request's payType. Only
                    // 0, 1 and 2 have cases here.
                    case "ICBC_PAY_INSURE":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case POCKET_MONEY_PAY:
                                pocketPayICBCInsure(0);
                                break;
                            case POCKET_MONEY_PAY_HUIFU:
                                pocketPayICBCInsure(1);
                                break;
                            case POCKET_MONEY_PAY_HUISHANG:
                                pocketPayICBCInsure(2);
                                break;
                        }
                        break;
                    // Any other APP type string is rejected with an exception, not ignored.
                    default:
                        throw new UnsupportedOperationException("The PayPImplForYLGJ.class not support GOODS_SHOP or GOODS_ORDER of PayType for 运力管家");
                }
                break;
            // Mall orders. WeChat and Alipay are delegated to the mall presenter's own startPay,
            // while wallet and card use requests built here.
            case MALL:
                switch (getV().getPayTypeStr()) {
                    case "OIL_CARD":
                    case "MALL_SHOP_ID":
                    case "MALL_ORDER_ID":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                                getMallPImpl().startPay();
                                break;
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForGoods();
                                break;
                            case BANK_CARD_PAY:
                                shoppingBankPay();
                                break;
                        }
                        break;
                    default:
                        throw new UnsupportedOperationException("The PayPImplForYLGJ.class not support YLGJ_FBZ_PAY_FREIGHT or OTHER of PayType for 运力管家 from PayFrom.MALL");
                }
                break;
        }
    }

    /**
     * Stores only the first bean; this presenter does not use beanFeeTips.
     */
    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean bean, PayCenterWayAdapter.Bean beanFeeTips) {
        setSelectPayWayModel(bean);
    }

    /**
     * Opens a new pay center route with the same money and order id. The type picks the type
     * string and PayTypeForYLGJ: 0 gives YLGJ_PAY_INSURANCE/TYPE_1, 1 gives
     * YLGJ_PAY_INSURANCE/TYPE_3, and 2 to 5 give PAY_YUN_FEI with TYPE_4 to TYPE_7, so 3 opens
     * TYPE_5. Other values open nothing.
     */
    private void payInsuranceBankCardPay(int type) {
        if (type == 0) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("YLGJ_PAY_INSURANCE")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)));
        } else if (type == 1) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("YLGJ_PAY_INSURANCE")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)));
        } else if (type == 2) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)));
        } else if (type == 3) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney((getV().getMoney()))
                    .setOrderId(getV().getOrderId())
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)));
        } else if (type == 4) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney((getV().getMoney()))
                    .setOrderId(getV().getOrderId())
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)));
        } else if (type == 5) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_7)));
        }
    }

    /**
     * Handles only the APP origin, through the invoice WeChat request. The loading dialog is shown
     * before the switch and is hidden by that request's callbacks.
     */
    @Override
    public void getWeChatPayData() {
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case APP:
                getWeChatPayDataForFaPiao();
                break;
        }
    }

    @Override
    public void getWeChatPayExchangeData(PayModel payModel) {
        showLoadingDialog();
        int payWay;
        // Maps the passed model's way to an int for the exchange request: ALI_PAY gives 2 and any
        // other way gives 1, so a WECHAT_PAY model sends 1.
        switch (payModel.getPayWay()) {
            case ALI_PAY:
                payWay = 2;
                break;
            default:
                payWay = 1;
        }
        // The service charge comes from the pay way currently selected in the view, not from
        // payModel, and string concatenation turns it into text.
        getPayDataController().getWechatExchangePayInfo(payModel.getMoney(), payWay, payModel.getOrderId(), getSelectPayWayModel().getServiceCharge() + "")
                .subscribe(new SimpleNextObserver<MallWxPayResult>() {
                    @Override
                    public void onNext(MallWxPayResult data) {
                        hideLoadingDialog();
                        if (data != null) {
                            // Fills the WeChat SDK request from the nested data object of the
                            // response. The app id comes from the stored pay config, and the
                            // view's pay model travels with the request.
                            TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                            req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                            req.payModel = getV().getPayModel();
                            req.partnerId = data.getData().getPartnerid();
                            req.prepayId = data.getData().getPrepayid();
                            // "Sign=WXPay" is the fixed package value for WeChat app pay. The
                            // numeric timestamp is sent as a string.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = data.getData().getNoncestr();
                            req.timeStamp = data.getData().getTimestamp() + "";
                            req.sign = data.getData().getSign();
                            TorroRiaPay.payWx(req);
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("获取数据失败 " + e.getMessage());
                    }
                });
    }

    /**
     * Requests an Alipay order string for the insurance order and hands it to TorroRiaPay, with
     * this presenter as the result callback.
     */
    public void payInsuranceAliplay() {
        getPayDataController().payInsuranceAliplay(
                getV().getOrderId()
        ).subscribe(new SimpleNextObserver<WalletALiPayResult>() {
            @Override
            public void onNext(WalletALiPayResult data) {
                if (data != null) {
                    TorroRiaPay.payAliPay(getV().getHostActivity(),
                            data.getData(),
                            getV().getPayModel(),
                            PayPImplForYLGJ.this
                    );
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    /**
     * Mall card payment. It sends amount, order id, user id and card number, then opens the
     * returned gateway_url through startLianLianPay. A response that is not successful shows the
     * server message instead.
     */
    public void shoppingBankPay() {
        showLoadingDialog();
        LianLianReq req = new LianLianReq();
        // The amount is the formatted value from getMoneyFormatE, not the raw pay model money.
        req.setOrderMoney(getV().getMoneyFormatE());
        req.setOrderId(getV().getOrderId());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        getPayDataController().shoppingBankCardPay(req)
                .subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
                    @Override
                    public void onNext(LianLianPayOrderModel data) {
                        hideLoadingDialog();
                        if (!data.isSuccess()) {
                            showToast(data.getMessage());
                        } else {
                            // The second argument is false here, while the invoice bank path
                            // passes true.
                            startLianLianPay(data.getData().getGateway_url(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Insurance WeChat pay. Unlike getWeChatPayExchangeData, it reads the prepay fields straight
     * from the response object instead of a nested data object.
     */
    public void payInsuranceWechat() {
        getPayDataController().payInsuranceWechat(
                getV().getOrderId()
        ).subscribe(new SimpleNextObserver<WalletWechatPayResult>() {
            @Override
            public void onNext(WalletWechatPayResult data) {
                hideLoadingDialog();
                if (data != null) {
                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                    req.payModel = getV().getPayModel();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp() + "";
                    req.sign = data.getSign();
                    TorroRiaPay.payWx(req);
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    /**
     * Like getWeChatPayData, it handles only the APP origin, here through the invoice Alipay
     * request.
     */
    @Override
    public void getAliPayData() {
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case APP:
                getAliPayDataOfGoodsForFaPiao();
                break;
        }

    }

    /**
     * Uses the same way mapping as getWeChatPayExchangeData (ALI_PAY gives 2, else 1), then passes
     * the returned order string to TorroRiaPay.payAliPay.
     */
    @Override
    public void getAliPayExchangeData(PayModel payModel) {
        showLoadingDialog();
        int payWay;
        switch (payModel.getPayWay()) {
            case ALI_PAY:
                payWay = 2;
                break;
            default:
                payWay = 1;
        }
        getPayDataController().getAliExchangePayInfo(payModel.getMoney(), payWay, payModel.getOrderId(), getSelectPayWayModel().getServiceCharge() + "")
                .subscribe(new SimpleNextObserver<WalletALiPayResult>() {
                    @Override
                    public void onNext(WalletALiPayResult data) {
                        hideLoadingDialog();
                        if (data != null) {
                            TorroRiaPay.payAliPay(getV().getHostActivity(),
                                    data.getData(),
                                    getV().getPayModel(),
                                    PayPImplForYLGJ.this
                            );
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("获取数据失败 " + e.getMessage());
                    }
                });
    }

    /**
     * Fetches the service fee for an order and hands the result to the view. Errors get only
     * SimpleNextObserver's default handling, so the view is not told about them.
     */
    @Override
    public void getServiceFee(String orderId) {
        getPayDataController().getServiceFee(orderId).subscribe(new SimpleNextObserver<ServiceFeeModel>() {
            @Override
            public void onNext(ServiceFeeModel data) {
                getV().setServiceFeeModel(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * WeChat pay for the invoice or tax order named by the view's order id. The response fields
     * feed the WeChat SDK request directly.
     */
    private void getWeChatPayDataForFaPiao() {
        getPayDataController().ylgjGetWeChatPayDataForFaPiao(
                getV().getOrderId()
        ).subscribe(new SimpleNextObserver<WalletWechatPayResult>() {
            @Override
            public void onNext(WalletWechatPayResult data) {
                hideLoadingDialog();
                if (data != null) {
                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                    req.payModel = getV().getPayModel();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp() + "";
                    req.sign = data.getSign();
                    TorroRiaPay.payWx(req);
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    /**
     * Alipay for the same invoice or tax order. On success the order string goes to TorroRiaPay
     * with this presenter as the callback.
     */
    private void getAliPayDataOfGoodsForFaPiao() {
        getPayDataController().ylgjGetAliPayDataForFaPiao(
                getV().getOrderId()
        ).subscribe(new SimpleNextObserver<WalletALiPayResult>() {
            @Override
            public void onNext(WalletALiPayResult data) {
                if (data != null) {
                    TorroRiaPay.payAliPay(getV().getHostActivity(),
                            data.getData(),
                            getV().getPayModel(),
                            PayPImplForYLGJ.this
                    );
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败 " + e.getMessage());
            }
        });
    }

    //银行卡支付发票税费
    private void sInvoceTaxBankPay() {
        showLoadingDialog();
        // The bank request carries pay type "6" and user type "1". It uses the view's order id as
        // freNums and the formatted amount.
        BankPayReq bankPayReq = new BankPayReq();
        bankPayReq.setFreNums(getV().getOrderId());
        bankPayReq.setPayType("6");
        bankPayReq.setOrderMoney(getV().getMoneyFormatE());
        bankPayReq.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        bankPayReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        bankPayReq.setUserType("1");
        getPayDataController().rsInvoceTaxBankPay(bankPayReq).subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
            @Override
            public void onNext(LianLianPayOrderModel data) {
                if (!data.isSuccess()) {
                    showToast(data.getMessage());
                } else {
                    // On success it opens the gateway URL with true, where the mall card path
                    // passes false.
                    startLianLianPay(data.getData().getGateway_url(), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    //连连支付发票税费
    private void sInvoceTaxLianLianPay() {
        showLoadingDialog();
        // Takes userType from the stored session user, where sInvoceTaxBankPay sends a fixed "1".
        FastPayReq bankPayReq = new FastPayReq();
        bankPayReq.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        bankPayReq.setOrderMoney(getV().getMoneyFormatE());
        bankPayReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        bankPayReq.setUserType(ConfigModuleCommon.getSUser().getUserType() + "");
        bankPayReq.setPayType("6");
        getWalletDataController().sInvoceLianLianPay(bankPayReq).subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
            @Override
            public void onNext(LianLianPayOrderModel data) {

            }
        });
    }

    /**
     * Pays invoice tax from the wallet, using the code chosen in startPay as payType. On success
     * the shared result handler runs and "finish_invoce_page" is emitted for listeners; on failure
     * only the server message is shown.
     */
    private void sInvoceTaxPocketPay(String payType) {
        showLoadingDialog();
        WalletInvoiceTaxReq req = new WalletInvoiceTaxReq();
        // App type "1" is fixed here, and the session user id is sent as the fbzId.
        req.setAppType("1");
        req.setPayType(payType);
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setFreNums(getV().getOrderId());
        req.setPasWsd(getV().getInputPayPassword());
        getWalletDataController().sTaxtInvocePocketPay(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data.isSuccess()) {
                    payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                    // Emitted after the result handler, so the invoice page is told to close only
                    // on success.
                    Apollo.emit("finish_invoce_page");
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 电子钱包支付接口
     *
     * @param type 电子钱包支付类型
     */
    private void sPocketPay(int type) {
        showLoadingDialog();
        // The freight number is the view's order id, and the formatted amount is sent as a string.
        // The payType field takes the view's shop id, while payWay carries the int chosen in
        // startPay.
        PocketPayReq req = new PocketPayReq();
        req.setFreightNum(getV().getOrderId());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setPayPwd(getV().getInputPayPassword());
        req.setDealMoney(getV().getMoneyFormatE() + "");
        req.setPayType(getV().getShopId());
        req.setPayWay(type + "");
        getWalletDataController().sPocketPay(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data != null) {
                    showToast(data.getMessage());
                    // The event always names POCKET_MONEY_PAY, whichever wallet variant was used;
                    // data.isSuccess sets its flag.
                    EventBusUtil.post(new PayResultEvent(data.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                } else {
                    showToast("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * 支付宝支付接口
     */
    private void sPocketAliPay() {
        showLoadingDialog();
        // Builds the same fields as sPocketPay but without payWay, and sends them to the wallet
        // Alipay endpoint. The result is also posted as POCKET_MONEY_PAY.
        PocketPayReq req = new PocketPayReq();
        req.setFreightNum(getV().getOrderId());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setPayPwd(getV().getInputPayPassword());
        req.setDealMoney(getV().getMoneyFormatE() + "");
        req.setPayType(getV().getShopId());
        getWalletDataController().sPockeAliPay(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data != null) {
                    showToast(data.getMessage());
                    EventBusUtil.post(new PayResultEvent(data.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                } else {
                    showToast("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }


    //电子钱包支付工行保证金
    private void pocketPayICBCInsure(int type) {
        showLoadingDialog();
        // No order or freight number is sent. The deposit request is made of user id, password,
        // formatted amount and the int type as payType.
        PayICBCInsureReq req = new PayICBCInsureReq();
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setPayPwd(getV().getInputPayPassword());
        req.setDealMoney(getV().getMoneyFormatE() + "");
        req.setPayType(type + "");
        getWalletDataController().sPocketPayICBCInsure(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data != null && data.isSuccess()) {
                    // A successful response sends the server message to "DepositPayoutsSuccess"
                    // listeners and closes the screen.
                    Apollo.emit("DepositPayoutsSuccess", data.getMessage());
                    getV().getHostActivity().finish();
                } else if (data != null) {
                    // A response that is present but not successful shows its message. A null
                    // response only hides the loader.
                    showToast("支付失败 " + data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * 批量电子钱包支付接口
     */
    private void pocketBatchPay(int type) {
        showLoadingDialog();

        // Splits the comma-separated order id; for example, "F1,F2,F3" becomes a three-element
        // freight list. Arrays.asList returns a fixed-size list backed by the split array.
        BatchWalletPayModel batchPayModel = new BatchWalletPayModel();
        String[] freightNumArray = getV().getOrderId().split(",");
        batchPayModel.setFreightList(Arrays.asList(freightNumArray));
        batchPayModel.setPayPwd(getV().getInputPayPassword());
        batchPayModel.setUserId(ConfigModuleCommon.getSUser().getUserId());
        batchPayModel.setPayType(type);
        getWalletDataController().walletPayBatch(batchPayModel).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data != null) {
                    showToast(data.getMessage());
                    // A null response hides the loader but posts no event and shows no message.
                    EventBusUtil.post(new PayResultEvent(data.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * 批量 支付宝
     */
    private void pocketBatchAliPay() {
        showLoadingDialog();
        // Builds the same freight list, password and user as pocketBatchPay but sets no pay type,
        // and sends it to the batch Alipay endpoint.
        BatchWalletPayModel batchPayModel = new BatchWalletPayModel();
        String[] freightNumArray = getV().getOrderId().split(",");
        batchPayModel.setFreightList(Arrays.asList(freightNumArray));
        batchPayModel.setPayPwd(getV().getInputPayPassword());
        batchPayModel.setUserId(ConfigModuleCommon.getSUser().getUserId());
        getWalletDataController().walletAliPayBatch(batchPayModel).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel data) {
                hideLoadingDialog();
                if (data != null) {
                    showToast(data.getMessage());
                    EventBusUtil.post(new PayResultEvent(data.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * Wallet freight payment chosen by the view's PayTypeForYLGJ. TYPE_0 sends a
     * WalleWithDrawalModle with type "1", and TYPE_1 to TYPE_5 call walletPayOfType1 to
     * walletPayOfType5 with the order id and password. Each response goes to
     * payResultOfPocketMoney.
     */
    private void payPocketMoneyForFreight() {
        PayTypeForYLGJ payTypeForYLGJ = getV().getPayTypeForYLGJ();
        int payType = payTypeForYLGJ.getYlgjPayType();
        showLoadingDialog();
        if (payType == PayTypeForYLGJ.TYPE_0.getYlgjPayType()) {//电子钱包支付：
            // The TYPE_0 request carries amount, password, user id and order id.
            // payPocketMoneyForFaPiao uses the same endpoint with type "2" and no amount.
            WalleWithDrawalModle withDrawalModel = new WalleWithDrawalModle();
            withDrawalModel.setAmount(getV().getMoneyFormatE());
            withDrawalModel.setPassword(getV().getInputPayPassword());
            withDrawalModel.setUserId(ConfigModuleCommon.getSUser().getUserId());
            withDrawalModel.setOrderId(getV().getOrderId());
            withDrawalModel.setType("1");
            getPayDataController().walletPayOfType0(withDrawalModel)
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        }
        if (payType == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {//电子钱包支付：
            getPayDataController().walletPayOfType1(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        } else if (payType == PayTypeForYLGJ.TYPE_2.getYlgjPayType()) {
            getPayDataController().walletPayOfType2(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        } else if (payType == PayTypeForYLGJ.TYPE_3.getYlgjPayType()) {
            getPayDataController().walletPayOfType3(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        } else if (payType == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            getPayDataController().walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        } else if (payType == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            getPayDataController().walletPayOfType5(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel data) {
                            hideLoadingDialog();
                            if (data != null) {
                                payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                            } else {
                                showToast("服务器错误，返回数据为空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                            showToast("支付失败 " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Reuses the BatchPayInsureReq that the caller stored in the pay model's otherData and adds
     * the entered password. The cast requires otherData to hold that type; anything else throws
     * ClassCastException.
     */
    private void tlPayInsure() {

        BatchPayInsureReq batchPayInsureReq = (BatchPayInsureReq) getV().getPayModel().getOtherData();
        batchPayInsureReq.setPassword(getV().getInputPayPassword());
        showLoadingDialog();
        getPayDataController().tlPayInsure(batchPayInsureReq)
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel data) {
                        hideLoadingDialog();
                        if (data != null) {
                            payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("支付失败 " + e.getMessage());
                    }
                });
    }

    /**
     * Creates a card order for one order id, sent both as freNums and as orderId, with the raw pay
     * model money. The PayTypeForYLGJ maps to a pay type string; for example, TYPE_5 sends "1".
     * Types without a mapping send no pay type and pass "" on to llBankPay.
     */
    private void newLianCreateOrder() {
        PayTypeForYLGJ payTypeForYLGJ = getV().getPayTypeForYLGJ();
        int payType = payTypeForYLGJ.getYlgjPayType();
        showLoadingDialog();
        NewLianLianCreateOrderDTO dto = new NewLianLianCreateOrderDTO();
        dto.setFreNums(getV().getOrderId());
        dto.setOrderId(getV().getOrderId());
        // The amount here is getPayModel().getMoney() as text. llBankPay later uses the formatted
        // getMoneyFormatE value.
        dto.setOrderMoney(getV().getPayModel().getMoney() + "");
        String typeBank = "";
        if (payType == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {
            typeBank = "5";
            dto.setPayType("5");
        } else if (payType == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            typeBank = "4";
            dto.setPayType("4");
        } else if (payType == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            typeBank = "1";
            dto.setPayType("1");
        } else if (payType == PayTypeForYLGJ.TYPE_6.getYlgjPayType()) {
            typeBank = "6";
            dto.setPayType("6");
        } else if (payType == PayTypeForYLGJ.TYPE_7.getYlgjPayType()) {
            typeBank = "2";
            dto.setPayType("2");
        } else if (payType == PayTypeForYLGJ.TYPE_8.getYlgjPayType()) {
            typeBank = "3";
            dto.setPayType("3");
        }
        // typeBank is reassigned above, so the anonymous observer captures this effectively final
        // copy instead.
        String finalPayType = typeBank;
        getPayDataController().lianlianCreateOrder(dto).subscribe(new SimpleNextObserver<LianlianCreateOrderModel>() {
            @Override
            public void onNext(LianlianCreateOrderModel lianlianCreateOrderModel) {
                hideLoadingDialog();
                // Continues only if BANK_CARD_PAY is still selected when the response arrives;
                // otherwise the order exists but llBankPay is not called.
                switch (getSelectPayWayModel().getPayWay()) {
                    case BANK_CARD_PAY:
                        llBankPay(lianlianCreateOrderModel, finalPayType);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * Second card step. It builds a pay DTO from the created order's txn_seqno and partner id, the
     * selected card number and the formatted amount. On state 0 it stores the response and opens
     * the shared code dialog, whose type-0 input leads to llBankInputCode.
     */
    private void llBankPay(LianlianCreateOrderModel model, String payType) {
        LianlianBankPayDto llBankPayDto = new LianlianBankPayDto(getContext());
        // Without order data no pay request is sent, and the order response's message is shown.
        if (model != null && model.getData() != null) {
            showLoadingDialog();
            // Copies the partner id only when the order returned one; otherwise the DTO keeps the
            // value it was built with.
            if (!TextUtils.isEmpty(model.getData().oid_partner)) {
                llBankPayDto.oid_partner = model.getData().oid_partner;
            }
            llBankPayDto.txn_seqno = model.getData().txn_seqno;
            llBankPayDto.payType = payType;
            llBankPayDto.linked_acctno = getSelectPayWayModel().getBankModel().getAccountNumber();
            llBankPayDto.total_amount = getV().getMoneyFormatE() + "";
            // A single pay method carries the whole amount, so its amount equals total_amount.
            LianlianBankPayDto.PayMethodsBean payMethods = new LianlianBankPayDto.PayMethodsBean();
            payMethods.amount = getV().getMoneyFormatE() + "";
            List<LianlianBankPayDto.PayMethodsBean> payMethodsBeanList = new ArrayList<>();
            payMethodsBeanList.add(payMethods);
            llBankPayDto.payMethods = payMethodsBeanList;
            getPayDataController().llBankPay(llBankPayDto)
                    .subscribe(new SimpleNextObserver<LlBankPayModel>() {
                        @Override
                        public void onNext(LlBankPayModel data) {
                            hideLoadingDialog();
                            // A null response or non-zero state shows the message from the order
                            // step's model, not one from this response.
                            if (data == null || data.state != 0) {
                                showToast(model.message);
                            } else {
                                // Kept for llBankInputCode, which sends it back with the code the
                                // user types.
                                mLlBankPayModel = data;
                                mLlBankPayInputPwdDialog.show();
                            }
                        }
                    });
        } else {
            showToast(model.message);
        }

    }

    /**
     * Final card step. It sends the stored llBankPay response with the entered code. On state 0 it
     * emits "pay_success" and posts success events by type string; otherwise it shows the server
     * message.
     */
    private void llBankInputCode(String inputCode) {
        showLoadingDialog();
        getPayDataController().llBankPayCode(mLlBankPayModel, inputCode)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp data) {
                        hideLoadingDialog();
                        // The dialog closes before the state is checked, so a failed code ends the
                        // step instead of staying open for a retry.
                        mLlBankPayInputPwdDialog.dismiss();
                        if (data.getState() == 0) {
                            Apollo.emit("pay_success");
                            // Which listeners hear about success depends on the type string. Other
                            // type strings get only the "pay_success" emit, and batch freight also
                            // needs BANK_CARD_PAY to still be selected.
                            if (getV().getPayTypeStr().equals("PAY_YUN_FEI")) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                            } else if (getV().getPayTypeStr().equals("ylgj_invoce_pay")) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                                Apollo.emit("finish_invoce_page");
                            } else if (getV().getPayTypeStr().equals("PAY_BATCH_YUN_FEI") &&
                                    getSelectPayWayModel().getPayWay().equals(PayWay.BANK_CARD_PAY)) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                            }
                        } else {
                            showToast("支付失败 " + data.getMessage());
                        }
                    }
                });
    }

    /**
     * 连连支付 批量运费
     */
    protected void newLianBatchPay() {
        // Batch card order. It sends card number, flagChnl "0", the split freight list, user id
        // and the selected way's service charge, then continues through llBankPay with pay type
        // "1".
        showLoadingDialog();
        String[] orderArray = getV().getOrderId().split(",");
        BatchBandCardPayModel model = new BatchBandCardPayModel();
        model.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        model.setFlagChnl("0");
        model.setFreightList(Arrays.asList(orderArray));
        model.setUserId(ConfigModuleCommon.getSUser().getUserId());
        model.setServiceFee(getSelectPayWayModel().getServiceCharge() + "");
        getPayDataController().newLianPayBatch(model).subscribe(new SimpleNextObserver<LianlianCreateOrderModel>() {
            @Override
            public void onNext(LianlianCreateOrderModel data) {
                switch (getSelectPayWayModel().getPayWay()) {
                    case BANK_CARD_PAY:
                        llBankPay(data, "1");
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // Errors show the throwable's toString, which includes its class name, not only
                // its message.
                showToast(e.toString());
            }
        });
    }

    /**
     * Freight for DZ goods uses walletPayOfType4 whatever PayTypeForYLGJ the view holds.
     */
    private void payPocketMoneyForFreightForDZGoods() {
        showLoadingDialog();
        getPayDataController().walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel data) {
                        hideLoadingDialog();
                        if (data != null) {
                            payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("支付失败 " + e.getMessage());
                    }
                });
    }

    /**
     * Mall goods wallet pay. The message is passed as is, so a null message reaches
     * payResultOfPocketMoney as null; the other paths append "" and produce the text "null".
     */
    private void payPocketMoneyForGoods() {
        showLoadingDialog();
        getPayDataController().ylgjMallGoodsPocketMoneyPay(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel data) {
                        hideLoadingDialog();
                        if (data != null) {
                            payResultOfPocketMoney(data.isSuccess(), data.getMessage());
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("支付失败 " + e.getMessage());
                    }
                });
    }


    /**
     * Invoice wallet pay through walletPayOfType0 with type "2". Unlike the TYPE_0 freight case,
     * it sets no amount.
     */
    private void payPocketMoneyForFaPiao() {
        showLoadingDialog();
        WalleWithDrawalModle withDrawalModel = new WalleWithDrawalModle();
        withDrawalModel.setPassword(getV().getInputPayPassword());
        withDrawalModel.setUserId(ConfigModuleCommon.getSUser().getUserId());
        withDrawalModel.setOrderId(getV().getOrderId());
        withDrawalModel.setType("2");
        getPayDataController().walletPayOfType0(withDrawalModel)
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel data) {
                        hideLoadingDialog();
                        if (data != null) {
                            payResultOfPocketMoney(data.isSuccess(), data.getMessage() + "");
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("支付失败 " + e.getMessage());
                    }
                });
    }

    /**
     * ApiResponse joins success and failure in onResult. On success the server message is passed
     * on, otherwise the error's message, so payResultOfPocketMoney runs in both cases.
     */
    private void payPocketMoneyForDZBatchPayFreight() {
        showLoadingDialog();
        // Arguments go as password then order id, the reverse order of dzBatchPayTax and
        // normalGoodsBatchPayTax.
        getPayDataController().dzBatchPayFreight(getV().getInputPayPassword(), getV().getOrderId())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel apiModel, Object response, Throwable error) {
                        hideLoadingDialog();
                        payResultOfPocketMoney(isSuccess, isSuccess ? apiModel.getMessage() : error.getMessage());
                    }
                });
    }

    private void payPocketMoneyForDZBatchPayTax() {
        showLoadingDialog();
        getPayDataController().dzBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel apiModel, Object response, Throwable error) {
                        hideLoadingDialog();
                        payResultOfPocketMoney(isSuccess, isSuccess ? apiModel.getMessage() : error.getMessage());
                    }
                });
    }

    /**
     * Batch tax for normal goods. It follows the same flow as payPocketMoneyForDZBatchPayTax but
     * calls a different endpoint.
     */
    private void normalGoodsBatchPayTax() {
        showLoadingDialog();
        getPayDataController().normalGoodsBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel apiModel, Object response, Throwable error) {
                        hideLoadingDialog();
                        payResultOfPocketMoney(isSuccess, isSuccess ? apiModel.getMessage() : error.getMessage());
                    }
                });
    }

    /**
     * Credit pay for one or more freight numbers split from the order id. Any non-null response
     * closes the pay center dialog, and the state then picks what follows. A null response only
     * hides the loader.
     */
    private void gxLoanPayComfir() {
        showLoadingDialog();
        String[] orderArray = getV().getOrderId().split(",");
        ICBCCreditpayReq dto = new ICBCCreditpayReq();
        dto.setUserId(ConfigModuleCommon.getSUser().getUserId());
        dto.setPayPwd(getV().getInputPayPassword());
        dto.setFreightList(Arrays.asList(orderArray));
        getPayDataController().icbcPay(dto).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp data) {
                hideLoadingDialog();
                if (data != null) {
                    // The dismiss listener is cleared first, so dismissing the dialog here does
                    // not run the listener the view registered.
                    getV().getPayCenterDialog().setOnPayDismissListener(null);
                    getV().getPayCenterDialog().dismiss();
                    // On state 0 the payload's text is treated as a URL. If it is non-empty, the
                    // screen finishes and a web view opens it; if it is empty, nothing further
                    // happens.
                    if (data.getState() == 0) {
                        String responseS = data.getData().toString();
                        if (!TextUtils.isEmpty(responseS)) {
                            getV().getHostActivity().finish();
                            SRouter.nav(new WebViewRouterPath("物流企业专属贷", null, responseS, true));
                        }
                    } else if (data.getState() == 43) {
                        // State 43 selects DEPOSIT_CEREDIT_LIMIT and state 42 selects DEPOSIT_NO.
                        // Confirming either warning finishes the screen and opens the credit
                        // application route, while other states show the server message as a
                        // COMMON warning.
                        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSIT_CEREDIT_LIMIT);
                        commonWarnPop.showPopupWindow();
                    } else if (data.getState() == 42) {
                        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSIT_NO);
                        commonWarnPop.showPopupWindow();
                    } else {
                        commonWarnPop.setNormal(data.getMessage());
                        commonWarnPop.showPopupWindow();
                    }
                }
            }
        });
    }

    /**
     * First TL bind step. It sends bank name, device IP, card number, phone and account name to
     * request an SMS code. The loader is hidden in onNext, onError and onComplete.
     */
    private void TlBindCardSMS(BindBankCardModel.DataBean model) {
        TLBindCardSMSReq req = new TLBindCardSMSReq();
        req.setBankName(model.getBankName());
        req.setIp(getUserIp());
        req.setBankNo(model.getAccountNumber());
        req.setTel(model.getPhoneNumber());
        req.setName(model.getAccountName());
        showLoadingDialog();
        getPayDataController().tlBindCardSMS(req)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp data) {
                        hideLoadingDialog();
                        // On state 0 the dialog is switched to type 1 before showing, so the typed
                        // code reaches tlBindCard. Any other state finishes the host activity.
                        if (data.getState() == 0) {
                            mLlBankPayInputPwdDialog.setType(1);
                            mLlBankPayInputPwdDialog.show();
                        } else {
                            getV().getHostActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadingDialog();
                    }
                });
    }

    private void tlBindCard(String code) {
        // Second bind step. It resends the card fields of the currently selected pay way together
        // with the SMS code.
        BindBankCardModel.DataBean model = getSelectPayWayModel().getBankModel();
        TLBindCardSMSReq req = new TLBindCardSMSReq();
        req.setBankName(model.getBankName());
        req.setIp(getUserIp());
        req.setBankNo(model.getAccountNumber());
        req.setTel(model.getPhoneNumber());
        req.setName(model.getAccountName());
        req.setVerifyCode(code);
        showLoadingDialog();
        getPayDataController().tlBindCard(req)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp data) {
                        // The dialog closes before the result is checked, so a wrong code finishes
                        // the screen and does not allow a retry.
                        mLlBankPayInputPwdDialog.dismiss();
                        // Success needs a response with state 0 and a non-empty message that
                        // contains "成功". A message with that text but a non-zero state counts as
                        // failure.
                        if (data != null && !TextUtils.isEmpty(data.getMessage()) && data.getMessage().contains("成功") && data.getState() == 0) {
                            hideLoadingDialog();
                            // Marks the card as bound locally and refreshes the view. Payment does
                            // not continue on its own: the next startPay sees bind status "1" and
                            // goes straight to tlCreateOrder.
                            getSelectPayWayModel().getBankModel().setFbzBindStatus("1");
                            getV().setView(getSelectPayWayModel());
                        } else {
                            hideLoadingDialog();
                            showToast(data.getMessage());
                            getV().getHostActivity().finish();
                        }
                    }
                });
    }

    /**
     * Order step of TL card pay. It collects freight number, card, IP, insurance entries, batch
     * flag, rounded amount and mapped pay type. On state 0 with BANK_CARD_PAY still selected, it
     * stores the result and opens the dialog in type 2.
     */
    private void tlCreateOrder(String type) {
        PayTypeForYLGJ payTypeForYLGJ = getV().getPayTypeForYLGJ();
        int payType = payTypeForYLGJ.getYlgjPayType();
        // Saved so tlPayComfir sends the same type and applies the same batch rule.
        this.currentTlPaytype = type;
        showLoadingDialog();
        TlQuickPayReq req = new TlQuickPayReq();
        req.setFreightNum(getV().getOrderId());
        req.setBankNo(getSelectPayWayModel().getBankModel().getAccountNumber());
        req.setIp(getUserIp());
        req.setType(type);
        // Insurance entries are copied only when the pay model has otherData, which must be a
        // BatchPayInsureReq for the cast.
        if (getV().getPayModel().getOtherData() != null) {
            req.setInsurance(((BatchPayInsureReq) getV().getPayModel().getOtherData()).getInsurance());
        }
        // Type "2" takes its batch flag from isTongLianBatch. Other types count insurance entries:
        // none or one gives "0", and two or more give "1", so three policies send "1".
        if ("2".equals(type)) {//运费
            if (isTongLianBatch) {
                req.setBatch("1");
            } else {
                req.setBatch("0");
            }
        } else {//保险
            if (req.getInsurance() != null && req.getInsurance().size() >= 2) {
                req.setBatch("1");
            } else {
                req.setBatch("0");
            }
        }
        // RoundingMode.UP rounds away from zero, so 12.341 at 2 places becomes 12.35. For a
        // positive amount the sent value is never below the money due.
        req.setAmount(NumberUtil.roundByRoundingMode(getV().getPayModel().getMoney(), 2, RoundingMode.UP) + "");
        // This is the same PayTypeForYLGJ to pay type mapping as in newLianCreateOrder and
        // tlPayComfir: TYPE_1 sends "5", TYPE_7 sends "2". Changing one copy without the others
        // makes the order and confirm requests disagree.
        if (payType == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {
            req.setPayType("5");
        } else if (payType == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            req.setPayType("4");
        } else if (payType == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            req.setPayType("1");
        } else if (payType == PayTypeForYLGJ.TYPE_6.getYlgjPayType()) {
            req.setPayType("6");
        } else if (payType == PayTypeForYLGJ.TYPE_7.getYlgjPayType()) {
            req.setPayType("2");
        } else if (payType == PayTypeForYLGJ.TYPE_8.getYlgjPayType()) {
            req.setPayType("3");
        }
        getPayDataController().applyTLPay(req).subscribe(new SimpleNextObserver<TLApplyPayResult>() {
            @Override
            public void onNext(TLApplyPayResult data) {
                hideLoadingDialog();
                // A non-zero state shows the server message and leaves the dialog closed, so no
                // confirm step follows.
                if (data.getState() == 0) {
                    switch (getSelectPayWayModel().getPayWay()) {
                        case BANK_CARD_PAY:
                            mTLPayResult = data;
                            mLlBankPayInputPwdDialog.setType(2);
                            mLlBankPayInputPwdDialog.show();
                            break;
                    }
                } else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * Confirm step. It rebuilds the TL request with the same card, IP, amount, insurance and pay
     * type as tlCreateOrder, then adds the SMS code and the saved reqSn. It reads mTLPayResult,
     * which only a successful tlCreateOrder sets.
     */
    private void tlPayComfir(String msgCode) {
        PayTypeForYLGJ payTypeForYLGJ = getV().getPayTypeForYLGJ();
        int payType = payTypeForYLGJ.getYlgjPayType();
        showLoadingDialog();
        TlQuickPayReq req = new TlQuickPayReq();
        req.setFreightNum(getV().getOrderId());
        req.setBankNo(getSelectPayWayModel().getBankModel().getAccountNumber());
        req.setIp(getUserIp());
        // Uses the same rounding as tlCreateOrder, so the confirmed amount matches the ordered
        // one; for example, 99.995 is sent as 100.00 both times.
        req.setAmount(NumberUtil.roundByRoundingMode(getV().getPayModel().getMoney(), 2, RoundingMode.UP) + "");
        if (getV().getPayModel().getOtherData() != null) {
            req.setInsurance(((BatchPayInsureReq) getV().getPayModel().getOtherData()).getInsurance());
        }
        if (payType == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {
            req.setPayType("5");
        } else if (payType == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            req.setPayType("4");
        } else if (payType == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            req.setPayType("1");
        } else if (payType == PayTypeForYLGJ.TYPE_6.getYlgjPayType()) {
            req.setPayType("6");
        } else if (payType == PayTypeForYLGJ.TYPE_7.getYlgjPayType()) {
            req.setPayType("2");
        } else if (payType == PayTypeForYLGJ.TYPE_8.getYlgjPayType()) {
            req.setPayType("3");
        }
        req.setSmsCode(msgCode);
        // The reqSn ties this confirmation to the order created by the last applyTLPay response.
        req.setReqSn(mTLPayResult.getData().getReqSn());
        // The type comes from the field saved by tlCreateOrder, so the batch rule below matches
        // what the order request sent.
        req.setType(currentTlPaytype);
        if ("2".equals(currentTlPaytype)) {//运费
            if (isTongLianBatch) {
                req.setBatch("1");
            } else {
                req.setBatch("0");
            }
        } else {//保险
            if (req.getInsurance() != null && req.getInsurance().size() >= 2) {
                req.setBatch("1");
            } else {
                req.setBatch("0");
            }
        }
        getPayDataController().tlPayConfir(req)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp data) {
                        hideLoadingDialog();
                        // The dialog is dismissed whatever the state, so a failed confirmation
                        // ends the code step.
                        mLlBankPayInputPwdDialog.dismiss();
                        // State 0 emits "pay_success" and then acts by type string. It posts a
                        // success event, also closes the invoice page for invoice tax, or for
                        // insurance shows a success toast and finishes the screen.
                        if (data.getState() == 0) {
                            Apollo.emit("pay_success");
                            if (getV().getPayTypeStr().equals("PAY_YUN_FEI")) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                            } else if (getV().getPayTypeStr().equals("ylgj_invoce_pay")) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                                Apollo.emit("finish_invoce_page");
                            } else if (getV().getPayTypeStr().equals("PAY_BATCH_YUN_FEI") &&
                                    getSelectPayWayModel().getPayWay().equals(PayWay.BANK_CARD_PAY)) {
                                EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                            } else if (getV().getPayTypeStr().equals("YLGJ_PAY_INSURANCE")) {
                                ToastUtils.show("支付成功");
                                getV().getHostActivity().finish();
                            }
                        } else {
                            showToast("支付失败 " + data.getMessage());
                        }
                    }
                });
    }


    /**
     * Returns the device's IPv4 address from utilcode's NetworkUtils (true selects IPv4). TL bind,
     * order and confirm requests all send it.
     */
    public String getUserIp() {
        return NetworkUtils.getIPAddress(true);
    }
}
