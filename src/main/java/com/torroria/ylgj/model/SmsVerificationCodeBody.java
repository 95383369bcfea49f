/*
 * Holds bank card and identity details for a request, and can also pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order: nine strings and one int. Android calls CREATOR to rebuild an instance from a Parcel.
 * Gson reads the same private fields when it builds JSON.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class SmsVerificationCodeBody implements Parcelable {
    private String accountName;
    private String userId;
    private String accountNumber;
    private String bankId;
    private String bankName;
    private String identificationNumber;
    private String phoneNumber;
    /**
     * appType is an int, so it travels as 0 if never set, while unset strings travel as null in
     * the Parcel.
     */
    private int appType;
    private String cardType;
    private String identificationType;

    /**
     * A no-argument constructor for callers that fill the object through setters.
     */
    public SmsVerificationCodeBody() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. If one side adds or moves a field, every later read takes the wrong value;
     * moving appType, for instance, would shift the strings after it.
     */
    protected SmsVerificationCodeBody(Parcel in) {
        accountName = in.readString();
        userId = in.readString();
        accountNumber = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        identificationNumber = in.readString();
        phoneNumber = in.readString();
        // appType is the eighth value on both sides, between phoneNumber and cardType.
        appType = in.readInt();
        cardType = in.readString();
        identificationType = in.readString();
    }

    /**
     * The order here defines the Parcel layout, so keep it in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
        dest.writeString(userId);
        dest.writeString(accountNumber);
        dest.writeString(bankId);
        dest.writeString(bankName);
        dest.writeString(identificationNumber);
        dest.writeString(phoneNumber);
        dest.writeInt(appType);
        dest.writeString(cardType);
        dest.writeString(identificationType);
    }

    /**
     * 0 means the Parcel holds no file descriptors, which fits because every field is a String or
     * an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels, so renaming or
     * removing it makes reading fail.
     */
    public static final Creator<SmsVerificationCodeBody> CREATOR = new Creator<SmsVerificationCodeBody>() {
        @Override
        public SmsVerificationCodeBody createFromParcel(Parcel in) {
            return new SmsVerificationCodeBody(in);
        }

        @Override
        public SmsVerificationCodeBody[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new SmsVerificationCodeBody[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }
}
