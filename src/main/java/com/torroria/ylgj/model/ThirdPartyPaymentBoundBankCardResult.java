/*
 * Decodes a reply that lists bank cards under the key cpcnBankMessage, alongside a numeric state
 * and a message. Each card is a CpcnBankMessageBean, which also implements Parcelable, so a card
 * can be written into an Android Parcel and rebuilt through CREATOR. The constructor that reads a
 * Parcel and writeToParcel must keep the same field order.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ThirdPartyPaymentBoundBankCardResult {
    private int state;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly. It is null
     * when the key is absent.
     */
    private java.util.ArrayList<CpcnBankMessageBean> cpcnBankMessage;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public java.util.ArrayList<CpcnBankMessageBean> getCpcnBankMessage() {
        return cpcnBankMessage;
    }

    public void setCpcnBankMessage(java.util.ArrayList<CpcnBankMessageBean> cpcnBankMessage) {
        this.cpcnBankMessage = cpcnBankMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class CpcnBankMessageBean implements Parcelable {
        private String accountNumber;
        /**
         * Defaults to false when the JSON has no check key. setCheck lets callers change it after
         * decoding, and it travels through a Parcel as one byte.
         */
        private boolean check;
        private String bankName;
        private String txSnBinding;
        private String phoneNumber;

        public CpcnBankMessageBean() {
        }

        /**
         * Reads the five values in exactly the order writeToParcel writes them: accountNumber,
         * check, bankName, txSnBinding, phoneNumber. Reordering either side shifts every later
         * value into the wrong field.
         */
        protected CpcnBankMessageBean(Parcel in) {
            accountNumber = in.readString();
            // Any nonzero byte becomes true. writeToParcel writes only 1 or 0, so true round-trips
            // as 1.
            check = in.readByte() != 0;
            bankName = in.readString();
            txSnBinding = in.readString();
            phoneNumber = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountNumber);
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeString(bankName);
            dest.writeString(txSnBinding);
            dest.writeString(phoneNumber);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field by the exact name CREATOR to rebuild cards
         * from a Parcel, and it uses newArray to allocate arrays of them.
         */
        public static final Creator<CpcnBankMessageBean> CREATOR = new Creator<CpcnBankMessageBean>() {
            @Override
            public CpcnBankMessageBean createFromParcel(Parcel in) {
                return new CpcnBankMessageBean(in);
            }

            @Override
            public CpcnBankMessageBean[] newArray(int size) {
                return new CpcnBankMessageBean[size];
            }
        };

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getTxSnBinding() {
            return txSnBinding;
        }

        public void setTxSnBinding(String txSnBinding) {
            this.txSnBinding = txSnBinding;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }
}
