package com.torroria.common.model.pay;

import java.io.Serializable;
import java.util.List;

/** Request to pay waybills through SXF: the shipper and the waybill numbers. */
public class SXFPayOrderReq implements Serializable {
    private String userId;
    private List<String> freightList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<String> freightList) {
        this.freightList = freightList;
    }
}
