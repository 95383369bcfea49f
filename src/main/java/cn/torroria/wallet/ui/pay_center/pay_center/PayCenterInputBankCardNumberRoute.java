/*
 * Builds navigation targets for the card number screen, each carrying a PayModel that the screen's
 * injector reads back under KEY_PAY_DATA. Goods routes fill in a shop id and oil card routes an
 * order id; both set the amount, the payment source and bank-card support, which defaults to true.
 * The APP, MALL and OTHER helpers only fix the source.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;

import com.pelvotia.base.router.RouterPath;

/**
 * 输入银行卡号
 */
public class PayCenterInputBankCardNumberRoute extends RouterPath<PayCenterInputBankCardNumberRoute> {

    public static final String PATH = "/pay/pay_center_input_bank_card_number_path";
    public static final String KEY_PAY_DATA = "KEY_PAY_DATA";

    @Override
    public String getPath() {
        return PATH;
    }

    public PayCenterInputBankCardNumberRoute(PayModel payModel) {
        super(payModel);
    }

    /**
     * Lists one key for the one object passed to the superclass constructor.
     */
    @Override
    public String[] getParamsKeyArray() {
        return new String[]{KEY_PAY_DATA};
    }

    public static PayCenterInputBankCardNumberRoute createBuyGoodsRouteFromApp(double money, String shopId) {
        return createBuyGoodsRoute(money, PayFrom.APP, shopId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyGoodsRouteFromMall(double money, String shopId) {
        return createBuyGoodsRoute(money, PayFrom.MALL, shopId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyGoodsRouteFromOther(double money, String shopId) {
        return createBuyGoodsRoute(money, PayFrom.OTHER, shopId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyGoodsRoute(double money, PayFrom payFrom, String shopId) {
        return createBuyGoodsRoute(money, payFrom, shopId, true);
    }

    /**
     * Only shopId is set here, not orderId, so the screen's getOrderId reads whatever the new
     * PayModel holds.
     */
    public static PayCenterInputBankCardNumberRoute createBuyGoodsRoute(double money, PayFrom payFrom, String shopId, boolean isSupportBankCardPay) {
        PayModel payModel = new PayModel()
                .setMoney(money)
                .setPayFrom(payFrom)
                .setShopId(shopId)
                .setSupportBankCardPay(isSupportBankCardPay);
        return new PayCenterInputBankCardNumberRoute(payModel);
    }

    public static PayCenterInputBankCardNumberRoute createBuyOilCardRouteFromApp(double money, String orderId) {
        return createBuyOilCardRoute(money, PayFrom.APP, orderId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyOilCardRouteFromMall(double money, String orderId) {
        return createBuyOilCardRoute(money, PayFrom.MALL, orderId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyOilCardRouteFromOther(double money, String orderId) {
        return createBuyOilCardRoute(money, PayFrom.OTHER, orderId);
    }

    public static PayCenterInputBankCardNumberRoute createBuyOilCardRoute(double money, PayFrom payFrom, String orderId) {
        return createBuyOilCardRoute(money, payFrom, orderId, true);
    }

    /**
     * Mirrors the goods builder but sets orderId instead of shopId; for example
     * createBuyOilCardRouteFromMall(50.0, id) yields money 50.0, source MALL, that order id and
     * bank-card support true.
     */
    public static PayCenterInputBankCardNumberRoute createBuyOilCardRoute(double money, PayFrom payFrom, String orderId, boolean isSupportBankCardPay) {
        PayModel payModel = new PayModel()
                .setMoney(money)
                .setPayFrom(payFrom)
                .setOrderId(orderId)
                .setSupportBankCardPay(isSupportBankCardPay);
        return new PayCenterInputBankCardNumberRoute(payModel);
    }
}
