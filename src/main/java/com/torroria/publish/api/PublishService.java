/*
 * Declares the HTTP endpoints used by the publish flow as a Retrofit interface whose
 * implementation Retrofit builds; each method returns an RxJava Observable that sends its request
 * on subscription and emits the parsed response model. Request data goes out as a @Body object run
 * through the configured converter, as @Query parameters, or as a raw RequestBody. Most calls also
 * take the caller's token as a header named token. No state is shared between methods, so they can
 * be called in any order.
 */
package com.torroria.publish.api;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.UpdateInvoiceCompanyBody;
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
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.publish.UpdateAddress;
import com.torroria.publish.model.user.UserInfoResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PublishService {

    /**
     * queryAddress and updateAddress post the same UpdateAddress type. This path has no leading
     * slash, so Retrofit resolves it relative to the base URL, path included.
     */
    @POST("order/orderRequirement/selectAddress")
    Observable<OftenAddressListBean> queryAddress(@Body UpdateAddress updateAddress);

    @POST("order/orderRequirement/saveOrUpdateAddress")
    Observable<ApiModel> updateAddress(@Body UpdateAddress updateAddress);


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The next three endpoints do the same, unlike the relative paths
     * used elsewhere.
     */
    @POST("/fbz/fbzInfo/v1/getFbzInfoByFbzId")
    Observable<InvoiceCompanyListModel> queryInvoiceCompany(@Body InvoiceCompanyListBody body);

    @POST("/fbz/fbzInfo/v1/updateInvoiceInfo")
    Observable<ApiModel> updateInvoiceCompany(@Body UpdateInvoiceCompanyBody body);
    @GET("/fbz/fbzInfo/v1/getFbzSignAccountInfoByFbzId")
    Observable<IncoiceCompanyInfoModel> queryInvoiceCompanyDetails(@Query("fbzId") String fbzId);

    /**
     * The id is an int query parameter, so it is always sent, and the request has no body.
     */
    @GET("/order/orderRequirement/deleteAddress")
    Observable<ApiModel> deleteAddress(@Query("id") int id);
    /**
     * page and rows are sent exactly as given, with no local bounds check. Retrofit URL-encodes
     * name along with the other query values.
     */
    @GET("ylh-api/requirement/getCyzList")
    Observable<CyzInfoModel> getCyzList(@Query("fbzId") String fbzId, @Query("name") String name, @Query("page") int page, @Query("rows") int rows, @Header("token") String token);
    @GET("ylh-api/requirement/desCyz")
    Observable<ApiModel> chooseDriverToPublishGoodsFromWayBill(@Query("rId") String rId, @Query("cyzId") String cyzId, @Header("token") String token);

    @GET("order/orderRequirement/queryRequirementDetail")
    Observable<RequirementResult> getRequirement(@Query("requirementNum") String requirementNum, @Query("userType") String userType,@Header("token") String token);

    @GET("order/orderRequirement/getTopOneOrderReq")
    Observable<RequirementResult> getLastSouce(@Query("fbzId") String fbzId, @Header("token") String token);


    @GET("ylh-api/lkproducts/findAll")
    Observable<Lkproduct> getInsuranceGoods(@Header("token") String token);

    /**
     * publishRequirementMessage and publishRequirement post the identical PublishBody to different
     * paths, so the caller picks the endpoint, not the payload shape; modifyRequirement below
     * posts the same type.
     */
    @POST("ylh-api/requirement/publishReqMsg")
    Observable<PublishResult> publishRequirementMessage(@Body PublishBody body, @Header("token") String token);

    @POST("ylh-api/requirement/publishReq")
    Observable<PublishResult> publishRequirement(@Body PublishBody body, @Header("token") String token);

    /**
     * Unlike the other publish calls, this posts a GoodsPushReq, yet its response is parsed into
     * the same PublishResult.
     */
    @POST("order/orderRequirement/addOrUpdate")
    Observable<PublishResult> publishGoods(@Body GoodsPushReq goodsReq, @Header("token") String token);

    @POST("ylh-api/requirement/modifyReq")
    Observable<PublishResult> modifyRequirement(@Body PublishBody body, @Header("token") String token);

    @GET("ylh-api/system/code/getTaxRateList")
    Observable<InvoiceInfo> getInvoiceInfo(@Header("token") String token);

    @GET("order/orderRequirement/getRemarkLable")
    Observable<EditRemarkLable> getEditRemarkLable(@Header("token") String token);

    @GET("fbz/settle/getApplySettles")
    Observable<UserApplySettlesModel> getUserApplySettles(@Query("userId") String userId, @Query("appSettleType") String appSettleType,@Header("token") String token);

    /**
     * Unlike most calls here, this sends no token header; fbzId is its only input.
     */
    @GET("pay/allinpay/api/v2/queryQytAccount")
    Observable<QytAccountInfoModel> getQytWalletInfo(@Query("fbzId") String fbzId);

    /**
     * dzType is an int query parameter. The delete and add calls below also key by fbzId and pass
     * all their inputs as query parameters on GET requests.
     */
    @GET("order/goodsType/get")
    Observable<GoodsTypeListResult> getGoodsTypeList(@Query("fbzId") String fbzId, @Query("dzType") int dzType, @Header("token") String token);

    @GET("order/goodsType/delete")
    Observable<ApiModel> delGoodsType(@Query("goodsTypeId") int goodsTypeId, @Query("fbzId") String fbzId, @Header("token") String token);

    @GET("order/goodsType/add")
    Observable<ApiModel> addGoodsType(@Query("fbzId") String fbzId, @Query("goodsType") String goodsType, @Header("token") String token);

    @GET("ylh-api/user/fbz/getInvoice")
    Observable<InvoiceResult> getInvoice(@Query("fbzId") String fbzId, @Header("token") String token);

    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<UserInfoResultBean> getUserBaseInfo(@Query("fbzId") String fbzId, @Header("token") String token);

    /**
     * All three user values go into the query string, where Retrofit URL-encodes them.
     */
    @GET("fbz/fbzInfo/v1/updateLegalInfo")
    Observable<SaveLegalInfoResult> saveLegalInfo(@Query("userId") String userId, @Query("legalName") String legalName, @Query("legalIdNo") String legalIdNo, @Header("token") String token);


    /**
     * Takes a raw okhttp3 RequestBody, so the caller builds the content and media type itself and
     * no converter is applied; setCollectDriver below works the same way.
     */
    @POST("ylh-api/settle/checkEnablePublish")
    Observable<ApiModel> cheReq(@Body RequestBody body, @Header("token") String token);

    @POST("ylh-api/follow/follow")
    Observable<ApiModel> setCollectDriver(@Body RequestBody body, @Header("token") String token);

    @GET("fbz/collectingFreight/collectingUserList")
    Observable<CollectPersonModel> getColletList(@Query("fbzId") String fbzId, @Header("token") String token);
}
