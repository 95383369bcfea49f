/*
 * Holds an int state, a message and one DataBean with the account's bank, account name, enterprise
 * name, oil balance, account number and an int status. Both the reply and DataBean implement
 * Serializable, so the whole reply can be passed in an Intent or Bundle. The balance is a String,
 * so any check against an amount must parse it first and handle a null or non-numeric value.
 */
package com.torroria.publish.model;

import java.io.Serializable;

/**
 * Reply of pay/allinpay/api/v2/queryQytAccount: the shipper's oil-card (QYT) account. tlQytStatus
 * 2 means the account is open, which the publish screen needs before freight can be split onto an
 * oil card.
 */
public class QytAccountInfoModel implements Serializable {
    private int state;
    private String message;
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

    public static class DataBean implements Serializable {
        private String accountBank;
        private String accountName;
        private String enterpriseName;
        /**
         * Kept as text; a missing balance stays null rather than 0.
         */
        private String oilBalance;
        private String tlQytAccount;
        /** 1 opening, 2 open, 3 failed; 0 or missing: no account. */
        private int tlQytStatus;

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

        /**
         * Returns 0 when the reply had no status, since that is the int default, so this falls in
         * the no-account case; test for exactly 2 to know the account is open.
         */
        public int getTlQytStatus() {
            return tlQytStatus;
        }

        public void setTlQytStatus(int tlQytStatus) {
            this.tlQytStatus = tlQytStatus;
        }
    }
}
