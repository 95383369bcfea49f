/*
 * Carries a reply about a bound bank account as a Serializable bean: an int state, a message, a
 * boolean status and a nested account record whose six fields are all Strings. The outer state is
 * an int while the nested state is a String, so the two are read and compared differently. Neither
 * state is checked here, and the nested record is null until set, so readers must test data before
 * reading any account field.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;

/** Reply of the company bank account bound to the wallet: state 0 = success, data null = none bound. */
public class CompanyBankModel implements Serializable {
    private int state;
    private String message;
    /**
     * status and state are separate fields and may disagree. An unset status reads as false and an
     * unset state as 0, which looks the same as explicit values.
     */
    private boolean status;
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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String cardNum;
        /**
         * isUsePassword is text, not a boolean, so callers must compare it as a String and treat
         * null as a case of its own.
         */
        private String isUsePassword;
        private String state;
        private String bankName;
        private String bankNo;
        private String accountName;

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getIsUsePassword() {
            return isUsePassword;
        }

        public void setIsUsePassword(String isUsePassword) {
            this.isUsePassword = isUsePassword;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
