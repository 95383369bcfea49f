package cn.torroria.wallet.model.bank_card;

public class SmsVerificationCodeInfo {

    String state;
    String verificationState;
    String message;
    String TxSNBinding;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(String verificationState) {
        this.verificationState = verificationState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTxSNBinding() {
        return TxSNBinding;
    }

    public void setTxSNBinding(String TxSNBinding) {
        this.TxSNBinding = TxSNBinding;
    }
}
