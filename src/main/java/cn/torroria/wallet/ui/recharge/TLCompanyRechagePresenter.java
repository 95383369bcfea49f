/*
 * Presenter for the TL company recharge screen. The constructor registers a WalletDataController
 * as its bound model, and getTLAccount asks that controller for the user's TL charge account and
 * passes each response straight to the view's getTLChargeAccount.
 */
package cn.torroria.wallet.ui.recharge;

import cn.torroria.wallet.model.TLRechargeCompanyReslut;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class TLCompanyRechagePresenter extends BasePImpl<TLCompanyRechargeContract.V> implements TLCompanyRechargeContract.P {
    TLCompanyRechagePresenter(TLCompanyRechargeContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getTLAccount(String userId) {
        ((WalletDataController) getBindMImpl()).getTLChargeAccount(userId, new SimpleNextObserver<TLRechargeCompanyReslut>() {
            @Override
            public void onNext(TLRechargeCompanyReslut model) {
                getV().getTLChargeAccount(model);
            }
        });

    }
}
