/*
 * Holds a state code, a message and one nested DataBean with the holder name, bank, account
 * number, branch, province and city of a bank account. No success helper is defined here, so
 * callers compare getState() themselves.
 */
package cn.torroria.wallet.model;

/**
 * Answer of pay/fast/api/v2/searchFbzBankInfo: the company public account bound for bank-transfer recharge.
 */
public class BindPublicBankInfoResultModel {
    private int state;
    private String message;
    /**
     * Null until setData runs, so getData() needs a null check before its fields are read; an
     * answer without data leaves it unset.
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
     * Every field is text, so account numbers keep leading zeros, and no digit check or formatting
     * happens here; an unset field reads as null.
     */
    public static class DataBean {
        private String userName;
        private String bankName;
        private String bankNum;
        private String bankBranchName;
        private String province;
        private String city;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

    }
}
