/*
 * Sends one unbind-card request through a WalletDataController registered in the constructor and
 * reports to a BankUnBindingContract.V. Nothing is sent when no view is attached. A loading dialog
 * is shown before the request and hidden on the reply or error. A reply with state 0 calls
 * onUnBindingBankResult(true, null), while another state or an error only shows a toast.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class BankUnBindingPresenter extends BasePImpl<BankUnBindingContract.V>
        implements BankUnBindingContract.P {
    BankUnBindingPresenter(BankUnBindingContract.V v){
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void unBindingBankCard(final UnBindingBody unBindingBody) {
        if (getV() == null) return;
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).unBindingBankCard(unBindingBody
                , new SimpleNextObserver<UnBindingResult>() {
                    @Override
                    public void onNext(UnBindingResult unBindingR) {
                        hideLoadingDialog();
                        // A null reply has already hidden the dialog but never reaches the view.
                        if (unBindingR == null)
                            return;

                        if (unBindingR.getState() == 0) {
                            getV().onUnBindingBankResult(true, null);
                        }else {
                            showToast(unBindingR.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast(e.getMessage());
                    }
                });
    }
}
