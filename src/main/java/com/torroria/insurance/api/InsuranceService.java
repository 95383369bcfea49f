/*
 * Declares the Retrofit endpoints for insurance data, each returning an RxJava Observable; the
 * list queries post a JSON-style request body, while the detail query sends id and type as URL
 * query parameters.
 */
package com.torroria.insurance.api;

import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.model.InsuranceReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InsuranceService {

    @POST("order/insurance/queryInsuranceList")
    Observable<InsuranceListResult> getInsuranceList(@Body InsuranceReq params);

    @POST("order/insurance/getPicc")
    Observable<InsuranceListResult> getNewInsuranceList(@Body InsuranceReq params);

    @GET("ylh-api/insure/paInsureDetail")
    Observable<InsuranceDetailsResult> getInsuranceDetails(@Query("id") String id, @Query("type") String type);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the base
     * URL's host root instead of appending it to the base path.
     */
    @POST("/order/insurancePiccNew/queryPolicyByPage")
    Observable<PayMoreInusranceListModel> getPayMoreInsranceList(@Body PayMoreInsureReq params);
}
