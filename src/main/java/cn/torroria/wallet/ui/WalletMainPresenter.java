/*
 * Loads wallet data for the main wallet screen through the WalletDataController bound in the
 * constructor, and hands each result to the view interface. Each request method casts
 * getBindMImpl() to WalletDataController, so that controller must stay bound. getWalletInfo also
 * keeps the latest WalletInfoModel in a static field. The static checkers read that field from
 * anywhere and return false until a non-null model has arrived, and again after destroy clears it.
 * The SXF, company bank and public bank requests are all keyed by the user id taken from
 * ConfigModuleCommon.getSUser().
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.CompanyBankModel;
import com.torroria.common.model.pay.SXFStatusModel;

public class WalletMainPresenter extends BasePImpl<WalletMainContract.V> implements WalletMainContract.P {
    /**
     * Static, so it is shared by every presenter instance. The last non-null wallet info received
     * wins, and destroy on any instance clears it.
     */
    private static WalletInfoModel model;

    WalletMainPresenter(WalletMainContract.V v) {
        super(v);
        // Every request method depends on this binding, because each one casts the bound
        // implementation straight to WalletDataController.
        this.putBindMImpl(new WalletDataController());
    }

    @Override
    public void getWalletInfo() {
        ((WalletDataController) this.getBindMImpl()).getWalletInfo(null).subscribe(new SimpleNextObserver<WalletInfoModel>() {
            @Override
            public void onNext(WalletInfoModel model) {
                // A null result leaves both the cached model and the view unchanged.
                if (model != null) {
                    WalletMainPresenter.model = model;
                    getV().setBalanceText(model);
                }
            }
        });
    }

    @Override
    public void getData(int type) {
        // Only this request checks for a bound controller. The other methods cast without
        // checking.
        if (this.getBindMImpl() != null) {
            ((WalletDataController) this.getBindMImpl()).getWalletDetailList(type, 6, null, "", new SimpleNextObserver<WalletDetailsResult>() {
                @Override
                public void onNext(WalletDetailsResult result) {
                    // State 0 counts as success. With a non-empty list, the view gets true and the
                    // list. With an empty or null list, it gets false and that same list. Any
                    // other state gives false and null. Only the success branch checks that the
                    // view still exists.
                    if (result.getState() == 0) {
                        if (getV() != null) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                getV().getDataResult(true, result.getData(), null);
                            } else {
                                getV().getDataResult(false, result.getData(), null);
                            }
                        }
                    } else {
                        getV().getDataResult(false, null, null);
                    }
                }
            });
        }
    }

    @Override
    public void getBankCardList() {
        ((WalletDataController) this.getBindMImpl()).getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                // Reports true only when status is true and at least one card comes back. A true
                // status with an empty or null list reports false.
                if (model.isStatus()) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        getV().getBankCardListResult(true);
                    } else {
                        getV().getBankCardListResult(false);
                    }
                } else {
                    getV().getBankCardListResult(false);
                }
            }

            // On error, only the base handling runs, so the view gets no bank card result at all.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getBankCardListDB() {
        ((WalletDataController) this.getBindMImpl()).getBindBankCardDB(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                // Applies the same rule as getBankCardList, but to the card list read through
                // getBindBankCardDB.
                if (model.isStatus()) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        getV().getBankCardListResult(true);
                    } else {
                        getV().getBankCardListResult(false);
                    }
                } else {
                    getV().getBankCardListResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Passes the model to the view unchanged, with no null or status check.
     */
    @Override
    public void getSXFStatus() {
        ((WalletDataController) this.getBindMImpl()).getSXFStatus(ConfigModuleCommon.getSUser().getUserId()).subscribe(new SimpleNextObserver<SXFStatusModel>() {
            @Override
            public void onNext(SXFStatusModel model) {
                getV().getSXFStatusModel(model);
            }
        });
    }

    /**
     * The request is keyed by the current user id; the userName argument plays no part in it.
     */
    @Override
    public void getCompanySXFBank(String userName) {
        ((WalletDataController) this.getBindMImpl()).getCompanyBank(ConfigModuleCommon.getSUser().getUserId()).subscribe(new SimpleNextObserver<CompanyBankModel>() {
            @Override
            public void onNext(CompanyBankModel model) {
                getV().getCompanyBankResult(model);
            }
        });
    }

    /**
     * Forwards the bound public bank info as received, with no filtering.
     */
    @Override
    public void getPublickBankInfo() {
        ((WalletDataController) this.getBindMImpl()).getBindPublicBankInfo(ConfigModuleCommon.getSUser().getUserId(), new SimpleNextObserver<BindPublicBankInfoResultModel>() {
            @Override
            public void onNext(BindPublicBankInfoResultModel bindPublicBankInfoResultModel) {
                getV().getBindPublicBankResult(bindPublicBankInfoResultModel);
            }
        });

    }

    @Override
    public void destroy() {
        // The cache is cleared before the base teardown. The field is static, so the checkers
        // below return false afterwards for every caller.
        model = null;
        super.destroy();
    }


    /**
     * 检查是否有银行卡
     */
    public static boolean checkHasBankCard() {
        // Returns true only when the cached data's state is exactly "1". A null model, null data
        // or any other state gives false.
        if (model != null) {
            if (model.getData() != null) {
                if ("1".equals(model.getData().getState())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查是否已经设置了钱包密码
     */
    public static boolean hasPassword() {
        // Returns true only when isUsePassword is exactly "1". Anything else, including no cached
        // model, gives false.
        if (model != null) {
            if (model.getData() != null) {
                if ("1".equals(model.getData().getIsUsePassword())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查是否绑卡了
     */
    public static boolean checkHasBindCard() {
        if (model != null) {
            if (model.getData() != null) {
                // Only the exact string "0" counts as no card. When data is present, a card number
                // of "2", or even null, returns true.
                if ("0".equals(model.getData().getCardNum())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
