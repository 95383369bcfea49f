/*
 * Implements the freight data source; most methods turn one interface call into one FreightAPI
 * request and return its Observable, with a few map steps that unwrap a list, read a body as text
 * or pull a count out of raw JSON. Shared helpers supply the signed-in user's id and the device's
 * last location as strings, and build JSON bodies from parallel key and value arrays through one
 * Gson instance. Paths with no FreightAPI constant are kept here as relative strings, some with
 * query parameters appended by hand. The Gson instance is the only state kept between calls.
 */
package com.torroria.ylgj.data.repository;

import android.app.Activity;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelvotia.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.ApplyCreditEntryListModel;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.model.invoce.InvoiceRateConfigModel;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.publish.model.CertificateValidity;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.orderDetail.feedback.ComplaintFeedbackRecordAddDTO;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDetailsModel;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDto;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackListModel;
import com.torroria.shiporder.v.orderDetail.feedback.ServiceAppraiseAddDTO;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLine;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLineReq;
import com.torroria.ylgj.android.source.SourceDetailResult;
import com.torroria.ylgj.api.FreightAPI;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.model.AddGoodsTypeBody;
import com.torroria.ylgj.model.AdvertListResult;
import com.torroria.ylgj.model.AliPaySignatureResult;
import com.torroria.ylgj.model.AlipayBaseUrl;
import com.torroria.ylgj.model.AlipaySignatureRepairbody;
import com.torroria.ylgj.model.AllFeeTypeResult;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.BankCardBody;
import com.torroria.ylgj.model.BankCardInfo;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.CancellationPurseResult;
import com.torroria.ylgj.model.CardholderInformationEchoResult;
import com.torroria.ylgj.model.CarrierLocationResult;
import com.torroria.ylgj.model.CarrierResult;
import com.torroria.ylgj.model.CheckRequirementEditableResult;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.ChoiceHimResult;
import com.torroria.ylgj.model.ComparePasswordBody;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.model.DriverToApplyForPayload;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.FavoriteTruckListResult;
import com.torroria.ylgj.model.FbzIsHongyanCompanyModel;
import com.torroria.ylgj.model.FbzIsHongyanCompanyReq;
import com.torroria.ylgj.model.FinanceChargeBody;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.FinancialCreditUserMsgBody;
import com.torroria.ylgj.model.FinancialCreditUserMsgPayload;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;
import com.torroria.ylgj.model.GetMallWXPaySecretKeyResult;
import com.torroria.ylgj.model.GetPostageModel;
import com.torroria.ylgj.model.GoodsTypeListResult;
import com.torroria.ylgj.model.GoodsTypeListResultNew;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;
import com.torroria.ylgj.model.IndexIcon;
import com.torroria.ylgj.model.InsuranceDetailsResult;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.model.InvoiceBody;
import com.torroria.ylgj.model.InvoiceInfo;
import com.torroria.ylgj.model.InvoiceResult;
import com.torroria.ylgj.model.IsinacalFunctionVisiable;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryPayload;
import com.torroria.ylgj.model.LatestSendInfoListResult;
import com.torroria.ylgj.model.MakeInvoiceBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayPayload;
import com.torroria.ylgj.model.MallPocketPayPostBean;
import com.torroria.ylgj.model.MallWxPayPostModel;
import com.torroria.ylgj.model.ModifyBody;
import com.torroria.ylgj.model.ModifyCompanyReq;
import com.torroria.ylgj.model.ModifyInvoiceCompanyModel;
import com.torroria.ylgj.model.ModifyResult;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.MyTeamTruckListResult;
import com.torroria.ylgj.model.NearCYZNmberresult;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.model.OSSToken;
import com.torroria.ylgj.model.OpreartorListResult;
import com.torroria.ylgj.model.OrderDriverTrack;
import com.torroria.ylgj.model.OrderGPSModel;
import com.torroria.ylgj.model.OrderGPSResult;
import com.torroria.ylgj.model.OrderListResult;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.model.PayAllOrderBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineResult;
import com.torroria.ylgj.model.PaymentDiversityInfo;
import com.torroria.ylgj.model.PublishBody;
import com.torroria.ylgj.model.PublishResult;
import com.torroria.ylgj.model.PublishStatistical;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.model.RequirementResult;
import com.torroria.ylgj.model.RequirmentBidCountResult;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.RetryDeliverGoodsResult;
import com.torroria.ylgj.model.SaveFinancialCreditMseeageBody;
import com.torroria.ylgj.model.SaveSXFWhiteModel;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;
import com.torroria.ylgj.model.ShipperDataResult;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.model.SourceListSearchResult;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayInsuranceBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceOnlyResult;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordResult;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.model.UploadPicBody;
import com.torroria.ylgj.model.UserAccountPasswordBody;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.model.WXPayBaseUrl;
import com.torroria.ylgj.model.WXPayDataReponse;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.model.WXPayReqRepairBody;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WalletALiPayBody;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletDetailsBody;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.model.WalletInformationResult;
import com.torroria.ylgj.model.WalletPayAllOrderBody;
import com.torroria.ylgj.model.WalletPayFirstPartBody;
import com.torroria.ylgj.model.WalletPayInsuranceOnlyBody;
import com.torroria.ylgj.model.WalletPayLaterBody;
import com.torroria.ylgj.model.WalletPayLeftPartBody;
import com.torroria.ylgj.model.WalletResetPasswordsBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutResult;
import com.torroria.ylgj.model.WalletResetPasswordsResult;
import com.torroria.ylgj.model.WalletWechatPayBody;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.model.applybalance.ApplyBalanceQuery;
import com.torroria.ylgj.model.applybalance.ApplyQuery;
import com.torroria.ylgj.model.applybalance.EnablePublishData;
import com.torroria.ylgj.model.applybalance.EnablePublishQuery;
import com.torroria.ylgj.model.applybalance.UserApplySettles;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.city.CityPickModel;
import com.torroria.ylgj.model.city.CityVersion;
import com.torroria.ylgj.model.driver.BasicFuncationDriverListModel;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.driver.SearchDriverResult;
import com.torroria.ylgj.model.feedBack.FeedBackReq;
import com.torroria.ylgj.model.feedBack.FeedBackResult;
import com.torroria.ylgj.model.getApplicationStateBody;
import com.torroria.ylgj.model.getApplicationStatePayload;
import com.torroria.ylgj.model.message.MsgDetailResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.CYZListBeanModel;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.restruct.source.SourceListReq;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.model.user.MyIntegralModel;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceCertifyIdModel;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceDTO;
import com.torroria.ylgj.ui.icbc.model.CheckMeetConditionModel;
import com.torroria.ylgj.ui.icbc.model.FbzLoanInfoModel;
import com.torroria.ylgj.ui.icbc.model.LoanDetailsLitItemModel;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;
import com.torroria.ylgj.ui.icbc.model.LoanListReq;
import com.torroria.ylgj.ui.icbc.model.UserIdReq;
import com.torroria.ylgj.ui.me.fyb.FybDetailsModel;
import com.torroria.ylgj.ui.me.fyb.FybExaminePost;
import com.torroria.ylgj.ui.me.fyb.FybListModel;
import com.torroria.ylgj.ui.me.fyb.FybRoleResult;
import com.torroria.ylgj.ui.qyt.OilPayReq;
import com.torroria.ylgj.ui.qyt.OpenAccountReq;
import com.torroria.ylgj.ui.qyt.QytAddOIlMonthDetailsModel;
import com.torroria.ylgj.ui.qyt.QytDetailsListReq;
import com.torroria.ylgj.ui.qyt.QytPayDetailsListModel;
import com.torroria.ylgj.utils.AppContext;
import config.FlavorConfig;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The ylgj FreightDataSource: every method calls the FreightAPI method of its purpose on the
 * Retrofit API that Dagger injects (see Repository). Where the screens pass loose values the request
 * body or query is built here; the session user comes from ConfigModuleCommon. FreightAPI methods
 * that take an {@code @Url} get the FreightAPI constant of their purpose where there is one, and
 * otherwise one of the paths below (the backend stand-in serves the same paths).
 */
public class MallRepository extends Repository implements DataLayer.FreightDataSource {
    /**
     * The charset parameter makes OkHttp encode every body built with this type as UTF-8, so
     * non-ASCII names and addresses reach the server intact.
     */
    static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    // @Url paths that FreightAPI has no constant for
    static final String THIRD_PARTY_PAY_INSURANCE_ONLY_GET_CODE = "cpcn/pay/insuranceOnly/sendCode";
    /**
     * The cpcn constants come in pairs per payment kind, a sendCode path and a confirm path:
     * insuranceOnly, firstPart, allOrder, leftPart and later here, then charge and payOrder
     * further down.
     */
    static final String THIRD_PARTY_PAY_INSURANCE_CONFIRM_CHARGE = "cpcn/pay/insuranceOnly/confirm";
    static final String THIRD_PARTY_PAY_FIRST_PART_GET_CODE = "cpcn/pay/firstPart/sendCode";
    static final String THIRD_PARTY_PAY_FIRST_PART_CONFIRM_CHARGE = "cpcn/pay/firstPart/confirm";
    static final String THIRD_PARTY_PAY_ALL_ORDER_GET_CODE = "cpcn/pay/allOrder/sendCode";
    static final String THIRD_PARTY_PAY_ALL_ORDER_CONFIRM_CHARGE = "cpcn/pay/allOrder/confirm";
    static final String THIRD_PARTY_PAY_LEFT_PART_GET_CODE = "cpcn/pay/leftPart/sendCode";
    static final String THIRD_PARTY_PAY_LEFT_PART_CONFIRM_CHARGE = "cpcn/pay/leftPart/confirm";
    static final String THIRD_PARTY_PAY_LATER_GET_CODE = "cpcn/pay/later/sendCode";
    static final String THIRD_PARTY_PAY_LATER_CONFIRM_CHARGE = "cpcn/pay/later/confirm";
    static final String THIRD_PARTY_PAYMENT_CHARGE_GET_CODE = "cpcn/charge/sendCode";
    static final String THIRD_PARTY_PAYMENT_CONFIRM_CHARGE = "cpcn/charge/confirm";
    static final String THIRD_PARTY_PAYMENT_PAY_ORDER_GET_CODE = "cpcn/payOrder/sendCode";
    static final String THIRD_PARTY_PAYMENT_CONFIRM_PAY_ORDER = "cpcn/payOrder/confirm";
    /**
     * The wallet pay paths cover the same five kinds as the cpcn pairs, with a single path per
     * kind instead of a sendCode and confirm pair.
     */
    static final String WALLET_PAY_INSURANCE_ONLY = "wallet/pay/insuranceOnly";
    static final String WALLET_PAY_FIRST_PART = "wallet/pay/firstPart";
    static final String WALLET_PAY_LEFT_PART = "wallet/pay/leftPart";
    static final String WALLET_PAY_ALL_ORDER = "wallet/pay/allOrder";
    static final String WALLET_PAY_LATER = "wallet/pay/later";
    /**
     * Like every path here these have no leading slash, so Retrofit resolves them against the base
     * URL's path; a leading slash would replace that path instead of extending it.
     */
    static final String TIED_CARD_TO_DETERMINE = "cpcn/bankCard/confirmBind";
    static final String GET_THIRD_PARTY_PAYMENT_BANK_CARD_LIST = "cpcn/bankCard/list";
    static final String GET_THIRD_PARTY_PAYMENT_BOUND_BANK_CARD = "cpcn/bankCard/bind";
    static final String GET_USER_PAY_PASSWORD_STATUS = "cpcn/payPassword/status";
    static final String THIRD_PARTY_PAYMENT_CHECKOUT_WALLET_PASSWORD = "cpcn/payPassword/check";
    static final String THIRD_PARTY_PAYMENT_SET_WALLET_PASSWORD = "cpcn/payPassword/set";
    static final String ID_CARD_OCR = "fbz/ocr/idCard";
    static final String COMPANY_OCR = "fbz/ocr/businessLicense";
    static final String MALL_POCKET_PAY = "ylhmall/pocket/pay";
    /**
     * ALL_FEE and PREMIUM_AFTER_PAY_TYPE share the pay/wallet/api/v1 prefix, so a change of that
     * prefix must be made in both strings.
     */
    static final String ALL_FEE = "pay/wallet/api/v1/getAllFee";
    static final String HOT_GOODS = "order/orderRequirement/hotGoods";
    static final String FIRST_PAGE_HOT_GOODS = "order/orderRequirement/firstPageHotGoods";
    static final String MAKE_INVOICE_MONEY = "fbz/invoice/getMakeInvoiceMoney";
    static final String WALLET_ALIPAY = "pay/alipay/wallet/recharge";
    static final String WALLET_WECHAT_PAY = "pay/wxpay/wallet/recharge";
    static final String WALLET_WITHDRAWAL = "wallet/withdraw";
    static final String PREMIUM_AFTER_PAY_TYPE = "pay/wallet/api/v1/getPremiumAfterPayType";

    /**
     * One default Gson serves every method; Gson instances are thread-safe, so calls from
     * different screens can share it. With default settings toJson leaves out null fields, so a
     * request object with an unset field sends no key for it at all.
     */
    private final Gson mGson = new Gson();

    private static AMapLocation location() {
        // Any RuntimeException from the app context or its location lookup is treated as no
        // location, so building a request never fails because no position is available.
        try {
            return AppContext.get().getLocation();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String lon() {
        AMapLocation location = location();
        // The longitude is turned into text, so 106.55 is sent as "106.55"; with no location the
        // empty string goes out instead of a number.
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    static String lat() {
        AMapLocation location = location();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    /** The logged-in user's id ("" when nobody is logged in). */
    static String userId() {
        // getSUser() is read twice; a missing user and a user without an id both yield "", so
        // paths and bodies built from this id carry an empty value rather than null when signed
        // out.
        String id = ConfigModuleCommon.getSUser() == null ? null : ConfigModuleCommon.getSUser().getUserId();
        return id == null ? "" : id;
    }

    /** {keys[i]: values[i]} as a JSON object. */
    JsonObject jsonObject(String[] keys, Object... values) {
        JsonObject o = new JsonObject();
        // Keys and values are paired by index and the loop stops at the shorter array, so a
        // surplus key or value is dropped without error: keys {a, b} with values (1) give {"a":1}.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            // Each value goes through Gson, so numbers stay JSON numbers, strings become quoted
            // strings and a null value becomes JSON null.
            o.add(keys[i], mGson.toJsonTree(values[i]));
        }
        return o;
    }

    /** {keys[i]: values[i]} as a JSON request body. */
    RequestBody json(String[] keys, Object... values) {
        // The body is built when this method runs, not when the returned Observable is subscribed,
        // so argument values are captured at call time.
        return RequestBody.create(JSON_TYPE, jsonObject(keys, values).toString());
    }

    @Override
    public Observable<SearchUserFromPhoneResult> getUserFromPhone(String telphone) {
        return getFreightAPI().getUserFormPhone(telphone);
    }

    @Override
    public Observable<BaseResp> modifyHeadIcon(String memberId, String attachId) {
        // both callers (the authentication screens) pass the uploaded portrait, then the user id
        return getFreightAPI().modifyUserHeadIcon(json(new String[]{"attachId", "id"}, memberId, attachId));
    }

    @Override
    public Observable<ApiModel> setCollectDriver(String carrierId, int type) {
        // The signed-in user follows the given carrier: followId is the session user, followedId
        // the carrier and state carries type as a JSON number.
        return getFreightAPI().setCollectDriver(json(new String[]{"followId", "followedId", "state"}, userId(), carrierId, type));
    }

    @Override
    public Observable<CarrierResult> getCarrier(String carrierId, String userId) {
        return getFreightAPI().getCarrier(carrierId, userId);
    }

    @Override
    public Observable<CarrierLocationResult> getCarrierLocation(String carrierId) {
        return getFreightAPI().getCarrierLocation(carrierId);
    }

    @Override
    public Observable<List<FavoriteTruckListResult.Truck>> getFavoriteTruckList(int pageNo, int pageSize, String startCityCode, String startCity, String endCityCode, String endCity, String loadId, String unloadId, double latitude, double longitude, String sort, String weight, String length, String range) {
        // Unwraps the follows list from the response; if getFollows returns null, RxJava's map
        // ends the stream with a NullPointerException instead of emitting an empty list. The user
        // id comes from the session, not from the parameters.
        return getFreightAPI().getFavoriteTruckList(pageNo, pageSize, userId(), startCity, startCityCode, endCityCode, loadId, unloadId, latitude, longitude, sort, weight, length, range).map(FavoriteTruckListResult::getFollows);
    }

    @Override
    public Observable<List<MyTeamTruckListResult.Truck>> getMyTeamTruckList(int pageNo, int pageSize, String startCityCode, String startCity, String endCityCode, String endCity, String loadId, String unloadId, double latitude, double longitude, String sort, String weight, String length, String range) {
        // Same unwrapping for the fleets list, with the same error when that list is null.
        return getFreightAPI().getMyTeamTruckList(pageNo, pageSize, userId(), startCity, startCityCode, endCityCode, loadId, unloadId, latitude, longitude, sort, weight, length, range).map(MyTeamTruckListResult::getFleets);
    }

    @Override
    public Observable<OrderListResult> getOrderList(String memberId, int pageNo, int pageSize) {
        return getFreightAPI().getOrderList(memberId, pageNo, pageSize);
    }

    @Override
    public Observable<OrderListSearchResult> orderListSearch(String memberId, int pageNo, int pageSize, String keyword) {
        return getFreightAPI().orderListSearch(memberId, pageNo, pageSize, keyword);
    }

    @Override
    public Observable<WalletInformationResult> getWalletInformation(String memberId) {
        return getFreightAPI().getWalletInformation(memberId);
    }

    @Override
    public Observable<WalletInfoModel> getWalletInfo(String userId, String appType, String walletType, String queryTime) {
        return getFreightAPI().getWalletInfo(userId, appType, walletType, queryTime);
    }

    @Override
    public Observable<BindBankCardModel> getBankList() {
        // Reads the cards bound for the session user rather than a passed id, with both remaining
        // arguments fixed at "1".
        return getFreightAPI().getBindBankCardFromZhongJin(userId(), "1", "1");
    }

    @Override
    public Observable<BankCardListResult> getBankCardList(String userId) {
        return getFreightAPI().getBankCardList(userId);
    }

    @Override
    public Observable<BankCardInfo> addBankCard(BankCardBody bankCardBody) {
        return getFreightAPI().addBankCard(bankCardBody);
    }

    @Override
    public Observable<ApiResponResult> updateGoodsState(String memberId, String attachId) {
        // callers pass (state, requirement number)
        return getFreightAPI().updateGoodStatus(attachId, memberId);
    }

    @Override
    public Observable<AdvertListResult> getBanner(int pageNo, int pageSize, String type, int discern) {
        return getFreightAPI().getBanner(pageNo, pageSize, type, discern);
    }

    @Override
    public Observable<IndexIcon> getIndexIcon(String memberId) {
        return getFreightAPI().getIndexIcon(memberId);
    }

    @Override
    public Observable<LatestSendInfoListResult> getLatestSendInfoList() {
        return getFreightAPI().getLatestSendInfo();
    }

    @Override
    public Observable<List<AroundTruckListResult.Truck>> getAroundTruckList(int page, int pageSize, String mCityCode, String startCityName, String endCityName, String beginProv, String endProv, String startCity, double latitude, double longitude, String sort, String weight, String length, int range) {
        // Unwraps getList with the same null rule; the user id comes from the session, while
        // latitude and longitude are the passed values, not the stored location that lon() and
        // lat() read.
        return getFreightAPI().getAroundTruckList(page, pageSize, userId(), mCityCode, startCityName, endCityName, beginProv, endProv, latitude, longitude, sort, weight, length, range).map(AroundTruckListResult::getList);
    }

    @Override
    public Observable<InsuranceDetailsResult> getInsuranceDetails(String memberId, String insuranceOrderNo) {
        return getFreightAPI().getInsuranceDetails(memberId, insuranceOrderNo);
    }

    @Override
    public Observable<InsuranceListResult> getInsuranceList(String memberId, int payType, int page, int pageSize) {
        return getFreightAPI().getInsuranceList(memberId, payType, page, pageSize);
    }

    @Override
    public Observable<Object> commentOrder(CommentReq body) {
        return getFreightAPI().commentOrder(body);
    }

    @Override
    public Observable<CommentListResult> getCommentList(CommentListReq body) {
        // Unpacks the request's page number, page size, user id and type into separate arguments,
        // inserting the fixed "1" as the third.
        return getFreightAPI().getCommentList(body.getPageNum(), body.getPageSize(), "1", body.getUserid(), body.getType());
    }

    @Override
    public Observable<SearchDriverResult> searchDriver(String keyword) {
        // The search is scoped to the session user, whose id follows the keyword.
        return getFreightAPI().searchDriver(keyword, userId());
    }

    @Override
    public Observable<DriverResult> getDriveInfo(DriverInfoReq body) {
        return getFreightAPI().getNearCarByCity(body);
    }

    @Override
    public Observable<DriverResult> findAttentionDriveCar(AttentionReq body) {
        return getFreightAPI().getAttionData(body);
    }

    @Override
    public Observable<ShipperDataResult> getShippers(String memberId) {
        return getFreightAPI().getShippers(memberId);
    }

    @Override
    public Observable<ChoiceHimResult> choiceHim(String memberId) {
        return getFreightAPI().choiceHim(memberId);
    }

    @Override
    public Observable<Entry> joinCarTeam(JoinCarTeamBody body) {
        return getFreightAPI().joinCarTeam(body);
    }

    @Override
    public Observable<OpreartorListResult> getOpreatorList(String memberId, String keyword) {
        return getFreightAPI().getOpreatorList(memberId, keyword);
    }

    @Override
    public Observable<BaseResp> addOpterator(String memberId, String linkId) {
        return getFreightAPI().addOpterator(memberId, linkId);
    }

    @Override
    public Observable<BaseResp> deleteOpterator(String memberId, String linkId) {
        return getFreightAPI().deleteOpteror(linkId, memberId);
    }

    @Override
    public Observable<PublishResult> publishRequirement(PublishBody body) {
        return getFreightAPI().publishRequirement(body);
    }

    @Override
    public Observable<PublishResult> publishRequirementMessage(ModifyBody body) {
        return getFreightAPI().publishRequirementMessage(body);
    }

    @Override
    public Observable<ModifyResult> modifyRequirement(ModifyBody body) {
        return getFreightAPI().modifyRequirement(body);
    }

    @Override
    public Observable<RequirementResult> getRequirement(String requirementId) {
        return getFreightAPI().getRequirement(requirementId);
    }

    @Override
    public Observable<ApiModel<PublishStatistical>> getShipmentsStatistics(String startTime, String endTime) {
        // the one caller (PublishStatisticalActivity) passes the period's first and last day; the shipper is the signed-in one
        return getFreightAPI().getShipmentsStatistics(userId(), startTime, endTime);
    }

    @Override
    public Observable<EnablePublishData> checkEnablePublish(String userId) {
        // Gson maps the one-key object onto EnablePublishQuery, so the passed id lands in the
        // field that reads "fbzId"; a key matching no field of the target class is dropped without
        // error.
        return getFreightAPI().checkEnablePublish(mGson.fromJson(jsonObject(new String[]{"fbzId"}, userId), EnablePublishQuery.class));
    }

    @Override
    public Observable<BaseResp<CertificateValidity>> checkCertificateValidity() {
        // Certificate validity is checked for the session user, not for a passed id.
        return getFreightAPI().checkCertificateValidity(userId());
    }

    @Override
    public Observable<CheckRequirementEditableResult> checkRequirementEditable(String requirementId, String userId) {
        return getFreightAPI().checkRequirementEditable(requirementId, userId);
    }

    @Override
    public Observable<AliyunFaceCertifyIdModel> applyICBCgetCertifyId(AliyunFaceDTO aliyunFaceDTO) {
        return getFreightAPI().getAliyunFaceCertifyId(aliyunFaceDTO);
    }

    @Override
    public Observable<BaseResp> applyICBCStep2(String certifyId) {
        return getFreightAPI().applyStep2(userId());
    }

    @Override
    public Observable<BaseResp> appICBCStep1(String name) {
        // UserIdReq is built from the session id and the given name; the Gson mapping runs here at
        // call time, so any mapping failure throws before an Observable exists.
        return getFreightAPI().applyStep1(mGson.fromJson(jsonObject(new String[]{"userId", "name"}, userId(), name), UserIdReq.class));
    }

    @Override
    public Observable<String> ocrAuth(String userId, String dataSource, String thirdToken) {
        // The body is built with json() and the reply is handed back as raw text;
        // ResponseBody.string() reads the whole body into memory and closes it, so the caller does
        // the parsing.
        return getFreightAPI().baseInfoOcr(json(new String[]{"userId", "dataSource", "thirdToken"}, userId, dataSource, thirdToken)).map(ResponseBody::string);
    }

    @Override
    public Observable<String> idOCRScan(IdCardRequest idCardRequest) {
        // The whole IdCardRequest is serialized with the shared Gson, so that class's field names
        // become the JSON keys and its null fields are left out.
        return getFreightAPI().cardIdOCR(RequestBody.create(JSON_TYPE, mGson.toJson(idCardRequest)), ID_CARD_OCR).map(ResponseBody::string);
    }

    @Override
    public Observable<String> companyOCRScan(IdCardRequest cardRequest) {
        // Same request shape as idOCRScan, sent to the business licence path and also answered as
        // raw text.
        return getFreightAPI().companyOCR(RequestBody.create(JSON_TYPE, mGson.toJson(cardRequest)), COMPANY_OCR).map(ResponseBody::string);
    }

    @Override
    public Observable<CYZListBeanModel> getCYZList(String userId) {
        return getFreightAPI().getCYZList(userId);
    }

    @Override
    public Observable<CYZListBeanModel> queryInsuranceCyzList(String userId) {
        return getFreightAPI().queryInsuranceCyzList(userId);
    }

    @Override
    public Observable<ApiResponResult> pastAuthCompanySubmit(ModifyCompanyReq request) {
        return getFreightAPI().pastAuthCompanySubmit(request);
    }

    @Override
    public Observable<ApiResponResult> furtherUserInfo(ModifyCompanyReq companyReq) {
        return getFreightAPI().furtherInformationUserInfo(companyReq);
    }

    @Override
    public Observable<ApiResponResult> modifyUserInfo(ModifyUserInfoReq request) {
        return getFreightAPI().modifyUserInfo(request);
    }

    @Override
    public Observable<String> getPersonalInfo(String userId) {
        // The reply is returned as unparsed text, leaving its structure to the caller.
        return getFreightAPI().findPersonalInfo(userId).map(ResponseBody::string);
    }

    @Override
    public Observable<UserAuthInfoBean> sGetAuthInfo(String userId) {
        return getFreightAPI().rGetPersonAuthInfo(userId);
    }

    @Override
    public Observable<ApiModel> getCYZIsParty(String userId) {
        return getFreightAPI().getCYZIsParty(userId);
    }

    @Override
    public Observable<BaseResp<CheckMeetConditionModel>> getICBCMeetCondition(String userId) {
        return getFreightAPI().checkMeetCondition(userId);
    }

    @Override
    public Observable<BaseResp<FbzLoanInfoModel>> getFbzICBCMeetInfo(String userId) {
        return getFreightAPI().getFbzLoanConditoon(userId);
    }

    @Override
    public Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow() {
        return getFreightAPI().getCPCNorInsuranceIsShow();
    }

    @Override
    public Observable<ApiModel> sumbitOrderFeedBack(OrderFeedBackDto orderFeedBackDto) {
        return getFreightAPI().submitOrderFeedback(orderFeedBackDto);
    }

    @Override
    public Observable<OrderFeedBackListModel> getOrderFeedBackList(String orderId) {
        return getFreightAPI().getOrderFeedbackList(orderId, "1");
    }

    @Override
    public Observable<OrderFeedBackDetailsModel> getOrderFeedBackDetails(String feedbackId) {
        return getFreightAPI().getOrderFeedBackDetails(feedbackId);
    }

    @Override
    public Observable<SubmitBidResult> replaceTheRealName(BankCardBody body) {
        return getFreightAPI().replaceTheRealName(body);
    }

    @Override
    public Observable<FbzIsHongyanCompanyModel> getFbzIsHongyanCompany() {
        // The session user becomes the fbzId of the request object.
        return getFreightAPI().getFbzIsHongyanCompany(mGson.fromJson(jsonObject(new String[]{"fbzId"}, userId()), FbzIsHongyanCompanyReq.class));
    }

    @Override
    public Observable<BaseResp<LoanListModel>> getGhLoanList(int pageNum) {
        // Page size is fixed at 10 here, so a screen wanting another size must change this call
        // rather than its argument; the user id comes from the session.
        return getFreightAPI().getGhLoanList(mGson.fromJson(jsonObject(new String[]{"userId", "pageNum", "pageSize"}, userId(), pageNum, 10), LoanListReq.class));
    }

    @Override
    public Observable<BaseResp<List<LoanDetailsLitItemModel>>> getLoanDetails(String grantNo) {
        return getFreightAPI().getLoanDetails(grantNo);
    }

    @Override
    public Observable<BaseResp<MyIntegralModel>> getFbzIntegral(String userId) {
        return getFreightAPI().getFbzIntegral(userId);
    }

    @Override
    public Observable<BaseResp> getUpdateWhite(String userId) {
        return getFreightAPI().getWhiteResult(userId);
    }

    @Override
    public Observable<ApiModel<List<String>>> getFeedbackLabes() {
        return getFreightAPI().getFeedbackLabes(1);
    }

    /**
     * Page size is fixed at 10 and sits between the page number and the success state in the API
     * call.
     */
    @Override
    public Observable<FybListModel> getFybList(String token, int pageNum, int success) {
        // the one caller (FragmentFybList) passes the reviewer's token, the page, then its tab's success state
        return getFreightAPI().getFybList(token, pageNum, 10, success);
    }

    @Override
    public Observable<ApiModel> examine1(String userId, FybExaminePost body) {
        return getFreightAPI().examine1(userId, body);
    }

    @Override
    public Observable<ApiModel> examine2(String userId, FybExaminePost body) {
        return getFreightAPI().examine2(userId, body);
    }

    @Override
    public Observable<FybDetailsModel> getFybDetails(String userId, String id) {
        return getFreightAPI().getFybDetails(userId, id);
    }

    @Override
    public Observable<FybRoleResult> checkFybRoleType(String userId, boolean isShowLoading) {
        return getFreightAPI().checkFybRoleType(userId, isShowLoading);
    }

    @Override
    public Observable<ApplyCreditEntryListModel> getApplyList() {
        return getFreightAPI().getApplyCreditEntryList();
    }

    @Override
    public Observable<ApplyBalanceData> getApplyBalanceData(String userId) {
        return getFreightAPI().getApplyBalanceData(userId, "1");
    }

    @Override
    public Observable<Object> applyBalance(String userId, int applyType, String recharge) {
        // applyType is sent as a JSON number and recharge as a string before Gson maps both onto
        // ApplyQuery.
        return getFreightAPI().applyBalance(mGson.fromJson(jsonObject(new String[]{"userId", "applyType", "recharge"}, userId, applyType, recharge), ApplyQuery.class));
    }

    @Override
    public Observable<ApiResponResult> applayBlance(String userId, String amount) {
        return getFreightAPI().senderApplayBalance(userId, amount);
    }

    @Override
    public Observable<UserApplySettles> getUserApplySettles(String userId, int pageNo) {
        // pageNo is sent under the key pageNum, with the page size fixed at 10 as in
        // getGhLoanList.
        return getFreightAPI().getUserApplySettles(mGson.fromJson(jsonObject(new String[]{"userId", "pageNum", "pageSize"}, userId, pageNo, 10), ApplyBalanceQuery.class));
    }

    @Override
    public Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody walletDetailsBody) {
        return getFreightAPI().getWalletDetailsList(walletDetailsBody);
    }

    @Override
    public Observable<HorseLampResult> getHorseListInfo() {
        return getFreightAPI().getHorseListInfo();
    }

    @Override
    public Observable<MsgResult> getUserMsg(MsgReq req) {
        return getFreightAPI().rGetMsgInfo(req);
    }

    @Override
    public Observable<MsgDetailResult> getMsgDetail(String noticeId) {
        return getFreightAPI().rMsgDetail(noticeId);
    }

    @Override
    public Observable<ApiResponResult> deletMsg(String noticeId) {
        return getFreightAPI().deletMsg(noticeId);
    }

    @Override
    public Observable<ApiResponResult> readUpdateMsg(String noticeId) {
        return getFreightAPI().readUpdateMsg(noticeId);
    }

    @Override
    public Observable<UpgradeData> getUpgrade() {
        // Builds the single-entry parameter map {appType=Android} that the upgrade request takes.
        HashMap<String, Object> q = new HashMap<>();
        q.put("appType", "Android");
        return getFreightAPI().getUpgrade(q);
    }

    @Override
    public Observable<CityVersion> checkCityVersion() {
        return getFreightAPI().checkCityVersion();
    }

    @Override
    public Observable<CityPickModel> getAllPickCity() {
        return getFreightAPI().getAllPickCity();
    }

    @Override
    public Observable<DriverToApplyForPayload> getDriverToApplyList(String userId, String keyword, String type) {
        return getFreightAPI().getDriverToApplyList(userId, keyword, type);
    }

    @Override
    public Observable<DriverToApplyForPayload> getDealDriverApply(String userId, String applyId, int type, int status) {
        return getFreightAPI().getDealDriverApply(userId, applyId, type, status);
    }

    @Override
    public Observable<Entry> saveFinancialCreditMseeage(SaveFinancialCreditMseeageBody body) {
        return getFreightAPI().saveFinancialCreditMseeage(body);
    }

    @Override
    public Observable<FinancialCreditListPayload> getFinancialCreditList(FinancialCreditListBody body) {
        return getFreightAPI().getFinancialCreditList(body);
    }

    @Override
    public Observable<FragmentFinalcialCreditDialogPayload> getBankList(FragmentFinalcialCreditDialogBody body) {
        return getFreightAPI().getBankList(body);
    }

    @Override
    public Observable<SurePayWayModel> getPayWay(String insuranceOrderNo, String type, boolean isInsurance) {
        // The payer is the session user; the order number and insurance flag are passed through.
        return getFreightAPI().surePayWay(userId(), insuranceOrderNo, isInsurance);
    }

    @Override
    public Observable<AllFeeTypeResult> getAllFee(PayAllOrderBody body) {
        return getFreightAPI().getAllFee(body, ALL_FEE);
    }

    @Override
    public Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(JudgeIfCanDeliveryBody judgeIfCanDeliveryBody) {
        return getFreightAPI().judgeIfCanDelivery(judgeIfCanDeliveryBody);
    }

    @Override
    public Observable<HomeHotGoodsPayload> getHotGoodsList() {
        // The session id is appended to the path as a query string, so id 42 gives
        // order/orderRequirement/hotGoods?fbzId=42; when signed out the path ends in ?fbzId= with
        // an empty value.
        return getFreightAPI().getHotGoodsList(HOT_GOODS + "?fbzId=" + userId());
    }

    @Override
    public Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList() {
        // Same query form as getHotGoodsList, on the first-page path.
        return getFreightAPI().getFirstPageHotGoodsList(FIRST_PAGE_HOT_GOODS + "?fbzId=" + userId());
    }

    @Override
    public Observable<PayMoreInusranceListModel> getPayMoreInsranceList(PayMoreInsureReq body) {
        return getFreightAPI().getPayMoreInsranceList(body);
    }

    @Override
    public Observable<PaymentDiversityInfo> getPaymentDiversity() {
        return getFreightAPI().getPaymentDiversity();
    }

    @Override
    public Observable<AliPaySignatureResult> getAlipaySignature(String orderNo, String type) {
        // The type travels in the path as ?type=, while the order number and session user go as
        // separate arguments.
        return getFreightAPI().getAlipaySignature(FreightAPI.GET_ALIPAY_SIGNATURE + "?type=" + type, orderNo, userId());
    }

    @Override
    public Observable<AliPaySignatureResult> getAlipaySignatureRepair(AlipaySignatureRepairbody body, int configType) {
        // Repair is appended to the signature path before the query, so configType 2 gives that
        // constant followed by Repair?configType=2.
        return getFreightAPI().getAlipaySignatureRepair(FreightAPI.GET_ALIPAY_SIGNATURE + "Repair?configType=" + configType, body);
    }

    @Override
    public Observable<Map<String, String>> pay(Activity activity, String body, String type) {
        return Observable.error(new UnsupportedOperationException("the Alipay SDK is not part of this build"));
    }

    @Override
    public Observable<Map<String, String>> payRepair(Activity activity, AlipaySignatureRepairbody body, int configType) {
        return Observable.error(new UnsupportedOperationException("the Alipay SDK is not part of this build"));
    }

    @Override
    public Observable<FinancialCreditUserMsgPayload> getUserMessage(FinancialCreditUserMsgBody body) {
        return getFreightAPI().getUserMessage(body);
    }

    @Override
    public Observable<SurePayWayModel> getBatchPayWay(String orderId, String custom) {
        // The payer is the session user, as in getPayWay.
        return getFreightAPI().sureBatchPayWay(userId(), orderId);
    }

    @Override
    public Observable<BaseResp> financeCharge(FinanceChargeBody body) {
        // The body is serialized here with the shared Gson into a UTF-8 JSON body, so
        // FinanceChargeBody's field names are the keys and null fields are omitted.
        return getFreightAPI().financeCharge(RequestBody.create(JSON_TYPE, mGson.toJson(body)));
    }

    @Override
    public Observable<Entry> uploadPic(UploadPicBody body) {
        return getFreightAPI().uploadPic(body);
    }

    @Override
    public Observable<SearchDriverPayload> getRecentContactsList(String userId, String matchingText) {
        return getFreightAPI().getRecentContactsList(userId, matchingText);
    }

    @Override
    public Observable<BasicFuncationDriverListModel> getBasicDriveInfo() {
        return getFreightAPI().getBasicCarList();
    }

    /**
     * The three order lists below take the same user, page and size arguments and differ only in
     * the API method called.
     */
    @Override
    public Observable<NewOrderListItemResult> getNewAllOrderList(String userId, int pageNo, int pageSize) {
        return getFreightAPI().getNewAllOrderList(userId, pageNo, pageSize);
    }

    @Override
    public Observable<NewOrderListItemResult> getNewRunOrderList(String userId, int pageNo, int pageSize) {
        return getFreightAPI().getNewRunOrderList(userId, pageNo, pageSize);
    }

    @Override
    public Observable<NewOrderListItemResult> getWaitPayOrderList(String userId, int pageNo, int pageSize) {
        return getFreightAPI().getWaitPayOrderList(userId, pageNo, pageSize);
    }

    @Override
    public Observable<InvoiceInfo> getInvoiceInfo() {
        return getFreightAPI().getInvoiceInfo();
    }

    @Override
    public Observable<OSSToken> getOSSToken() {
        // The address is FlavorConfig.common_oss followed by the GET_OSS_TOKEN path, so it changes
        // with that configured value.
        return getFreightAPI().getOSSToken(FlavorConfig.common_oss + FreightAPI.GET_OSS_TOKEN);
    }

    @Override
    public Observable<InvoiceResult> getInvoice(String userId) {
        return getFreightAPI().getInvoice(userId);
    }

    @Override
    public Observable<Entry> submitInvoice(InvoiceBody invoiceBody) {
        return getFreightAPI().submitInvoice(invoiceBody);
    }

    @Override
    public Observable<InvoceInfoResult> getInvoceInfoResult(String userId) {
        return getFreightAPI().getInvoceInfoResult(userId);
    }

    @Override
    public Observable<InvoceListResult> getInvoceListResult(InvoceListReq body) {
        return getFreightAPI().getInvoceList(body);
    }

    @Override
    public Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq body) {
        return getFreightAPI().getInvoceHasList(body);
    }

    @Override
    public Observable<Entry> saveMakeInvoiceData(MakeInvoiceBody makeInvoiceBody) {
        return getFreightAPI().saveMakeInvoiceData(makeInvoiceBody);
    }

    @Override
    public Observable<Entry> dzGoodsBatchApplyInvoice(MakeInvoiceBody makeInvoiceBody) {
        return getFreightAPI().dzGoodsBatchApplyInvoice(makeInvoiceBody);
    }

    @Override
    public Observable<Entry> normalGoodsBatchApplyInvoice(MakeInvoiceBody makeInvoiceBody) {
        return getFreightAPI().normalGoodsBatchApplyInvoice(makeInvoiceBody);
    }

    @Override
    public Observable<ApiResponResult> saveInvoceInfo(SaveInvoInfoReq saveInvoInfoReq) {
        return getFreightAPI().saveInvoceBaseInfo(saveInvoInfoReq);
    }

    @Override
    public Observable<InvoiceRateConfigModel> getInvoiceRate() {
        return getFreightAPI().getInvoiceRate("1");
    }

    @Override
    public Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(MakeInvoiceOrderPayBody makeInvoiceOrderPayBody) {
        return getFreightAPI().getMakeInvoiceMoney(MAKE_INVOICE_MONEY, makeInvoiceOrderPayBody);
    }

    @Override
    public Observable<BaseResp> modifyInvoiceCompany(ModifyInvoiceCompanyModel modifyInvoiceCompanyModel) {
        return getFreightAPI().modifyInvoiceCompany(modifyInvoiceCompanyModel);
    }

    @Override
    public Observable<ApiResponResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq saveInvoceTaxInfoReq) {
        return getFreightAPI().saveInvoceTaxInfo(saveInvoceTaxInfoReq);
    }

    @Override
    public Observable<GoodsTypeListResult> getGoodsTypeList(String parentId) {
        return getFreightAPI().getGoodsTypeList(parentId);
    }

    @Override
    public Observable<Entry> addGoodsType(AddGoodsTypeBody addGoodsTypeBody) {
        return getFreightAPI().addGoodsType(addGoodsTypeBody);
    }

    @Override
    public Observable<Entry> deleteGoodsType(String typeId) {
        return getFreightAPI().deleteGoodsType(typeId);
    }

    @Override
    public Observable<GoodsListResult> getGoodsList(GoodsListReq goodsListReq) {
        // Unpacks seven request fields in the order fbzId, pageSize, pageNum, state, queryTime,
        // start address and end address; page size comes before page number.
        return getFreightAPI().getGoodsList(goodsListReq.getFbzId(), goodsListReq.getPageSize(), goodsListReq.getPageNum(), goodsListReq.getState(), goodsListReq.getQueryTime(), goodsListReq.getStartAddress(), goodsListReq.getEndAddress());
    }

    @Override
    public Observable<GoodsListResult> getOftenGoods(GoodsListReq goodsListReq) {
        // Sends only fbzId, page size and page number from the request, in that order.
        return getFreightAPI().getGoodsOftenData(goodsListReq.getFbzId(), goodsListReq.getPageSize(), goodsListReq.getPageNum());
    }

    @Override
    public Observable<HomeFragmentAdvertPayload> getMallAdvertList(int pageNum, int pageSize) {
        // The address is FlavorConfig.BASE_MALL_URL followed by the FreightAPI banner path, so
        // mall banners follow that configured value.
        return getFreightAPI().getMallAdvertList(FlavorConfig.BASE_MALL_URL + FreightAPI.banner, pageNum, pageSize);
    }

    @Override
    public Observable<FreightResultBean> getFreightResult(FreightReq freightBean) {
        return getFreightAPI().getFreightResult(freightBean);
    }

    @Override
    public Observable<RetryDeliverGoodsResult> retryDeliverGoods(RetryDeliverGoodsBody body) {
        return getFreightAPI().retryDeliverGoods(body);
    }

    @Override
    public Observable<RequirmentBidCountResult> getRequirmentBidCount(String orderId) {
        HashMap<String, String> f = new HashMap<>();
        // The order id travels as a one-entry map under the key orderId.
        f.put("orderId", orderId);
        return getFreightAPI().getRequirmentBidCount(f);
    }

    @Override
    public Observable<SourceDetailResult> getSourceDetail(String memberId, String sourceId) {
        return getFreightAPI().getSourceDetail(memberId, sourceId);
    }

    @Override
    public Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String userId, int discern) {
        // The address is the mall base plus the secret-key path, with user and discern passed
        // separately.
        return getFreightAPI().getMallWXPaySecretKey(FlavorConfig.BASE_MALL_URL + FreightAPI.GET_WXPAY_MALL_SECRET_KEY, userId, discern);
    }

    @Override
    public Observable<WXPayDataReponse> getMallWxPayDTO(String userId, MallWxPayPostModel mallWxPayPostModel) {
        // The user id is appended to a fixed mall path as ?userId= while the model goes as the
        // body; user 42 gives the mall base followed by ylhmall/wxpay/wxPayByshopNO?userId=42.
        return getFreightAPI().getMallWxPayDTO(FlavorConfig.BASE_MALL_URL + "ylhmall/wxpay/wxPayByshopNO?userId=" + userId, mallWxPayPostModel);
    }

    /**
     * Keys and values pair by position, 18 of each; inserting a key without its value, or the
     * reverse, shifts every later pairing, and jsonObject drops any surplus without error.
     */
    @Override
    public Observable<SourceListResult> getGoodsSourceList(int pageNo, int pageSize, double lat, double lng, int distance, String startCity, String endCity, String startArea, String endArea, String goodTypeId, String maxWeight, String maxCapacity, String carTypeLength, String carType, String distanceDesc, String publishTime, String updateTime, String goodName) {
        // sent under what its one caller (SourceListActivity) passes in each place, not the parameters' names
        return getFreightAPI().getGoodsSourceList(mGson.fromJson(jsonObject(new String[]{"pageNo", "pageSize", "lng", "lat", "filter", "startCity", "startDistrict", "arriveCity", "arriveDistrict", "sortBy", "order", "carType", "carLength", "carPrice", "carLabel", "userId", "startProvince", "arriveProvince"},
                pageNo, pageSize, lat, lng, distance, startCity, endCity, startArea, endArea, goodTypeId, maxWeight, maxCapacity, carTypeLength, carType, distanceDesc, publishTime, updateTime, goodName), SourceListReq.class));
    }

    @Override
    public Observable<Integer> getMessageCount(String userId) {
        Map<String, String> q = new HashMap<>();
        // userId is the only entry of the parameter map.
        q.put("userId", userId);
        return getFreightAPI().getMessageCount(q).map(b -> {
            // string() reads and closes the body, so it can be read only this once; an empty body
            // makes fromJson return null, which the next line turns into 0.
            JsonObject o = mGson.fromJson(b.string(), JsonObject.class);
            // A primitive data field is read as an int, so {"data":3} gives 3 and {"data":"5"}
            // gives 5; a missing or null data, an object or an array gives 0. A non-numeric string
            // such as "x" throws NumberFormatException, which ends the stream with an error.
            return o != null && o.has("data") && o.get("data").isJsonPrimitive() ? o.get("data").getAsInt() : 0;
        });
    }

    @Override
    public Observable<IsinacalFunctionVisiable> getHomeFunctionIsShow() {
        return getFreightAPI().getHomeFunctionIsShow();
    }

    @Override
    public Observable<ApiModel<List<ScreenLine>>> getScreenLines() {
        // The screen lines are requested with the session user as fbzId.
        return getFreightAPI().getScreenLines(mGson.fromJson(jsonObject(new String[]{"fbzId"}, userId()), ScreenLineReq.class));
    }

    @Override
    public Observable<SubmitBidResult> getSafetyInsurance(SafetyInsuranceBody model) {
        return getFreightAPI().getSafetyInsurance(model, FreightAPI.SAFETY_INSURANCE);
    }

    @Override
    public Observable<FreightResultBean> getFreightOilResult(FreightReq freightReq) {
        // Same FreightReq body as getFreightResult, sent through the oil variant of the API call.
        return getFreightAPI().getFreightOilResult(freightReq);
    }

    @Override
    public Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody payTiedCardToDetermineBody) {
        return getFreightAPI().tiedCardToDetermine(payTiedCardToDetermineBody, TIED_CARD_TO_DETERMINE);
    }

    @Override
    public Observable<BankCardInfo> setFirstBankPassword(BankCardBody bankCardBody) {
        return getFreightAPI().setFirstBankPassword(bankCardBody);
    }

    @Override
    public Observable<BaseResp> getPrenuimAfterPayType(String requirementId) {
        // The requirement id is appended as a query string, so R1 gives
        // pay/wallet/api/v1/getPremiumAfterPayType?requirementId=R1.
        return getFreightAPI().getPrenuimAfterPayType(PREMIUM_AFTER_PAY_TYPE + "?requirementId=" + requirementId);
    }

    @Override
    public Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(ThirdPartyPaymentBankCardListBody body) {
        return getFreightAPI().getThirdPartyPaymentBankCardList(body, GET_THIRD_PARTY_PAYMENT_BANK_CARD_LIST);
    }

    @Override
    public Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(ThirdPartyPaymentBankCardBody body) {
        return getFreightAPI().getThirdPartyPaymentBoundBankCard(body, GET_THIRD_PARTY_PAYMENT_BOUND_BANK_CARD);
    }

    @Override
    public Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(ThirdPartyPayInsuranceOnlyGetCodeBody body) {
        // First half of the insurance-only cpcn pair; its partner
        // thirdPartyPayInsuranceConfirmCharge sends to the matching confirm path.
        return getFreightAPI().thirdPartyPayInsuranceOnlyGetCode(body, THIRD_PARTY_PAY_INSURANCE_ONLY_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(ThirdPartyConfirmPayInsuranceBody body) {
        return getFreightAPI().thirdPartyPayInsuranceConfirmCharge(body, THIRD_PARTY_PAY_INSURANCE_CONFIRM_CHARGE);
    }

    @Override
    public Observable<String> uploadFileToOSS(String bucketName, String filePath) {
        return Observable.error(new UnsupportedOperationException("uploads go through com.torroria.common.utils.HwyObsUtil"));
    }

    @Override
    public Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody body) {
        return getFreightAPI().getSMSVerificationCode(body, FreightAPI.GET_VRRIFICATION_CODE);
    }

    /**
     * getResetPassword and getChinaPaymentResetPassword send to the same
     * CHINA_GOLD_PAYMENT_RESET_PASSWORD path, each through its own FreightAPI method.
     */
    @Override
    public Observable<SmsVerificationCodeInfo> getResetPassword(ChinaPaymentResetPasswordBody body) {
        return getFreightAPI().getResetPassword(body, FreightAPI.CHINA_GOLD_PAYMENT_RESET_PASSWORD);
    }

    @Override
    public Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(ChinaPaymentResetPasswordBody body) {
        return getFreightAPI().getChinaPaymentResetPassword(body, FreightAPI.CHINA_GOLD_PAYMENT_RESET_PASSWORD);
    }

    /**
     * Keys pair with arguments by position, so the body is {password: first argument, userId:
     * second, userType: third, vcode: fourth} whatever the parameters are called.
     */
    @Override
    public Observable<BaseResp> editPayPassword(String userId, String oldPassword, String newPassword, String confirmPassword) {
        // the one caller (EditPayPasswordActivity) passes the new password, the user id, the user
        // type and the SMS code, in that order
        return getFreightAPI().editPayPassword(json(new String[]{"password", "userId", "userType", "vcode"}, userId, oldPassword, newPassword, confirmPassword));
    }

    @Override
    public Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody body) {
        return getFreightAPI().getPasswordIsRight(body);
    }

    @Override
    public Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(ThirdPartyPaymentCheckoutWalletPasswordBody body) {
        return getFreightAPI().thirdPartyPaymentCheckoutWalletPassword(body, THIRD_PARTY_PAYMENT_CHECKOUT_WALLET_PASSWORD);
    }

    @Override
    public Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(ThirdPartyPaymentSetWalletPasswordBody body) {
        return getFreightAPI().thirdPartyPaymentSetWalletPassword(body, THIRD_PARTY_PAYMENT_SET_WALLET_PASSWORD);
    }

    @Override
    public Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(ThirdPartyPaymentChargeGetCodeBody body) {
        // Charge pair: this sends to cpcn/charge/sendCode, and thirdPartyPaymentConfirmCharge
        // below to cpcn/charge/confirm.
        return getFreightAPI().thirdPartyPaymentChargeGetCode(body, THIRD_PARTY_PAYMENT_CHARGE_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(ThirdPartyPaymentConfirmChargeBody body) {
        return getFreightAPI().thirdPartyPaymentConfirmCharge(body, THIRD_PARTY_PAYMENT_CONFIRM_CHARGE);
    }

    @Override
    public Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody body) {
        return getFreightAPI().getUserPayPasswordStatus(body, GET_USER_PAY_PASSWORD_STATUS);
    }

    @Override
    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody body) {
        // Pay-order pair: this sends to cpcn/payOrder/sendCode, and
        // thirdPartyPaymentConfirmPayOrder below to cpcn/payOrder/confirm.
        return getFreightAPI().thirdPartyPaymentPayOrderGetCode(body, THIRD_PARTY_PAYMENT_PAY_ORDER_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(ThirdPartyPaymentConfirmPayOrderBody body) {
        return getFreightAPI().thirdPartyPaymentConfirmPayOrder(body, THIRD_PARTY_PAYMENT_CONFIRM_PAY_ORDER);
    }

    @Override
    public Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        // First-part pair, sendCode half; the confirm half follows with its own body type.
        return getFreightAPI().thirdPartyPayFirstPartGetCode(body, THIRD_PARTY_PAY_FIRST_PART_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(ThirdPartyConfirmPayFirstPartBody body) {
        return getFreightAPI().thirdPartyPayFirstPartConfirmCharge(body, THIRD_PARTY_PAY_FIRST_PART_CONFIRM_CHARGE);
    }

    @Override
    public Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        // Left-part pair, sendCode half; the confirm half follows.
        return getFreightAPI().thirdPartyPayLeftPartGetCode(body, THIRD_PARTY_PAY_LEFT_PART_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(ThirdPartyConfirmPayLeftPartBody body) {
        return getFreightAPI().thirdPartyPayLeftPartConfirmCharge(body, THIRD_PARTY_PAY_LEFT_PART_CONFIRM_CHARGE);
    }

    @Override
    public Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        // Pay-later pair, sendCode half; the confirm half follows.
        return getFreightAPI().thirdPartyPayLaterGetCode(body, THIRD_PARTY_PAY_LATER_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(ThirdPartyConfirmPayLaterBody body) {
        return getFreightAPI().thirdPartyPayLaterConfirmCharge(body, THIRD_PARTY_PAY_LATER_CONFIRM_CHARGE);
    }

    @Override
    public Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        // All-order pair, sendCode half; the confirm half follows.
        return getFreightAPI().thirdPartyPayAllOrderGetCode(body, THIRD_PARTY_PAY_ALL_ORDER_GET_CODE);
    }

    @Override
    public Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(ThirdPartyConfirmPayAllOrderBody body) {
        return getFreightAPI().thirdPartyPayAllOrderConfirmCharge(body, THIRD_PARTY_PAY_ALL_ORDER_CONFIRM_CHARGE);
    }

    @Override
    public Observable<PurseToPayResult> walletPayFirstPart(WalletPayFirstPartBody body) {
        return getFreightAPI().walletPayFirstPart(body, WALLET_PAY_FIRST_PART);
    }

    @Override
    public Observable<PurseToPayResult> walletPayLeftPart(WalletPayLeftPartBody body) {
        return getFreightAPI().walletPayLeftPart(body, WALLET_PAY_LEFT_PART);
    }

    @Override
    public Observable<CancellationPurseResult> getCancellationPurse(String userId) {
        return getFreightAPI().getCancellationPurse(userId);
    }

    @Override
    public Observable<PurseToPayResult> walletPayInsuranceOnly(WalletPayInsuranceOnlyBody body) {
        return getFreightAPI().walletPayInsuranceOnly(body, WALLET_PAY_INSURANCE_ONLY);
    }

    @Override
    public Observable<PurseToPayResult> walletPayLater(WalletPayLaterBody body) {
        return getFreightAPI().walletPayLater(body, WALLET_PAY_LATER);
    }

    @Override
    public Observable<WalletALiPayResult> walletALiPay(String applyId, Double totalAmount) {
        // WalletALiPayBody is built through Gson from applyId and totalAmount; 12.5 stays the
        // number 12.5, and a null totalAmount becomes JSON null and so a null field.
        return getFreightAPI().walletALiPay(WALLET_ALIPAY, mGson.fromJson(jsonObject(new String[]{"applyId", "totalAmount"}, applyId, totalAmount), WalletALiPayBody.class));
    }

    @Override
    public Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody body) {
        return getFreightAPI().verifyThePasswordAndLogOut(body);
    }

    @Override
    public Observable<PurseToPayResult> walletPayAllOrder(WalletPayAllOrderBody body) {
        return getFreightAPI().walletPayAllOrder(body, WALLET_PAY_ALL_ORDER);
    }

    @Override
    public Observable<PurseToPayResult> thePurseToPay(WalleWithDrawalModle body) {
        // Uses the FreightAPI constant THE_PURSE_TO_PAY, while the withdrawal below uses the local
        // WALLET_WITHDRAWAL path; both send a WalleWithDrawalModle.
        return getFreightAPI().thePurseToPay(body, FreightAPI.THE_PURSE_TO_PAY);
    }

    @Override
    public Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle body) {
        return getFreightAPI().theWalletWithdrawal(body, WALLET_WITHDRAWAL);
    }

    @Override
    public Observable<BaseResp> depositPayouts(String userId, String amount) {
        // The amount is sent as the given string, so "100.00" keeps its two decimals instead of
        // becoming the number 100.
        return getFreightAPI().getDepositPayouts(json(new String[]{"userId", "amount"}, userId, amount));
    }

    @Override
    public Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody body) {
        return getFreightAPI().walletResetPasswords(body);
    }

    @Override
    public Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody body) {
        return getFreightAPI().walletResetPasswordsCheckout(body);
    }

    @Override
    public Observable<ServiceFeeModel> getServiceModel(String userId) {
        return getFreightAPI().getServiceModel(userId);
    }

    @Override
    public Observable<QytPayDetailsListModel> getQytDetailsList(QytDetailsListReq body) {
        return getFreightAPI().getQytDetailsList(body);
    }

    @Override
    public Observable<QYTWalletBalanceModel> getQytAccountInfo(String userId) {
        return getFreightAPI().getQytWalletInfo(userId);
    }

    @Override
    public Observable<QytAddOIlMonthDetailsModel> getAddoilMonthDetailList(String merchantNo, String accountNo) {
        return getFreightAPI().getAddOilMonthDetails(merchantNo, accountNo);
    }

    @Override
    public Observable<SaveSXFWhiteModel> getSXFWhiteResult(String userId) {
        return getFreightAPI().getSXFWhiteResult(userId);
    }

    @Override
    public Observable<BindBankCardModel> getSupportSXFBankList(String appId) {
        return getFreightAPI().getSupportSXFBankList(appId);
    }

    @Override
    public Observable<CreateSXFIdResultModel> createSXFId(String userId, String userName) {
        return getFreightAPI().createSXFId(userId, userName);
    }

    @Override
    public Observable<SXFPayOrderModel> getSXFPayOrder(SXFPayOrderReq sxfPayOrderReq) {
        return getFreightAPI().getSXFPayOrder(sxfPayOrderReq);
    }

    @Override
    public Observable<BaseResp> createSXFWhiteList(String idNumber) {
        return getFreightAPI().createSXFWhiteList(idNumber, "1");
    }

    @Override
    public Observable<SXFStatusModel> getSXFStatus(String orderId) {
        return getFreightAPI().getSXFStatus(orderId, "1");
    }

    @Override
    public Observable<getApplicationStatePayload> getApplicationState(getApplicationStateBody getApplicationStateBody) {
        return getFreightAPI().getApplicationState(getApplicationStateBody);
    }

    @Override
    public Observable<BaseResp> payOilFee(OilPayReq body) {
        // Serialized here like financeCharge, so OilPayReq's field names are the JSON keys and
        // null fields are left out.
        return getFreightAPI().payOilFee(RequestBody.create(JSON_TYPE, mGson.toJson(body)));
    }

    @Override
    public Observable<GetPostageModel> getPostage() {
        return getFreightAPI().getPostage();
    }

    @Override
    public Observable<AlipayBaseUrl> getAlipayBaseUrl() {
        return getFreightAPI().getAlipayBaseUrl();
    }

    @Override
    public Observable<WXPayBaseUrl> getWXPayBaseUrl() {
        return getFreightAPI().getWXPayBaseUrl();
    }

    @Override
    public Observable<WXPayReq> getWXPayReq(String orderNum, String userId) {
        return getFreightAPI().getWXPayReq(FreightAPI.GET_WX_PAY_REQ, orderNum, userId);
    }

    @Override
    public Observable<WalletWechatPayResult> walletWechatPay(String applyId, Double totalAmount) {
        // Same body shape as walletALiPay, mapped onto WalletWechatPayBody and sent to
        // WALLET_WECHAT_PAY.
        return getFreightAPI().walletWechatPay(WALLET_WECHAT_PAY, mGson.fromJson(jsonObject(new String[]{"applyId", "totalAmount"}, applyId, totalAmount), WalletWechatPayBody.class));
    }

    @Override
    public Observable<WXPayReq> getWXPayReqRepair(WXPayReqRepairBody body) {
        // Appends Repair to the GET_WX_PAY_REQ path, as getAlipaySignatureRepair does for the
        // Alipay path.
        return getFreightAPI().getWXPayReqRepair(FreightAPI.GET_WX_PAY_REQ + "Repair", body);
    }

    @Override
    public Observable<WayBillListModel> waybillList(RequestBody body) {
        // The body is already a RequestBody and is passed on as it is, with whatever media type
        // the caller gave it.
        return getFreightAPI().waybillList(body);
    }

    @Override
    public Observable<CardholderInformationEchoResult> getCardholderInformationEcho(String userId) {
        return getFreightAPI().getWalletInfogetCardholderInformationEchormation(userId);
    }

    @Override
    public Observable<ResponseBody> getAuthorizationContract() {
        // The raw body is returned without being read, unlike the text readers above, so the
        // subscriber must consume and close it.
        return getFreightAPI().getAuthorizationContract();
    }

    @Override
    public Observable<NearCYZNmberresult> getNearCyzNumbers() {
        // Sends the stored device location read at call time, longitude first; with no location
        // both values are empty strings.
        return getFreightAPI().getNearCyzNumbers(lon(), lat());
    }

    @Override
    public Observable<BaseResp> updateAllMessage(String userId) {
        return getFreightAPI().updateAllMessage(userId);
    }

    @Override
    public Observable<OrderDriverTrack> getOrderDriverTrack(String torroriaOrderId) {
        return getFreightAPI().getOrderDriverTrack(torroriaOrderId);
    }

    @Override
    public Observable<OrderGPSResult> getOrderGPSInfo(String torroriaOrderId) {
        return getFreightAPI().getOrderGPSInfo(torroriaOrderId);
    }

    @Override
    public Observable<OrderGPSModel> getOrderGPSTruck(String torroriaOrderId) {
        return getFreightAPI().getOrderGPSTruck(torroriaOrderId);
    }

    @Override
    public Observable<RegisterResult> logIn(RegisterBody registerBody) {
        return getFreightAPI().logIn(registerBody);
    }

    @Override
    public Observable<UserInfoResultBean> getUserinfo(String memberId) {
        return getFreightAPI().getUserinfo(memberId);
    }

    @Override
    public Observable<ApiModel<String>> getSoftToken(String userId) {
        return getFreightAPI().getSoftToken(userId);
    }

    @Override
    public Observable<BaseResp> openQytAccount(String userId, String phone, String password) {
        // fbzId comes from the userId parameter here rather than from the session, unlike
        // getScreenLines.
        return getFreightAPI().openQytAccount(mGson.fromJson(jsonObject(new String[]{"fbzId", "phone", "password"}, userId, phone, password), OpenAccountReq.class));
    }

    @Override
    public Observable<BaseResp> saveSXFWhite(String userId) {
        return getFreightAPI().saveSXFWhite(userId);
    }

    @Override
    public Observable<BaseResp> putCertifyId(String userId, String certifyId) {
        return getFreightAPI().putCertifyIdToServer(userId, certifyId);
    }

    @Override
    public Observable<MessageCountBean> findSMsgNum(String userId) {
        return getFreightAPI().findMsgNumber(userId);
    }

    @Override
    public Observable<FeedBackResult> userFeedBackMsgInfo(FeedBackReq feedBackReq) {
        return getFreightAPI().feedBackMsg(feedBackReq);
    }

    @Override
    public Observable<Object> statisticalData(StatisticalDataReq statisticalDataReq) {
        // Round-trips the request through JSON into a HashMap of strings: numbers and booleans
        // become their text, so 7 becomes "7"; null fields vanish because default Gson omits them,
        // and a field that serializes to an object or array makes fromJson throw
        // JsonSyntaxException at call time.
        return getFreightAPI().countSjdXyk(mGson.fromJson(mGson.toJson(statisticalDataReq), new TypeToken<HashMap<String, String>>() {}.getType()));
    }

    @Override
    public Observable<GoodsDetailBean> getOrderDetail(String type, String orderId, String userId) {
        return getFreightAPI().getOrderDetail(type, orderId, userId);
    }

    @Override
    public Observable<SourceListSearchResult> sourceListSearch(String memberId, int current, int size, String keyword) {
        return getFreightAPI().sourceListSearch(memberId, current, size, keyword);
    }

    @Override
    public Observable<GoodsTypeListResult> orderBuckleLoss(String orderId, String oilType, double value, String content) {
        return getFreightAPI().orderBuckleLoss(orderId, oilType, value, content);
    }

    @Override
    public Observable<GoodsTypeListResultNew> orderBuckleLossNew(String orderId, String oilType, double value, String content) {
        return getFreightAPI().orderBuckleLossNew(orderId, value, content);
    }

    @Override
    public Observable<BaseResp> mallPocketPay(String userId, MallPocketPayPostBean mallPocketPayPostBean) {
        return getFreightAPI().getMallPocketPay(MALL_POCKET_PAY, mallPocketPayPostBean);
    }

    @Override
    public Observable<ApiModel> oftenReqOperation(String memberId, int watchName) {
        return getFreightAPI().oftenReqOperation(memberId, watchName);
    }

    @Override
    public Observable<OneKeyLoginResult> onKeyLogin(OneKeyLoginReq body) {
        // Unpacks the token, app type and mobile code from the request into three separate
        // arguments.
        return getFreightAPI().oneKeyLogin(body.getToken(), body.getAppType(), body.getMobileCode());
    }

    @Override
    public Observable<VeriCodeResult> veriyCode(VeriCodeReq body) {
        // The verification-code request is serialized here into a UTF-8 JSON body, like
        // financeCharge.
        return getFreightAPI().getVriyCode(RequestBody.create(JSON_TYPE, mGson.toJson(body)));
    }

    @Override
    public Observable<ApiModel> sumbitOrderFeedBackRecords(ComplaintFeedbackRecordAddDTO complaintFeedbackRecordAddDTO) {
        return getFreightAPI().submitOrderFeedbackRecords(complaintFeedbackRecordAddDTO);
    }

    @Override
    public Observable<ApiModel> addServiceAppraise(ServiceAppraiseAddDTO serviceAppraiseAddDTO) {
        return getFreightAPI().addServiseAppraise(serviceAppraiseAddDTO);
    }
}
