/*
 * Holds a text state, a message and one Data object with several balances, credit figures and
 * status flags, and makes both levels Android Parcelable so the whole answer can be passed between
 * components. The outer writeToParcel writes state, then message, then Data through
 * writeParcelable, and Data writes its eighteen fields in a fixed order. The Parcel constructors
 * read everything back in exactly that order, and isSuccess() checks the state as text.
 */
package cn.torroria.wallet.model;

import android.os.Parcelable;

/**
 * Answer of pay/wallet/api/v1/queryWalletInfo: the balances of the sub-accounts and the wallet flags.
 */
public class WalletInfoModel implements Parcelable {
    private String state;
    private String message;
    private Data data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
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
     * Uses "0".equals(state), so a null state gives false instead of throwing. A new instance
     * therefore reports failure, and only exactly "0" passes: "00" or " 0" count as failure.
     */
    public boolean isSuccess() {
    return "0".equals(state);
    }
    /**
     * Leaves every field null, for code that builds the object and fills it through setters.
     */
    public WalletInfoModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: state, message, then Data. The Data class
     * loader is passed so the nested Parcelable can be resolved, and changing only one side's
     * order would put values into the wrong fields.
     */
    protected WalletInfoModel(android.os.Parcel in) {
        this.state = in.readString();
        this.message = in.readString();
        // readParcelable returns null when null was written, so a missing data comes back as null
        // after a round trip.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.state);
        dest.writeString(this.message);
        // Hands the same flags to Data.writeToParcel; a null data is written as a null marker.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * uses the protected Parcel constructor, and newArray makes typed arrays.
     */
    public static final Creator<WalletInfoModel> CREATOR = new Creator<WalletInfoModel>() {
        @Override
        public WalletInfoModel createFromParcel(android.os.Parcel source) {
            return new WalletInfoModel(source);
        }

        @Override
        public WalletInfoModel[] newArray(int size) {
            return new WalletInfoModel[size];
        }
    };
    /**
     * Static nested Parcelable with its own CREATOR. Balances and most flags are text, while the
     * two ints and the three credit and deposit figures are numbers, and each field uses the
     * Parcel read and write call that matches its type.
     */
    public static class Data implements Parcelable {
        private String amount;
        private String hfAmount;
        private String hsAmount;
        private String jftAmount;
        private String tongLianMount;
        private String jftOpen;
        /**
         * An int, so an absent value reads as 0 and travels with writeInt/readInt; the same holds
         * for isAdvanceOwner.
         */
        private int fbzAllinPayStatus;
        private String fbzAllinPayFailReason;
        private int isAdvanceOwner;
        private String enterpriseLoanState;
        /**
         * The doubles start at 0.0 when absent, so an unset credit reads the same as a zero
         * credit.
         */
        private double availableCredit;
        /** ICBC credit line granted (ICBCApplyStepCompleteFragment shows available / total). */
        private double totalCredit;
        private String isUsePassword;
        private String cardNum;
        /**
         * Separate from the outer state: this belongs to Data and is the fifteenth value in the
         * parcel order.
         */
        private String state;
        private double securityDeposit;
        private String outTotalMoney;
        private String inTotalMoney;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHfAmount() {
            return hfAmount;
        }

        public void setHfAmount(String hfAmount) {
            this.hfAmount = hfAmount;
        }

        public String getHsAmount() {
            return hsAmount;
        }

        public void setHsAmount(String hsAmount) {
            this.hsAmount = hsAmount;
        }

        public String getJftAmount() {
            return jftAmount;
        }

        public void setJftAmount(String jftAmount) {
            this.jftAmount = jftAmount;
        }

        public String getTongLianMount() {
            return tongLianMount;
        }

        public void setTongLianMount(String tongLianMount) {
            this.tongLianMount = tongLianMount;
        }

        public String getJftOpen() {
            return jftOpen;
        }

        public void setJftOpen(String jftOpen) {
            this.jftOpen = jftOpen;
        }

        public int getFbzAllinPayStatus() {
            return fbzAllinPayStatus;
        }

        public void setFbzAllinPayStatus(int fbzAllinPayStatus) {
            this.fbzAllinPayStatus = fbzAllinPayStatus;
        }

        public String getFbzAllinPayFailReason() {
            return fbzAllinPayFailReason;
        }

        public void setFbzAllinPayFailReason(String fbzAllinPayFailReason) {
            this.fbzAllinPayFailReason = fbzAllinPayFailReason;
        }

        public int getIsAdvanceOwner() {
            return isAdvanceOwner;
        }

        public void setIsAdvanceOwner(int isAdvanceOwner) {
            this.isAdvanceOwner = isAdvanceOwner;
        }

        public String getEnterpriseLoanState() {
            return enterpriseLoanState;
        }

        public void setEnterpriseLoanState(String enterpriseLoanState) {
            this.enterpriseLoanState = enterpriseLoanState;
        }

        public double getAvailableCredit() {
            return availableCredit;
        }

        public void setAvailableCredit(double availableCredit) {
            this.availableCredit = availableCredit;
        }

        public double getTotalCredit() {
            return totalCredit;
        }

        public void setTotalCredit(double totalCredit) {
            this.totalCredit = totalCredit;
        }

        public String getIsUsePassword() {
            return isUsePassword;
        }

        public void setIsUsePassword(String isUsePassword) {
            this.isUsePassword = isUsePassword;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public double getSecurityDeposit() {
            return securityDeposit;
        }

        public void setSecurityDeposit(double securityDeposit) {
            this.securityDeposit = securityDeposit;
        }

        public String getOutTotalMoney() {
            return outTotalMoney;
        }

        public void setOutTotalMoney(String outTotalMoney) {
            this.outTotalMoney = outTotalMoney;
        }

        public String getInTotalMoney() {
            return inTotalMoney;
        }

        public void setInTotalMoney(String inTotalMoney) {
            this.inTotalMoney = inTotalMoney;
        }

        /**
         * Leaves text fields null and numbers at 0, for filling through setters.
         */
        public Data() {
        }

        /**
         * Reads the eighteen fields in the exact order writeToParcel writes them, using readString
         * for text, readInt for the two ints and readDouble for the three doubles. A new field
         * must go at the same position in both methods.
         */
        protected Data(android.os.Parcel in) {
            this.amount = in.readString();
            this.hfAmount = in.readString();
            this.hsAmount = in.readString();
            this.jftAmount = in.readString();
            this.tongLianMount = in.readString();
            this.jftOpen = in.readString();
            this.fbzAllinPayStatus = in.readInt();
            this.fbzAllinPayFailReason = in.readString();
            this.isAdvanceOwner = in.readInt();
            this.enterpriseLoanState = in.readString();
            // availableCredit comes before totalCredit; swapping these two reads would swap the
            // credit figures without any error.
            this.availableCredit = in.readDouble();
            this.totalCredit = in.readDouble();
            this.isUsePassword = in.readString();
            this.cardNum = in.readString();
            this.state = in.readString();
            this.securityDeposit = in.readDouble();
            this.outTotalMoney = in.readString();
            this.inTotalMoney = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // This write order is the contract with the Parcel constructor above: the parcel holds
            // values in sequence, with no field names.
            dest.writeString(this.amount);
            dest.writeString(this.hfAmount);
            dest.writeString(this.hsAmount);
            dest.writeString(this.jftAmount);
            dest.writeString(this.tongLianMount);
            dest.writeString(this.jftOpen);
            dest.writeInt(this.fbzAllinPayStatus);
            dest.writeString(this.fbzAllinPayFailReason);
            dest.writeInt(this.isAdvanceOwner);
            dest.writeString(this.enterpriseLoanState);
            dest.writeDouble(this.availableCredit);
            dest.writeDouble(this.totalCredit);
            dest.writeString(this.isUsePassword);
            dest.writeString(this.cardNum);
            dest.writeString(this.state);
            dest.writeDouble(this.securityDeposit);
            dest.writeString(this.outTotalMoney);
            dest.writeString(this.inTotalMoney);
        }

        /**
         * readParcelable in the outer constructor uses this to rebuild Data; newArray returns a
         * typed array of the given size filled with nulls.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(android.os.Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
