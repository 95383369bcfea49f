/*
 * Holds a state code, a message and one Data object with an account number, payee name, payee bank
 * name and payee bank number for a transfer. Callers test getState() themselves.
 */
package cn.torroria.wallet.model;

/**
 * Answer of pay/allinpay/api/v2/queryConsignorAlliPayAccount: the shipper's Allinpay account to transfer to.
 */
public class TLRechargeCompanyReslut {
    private int state;
    private String message;
    /**
     * Null when no data was set, so getData() needs a null check before its fields are read.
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
     * Four text fields with no checks; each stays null until set, and nothing ties accNo to
     * payeeBankNo.
     */
    public static class Data {
        private String accNo;
        private String payeeAccName;
        private String payeeBankName;
        private String payeeBankNo;

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getPayeeAccName() {
            return payeeAccName;
        }

        public void setPayeeAccName(String payeeAccName) {
            this.payeeAccName = payeeAccName;
        }

        public String getPayeeBankName() {
            return payeeBankName;
        }

        public void setPayeeBankName(String payeeBankName) {
            this.payeeBankName = payeeBankName;
        }

        public String getPayeeBankNo() {
            return payeeBankNo;
        }

        public void setPayeeBankNo(String payeeBankNo) {
            this.payeeBankNo = payeeBankNo;
        }

    }
}
