/*
 * Builds the app's payment requests and hands each one to the PayService API from the base class,
 * returning an Observable wrapped by bind(). The requests cover wallet, bank-card, order, invoice,
 * insurance and recharge payments. Most methods read the logged-in user's id from
 * ConfigModuleCommon.getSUser() and either put it in a JSON body made by ParametersUtil or pass it
 * as a separate argument. Two methods serialize a request, encrypt it with EncrypUtil and send it
 * as a single "data" field. Several methods add filter or map steps that turn unsuccessful
 * responses into errors or reshape them. llBankPayCode needs the LlBankPayModel returned by
 * llBankPay.
 */
package cn.torroria.wallet.ui.pay_center;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.model.MallWxPayResult;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.api.PayService;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.TLApplyPayResult;
import cn.torroria.wallet.model.bank_card.TLBindCardSMSReq;
import cn.torroria.wallet.model.bank_card.TlQuickPayReq;
import cn.torroria.wallet.model.batch_pay.BatchBandCardPayModel;
import cn.torroria.wallet.model.batch_pay.BathPayResult;
import cn.torroria.wallet.model.pocket.PayReq;
import cn.torroria.wallet.model.pocket.PayResult;
import cn.torroria.wallet.model.pocket.PocketChargeAsyReq;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.restruct.LianLianReq;
import cn.torroria.wallet.model.restruct.MallPoketPayReq;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayResultModel;
import cn.torroria.wallet.ui.pay_center.model.LianlianBankPayDto;
import cn.torroria.wallet.ui.pay_center.model.LianlianCreateOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LlBankPayModel;
import cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload;
import cn.torroria.wallet.ui.pay_center.model.NewLianLianCreateOrderDTO;
import cn.torroria.wallet.ui.pay_center.model.SafetyInsuranceBody;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvotia.base.config.ConfigModuleBase;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.exception.ApiException;
import com.pelvotia.base.net.exception.EmptyResponseApiException;
import com.pelvotia.base.net.rx.ApiPredicate;
import com.pelvotia.base.net.util.ParametersUtil;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.BankPayReq;
import com.torroria.common.model.pay.BatchPayInsureReq;
import com.torroria.common.model.pay.ICBCCreditpayReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;

public class PayDataController extends BaseMImpl<PayService> {

    /**
     * Hands the service interface type to the base class, and every getAPI() call below depends on
     * it.
     */
    public PayDataController() {
        super(PayService.class);
    }

    /**
     * Unlike most methods here, a null or unsuccessful rate response is dropped silently rather
     * than raised as an error, so the stream can complete without emitting anything.
     */
    public Observable<List<PayWayRateResult.DataBean>> getPayWayRate() {
        return bind(doHttp(getAPI().getPayWayRate()))
                .filter(new Predicate<PayWayRateResult>() {
                    @Override
                    public boolean test(PayWayRateResult payWayRateResult) throws Exception {
                        return payWayRateResult != null && payWayRateResult.isSuccess();
                    }
                })
                .map(new Function<PayWayRateResult, List<PayWayRateResult.DataBean>>() {
                    @Override
                    public List<PayWayRateResult.DataBean> apply(PayWayRateResult payWayRateResult) throws Exception {
                        // Callers never receive null: a response with no data becomes an empty
                        // list.
                        return payWayRateResult.getData() == null ? new ArrayList<PayWayRateResult.DataBean>() : payWayRateResult.getData();
                    }
                });
    }


    /**
     * 获取钱包充值相关的支付数据
     *
     * @return
     */
    public Observable<GoodsAlipaySignature> mallGetAliPayDataBuOrderIdForWHB(String orderId) {
        return bind(getAPI().mallGetAliPayDataBuOrderIdForWHB(ConfigModuleCommon.getSUser().getUserId(), orderId));
    }

    /**
     * 获取支付宝支付的数据
     *
     * @return
     */
    public Observable<GoodsAlipaySignature> mallGetAliPayDataBuyOrderId(String orderId) {
        return bind(getAPI().mallGetAliPayDataBuyOrderId(ConfigModuleCommon.getSUser().getUserId(), orderId));
    }

    /**
     * 获取支付宝支付的数据
     *
     * @return
     */
    public Observable<GoodsAlipaySignature> mallGetAliPayDataBuyShopId(String shopId) {
        return bind(getAPI().mallGetAliPayDataBuyShopId(ConfigModuleCommon.getSUser().getUserId(), shopId));
    }

    /**
     * 微信支付获取微信支付的信息
     *
     * @param shopId
     * @return
     */
    public Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyShopId(String shopId) {
        return bind(getAPI().mallGetWeChatPayDataBuyShopId(shopId, ConfigModuleCommon.getSUser().getUserId()));
    }

    /**
     * 微信支付获取微信支付的信息
     *
     * @param shopId
     * @return
     */
    public Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyOrderId(String shopId) {
        return bind(getAPI().mallGetWeChatPayDataBuyOrderId(shopId, ConfigModuleCommon.getSUser().getUserId()));
    }

    /**
     * 运费支付与留税支付
     *
     * @param walleWithDrawalModle
     * @return
     */
    public Observable<ApiModel> walletPayOfType0(@Body WalleWithDrawalModle walleWithDrawalModle) {
        // The endpoint is chosen at runtime and passed to the service as a full URL. Type "1" uses
        // payFreight, and any other value, including a null type, uses payTax, because
        // "1".equals(...) never throws on null.
        String apiPath = "";
        if ("1".equals(walleWithDrawalModle.getType()))
            apiPath = ConfigModuleBase.getBaseUrl() + "ssd-comm/wallet/payFreight";
        else apiPath = ConfigModuleBase.getBaseUrl() + "ssd-comm/wallet/payTax";
        return bind(getAPI().walletPayOfType0(walleWithDrawalModle, apiPath));
    }


    /**
     * 钱包支付-订单运费实时付款
     *
     * @param orderId
     * @param password
     * @return
     */
    public Observable<ApiModel> walletPayOfType1(String orderId, String password) {
        // The keys are listed in the same order as the values that follow, so reordering one array
        // without the other would send values under the wrong names.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "orderId", "password"},
                ConfigModuleCommon.getSUser().getUserId(), orderId, password);
        return bind(getAPI().walletPayOfType1(body));
    }

    /**
     * 钱包支付-订单运费留税付款
     *
     * @param orderId
     * @param password
     * @return
     */
    public Observable<ApiModel> walletPayOfType2(String orderId, String password) {
        // Builds the same body as walletPayOfType1 and differs only in the service endpoint it
        // calls.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "orderId", "password"},
                ConfigModuleCommon.getSUser().getUserId(), orderId, password);
        return bind(getAPI().walletPayOfType2(body));
    }

    /**
     * 钱包支付-订单运费补还税款
     *
     * @param orderId
     * @param password
     * @return
     */
    public Observable<ApiModel> walletPayOfType3(String orderId, String password) {
        // Sends the same userId/orderId/password body as the two methods above, through
        // walletPayOfType3.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "orderId", "password"},
                ConfigModuleCommon.getSUser().getUserId(), orderId, password);
        return bind(getAPI().walletPayOfType3(body));
    }

    /**
     * 钱包支付-运单运费补还税款
     *
     * @param orderId
     * @param password
     * @return
     */
    public Observable<ApiModel> walletPayOfType4(String orderId, String password) {
        // Sends the same userId/orderId/password body as the methods above, through
        // walletPayOfType4.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "orderId", "password"},
                ConfigModuleCommon.getSUser().getUserId(), orderId, password);
        return bind(getAPI().walletPayOfType4(body));
    }

    /**
     * 钱包支付-运单运费实时付款
     *
     * @param orderIds
     * @param password
     * @return
     */
    public Observable<ApiModel> walletPayOfType5(String orderIds, String password) {
        // Unlike types 1 to 4, this method sends its ids under the key "orderIds", and the caller
        // passes them already combined into one string.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "orderIds", "password"},
                ConfigModuleCommon.getSUser().getUserId(), orderIds, password);
        return bind(getAPI().walletPayOfType5(body));
    }


    /**
     * 拼单【单个订单支持】运费关联押运费实时付款接口
     */
    public Observable<ApiModel> tlPayInsure(BatchPayInsureReq req) {
        // The whole request object is turned into JSON, encrypted, and then sent as the only
        // field, "data". The server therefore never receives the request's fields as plain keys.
        String json = GsonUtils.toJson(req);
        String info = EncrypUtil.Encrypt(json,
                "YOUR_ENCRYPT_KEY");
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"data"},
                info);
        return bind(getAPI().tlPayInsure(body));
    }

    /**
     * 开发票获取订单税款
     */
    public Observable<MakeInvoiceOrderPayPayload> ylgjGetMoneyForFaPiao(String orderId) {
        // The request carries only the order id. The user id is not added here.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"orderId"},
                orderId);
        return bind(getAPI().ylgjGetMoneyForFaPiao(body));
    }

    /**
     * 开发票获取微信订单
     */
    public Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(String orderId) {
        // The user id is sent under the key "fbzId" instead of "userId" for the invoice payment
        // endpoints.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"fbzId", "orderId"},
                ConfigModuleCommon.getSUser().getUserId(), orderId);
        return bind(getAPI().ylgjGetWeChatPayDataForFaPiao(body));
    }

    public Observable<MallWxPayResult> getWechatExchangePayInfo(double payMoney, int payType, String recordCode, String serviceFee) {
        // payMoney goes in as a double and serviceFee as a string. getAliExchangePayInfo builds an
        // identical body and differs only in the endpoint it calls.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"payMoney", "payType", "recordCode", "userId", "serviceFee"}
                , payMoney, payType, recordCode, ConfigModuleCommon.getSUser().getUserId(), serviceFee);
        return bind(getAPI().getExchangePayInfo(requestBody));
    }


    /**
     * 开发票获取支付宝订单
     */
    public Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(String orderId) {
        // Uses the same "fbzId"/"orderId" body as the WeChat invoice method, so both invoice
        // channels identify the user the same way.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"fbzId", "orderId"},
                ConfigModuleCommon.getSUser().getUserId(), orderId);
        return bind(getAPI().ylgjGetAliPayDataForFaPiao(body));
    }

    public Observable<WalletALiPayResult> getAliExchangePayInfo(double payMoney, int payType, String recordCode, String serviceFee) {
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"payMoney", "payType", "recordCode", "userId", "serviceFee"}
                , payMoney, payType, recordCode, ConfigModuleCommon.getSUser().getUserId(), serviceFee);
        return bind(getAPI().getAliExchangePayInfo(requestBody));
    }

    /**
     * 开发票——钱包支付
     *
     * @param orderId
     * @param password
     * @return
     */
    public Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(String orderId, String password) {
        // appType and isOilCard are fixed to "2" for this payment. The password travels inside the
        // encrypted payload, not as a plain field.
        MallPoketPayReq req = new MallPoketPayReq();
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setPassword(password);
        req.setOrderId(orderId);
        req.setAppType("2");
        req.setIsOilCard("2");
        // Uses GsonUtil.get(), not the GsonUtils helper used in tlPayInsure. Both produce the JSON
        // string that gets encrypted.
        String json = GsonUtil.get().toJson(req);
        String payload = EncrypUtil.Encrypt(json, "YOUR_ENCRYPT_KEY");
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"data"},
                payload);
        return bind(getAPI().ylgjMallGoodsPocketMoneyPay(body));
    }

    /**
     * 货物保险付款
     */
    public Observable<ApiModel> ylgjPayForInsurance(SafetyInsuranceBody payBody) {
        // The caller builds the whole body, and it is forwarded unchanged.
        return bind(getAPI().ylgjPayForInsurance(payBody));
    }

    /**
     * 获取微信支付数据
     */
    public Observable<WalletWechatPayResult> payInsuranceWechat(String orderId) {
        // The order id comes first and the user id second, matching the service method's parameter
        // order.
        return bind(getAPI().payInsuranceWechat(orderId, ConfigModuleCommon.getSUser().getUserId()));
    }

    /**
     * 获取支付宝支付数据
     */
    public Observable<WalletALiPayResult> payInsuranceAliplay(String orderId) {
        return bind(getAPI().payInsuranceAliplay(orderId, ConfigModuleCommon.getSUser().getUserId()));
    }

    /**
     * 连连：创建支付订单
     */
    public Observable<LianLianPayOrderModel> llPayCreatePayData(String bankCardNum, String orderId,
                                                                String orderMoney, int payType) {
        // flagChnl is always sent as 0, so callers cannot choose the channel flag.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "bankCardNum", "orderId", "orderMoney", "payType", "flagChnl"},
                ConfigModuleCommon.getSUser().getUserId(), bankCardNum, orderId, orderMoney, payType, 0);
        // The filter is applied to the service call before bind(). Only a successful model passes.
        // A null response becomes EmptyResponseApiException, and every other outcome ends in an
        // ApiException carrying the server message, so subscribers get onError.
        return bind(getAPI().llPayCreatePayData(body).filter(new Predicate<LianLianPayOrderModel>() {
            @Override
            public boolean test(LianLianPayOrderModel lianLianPayOrderModel) throws Exception {
                if (lianLianPayOrderModel == null) throw new EmptyResponseApiException();
                if (lianLianPayOrderModel.isSuccess()) return true;
                // Only return codes "1016" and "1019" also post a failed PayResultEvent on the
                // event bus before the error is thrown. For example, "1016" posts the event and
                // then fails, while "9999" only fails.
                if ("1016".equals(lianLianPayOrderModel.getData().getRet_code()) ||
                        "1019".equals(lianLianPayOrderModel.getData().getRet_code())) {
                    //更新状态
                    LianLianPayResultModel resultModel = new LianLianPayResultModel();
                    // The event's result model takes the code from the nested data but the message
                    // from the top-level response.
                    resultModel.setRet_code(lianLianPayOrderModel.getData().getRet_code());
                    resultModel.setRet_msg(lianLianPayOrderModel.getMessage());
                    EventBusUtil.post(new PayResultEvent(false, PayWay.BANK_CARD_PAY,
                            lianLianPayOrderModel.getMessage(), resultModel));
                }
                throw new ApiException(lianLianPayOrderModel.getMessage());
            }
        }));
    }

    /**
     * 连连：创建支付订单-绑卡
     */
    public Observable<LianLianPayOrderModel> llPayBindBankCard(String bankCardNum, String orderId, int type) {
        // flagChnl is fixed to 0, as in llPayCreatePayData. The body contains only the user, card
        // and order fields.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"userId", "bankCardNum", "orderId", "flagChnl"},
                ConfigModuleCommon.getSUser().getUserId(), bankCardNum, orderId, 0);
        return bind(getAPI().llPayBindBankCard(body));
    }

    /**
     * 连连：确认支付-查询支付状态
     */
    public Observable<ApiModel> llPayCheckOrderStatus(String orderId, int payType) {
        // A response with a failing state is reported as EmptyResponseApiException just like a
        // null one, so a subscriber's onNext sees only successful status checks.
        return bind(getAPI().llPayCheckOrderStatus(orderId, payType)).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel apiModel) throws Exception {
                if (apiModel == null || !apiModel.isSuccess()) throw new EmptyResponseApiException();
                return true;
            }
        });
    }

    /**
     * 查询支付状态(异步)
     *
     * @param req
     * @return
     */
    public Observable<ApiModel> pocketChargePayAsy(PocketChargeAsyReq req) {
        // The request object is forwarded as is, with no user id added and no extra response
        // checking.
        return bind(getAPI().pocketChargeAsyData(req));
    }

    /**
     * 查询支付状态(异步)
     *
     * @param req
     * @return
     */
    public Observable<ApiModel> payBatchAsyData(PocketChargeAsyReq req) {
        // Takes the same PocketChargeAsyReq type as pocketChargePayAsy but calls the batch status
        // endpoint.
        return bind(getAPI().payBatchAsyData(req));
    }


    /**
     * 连连钱包充值获取数据
     */
    public Observable<ApiModel<String>> llPayCreatePocketRechargeData(String money, String way) {
        // The service returns a raw ResponseBody here, so the JSON is parsed by hand instead of
        // being mapped to a model class.
        return bind(getAPI().llPayCreatePocketRechargeData(ConfigModuleCommon.getSUser().getUserId(),
                money, way)).map(new Function<ResponseBody, ApiModel<String>>() {
            @Override
            public ApiModel<String> apply(ResponseBody responseBody) throws Exception {
                if (responseBody == null) throw new EmptyResponseApiException();
                try {
                    ApiModel<String> model = new ApiModel<>();
                    // responseBody.string() reads the body once, so the JSON is parsed from that
                    // single string.
                    JSONObject object = new JSONObject(responseBody.string());
                    // orderId and message are optional, and each is copied only when present.
                    if (object.has("orderId")) {
                        model.setData(object.getString("orderId"));
                    }
                    if (object.has("message")) {
                        model.setMessage(object.getString("message"));
                    }
                    // Success depends only on "state" being the string "0". For example,
                    // {"state":"0","orderId":"A1"} yields data "A1" with state "0", while
                    // {"state":"1","message":"x"} fails with "x".
                    if (object.has("state") && "0".equals(object.getString("state"))) {
                        model.setState("0");
                        return model;
                    }
                    // If "message" is absent, "" + null produces the text "null" as the error
                    // message.
                    throw new ApiException("" + model.getMessage());
                } catch (Exception e) {
                    // Every failure inside the try, including the rejection thrown just above and
                    // JSON parse errors, is rethrown as an ApiException built from the caught
                    // exception's message.
                    throw new ApiException("" + e.getMessage());
                }
            }
        });
    }

    /**
     * 支付密码校验充值
     */
    public Observable<PayResult> llPayCharge(String way, String money, String cardNumber, String userId) {
        // Unlike payOrder, this method takes the user id from the caller rather than the session
        // user. payType is fixed at "0", and the wallet type carries the way argument.
        PayReq payReq = new PayReq();
        payReq.setBankCardNum(cardNumber);
        payReq.setAppType("1");
        payReq.setFlagChnl("0");
        payReq.setPayType("0");
        payReq.setUserId(userId);
        payReq.setUserType("1");
        payReq.setOrderMoney(money);
        payReq.setWalletType(way);
        return bind(getAPI().walltPay(payReq));
    }

    /**
     * 支付密码校验货物支付
     */
    public Observable<PayResult> payOrder(String orderId, String payType, String cardNumber, String orderMoney) {
        // Shares the walltPay endpoint with llPayCharge but sets orderId and a caller-supplied
        // payType. It leaves walletType unset.
        PayReq payReq = new PayReq();
        payReq.setAppType("1");
        payReq.setFlagChnl("0");
        payReq.setPayType(payType);
        payReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        payReq.setUserType("1");
        payReq.setOrderId(orderId);
        payReq.setOrderMoney(orderMoney);
        payReq.setBankCardNum(cardNumber);
        return bind(getAPI().walltPay(payReq));
    }


    /**
     * 拼单【单个订单支持】运费关联押金付款 - 发起支付
     *
     * @param model
     * @return
     */
    public Observable<BathPayResult> bandCardPayBatch(BatchBandCardPayModel model) {
        // The model is sent as built by the caller. The result type BathPayResult differs from the
        // LianLian variant below.
        return bind(getAPI().bandCardPayBatch(model));
    }

    /**
     * 连连支付 拼单的货运订单 发起支付
     *
     * @param model
     * @return
     */
    public Observable<LianlianCreateOrderModel> newLianPayBatch(BatchBandCardPayModel model) {
        // Takes the same BatchBandCardPayModel as bandCardPayBatch but returns a
        // LianlianCreateOrderModel.
        return bind(getAPI().newLianPayBatch(model));
    }

    /**
     * 代征拼单支付------点多货支付运费
     *
     * @param password
     * @param orderId
     * @return
     */
    public Observable<ApiModel> dzBatchPayFreight(String password, String... orderId) {
        // An empty id array throws IllegalArgumentException at call time instead of producing an
        // Observable error. A single String argument resolves to the String overload below, so it
        // skips this check.
        if (CheckUtil.checkArrayIsEmpty(orderId)) {
            throw new IllegalArgumentException("订单id为空了，请检查！");
        }
        // The ids are joined by StringUtil.arrayToStringAsComma into one string, and the call is
        // then delegated to the String overload.
        return dzBatchPayFreight(password, StringUtil.arrayToStringAsComma(orderId));
    }

    public Observable<ApiModel> dzBatchPayFreight(String password, String orderId) {
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"orderIds", "userId", "password"},
                orderId, ConfigModuleCommon.getSUser().getUserId(), password);
        // Besides bind(), the response must pass ApiPredicate, which the plain wallet pay methods
        // above do not apply.
        return bind(getAPI().dzBatchPayFreight(body)).filter(new ApiPredicate<ApiModel>());
    }

    /**
     * 代征拼单支付------点多货支付留税
     *
     * @param password
     * @param reqId
     * @return
     */
    public Observable<ApiModel> dzBatchPayTax(String reqId, String password) {
        // The tax batch is identified by reqId rather than by order ids, and the same ApiPredicate
        // check applies.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"reqId", "userId", "password"},
                reqId, ConfigModuleCommon.getSUser().getUserId(), password);
        return bind(getAPI().dzBatchPayTax(body)).filter(new ApiPredicate<ApiModel>());
    }

    /**
     * 新版的(代征拼单支付) 拼单留税的批量支付
     *
     * @param orderIds
     * @param password
     * @return
     */
    public Observable<ApiModel> normalGoodsBatchPayTax(String orderIds, String password) {
        // Sends "orderIds" as one caller-built string and filters with ApiPredicate, like
        // dzBatchPayFreight.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"orderIds", "userId", "password"},
                orderIds, ConfigModuleCommon.getSUser().getUserId(), password);
        return bind(getAPI().normalGoodsBatchPayTax(body)).filter(new ApiPredicate<ApiModel>());
    }


    /**
     * 货物-银行卡支付接口
     *
     * @return
     */
    public Observable<LianLianPayOrderModel> rsInvoceTaxBankPay(BankPayReq req) {
        // Uses the shared bankPayCommon endpoint, and the request is passed through as built.
        return bind(getAPI().bankPayCommon(req));
    }


    /**
     * 商城支付 新版连连账号支付
     *
     * @return
     */
    public Observable<LianLianPayOrderModel> shoppingBankCardPay(LianLianReq lianLianReq) {
        // The service takes positional arguments here. The fixed strings "0", "2" and "2" sit
        // between the request's fields, so their positions must match the service method's
        // parameter list.
        return bind(getAPI().shoppingBankPay(lianLianReq.getOrderId(), "0", "2", lianLianReq.getUserId(),
                lianLianReq.getOrderMoney(), lianLianReq.getBankCardNum(), "2"));
    }

    /**
     * 新版的连连支付
     *
     * @return
     */
    public Observable<LianlianCreateOrderModel> lianlianCreateOrder(NewLianLianCreateOrderDTO dto) {
        // The DTO is forwarded unchanged and the LianLian order model is returned as received.
        return bind(getAPI().lianlianCreateOrder(dto));

    }


    /**
     * 拼单【单个订单支持】运费关联押金付款-连连 - 发起支付
     *
     * @param dto
     * @return
     */
    public Observable<LlBankPayModel> llBankPay(LianlianBankPayDto dto) {
        // The LlBankPayModel this returns is the input that llBankPayCode expects.
        return bind(getAPI().llBankPay(dto));
    }

    /**
     * 拼单【单个订单支持】运费关联押金付款-连连 - 发送支付验证码
     */
    public Observable<BaseResp> llBankPayCode(LlBankPayModel model, String password) {
        // When the model or its data is missing, this returns null rather than an Observable, so
        // callers must check before subscribing.
        if (model == null || model.data == null) return null;
        // The user id, token and partner id come from the llBankPay result. The amount and
        // sequence number are converted to text with + "", and the password is added alongside
        // them.
        return bind(getAPI().llBankPayCode(model.data.user_id, model.data.total_amount + "", model.data.token, password
                , model.data.txn_seqno + "", model.data.oid_partner));
    }

    /**
     * 获取商品的手续费
     *
     * @param orderId
     * @return
     */
    public Observable<ServiceFeeModel> getServiceFee(String orderId) {
        // Looks up the fee by order id alone, with no user id attached.
        return bind(getAPI().getServiceFee(orderId));
    }

    /**
     * 工行借记卡/扫码获取支付数据
     *
     * @param icbcCreditpayReq
     * @return
     */
    public Observable<BaseResp> icbcPay(ICBCCreditpayReq icbcCreditpayReq) {
        // The request is forwarded unchanged, and the untyped BaseResp is returned to the caller.
        return bind(getAPI().icbcPay(icbcCreditpayReq));
    }

    public Observable<BaseResp> tlBindCardSMS(TLBindCardSMSReq req) {

        // Uses the same TLBindCardSMSReq type as tlBindCard and calls the tlBangCardSMS endpoint.
        return bind(getAPI().tlBangCardSMS(req));

    }

    public Observable<BaseResp> tlBindCard(TLBindCardSMSReq req) {
        // Forwards the same request type as tlBindCardSMS to the tlBangCard endpoint.
        return bind(getAPI().tlBangCard(req));
    }

    public Observable<TLApplyPayResult> applyTLPay(TlQuickPayReq req) {
        // Returns a TLApplyPayResult. tlPayConfir takes the same TlQuickPayReq type.
        return bind(getAPI().applyTLPay(req));
    }

    public Observable<BaseResp> tlPayConfir(TlQuickPayReq req) {
        // Forwards the TlQuickPayReq to tlPayComfir and returns its untyped BaseResp.
        return bind(getAPI().tlPayComfir(req));
    }

}
