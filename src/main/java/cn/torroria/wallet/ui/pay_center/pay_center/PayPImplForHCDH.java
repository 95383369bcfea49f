/*
 * Serves as the HCDH presenter for the payment screens, inheriting shared behaviour from
 * PayCenterPImpl; startPay aside, each override here has an empty body.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

public class PayPImplForHCDH<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {

    public PayPImplForHCDH(V v) {
        super(v);
    }

    /**
     * Runs only the inherited checkCanStartPay gate; whichever result it gives, no payment request
     * is made here.
     */
    @Override
    public void startPay() {
        if (!checkCanStartPay()) {
            return;
        }
    }

    @Override
    public void getAliPayData() {
    }

    @Override
    public void getAliPayExchangeData(PayModel payModel) {
    }

    @Override
    public void getFbzOwnerAccountInfo() {
    }

    @Override
    public void getServiceFee(String payTypeStr) {
    }

    @Override
    public void getWeChatPayData() {
    }

    @Override
    public void getWeChatPayExchangeData(PayModel payModel) {
    }

    /**
     * The card number screen calls the one-argument setSelectPayWayModel, which this class does
     * not override.
     */
    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean part2PayBean, PayCenterWayAdapter.Bean part3PayBean) {
    }

    @Override
    public void startPayExchange(PayModel payModel) {
    }

    @Override
    public void tlBindCard(BindBankCardModel.DataBean dataBean) {
    }
}
