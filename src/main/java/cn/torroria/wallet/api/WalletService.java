/*
 * Declares the wallet's HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation at runtime, and each method returns an RxJava Observable that sends its request
 * when subscribed. Callers pass the values that Retrofit places into query strings, form fields,
 * JSON bodies or headers, according to each parameter's annotation. Most endpoints take the
 * session token as a "token" request header. The card-payment group takes a caller-supplied @Url
 * instead of a fixed path. Relative paths resolve against the base URL the Retrofit instance was
 * built with, while paths starting with "/" (cancelBinding, setPayPassword) resolve against the
 * host root.
 */
package cn.torroria.wallet.api;

import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;
import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.model.TLRechargeCompanyReslut;
import cn.torroria.wallet.model.UpdateCompanyBankReq;
import cn.torroria.wallet.model.UpdateCompanyBankResult;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.bank_card.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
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
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.model.recharge.WalletALiPayBody;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayBody;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.vcode.VeriCodeResult;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindModel;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.tonglian.ActiveAccountModel;
import cn.torroria.wallet.ui.tonglian.TLSignModel;
import cn.torroria.wallet.ui.tonglian.TLSumbitReq;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.pay.CompanyBankModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Obtained from a Retrofit instance, for example through create(WalletService.class); the
 * interface holds no state, so one generated instance can serve every caller. Java overloading
 * lets two checkPassword methods coexist: one posts a prebuilt RequestBody to the ylh-api path,
 * the other sends form fields to the pay path. Two thirdPartyPaymentConfirmPayOrder methods also
 * coexist, because their body types differ and only the card-to-card one sends an appType header.
 * The return type decides how the response is parsed, so a caller must pick the overload whose
 * result model matches the server's reply.
 */
public interface WalletService {
    /**
     * Sends WithdrawWxBody as the request body through the Retrofit converter; the token goes as a
     * header rather than inside the body. Each subscription to the returned Observable issues a
     * fresh POST, so subscribing twice would submit the withdrawal twice.
     */
    @POST("ssd-comm/wallet/withdrawWX")
    Observable<WxWithdrawResult> doWeChatWithdrawalAction(@Body WithdrawWxBody body, @Header("token") String token);

    /**
     * Takes the same three query parameters and token as getBindBankCardDB and parses into the
     * same BindBankCardModel; only the server path differs ("getBankList" versus
     * "getBankListForDB"). Retrofit leaves out any query parameter whose value is null, so a null
     * userType or appType is simply absent from the URL rather than sent as the text "null".
     */
    @GET("pay/wallet/api/v1/getBankList")
    Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Query("userId") String userId, @Query("userType") String userType, @Query("appType") String appType, @Header("token") String token);

    /**
     * Same signature and result model as getBindBankCardFromZhongJin, aimed at the
     * "getBankListForDB" path; callers can switch between the two without changing how they parse
     * the reply.
     */
    @GET("pay/wallet/api/v1/getBankListForDB")
    Observable<BindBankCardModel> getBindBankCardDB(@Query("userId") String userId, @Query("userType") String userType, @Query("appType") String appType, @Header("token") String token);

    /**
     * Served from the ylh-api prefix instead of pay/wallet, and parsed into BankCardModel rather
     * than BindBankCardModel, so its result cannot be swapped for the two bank-list calls above.
     */
    @GET("ylh-api/wallet/getBankCardList")
    Observable<BankCardModel> getBankCardList(@Query("userId") String userId, @Header("token") String token);

    /**
     * The Java parameter basketId is sent under the query key fbzId; the server sees only the key,
     * so renaming the parameter changes nothing on the wire. No token header is attached, unlike
     * most endpoints here, and the reply is read into the generic ApiModel.
     */
    @GET("pay/alipay/api/v1/getFbzOwnerAccountInfo")
    Observable<ApiModel> getFbzOwnerAccountInfo(@Query("fbzId") String basketId);

    /**
     * Every argument, including queryTime, is a String and goes into the URL as given, so the
     * caller is responsible for formatting the time the way the server expects. Retrofit skips any
     * null query value.
     */
    @GET("pay/wallet/api/v1/queryWalletInfo")
    Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId,
                                              @Query("appType") String appType,
                                              @Query("walletType") String walletType,
                                              @Query("queryTime") String queryTime,
                                              @Header("token") String token);

    /**
     * Paging is sent as strings, for example pageNum "1" and pageSize "20" become
     * ?pageNum=1&pageSize=20 in the query. The token parameter sits before accountType in the
     * signature, but annotation, not position, decides where each value goes, so accountType still
     * lands in the query string. The path differs from getWalletInfo's (walletDetail rather than
     * wallet).
     */
    @GET("pay/walletDetail/api/v1/queryWalletTradeInfo")
    Observable<WalletDetailsResult> getWalletDetailList(@Query("userId") String userId,
                                                        @Query("appType") String appType,
                                                        @Query("walletType") String walletType,
                                                        @Query("pageNum") String pageNum,
                                                        @Query("pageSize") String pageSize,
                                                        @Query("queryTime") String queryTime,
                                                        @Header("token") String token,
                                                        @Query("accountType") String accountType);


    //bindWXInfo
    @POST("ylh-api/wallet/bindWXInfo")
    Observable<WxBindResult> bindWXInfo(@Body WxBindModel bindModel);


    /**
     * Reuses the WxBindModel body from bindWXInfo but posts it to "bindFbzWXInfo" and adds the
     * token header, which bindWXInfo does not send.
     */
    @POST("ylh-api/wallet/bindFbzWXInfo")
    Observable<WxBindResult> bindYKlgjWXInfo(@Body WxBindModel bindModel, @Header("token") String token);

    //checkHasWeChatInfo
    @POST("ylh-api/wallet/getWXInfo")
    Observable<WXInfoResult> checkHasWeChatInfo(@Body WXInfoBody body, @Header("token") String token);

    //checkPassword
    @POST("ylh-api/wallet/checkPassword")
    Observable<PayPasswordResult> checkPassword(@Body RequestBody body, @Header("token") String token);

    //checkPassword
    @FormUrlEncoded
    @POST("pay/wallet/api/v1/checkPassword")
    Observable<BaseApiModel> checkPassword(@Field("userId") String userId, @Field("password") String password, @Header("token") String token);

    //getVriyCode
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody body, @Header("token") String token);

    //getVerifyCodeFormZhongJin   查询验证码（绑定银行卡）
    @POST("ssd-comm/cpcn/cargo/bindingSendVerifier")
    Observable<CheckVerifyCodeBindCardGetCodeResponseModel> getVerifyCodeFormZhongJin(@Body RequestBody body, @Header("token") String token);

    // BankListFromZhongJin
    @POST("ssd-comm/cpcn/bankName")
    Observable<BindBankCardZhongJinModel> getAllBankListFromZhongJin(@Body RequestBody body, @Header("token") String token);

    // bindBankCard
    @POST("ssd-comm/cpcn/cargo/bindingCheckVerifier")
    Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(@Body RequestBody body, @Header("token") String token);

    //---------------------------------银行卡绑定----------------------------------------
    //validateBankInfo 验证银行卡
    @POST("ylh-api/wallet/b1validateBankInfo")
    Observable<ValidateBankInfoResult> verificationBankCard(@Body ValidateBankInfoBody body, @Header("token") String tokenss);

    /**
     * Posts a caller-built RequestBody to "bindBankCardFirst"; the caller chooses the content and
     * media type, so the body must already be encoded in the format the server expects. The reply
     * shares the ValidateBankInfoResult type with verificationBankCard, although that method sends
     * a typed ValidateBankInfoBody to a different path.
     */
    @POST("pay/wallet/api/v1/bindBankCardFirst")
    Observable<ValidateBankInfoResult> b1validateBankInfoCompany(@Body RequestBody body, @Header("token") String token);

    //----------------删除银行卡-------------------
    @FormUrlEncoded
    @POST("/pay/wallet/api/v1/cancelBinding")
    Observable<UnBindingResult> unBindingBankCard(@Field("userId") String userId,
                                                  @Field("password") String password,
                                                  @Field("appType") String appType,
                                                  @Field("bankNo") String bankNo,
                                                  @Header("token") String token);

    //addBankCarAndCheckIdentity  银行卡
    @POST("ylh-api/wallet/addBankCarAndCheckIdentity")
    Observable<ApiModel> addBankCarAndCheckIdentity(@Body RequestBody body);

    //-------------------------------密码设置-------------------------------------------------------
    //得到验证码(银行卡或绑定手机)up2CheckBankCardAndTel
    @POST("ylh-api/wallet/up2CheckBankCardAndTel")
    Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(@Body PayResetCodeBody body, @Header("token") String token);

    //密码操作后再验证银行卡exPassword
    @POST("ylh-api/wallet/up3CheckTelCode")
    Observable<ApiModel> resetPasswordAction(@Body PayFromResetPasswordRequestBody body, @Header("token") String token);

    //设置支付密码
    @GET("/pay/wallet/api/v1/setPayPassword")
    Observable<ApiModel> setPayPassword(@Query("data") String data, @Header("token") String token);

    //银行卡+手机验证码 (老版本验证) setPayPasswordAddFirstBankCard
    @POST("ylh-api/wallet/setPayPasswordAddFirstBankCard")
    Observable<ApiModel> setPayPasswordAddFirstBankCard(@Body RequestBody body);

    //验证用户信息 up1CheckUserInfo
    @POST("ylh-api/wallet/up1CheckUserInfo")
    Observable<ApiModel> sendAuthCheck(@Body AuthCheckBody body, @Header("token") String token);

    //验证公司信息 up1CheckUserInfoCompany
    @POST("ylh-api/wallet/up1CheckUserInfoCompany")
    Observable<ApiModel> sendCompanyAuthCheck(@Body RequestBody body, @Header("token") String token);

    //----------------------------------充值---------------------------
    //充值验证码
    @POST("ssd-comm/cpcn/recharge/authenticationCode")
    Observable<RechargeGetCodeResponseModel> getRechargeVerifyCodeFromZhongJin(@Body RequestBody body, @Header("token") String token);

    //充值发送验证码 sendAuthenticationCode
    @POST("ssd-comm/cpcn/recharge/sendAuthenticationCode")
    Observable<RechargeActionResponseModel> rechargeActionForZhongJin(@Body RequestBody body, @Header("token") String token);

    ///////////充值账户//////////////
    @GET("pay/fast/api/v2/searchBankInfo")
    Observable<MulityChargeAccountModel> getChargeAccount(@Query("userId") String userId, @Header("token") String token);

    /**
     * Sends only userId as a query parameter and attaches no token header; the reply is parsed
     * into ICBCChargeAccountModel.
     */
    @GET("pay/icbc/jufutong/getRechargeInfo")
    Observable<ICBCChargeAccountModel> getICBCChargeAccount(@Query("userId") String userId);

    /**
     * The Java parameter named userId is sent under the query key fbzId, as in
     * getFbzOwnerAccountInfo, and no token header is added.
     */
    @GET("pay/allinpay/api/v2/queryConsignorAlliPayAccount")
    Observable<TLRechargeCompanyReslut> getTLChargeAccount(@Query("fbzId") String userId);

    //微信充值
    @POST("ssd-comm/pay/wxpay/truck/recharge")
    Observable<WalletWechatPayResult> walletWechatPay(@Body WalletWechatPayBody body);

    //货主车队微信充值
    @POST("ssd-comm/pay/wxpay/cargo/recharge")
    Observable<WalletWechatPayResult> walletShipperWechatPay(@Body WalletWechatPayBody body, @Header("token") String token);

    //支付宝充值
    @POST("ssd-comm/pay/alipay/truck/recharge")
    Observable<WalletALiPayResult> walletAliPay(@Body WalletALiPayBody body, @Header("token") String token);


    //货主车队支付宝充值
    @POST("ssd-comm/pay/alipay/cargo/recharge")
    Observable<WalletALiPayResult> walletCarGoAliPay(@Body WalletALiPayBody body, @Header("token") String token);

    //司机收钱包批量支付（支付宝）
    @POST("pay/wallet/api/v1/aliPayWalletFbzFreightBatchPay")
    Observable<ApiModel> walletAliPayBatch(@Body RequestBody requestBody, @Header("token") String token);

    //司机收钱包批量支付（余额）
    @POST("pay/wallet/api/v1/walletFbzFreightBatchPay")
    Observable<ApiModel> walletPayBatch(@Body RequestBody requestBody, @Header("token") String token);

    //司机收钱包余额支付
    @POST("pay/wallet/api/v1/walletPay")
    Observable<ApiModel> pocketPay(@Body RequestBody requestBody, @Header("token") String token);

    //司机收钱包支付宝支付
    @POST("pay/wallet/api/v1/alipayWalletPay")
    Observable<ApiModel> pocketAliPay(@Body RequestBody requestBody, @Header("token") String token);

    //批量开票-余额支付
    @POST("pay/wallet/api/v1/walletInvoiceTaxBatchPay")
    Observable<ApiModel> pocketTaxInvocePay(@Body RequestBody requestBody, @Header("token") String token);

    //提交通联账户激活数据
    @POST("pay/allinpay/api/v2/activeTranslation")
    Observable<BaseApiModel> sumbitTLData(@Body TLSumbitReq body);

    //----------------------------公司绑定开始------------------------------------

    @GET("pay/wallet/api/v1/getCompanyBank")
    Observable<CompanyBankModel> getCompanyBank(@Query("userId") String userId, @Header("token") String token);

    //绑定对公账户
    @GET("pay/fast/api/v2/bindCompanyBank")
    Observable<BaseApiModel> bindCompanyBank(@Query("userId") String userId, @Query("userName") String userName, @Query("bankNum") String bankNum, @Query("bankName") String bankName, @Query("bankBranch") String bankBranch, @Header("token") String token);

    //查询公账户绑定详情
    @GET("pay/fast/api/v2/searchFbzBankInfo")
    Observable<BindPublicBankInfoResultModel> getBindBankInfoResult(@Query("userId") String userId, @Header("token") String token);

    // 查询公账户绑定得全部银行列表
    @GET("pay/allinpay/api/v2/bankList")
    Observable<SupportBankListResult> getAllSupoortBank();

    // 更新对公账户
    @POST("pay/wallet/api/v1/updateCompanyOther")
    Observable<UpdateCompanyBankResult> updateCompanyBank(@Body UpdateCompanyBankReq body, @Header("token") String token);

    //------------------------------公账户绑定结束---------------------------------
    //新版设置密码流程替换

    //获取全局密码验证
    @POST("ylh-api/wallet/checkPassword")
    Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody body, @Header("token") String token);

    // 提现
    @POST("pay/wallet/api/v1/withdraw")
    Observable<WithdrawResult> theWalletWithdrawal(@Body RequestBody body, @Header("token") String token);

    // 联联快捷支付下单接口
    @POST("pay/fast/api/v1/fastPay")
    Observable<LianLianPayOrderModel> invocePay(@Body FastPayReq body, @Header("token") String token);


    @GET
    Observable<ActiveAccountModel> getActiveAccount(@Url String url);

    /**
     * Uses the same dynamic-URL pattern as getActiveAccount but parses the reply into TLSignModel,
     * so the caller must pass a URL whose response has that shape.
     */
    @GET
    Observable<TLSignModel> openEleAccount(@Url String url);

    // 联联银行卡支付 流程

    //获取绑定银行卡列表
    @POST
    Observable<BindBankCardModel> getThirdPartyPaymentBoundBankCard(@Body ThirdPartyPaymentBankCardBody body, @Url String url, @Header("token") String token);

    //得到用户密码  积分支付
    @POST
    Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(@Body UserPayPasswordStatusBody body, @Url String url, @Header("token") String token);

    //绑卡确认接口：（运单）
    @POST
    Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(@Body PayTiedCardToDetermineBody body, @Url String url, @Header("token") String token);

    //发送短信验证码 getPayPasswordAction
    @POST
    Observable<SmsVerificationCodeInfo> getSMSVerificationCode(@Body SmsVerificationCodeBody body, @Url String url, @Header("token") String token);

    //整单支付获取验证码接口
    @POST
    Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(@Body ThirdPartyPayAllOrderGetCodeBody body, @Url String url, @Header("token") String token);

    //整单支付确认接口
    @POST
    Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(@Body ThirdPartyConfirmPayAllOrderBody body, @Url String url, @Header("token") String token);

    //首次支付发送短信验证码
    @POST
    Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(@Body ThirdPartyPayFirstPartGetCodeBody body, @Url String url, @Header("token") String token);

    //首次支付支付确认接口
    @POST
    Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(@Body ThirdPartyConfirmPayFirstPartBody body, @Url String url, @Header("token") String token);

    //尾款首次获取验证码接口
    @POST
    Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(@Body ThirdPartyPayLaterGetCodeBody body, @Url String url, @Header("token") String token);

    //尾款支付确认接口
    @POST
    Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(@Body ThirdPartyConfirmPayLaterBody body, @Url String url, @Header("token") String token);

    //支付剩余订单 验证码
    @POST
    Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(@Body ThirdPartyPayLeftPartGetCodeBody body, @Url String url, @Header("token") String token);

    //支付剩余订单 验证码 确认充值
    @POST
    Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(@Body ThirdPartyConfirmPayLeftPartBody body, @Url String url, @Header("token") String token);


    //联联充值 发送验证码
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(@Body ThirdPartyPaymentChargeGetCodeBody body, @Url String url, @Header("token") String token);

    //联联充值 确认充值
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(@Body ThirdPartyPaymentConfirmChargeBody body, @Url String url, @Header("token") String token);


    //保险充值 发送验证码
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> inPaymentChargeGetCode(@Body InsuranceBody body, @Url String url, @Header("token") String token);

    //保险充值 确认充值
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> inPaymentConfirmCharge(@Body InsuranceBody body, @Url String url, @Header("token") String token);

    //货主充值 发送验证码
    @POST("pay/icbc/jufutong/depositPay")
    Observable<ApiModel> icbcPayInsure(@Body RequestBody body, @Header("token") String token);

    //支付运单 获取验证码
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(@Body ThirdPartyPaymentPayOrderGetCodeBody body, @Url String url, @Header("token") String token);

    //支付运单 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body ThirdPartyPaymentConfirmPayOrderBody body, @Url String url, @Header("token") String token);

    //卡卡转账 获取验证码
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> cardPaymentPayOrderGetCode(@Body CardPaymentPayOrderGetCodeBody body, @Url String url, @Header("appType") int appType, @Header("token") String token);

    //卡卡转账 确认支付
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body CardPaymentConfirmPayOrderBody body, @Url String url, @Header("appType") int appType, @Header("token") String token);

    //接口调用 钱包D0支付
    @POST("pay/fast/api/v1/payForSXF")
    Observable<SXFPayOrderModel> getSXFPayOrder(@Body SXFPayOrderReq body, @Header("token") String token);

    //接口调用 钱包D0 代收预充值
    @GET("pay/wallet/api/v1/depositSXF")
    Observable<SXFPayOrderModel> getPreChargeOrder(@Query("userId") String userId, @Query("userIp") String userIp, @Query("payMoney") String money, @Header("token") String token);

    //接口调用 钱包D0 状态查询
    @GET("pay/wallet/api/v1/searchSXF")
    Observable<SXFStatusModel> getSXFStatus(@Query("platId") String platId, @Query("appType") String appType, @Header("token") String token);

    //司机端钱包收入
    @GET("pay/walletDetail/api/v1/queryDetail")
    Observable<PocketDetailBean> getPocketInfo(@Query("detailId") String detailId, @Header("token") String token);

    // 获取跳转支付详情页的开关
    @GET("ylh-api/system/code/getPayVisible")
    Observable<PayVisibleResult> getPayVisible();
}
