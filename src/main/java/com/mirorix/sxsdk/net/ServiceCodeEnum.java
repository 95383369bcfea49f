/*
 * Lists the backend services. Each constant carries a base name, a service name written into the
 * request head, and a numeric id that JsonData uses to choose the authcode and passes to
 * encryption. Some constants share values, e.g. QUERYCARDBIN and QUERY_CARD_BIN are both
 * "queryCardBin" with 2018.
 */
package com.mirorix.sxsdk.net;

public enum ServiceCodeEnum {

    FISERT_ONE("", "info", 2000),
    GETIMG("", "view",2003),
    GETPASSVALUE("", "uuid", 2004),
    SAVEPEWD("","active",2005),
    CONFIRM("","confirm",2006),
    UPLOADFILE("","upload",2007),
    QYCONFIRM("","confirm",2008),
    SELECTDK("","info",2031),
    PAYMET("","peymet",2032),
    GETQRCODE("","wechat",2009),
    VAR_SERCICECODE("", "ssd001", 0),
    FATH_AUTH("","faceauth",1701),
    QUERYCARDBIN("","queryCardBin",2018),
    CHECK_IDCARD("","check",2033),
    FORECHECK("","auth",2034),
    FACECHECK("", "result", 2035),
    CONFIRMRECEIPT("","doSettlement",2040),

    GET_PAYMENT_METHOD("", "paymentMethod", 2010),
    BALANCE_PAY("","balancePay", 2011),
    BANKCARD_PAY("","bankCardPay", 2012),
    LOAN_PAY("","loanPay", 2013),
    BANKCARD_SIGN_CHECK("","bankCardSignCheck", 2014),
    BANKCARD_SIGN("","bankCardSign", 2015),
    QUICK_BIND_CARD_CHECK("","quickBindCardCheck", 2016),
    QUICK_BIND_CARD("","quickBindCard", 2017),
    QUERY_CARD_BIN("","queryCardBin",2018);

    /**
     * In the older layout, baseName becomes the top-level key that wraps the message.
     */
    private String baseName;
    private String serviceName;
    private int commonId;

    ServiceCodeEnum(String basename, String serviceName, int commonId) {
        this.baseName = basename;
        this.serviceName = serviceName;
        this.commonId = commonId;
    }

    public String getBaseName() {
        return baseName;
    }

    public int getCommonId() {
        return commonId;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Enum constants are single shared instances, so these setters change the values every caller
     * sees from then on.
     */
    public void setBaseName(String basename) {
        this.baseName = basename;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

}
