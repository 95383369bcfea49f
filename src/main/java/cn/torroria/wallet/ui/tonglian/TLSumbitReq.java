/*
 * A mutable holder of eleven string fields, each with a getter and a setter. There is no
 * validation, default value or conversion. Every field starts as null, and each setter stores
 * whatever it is given, null included.
 */
package cn.torroria.wallet.ui.tonglian;

public class TLSumbitReq {
    /**
     * acctCity and acctProvince are separate, independent strings; nothing here checks that they
     * agree with each other or with acctId.
     */
    private String acctCity;
    private String acctId;
    private String acctProvince;
    /**
     * The six fields ending in Hwy are plain strings here. This class never checks their format,
     * their length or whether they have been set.
     */
    private String bankAccountProofHwy;
    private String beneficialOwnerInformationHwy;
    private String businessLocationSignHwy;
    private String clientBusinessConfirmationHwy;
    private String cnapsName;
    private String gpsLocationScreenshotHwy;
    private String intentConfirmationMediaHwy;
    /**
     * tel is held as a string, so leading zeros or a plus sign are kept exactly as they were set.
     */
    private String tel;

    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it without
     * trimming or copying.
     */
    public String getAcctCity() {
        return this.acctCity;
    }

    public void setAcctCity(String acctCity) {
        this.acctCity = acctCity;
    }

    public String getAcctId() {
        return this.acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getAcctProvince() {
        return this.acctProvince;
    }

    public void setAcctProvince(String acctProvince) {
        this.acctProvince = acctProvince;
    }

    public String getBankAccountProofHwy() {
        return this.bankAccountProofHwy;
    }

    public void setBankAccountProofHwy(String bankAccountProofHwy) {
        this.bankAccountProofHwy = bankAccountProofHwy;
    }

    public String getBeneficialOwnerInformationHwy() {
        return this.beneficialOwnerInformationHwy;
    }

    public void setBeneficialOwnerInformationHwy(String beneficialOwnerInformationHwy) {
        this.beneficialOwnerInformationHwy = beneficialOwnerInformationHwy;
    }

    public String getBusinessLocationSignHwy() {
        return this.businessLocationSignHwy;
    }

    public void setBusinessLocationSignHwy(String businessLocationSignHwy) {
        this.businessLocationSignHwy = businessLocationSignHwy;
    }

    public String getClientBusinessConfirmationHwy() {
        return this.clientBusinessConfirmationHwy;
    }

    public void setClientBusinessConfirmationHwy(String clientBusinessConfirmationHwy) {
        this.clientBusinessConfirmationHwy = clientBusinessConfirmationHwy;
    }

    public String getCnapsName() {
        return this.cnapsName;
    }

    public void setCnapsName(String cnapsName) {
        this.cnapsName = cnapsName;
    }

    public String getGpsLocationScreenshotHwy() {
        return this.gpsLocationScreenshotHwy;
    }

    public void setGpsLocationScreenshotHwy(String gpsLocationScreenshotHwy) {
        this.gpsLocationScreenshotHwy = gpsLocationScreenshotHwy;
    }

    public String getIntentConfirmationMediaHwy() {
        return this.intentConfirmationMediaHwy;
    }

    public void setIntentConfirmationMediaHwy(String intentConfirmationMediaHwy) {
        this.intentConfirmationMediaHwy = intentConfirmationMediaHwy;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
