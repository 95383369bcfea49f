/*
 * Wraps the publishing endpoints of PublishService for callers. Most methods build a call on
 * getAPI(), pass it through the inherited bind, and subscribe the caller's SimpleNextObserver.
 * chooseDriverToPublishGoodsFromWayBill instead returns the bound Observable, so its caller
 * subscribes. The earlier methods append the current user's softToken from
 * ConfigModuleCommon.getSUser(), while the last seven send none. The class declares no fields of
 * its own.
 */
package com.torroria.publish.ui;

import android.text.TextUtils;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.exception.EmptyResponseApiException;
import com.pelvotia.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.UpdateInvoiceCompanyBody;
import com.torroria.publish.api.PublishService;
import com.torroria.publish.model.AddGoodsTypeBody;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.model.EditRemarkLable;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.model.IncoiceCompanyInfoModel;
import com.torroria.publish.model.InvoiceCompanyListBody;
import com.torroria.publish.model.InvoiceCompanyListModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.Lkproduct;
import com.torroria.publish.model.OftenAddressListBean;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.QytAccountInfoModel;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SaveLegalInfoRequest;
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.publish.UpdateAddress;
import com.torroria.publish.model.user.UserInfoResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Query;

public class PublishDataController extends BaseMImpl<PublishService> {

    /**
     * Parameterises the base class on PublishService and hands it the matching class object, and
     * getAPI() is then used as that service throughout.
     */
    public PublishDataController() {
        super(PublishService.class);
    }

    public void getGoodsTypeList(String id, int appType, SimpleNextObserver<GoodsTypeListResult> listener) {
        // The token is read from the current user on every call rather than cached, so a change of
        // user takes effect on the next request.
        bind(getAPI().getGoodsTypeList(id, appType, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void addGoodsType(AddGoodsTypeBody addGoodsTypeBody, SimpleNextObserver<ApiModel> listener) {
        // Only fbzId and goodsType are taken from the body and sent as separate arguments, so any
        // other field of AddGoodsTypeBody is ignored here.
        bind(getAPI().addGoodsType(addGoodsTypeBody.getFbzId(), addGoodsTypeBody.getGoodsType(), ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void delGoodsType(int id, String adId, SimpleNextObserver<ApiModel> simpleNextObserver) {
        bind(getAPI().delGoodsType(id, adId, ConfigModuleCommon.getSUser().softToken())).subscribe(simpleNextObserver);
    }

    public void getUserApplySettles(String id, SimpleNextObserver<UserApplySettlesModel> listener) {
        // The fixed "fbzApplySettles" argument goes with every request, and callers choose only
        // the id.
        bind(getAPI().getUserApplySettles(id, "fbzApplySettles", ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void getInvoiceInfo(SimpleNextObserver<InvoiceInfo> listener) {
        bind(getAPI().getInvoiceInfo(ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void getInvoice(String id, SimpleNextObserver<InvoiceResult> listener) {
        bind(getAPI().getInvoice(id, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void publishRequirement(PublishBody body, SimpleNextObserver<PublishResult> listener) {
        bind(getAPI().publishRequirement(body, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }


    /**
     * Takes the same body and token as publishRequirement but calls the publishRequirementMessage
     * endpoint instead.
     */
    public void publishRequirementMessage(PublishBody body, SimpleNextObserver<PublishResult> listener) {
        bind(getAPI().publishRequirementMessage(body, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void getCyzList(String keywords, String applyType, int start, int length, SimpleNextObserver<CyzInfoModel> simpleNextObserver) {
        // The start and length paging values are passed through unchanged, with no bounds check
        // here.
        bind(getAPI().getCyzList(keywords, applyType, start, length, ConfigModuleCommon.getSUser().softToken())).subscribe(simpleNextObserver);
    }

    public void setCollectDriver(String userId, String followId, int state, SimpleNextObserver<ApiModel> simpleNextObserver) {
        // Values are matched to keys by position, so userId is sent as "followId", the followId
        // argument as "followedId" and state as "state"; reorder both lists together.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"followId", "followedId", "state"}, userId, followId, state);
        bind(getAPI().setCollectDriver(body, ConfigModuleCommon.getSUser().softToken())).subscribe(simpleNextObserver);
    }

    public void getRequirement(String id, SimpleNextObserver<RequirementResult> listener) {
        // The fixed "1" argument is sent with every request, and callers choose only the id.
        bind(getAPI().getRequirement(id, "1", ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void modifyRequirement(PublishBody body, SimpleNextObserver<PublishResult> listener) {
        bind(getAPI().modifyRequirement(body, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    /**
     * Emits only successful responses; a null response fails with {@link EmptyResponseApiException}.
     */
    public Observable<ApiModel> chooseDriverToPublishGoodsFromWayBill(String id, @Query("cyzId") String cyzId) {
        // Throwing inside filter turns a null item into an onError. A response whose isSuccess()
        // is false is dropped silently, so the stream can complete without emitting anything, and
        // the failure message never reaches onNext.
        return bind(getAPI().chooseDriverToPublishGoodsFromWayBill(id, cyzId, ConfigModuleCommon.getSUser().softToken()))
                .filter(resultData -> {
                    if (null == resultData) {
                        throw new EmptyResponseApiException();
                    }
                    return resultData.isSuccess();
                });
    }

    /**
     * 触发询价
     */
    public void cheReq(String cyzId, SimpleNextObserver<ApiModel> listener) {
        // The cyzId argument is sent under the JSON key "userId".
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId"}, cyzId);
        bind(getAPI().cheReq(body, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void getInsuranceGoods(SimpleNextObserver<Lkproduct> listener) {
        bind(getAPI().getInsuranceGoods(ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    /**
     * 获取收货地下拉列表
     *
     * @param listener
     */
    public void getColletList(String userId, SimpleNextObserver<CollectPersonModel> listener) {
        // The user id comes from the caller here, unlike getBaseUserInfoData, which reads it from
        // the current user.
        bind(getAPI().getColletList(userId, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void saveLegalData(SaveLegalInfoRequest requestBody, SimpleNextObserver<SaveLegalInfoResult> listener) {
        // The request is unpacked into userId, legalName and legalIdNo, so only those three fields
        // reach the service.
        bind(getAPI().saveLegalInfo(requestBody.getUserId(),
                requestBody.getLegalName(),
                requestBody.getLegalIdNo(),
                ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    /**
     * 货主发货
     *
     * @param req
     * @param listener
     */
    public void sendGoods(GoodsPushReq req, SimpleNextObserver<PublishResult> listener) {
        // Sends the whole GoodsPushReq to the publishGoods endpoint along with the token.
        bind(getAPI().publishGoods(req, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void getBaseUserInfoData(SimpleNextObserver<UserInfoResultBean> listener) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // A null or empty user id skips the request entirely, so the listener receives no callback
        // of any kind, not even an error.
        if (!TextUtils.isEmpty(userId)) {
            bind(getAPI().getUserBaseInfo(userId, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
        }
    }

    public void getLastestSource(SimpleNextObserver<RequirementResult> listener) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // As in getBaseUserInfoData, a missing user id means no request is made and the listener
        // never hears back.
        if (!TextUtils.isEmpty(userId)) {
            bind(getAPI().getLastSouce(userId, ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
        }
    }

    public void getRemarkLable(SimpleNextObserver<EditRemarkLable> listener) {
        bind(getAPI().getEditRemarkLable(ConfigModuleCommon.getSUser().softToken())).subscribe(listener);
    }

    public void updateAddress(UpdateAddress address, SimpleNextObserver<ApiModel> listener) {
        // From here to the end, no softToken is passed, so these endpoints rely on whatever the
        // service or base layer adds.
        bind(getAPI().updateAddress(address)).subscribe(listener);
    }

    public void deleteAddress(int id, SimpleNextObserver<ApiModel> listener) {
        bind(getAPI().deleteAddress(id)).subscribe(listener);
    }

    public void searchAddress(UpdateAddress address, SimpleNextObserver<OftenAddressListBean> listener) {
        bind(getAPI().queryAddress(address)).subscribe(listener);
    }

    public void getInvoiceCompany(String content, SimpleNextObserver<InvoiceCompanyListModel> listener) {
        // The search text is placed in the body's name field, and every other field keeps its
        // default.
        InvoiceCompanyListBody body = new InvoiceCompanyListBody();
        body.setName(content);
        bind(getAPI().queryInvoiceCompany(body)).subscribe(listener);
    }

    public void getInvoiceCompanyDetails(String id, SimpleNextObserver<IncoiceCompanyInfoModel> listener) {
        bind(getAPI().queryInvoiceCompanyDetails(id)).subscribe(listener);
    }

    public void updateIncoiceCompanyInfo(UpdateInvoiceCompanyBody body, SimpleNextObserver<ApiModel> listener) {
        bind(getAPI().updateInvoiceCompany(body)).subscribe(listener);
    }

    public void getQytAccountInfo(String userId, SimpleNextObserver<QytAccountInfoModel> listener) {
        // The user id is supplied by the caller, and no token is sent.
        bind(getAPI().getQytWalletInfo(userId)).subscribe(listener);
    }
}
