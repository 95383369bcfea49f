package cn.torroria.wallet.model.card_pay;

import com.google.gson.annotations.SerializedName;

/**
 * Any key missing from the JSON keeps its default. state and verificationState stay 0 and message
 * stays null, so a missing code looks the same as a real 0.
 */
public class PayTiedCardToDetermineResult {
    @SerializedName("state")
    private int state;
    @SerializedName("verificationState")
    private int verificationState;
    @SerializedName("message")
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
