/*
 * Declares the HTTP endpoints the shipper side of the order module calls, covering bids, cargo
 * requirements, freight orders, comments, drivers and fleets, bank cards, payments and insurance.
 * Retrofit generates the implementation from the annotations, and each method returns an RxJava
 * Observable that sends its request only when it is subscribed to. Most methods carry the session
 * value in the "token" header. Five methods send no header at all: calculatePremium,
 * getCancelOrderReasonItemList, queryInsureByOrder, payOilFee and getPayMoreInsranceList.
 * Responses are decoded into the declared model types by whichever converter the Retrofit instance
 * was built with.
 */
package com.torroria.shiporder.api;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.model.pay.SXFComfirReciveModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.shiporder.model.AttentionResult;
import com.torroria.shiporder.model.CommentReq;
import com.torroria.shiporder.model.EvaluteItemBean;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.OrderBillListModel;
import com.torroria.shiporder.model.OrderCancelReasonListModel;
import com.torroria.shiporder.model.OrderCount;
import com.torroria.shiporder.model.OrderCountReq;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.OrderFeedBackListModel;
import com.torroria.shiporder.model.QueryInsureByOrderModell;
import com.torroria.shiporder.model.SXFSearchResultModel;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.orderDetail.dialog.EditFreightReq;
import com.torroria.ylgj.model.BidCountByRequirmentPostBean;
import com.torroria.ylgj.model.CancelRequirmentBidPostBean;
import com.torroria.ylgj.model.CommentLable;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.model.IsinacalFunctionVisiable;
import com.torroria.ylgj.model.RequirmentBidCountResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Many methods name their header parameter cookie, but Retrofit sends that value under the header
 * named in the annotation, which is "token" in every case here. Relative paths are resolved
 * against the base URL's path. Paths that begin with "/" replace that path and resolve from the
 * host root.
 */
public interface ShipOrderApi {

    /**
     * Paging values are passed as strings and sent exactly as given. Retrofit leaves out any query
     * parameter whose value is null, so a null bidState sends no bidState filter at all.
     */
    @GET("order/orderRequirementBid/listOrderRequirementBidByRequirementNum")
    Observable<BidResult> getBidInfo(@Query("requirementNum") String requirementNum, @Query("bidState") String bidState, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Header("token") String token);

    /**
     * The Java parameter is named type, but it goes out as the userType query key.
     */
    @GET("order/orderRequirement/queryRequirementDetail")
    Observable<GoodsDetailBean> getGoodsrDetail(@Query("requirementNum") String requirementNum, @Query("userId") String userId, @Query("userType") String type, @Header("token") String token);

    /**
     * Loads one freight order by its number; the token header is required for this call.
     */
    @GET("order/orderFreight/queryFreightDetail")
    Observable<OrderDetailResult> getOrderDetail(@Query("freightNum") String freightNum, @Header("token") String token);

    /**
     * The request object is serialized into the POST body by the configured converter, so its
     * field names decide the JSON keys.
     */
    @POST("order/orderFreight/fbzQueryFreightList")
    Observable<FreightResultBean> getFreightResult(@Body FreightReq postBody, @Header("token") String token);

    /**
     * Unlike the other ApiModel results, this one is typed, so the counts arrive already decoded
     * as OrderCount inside the wrapper.
     */
    @POST("order/orderFreight/getUserFreightStateNum")
    Observable<ApiModel<OrderCount>> getOrderCount(@Body OrderCountReq postBody, @Header("token") String token);

    //取消订单
    @GET("order/orderFreight/cancelOrder")
    Observable<ApiModel> cancelOrder(@Query("freightNum") String freightNum, @Query("cancelReason") String cancelReason, @Header("token") String token);

    //确认订单
    @GET("order/orderFreight/fbzConfirmGoods")
    Observable<ApiModel> confirmOrder(@Query("freightNum") String freightNum, @Header("token") String token);

    //去评价
    @POST("order/comment/v1/comment")
    Observable<ApiModel> commentOrder(@Body CommentReq postBody, @Header("token") String token);

    //查询评价项目列表
    @GET("order/sysDictionary/getCommentLabel")
    Observable<EvaluteItemBean> getEvaluteItemList(@Query("appType") int type, @Header("token") String token);

    /**
     * Fetches comment data for one driver id, decoded into CommentLable.
     */
    @GET("order/comment/v1/getCyzComment")
    Observable<CommentLable> getCyzComment(@Query("cyzId") String cyzId, @Header("token") String token);

    //货主停运，撤离运力池
    @GET("ylh-api/requirement/cancelReq")
    Observable<ApiModel> cancelRequirement(@Query("reqId") String reqId, @Query("fbzId") String fbzId, @Header("token") String cookie);

    //货主修改运力发布
    @GET("ylh-api/requirement/checkReqEdit")
    Observable<ApiModel> checkRequirementCanModify(@Query("reqId") String reqId, @Query("fbzId") String fbzId, @Header("token") String cookie);

    //货主联系司机
    @GET("cyz/cyz/getCyzInfoFromFbz")
    Observable<CyzModel> getDriverInfo(@Query("cyzId") String cyzId, @Query("fbzId") String fbzId, @Header("token") String cookie);

    //货主确认司机接单
    @GET("order/orderFreight/prepayFbzChooseCyz")
    Observable<ApiModel> chooseCyz(@Query("bidId") String bidId, @Query("cyzTel") String cyzTel, @Header("token") String cookie);

    /**
     * These two bid calls return BaseResp from the mall library rather than ApiModel, so callers
     * read their status from a different wrapper type.
     */
    @POST("order/orderRequirementBid/getBidCountByRequirementNum")
    Observable<RequirmentBidCountResult> getRequirmentBidCount(@Body BidCountByRequirmentPostBean postBody, @Header("token") String cookie);

    @POST("order/orderRequirementBid/ignoreBid")
    Observable<BaseResp> cancelRequirmentBid(@Body CancelRequirmentBidPostBean postBody, @Header("token") String cookie);

    /**
     * Carries no token header, and its leading slash makes the path start at the host root rather
     * than under the base URL's path.
     */
    @GET("/order/insurancePiccNew/calculatePremium")
    Observable<BaseResp> calculatePremium(@Query("cargoName") String cargoName, @Query("dist") String dist, @Query("amount") String amount);

    /**
     * Also sends no token, and resolves from the host root because of its leading slash.
     */
    @GET("/order/sysDictionary/getFreightCancelReason")
    Observable<OrderCancelReasonListModel> getCancelOrderReasonItemList(@Query("appType") int type);

    /**
     * Takes only the token and no query parameters; the server decides visibility from the session
     * alone.
     */
    @GET("cyz/sysDictionary/getCargoFunctionVisible")
    Observable<IsinacalFunctionVisiable> getCpcnOrInsuranceIsShow(@Header("token") String token);

    /**
     * The query key is spelled requirmentNum and must stay that way for the server to read it;
     * state is passed through as a string.
     */
    @GET("order/orderRequirement/takeOffReq")
    Observable<ApiModel> updateGoodStatus(@Query("requirmentNum") String requirmentNum, @Query("state") String state,
                                        @Header("token") String cookie);

    //通知后台重新发送打款短信
    @GET("ylh-api/order/fbz/pushPayMessages")
    Observable<String> getReceiptCodeAgain(@Query("bidId") String bidId, @Header("token") String cookie);

    //货主收藏司机
    @GET("fbz/follow/v1/attention")
    Observable<ApiModel> collectCyzDriver(@Query("attentionId") String attentionId, @Query("followed") String followed, @Query("appType") String appType, @Query("state") String type, @Header("token") String cookie);

    //货主是否收藏了司机
    @GET("fbz/follow/v1/isAttention")
    Observable<AttentionResult> isAttentionCzyDriver(@Query("attentionId") String attentionId, @Query("followed") String followed, @Header("token") String cookie);

    /**
     * 是否是党员
     * @param driverId
     */
    @GET("cyz/partyMember/selectInfoNewByUserId")
    Observable<ApiModel> getCYZIsParty(@Query("userId") String driverId, @Header("token") String cookie);

    /**
     * 将司机加入车队
     * @param data
     */
    @POST("ylh-api/fleet/joinFleet")
    Observable<ApiModel> joinCarTeam(@Body RequestBody data, @Header("token") String token);

    /**
     * 将司机移出车队
     */
    @GET("ylh-api/fleet/deleteFleet")
    Observable<ApiModel> removeFromCarTeam(@Query("fbzId") String fbzId, @Query("cyzId") String cyzId, @Query("cyzTel") String cyzTel, @Header("token") String token);

    /**
     * 发送回单码
     */
    @POST("order/orderFreight/sendReceiptCode")
    Observable<ApiModel> sendReturnReceiptCode(@Body RequestBody body, @Header("token") String cookie);

    /**
     * 编辑订单
     */
    @POST("order/orderFreightChange/addOrderFreightChange")
    Observable<ApiModel> editOrderFreight(@Body EditFreightReq body, @Header("token") String cookie);

    /**
     * 获取订单反馈列表
     */
    @GET("fbz/complaint/getComplaintWorkOrderList")
    Observable<OrderFeedBackListModel> getOrderFeedbackList(@Query("orderNum") String orderNum, @Query("type") String type, @Header("token") String cookie);

    /**
     * 查询保险
     */
    @GET("/order/insurancePiccNew/queryPolicyByOrderNum")
    Observable<QueryInsureByOrderModell> queryInsureByOrder(@Query("orderNum") String orderNum);

    /**
     * Sends the user id and bank number as query parameters on a GET request.
     */
    @GET("pay/wallet/api/v1/createSXFIDfbz")
    Observable<CreateSXFIdResultModel> createSXFId(@Query("userId") String userId, @Query("bankNo") String bankNo, @Header("token") String token);

    /**
     * 支持的银行列表
     */
    @GET("pay/wallet/api/v1/getSXFBank")
    Observable<BindBankCardModel> getSupportSXFBankList(@Query("userId") String userId, @Header("token") String token);

    /**
     * 充值油费
     */
    @POST("pay/allinpay/api/v2/qytOilFeeRecharge")
    Observable<BaseResp> payOilFee(@Body RequestBody requestBody);

    /**
     * Retrofit turns payPremium into the text "true" or "false" in the query string.
     */
    @GET("pay/wallet/api/v1/surePayWay")
    Observable<SurePayWayModel> surePayWay(@Query("userId") String userId, @Query("orderNum") String orderNum,@Query("payPremium")boolean payPremium,
                                           @Header("token") String token);

    /**
     * The int type is sent as its decimal text, for example type=2.
     */
    @GET("ylh-api/requirement/fbz/getDzBid")
    Observable<WayBillDZOrderListModel> sourceDetailDZOrderListData(@Query("reqId") String reqId, @Query("type") int type, @Header("token") String cookie);

    /**
     * Loads a requirement together with its bids in one response, keyed by reqId.
     */
    @GET("ylh-api/requirement/fbz/reqAndBid")
    Observable<SourceDetailModel> sourceDetail(@Query("reqId") String reqId, @Header("token") String cookie);
    /**
     * Loads the detail of one bid by bidId and decodes it into OrderDetailModel.
     */
    @GET("ylh-api/order/fbz/bidDetail")
    Observable<OrderDetailModel> orderDetail(@Query("bidId") String bidId, @Header("token") String cookie);
    /** 保存为常发
     */
    @POST("ylh-api/requirement/editFrequentSource")
    Observable<ApiModel> saveAsOftenSendGoods(@Body RequestBody requestBody, @Header("token") String cookie);

    /**
     * The caller builds the RequestBody, so the caller also fixes its media type and content;
     * Retrofit sends it unchanged.
     */
    @POST("ylh-api/requirement/fbzWaybillList")
    Observable<WayBillListModel> waybillList(@Body RequestBody requestBody, @Header("token") String cookie);

    /**
     * Both choose-driver calls take only a bidId and differ just in the endpoint they hit, so the
     * caller picks the mode by choosing the method.
     */
    @GET("ylh-api/order/fbz/chooseCyz")
    Observable<ApiModel> selectDriverToTransportNormalMode(@Query("bidId") String bidId, @Header("token") String cookie);

    /**
     * This is the endpoint used for the special mode; it takes the same bidId and token as the
     * normal one.
     */
    @GET("ylh-api/order/fbz/chooseCyzOther")
    Observable<ApiModel> selectDriverToTransportSpecialMode(@Query("bidId") String bidId, @Header("token") String cookie);

    /**
     * All three identifying values are strings sent as query parameters, and a null one is left
     * out of the URL.
     */
    @GET("pay/wallet/api/v1/getBankList")
    Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Query("userId") String userId,@Query("userType") String userType,
                                                              @Query("appType") String appType, @Header("token") String cookie);

    /** 批量开票的订单
     */
    @POST("ylh-api/order/fbz/noinvoice/orderBill")
    Observable<OrderBillListModel> getBatchInvoiceOrdersData(@Body RequestBody requestBody, @Header("token") String cookie);

    /** 提交司机扣款
     */
    @GET("ylh-api/order/fbz/orderDepreciationApply")
    Observable<ApiModel> orderBuckleNormal(@Query("fbzId") String fbzId, @Query("orderNo") String orderNo,
                                           @Query("amount") String amount, @Query("reason") String reason, @Header("token") String cookie);

    //dz订单司机应收确认
    @GET("ylh-api/order/fbz/dzOrderDepreciation")
    Observable<ApiModel> dzGoodsConfirmReceiveGoods(@Query("fbzId") String fbzId,
                                               @Query("orderNo") String orderNo,
                                               @Query("isDiscount") int isDiscount,
                                               @Query("lossedAmount") double lossedAmount,
                                               @Query("lossedCount") double lossedCount,
                                               @Header("token") String cookie);
    //dz订单司机应收拒绝
    @GET("ylh-api//order/fbz/rejectBid")
    Observable<ApiModel> dzGoodsRejectOrRefuseReceiveGoods(@Query("bidId") String bidId,
                                                  @Query("message") String message,
                                                  @Header("token") String cookie);
    //dz订单司机应收--修改发车量
    @GET("ylh-api/requirement/updateDepartureNums")
    Observable<ApiModel> dzGoodsModifySendCarNumber(@Query("reqId") String reqId,
                                                  @Query("departureNums") String departureNums,
                                                  @Header("token") String cookie);

    /**
     * The double amount is written with Double.toString: 12.5 becomes amount=12.5, while
     * 10000000.0 becomes amount=1.0E7.
     */
    @GET("ylh-api/order/fbz/deduction")
    Observable<ApiModel> orderBuckleSpecial(@Query("orderNo") String orderNo, @Query("amount") double amount,
                                            @Query("reason") String reason, @Header("token") String cookie);

    /**
     * 购买保险
     */
    @POST("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance")
    Observable<ApiModel> buyInsurance(@Body SafetyInsuranceBody postBody, @Header("token") String token);

    /**
     * 获取服务费
     *
     * @param amount 金额
     * @return 服务费信息
     */
    @GET("pay/serviceFee/getServiceFee")
    Observable<ServiceFeeModel> getServiceModel(@Query("amount")String amount, @Header("token")String token);

    /**
     * 创建一个快捷支付
     */
    @POST("pay/fast/api/v1/singlePaySXF")
    Observable<SXFPayOrderModel> getSingleSXFPayOrder(@Body String sxfPayOrderReq, @Header("token")String token);


    /**
     * freightNums is a single query value, so several freight numbers must already be joined into
     * one string by the caller.
     */
    @GET("pay/wallet/api/v1/getSXFResult")
    Observable<SXFSearchResultModel> getSXFResult(@Query("userId")String userId , @Query("type")String type,@Query("freightNums")String freightNums,
                                                  @Header("token")String token);
    /**
     * 多笔支付
     */
    @POST("pay/fast/api/v1/payForSXF")
    Observable<SXFPayOrderModel>getSXFPayOrder(@Body SXFPayOrderReq sxfPayOrderReq, @Header("token")String token);
    /**
     *  确认收货
     */
    @GET("pay/wallet/api/v1/receiving")
    Observable<SXFComfirReciveModel>sxfComfirReceive(@Query("orderNo")String orderNo,@Header("token")String token);
    /**
     * 查看打款状态
     */
    @GET("pay/wallet/api/v1/searchSXF")
    Observable<SXFStatusModel>getSXFStatus(@Query("platId")String platId,@Query("appType")String appType,@Header("token")String token);

    /**
     *  多笔保险查询
     */
    @POST("/order/insurancePiccNew/queryPolicyByPage")
    Observable<PayMoreInusranceListModel> getPayMoreInsranceList(@Body PayMoreInsureReq req);

}
