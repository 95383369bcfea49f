/*
 * Server reply that pairs an int state with a list of bank cards. Each DataBean holds one card's
 * bank name, number, id, logo image and an int card type.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class BankCardListResult {
    private int state;
    /**
     * Gson leaves this null when the reply has no data key, so callers should check it before
     * iterating.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry. Its fields map by name to the keys in the JSON objects inside data.
     */
    public static class DataBean {
        private String bankName;
        /**
         * The card number as text, shown as the server sends it. Nothing here masks it.
         */
        private String cardNo;
        private String id;
        /**
         * Read as an int, so a missing key gives 0.
         */
        private int cardType;
        /**
         * Expected to hold an image address, loaded as text with no checking.
         */
        private String cardLogImg;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        public void setCardLogImg(String cardLogImg) {
            this.cardLogImg = cardLogImg;
        }

    }
}
