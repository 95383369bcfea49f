package cn.torroria.wallet.model.card_pay;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these by the annotated keys; a key missing from the JSON leaves its int at 0, which
 * looks the same as a sent 0.
 */
public class UserPayPasswordStatusResult {
    @SerializedName("state")
    private int state;
    @SerializedName("message")
    private String message;
    @SerializedName("verificationState")
    private int verificationState;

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
