/*
 * Keeps the base presenter's start check but starts no payment. startPay returns after
 * checkCanStartPay whatever the result, and every other contract method overridden here has an
 * empty body, so this class sends no request.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

public class PayPImplForWHB<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {

    public PayPImplForWHB(V v) {
        super(v);
    }

    // ----------------------------------
    // 支付
    // ----------------------------------
    @Override
    public void startPay() {
        // Both outcomes return without a request; only the check's own side effects, if it has
        // any, take place.
        if (!checkCanStartPay()) {
            return;
        }
    }

    // ----------------------------------
    // 空实现
    // ----------------------------------
    @Override
    public void getWeChatPayData() {
    }

    @Override
    public void getAliPayData() {
    }

    @Override
    public void getAliPayExchangeData(PayModel payData) {
    }

    @Override
    public void getFbzOwnerAccountInfo() {

    }

    @Override
    public void getServiceFee(String use) {

    }

    @Override
    public void getWeChatPayExchangeData(PayModel payData) {

    }

    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean payWayData, PayCenterWayAdapter.Bean bean) {

    }

    @Override
    public void startPayExchange(PayModel payData) {

    }

    @Override
    public void tlBindCard(BindBankCardModel.DataBean mSelectBank) {

    }
}
