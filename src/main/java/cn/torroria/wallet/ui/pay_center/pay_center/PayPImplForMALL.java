/*
 * Runs mall payments, but only through WeChat Pay and Alipay; the other pay ways either throw or
 * do nothing. The selected pay way, wallet data, bank list and rate list are all read from a
 * second presenter passed in at construction. startPay checks the selected pay way and calls
 * getWeChatPayData or getAliPayData. Those two use the view's pay-type string to pick a server
 * request for a shop id or an order id. Each request's observer hides the loading dialog and then
 * either hands the signed payload to the payment SDK or shows a toast. The exchange, fee,
 * bank-binding and selection-setter overrides have empty bodies.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.PayWayRateResult;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.List;

public class PayPImplForMALL<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {

    /**
     * Every query getter below forwards to this presenter, so selection, wallet, bank and rate
     * data come from it rather than from this instance.
     */
    private PayCenterContract.P mSuperP;

    /**
     * superP must not be null, because the getters and startPay call it without a check.
     */
    PayPImplForMALL(V v, PayCenterContract.P superP) {
        super(v);
        this.mSuperP = superP;
    }

    /**
     * setSelectPayWayModel is empty in this class, so the selection returned here has to be set on
     * mSuperP; startPay reads it through this method.
     */
    @Override
    public PayCenterWayAdapter.Bean getSelectPayWayModel() {
        return mSuperP.getSelectPayWayModel();
    }

    @Override
    public boolean checkHasPayPassword() {
        return mSuperP.checkHasPayPassword();
    }

    @Override
    public WalletInfoModel getWalletData() {
        return mSuperP.getWalletData();
    }

    @Override
    public boolean hasBalanceAndBiggerThanGoodsMoney() {
        return mSuperP.hasBalanceAndBiggerThanGoodsMoney();
    }

    @Override
    public List<BindBankCardModel.DataBean> getBankList() {
        return mSuperP.getBankList();
    }

    @Override
    public List<PayWayRateResult.DataBean> getPayRateList() {
        return mSuperP.getPayRateList();
    }

    // ----------------------------------
    // 支付
    // ----------------------------------
    @Override
    public void startPay() {
        // A false result ends the call before any pay way is inspected or any request is sent.
        if (!checkCanStartPay()) {
            return;
        }
        // Pocket-money, bank-card and OTHER ways are rejected with IllegalArgumentException rather
        // than a toast, so offering them here is a runtime failure.
        if (getSelectPayWayModel().getPayWay() == PayWay.POCKET_MONEY_PAY) {
            throw new IllegalArgumentException("商城的零钱支付需要自己在对应的 Pay Impl中进行实现");
        } else if (getSelectPayWayModel().getPayWay() == PayWay.BANK_CARD_PAY) {
            throw new IllegalArgumentException("商城的银行卡支付需要自己在对应的 Pay Impl中进行实现");
        } else if (getSelectPayWayModel().getPayWay() == PayWay.OTHER) {
            throw new IllegalArgumentException("商城的其它支付需要自己在对应的 Pay Impl中进行实现");
        }
        // Only WeChat and Alipay reach a request. Any other pay way leaves the switch with no
        // effect; for example, WECHAT_PAY goes to getWeChatPayData, which then branches on the
        // pay-type string.
        switch (getSelectPayWayModel().getPayWay()) {
            case WECHAT_PAY:
                getWeChatPayData();
                break;
            case ALI_PAY:
                getAliPayData();
                break;
        }
    }

    // ----------------------------------
    // 支付获取表单
    // ----------------------------------
    @Override
    public void getWeChatPayData() {
        ConfigModuleCommon.getSUser().getAppType();
        // MALL_SHOP_ID uses the shop-id request, while OIL_CARD and MALL_ORDER_ID share the
        // order-id request. Any other string only shows a toast, and the loading dialog is shown
        // inside each request method rather than here.
        String payType = getV().getPayTypeStr();
        switch (payType) {
            case "MALL_SHOP_ID":
                mallGetWeChatPayDataBuyShopId();
                break;
            case "OIL_CARD":
            case "MALL_ORDER_ID":
                mallGetWeChatPayDataBuyOrderId();
                break;
            default:
                showToast("不支持的支付类型");
                break;
        }
    }

    @Override
    public void getAliPayData() {
        // The app type is read before branching because the order-id case chooses its endpoint by
        // app type.
        int appType = ConfigModuleCommon.getSUser().getAppType();
        // Unlike the WeChat path, the dialog is shown before dispatch, so each Alipay request
        // method only hides it. The default branch must also hide it, or it would stay on screen.
        showLoadingDialog();

        String payType = getV().getPayTypeStr();
        switch (payType) {
            case "MALL_SHOP_ID":
                mallGetAliPayDataBuyShopId();
                break;
            case "MALL_ORDER_ID":
                // The two WHB in-mall app types use their own order-id request; every other app
                // type uses the plain one.
                if (appType == AppType.WHB_CYZ_IN_MALL.getAppType() || appType == AppType.WHB_FBZ_IN_MALL.getAppType()) {
                    mallGetAliPayDataBuOrderIdForWHB();
                } else {
                    mallGetAliPayDataBuyOrderId();
                }
                break;
            default:
                hideLoadingDialog();
                showToast("不支持的支付类型");
                break;
        }
    }

    // ----------------------------------
    // 支付获取表单
    // ----------------------------------
    private void mallGetWeChatPayDataBuyShopId() {
        showLoadingDialog();
        getPayDataController().mallGetWeChatPayDataBuyShopId(getV().getShopId()).subscribe(
                new SimpleNextObserver<BaseResp<WechatPayData>>() {
                    @Override
                    public void onNext(BaseResp<WechatPayData> data) {
                        hideLoadingDialog();
                        if (data != null) {
                            // The payload is turned into text so that a missing payload takes the
                            // else branch. For example, null data gives "", and the server message
                            // is shown instead of starting WeChat Pay.
                            String payDataText = data.getData() == null ? "" : data.getData() + "";
                            if (!StringUtil.isEmpty(payDataText)) {
                                startWeChatPay(data.getData());
                            } else {
                                ToastUtils.show(data.getMessage());
                            }
                        } else {
                            // A null response body is reported as a server error, not as a payment
                            // failure.
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, and then the dialog is hidden so a failed
                        // request never leaves it showing.
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("获取数据失败" + e.getMessage());
                    }
                });
    }

    private void mallGetWeChatPayDataBuyOrderId() {
        showLoadingDialog();
        getPayDataController().mallGetWeChatPayDataBuyOrderId(getV().getOrderId()).subscribe(
                new SimpleNextObserver<BaseResp<WechatPayData>>() {
                    @Override
                    public void onNext(BaseResp<WechatPayData> data) {
                        hideLoadingDialog();
                        if (data != null) {
                            String payDataText = data.getData() == null ? "" : data.getData() + "";
                            if (!StringUtil.isEmpty(payDataText)) {
                                startWeChatPay(data.getData());
                            } else {
                                ToastUtils.show(data.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // The error handling matches the shop-id request, except the toast carries
                        // only the error message.
                        showToast("" + e.getMessage());
                    }
                });
    }

    private void mallGetAliPayDataBuyOrderId() {
        // There is no showLoadingDialog here because getAliPayData showed it before dispatching;
        // onNext and onError only hide it.
        getPayDataController().mallGetAliPayDataBuyOrderId(getV().getOrderId()).subscribe(
                new SimpleNextObserver<GoodsAlipaySignature>() {
                    @Override
                    public void onNext(GoodsAlipaySignature data) {
                        hideLoadingDialog();
                        if (data != null) {
                            if (!StringUtil.isEmpty(data.getData())) {
                                // The qualified this passes the outer presenter, not the anonymous
                                // observer, to the Alipay call along with the signed string and
                                // the view's pay model.
                                TorroRiaPay.payAliPay(getV().getHostActivity(), data.getData(), getV().getPayModel(), PayPImplForMALL.this);
                            } else {
                                showToast("" + data.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("" + e.getMessage());
                    }
                });
    }

    private void mallGetAliPayDataBuyShopId() {
        getPayDataController().mallGetAliPayDataBuyShopId(getV().getShopId()).subscribe(
                new SimpleNextObserver<GoodsAlipaySignature>() {
                    @Override
                    public void onNext(GoodsAlipaySignature data) {
                        hideLoadingDialog();
                        if (data != null) {
                            if (!StringUtil.isEmpty(data.getData())) {
                                TorroRiaPay.payAliPay(getV().getHostActivity(), data.getData(), getV().getPayModel(), PayPImplForMALL.this);
                            } else {
                                showToast("" + data.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("" + e.getMessage());
                    }
                });
    }

    /**
     * This is reached only for MALL_ORDER_ID payments when the app type is one of the two WHB
     * in-mall types.
     */
    private void mallGetAliPayDataBuOrderIdForWHB() {
        getPayDataController().mallGetAliPayDataBuOrderIdForWHB(getV().getOrderId()).subscribe(
                new SimpleNextObserver<GoodsAlipaySignature>() {
                    @Override
                    public void onNext(GoodsAlipaySignature data) {
                        hideLoadingDialog();
                        if (data != null) {
                            if (!StringUtil.isEmpty(data.getData())) {
                                // Unlike the other two Alipay requests, this call leaves out the
                                // view's pay model.
                                TorroRiaPay.payAliPay(getV().getHostActivity(), data.getData(), PayPImplForMALL.this);
                            } else {
                                showToast("" + data.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("" + e.getMessage());
                    }
                });
    }

    // ----------------------------------
    // 空实现
    // ----------------------------------
    @Override
    public void getAliPayExchangeData(PayModel payData) {
    }

    /**
     * From here on, the overrides have no body, so calls for owner account, service fee, exchange,
     * selection and bank binding have no effect in this presenter.
     */
    @Override
    public void getFbzOwnerAccountInfo() {

    }

    @Override
    public void getServiceFee(String use) {

    }

    @Override
    public void getWeChatPayExchangeData(PayModel payData) {

    }

    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean payWayData, PayCenterWayAdapter.Bean bean) {

    }

    @Override
    public void startPayExchange(PayModel payData) {

    }

    @Override
    public void tlBindCard(BindBankCardModel.DataBean mSelectBank) {

    }
}
