/*
 * Request bean with three strings: a user ID, a bank card number and a phone number. The setters
 * store values exactly as given, so any spacing or format in the card number or phone number stays
 * as the caller wrote it.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class PayResetCodeBody {
    private String userId;
    private String bankCardNo;
    private String tel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
