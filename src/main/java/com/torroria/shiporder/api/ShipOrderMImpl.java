/*
 * Wraps the shipper's order, waybill, source, driver, insurance and payment endpoints of
 * ShipOrderApi as RxJava Observables for the layers above. Each method reads the signed-in user
 * from ConfigModuleCommon.getSUser() at call time and builds its request from the caller's
 * arguments and that user's id. It then calls the matching getAPI() method and passes the result
 * through the inherited bind. Most calls also send the user's softToken. Some add a filter or map
 * step that turns a null response into an error, rejects an unsuccessful one, or replaces a null
 * list with an empty list. The class keeps no state between calls, so the calls can be made in any
 * order.
 */
package com.torroria.shiporder.api;

import android.text.TextUtils;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.exception.ApiException;
import com.pelvotia.base.net.exception.EmptyResponseApiException;
import com.pelvotia.base.net.rx.ApiPredicate;
import com.pelvotia.base.net.util.ParametersUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.bid.BidReq;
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
import com.torroria.ylgj.ui.qyt.OilPayReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Declares no fields of its own, so every request uses whatever user getSUser() returns at the
 * moment of that call rather than one captured at construction.
 */
public class ShipOrderMImpl extends BaseMImpl<ShipOrderApi> {

    /**
     * The ShipOrderApi class passed here is the same type as the generic parameter, and getAPI()
     * below returns an object of that type.
     */
    public ShipOrderMImpl() {
        super(ShipOrderApi.class);
    }

    /**
     * Loads one page of the user's waybills and unwraps it to the row list. The page size is fixed
     * at 20 and state is sent under the key "type". For example, page 2 with state 1 sends page=2,
     * rows=20 and type=1, along with the user id, order and both addresses.
     */
    public Observable<List<WayBillListModel.RowsBean>> waybillList(int page, int state, String order, String startAddress, String arriveAddress) {
        // The key array and the values after it line up one to one in the same order, so a new key
        // needs its value added at the same position.
        RequestBody waybill = ParametersUtil.createJsonBody(
                new String[]{"fbzId", "page", "rows", "type", "order", "startAddress", "arriveAddress"},
                ConfigModuleCommon.getSUser().getUserId(),page,20, state,order,startAddress,arriveAddress);
        return bind(getAPI().waybillList(waybill, ConfigModuleCommon.getSUser().softToken())).map(new Function<WayBillListModel, List<WayBillListModel.RowsBean>>() {
            @Override
            public List<WayBillListModel.RowsBean> apply(WayBillListModel wayBillListModel) throws Exception {
                // A null model is thrown as EmptyResponseApiException inside map, so the
                // subscriber receives an error instead of a value.
                if (wayBillListModel == null) {
                    throw new EmptyResponseApiException();
                }
                // A response without rows yields an empty list, so callers can iterate the result
                // without a null check and see it the same as an empty page.
                if (wayBillListModel.getRows() == null) {
                    return new ArrayList<>();
                }
                return wayBillListModel.getRows();
            }
        });
    }

    /**
     * 保费推荐列表接口
     *
     * @return
     */
    public Observable<PayMoreInusranceListModel> getPayMoreInsranceList(PayMoreInsureReq req) {
        // Sends the caller's request object unchanged and adds no user token, unlike most calls in
        // this class.
        return bind(getAPI().getPayMoreInsranceList(req));
    }

    /**
     * Serializes the whole request to JSON with GsonUtils and encrypts that string with
     * EncrypUtil.Encrypt using the constant key. The ciphertext is sent as the only body field
     * "data", and no user token is attached.
     */
    public Observable<BaseResp> payOilFee(OilPayReq req) {
        String data = EncrypUtil.Encrypt(GsonUtils.toJson(req), "YOUR_AES_KEY_16B");
        RequestBody payoil = ParametersUtil.createJsonBody(
                new String[]{"data"}, data);
        return bind(getAPI().payOilFee(payoil));
    }

    /**
     * 保存货源模板
     *
     * @param reqId
     * @return
     */
    public Observable<ApiModel> saveAsOftenSendGoods(String reqId, int type) {
        // The reqId and type are sent as a JSON body, and the response must pass ApiPredicate
        // before it reaches the subscriber.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"reqId", "type"}, reqId, type);
        return bind(getAPI().saveAsOftenSendGoods(requestBody, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 我的运单
    ///////////////////////////////////////////////////////////////////////////
    public Observable<FreightResultBean> orderBillList(int pageNum,
                                                       String type,
                                                       int unloadUrlFlag) {
        // Without a logged-in user id this returns null instead of an Observable, so callers must
        // check the result before subscribing.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
            return null;
        FreightReq freightReq = new FreightReq();
        freightReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        freightReq.setFreightState(type);
        // The page number and page size are both sent as strings, and the size is always "20".
        freightReq.setPageNum(pageNum + "");
        // Flag rule: a flag of 1 is always sent as 1. Otherwise the flag is set to 0 only when
        // type is "1". For example, flag 0 with type "1" sends 0, but flag 0 with type "2" leaves
        // the field as FreightReq holds it.
        if (unloadUrlFlag == 1) {
            freightReq.setUnloadUrlFlag(unloadUrlFlag);
        } else {
            if ("1".equals(type)) {
                freightReq.setUnloadUrlFlag(0);
            }
        }
        freightReq.setPageSize("20");
        return bind(getAPI().getFreightResult(freightReq, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<OrderDetailModel> orderDetail(String orderId) {
        // Any non-null detail passes the filter. A null one becomes an ApiException whose message
        // reports an empty server response.
        return bind(getAPI().orderDetail(orderId, ConfigModuleCommon.getSUser().softToken())).filter(new Predicate<OrderDetailModel>() {
            @Override
            public boolean test(OrderDetailModel response) throws Exception {
                if (response == null) {
                    throw new ApiException("服务器异常，返回为空");
                }
                return true;
            }
        });
    }

    public Observable<IsinacalFunctionVisiable> getCpcnOrInsuranceIsShow() {
        // Takes no argument besides the current user's token, so the returned flags depend only on
        // who is logged in.
        return bind(getAPI().getCpcnOrInsuranceIsShow(ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<ApiModel> buyInsurance(SafetyInsuranceBody safetyInsuranceBody) {
        // The insurance body is sent as built by the caller, and the reply must pass ApiPredicate
        // before subscribers see it.
        return bind(getAPI().buyInsurance(safetyInsuranceBody, ConfigModuleCommon.getSUser().softToken()))
                .filter(new ApiPredicate<>());
    }

    public Observable<Boolean> getReceiptCodeAgain(String orderId) {
        // The endpoint answers with a plain string, which is reduced to a Boolean here.
        return bind(getAPI().getReceiptCodeAgain(orderId, ConfigModuleCommon.getSUser().softToken()))
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String responseBody) throws Exception {
                        // Only the exact string "1" maps to true. "0", any other text or a null
                        // body maps to false, because equals is called on the constant.
                        return "1".equals(responseBody);
                    }
                });
    }
    /**
     * The order id and the chosen cancel id go as separate arguments, and the reply is filtered
     * through ApiPredicate.
     */
    public Observable<ApiModel> cancelOrder(String orderId, String cancelId) {
        return bind(getAPI().cancelOrder(orderId, cancelId, ConfigModuleCommon.getSUser().softToken()))
                .filter(new ApiPredicate<>());
    }
    public Observable<ApiModel> editOrderFreight(String changeAmount, String changeDescribe, String changeImgUrl, String orderId) {
        // Copies the four strings into EditFreightReq without parsing them, so the amount's format
        // is sent exactly as the caller gives it.
        EditFreightReq edit = new EditFreightReq();
        edit.setChangeAmount(changeAmount);
        edit.setChangeDescribe(changeDescribe);
        edit.setChangeImgUrl(changeImgUrl);
        edit.setOrderId(orderId);
        return bind(getAPI().editOrderFreight(edit, ConfigModuleCommon.getSUser().softToken()))
                .filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> sendReturnReceiptCode(String orderId) {
        // The current user id goes under "fbzId" and the order id under "freightId".
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"fbzId", "freightId"}, ConfigModuleCommon.getSUser().getUserId(), orderId);
        return bind(getAPI().sendReturnReceiptCode(body, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<ApiModel> confirmOrder(String orderId) {
        // Unlike cancelOrder, no filter is applied, so every ApiModel the call yields reaches the
        // subscriber whatever its content.
        return bind(getAPI().confirmOrder(orderId, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<SXFComfirReciveModel> confirmSXFOrder(String orderId) {
        // Calls the same sxfComfirReceive endpoint as the sxfComfirReceive method further down,
        // with the same arguments.
        return bind(getAPI().sxfComfirReceive(orderId, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<SourceDetailModel> sourceDetail(String id) {
        // The only check is for null, which becomes EmptyResponseApiException. Any non-null detail
        // is passed on unchanged.
        return bind(getAPI().sourceDetail(id, ConfigModuleCommon.getSUser().softToken()))
                .filter(new Predicate<SourceDetailModel>() {
                    @Override
                    public boolean test(SourceDetailModel sourceDetailModel) throws Exception {
                        if (sourceDetailModel == null) {
                            throw new EmptyResponseApiException();
                        }
                        return true;
                    }
                });
    }

    /**
     * Returns the list from one page of the requirement's DZ bid list. The filter runs before the
     * map, so the map can assume a non-null model that reported success.
     */
    public Observable<List<WayBillDZOrderListModel.DzbidListBean>> sourceDetailDZOrderListData(String reqId, int pageno) {
        return bind(getAPI().sourceDetailDZOrderListData(reqId, pageno, ConfigModuleCommon.getSUser().softToken()))
                .filter(new Predicate<WayBillDZOrderListModel>() {
                    @Override
                    public boolean test(WayBillDZOrderListModel wayBillDZOrderListModel) throws Exception {
                        if (wayBillDZOrderListModel == null) {
                            throw new EmptyResponseApiException();
                        }
                        // A model whose isSuccess is false is turned into an ApiException carrying
                        // the server's message, so it never reaches the map step.
                        if (!wayBillDZOrderListModel.isSuccess()) {
                            throw new ApiException(wayBillDZOrderListModel.getMessage());
                        }
                        return true;
                    }
                })
                .map(new Function<WayBillDZOrderListModel, List<WayBillDZOrderListModel.DzbidListBean>>() {
                    @Override
                    public List<WayBillDZOrderListModel.DzbidListBean> apply(WayBillDZOrderListModel wayBillDZOrderListModel) throws Exception {
                        // A successful response without a list gives an empty list rather than
                        // null.
                        if (wayBillDZOrderListModel.getDzbidList() == null) {
                            return new ArrayList<>();
                        }
                        return wayBillDZOrderListModel.getDzbidList();
                    }
                });
    }

    public Observable<ApiModel> cancelRequirement(String id) {
        // Sends the requirement id together with the current user id and token. Only a null reply
        // is treated as an error here.
        return bind(getAPI().cancelRequirement(id, ConfigModuleCommon.getSUser().getUserId(), ConfigModuleCommon.getSUser().softToken()))
                .filter(new Predicate<ApiModel>() {
                    @Override
                    public boolean test(ApiModel apiModel) throws Exception {
                        if (apiModel == null) {
                            throw new EmptyResponseApiException();
                        }
                        return true;
                    }
                });
    }

    public Observable<ApiModel<OrderCount>> getOrderCount() {
        // Builds the count request from the current user id with userType fixed at "1". It returns
        // the whole ApiModel wrapper rather than unwrapping OrderCount.
        OrderCountReq countReq = new OrderCountReq();
        countReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        countReq.setUserType("1");
        return bind(getAPI().getOrderCount(countReq, ConfigModuleCommon.getSUser().softToken()))
                .filter(new Predicate<ApiModel<OrderCount>>() {
                    @Override
                    public boolean test(ApiModel countApiModel) throws Exception {
                        if (countApiModel == null) {
                            throw new EmptyResponseApiException();
                        }
                        return true;
                    }
                });
    }

    public Observable<ApiModel> checkRequirementCanModify(String id) {
        // Only a null reply becomes an error. Whether the requirement may be modified is left
        // inside the ApiModel for the caller to read.
        return bind(getAPI().checkRequirementCanModify(id, ConfigModuleCommon.getSUser().getUserId(), ConfigModuleCommon.getSUser().softToken())
        ).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel noDataModel) throws Exception {
                if (noDataModel == null) {
                    throw new EmptyResponseApiException();
                }
                return true;
            }
        });
    }

    public Observable<ApiModel> selectDriverToTransportNormalMode(String id) {
        // Has the same null check as the special-mode method below; the two differ only in the
        // endpoint they call.
        return bind(getAPI().selectDriverToTransportNormalMode(id, ConfigModuleCommon.getSUser().softToken())).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel noDataModel) throws Exception {
                if (noDataModel == null) {
                    throw new EmptyResponseApiException();
                }
                return true;
            }
        });
    }

    public Observable<ApiModel> selectDriverToTransportSpecialMode(String id) {
        // Same null-only check as the normal mode, but it calls the special-mode endpoint.
        return bind(getAPI().selectDriverToTransportSpecialMode(id, ConfigModuleCommon.getSUser().softToken())).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel noDataModel) throws Exception {
                if (noDataModel == null) {
                    throw new EmptyResponseApiException();
                }
                return true;
            }
        });
    }

    /**
     * 老班车扣款业务
     */
    public Observable<ApiModel> orderBuckleSpecial(String orderId, double fee, String reason) {
        // The fee is sent as a double exactly as given, and the reply must pass ApiPredicate.
        return bind(getAPI().orderBuckleSpecial(orderId, fee, reason, ConfigModuleCommon.getSUser().softToken()))
                .filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> orderBuckleNormal(String freightId, String cyzId, String
            decutPrice) {
        // In contrast to the special version, the deduction amount travels as a string, with the
        // current user id as the first argument.
        return bind(getAPI().orderBuckleNormal(ConfigModuleCommon.getSUser().getUserId(),
                freightId,
                cyzId,
                decutPrice, ConfigModuleCommon.getSUser().softToken()))
                .filter(new ApiPredicate<>());
    }

    public Observable<CyzModel> getDriverInfo(String cyzId) {
        // Sends the driver id together with the current user's id, so the reply can reflect that
        // user's relation to the driver.
        return bind(getAPI().getDriverInfo(cyzId, ConfigModuleCommon.getSUser().getUserId(), ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 收藏取消收藏
     *
     * @param cyzId
     * @param type: 1 收藏 2 取消
     * @return
     */
    public Observable<ApiModel> collectCyzDriver(String cyzId, int type) {
        // The type is sent as text, for example 2 becomes "2". A fixed "1" travels between the
        // driver id and the type.
        return bind(getAPI().collectCyzDriver(ConfigModuleCommon.getSUser().getUserId(), cyzId, "1", type + "", ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    public Observable<AttentionResult> isAutentionCyzDriver(String CyzId) {
        // Returns the reply unfiltered, so a null or failed result is left to the subscriber.
        return bind(getAPI().isAttentionCzyDriver(ConfigModuleCommon.getSUser().getUserId(), CyzId, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<FreightResultBean> findFreightData(FreightReq freightReq) {
        // Uses the same endpoint as orderBillList but sends the caller's FreightReq unchanged. The
        // user id, page size and unload flag defaults from orderBillList are therefore not applied
        // here.
        return bind(getAPI().getFreightResult(freightReq, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 添加车队
     *
     * @param cyzId
     * @return
     */
    public Observable<ApiModel> joinCarTeam(String cyzId) {
        // The driver id goes under "cyzId" and the current user id under "fbzId" in a JSON body.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"cyzId", "fbzId"}, cyzId, ConfigModuleCommon.getSUser().getUserId());
        return bind(getAPI().joinCarTeam(body, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    /**
     * 取消车辆
     *
     * @param cyzId  车主id
     * @param fbzId1 车队收藏ID
     * @return
     */
    public Observable<ApiModel> removeFromCarTeam(String cyzId, String fbzId1) {
        // The current user id and fbzId1 are sent as two separate values alongside the driver id.
        return bind(getAPI().removeFromCarTeam(ConfigModuleCommon.getSUser().getUserId(), cyzId, fbzId1, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    /**
     * 老班车拒绝收货
     *
     * @param orderId
     * @param reason
     * @return
     */
    public Observable<ApiModel> dzGoodsRejectOrRefuseReceiveGoods(String orderId, String reason) {
        // The reason text is sent as given, and the reply must pass ApiPredicate.
        return bind(getAPI().dzGoodsRejectOrRefuseReceiveGoods(orderId, reason, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    /**
     * 确认收货
     *
     * @param id
     * @param type 收货类型 1、到达卸货地 2、收货
     * @return
     */
    public Observable<ApiModel> dzGoodsConfirmReceiveGoods(String id, int type, double latitude, double longitude) {
        // Latitude and longitude are forwarded as given with no range check here, along with the
        // current user id and the receipt type.
        return bind(getAPI().dzGoodsConfirmReceiveGoods(ConfigModuleCommon.getSUser().getUserId(), id, type, latitude, longitude, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> dzGoodsModifySendCarNumber(String id, String carNumber) {
        // Only the id and the new car number are sent, plus the token.
        return bind(getAPI().dzGoodsModifySendCarNumber(id, carNumber, ConfigModuleCommon.getSUser().softToken())).filter(new ApiPredicate<>());
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @return
     */
    public Observable<OrderDetailResult> getOrderDetail(String orderId) {
        // Calls a different endpoint from orderDetail above and adds no null check, so an empty
        // reply is not turned into an error here.
        return bind(getAPI().getOrderDetail(orderId, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 获取货源详情
     *
     * @param requirementNum
     * @return
     */
    public Observable<GoodsDetailBean> getGoodsDetail(String requirementNum) {
        // Sends the requirement number and the current user id, with a fixed "1" before the token.
        return bind(getAPI().getGoodsrDetail(requirementNum, ConfigModuleCommon.getSUser().getUserId(), "1", ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 获取竞价详情列表
     *
     * @param pageReq
     * @return
     */
    public Observable<BidResult> getBidListResult(BidReq pageReq) {
        // Unpacks the BidReq into four separate arguments; the BidReq object itself is not sent.
        return bind(getAPI().getBidInfo(pageReq.getRequirementNum(), pageReq.getBidState(), pageReq.getPageNum(), pageReq.getPageSize(), ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<ApiModel> chooseCyz(String requirementNum, String bidId) {
        // The response is not filtered, so the caller decides how to treat a failed choice.
        return bind(getAPI().chooseCyz(requirementNum, bidId, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 取消货源
     *
     * @param id
     * @return
     */
    public Observable<ApiModel> cancelGoods(String id) {
        // Reuses the generic goods-status update endpoint with the fixed status "3" rather than a
        // dedicated cancel call.
        return bind(getAPI().updateGoodStatus(id, "3", ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 评价订单
     *
     * @param commentReq
     * @return
     */
    public Observable<ApiModel> comment(CommentReq commentReq) {
        // The CommentReq is passed through unchanged and the reply is not filtered.
        return bind(getAPI().commentOrder(commentReq, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 评价项目列表
     *
     * @return
     */
    public Observable<EvaluteItemBean> getEvaluteItemList() {
        // Always requests the list with the fixed argument 0.
        return bind(getAPI().getEvaluteItemList(0, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 根据需求单号查询报价知多少条
     *
     * @param requirementNum
     * @return
     */
    public Observable<RequirmentBidCountResult> getRequirmentBidCount(String requirementNum) {
        // Wraps the single requirement number in a post bean so it is sent as a request object
        // rather than a bare parameter.
        BidCountByRequirmentPostBean requestBody = new BidCountByRequirmentPostBean();
        requestBody.setRequirementNum(requirementNum);
        return bind(getAPI().getRequirmentBidCount(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 取消报价
     *
     * @param id
     * @return
     */
    public Observable<BaseResp> cancelRequirmentBid(String id) {
        // Wraps the bid id in CancelRequirmentBidPostBean, and the reply comes back as BaseResp
        // rather than ApiModel.
        CancelRequirmentBidPostBean requestBody = new CancelRequirmentBidPostBean();
        requestBody.setId(id);
        return bind(getAPI().cancelRequirmentBid(requestBody, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 获取车主评价的标签列表
     *
     * @param cyzId 车主id
     * @return
     */
    public Observable<CommentLable> getCyzComment(String cyzId) {
        // Forwards the driver id with the current token and returns the response unfiltered.
        return bind(getAPI().getCyzComment(cyzId, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 判断车主是不是已经入了党
     */
    public Observable<ApiModel> getCyzIsParty(String cyzId) {
        // Same shape as getCyzComment: the driver id and token are sent with no filtering.
        return bind(getAPI().getCYZIsParty(cyzId, ConfigModuleCommon.getSUser().softToken()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 运费险
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 关于运费险的状态
     *
     * @param orderId
     * @return
     */
    public Observable<SXFStatusModel> getSXFStatus(String orderId) {
        // Sends the order id with a fixed "1" before the token.
        return bind(getAPI().getSXFStatus(orderId, "1", ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<SXFPayOrderModel> createSXFOrderPay(SXFPayOrderReq payOrderReq) {
        // Sends a structured SXFPayOrderReq, whereas createSingleOrderPay below takes a plain
        // string and calls a separate endpoint.
        return bind(getAPI().getSXFPayOrder(payOrderReq, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<SXFPayOrderModel> createSingleOrderPay(String payOrderReq) {
        // The string is forwarded unchanged; any formatting it needs has to be done by the caller.
        return bind(getAPI().getSingleSXFPayOrder(payOrderReq, ConfigModuleCommon.getSUser().softToken()));
    }


    public Observable<SXFComfirReciveModel> sxfComfirReceive(String orderId) {
        // Calls the same endpoint with the same arguments as confirmSXFOrder.
        return bind(getAPI().sxfComfirReceive(orderId, ConfigModuleCommon.getSUser().softToken()));
    }
    ///////////////////////////////////////////////////////////////////////////
    // 支付方式
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 支付方式
     *
     * @param orderId
     * @return
     */
    public Observable<SurePayWayModel> getPayWay(String orderId, String userId, boolean payForShipper) {
        // The user id comes from the caller rather than from the current user, but the token is
        // still the current user's.
        return bind(getAPI().surePayWay(orderId, userId, payForShipper, ConfigModuleCommon.getSUser().softToken()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 生成电子协议入口
    ///////////////////////////////////////////////////////////////////////////
    public Observable<CreateSXFIdResultModel> createSXFId(String payType, String freightId) {
        // The pay type and freight id are forwarded as given.
        return bind(getAPI().createSXFId(payType, freightId, ConfigModuleCommon.getSUser().softToken()));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 支付方式中的银行卡列表和搜索列表
    ///////////////////////////////////////////////////////////////////////////
    public Observable<BindBankCardModel> getBankList() {
        // Reads the user id once into a local, then sends it with two fixed "1" values.
        final String userId = ConfigModuleCommon.getSUser().getUserId();
        return bind(getAPI().getBindBankCardFromZhongJin(userId, "1", "1", ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<BindBankCardModel> getSupportSXFBankList() {
        // Sends only the current user id and token.
        final String userId = ConfigModuleCommon.getSUser().getUserId();
        return bind(getAPI()
                .getSupportSXFBankList(userId, ConfigModuleCommon.getSUser().softToken()));
    }

    public Observable<SXFSearchResultModel> getSXFResult(String fcsjbh, String orderType) {
        // Sends the current user id with the caller's fcsjbh and order type.
        final String userId = ConfigModuleCommon.getSUser().getUserId();
        return bind(getAPI()
                .getSXFResult(userId, fcsjbh, orderType, ConfigModuleCommon.getSUser().softToken()));
    }
    ///////////////////////////////////////////////////////////////////////////
    // 货主反馈列表
    ///////////////////////////////////////////////////////////////////////////
    public Observable<OrderFeedBackListModel> getOrderFeedBackList(String orderId) {
        // Sends the order id with a fixed "2" before the token.
        return bind(getAPI().getOrderFeedbackList(orderId, "2", ConfigModuleCommon.getSUser().softToken()));
    }
    ///////////////////////////////////////////////////////////////////////////
    // 服务费
    ///////////////////////////////////////////////////////////////////////////
    public Observable<ServiceFeeModel> getServiceFee(String orderId) {
        // Takes only the order id and the current token.
        return bind(getAPI().getServiceModel(orderId, ConfigModuleCommon.getSUser().softToken()));
    }

    /**
     * 取消理由列表
     */

    public Observable<OrderCancelReasonListModel> getCancelOrderItemList() {
        // Sends the fixed argument 1 and no user token, so the list does not depend on who is
        // logged in.
        return bind(getAPI().getCancelOrderReasonItemList(1));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 货源详情 保费计算
    ///////////////////////////////////////////////////////////////////////////
    public Observable<BaseResp> calculatePremium(String sourceId,
                                                 String sourceAmount,
                                                 String shipperId) {
        // The amount stays a string and the shipper id comes from the caller. No user token is
        // attached.
        return bind(getAPI().calculatePremium(sourceId, sourceAmount, shipperId));
    }
    public Observable<QueryInsureByOrderModell> queryInsureByOrder(String orderId) {
        // Forwards only the order id, without a token, and returns the reply unfiltered.
        return bind(getAPI().queryInsureByOrder(orderId));
    }



}
