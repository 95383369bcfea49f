/*
 * Holds the parsed reply carrying a user's saved invoice data: a status int, a message, a success
 * boolean and a DataBean. DataBean keeps two groups of text fields: the invoicing company's
 * details (tax type, name, credit code, address, phone, bank and account) and the delivery details
 * (consignee, phone, city, address, email). Nothing is validated or derived; every field is a
 * plain getter and setter pair.
 */
package com.torroria.common.model.invoce;

import java.io.Serializable;

/** Reply of the shipper's saved invoice title and mailing details. */
public class InvoceInfoResult implements Serializable {
    private int state;
    private String message;
    private boolean success;
    /**
     * Null until setData runs, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userId;
        /**
         * Held as text; the shown code defines no set of values for it.
         */
        private String taxType;
        private String companyName;
        /**
         * Kept as text, so letters and leading zeros survive unchanged; no length or checksum
         * check is done here.
         */
        private String creditCode;
        private String companyAddress;
        private String companyTel;
        private String accountBank;
        /**
         * Kept as text, which preserves leading zeros and long digit runs that an int or long
         * could drop or overflow.
         */
        private String accountNum;
        private String consignee;
        /**
         * Kept as text, so spaces, dashes or a leading plus stay as entered.
         */
        private String consigneePhone;
        private String consigneeCity;
        private String consigneeAddress;
        /**
         * Not checked for form; any string or null is accepted.
         */
        private String email;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
