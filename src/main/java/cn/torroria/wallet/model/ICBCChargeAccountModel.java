/*
 * Holds a state code, a message and one DataDTO describing a deposit account: bank name, account
 * name and account number, plus a second group of ssd-prefixed company name, account number and
 * branch name. Callers test getState() themselves, since no success helper is defined, and
 * getData() returns null when no data was set.
 */
package cn.torroria.wallet.model;

/**
 * Answer of pay/icbc/jufutong/getRechargeInfo: the ICBC JuFuTong deposit account.
 */
public class ICBCChargeAccountModel {
    private int state;
    private String message;
    /**
     * Null until setData is called; guard it before reading any account field.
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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The plain fields and the ssd-prefixed fields are stored as separate groups, so setting one
     * group leaves the other null, and nothing here checks one against the other.
     */
    public static class DataDTO {
        private String bankName;
        private String bankAccountName;
        private String bankAccountNumber;
        private String ssdCompanyName;
        /**
         * Held as text like bankAccountNumber, so leading zeros survive unchanged.
         */
        private String ssdBankAccountNumber;
        private String ssdBranchBankName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getSsdCompanyName() {
            return ssdCompanyName;
        }

        public void setSsdCompanyName(String ssdCompanyName) {
            this.ssdCompanyName = ssdCompanyName;
        }

        public String getSsdBankAccountNumber() {
            return ssdBankAccountNumber;
        }

        public void setSsdBankAccountNumber(String ssdBankAccountNumber) {
            this.ssdBankAccountNumber = ssdBankAccountNumber;
        }

        public String getSsdBranchBankName() {
            return ssdBranchBankName;
        }

        public void setSsdBranchBankName(String ssdBranchBankName) {
            this.ssdBranchBankName = ssdBranchBankName;
        }

    }
}
