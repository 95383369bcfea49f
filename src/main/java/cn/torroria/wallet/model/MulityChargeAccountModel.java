/*
 * Holds a state code, a message and one Data object naming a bank account by holder name, account,
 * bank, branch, province and city. The layout is like BindPublicBankInfoResultModel, but the field
 * names differ (name, account, branchBankName), so the two types cannot be read or copied into
 * each other by field name.
 */
package cn.torroria.wallet.model;

/**
 * Answer of pay/fast/api/v2/searchBankInfo: the platform account to transfer money to.
 */
public class MulityChargeAccountModel {
    private int state;
    private String message;
    /**
     * Stays null when no data was set, so guard getData() before reading its fields.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer instance; all six fields are text
     * and read as null until set.
     */
    public static class Data {
        private String name;
        private String account;
        private String bankName;
        private String branchBankName;
        private String province;
        private String city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchBankName() {
            return branchBankName;
        }

        public void setBranchBankName(String branchBankName) {
            this.branchBankName = branchBankName;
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
