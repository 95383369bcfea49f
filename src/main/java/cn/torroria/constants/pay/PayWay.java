package cn.torroria.constants.pay;

/**
 * How a payment is made.
 */
public enum PayWay {
    ALI_PAY("支付宝"),
    WECHAT_PAY("微信"),
    BANK_CARD_PAY("银行卡"),
    /** The wallet balance. */
    POCKET_MONEY_PAY("钱包余额"),
    POCKET_MONEY_PAY_HUIFU("汇付账户"),
    POCKET_MONEY_PAY_HUISHANG("徽商账户"),
    POCKET_MONEY_PAY_ICBC("工行聚富通"),
    TONG_LIAN_PAY("通联账户"),
    ICBC_CREADIT_PAY("工行贷款"),
    OTHER("其他");

    private final String name;

    PayWay(String name) {
        this.name = name;
    }

    /**
     * The name shown to the user.
     */
    public String getName() {
        return name;
    }
}
