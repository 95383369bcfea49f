/*
 * Reply wrapper with an int state, a message and a nested DataBean that holds one record. A caller
 * reads getData() and then the DataBean getters. data is null until set, so if a reply lacks it,
 * getData() returns null, and calling a DataBean getter on that result throws.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Answer of pay/walletDetail/api/v1/queryDetail: one wallet record.
 */
public class PocketDetailBean {
    private int state;
    private String message;
    /**
     * Holds a single record, not a list.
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
     * Static nested class, so it can be built without an outer PocketDetailBean. Each of its six
     * fields is a String, including createTime and dealMoney, so no date or number parsing happens
     * here.
     */
    public static class DataBean {
        private String createTime;
        private String dealMoney;
        private String dealType;
        private String payType;
        /**
         * result is held as free text; no mapping of its values is done in this class.
         */
        private String result;
        private String serialNo;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

    }
}
