/*
 * Holds a state code, a message and a list of trade records, each with an id, date, money, type
 * and channel type, all as text. isSuccess() turns the state into a flag.
 */
package cn.torroria.wallet.model;

import java.util.List;

/**
 * Answer of pay/walletDetail/api/v1/queryWalletTradeInfo: one page of wallet records.
 */
public class WalletDetailsResult {
    private int state;
    private String message;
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

    /**
     * True only for state 0. Because an int field starts at 0, a new instance reports success
     * before any state is set.
     */
    public boolean isSuccess() {
    return state == 0;
    }
    public static class DataBean {
        private String id;
        private String tradeDate;
        /**
         * Money and date are text, so sorting or summing needs parsing; as strings, "10.00" sorts
         * before "9.00".
         */
        private String tradeMoney;
        private String tradeType;
        /**
         * Public, unlike its sibling fields, so it can be read and written directly as well as
         * through getChannelType and setChannelType.
         */
        public String channelType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }

        public void setTradeMoney(String tradeMoney) {
            this.tradeMoney = tradeMoney;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

    }
}
