/*
 * Holds an account-status reply as a Serializable bean: an int state, a message, a boolean status
 * and a nested record of six String fields. The names state and status recur at both levels with
 * different types, so each must be read from the right layer. Nothing here is checked or
 * converted.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;

/** Reply of pay/wallet/api/v1/searchSXF: the shipper's SXF pay account; state 0 = success. */
public class SXFStatusModel implements Serializable {
    private int state;
    private String message;
    /**
     * The outer status is a boolean that defaults to false, while DataDTO.status is a String; the
     * two are independent and may disagree.
     */
    private boolean status;
    /**
     * data is null until set, so readers of the nested fields must check it first.
     */
    private DataDTO data;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String sxfId;
        private String status;
        private String state;
        private String bankNo;
        private String cardNum;
        private String isUsePassword;

        public String getSxfId() {
            return sxfId;
        }

        public void setSxfId(String sxfId) {
            this.sxfId = sxfId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        /**
         * isUsePassword is a String, so any text is accepted and null must be treated as a case of
         * its own.
         */
        public String getIsUsePassword() {
            return isUsePassword;
        }

        public void setIsUsePassword(String isUsePassword) {
            this.isUsePassword = isUsePassword;
        }
    }
}
