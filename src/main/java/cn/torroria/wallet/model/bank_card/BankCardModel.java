/*
 * Holds a state code, a message and a list of cards, each with an id, card number, card type, logo
 * image and bank name, all as text. No success helper is defined, so callers compare getState()
 * themselves.
 */
package cn.torroria.wallet.model.bank_card;

import java.util.List;

/**
 * Answer of ylh-api/wallet/getBankCardList.
 */
public class BankCardModel {
    private int state;
    private String message;
    /**
     * Null until setData runs and possibly empty, so check both before indexing.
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
        private String id;
        /**
         * Held as text so leading zeros survive; nothing here masks or shortens the number.
         */
        private String cardNo;
        /**
         * Free text here; nothing in this class restricts its values.
         */
        private String cardType;
        private String cardLogImg;
        private String bankName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        public void setCardLogImg(String cardLogImg) {
            this.cardLogImg = cardLogImg;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

    }
}
