/*
 * Carries seven text fields for binding a company bank account: two ids (platId, sxfId), the
 * company name, the account holder name, the card number, the bank and the branch. There is no
 * logic, so the caller must set every value before sending, and any unset field stays null.
 */
package cn.torroria.wallet.model;

/**
 * The company public account being bound (pay/fast/api/v2/bindCompanyBank).
 */
public class UpdateCompanyBankReq {
    private String platId;
    private String sxfId;
    private String companyName;
    private String bankAccountName;
    /**
     * The card number is text, so leading zeros and long digit runs survive unchanged; no length
     * or digit check happens here.
     */
    private String bankCardNo;
    private String openBankName;
    private String openBankBranch;

    public String getPlatId() {
        return platId;
    }

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public String getSxfId() {
        return sxfId;
    }

    public void setSxfId(String sxfId) {
        this.sxfId = sxfId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getOpenBankBranch() {
        return openBankBranch;
    }

    public void setOpenBankBranch(String openBankBranch) {
        this.openBankBranch = openBankBranch;
    }

}
