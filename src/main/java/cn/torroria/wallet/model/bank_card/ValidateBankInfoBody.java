/*
 * Holds the card to check: the holder's name, the card number, the phone number and the identity
 * number, together with the user id, user type, app type and a verify code. All eight fields are
 * Strings set one by one through setters; none is derived or checked here, so the sender decides
 * which must be filled.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Bank card to validate and bind (sent encrypted to pay/wallet/api/v1/bindBankCardFirst).
 */
public class ValidateBankInfoBody {
    private String userId;
    private String userType;
    private String appType;
    private String accountName;
    private String accountNumber;
    private String phoneNumber;
    private String identificationNumber;
    /**
     * verifyCode sits beside the card data in the same body, so one object carries both the card
     * details and the code that goes with them.
     */
    private String verifyCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
