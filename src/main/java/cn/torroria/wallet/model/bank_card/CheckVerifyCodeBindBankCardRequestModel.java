/*
 * Gathers everything about the card and its holder in one mutable bean: the user id, the account
 * name and number, the bank by id, name and image, the holder's identity number and type, the
 * phone number, the card type and the app type. Each field is set through its setter before the
 * body is sent, and nothing here checks or derives a value, so a field left unset stays null, or 0
 * for appType.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Body of ssd-comm/cpcn/cargo/bindingSendVerifier: the card to bind and its holder.
 */
public class CheckVerifyCodeBindBankCardRequestModel {
    private String userId;
    private String accountName;
    private String accountNumber;
    /**
     * appType is the only primitive here, so unset it is 0, while every other field is a String
     * and stays null until set.
     */
    private int appType;
    /**
     * bankId, bankName and img are stored independently, so a caller taking them from one bank
     * entry has to set all three from that same entry to keep them consistent.
     */
    private String bankId;
    private String bankName;
    private String identificationNumber;
    private String identificationType;
    private String img;
    private String phoneNumber;
    private String cardType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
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

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

}
