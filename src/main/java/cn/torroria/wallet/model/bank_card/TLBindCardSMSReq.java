/*
 * Carries the card holder's name, the bank name and card number, a phone number, the client IP and
 * a verify code, all as plain strings set through setters and none checked here.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Body of pay/allinpay/api/v2/quickPayBindBankCard(AgreeConfirm).
 */
public class TLBindCardSMSReq {
    private String name;
    private String bankName;
    private String bankNo;
    private String tel;
    private String ip;
    /**
     * Every field, verifyCode included, stays null until its setter runs; no constructor or
     * default fills any of them.
     */
    private String verifyCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
