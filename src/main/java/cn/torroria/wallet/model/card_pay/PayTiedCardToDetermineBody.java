package cn.torroria.wallet.model.card_pay;

import com.google.gson.annotations.SerializedName;

public class PayTiedCardToDetermineBody {
    /**
     * The annotation fixes the JSON key "SMSValidationCode", capitals included. Renaming the Java
     * field is harmless, but editing the annotation changes the key that is sent.
     */
    @SerializedName("txSNBinding")
    private String txSNBinding;
    @SerializedName("userId")
    private String userId;
    @SerializedName("SMSValidationCode")
    private String SMSValidationCode;

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSMSValidationCode() {
        return SMSValidationCode;
    }

    public void setSMSValidationCode(String SMSValidationCode) {
        this.SMSValidationCode = SMSValidationCode;
    }
}
