/*
 * Carries a credit application to the server. It holds user id, name, phone, address, bank card
 * number, the sosPerson, sosTel and relationship strings, and the int fields appType and
 * productId. Callers fill it with setters, and Gson writes each field under a JSON key of the same
 * name.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class SaveFinancialCreditMseeageBody {
    private String userId;
    private String userName;
    private String tel;
    private String address;
    /**
     * appType and productId are ints, so they are always sent, as 0 if never set. Unset String
     * fields are left out under Gson's default settings.
     */
    private int appType;
    /**
     * Kept as a String, so leading zeros survive and no digit count is enforced.
     */
    private String bankCardNumber;
    private String sosPerson;
    private String sosTel;
    /**
     * An int like FinancialCreditListPayload.Data.id, so that id can be set here without
     * conversion.
     */
    private int productId;
    private String relationship;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getSosPerson() {
        return sosPerson;
    }

    public void setSosPerson(String sosPerson) {
        this.sosPerson = sosPerson;
    }

    public String getSosTel() {
        return sosTel;
    }

    public void setSosTel(String sosTel) {
        this.sosTel = sosTel;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
