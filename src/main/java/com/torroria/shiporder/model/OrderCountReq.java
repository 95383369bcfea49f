/*
 * Two-field request holder for the per-state order counts. Both values are plain strings with no
 * defaults, so a caller must set userId and userType itself.
 */
package com.torroria.shiporder.model;

/**
 * Desc: 各状态运单数量查询参数（order/orderFreight/getUserFreightStateNum）。
 */
public class OrderCountReq {

    private String userId;
    /**
     * 用户类型，货主固定为 "1"。
     */
    private String userType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
