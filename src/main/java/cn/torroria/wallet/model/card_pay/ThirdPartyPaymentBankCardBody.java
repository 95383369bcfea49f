package cn.torroria.wallet.model.card_pay;

public class ThirdPartyPaymentBankCardBody {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
