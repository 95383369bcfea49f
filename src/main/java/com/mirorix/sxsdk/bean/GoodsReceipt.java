/*
 * Holds a receipt's extended info and image id as strings, reachable through public fields,
 * getters and setters alike.
 */
package com.mirorix.sxsdk.bean;

public class GoodsReceipt {
    //业务凭证信息
    public String receiptExtendInfo;
    //业务凭证图片id
    public String receiptImageId;

    /**
     * There is no no-arg constructor; both values are stored as given, with no checks.
     */
    public GoodsReceipt(String receiptExtendInfo, String receiptImageId) {
        this.receiptExtendInfo = receiptExtendInfo;
        this.receiptImageId = receiptImageId;
    }

    public String getReceiptExtendInfo() {
        return receiptExtendInfo;
    }

    public String getReceiptImageId() {
        return receiptImageId;
    }

    public void setReceiptExtendInfo(String receiptExtendInfo) {
        this.receiptExtendInfo = receiptExtendInfo;
    }

    public void setReceiptImageId(String receiptImageId) {
        this.receiptImageId = receiptImageId;
    }
}
