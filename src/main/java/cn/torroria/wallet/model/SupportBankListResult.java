/*
 * Holds a state code, a message and a list of banks, each with a name, a code and a logo, all as
 * text.
 */
package cn.torroria.wallet.model;

import java.util.List;

/**
 * Answer of pay/allinpay/api/v2/bankList: the banks TongLian supports.
 */
public class SupportBankListResult {
    private int state;
    private String message;
    /**
     * Null until setData runs; an empty list and a null list are different cases, so callers check
     * both before showing banks.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankName;
        /**
         * A text code stored beside the display name; the two are set independently, and nothing
         * here keeps them in step.
         */
        private String bankCode;
        private String bankLogo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public void setBankLogo(String bankLogo) {
            this.bankLogo = bankLogo;
        }

    }
}
