/*
 * Holds the parsed reply of a wallet-balance request: a status code, a message and a nested
 * DataBean with account, balance and contract-signing details. The classes are plain fields with
 * getters and setters and no logic or checks, so a reply is filled field by field and then read.
 * Both classes are Serializable, which Java serialization needs for the outer object and for the
 * nested DataBean it holds.
 */
package com.torroria.common.model;

import java.io.Serializable;

/** Reply of the oil-card (QYT) wallet account: state 0 = success. */
public class QYTWalletBalanceModel implements Serializable {
    /**
     * Holds 0 until set, which matches the success value given above.
     */
    private int state;
    private String message;
    /**
     * Null until setData runs, so check it before reading: getData().getOilBalance() on an unset
     * reply throws NullPointerException.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is nullable text except isSignContract, so a reply that fills nothing leaves all
     * strings null and the flag at 0.
     */
    public static class DataBean implements Serializable {
        private String accountBank;
        private String accountName;
        private String enterpriseName;
        /**
         * The balance is kept as text, so it shows exactly as received; sums or comparisons need
         * parsing first, and it is null until set.
         */
        private String oilBalance;
        private String tlQytAccount;
        private String tlQytStatus;
        private String contractTemplateUrl;
        /**
         * A numeric flag held as an int rather than a boolean; it is 0 until set, and the shown
         * code gives no meaning to any other value.
         */
        private int isSignContract;

        public String getAccountBank() {
            return accountBank;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getOilBalance() {
            return oilBalance;
        }

        public void setOilBalance(String oilBalance) {
            this.oilBalance = oilBalance;
        }

        public String getTlQytAccount() {
            return tlQytAccount;
        }

        public void setTlQytAccount(String tlQytAccount) {
            this.tlQytAccount = tlQytAccount;
        }

        public String getTlQytStatus() {
            return tlQytStatus;
        }

        public void setTlQytStatus(String tlQytStatus) {
            this.tlQytStatus = tlQytStatus;
        }

        public String getContractTemplateUrl() {
            return contractTemplateUrl;
        }

        public void setContractTemplateUrl(String contractTemplateUrl) {
            this.contractTemplateUrl = contractTemplateUrl;
        }

        public int getIsSignContract() {
            return isSignContract;
        }

        public void setIsSignContract(int isSignContract) {
            this.isSignContract = isSignContract;
        }
    }
}
