package com.torroria.modulecollectioncharges.api;

import com.pelvotia.base.net.ApiModel;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.model.TakeOrderBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Freight collection ("运费代收"): a shipper's collectors (people who receive the freight for a
 * carrier), adding one found by phone, removing one, the collection records, and taking an order
 * with a chosen payee. Paths are relative to the common base URL, under fbz/collectingFreight/ like
 * the collector list the publish screens read.
 */
public interface FreightCollectService {

    /** The user's collectors. */
    @GET("fbz/collectingFreight/collectingUserList")
    Observable<CollectPersonModel> getColletList(@Query("fbzId") String userId);

    /** Registered users whose phone number matches. */
    @GET("fbz/collectingFreight/searchCollectingUser")
    Observable<CollectSearchModel> searchPerson(@Query("tel") String phone);

    /**
     * Adds a collector: userId is the collector picked from the search, telePhone the shipper's
     * id (the order the data controller passes them in).
     */
    @GET("fbz/collectingFreight/addCollectingUser")
    Observable<ApiModel> addCollet(@Query("userId") String userId, @Query("telePhone") String telePhone);

    /** One page of collection records; userType 0 collected for me, 1 collected by me. */
    @GET("fbz/collectingFreight/collectingRecordList")
    Observable<CollectRecordModel> getRecordList(@Query("userId") String userId,
                                                 @Query("userType") int userType,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("state") int state,
                                                 @Query("pageSize") int pageSize);

    /** Removes a collector. */
    @GET("fbz/collectingFreight/delCollectingUser")
    Observable<ApiModel> delFreightCollet(@Query("id") String id);

    /** Takes an order, paying the freight to the chosen collector (or to the carrier). */
    @POST("fbz/collectingFreight/takeOrder")
    Observable<ApiModel> takeOrder(@Body TakeOrderBody body);
}
