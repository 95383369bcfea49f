/*
 * Sends wallet, bank-card, recharge, withdrawal, payment-password and third-party payment requests
 * through the WalletService interface. The signed-in user's id, type and token are read from
 * ConfigModuleCommon.getSUser() at each call rather than kept here, so the class holds no state of
 * its own and picks up a changed session at the next call. Each request stream passes through the
 * inherited bind, and some also through doHttp. The stream is then either returned as an
 * Observable for the caller or subscribed at once to the observer the caller supplies. Sensitive
 * bodies are serialized to JSON with GsonUtils, encrypted by EncrypUtil.Encrypt and sent under a
 * single "data" key. Many third-party endpoints are addressed by a full URL made from the
 * RetrofitFactory base URL plus a fixed path.
 */
package cn.torroria.wallet.ui;

import cn.torroria.constants.app.AppType;
import cn.torroria.wallet.api.WalletService;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;
import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.model.TLRechargeCompanyReslut;
import cn.torroria.wallet.model.UpdateCompanyBankReq;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.bank_card.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.batch_pay.BatchWalletPayModel;
import cn.torroria.wallet.model.card_pay.CardPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.CardPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineResult;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.SubmitBidResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayAllOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayFirstPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLaterBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLeftPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentBankCardBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeResult;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusResult;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.model.pay_password.SetPayPassBody;
import cn.torroria.wallet.model.pocket.PayICBCInsureReq;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.model.recharge.WalletALiPayBody;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayBody;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.vcode.VeriCodeReq;
import cn.torroria.wallet.model.vcode.VeriCodeResult;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindModel;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.tonglian.ActiveAccountModel;
import cn.torroria.wallet.ui.tonglian.TLSignModel;
import cn.torroria.wallet.ui.tonglian.TLSumbitReq;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.factory.RetrofitFactory;
import com.pelvotia.base.net.util.ParametersUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.WalletInvoiceTaxReq;
import com.torroria.common.model.pay.CompanyBankModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * getAPI(), inherited from BaseMImpl, supplies the WalletService used by every method below, and
 * bind from the same base wraps each resulting stream before it is returned or subscribed.
 */
public class WalletDataController extends BaseMImpl<WalletService> {

    /**
     * Hands WalletService.class to the base class so getAPI() is typed for that interface; no
     * other setup happens, so an instance is usable as soon as it is constructed.
     */
    public WalletDataController() {
        super(WalletService.class);
    }

    //获取钱包账户详情
    public Observable<WalletInfoModel> getWalletInfo(String accountType) {
        // Three separate reads of the current session supply the user id, numeric user type and
        // token; there is no empty-id guard here, so an empty id is sent as it is.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        int userType = ConfigModuleCommon.getSUser().getUserType();
        String accountCategory;
        // User type 0 maps to account category "2" and every other value maps to "1"; for example,
        // user type 1 sends "1" and user type 0 sends "2".
        if (userType == 0)
            accountCategory = "2";
        else
            accountCategory = "1";
        // The second argument is a fixed "1", marked as the app type, and does not come from
        // getAppType(); the bound stream is handed back for the caller to subscribe to.
        return bind(getAPI().getWalletInfo(
                userId,
                "1",//app类型
                accountCategory,
                accountType,
                ConfigModuleCommon.getSUser().softToken()
        ));
    }

    //获取钱包收支明细
    public void getWalletDetailList(int pageIndex, int pageSize, String startDate
            , String accountType, SimpleNextObserver<WalletDetailsResult> simpleNextObserver) {

        // If the session has no user id the method returns before building any request, and
        // simpleNextObserver is never called, so a caller waiting on it (for example to hide a
        // progress view) gets no signal.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;

        // Unlike getWalletInfo, the raw user type is sent as text without mapping, so type 0 sends
        // "0" here but category "2" there; page numbers are also sent as decimal text, so page 3
        // with size 20 sends "3" and "20".
        String userType = "" + ConfigModuleCommon.getSUser().getUserType();
        bind(getAPI().getWalletDetailList(
                userId,
                "1",
                userType,
                pageIndex + "",
                pageSize + "",
                startDate,
                ConfigModuleCommon.getSUser().softToken(),
                accountType)).subscribe(simpleNextObserver);
    }

    //获取绑定银行卡列表
    public void getBankCardList(SimpleNextObserver<BankCardModel> simpleNextObserver) {
        // Same silent early return as getWalletDetailList when the session has no user id; the
        // observer is then never notified.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;

        // The request needs only the user id and the session token; the result goes straight to
        // the caller's observer.
        bind(getAPI().getBankCardList(userId, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);

    }

    //转销户密码校验验证码
    public void checkPassword(String password, String pwType,
                              SimpleNextObserver<PayPasswordResult> simpleNextObserver) {
        // An empty user id ends the call with no request and no callback.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;
        // The key array and the values are listed in matching order (userId, password, pwType, app
        // type), so a new field must be added at the same position in both; the app type here
        // comes from the session rather than a fixed "1".
        RequestBody requestBody = ParametersUtil.createJsonBody(
                new String[]{"userId", "password", "pwType", "appType"}
                , userId, password, pwType, ConfigModuleCommon.getSUser().getAppType());
        bind(getAPI().checkPassword(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);

    }

    /**
     * 从中金获取绑定银行卡列表
     */
    public void getBindBankCardFromZhongJin(Observer<BindBankCardModel> observer) {
        // There is no empty-id check, so a missing user id is passed straight to the request; the
        // two fixed "1" arguments are the same ones getBindBankCardDB sends, and a plain Observer
        // is accepted instead of SimpleNextObserver.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        bind(getAPI().getBindBankCardFromZhongJin(userId, "1", "1", ConfigModuleCommon.getSUser().softToken()))
                .subscribe(observer);
    }

    //从数据库获取已绑定的银行卡列表
    public void getBindBankCardDB(Observer<BindBankCardModel> observer) {
        // Takes the same arguments as getBindBankCardFromZhongJin; the two methods differ only in
        // which service method they call.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        bind(getAPI().getBindBankCardDB(userId, "1", "1", ConfigModuleCommon.getSUser().softToken()))
                .subscribe(observer);
    }

    //获取所有支持银行列表
    public void getAllBankListFromZhongJin(final SimpleNextObserver<BindBankCardZhongJinModel> simpleNextObserver) {

        // The body carries nothing but the user id, so this guard keeps a body with an empty id
        // from being sent; the observer is not called in that case.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;

        // A one-key JSON body is built from the key array and the single value in the same
        // position.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"userId"}, userId);
        bind(getAPI().getAllBankListFromZhongJin(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);

    }

    //绑定银行卡获取验证码（中金）
    public void getVerifyCodeFormZhongJin(CheckVerifyCodeBindBankCardRequestModel checkVerifyCodeBindBankCardRequestModel,
                                          SimpleNextObserver<CheckVerifyCodeBindCardGetCodeResponseModel> simpleNextObserver) {

        // Returns silently without a callback when the session has no user id.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;
        // The session's user id overwrites any id the caller put on the model, so callers need not
        // fill it; the caller's own model object is changed by this call.
        checkVerifyCodeBindBankCardRequestModel.setUserId(userId);
        // The whole model is serialized as the JSON body after the id is set, so the id must be
        // assigned before this line to be included.
        RequestBody requestBody = ParametersUtil.createJsonBody(
                checkVerifyCodeBindBankCardRequestModel);
        bind(getAPI().getVerifyCodeFormZhongJin(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //绑定银行卡（中金）
    public Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(String smsCode, String txSNBinding) {
        // Unlike the observer-based methods, this one throws NullPointerException at once when
        // there is no user id, before any stream exists, so callers must either catch it or call
        // it only with a signed-in user.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            throw new NullPointerException("The setPayPassword() of WalletDataController's userId is null");
        }

        // smsCode is sent under the key "SMSValidationCode" and txSNBinding under its own name,
        // beside the session user id, with keys and values listed in matching order.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"userId", "SMSValidationCode", "txSNBinding"},
                userId, smsCode, txSNBinding);
        return bind(getAPI().bindBankCardOnZhongJin(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //充值获取验证码（中金）
    public void getRechargeVerifyCodeFromZhongJin(RechargeGetCodeRequestBody rechargeGetCodeRequestBody,
                                                  SimpleNextObserver<RechargeGetCodeResponseModel> simpleNextObserver) {
        // There is no user-id check or injection here; the caller's body is serialized exactly as
        // given, so it must already carry every identifying field the request needs.
        RequestBody requestBody = ParametersUtil.createJsonBody(rechargeGetCodeRequestBody);
        bind(getAPI().getRechargeVerifyCodeFromZhongJin(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //充值（中金）
    public void rechargeActionForZhongJin(String smsCode, String paymentNo,
                                          SimpleNextObserver<RechargeActionResponseModel> simpleNextObserver) {
        // Returns early, with no callback, when the session has no user id.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId))
            return;
        // The body pairs the session user id, the SMS code and paymentNo, listed in the same order
        // as the key array.
        RequestBody requestBody = ParametersUtil.createJsonBody(
                new String[]{"userId", "SMSValidationCode", "paymentNo"}
                , userId, smsCode, paymentNo);
        bind(getAPI().rechargeActionForZhongJin(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //设置支付密码（请求体加密后提交）
    public Observable<ApiModel> setPayPassword(SetPayPassBody model) {
        // Throws NullPointerException synchronously for a missing user id, like
        // bindBankCardOnZhongJin.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            throw new NullPointerException("The setPayPassword() of WalletDataController's userId is null");
        }
        // The user id is set on the caller's model before serialization, because the JSON cannot
        // be changed once it is encrypted.
        model.setUserId(userId);
        String json = GsonUtils.toJson(model);
        // The model is turned into JSON and encrypted with EncrypUtil.Encrypt using the same key
        // argument as every other encrypted request in this class.
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");

        // The encrypted string is passed directly to the service method rather than wrapped in a
        // {"data": ...} JSON body as in theWalletWithdrawal, so the two request shapes are not
        // interchangeable.
        return bind(getAPI().setPayPassword(data, ConfigModuleCommon.getSUser().softToken()));

    }

    //解绑银行卡
    public void unBindingBankCard(UnBindingBody unBindingBody, SimpleNextObserver<UnBindingResult> simpleNextObserver) {
        // No request and no callback are made without a session user id.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The session id is written into the body first, then each field is read back and sent as
        // a separate parameter; password, appType and bankNo come from the caller's body.
        unBindingBody.setUserId(userId);
        bind(getAPI().unBindingBankCard(unBindingBody.getUserId(), unBindingBody.getPassword(),
                unBindingBody.getAppType(), unBindingBody.getBankNo(), ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //获取所有支持银行列表
    public void getAllSupportBank(final SimpleNextObserver<SupportBankListResult> simpleNextObserver) {
        // No user check and no token are sent, so this list can be requested before anyone signs
        // in.
        bind(getAPI().getAllSupoortBank())
                .subscribe(simpleNextObserver);
    }

    //提现功能
    public void theWalletWithdrawal(WalleWithDrawalModle walleWithDrawalModle, SimpleNextObserver<WithdrawResult> simpleNextObserver) {
        // Returns without a callback when the session has no user id.
        String userId = ConfigModuleCommon.getSUser().getUserId();

        if (StringUtil.isEmpty(userId)) {
            return;
        }

        // The id must be set before serialization because the JSON is encrypted right after and
        // cannot be amended.
        walleWithDrawalModle.setUserId(userId);

        String json = GsonUtils.toJson(walleWithDrawalModle);

        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");

        // The ciphertext becomes the only field of the request body, under the key "data".
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);

        bind(getAPI().theWalletWithdrawal(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //手机验证
    public Observable<ApiModel> sendAuthCheck(AuthCheckBody model) {
        // Throws NullPointerException for a missing user id instead of returning quietly.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            throw new NullPointerException("The setPayPassword() of WalletDataController's userId is null");
        }

        model.setUserId(userId);
        // This stream goes through doHttp before bind, as the third-party payment calls below do,
        // while most observer-based methods here use bind alone.
        return bind(doHttp(getAPI().sendAuthCheck(model, ConfigModuleCommon.getSUser().softToken())));
    }

    //提现，充值，付款验证码---重置密码
    public void getVerifyCodeForResetPassword(PayResetCodeBody body, SimpleNextObserver<CheckVerifyCodeResetPasswordGetCodeResponseModel> simpleNextObserver) {
        // The guard only checks that a user is signed in; the body is sent unchanged and the
        // session user id is not written into it.
        if (StringUtil.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
            return;

        bind(getAPI().getVerifyCodeForResetPassword(body, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }


    //重置支付密码
    public Observable<ApiModel> resetPasswordAction(PayFromResetPasswordRequestBody body) {
        // There is no user guard here; the caller's body is sent as is with the session token.
        return bind(getAPI().resetPasswordAction(body, ConfigModuleCommon.getSUser().softToken()));

    }

    //check余额支付是否可见
    public void getPayVisible(SimpleNextObserver<PayVisibleResult> simpleNextObserver) {
        // No token is sent, so this visibility check does not depend on a signed-in session.
        bind(getAPI().getPayVisible())
                .subscribe(simpleNextObserver);
    }

    //wxpay
    public void walletWechatPay(WalletWechatPayBody model, SimpleNextObserver<WalletWechatPayResult> simpleNextObserver) {
        // The request is made only when the session's app type equals AppType.YLGJ's; for any
        // other app type nothing is sent and the observer is never called.
        if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType())
            bind(getAPI().walletShipperWechatPay(model, ConfigModuleCommon.getSUser().softToken()))
                    .subscribe(simpleNextObserver);
    }

    //Alipay
    public void walletAliPay(WalletALiPayBody model, SimpleNextObserver<WalletALiPayResult> simpleNextObserver) {
        // Sends only for the AppType.YLGJ app type; other app types get neither a request nor a
        // callback.
        if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType())
            bind(getAPI().walletCarGoAliPay(model, ConfigModuleCommon.getSUser().softToken()))
                    .subscribe(simpleNextObserver);
    }

    //微信绑定
    public void bindWXInfo(WxBindModel wxBindModel, SimpleNextObserver<WxBindResult> simpleNextObserver) {
        // Like the payment calls above, binding is skipped silently for any app type other than
        // AppType.YLGJ.
        if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType())
            bind(getAPI().bindYKlgjWXInfo(wxBindModel, ConfigModuleCommon.getSUser().softToken()))
                    .subscribe(simpleNextObserver);
    }

    //查询是否已绑定微信
    public void checkHasWeChatInfo(WXInfoBody model, SimpleNextObserver<WXInfoResult> simpleNextObserver) {
        // The lookup runs only for the AppType.YLGJ app type; otherwise the caller's observer is
        // left waiting.
        if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType())
            bind(getAPI().checkHasWeChatInfo(model, ConfigModuleCommon.getSUser().softToken()))
                    .subscribe(simpleNextObserver);
    }

    //提现到微信
    public void doWeChatWithdrawalAction(WithdrawWxBody model, SimpleNextObserver<WxWithdrawResult> simpleNextObserver) {
        // This guard returns early for any app type other than AppType.YLGJ, the same condition
        // the payment and binding calls above test.
        if (ConfigModuleCommon.getSUser().getAppType() != AppType.YLGJ.getAppType())
            return;
        getAPI().doWeChatWithdrawalAction(model, ConfigModuleCommon.getSUser().softToken());
        // This bound call is the one whose result reaches simpleNextObserver.
        bind(getAPI().doWeChatWithdrawalAction(model, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //银行卡二要式验证/企业
    public void verificationBankCard(ValidateBankInfoBody body, SimpleNextObserver<ValidateBankInfoResult> simpleNextObserver) {
        // The whole body is encrypted with no user-id check or injection, so the caller must fill
        // every field before calling.
        String data = EncrypUtil.Encrypt(GsonUtils.toJson(body), "YOUR_ENCRYPT_KEY");

        // Wrapped under "data" in the same shape as theWalletWithdrawal.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);

        bind(getAPI().b1validateBankInfoCompany(requestBody, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //手机验证
    public Observable<ApiModel> sendCompanyAuthCheck(RequestBody requestBody) {


        // The caller builds the RequestBody, so no user id or encryption is added here; the stream
        // passes through doHttp and then bind.
        return bind(doHttp(getAPI().sendCompanyAuthCheck(requestBody, ConfigModuleCommon.getSUser().softToken())));

    }

    //获取第三方已经绑定的银行卡列表
    public Observable<List<BindBankCardModel.DataBean>> getThirdPartyPaymentBoundBankCard(ThirdPartyPaymentBankCardBody model) {

        // The full URL is getBaseUrl() with the path appended directly, with no separator
        // inserted, so the base URL's own trailing form decides the final address.
        return bind(doHttp(getAPI().getThirdPartyPaymentBoundBankCard(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/bindingBankMessage", ConfigModuleCommon.getSUser().softToken())))
                .map(new Function<BindBankCardModel, List<BindBankCardModel.DataBean>>() {
                    @Override
                    public List<BindBankCardModel.DataBean> apply(BindBankCardModel bindBankCardModel) throws Exception {
                        // A null response, or one whose status is false, becomes an empty
                        // ArrayList instead of an error, so subscribers see a failed lookup the
                        // same way as a user with no bound cards.
                        if (bindBankCardModel != null && bindBankCardModel.isStatus()) {
                            // RxJava 2's map does not accept a null result, so if getData()
                            // returns null, subscribers receive an error rather than an empty
                            // list.
                            return bindBankCardModel.getData();
                        }
                        return new ArrayList<>();
                    }
                });
    }


    //获取支付密码状态
    public Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody model) {

        // Uses the same base-URL-plus-path addressing as the other third-party calls, with the
        // token passed alongside.
        return bind(doHttp(getAPI().getUserPayPasswordStatus(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/checkPassWord", ConfigModuleCommon.getSUser().softToken())));
    }


    //验证支付密码是否正确
    public Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody model) {
        // Unlike its neighbours, this call passes no explicit URL; the service method's own route
        // is used.
        return bind(doHttp(getAPI().getPasswordIsRight(model, ConfigModuleCommon.getSUser().softToken())));
    }


    //保险——获取验证码
    public Observable<ThirdPartyPaymentChargeGetCodeResult> inPaymentChargeGetCode(InsuranceBody model) {
        // Requests the code for the insurance flow; inPaymentConfirmCharge later takes the same
        // InsuranceBody type for the payment step.
        return bind(doHttp(getAPI().inPaymentChargeGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/cargo/insuranceSendVerifier", ConfigModuleCommon.getSUser().softToken())));
    }

    //第三方充值——获取验证码
    public Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(ThirdPartyPaymentChargeGetCodeBody model) {

        // Code-request paths in this group end in "authenticationCode" or "ForMessage", while the
        // matching confirm paths end in "sendAuthenticationCode" or "Exe", which helps pair the
        // two steps.
        return bind(doHttp(getAPI().thirdPartyPaymentChargeGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/recharge/authenticationCode", ConfigModuleCommon.getSUser().softToken())));
    }

    //油卡支付订单——获取验证码
    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> CardPaymentPayOrderGetCode(CardPaymentPayOrderGetCodeBody model) {

        // This path sits under "ylhmall/" instead of "ssd-comm/", and the service method receives
        // an extra integer 2, as CardPaymentConfirmPayOrder does.
        return bind(doHttp(getAPI().cardPaymentPayOrderGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ylhmall/cpcn/oilCard/authenticationCode", 2, ConfigModuleCommon.getSUser().softToken())));
    }

    //    多货主支付订单——获取验证码
    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody model) {

        // Code request for the multi-shipper order, which thirdPartyPaymentConfirmPayOrder later
        // confirms under the same "cargoAndCargo" path prefix.
        return bind(doHttp(getAPI().thirdPartyPaymentPayOrderGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/cargoAndCargo/authenticationCode", ConfigModuleCommon.getSUser().softToken())));
    }

    //绑定银行卡获取短信验证码
    public Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody model) {
        // Code request for card binding; the later confirmation goes through tiedCardToDetermine,
        // under the same "cpcn/truck" path prefix.
        return bind(doHttp(getAPI().getSMSVerificationCode(model,
                RetrofitFactory.getInstance().getBaseUrl() + "ssd-comm/cpcn/truck/bindingSendVerifier",
                ConfigModuleCommon.getSUser().softToken())));
    }

    //第一部分运费——获取验证码
    public Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody model) {

        // First-part freight code request; the confirm step is
        // thirdPartyPayFirstPartConfirmCharge, using the "paySubFreight" path stem.
        return bind(doHttp(getAPI().thirdPartyPayFirstPartGetCode(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/paySubFreightByCPCNForMessage", ConfigModuleCommon.getSUser().softToken())));

    }

    //最后一部分运费——获取验证码
    public Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody model) {

        // Remaining-freight code request, paired with thirdPartyPayLeftPartConfirmCharge through
        // the "paySurplusFreight" stem.
        return bind(doHttp(getAPI().thirdPartyPayLeftPartGetCode(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/paySurplusFreightByCPCNForMessage", ConfigModuleCommon.getSUser().softToken())));
    }

    //后付费运费——获取验证码
    public Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody model) {

        // Pay-later freight code request, paired with thirdPartyPayLaterConfirmCharge through the
        // "payFreight" stem.
        return bind(doHttp(getAPI().thirdPartyPayLaterGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/PreOrAfterPay/payFreightByCPCNForMessage", ConfigModuleCommon.getSUser().softToken())));

    }

    //整单后付费——获取验证码
    public Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody model) {

        // Whole-order code request, paired with thirdPartyPayAllOrderConfirmCharge through the
        // "payAllFee" stem.
        return bind(doHttp(getAPI().thirdPartyPayAllOrderGetCode(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/PreOrAfterPay/payAllFeeByCPCNForMessage", ConfigModuleCommon.getSUser().softToken())));
    }


    //保险——充值
    public Observable<ThirdPartyPaymentConfirmChargeResult> inPaymentConfirmCharge(InsuranceBody model) {
        // Uses the same body type as inPaymentChargeGetCode, so the caller can reuse the
        // InsuranceBody built for the code step.
        return bind(doHttp(getAPI().inPaymentConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/recharge/insurancePay", ConfigModuleCommon.getSUser().softToken())));
    }

    //第三方充值——充值
    public Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(ThirdPartyPaymentConfirmChargeBody model) {


        // The confirm step for thirdPartyPaymentChargeGetCode; the path ends in
        // "sendAuthenticationCode", not "authenticationCode".
        return bind(doHttp(getAPI().thirdPartyPaymentConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl() +
                "ssd-comm/cpcn/recharge/sendAuthenticationCode", ConfigModuleCommon.getSUser().softToken())));

    }

    //多货主支付订单——确认充值
    public Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(
            ThirdPartyPaymentConfirmPayOrderBody model) {

        // The confirm step for the multi-shipper order started by
        // thirdPartyPaymentPayOrderGetCode.
        return bind(doHttp(getAPI().thirdPartyPaymentConfirmPayOrder(model, RetrofitFactory.getInstance().
                getBaseUrl() + "ssd-comm/cpcn/cargoAndCargo/sendAuthenticationCode", ConfigModuleCommon.getSUser().softToken())));

    }


    /**
     * Calls the service's thirdPartyPaymentConfirmPayOrder with a different body type, an extra
     * integer 2 and a "ylhmall/" path, which selects another overload of that service method.
     */
    public Observable<ThirdPartyPaymentConfirmPayOrderResult> CardPaymentConfirmPayOrder(
            CardPaymentConfirmPayOrderBody model) {

        return bind(doHttp(getAPI().thirdPartyPaymentConfirmPayOrder(model, RetrofitFactory.getInstance().
                getBaseUrl() + "ylhmall/cpcn/cargoAndCargo/sendAuthenticationCode", 2, ConfigModuleCommon.getSUser().softToken())));
    }


    //绑定银行卡确定
    public Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody tiedCardToDetermine) {

        // Confirms card binding under the same "cpcn/truck" prefix used by getSMSVerificationCode.
        return bind(doHttp(getAPI().tiedCardToDetermine(tiedCardToDetermine, RetrofitFactory.getInstance().
                getBaseUrl() + "ssd-comm/cpcn/truck/bindingCheckVerifier", ConfigModuleCommon.getSUser().softToken())));

    }

    //支付第一部分运费——确认充值
    public Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(
            ThirdPartyConfirmPayFirstPartBody model) {

        // The "Exe" path is the execution step after the "ForMessage" code request from
        // thirdPartyPayFirstPartGetCode.
        return bind(doHttp(getAPI().thirdPartyPayFirstPartConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/paySubFreightExe", ConfigModuleCommon.getSUser().softToken())));


    }

    //最后一部分运费——确认充值
    public Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(
            ThirdPartyConfirmPayLeftPartBody model) {

        // Execution step for the remaining-freight payment.
        return bind(doHttp(getAPI().thirdPartyPayLeftPartConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/paySurplusFreightExe", ConfigModuleCommon.getSUser().softToken())));

    }

    //后付费运费——确认充值
    public Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(
            ThirdPartyConfirmPayLaterBody model) {
        // Execution step for the pay-later freight payment.
        return bind(doHttp(getAPI().thirdPartyPayLaterConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/payFreightExe", ConfigModuleCommon.getSUser().softToken())));

    }

    //整单后付费——确认充值
    public Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(
            ThirdPartyConfirmPayAllOrderBody model) {
        // Execution step for the whole-order payment.
        return bind(doHttp(getAPI().thirdPartyPayAllOrderConfirmCharge(model, RetrofitFactory.getInstance().getBaseUrl()
                + "ssd-comm/PreOrAfterPay/payAllFeeExe", ConfigModuleCommon.getSUser().softToken())));

    }

    //获取验证码
    public Observable<VeriCodeResult> getVeriCode(VeriCodeReq veriCodeReq) {
        // The request object is serialized to JSON and encrypted, then sent as the single "data"
        // field, the same three steps used by the payment calls that follow.
        String json = GsonUtils.toJson(veriCodeReq);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().getVriyCode(requestBody, ConfigModuleCommon.getSUser().softToken()));

    }

    //获取手机卡返回页面
    public Observable<PocketDetailBean> getPocketDetail(String orderId) {
        // The order id is passed as given, alongside the session token.
        return bind(getAPI().getPocketInfo(orderId, ConfigModuleCommon.getSUser().softToken()));
    }

    //钱包支付
    public Observable<ApiModel> sPocketPay(PocketPayReq pocketPayReq) {
        // Wallet payment uses the encrypt-and-wrap steps; only the input type and service method
        // differ from sPockeAliPay.
        String json = GsonUtils.toJson(pocketPayReq);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().pocketPay(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //支付宝支付
    public Observable<ApiModel> sPockeAliPay(PocketPayReq pocketPayReq) {
        // Same PocketPayReq and the same encryption as sPocketPay, but sent to the Alipay service
        // method.
        String json = GsonUtils.toJson(pocketPayReq);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().pocketAliPay(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //钱包支付（批量下单）
    public Observable<ApiModel> walletPayBatch(BatchWalletPayModel walletPayModel) {
        // The batch order is encrypted whole and sent under "data"; walletAliPayBatch builds the
        // request the same way for its own endpoint.
        String json = GsonUtils.toJson(walletPayModel);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().walletPayBatch(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //支付宝（批量下单）
    public Observable<ApiModel> walletAliPayBatch(BatchWalletPayModel batchWalletPayModel) {
        // Identical request building to walletPayBatch, so a change to one usually needs mirroring
        // in the other.
        String json = GsonUtils.toJson(batchWalletPayModel);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().walletAliPayBatch(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //获取钱包支付信息
    public Observable<ApiModel> getFbzOwnerAccountInfo(String ownId) {
        // Sends only the owner id, with no session token.
        return bind(getAPI().getFbzOwnerAccountInfo(ownId));
    }

    //钱包账户支付（票据账单）
    public Observable<ApiModel> sTaxtInvocePocketPay(WalletInvoiceTaxReq walletInvoiceTaxReq) {
        // The tax-invoice request uses the same encryption and "data" wrapping as the wallet
        // payments.
        String json = GsonUtils.toJson(walletInvoiceTaxReq);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().pocketTaxInvocePay(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    //连连线下支付
    public Observable<LianLianPayOrderModel> sInvoceLianLianPay(FastPayReq fastPayReq) {
        // FastPayReq is sent unencrypted, unlike the other payment requests above.
        return bind(getAPI().invocePay(fastPayReq, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 查询随行付订单状态
     *
     * @param orderNo 订单号
     */
    public Observable<SXFStatusModel> getSXFStatus(String orderNo) {
        // The second argument is a fixed "1"; the order number is passed as given.
        return bind(getAPI().getSXFStatus(orderNo, "1", ConfigModuleCommon.getSUser().softToken()));

    }

    /**
     * 创建预付订单
     */
    public Observable<SXFPayOrderModel> createSXFPreOrderPay(String payChannelId, String orderId, String payAmount) {
        // Channel id, order id and amount are forwarded as strings exactly as the caller supplies
        // them, with no formatting or validation here.
        return bind(getAPI().getPreChargeOrder(payChannelId, orderId, payAmount, ConfigModuleCommon.getSUser().softToken()));

    }

    /**
     * Looks up by the caller's platform company id and token; the user id is not read from the
     * session.
     */
    public Observable<CompanyBankModel> getCompanyBank(String platformCompanyId) {
        return bind(getAPI().getCompanyBank(platformCompanyId, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * The request's fields are passed positionally to bindCompanyBank in the order platform id,
     * company name, card number, bank name, branch, so the order must match the service method.
     */
    public void updateCompanyBank(UpdateCompanyBankReq updateCompanyBankReq, SimpleNextObserver<BaseApiModel> simpleNextObserver) {
        bind(getAPI().bindCompanyBank(updateCompanyBankReq.getPlatId(), updateCompanyBankReq.getCompanyName(),
                updateCompanyBankReq.getBankCardNo(), updateCompanyBankReq.getOpenBankName(),
                updateCompanyBankReq.getOpenBankBranch(),
                ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    //获取绑定的对公银行卡信息
    public void getBindPublicBankInfo(String mobile, SimpleNextObserver<BindPublicBankInfoResultModel> xObserver) {
        // The caller's mobile number selects the record; no session user check is made.
        bind(getAPI().getBindBankInfoResult(mobile, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(xObserver);
    }

    //获取多充值账户列表
    public void getChargeAccount(String companyId, SimpleNextObserver<MulityChargeAccountModel> simpleNextObserver) {
        // Lookup by company id only, plus the session token.
        bind(getAPI().getChargeAccount(companyId, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    /**
     * Unlike checkPassword above, the user id comes from the caller without a guard, and plain
     * strings go to a different overload of the service's checkPassword.
     */
    public void checkUserPassword(String userId, String password, SimpleNextObserver<BaseApiModel> simpleNextObserver) {
        bind(getAPI().checkPassword(userId, password, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(simpleNextObserver);
    }

    /**
     * No session token is sent; the caller's user id is the only input.
     */
    public void getICBCChargeAccount(String userId, SimpleNextObserver<ICBCChargeAccountModel> simpleNextObserver) {
        bind(getAPI().getICBCChargeAccount(userId)).subscribe(simpleNextObserver);
    }

    //工银支付（保险）
    public Observable<ApiModel> sPocketPayICBCInsure(PayICBCInsureReq icbcInsureReq) {
        // ICBC insurance payment uses the same encrypt-and-wrap steps as the other encrypted
        // payments.
        String json = GsonUtils.toJson(icbcInsureReq);
        String data = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        return bind(getAPI().icbcPayInsure(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * Sent without the session token, keyed only by the mobile number.
     */
    public void getTLChargeAccount(String mobile, SimpleNextObserver<TLRechargeCompanyReslut> simpleNextObserver) {
        bind(getAPI().getTLChargeAccount(mobile)).subscribe(simpleNextObserver);
    }

    public void sumbitTLData(TLSumbitReq tlSumbitReq, SimpleNextObserver<BaseApiModel> simpleNextObserver) {
        // The request object is passed unencrypted and without a token.
        bind(getAPI().sumbitTLData(tlSumbitReq)).subscribe(simpleNextObserver);
    }

    public void getActiveAccount(String mobile, SimpleNextObserver<ActiveAccountModel> simpleNextObserver) {
        // The mobile number is appended as the last path segment with no encoding, and no token is
        // sent.
        String url = RetrofitFactory.getInstance().getBaseUrl() + "pay/allinpay/api/v2/queryAllinEleAccountState/" + mobile;
        bind(getAPI().getActiveAccount(url)).subscribe(simpleNextObserver);
    }

    public void openEleAccount(String mobile, SimpleNextObserver<TLSignModel> simpleNextObserver) {
        // Builds the URL the same way as getActiveAccount, with the mobile number as the final
        // path segment.
        String url = RetrofitFactory.getInstance().getBaseUrl() + "pay/allinpay/api/v2/openEleAccountFbz/" + mobile;
        bind(getAPI().openEleAccount(url))
                .subscribe(simpleNextObserver);
    }
}
