package cn.torroria.route.path.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * Opens the bank-card pay page (BankCardPayActivity) for a mall order: its order number and
 * the price to pay (as the mall hands them over, text).
 */
public class WalletBankCardPayRoute extends RouterPath<WalletBankCardPayRoute> {
    public static final String PATH = "/wallet/pay/bank_card_pay";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_MONEY = "money";
    public static final String KEY_PAYMENT_TYPES = "paymentTypes";
    public static final String KEY_TYPE = "type";

    public WalletBankCardPayRoute(String orderId, String money) {
        super(orderId, money);
    }

    /**
     * paymentTypes and type are passed on to the page as they are (ints).
     */
    public WalletBankCardPayRoute(String orderId, String money, int paymentTypes, int type) {
        super(orderId, money, paymentTypes, type);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{KEY_ORDER_ID, KEY_MONEY, KEY_PAYMENT_TYPES, KEY_TYPE};
    }
}
