/*
 * Public-field Gson body for a paged list query. startTime and endTime are boxed Longs, so by
 * default Gson omits them when null, unlike the int fields, which are always written.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

public class FinancialCreditListBody {

    @SerializedName("orgId")
    public String orgId;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("startTime")
    public Long startTime;
    @SerializedName("state")
    public int state;
    @SerializedName("endTime")
    public Long endTime;
    @SerializedName("userId")
    public String userId;
}
