/*
 * Declares Retrofit endpoints for wallet, mall, insurance, tax and card payments. Calling a method
 * only builds an RxJava Observable, and the HTTP request runs when that Observable is subscribed.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the service;
 * walletPayOfType0 is the exception, taking its target from its Url argument. Typed bodies go
 * through that instance's converter, while methods taking an okhttp RequestBody send the caller's
 * content and media type as given.
 */
package cn.torroria.wallet.api;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.GoodsAlipaySignature;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.model.MallWxPayResult;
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
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.ui.pay_center.PayWayRateResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LianlianBankPayDto;
import cn.torroria.wallet.ui.pay_center.model.LianlianCreateOrderModel;
import cn.torroria.wallet.ui.pay_center.model.LlBankPayModel;
import cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload;
import cn.torroria.wallet.ui.pay_center.model.NewLianLianCreateOrderDTO;
import cn.torroria.wallet.ui.pay_center.model.SafetyInsuranceBody;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.pay.BankPayReq;
import com.torroria.common.model.pay.ICBCCreditpayReq;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 支付相关请求
 */
public interface PayService {

    /**
     * The PayReq object becomes the POST body through the converter, and the reply is parsed into
     * PayResult.
     */
    @POST("pay/wallet/api/v1/recharge")
    Observable<PayResult> walltPay(@Body PayReq body);

    // 支付银行卡
    @POST("pay/fast/api/v1/fastPay")
    Observable<LianLianPayOrderModel> bankPayCommon(@Body BankPayReq body);

    @POST
    Observable<ApiModel> walletPayOfType0(@Body WalleWithDrawalModle walleWithDrawalModle, @Url String url);

    /**
     * Both ids go in the query string. Retrofit drops a query parameter whose value is null, so a
     * null fbzId sends only orderId.
     */
    @GET("ssd-comm/pay/wxpay/trunk/ylgj/pay")
    Observable<WalletWechatPayResult> payInsuranceWechat(@Query("orderId") String orderId, @Query("fbzId") String fbzId);


    //微信      获取商城购买订单支付信息
    @GET("ylhmall/wxpay/pay")
    Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyOrderId(@Query("orderNo") String orderNo,
                                                                       @Query("userId") String userId);                           //购买会员用户ID

    //微信     获取商城购买订单支付信息（批量）
    @GET("ylhmall/wxpay/wxPayByshopNO")
    Observable<BaseResp<WechatPayData>> mallGetWeChatPayDataBuyShopId(
            @Query("shopOrderNo") String shopOrderNo,
            @Query("userId") String userId);                               //购买会员用户ID

    //对货运单
    @POST("ssd-comm/wallet/payFreightInsurance")
    Observable<ApiModel> walletPayOfType1(@Body RequestBody requestBody);

    //对分段单
    @POST("ssd-comm/wallet/paySubFreight")
    Observable<ApiModel> walletPayOfType2(@Body RequestBody requestBody);

    //对尾款单
    @POST("ssd-comm/wallet/paySurplusFreight")
    Observable<ApiModel> walletPayOfType3(@Body RequestBody requestBody);

    //只对货源支付运费（无保险）
    @POST("ssd-comm/wallet/payFreightWithOutInsurance")
    Observable<ApiModel> walletPayOfType4(@Body RequestBody requestBody);

    //批量同时支付运费,保险单及尾款单
    @POST("ssd-comm/wallet/payALLFee")
    Observable<ApiModel> walletPayOfType5(@Body RequestBody requestBody);

    //电子仓单批量支付运费
    @POST("ssd-comm/wallet/payDzFreightBatchInsurance")
    Observable<ApiModel> dzBatchPayFreight(@Body RequestBody requestBody);

    //电子仓单批量支付税金
    @POST("ssd-comm/wallet/payAllTax")
    Observable<ApiModel> dzBatchPayTax(@Body RequestBody requestBody);

    //普通货源批量支付
    @POST("ssd-comm/wallet/payBatchTax")
    Observable<ApiModel> normalGoodsBatchPayTax(@Body RequestBody requestBody);

    //微信     商城购买礼品接口
    @POST("pay/wxpay/api/v1/giftWxPay")
    Observable<MallWxPayResult> getExchangePayInfo(@Body RequestBody requestBody);

    //支付宝     商城购买礼品接口
    @POST("pay/alipay/api/v1/aliPayGift")
    Observable<WalletALiPayResult> getAliExchangePayInfo(@Body RequestBody requestBody);


    //保险微信支付
    @POST("ssd-comm/pay/wxpay/cargo/pay/orderInsurance")
    Observable<ApiModel> ylgjPayForInsurance(@Body SafetyInsuranceBody body);
    //微信支付税金（发票）
    @POST("ssd-comm/pay/wxpay/trunk/ylgj/wxPayTax")
    Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(@Body RequestBody requestBody);

    /**
     * Takes the same orderId and fbzId query pair as payInsuranceWechat but returns Alipay data as
     * a WalletALiPayResult.
     */
    @GET("ssd-comm/pay/alipay/trunk/pay")
    Observable<WalletALiPayResult> payInsuranceAliplay(@Query("orderId") String orderId, @Query("fbzId") String fbzId);

    //支付宝支付税金（发票）
    @POST("ssd-comm/pay/alipay/tax/payTax")
    Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(@Body RequestBody requestBody);

    /*获取单子（个人抬头，公司抬头）支付金额*/
    @POST("ssd-comm/supplement/getBidInvoiceInfo")
    Observable<MakeInvoiceOrderPayPayload> ylgjGetMoneyForFaPiao(@Body RequestBody body);

    /*购买支付宝会员商品*/
    @GET("ylhmall/alipay/pay")           //商城购买订单支付信息
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuyOrderId(@Query("userId") String userId,
                                                                 @Query("orderId") String orderId);//支付宝      获取商城购买订单支付信息


    /**
     * Has the same parameters and result type as mallGetAliPayDataBuyOrderId; only the path
     * differs. Query pairs are written in parameter order, userId before orderId.
     */
    @GET("ylhmall/alipay/payDanse")
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuOrderIdForWHB(@Query("userId") String userId,
                                                                      @Query("orderId") String orderId);//支付宝      获取商城购买订单支付信息




    /* 拉取支付宝支付信息，-- 商城批量 */
    @GET("ylhmall/alipay/payByShopNo")
    Observable<GoodsAlipaySignature> mallGetAliPayDataBuyShopId(
            @Query("userId") String userId, //有时为null，注意
            @Query("shopOrderNo") String shopOrderNo);

    // 0号钱包
    @POST("ylhmall/wallet/payFee")
    Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(@Body RequestBody requestBody);

    // 0号钱包充值
    @GET("ssd-comm/walletRecharge/save")
    Observable<ResponseBody> llPayCreatePocketRechargeData(@Query("userId") String userId,
                                                           @Query("userTel") String userTel,
                                                           @Query("orderMoney") String orderMoney);

    // 0号钱包异步 进行更新金币操作

    @POST("pay/wallet/api/v1/walletRechargeResult")// （内部异步）更新0号钱包订单状态
    Observable<ApiModel> pocketChargeAsyData(@Body PocketChargeAsyReq orderAsyData);

    /**
     * Reuses PocketChargeAsyReq as the body, so one request shape serves both the pocket recharge
     * update and the batch result update.
     */
    @POST("pay/fast/api/v1/lianPayBatchSyncResult")// （内部异步）更新批量订单信息
    Observable<ApiModel> payBatchAsyData(@Body PocketChargeAsyReq orderAsyData);

    //连连——创建(绑卡，卡支付)订单数据
    @POST("ssd-comm/lianpay/lianLianSignCreateBill")
    Observable<LianLianPayOrderModel> llPayBindBankCard(@Body RequestBody requestBody);

    /**
     * Has the same body and response types as llPayBindBankCard; the caller's RequestBody decides
     * which order data is sent.
     */
    @POST("ssd-comm/lianpay/lianLianCreateBill")
    Observable<LianLianPayOrderModel> llPayCreatePayData(@Body RequestBody requestBody);

    //连连获取订单支付状态
    @GET("ssd-comm/lianpay/findOrderState")
    Observable<ApiModel> llPayCheckOrderStatus(@Query("orderNo") String orderNo,
                                               @Query("payType") int payType);


    //获取支付手续费数据
    @GET("pay/serviceFee/getServiceFee")
    Observable<ServiceFeeModel> getServiceFee(@Query("amount") String money);

//  --------------------------------- 连连支付 ----------------------------------

    // 连连——支付批量
    @POST("pay/fast/api/v1/fastPayBatch")
    Observable<BathPayResult> bandCardPayBatch(@Body BatchBandCardPayModel requestBody);

    /**
     * Parameter names are sent verbatim in snake_case, and all six values are strings. BaseResp
     * has no type argument here, so its payload is not typed.
     */
    @GET("pay/fast/api/v2/validation")// 连连——验证码校验接口
    Observable<BaseResp> llBankPayCode(@Query("payer_id") String payer_id,
                                       @Query("total_amount") String total_amount,
                                       @Query("token") String token,
                                       @Query("verify_code") String verify_code,
                                       @Query("txn_seqno") String txn_seqno,
                                       @Query("oid_partner") String oid_partner);

    /**
     * Posts a LianlianBankPayDto and returns an LlBankPayModel. This interface does not tie the
     * call to llBankPayCode, so the order of the two calls is up to the caller.
     */
    @POST("pay/fast/api/v2/bankFastPay")
    Observable<LlBankPayModel> llBankPay(@Body LianlianBankPayDto body);

    /**
     * Only a bare BaseResp comes back, so callers see the result status but no typed payload.
     */
    @POST("pay/icbc/jufutong/fbzGhLoanPay")
    Observable<BaseResp> icbcPay(@Body ICBCCreditpayReq body);

    /**
     * Shares the TLBindCardSMSReq body type with tlBangCard below, so one request object can serve
     * both calls; nothing here forces this one to be called first.
     */
    @POST("pay/allinpay/api/v2/quickPayBindBankCard")
    Observable<BaseResp> tlBangCardSMS(@Body TLBindCardSMSReq body);

    @POST("pay/allinpay/api/v2/quickPayBindBankCardAgreeConfirm")
    Observable<BaseResp> tlBangCard(@Body TLBindCardSMSReq body);

    /**
     * Shares TlQuickPayReq with applyTLPay. Only applyTLPay returns a typed TLApplyPayResult; this
     * call returns a bare BaseResp.
     */
    @POST("pay/allinpay/api/v2/payAgreeConfirm")
    Observable<BaseResp> tlPayComfir(@Body TlQuickPayReq body);

    @POST("pay/allinpay/api/v2/quickPayApplyAgree")
    Observable<TLApplyPayResult> applyTLPay(@Body TlQuickPayReq body);

    /**
     * Returns the same LianlianCreateOrderModel as newLianPayBatch, which takes a
     * BatchBandCardPayModel instead of a single-order DTO.
     */
    @POST("pay/fast/api/v2/fastPayPlus") // 连连——创建订单
    Observable<LianlianCreateOrderModel> lianlianCreateOrder(@Body NewLianLianCreateOrderDTO model);

    /**
     * The raw RequestBody means the caller sets both the content and the media type of this
     * payment request.
     */
    @POST("pay/fast/api/v2/initiatePolicyPayment")
    Observable<ApiModel> tlPayInsure(@Body RequestBody body);

    /**
     * All seven values, including orderMoney and isOilCard, are passed as strings, and Retrofit
     * leaves any null value out of the URL.
     */
    @GET("pay/fast/api/v1/shoppingMallLianlianPay")
    Observable<LianLianPayOrderModel> shoppingBankPay(
            @Query("orderId") String orderId,                               //单号
            @Query("flagChnl") String flagChnl,
            @Query("appType") String appType,
            @Query("userId") String userId,
            @Query("orderMoney") String orderMoney,
            @Query("bankCardNum") String bankCardNum,
            @Query("isOilCard") String isOilCard                       //是否是加油卡
    );

    /**
     * Takes no arguments, and the reply is parsed into a PayWayRateResult.
     */
    @GET("ylh-api/system/code/getPayVisible")
    Observable<PayWayRateResult> getPayWayRate();


    /**
     * 批量连连支付接口
     */
    @POST("pay/fast/api/v2/fastPayPlusBatch")
    Observable<LianlianCreateOrderModel> newLianPayBatch(@Body BatchBandCardPayModel model);


}
