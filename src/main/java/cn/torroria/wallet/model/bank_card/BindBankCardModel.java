/*
 * Holds a boolean status, an int state, a message and a list of bound cards. Each card carries
 * ids, an account number, bank and holder names, a phone, a card type, a logo, an identification
 * number, a default channel, a bind status text and a check flag. Both levels implement
 * Serializable, so the whole list can be serialized together.
 */
package cn.torroria.wallet.model.bank_card;

import java.util.List;
import java.io.Serializable;

/**
 * Answer of pay/wallet/api/v1/getBankList: the bound bank cards.
 */
public class BindBankCardModel implements Serializable {
    /**
     * Independent of state: setting one never updates the other, so they can disagree, for example
     * status false with state 0. A new instance starts with false and 0.
     */
    private boolean status;
    private int state;
    private String message;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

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
     * Also Serializable, because the outer list holds these entries and Java serialization needs
     * every object in the graph to be serializable.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * id and bankId are stored independently, and nothing here links them.
         */
        private String bankId;
        private String accountNumber;
        private String bankName;
        private String accountName;
        private String phoneNumber;
        private String cardType;
        private String cardLogImg;
        /**
         * Identification number and phone are text, kept as given with no masking here.
         */
        private String identificationNumber;
        /**
         * The name is spelled defaultChanel in the field and in both accessors, so any name-based
         * mapping must use that exact spelling.
         */
        private String defaultChanel;
        /**
         * Text, not boolean, so it holds whatever string is set; compare it with equals, not ==.
         */
        private String fbzBindStatus;
        /**
         * Starts false on a new instance and changes through setCheck; no other field depends on
         * it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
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

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public String getDefaultChanel() {
            return defaultChanel;
        }

        public void setDefaultChanel(String defaultChanel) {
            this.defaultChanel = defaultChanel;
        }

        public String getFbzBindStatus() {
            return fbzBindStatus;
        }

        public void setFbzBindStatus(String fbzBindStatus) {
            this.fbzBindStatus = fbzBindStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
