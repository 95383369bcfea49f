/*
 * Implements the electronic-account presenter on top of a WalletDataController bound in the
 * constructor. Each method forwards its argument to the matching controller call and passes the
 * response to the view. Only the submit call reports errors, by passing null to the view. The
 * wallet balance is forwarded only when its state is "0".
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class OpenTongLianMainPresenter extends BasePImpl<OpenTongLianMainContract.V> implements OpenTongLianMainContract.P {
    public OpenTongLianMainPresenter(OpenTongLianMainContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    /**
     * Both outcomes reach sumbitResult: a response as received, or null after an error. A caller
     * can therefore close its loading UI in that one callback.
     */
    @Override
    public void sumbitTLData(TLSumbitReq data) {
        ((WalletDataController) getBindMImpl()).sumbitTLData(data, new SimpleNextObserver<BaseApiModel>() {
            @Override
            public void onNext(BaseApiModel model) {
                getV().sumbitResult(model);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getV().sumbitResult(null);
            }
        });
    }

    @Override
    public void getAcitiveAccount(String acctId) {
        ((WalletDataController) getBindMImpl()).getActiveAccount(acctId, new SimpleNextObserver<ActiveAccountModel>() {
            @Override
            public void onNext(ActiveAccountModel model) {
                getV().setActiveAccount(model);
            }
        });
    }

    /**
     * A null userId is passed, so the controller's own choice of user applies. The view hears
     * nothing unless the model is non-null, its state equals "0" and the view is still attached.
     */
    @Override
    public void getWalletInfo() {
        ((WalletDataController) getBindMImpl()).getWalletInfo(null).subscribe(new SimpleNextObserver<WalletInfoModel>() {
            @Override
            public void onNext(WalletInfoModel model) {
                if (model != null && "0".equals(model.getState()) && getV() != null) {
                    getV().setWalletInfo(model);
                }
            }
        });
    }

    /**
     * The sign model is forwarded as received, even if null, but only while a view is attached.
     */
    @Override
    public void openEleAccount(String acctId) {
        ((WalletDataController) getBindMImpl()).openEleAccount(acctId, new SimpleNextObserver<TLSignModel>() {
            @Override
            public void onNext(TLSignModel model) {
                if (getV() != null) {
                    getV().openEleAccount(model);
                }
            }
        });
    }
}
