/*
 * Presenter for the SXF company recharge screen. Each request method forwards to a
 * WalletDataController that the constructor registers as the bound model. The observer it passes
 * hands the response straight to the matching callback on the view. The password check works
 * differently: it shows a loading dialog and turns the response state into a success flag and a
 * message before it calls the view. Every method casts getBindMImpl(), so the constructor's
 * registration must come before any request.
 */
package cn.torroria.wallet.ui.recharge;

import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;
import cn.torroria.wallet.model.UpdateCompanyBankReq;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

public class SXFCompanyRechagePresenter extends BasePImpl<SXFCompanyRechargeContract.V> implements SXFCompanyRechargeContract.P {
    /**
     * Package-private, so only classes in this package, such as the activity, can create it.
     */
    SXFCompanyRechagePresenter(SXFCompanyRechargeContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void updateCompanyBank(UpdateCompanyBankReq req) {
        ((WalletDataController) getBindMImpl()).updateCompanyBank(req, new SimpleNextObserver<BaseApiModel>() {
            @Override
            public void onNext(BaseApiModel model) {
                getV().updateCompanyBank(model);
            }
        });
    }

    @Override
    public void getAllBank() {

    }

    @Override
    public void getCompanyBank(String userId) {
        ((WalletDataController) getBindMImpl()).getBindPublicBankInfo(userId, new SimpleNextObserver<BindPublicBankInfoResultModel>() {
            @Override
            public void onNext(BindPublicBankInfoResultModel model) {
                getV().getCompangBankResult(model);
            }
        });
    }

    @Override
    public void checkPwd(String pwd) {
        // When either the model or the view is missing, the whole check is skipped, with no
        // loading dialog and no callback.
        if (getBindMImpl() != null && getV() != null) {
            showLoadingDialog("校验中...");
            ((WalletDataController) getBindMImpl()).checkUserPassword(ConfigModuleCommon.getSUser().getUserId(), pwd, new SimpleNextObserver<BaseApiModel>() {
                @Override
                public void onNext(BaseApiModel model) {
                    // The dialog is hidden as soon as a value arrives, and the onComplete override
                    // hides it again for a request that completes without emitting a value.
                    hideLoadingDialog();
                    if (model != null) {
                        // A state equal to the string "0" counts as success. Any other state
                        // passes the server's message to the view, and a null model is reported as
                        // a network failure.
                        if ("0".equals(model.getState()))
                            getV().checkPwdResult(true, "校验成功");
                        else {
                            getV().checkPwdResult(false, "" + model.getMessage());
                        }
                    } else {
                        getV().checkPwdResult(false, "网络连接失败");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public void getAccount(String userId) {
        ((WalletDataController) getBindMImpl()).getChargeAccount(userId, new SimpleNextObserver<MulityChargeAccountModel>() {
            @Override
            public void onNext(MulityChargeAccountModel model) {
                getV().setChargeAccount(model);
            }
        });
    }

    @Override
    public void getICBCAccount(String userId) {
        ((WalletDataController) getBindMImpl()).getICBCChargeAccount(userId, new SimpleNextObserver<ICBCChargeAccountModel>() {
            @Override
            public void onNext(ICBCChargeAccountModel model) {
                getV().getICBCChargeAccount(model);
            }
        });
    }
}
