/*
 * Declares the Retrofit service interface behind the app's HTTP calls. Each abstract method binds
 * one endpoint, through its verb, path, query, body and header annotations, to an RxJava
 * Observable of a response model. The String fields at the top are compile-time constants, so
 * annotations such as @GET(LOG_IN) can use them. Methods that take an @Url argument get their
 * address from the caller at call time instead of from an annotation. A Retrofit instance with a
 * base URL, a converter for the model types and an RxJava 2 call adapter turns this interface into
 * a working client. The methods share no state; payment methods come in pairs named ...GetCode and
 * ...Confirm..., and each call gets its own URL.
 */
package com.torroria.ylgj.api;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.ApplyCreditEntryListModel;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.common.model.goods.GoodsDetailBean;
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
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLine;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLineReq;
import com.torroria.ylgj.android.source.SourceDetailResult;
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
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.CYZListBeanModel;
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
import com.torroria.ylgj.ui.qyt.OpenAccountReq;
import com.torroria.ylgj.ui.qyt.QytAddOIlMonthDetailsModel;
import com.torroria.ylgj.ui.qyt.QytDetailsListReq;
import com.torroria.ylgj.ui.qyt.QytPayDetailsListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public interface FreightAPI {
    /**
     * Read by getUpgrade. Unlike most paths here it starts with ylh-api/, but it is still relative
     * and is resolved under the base URL's path like the others.
     */
    String URL_APP_UPGRADE = "ylh-api/ver/getVersionInfoHistory";
    /**
     * Used by logIn, which posts a RegisterBody and parses a RegisterResult, so login shares its
     * request and result types with the register models.
     */
    String LOG_IN = "login/login";
    /**
     * Holds the same path as GET_RECENT_CONTACTS_LIST. getRecentContactsList reaches this endpoint
     * through that other constant, with fbzId and tel as query parameters.
     */
    String SEARCHDRIVER = "user/cyz/getTelUser";
    //申请余额
    String APPLY_BALANCE_URL = "settle/getApplySettles";
    //余额申请
    String APPLY_URL = "settle/applySettleType";
    //验证可用数量
    String CHECK_ENABLE_PUBLISH = "settle/checkEnablePublish";
    //快速发布需求
    String PUBLISH_REQUIREMENT = "requirement/publishReq";
    String CHINA_GOLD_PAYMENT_RESET_PASSWORD = "cpcn/checkUserMessage";
    //补充需求信息
    String PUBLISH_REQUIREMENT_MESSAGE = "requirement/publishReqMsg";
    //微信支付包
    String GET_WX_PAY_REQ = "wxpay/trunk/ylgj/pay";
    //微信支付包重试Url
    String GET_WXPAY_BASE_URL = "system/code/trunkWxPay";
    //支付宝签名串重试
    String GET_ALIPAY_BASE_URL = "system/code/truckAliPay";
    //查询需求详情
    String GET_REQUIREMENT = "requirement/fbz/getReq";
    //发布者获取需求列表
    String GET_ORDER_LIST = "requirement/fbzReqList";
    //冠行获取保险信息
    String GET_INSURANCE_LIST_NEW = "insure/queryPaInsure";
    //搜索货源
    String SUPPLY_GOODS_LIST_SEARCH = "requirement/fbzReqList";
    //获取是否显示嘉协桥和保险
    String GET_CPCN_OR_INSURANCE_IS_SHOW = "cyz/sysDictionary/getCargoFunctionVisible";
    //是否可以发货
    String JUDGE_IF_CAN_DELIVERY = "user/fbz/isDeliverGoods";
    //重新发货
    String RETRY_DELIVER = "requirement/fbz/updateReq";
    //是否为预检状态
    String CHECK_REQUIREMENT_EDITABLE = "requirement/checkReqEdit";
    //修改需求信息
    String MODIFY_REQUIREMENT = "requirement/modifyReq";
    //支付宝签名
    String GET_ALIPAY_SIGNATURE = "alipay/trunk/pay";
    //发布者获取车队数据
    String GET_MY_TEAM_TRUCK_LIST = "fleet/fbz/myFleet";
    //发布者获取收藏车辆数据
    String GET_FAVORITE_TRUCK_LIST = "follow/fbz/followList";
    //获取附近车辆数据
    String GET_AROUND_TRUCK_LIST = "user/cyz/getCarByCityNew";
    //搜索订单
    String ORDER_LIST_SEARCH = "order/fbz/fbzBidInformation";
    /**
     * Used by setFirstBankPassword. It posts a BankCardBody and expects BankCardInfo back, the
     * same pair addBankCard uses with ADD_BANK_CARD.
     */
    String FIRST_PASSWORD_BLANK_CARD = "wallet/setPayPasswordAddFirstBankCard";
    String GET_BANK_CARD_LIST = "wallet/getBankCardList";
    /**
     * Used by verifyThePasswordAndLogOut, which posts a UserAccountPasswordBody. Its
     * SubmitBidResult type is shared with getPasswordIsRight and replaceTheRealName.
     */
    String VERIFY_PASSWORD_LOGOUT = "wallet/checkPasswordReSetWallet";
    /**
     * Read by getWalletDetailsList as a POST, so its filter and paging data travel in the
     * WalletDetailsBody request body rather than in the query string.
     */
    String WALLET_LIST_DETAIL = "walletDetail/getWalletBill";
    /**
     * getPaymentDiversity sends a GET to this path and passes no parameters of its own.
     */
    String DIVERSE_PAYMENT = "system/code/getPayType";
    /**
     * Used by replaceTheRealName, which posts the same BankCardBody type as setFirstBankPassword.
     * Only the path differs, reSet... versus set....
     */
    String REPLACE_THE_REAL_NAME = "wallet/reSetPayPasswordAddFirstBankCard";
    String THE_PURSE_TO_PAY = "wallet/payFreight";
    /**
     * Read by getNewAllOrderList. The three order-list paths here feed methods with the same
     * fbzId, page and rows parameters and the same NewOrderListItemResult, so the path alone tells
     * the lists apart.
     */
    String NEW_ORDER_LIST_ALL = "order/fbz/allOrder";
    /**
     * Read by getNewRunOrderList, with the same parameters and result type as getNewAllOrderList.
     */
    String NEW_ORDER_LIST_RUN = "order/fbz/executeOrder";
    /**
     * Read by getWaitPayOrderList, with the same parameters and result type as getNewAllOrderList.
     */
    String WAIT_PAY_URL = "order/fbz/waitForPayOrder";
    /**
     * Used by getCarrierLocation, which sends a single id query parameter.
     */
    String GET_CARRIER_LOCATION = "user/cyz/getAddress";
    /**
     * Same path string as SEARCHDRIVER. getRecentContactsList binds it with fbzId and tel.
     */
    String GET_RECENT_CONTACTS_LIST = "user/cyz/getTelUser";
    //保险详细信息
    String POLICY_DETAILS = "insure/paInsureDetail";
    //保险更多金额推荐接口
    String SAFETY_INSURANCE = "pay/wxpay/cargo/pay/orderInsurance";
    /**
     * Used by orderBuckleLoss. Its double amount is sent through Double.toString, so 1500.5 is
     * sent as "1500.5", while 10000000.0 is sent as "1.0E7", since values of ten million or more
     * switch to exponent form. THE_ORDER_AMOUNT_IS_DEDUCTED_NEW behaves the same way, but its
     * method sends no fbzId.
     */
    String THE_ORDER_AMOUNT_IS_DEDUCTED = "order/fbz/orderDepreciationApply";
    //订单扣款
    String THE_ORDER_AMOUNT_IS_DEDUCTED_NEW = "order/fbz/deduction";
    /**
     * Used by getCancellationPurse with a userId query parameter.
     */
    String GET_CANCEL_PURSE = "wallet/getChangeIdCardInfo";
    /**
     * Used by getUserApplySettles as a POST with an ApplyBalanceQuery body. getApplyBalanceData,
     * by contrast, calls the literal path fbz/settle/getApplySettles with query parameters.
     */
    String USER_APPLY_SETTLES = "settle/getUserApplySettles";

    /**
     * Used by walletResetPasswordsCheckout, whose body and result types are separate from those of
     * walletResetPasswords on WALLET_RESET_PASSWORD.
     */
    String RESET_PASSWORD_AUTHENTICATION = "wallet/checkBankCardId";
    /**
     * Used by getPostage, a GET with no parameters that returns a GetPostageModel.
     */
    String GET_POSTAGE = "invoice/getPostage";
    String GET_WXPAY_MALL_SECRET_KEY = "ylhmall/wxpay/pay";

    /**
     * Used by addBankCard, which posts a BankCardBody and returns BankCardInfo like
     * setFirstBankPassword.
     */
    String ADD_BANK_CARD = "wallet/addBankCarAndCheckIdentity";
    // 查询司机详细信息
    String GET_CARRIER_INFO = "user/cyz/detailInfo";
    // 获取车队信息
    String GET_DRIVER_TO_APPLY = "fleet/fbz/myConveyCyz";
    //开票申请
    String SUBMIT_INVOICE = "user/fbz/submitInvoice";
    //查询我的发票
    String GET_INVOICE = "user/fbz/getInvoice";
    //保存补充开票信息
    String SAVE_MAKE_INVOICE_DATA = "user/fbz/saveSupplementInvoiceInfo";
    /**
     * Used by getFinancialCreditList as a POST. Like the other loan paths above, its conditions go
     * in a body object, not in query parameters.
     */
    String GET_FINANCIAL_CREDIT_LIST = "fbz/loan/getLoanProductByConditionInfo";
    //金融授信-保存用户近期上传信息
    String SAVE_FINANCIAL_CREDIT_MESSAGE = "fbz/loan/saveLoanApplicationInfo";
    //金融授信-查询上次信息
    String GET_USER_MESSAGE = "fbz/loan/getApplicantInfoById";
    //金融授信-银行选择
    String GET_BANK_LIST = "loan/getAllLoanOrgForPage";
    //审核车队司机申请
    String DEAL_DRIVER_APPLY = "fleet/auditingCyz";
    //获取金融授信 申请状态
    String GET_APPLICATION_STATE = "loan/getIfCanApply";
    //加入车队
    String JOIN_CAR_TEAM = "fleet/joinFleet";
    //查询税率列表
    String GET_TAXRATE = "system/code/getTaxRateList";
    // 获取注册验证码
    String GET_VRRIFICATION_CODE = "cpcn/truck/tx2531";

    //重置支付密码
    String WALLET_RESET_PASSWORD = "wallet/updatePayPassword";

    //校验支付密码
    String GET_PASSWORD_IS_RIGHT = "wallet/checkPassword";

    //查询钱包状态
    String GET_WALLET_STATE = "wallet/checkWalletGetWalletInfo";

    //查找用户信息
    String GAIN_USER_INFORMATION = "user/fbz/baseInfo";

    //添加货物类型
    String ADD_GOODS_TYPE = "user/fbz/goodstype/add";

    //查询货物类型
    String GET_GOODS_TYPE_LIST = "user/fbz/goodstype/get";

    //删除货物类型
    String DELETE_GOODS_TYPE = "user/fbz/goodstype/del";


    //选择承运者
    String CHOOSE_CARRYING_PEOPLE = "order/fbz/chooseCyz";

    //上传图片
    String UPLOAD_PIC = "requirement/uploadPic";

    //获取OSS令牌
    String GET_OSS_TOKEN = "app/token/getToken";

    //轮播图
    String banner = "ylhmall/advertise/getAdvertisement";
    //授信入口列表
    String credit_entry_list = "ylhmall/advertise/getGxFinance";
    //税贷页面
    String tax_credit = "ylh-api/page/taxesLoan.html";
    //运输页面
    String transport_addr = "ylh-api/page/transport.html";

    /* ========================================

     * 银行卡

     * =========================================*/
    //获取银行卡信息
    String GET_CARDHOLDER_INFORMATION_ECHO = "wallet/getUserBankInfo";


    /* ========================================

     * 登录

     * =========================================*/

    //登录成功后获取im账户
    String IM_LOGIN_GET_IMACCOUNT = "login/getImAccount";
    //登出前修改im账户状态
    String IM_LOGIN_EDIT_IMACCOUNTSTATE = "login/editImAccountState";
    /**
     * No method here binds this constant. Its path is keyed by order id, while getOrderGPSInfo and
     * getOrderDriverTrack query the freight GPS track by freightNum.
     */
    String Driver_Track_Query_for_Order = "cyz/getGpsTrackByOrderId";


    /* ========================================

     * 主页

     * =========================================*/
    //首页哪些图标显示哪个不显示
    String INDEX_ICON = "system/icon/getIndexIcon";

    //获取App版本升级
    @GET(URL_APP_UPGRADE)
    Observable<UpgradeData> getUpgrade(@QueryMap HashMap<String, Object> params);

    //登录
    @POST(LOG_IN)
    Observable<RegisterResult> logIn(@Body RegisterBody registerBody);


    // 获取微信支付包
    @POST
    Observable<WXPayReq> getWXPayReqRepair(@Url String url, @Body WXPayReqRepairBody body);

    // 获取车队信息
    @GET(GET_DRIVER_TO_APPLY)
    Observable<DriverToApplyForPayload> getDriverToApplyList(@Query("fbzId") String fbzId, @Query("page") String page, @Query("rows") String rows);

    //微信签名(微信支付包)
    @GET
    Observable<WXPayReq> getWXPayReq(@Url String url,
                                     @Query("orderId") String orderId, @Query("fbzId") String fbzId);

    //微信签名重试Url
    @GET(GET_WXPAY_BASE_URL)
    Observable<WXPayBaseUrl> getWXPayBaseUrl();

    //支付宝签名串重试
    @GET(GET_ALIPAY_BASE_URL)
    Observable<AlipayBaseUrl> getAlipayBaseUrl();

    //支付宝签名重试
    @POST
    Observable<AliPaySignatureResult> getAlipaySignatureRepair(@Url String url, @Body AlipaySignatureRepairbody body);
    //支付宝签名
    @GET
    Observable<AliPaySignatureResult> getAlipaySignature(@Url String url,
                                                         @Query("orderId") String orderId, @Query("fbzId") String fbzId);

    //运单录入 查询运费
    @POST("order/orderFreight/fbzQueryFreightList")
    Observable<FreightResultBean> getFreightResult(@Body FreightReq body);

    //搜索货源列表
    @GET(SUPPLY_GOODS_LIST_SEARCH)
    Observable<SourceListSearchResult> sourceListSearch(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows, @Query("searchStr") String searchStr);

    //搜索订单列表
    @GET(ORDER_LIST_SEARCH)
    Observable<OrderListSearchResult> orderListSearch(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows, @Query("searchStr") String searchStr);

    //获取最新发货信息
    @GET("order/orderRequirement/listGoodsOrderMessage")
    Observable<LatestSendInfoListResult> getLatestSendInfo();


    //申请余额
    @POST(APPLY_URL)
    Observable<Object> applyBalance(@Body ApplyQuery queryModel);

    //冠行短信
    @POST
    Observable<SmsVerificationCodeInfo> getSMSVerificationCode(@Body SmsVerificationCodeBody entity, @Url String url);

    /**
     * The endpoint is whatever URL the caller passes; an absolute URL replaces the base URL and a
     * relative one is resolved against it. The argument order, body and result types match
     * getResetPassword exactly, so only the supplied URL separates the two. A null body makes
     * Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST
    Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(@Body ChinaPaymentResetPasswordBody entity, @Url String url);

    @POST
    Observable<SmsVerificationCodeInfo> getResetPassword(@Body ChinaPaymentResetPasswordBody entity, @Url String url);

    //发布需求
    @POST(PUBLISH_REQUIREMENT)
    Observable<PublishResult> publishRequirement(@Body PublishBody publishBody);

    //重发货物信息
    @POST(RETRY_DELIVER)
    Observable<RetryDeliverGoodsResult> retryDeliverGoods(@Body RetryDeliverGoodsBody publishBody);

    //修改货物信息
    @POST(MODIFY_REQUIREMENT)
    Observable<ModifyResult> modifyRequirement(@Body ModifyBody modifyBody);

    //补充货物信息
    @POST(PUBLISH_REQUIREMENT_MESSAGE)
    Observable<PublishResult> publishRequirementMessage(@Body ModifyBody modifyBody);

    //预检
    @GET(CHECK_REQUIREMENT_EDITABLE)
    Observable<CheckRequirementEditableResult> checkRequirementEditable(@Query("reqId") String reqId, @Query("fbzId") String fbzId);

    //验证是否可发布
    @POST(CHECK_ENABLE_PUBLISH)
    Observable<EnablePublishData> checkEnablePublish(@Body EnablePublishQuery queryModel);

    //冠行获取管理的车辆
    @GET(GET_MY_TEAM_TRUCK_LIST)
    Observable<MyTeamTruckListResult> getMyTeamTruckList(
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("fbzId") String fbzId,
            @Query("city") String city,
            @Query("startAddress") String startAddress,
            @Query("arriveAddress") String arriveAddress,
            @Query("startdistrict") String startdistrict,
            @Query("arrivedistrict") String arrivedistrict,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("carType") String carType,
            @Query("carLength") String carLength,
            @Query("line") String line,
            @Query("useFilter") String useFilter
    );

    //冠行获取收藏的车辆
    @GET(GET_FAVORITE_TRUCK_LIST)
    Observable<FavoriteTruckListResult> getFavoriteTruckList(
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("fbzId") String fbzId,
            @Query("city") String city,
            @Query("startAddress") String startAddress,
            @Query("arriveAddress") String arriveAddress,
            @Query("startdistrict") String startdistrict,
            @Query("arrivedistrict") String arrivedistrict,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("carType") String carType,
            @Query("carLength") String carLength,
            @Query("line") String line,
            @Query("useFilter") String useFilter
    );

    //冠行获取附近车辆接口
    @GET(GET_AROUND_TRUCK_LIST)
    Observable<AroundTruckListResult> getAroundTruckList(
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("fbzId") String fbzId,
            @Query("city") String city,
            @Query("startAddress") String startAddress,
            @Query("arriveAddress") String arriveAddress,
            @Query("startdistrict") String startdistrict,
            @Query("arrivedistrict") String arrivedistrict,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("carType") String carType,
            @Query("carLength") String carLength,
            @Query("label") String label,
            @Query("useFilter") int useFilter
    );

    //冠行获取最近联系人列表
    @GET(GET_RECENT_CONTACTS_LIST)
    Observable<SearchDriverPayload> getRecentContactsList(@Query("fbzId") String fbzId,
                                                          @Query("tel") String tel);

    // 查询司机定位
    @GET(GET_CARRIER_LOCATION)
    Observable<CarrierLocationResult> getCarrierLocation(@Query("id") String id);

    // 查询司机详细信息
    @GET(GET_CARRIER_INFO)
    Observable<CarrierResult> getCarrier(@Query("fbzId") String fbzId, @Query("cyzId") String cyzId);

    //查询需求单详情
    @GET(GET_REQUIREMENT)
    Observable<RequirementResult> getRequirement(@Query("reqId") String reqId);

    //查询需求单竞标数量
    @FormUrlEncoded
    @POST("order/orderRequirementBid/getBidCountByRequirementNum")
    Observable<RequirmentBidCountResult> getRequirmentBidCount(@FieldMap HashMap<String, String> params);


    //查询Shipper数据
    @GET(GET_ORDER_LIST)
    Observable<OrderListResult> getOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //保险列表
    @GET(GET_INSURANCE_LIST_NEW)
    Observable<InsuranceListResult> getInsuranceList(@Query("userId") String fbzId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("state") int state);

    //保险详情
    @GET(POLICY_DETAILS)
    Observable<InsuranceDetailsResult> getInsuranceDetails(@Query("id") String id, @Query("type") String type);

    //嘉协桥和保险显示数据
    @GET(GET_CPCN_OR_INSURANCE_IS_SHOW)
    Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow();

    //更多保险金额推荐接口
    @POST
    Observable<SubmitBidResult> getSafetyInsurance(@Body SafetyInsuranceBody body, @Url String url);

    //修改个人信息
    @POST("fbz/fbzInfo/v1/modifyBaseInfo")
    Observable<ApiResponResult> modifyUserInfo(@Body ModifyUserInfoReq body);

    //补充个人信息-修改公司名称
    @POST("fbz/fbzInfo/v1/furtherInformation")
    Observable<ApiResponResult> furtherInformationUserInfo(@Body ModifyCompanyReq entry);

    //补充个人信息-提交手持证件照
    @POST("fbz/fbzInfo/v1/pastSubmit")
    Observable<ApiResponResult> pastAuthCompanySubmit(@Body ModifyCompanyReq entry);

    //是否可以发货
    @POST(JUDGE_IF_CAN_DELIVERY)
    Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(@Body JudgeIfCanDeliveryBody body);

    //查询GPS
    @GET("order/orderFreight/getGpsTrack")
    Observable<OrderGPSResult> getOrderGPSInfo(@Query("freightNum") String freightNum);

    /**
     * The path starts with "/", so Retrofit resolves it from the host root and drops any path in
     * the base URL. With a base path of /api/, this goes to /external/track/getVehicleTrack, not
     * /api/external/.... The parameter is named freNum, unlike the freightNum of the GPS track
     * methods.
     */
    @GET("/external/track/getVehicleTrack")
    Observable<OrderGPSModel> getOrderGPSTruck(@Query("freNum") String freNum);

    //更换真实姓名
    @POST(REPLACE_THE_REAL_NAME)
    Observable<SubmitBidResult> replaceTheRealName(@Body BankCardBody bankCardBody);

    //首次设置支付密码并绑定银行卡
    @POST(FIRST_PASSWORD_BLANK_CARD)
    Observable<BankCardInfo> setFirstBankPassword(@Body BankCardBody bankCardBody);

    //添加银行卡
    @POST(ADD_BANK_CARD)
    Observable<BankCardInfo> addBankCard(@Body BankCardBody bankCardBody);

    //校验支付密码
    @POST(GET_PASSWORD_IS_RIGHT)
    Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody body);

    //获取银行卡列表
    @GET(GET_BANK_CARD_LIST)
    Observable<BankCardListResult> getBankCardList(@Query("userId") String userId);

    //校验密码并注销钱包
    @POST(VERIFY_PASSWORD_LOGOUT)
    Observable<SubmitBidResult> verifyThePasswordAndLogOut(@Body UserAccountPasswordBody body);

    //获取明细数据
    @POST(WALLET_LIST_DETAIL)
    Observable<WalletDetailsResult> getWalletDetailsList(@Body WalletDetailsBody body);

    //钱包支付
    @POST
    Observable<PurseToPayResult> thePurseToPay(@Body WalleWithDrawalModle body, @Url String url);

    //Shipper获取新订单数据
    @GET(NEW_ORDER_LIST_ALL)
    Observable<NewOrderListItemResult> getNewAllOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //获取Shipper待执行订单数据
    @GET(NEW_ORDER_LIST_RUN)
    Observable<NewOrderListItemResult> getNewRunOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //获取待支付订单数据
    @GET(WAIT_PAY_URL)
    Observable<NewOrderListItemResult> getWaitPayOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);


    //微信支付
    @POST
    Observable<WalletWechatPayResult> walletWechatPay(@Url String url, @Body WalletWechatPayBody body);

    //范全中支付[仅支付保险]
    @POST
    Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(@Body ThirdPartyPayInsuranceOnlyGetCodeBody body, @Url String url);

    //范全中支付[仅支付保险]-确认支付
    @POST
    Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(@Body ThirdPartyConfirmPayInsuranceBody body, @Url String url);

    //范全中支付[货款]
    @POST
    Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(@Body ThirdPartyPayFirstPartGetCodeBody body, @Url String url);

    //范全中支付[货款全结]
    @POST
    Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(@Body ThirdPartyPayAllOrderGetCodeBody body, @Url String url);

    //范全中支付[货款]-确认支付
    @POST
    Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(@Body ThirdPartyConfirmPayFirstPartBody body, @Url String url);

    //范全中支付[货款全结]-确认支付
    @POST
    Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(@Body ThirdPartyConfirmPayAllOrderBody body, @Url String url);

    //范全中支付[尾款]-获取验证码
    @POST
    Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(@Body ThirdPartyPayLeftPartGetCodeBody body, @Url String url);

    //范全中支付[尾款]-确认支付
    @POST
    Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(@Body ThirdPartyConfirmPayLeftPartBody body, @Url String url);

    //范全中支付[无责获取验证码]
    @POST
    Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(@Body ThirdPartyPayLaterGetCodeBody body, @Url String url);

    //范全中支付[无责获取验证码]-确认支付
    @POST
    Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(@Body ThirdPartyConfirmPayLaterBody body, @Url String url);

    //填写充值方法
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(@Body ThirdPartyPaymentChargeGetCodeBody body, @Url String url);

    //充值-确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(@Body ThirdPartyPaymentConfirmChargeBody body, @Url String url);

    //订单支付-获取验证码接口
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(@Body ThirdPartyPaymentPayOrderGetCodeBody body, @Url String url);

    //中金支付订单-确认支付接口
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body ThirdPartyPaymentConfirmPayOrderBody body, @Url String url);

    //提现
    @POST()
    Observable<WithdrawResult> theWalletWithdrawal(@Body WalleWithDrawalModle body, @Url String url);

    //获取用户信息
    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<UserInfoResultBean> getUserinfo(@Query("fbzId") String fbzId);

    //金融授信-查询上次信息
    @POST(GET_USER_MESSAGE)
    Observable<FinancialCreditUserMsgPayload> getUserMessage(@Body FinancialCreditUserMsgBody body);

    //钱包支付[仅支付保险]
    @POST
    Observable<PurseToPayResult> walletPayInsuranceOnly(@Body WalletPayInsuranceOnlyBody body, @Url String url);

    //钱包支付[货款]
    @POST
    Observable<PurseToPayResult> walletPayFirstPart(@Body WalletPayFirstPartBody body, @Url String url);

    //钱包支付[余款]
    @POST
    Observable<PurseToPayResult> walletPayLeftPart(@Body WalletPayLeftPartBody body, @Url String url);

    //钱包支付[货款全结]
    @POST
    Observable<PurseToPayResult> walletPayAllOrder(@Body WalletPayAllOrderBody body, @Url String url);

    //钱包支付[无责获取验证码]
    @POST
    Observable<PurseToPayResult> walletPayLater(@Body WalletPayLaterBody body, @Url String url);

    //获取申请余额数据
    @GET("fbz/settle/getApplySettles")
    Observable<ApplyBalanceData> getApplyBalanceData(@Query("userId") String userId, @Query("appSettleType") String appSettleType);

    //设置密码
    @POST(WALLET_RESET_PASSWORD)
    Observable<WalletResetPasswordsResult> walletResetPasswords(@Body WalletResetPasswordsBody body);

    //重置密码-校验银行卡
    @POST(RESET_PASSWORD_AUTHENTICATION)
    Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(@Body WalletResetPasswordsCheckoutBody body);

    //查询钱包信息
    @GET(GET_WALLET_STATE)
    Observable<WalletInformationResult> getWalletInformation(@Query("userId") String userId);

    //绑卡确认
    @POST
    Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(@Body PayTiedCardToDetermineBody body, @Url String url);

    //获取用户银行卡信息
    @GET(GET_CARDHOLDER_INFORMATION_ECHO)
    Observable<CardholderInformationEchoResult> getWalletInfogetCardholderInformationEchormation(@Query("userId") String userId);

    //搜索附近车辆数
    @GET("fbz/fbzInfo/v1/getCyzCount")
    Observable<NearCYZNmberresult> getNearCyzNumbers(@Query("lon") String lon, @Query("lat") String lat);

    //公共发货者查询全部就近车辆里面
    @POST("cyz/cyz/queryCarListByCity")
    Observable<DriverResult> getNearCarByCity(@Body DriverInfoReq body);

    //意见反馈
    @POST("fbz/userFeedback/v1/feedBack")
    Observable<FeedBackResult> feedBackMsg(@Body FeedBackReq body);

    //查询信息
    @POST("fbz/sysMessage/getMessages")
    Observable<MsgResult> rGetMsgInfo(@Body MsgReq body);

    //获取信息详情
    @GET("fbz/sysMessage/getMessageDetail")
    Observable<MsgDetailResult> rMsgDetail(@Query("id") String id);

    //查询信息审核详情
    @GET("fbz/fbzInfo/v1/queryApproveInfo")
    Observable<UserAuthInfoBean> rGetPersonAuthInfo(@Query("fbzId") String fbzId);

    //消息标记已读
    @GET("fbz/sysMessage/updateMessage")
    Observable<ApiResponResult> readUpdateMsg(@Query("id") String id);

    //删除消息信息
    @GET("fbz/sysMessage/deleteMessage")
    Observable<ApiResponResult> deletMsg(@Query("id") String id);

    //上传图片
    @POST("requirement/uploadPic")
    Observable<Entry> uploadPic(@Body UploadPicBody body);

    //获取车队司机列表
    @POST("/cyz/cyz/queryCarList")
    Observable<BasicFuncationDriverListModel> getBasicCarList();

    //获取订单评价数据
    @GET("order/comment/v1/evaluationManage")
    Observable<CommentListResult> getCommentList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("appType") String appType, @Query("userId") String userId, @Query("evaluateType") String evaluateType);

    //评价订单
    @POST("order/comment/v1/comment")
    Observable<Object> commentOrder(@Body CommentReq body);

    //获取授权合同
    @GET("/pay/loan/getAuthorizationContract")
    Observable<ResponseBody> getAuthorizationContract();

    //绑定认证ID
    @GET("/pay/loan/bindCertifyId")
    Observable<BaseResp> putCertifyIdToServer(@Query("userId") String userId,
                                              @Query("certifyId") String certifyId);

    //查询金融授信list
    @POST(GET_FINANCIAL_CREDIT_LIST)
    Observable<FinancialCreditListPayload> getFinancialCreditList(@Body FinancialCreditListBody body);

    //金融授信-获取是否有进行中的申达贷
    @POST(GET_APPLICATION_STATE)
    Observable<getApplicationStatePayload> getApplicationState(@Body getApplicationStateBody body);

    //金融授信-提交银行所需资料
    @POST(SAVE_FINANCIAL_CREDIT_MESSAGE)
    Observable<Entry> saveFinancialCreditMseeage(@Body SaveFinancialCreditMseeageBody body);

    //金融授信-银行选择
    @POST(GET_BANK_LIST)
    Observable<FragmentFinalcialCreditDialogPayload> getBankList(@Body FragmentFinalcialCreditDialogBody body);

    //获取登录验证码
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody request);

    //一键登录
    @GET("fbz/fbzInfo/v1/oneKeyLogin")
    Observable<OneKeyLoginResult> oneKeyLogin(@Query("token") String token, @Query("appType") String appType, @Query("mobileCode") String mobileCode);

    //修改头像
    @POST("fbz/fbzInfo/v1/modifyVia")
    Observable<BaseResp> modifyUserHeadIcon(@Body RequestBody body);

    //提交订单投诉
    @POST("fbz/complaint/addComplaintWorkOrder")
    Observable<ApiModel> submitOrderFeedback(@Body OrderFeedBackDto dto);


    //设置常用货源
    @GET("order/orderRequirement/oftenReqOperation")
    Observable<ApiModel> oftenReqOperation(@Query("requirementNum") String requirementNum, @Query("type") int type);


    //需求单下架
    @GET("order/orderRequirement/takeOffReq")
    Observable<ApiResponResult> updateGoodStatus(@Query("requirmentNum") String requirmentNum, @Query("state") String state);

    //货物订单详情
    @GET("order/orderRequirement/queryRequirementDetail")
    Observable<GoodsDetailBean> getOrderDetail(@Query("requirementNum") String requirementNum, @Query("userId") String userId, @Query("userType") String userType);

    /**
     * All seven parameters are Strings, so the caller formats paging numbers. Any null argument
     * drops that parameter from the query. For example, a null queryTime with set addresses sends
     * only fbzId, pageSize, pageNum, state, startAddress and endAddress.
     */
    @GET("order/orderRequirement/queryOrderList")
    Observable<GoodsListResult> getGoodsList(@Query("fbzId") String fbzId,
                                             @Query("pageSize") String pageSize,
                                             @Query("pageNum") String pageNum,
                                             @Query("state") String state,
                                             @Query("queryTime") String queryTime,
                                             @Query("startAddress") String startAddress,
                                             @Query("endAddress") String endAddress
    );

    /**
     * Returns the same GoodsListResult as getGoodsList but takes only fbzId and paging strings,
     * with no state, time or address filters.
     */
    @GET("order/orderRequirement/queryOrderListOftenReq")
    Observable<GoodsListResult> getGoodsOftenData(@Query("fbzId") String fbzId,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("pageNum") String pageNum);

    /**
     * Declared with the raw ApiModel type, so the payload inside is not typed and callers must
     * cast whatever the converter produces.
     */
    @GET("cyz/partyMember/selectInfoNewByUserId")
    Observable<ApiModel> getCYZIsParty(@Query("userId") String userId);

    //车主司机列表搜索查询
    @GET("fbz/follow/v1/queryCyzCondition")
    Observable<SearchDriverResult> searchDriver(@Query("condition") String condition, @Query("fbzId") String fbzId);

    //首页获取司机搜索不同筛选条件下的司机数据
    @POST("fbz/follow/v1/queryCyzList")
    Observable<DriverResult> getAttionData(@Body AttentionReq body);

    //车主司机列表收藏或者取消收藏
    @POST("ylh-api/follow/follow")
    Observable<ApiModel> setCollectDriver(@Body RequestBody body);


    //获取司机软加密狗TOKEN
    @GET("fbz/sysDictionary/getToken")
    Observable<ApiModel<String>> getSoftToken(@Query("cyzId") String cyzId);

    //添加司机添加到车队
    @POST(JOIN_CAR_TEAM)
    Observable<Entry> joinCarTeam(@Body JoinCarTeamBody body);


    //获取保费支付方式
    @GET
    Observable<BaseResp> getPrenuimAfterPayType(@Url String url);

    // 申请结算
    @GET("fbz/settle/applySettle")
    Observable<ApiResponResult> senderApplayBalance(@Query("userId") String userId,
                                                    @Query("settleType") String settleType);


    /**
     * The batch form of surePayWay, which sends one order plus a payPremium flag. Here every order
     * number travels in a single orderNums String; this interface does not fix the separator, so
     * the caller's joined format is what the server receives.
     */
    @GET("pay/wallet/api/v1/batchSurePayWay")
    Observable<SurePayWayModel> sureBatchPayWay(@Query("userId") String userId,
                                                @Query("orderNums") String orderNums);

    //获取支付宝签名信息
    @POST
    Observable<WalletALiPayResult> walletALiPay(@Url String url, @Body WalletALiPayBody body);


    /**
     * The literal path equals the banner constant. The Java parameter city is sent as areaId and
     * count as queryCnt. The int parameters can't be null, so type, appType and queryCnt are
     * always present.
     */
    @GET("ylhmall/advertise/getAdvertisement")
    Observable<AdvertListResult> getBanner(@Query("type") int type,
                                           @Query("appType") int appType,
                                           @Query("areaId") String city, @Query("queryCnt") int count);

    /**
     * Posts a ServiceAppraiseAddDTO to the complaint module and returns a raw ApiModel, like
     * submitOrderFeedback and submitOrderFeedbackRecords.
     */
    @POST("fbz/complaint/addServiceAppraise")
    Observable<ApiModel> addServiseAppraise(@Body ServiceAppraiseAddDTO body);
    /**
     * Typed as BaseResp<CertificateValidity>, so the converter builds the payload into that class.
     * Most other BaseResp results here are raw.
     */
    @GET("fbz/fbzInfo/v1/reminder")
    Observable<BaseResp<CertificateValidity>> checkCertificateValidity(@Query("fbzId") String fbzId);

    /**
     * A GET through GET_POSTAGE with no parameters; the GetPostageModel comes from the path alone.
     */
    @GET(GET_POSTAGE)
    Observable<GetPostageModel> getPostage();

    // 保存开发票资料
    @POST("fbz/invoice/saveBaseinfoInvoice")
    Observable<ApiResponResult> saveInvoceBaseInfo(@Body SaveInvoInfoReq req);

    // 获取开发票资料
    @GET("fbz/invoice/getInvoiceDetailInfo")
    Observable<InvoceInfoResult> getInvoceInfoResult(@Query("fbzId") String fbzId);

    //证件识别
    @POST
    Observable<ResponseBody> cardIdOCR(@Body RequestBody requestBody, @Url String url);

    // 获取未读消息数
    @GET("order/sysMessage/getUnreadMessageCount")
    Observable<MessageCountBean> findMsgNumber(@Query("userId") String userId);

    // 发货统计
    @GET("order/orderRequirement/getShipmentsStatistics")
    Observable<ApiModel<PublishStatistical>> getShipmentsStatistics(@Query("fbzid") String applicationId,
                                                                    @Query("startTime") String beginTime,
                                                                    @Query("endTime") String endTime);


    // 查找发货人信息
    @GET("fbz/fbzOperator/findOptFbzInfo")
    Observable<ShipperDataResult> getShippers(@Query("optUserId") String optUserId);

    // 查找发货人列表
    @GET("fbz/fbzOperator/findFbzOptList")
    Observable<OpreartorListResult> getOpreatorList(@Query("fbzId") String fbzId,
                                                    @Query("tel") String tel);

    // 添加操作人
    @GET("fbz/fbzOperator/insertOperator")
    Observable<BaseResp> addOpterator(@Query("fbzId") String fbzId,
                                      @Query("optUserId") String optUserId);
    // 删除操作人
    @GET("fbz/fbzOperator/deleteOperator")
    Observable<BaseResp> deleteOpteror(@Query("optUserId") String optUserId,
                                       @Query("fbzId") String setFbzId);


    /**
     * Leading "/" means host-root resolution, as with getOrderGPSTruck. The raw RequestBody
     * carries whatever media type and bytes the caller built, because no converter runs on it.
     */
    @POST("/pay/icbc/jufutong/depositPayouts")
    Observable<BaseResp> getDepositPayouts(@Body RequestBody body);

    // 查询货物订单
    @POST("order/orderRequirement/queryReqList")
    Observable<SourceListResult> getGoodsSourceList(@Body SourceListReq reqBody);

    // 获取承运者名单
    @GET("order/orderFreight/findCyzNameList")
    Observable<CYZListBeanModel> getCYZList(@Query("fbzId") String fbzId);

    // 运单列表
    @POST("ylh-api/requirement/fbzWaybillList")
    Observable<WayBillListModel> waybillList(@Body RequestBody body);

    //查询保险承运者列表
    @GET("order/insurancePiccNew/queryInsuranceCyzList")
    Observable<CYZListBeanModel> queryInsuranceCyzList(@Query("fbzId") String fbzId);

    //查询钱包信息
    @GET("pay/wallet/api/v1/queryWalletInfo")
    Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId,
                                              @Query("appType") String appType,
                                              @Query("walletType") String walletType,
                                              @Query("queryTime") String queryTime);

    // 获取货物类型
    @GET(GET_GOODS_TYPE_LIST)
    Observable<GoodsTypeListResult> getGoodsTypeList(@Query("fbzId") String fbzId);

    //添加货物类型
    @POST(ADD_GOODS_TYPE)
    Observable<Entry> addGoodsType(@Body AddGoodsTypeBody body);

    //删除货物类型
    @GET(DELETE_GOODS_TYPE)
    Observable<Entry> deleteGoodsType(@Query("id") String id);

    //充值
    @POST("pay/wallet/api/v1/financeTopUpWallet")
    Observable<BaseResp> financeCharge(@Body RequestBody body);

    //贷款申请-第一步
    @POST("/pay/loan/applyFreightLoan")
    Observable<BaseResp> applyStep1(@Body UserIdReq body);

    //贷款申请-税务授权
    @GET("/pay/loan/taxAuthorization")
    Observable<BaseResp> applyStep2(@Query("userId") String userId);

    //基本信息识别
    @POST("fbz/user/cyz/baseInfoOcr")
    Observable<ResponseBody> baseInfoOcr(@Body RequestBody body);

    //行政区域版本
    @GET("cyz/administrativeAreas/getAdministrativeAreasVersion")
    Observable<CityVersion> checkCityVersion();

    /**
     * The boolean needToken is sent as the text "true" or "false". Unlike examine1, examine2,
     * getFybDetails and getFybList, this fyb call sends no token header.
     */
    @GET("api/fyb/user/getUserRoleType")
    Observable<FybRoleResult> checkFybRoleType(@Query("tel") String tel, @Query("needToken") boolean needToken);

    /**
     * Host-root path because of the leading "/". The BaseResp is typed with
     * CheckMeetConditionModel, so the condition data is parsed into that model.
     */
    @GET("/pay/loan/checkMeetCondition")
    Observable<BaseResp<CheckMeetConditionModel>> checkMeetCondition(@Query("userId") String userId);

    //选择承运者
    @GET(CHOOSE_CARRYING_PEOPLE)
    Observable<ChoiceHimResult> choiceHim(@Query("bidId") String bidId);

    //关注司机
    @GET("fbz/follow/v1/attention")
    Observable<ApiModel> collectCyzDriver(@Query("attentionId") String attentionId,
                                          @Query("followed") String followed,
                                          @Query("appType") String appType,
                                          @Query("state") String state);

    //营业执照识别
    @POST
    Observable<ResponseBody> companyOCR(@Body RequestBody requestBody, @Url String url);

    //统计税贷或信用卡申请
    @FormUrlEncoded
    @POST("statistics/savetaxloanorapplycreditcard")
    Observable<Object> countSjdXyk(@FieldMap HashMap<String, String> params);

    /**
     * Sends userId and bankNo as a GET and returns a CreateSXFIdResultModel. Either argument, if
     * null, is dropped from the query.
     */
    @GET("pay/wallet/api/v1/createSXFIDfbz")
    Observable<CreateSXFIdResultModel> createSXFId(@Query("userId") String userId, @Query("bankNo") String bankNo);

    /**
     * Shares the pay/wallet/api/v1 prefix with createSXFId. getSXFWhiteResult and saveSXFWhite use
     * pay/internetBankingPay instead.
     */
    @GET("pay/wallet/api/v1/createWhite")
    Observable<BaseResp> createSXFWhiteList(@Query("userId") String userId, @Query("type") String type);

    /**
     * MakeInvoiceBody is also posted by normalGoodsBatchApplyInvoice and saveMakeInvoiceData, and
     * all three return Entry, so the chosen method's path is the only thing that routes the
     * request.
     */
    @POST("user/fbz/saveDzReqInvoiceInfo")
    Observable<Entry> dzGoodsBatchApplyInvoice(@Body MakeInvoiceBody body);

    /**
     * The boxed Integer state lets a null value drop the parameter, where an int would always send
     * one. This path is under fbz/mallIm and differs from the IM_LOGIN_EDIT_IMACCOUNTSTATE
     * constant.
     */
    @GET("fbz/mallIm/editImAccountState")
    Observable<ImAccountState> editImAccountState(@Query("userId") String userId, @Query("state") Integer state);

    //修改支付密码
    @POST("pay/wallet/api/v1/updatePayPassword")
    Observable<BaseResp> editPayPassword(@Body RequestBody body);

    @POST("api/fyb/examine/examine1")
    Observable<ApiModel> examine1(@Header("token") String token, @Body FybExaminePost body);

    /**
     * Same shape as examine1, with the token header, the FybExaminePost body and a raw ApiModel
     * result; only the path differs.
     */
    @POST("api/fyb/examine/examine2")
    Observable<ApiModel> examine2(@Header("token") String token, @Body FybExaminePost body);

    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<ResponseBody> findPersonalInfo(@Query("fbzId") String fbzId);

    /**
     * The month is passed as an opaque String, so its format is whatever the caller produces.
     */
    @GET("pay/allinpay/api/v2/fbzAccountOilDetails")
    Observable<QytAddOIlMonthDetailsModel> getAddOilMonthDetails(@Query("fbzId") String fbzId, @Query("month") String month);

    //人脸识别
    @POST("/pay/aliyun/faceRecognition")
    Observable<AliyunFaceCertifyIdModel> getAliyunFaceCertifyId(@Body AliyunFaceDTO body);

    //计算各种费用
    @POST
    Observable<AllFeeTypeResult> getAllFee(@Body PayAllOrderBody body, @Url String url);

    /**
     * Fetches the whole administrative area list in one GET; checkCityVersion reads a CityVersion
     * from a separate path under the same prefix.
     */
    @GET("cyz/administrativeAreas/getListAdministrativeAreas")
    Observable<CityPickModel> getAllPickCity();

    /**
     * Bound to the credit_entry_list constant. It takes no parameters and returns an
     * ApplyCreditEntryListModel.
     */
    @GET(credit_entry_list)
    Observable<ApplyCreditEntryListModel> getApplyCreditEntryList();

    /**
     * Returns the same BindBankCardModel as getSupportSXFBankList, which sends only userId, while
     * this method adds userType and appType.
     */
    @GET("pay/wallet/api/v1/getBankList")
    Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Query("userId") String userId,
                                                              @Query("userType") String userType,
                                                              @Query("appType") String appType);

    /**
     * Bound to GET_CANCEL_PURSE with a single userId; a null userId sends the GET with no query.
     */
    @GET(GET_CANCEL_PURSE)
    Observable<CancellationPurseResult> getCancellationPurse(@Query("userId") String userId);

    //审核车队司机申请
    @GET(DEAL_DRIVER_APPLY)
    Observable<DriverToApplyForPayload> getDealDriverApply(@Query("cyzId") String cyzId,
                                                           @Query("fbzId") String fbzId,
                                                           @Query("agree") int agree,
                                                           @Query("sponsor") int sponsor);

    //积分
    @GET("pay/userPoint/queryByUserId")
    Observable<BaseResp<MyIntegralModel>> getFbzIntegral(@Query("userId") String userId);

    /**
     * Posts the request body to fbz/transferCarFbzInfo/list. The list query is carried in the
     * body, not the URL.
     */
    @POST("fbz/transferCarFbzInfo/list")
    Observable<FbzIsHongyanCompanyModel> getFbzIsHongyanCompany(@Body FbzIsHongyanCompanyReq body);

    /**
     * The path starts with "/", so it is resolved from the host root like the other /pay/loan
     * endpoints. Its payload is parsed into FbzLoanInfoModel.
     */
    @GET("/pay/loan/getFbzLoanCondition")
    Observable<BaseResp<FbzLoanInfoModel>> getFbzLoanConditoon(@Query("userId") String userId);

    /**
     * The payload type ApiModel<List<String>> means the labels come back as plain strings. The int
     * appType is always sent.
     */
    @GET("order/sysDictionary/getfeedbackLabel")
    Observable<ApiModel<List<String>>> getFeedbackLabes(@Query("appType") int appType);

    @GET
    Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList(@Url String url);

    //运单录入 查询油费
    @POST("order/orderFreight/fbzQueryOilList")
    Observable<FreightResultBean> getFreightOilResult(@Body FreightReq body);

    /**
     * Sends the token header, skipped when null, and the record id; FybDetailsModel holds the
     * detail.
     */
    @GET("api/fyb/examine/getDetails")
    Observable<FybDetailsModel> getFybDetails(@Header("token") String token, @Query("id") String id);

    /**
     * Paging and the success filter are ints, so all three are always sent, for example
     * pageNum=1&pageSize=20&success=0. The token header is skipped when null.
     */
    @GET("api/fyb/examine/queryReport")
    Observable<FybListModel> getFybList(@Header("token") String token,
                                        @Query("pageNum") int pageNum,
                                        @Query("pageSize") int pageSize,
                                        @Query("success") int success);

    /**
     * A POST with a LoanListReq body that returns BaseResp<LoanListModel>. getLoanDetails then
     * fetches a repayment plan by serialNo from the same jufutong prefix.
     */
    @POST("pay/icbc/jufutong/queryGhLoanDetail")
    Observable<BaseResp<LoanListModel>> getGhLoanList(@Body LoanListReq body);

    /**
     * Uses the same path as getCPCNorInsuranceIsShow but deserializes into
     * IsinacalFunctionVisiable, so one response is read into two different models.
     */
    @GET(GET_CPCN_OR_INSURANCE_IS_SHOW)
    Observable<IsinacalFunctionVisiable> getHomeFunctionIsShow();

    //跑马灯
    @GET("order/fbzMarquee/news")
    Observable<HorseLampResult> getHorseListInfo();

    @GET
    Observable<HomeHotGoodsPayload> getHotGoodsList(@Url String url);

    /**
     * The boxed Integer appType is dropped from the query when null. The path is
     * fbz/mallIm/getImAccount, not the IM_LOGIN_GET_IMACCOUNT constant.
     */
    @GET("fbz/mallIm/getImAccount")
    Observable<ImAccount> getImAccount(@Query("userId") String userId, @Query("appType") Integer appType);

    /**
     * Bound to INDEX_ICON. appType is a String here, while getFeedbackLabes and getBanner send it
     * as an int.
     */
    @GET(INDEX_ICON)
    Observable<IndexIcon> getIndexIcon(@Query("appType") String appType);

    //已开票记录
    @POST("fbz/invoice/getInvoiceLogInfo")
    Observable<InvoceListResult> getInvoceHasList(@Body InvoceListReq body);

    //可开票订单
    @POST("fbz/invoice/getOpenInvoiceOrderInfo")
    Observable<InvoceListResult> getInvoceList(@Body InvoceListReq body);

    /**
     * Bound to GET_INVOICE with only fbzId, returning an InvoiceResult.
     */
    @GET(GET_INVOICE)
    Observable<InvoiceResult> getInvoice(@Query("fbzId") String fbzId);

    /**
     * Bound to GET_TAXRATE with no parameters; the tax rate list comes back as an InvoiceInfo.
     */
    @GET(GET_TAXRATE)
    Observable<InvoiceInfo> getInvoiceInfo();

    /**
     * Sends a single type String and reads the mail configuration result as an
     * InvoiceRateConfigModel.
     */
    @GET("fbz/sysMailConfig/getConfiguration")
    Observable<InvoiceRateConfigModel> getInvoiceRate(@Query("type") String type);

    //还款计划
    @GET("pay/icbc/jufutong/findRepaymentPlan")
    Observable<BaseResp<List<LoanDetailsLitItemModel>>> getLoanDetails(@Query("serialNo") String serialNo);

    @POST
    Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(@Url String url, @Body MakeInvoiceOrderPayBody body);

    @GET
    Observable<HomeFragmentAdvertPayload> getMallAdvertList(@Url String url, @Query("type") int type,
                                                            @Query("appType") int appType);

    /**
     * Posts a MallPocketPayPostBean to a caller-supplied URL and returns a raw BaseResp.
     */
    @POST
    Observable<BaseResp> getMallPocketPay(@Url String url, @Body MallPocketPayPostBean body);

    @GET
    Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(@Url String url, @Query("orderNo") String orderNo,
                                                                  @Query("appType") int appType);

    /**
     * Same URL-then-body order as getMakeInvoiceMoney. The payment data comes back as
     * WXPayDataReponse.
     */
    @POST
    Observable<WXPayDataReponse> getMallWxPayDTO(@Url String url, @Body MallWxPayPostModel body);

    @GET("message/fbz/getMessageCount")
    Observable<ResponseBody> getMessageCount(@QueryMap Map<String, String> params);

    @GET
    Observable<OSSToken> getOSSToken(@Url String url);

    //司机轨迹
    @GET("order/orderFreight/getGpsTrack")
    Observable<OrderDriverTrack> getOrderDriverTrack(@Query("freightNum") String freightNum);

    /**
     * Fetches one complaint work order by id. getOrderFeedbackList supplies the list those ids
     * come from.
     */
    @GET("fbz/complaint/getComplaintWorkOrderDetails")
    Observable<OrderFeedBackDetailsModel> getOrderFeedBackDetails(@Query("id") String id);

    /**
     * Filters complaint work orders by orderNum and type. A null in either one drops that filter
     * from the query.
     */
    @GET("fbz/complaint/getComplaintWorkOrderList")
    Observable<OrderFeedBackListModel> getOrderFeedbackList(@Query("orderNum") String orderNum, @Query("type") String type);

    /**
     * The leading "/" sends this POST to the host root, bypassing any path in the base URL, while
     * queryInsuranceCyzList uses a relative order/insurancePiccNew path.
     */
    @POST("/order/insurancePiccNew/queryPolicyByPage")
    Observable<PayMoreInusranceListModel> getPayMoreInsranceList(@Body PayMoreInsureReq body);

    /**
     * Bound to DIVERSE_PAYMENT with no arguments, returning a PaymentDiversityInfo.
     */
    @GET(DIVERSE_PAYMENT)
    Observable<PaymentDiversityInfo> getPaymentDiversity();

    /**
     * Posts a QytDetailsListReq to the allinpay v2 prefix, which it shares with getQytWalletInfo,
     * openQytAccount and getAddOilMonthDetails.
     */
    @POST("pay/allinpay/api/v2/fbzPayDetails")
    Observable<QytPayDetailsListModel> getQytDetailsList(@Body QytDetailsListReq body);

    /**
     * Looks up the balance by fbzId alone and parses it into QYTWalletBalanceModel.
     */
    @GET("pay/allinpay/api/v2/queryOilBalance")
    Observable<QYTWalletBalanceModel> getQytWalletInfo(@Query("fbzId") String fbzId);

    /**
     * The only method on the pay/fast/api/v1 prefix. It posts an SXFPayOrderReq and expects an
     * SXFPayOrderModel.
     */
    @POST("pay/fast/api/v1/payForSXF")
    Observable<SXFPayOrderModel> getSXFPayOrder(@Body SXFPayOrderReq body);

    /**
     * Queries by platId and appType, both Strings that are dropped when null.
     */
    @GET("pay/wallet/api/v1/searchSXF")
    Observable<SXFStatusModel> getSXFStatus(@Query("platId") String platId, @Query("appType") String appType);

    /**
     * The read side of saveSXFWhite; both use pay/internetBankingPay and a single userId.
     */
    @GET("pay/internetBankingPay/getWhiteResult")
    Observable<SaveSXFWhiteModel> getSXFWhiteResult(@Query("userId") String userId);

    //开票线路筛选
    @POST("fbz/invoice/getOpenInvoiceOrderRoute")
    Observable<ApiModel<List<ScreenLine>>> getScreenLines(@Body ScreenLineReq body);

    //服务费
    @GET("pay/serviceFee/getServiceFee")
    Observable<ServiceFeeModel> getServiceModel(@Query("amount") String amount);

    /**
     * The path is requirement/cyzReqDetail, and the call sends both reqId and cyzId, while
     * getRequirement reads by reqId only.
     */
    @GET("requirement/cyzReqDetail")
    Observable<SourceDetailResult> getSourceDetail(@Query("reqId") String reqId, @Query("cyzId") String cyzId);

    /**
     * Returns the same BindBankCardModel as getBindBankCardFromZhongJin but sends only userId.
     */
    @GET("pay/wallet/api/v1/getSXFBank")
    Observable<BindBankCardModel> getSupportSXFBankList(@Query("userId") String userId);

    @POST
    Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(@Body ThirdPartyPaymentBankCardListBody body, @Url String url);

    /**
     * Same call shape as getThirdPartyPaymentBankCardList, but it posts a
     * ThirdPartyPaymentBankCardBody and expects a bound-card result.
     */
    @POST
    Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(@Body ThirdPartyPaymentBankCardBody body, @Url String url);

    /**
     * Bound to USER_APPLY_SETTLES; the query object travels as the POST body.
     */
    @POST(USER_APPLY_SETTLES)
    Observable<UserApplySettles> getUserApplySettles(@Body ApplyBalanceQuery body);

    //根据手机号查找用户
    @GET("fbz/fbzInfo/v1/getListUser")
    Observable<SearchUserFromPhoneResult> getUserFormPhone(@Query("phone") String phone);

    /**
     * The address is supplied by the caller, and the password status query travels in the
     * UserPayPasswordStatusBody.
     */
    @POST
    Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(@Body UserPayPasswordStatusBody body, @Url String url);

    /**
     * Uses the order/white path, separate from the SXF white-list endpoints under pay/.
     */
    @GET("order/white/getWhite")
    Observable<BaseResp> getWhiteResult(@Query("userId") String userId);

    //修改开票公司
    @POST("/order/orderFreight/updateInvoiceInfo")
    Observable<BaseResp> modifyInvoiceCompany(@Body ModifyInvoiceCompanyModel body);

    /**
     * Posts the same MakeInvoiceBody as dzGoodsBatchApplyInvoice and saveMakeInvoiceData; the path
     * selects the batch kind.
     */
    @POST("user/fbz/saveBatchSupplementInvoiceInfo")
    Observable<Entry> normalGoodsBatchApplyInvoice(@Body MakeInvoiceBody body);

    /**
     * Posts an OpenAccountReq to the allinpay v2 prefix and returns a raw BaseResp.
     */
    @POST("pay/allinpay/api/v2/openAnAccount")
    Observable<BaseResp> openQytAccount(@Body OpenAccountReq body);

    //订单扣损
    @GET(THE_ORDER_AMOUNT_IS_DEDUCTED)
    Observable<GoodsTypeListResult> orderBuckleLoss(@Query("fbzId") String fbzId,
                                                    @Query("orderNo") String orderNo,
                                                    @Query("amount") double amount,
                                                    @Query("reason") String reason);

    //订单扣款
    @GET(THE_ORDER_AMOUNT_IS_DEDUCTED_NEW)
    Observable<GoodsTypeListResultNew> orderBuckleLossNew(@Query("orderNo") String orderNo,
                                                          @Query("amount") double amount,
                                                          @Query("reason") String reason);

    //油费充值
    @POST("pay/allinpay/api/v2/qytOilFeeRecharge")
    Observable<BaseResp> payOilFee(@Body RequestBody body);

    /**
     * Sits beside saveInvoceBaseInfo under fbz/invoice; both return ApiResponResult, but this one
     * posts the tax details object.
     */
    @POST("fbz/invoice/saveInvoiceTaxesInfo")
    Observable<ApiResponResult> saveInvoceTaxInfo(@Body SaveInvoceTaxInfoReq req);

    /**
     * Bound to SAVE_MAKE_INVOICE_DATA. It posts a MakeInvoiceBody and returns an Entry, like the
     * two batch invoice methods.
     */
    @POST(SAVE_MAKE_INVOICE_DATA)
    Observable<Entry> saveMakeInvoiceData(@Body MakeInvoiceBody body);

    /**
     * The write side of getSXFWhiteResult. It is a GET, so the single userId goes in the query
     * string.
     */
    @GET("pay/internetBankingPay/saveWhite")
    Observable<BaseResp> saveSXFWhite(@Query("userId") String userId);

    //开票申请
    @POST(SUBMIT_INVOICE)
    Observable<Entry> submitInvoice(@Body InvoiceBody body);

    /**
     * Posts a ComplaintFeedbackRecordAddDTO. It sits beside submitOrderFeedback, which creates the
     * work order itself.
     */
    @POST("fbz/complaint/addComplaintFeedbackRecord")
    Observable<ApiModel> submitOrderFeedbackRecords(@Body ComplaintFeedbackRecordAddDTO dto);

    //确认支付方式
    @GET("pay/wallet/api/v1/surePayWay")
    Observable<SurePayWayModel> surePayWay(@Query("userId") String userId,
                                           @Query("order") String order,
                                           @Query("payPremium") boolean payPremium);

    /**
     * The checkout body is posted to a caller-supplied URL. It pairs with
     * thirdPartyPaymentSetWalletPassword, which has the same shape.
     */
    @POST
    Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(@Body ThirdPartyPaymentCheckoutWalletPasswordBody body, @Url String url);

    /**
     * Same body-then-URL shape as thirdPartyPaymentCheckoutWalletPassword, with set-password body
     * and result types.
     */
    @POST
    Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(@Body ThirdPartyPaymentSetWalletPasswordBody body, @Url String url);

    //全部消息标记已读
    @GET("order/sysMessage/updateAllMessage")
    Observable<BaseResp> updateAllMessage(@Query("userId") String userId);

}
