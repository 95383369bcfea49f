/*
 * Presenter for the bank card list screen. Through a WalletDataController registered in the
 * constructor, it loads bound cards, unbinds a card, fetches supported banks and loads wallet
 * info. Each reply is passed to the view through a BankCardContract.V callback, except wallet
 * info, which goes into a static field. That field lets checkHasSetPassword work without an
 * instance, and it keeps the last accepted answer across screens until a newer one replaces it.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class BankCardListPresenter extends BasePImpl<BankCardContract.V>
        implements BankCardContract.P {
    BankCardListPresenter(BankCardContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getBankCardList() {
        ((WalletDataController) getBindMImpl())
                .getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
                    @Override
                    public void onNext(BindBankCardModel bindBankCard) {
                        // A null reply is dropped without calling the view, so the state layout
                        // stays as it was.
                        if (bindBankCard == null) return;

                        if (bindBankCard.isStatus()) {
                            // Any non-null list reaches the view, an empty one included, so
                            // removed cards do not stay displayed.
                            if (null != bindBankCard.getData()) {
                                getV().getBankCardListResult(true
                                        , bindBankCard.getData()
                                        , null);
                            }
                        } else {
                            // A reply whose status is false only shows its message as a toast. The
                            // view is not told, so the current rows and state remain.
                            ToastUtils.show(bindBankCard.getMessage().toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Any request error reaches the view as false with the exception message,
                        // which switches the screen to its error state.
                        getV().getBankCardListResult(false
                                , null
                                , e.getMessage());
                    }
                });

    }

    @Override
    public void unBindingBankCard(final UnBindingBody unBindingBody) {
        // The request is skipped when no view is attached. Otherwise the loading dialog is shown
        // first and hidden again on both the reply and the error path.
        if (getV() == null) return;
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).unBindingBankCard(unBindingBody
                , new SimpleNextObserver<UnBindingResult>() {
                    @Override
                    public void onNext(UnBindingResult unBindingR) {
                        hideLoadingDialog();
                        if (unBindingR == null) return;

                        // State 0 is treated as success and reported to the view. Any other state
                        // only shows the server message, so the list screen stays open.
                        if (unBindingR.getState() == 0) {
                            getV().onUnBindingBankResult(true, null);
                        } else {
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

    @Override
    public void getSupportBank() {
        ((WalletDataController) getBindMImpl()).getAllSupportBank(
                new SimpleNextObserver<SupportBankListResult>() {
                    @Override
                    public void onNext(SupportBankListResult data) {
                        getV().getAllSupportBankList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the view receives null, so getAllSupportBankList has to handle
                        // a null argument.
                        getV().getAllSupportBankList(null);
                    }
                });
    }

    @Override
    public void getWalletInfo() {
        ((WalletDataController) getBindMImpl()).getWalletInfo(null)
                .subscribe(new SimpleNextObserver<WalletInfoModel>() {
                    @Override
                    public void onNext(WalletInfoModel model) {
                        if (model == null) {
                            return;
                        }

                        // The cache is only replaced when the state is "0" and a view is still
                        // attached. Any other reply keeps the previous value.
                        if ("0".equals(model.getState()) && getV() != null) {
                            BankCardListPresenter.model = model;
                        }
                    }
                });
    }

    private static WalletInfoModel model;

    public static boolean checkHasSetPassword() {
        // True only when the cached wallet info holds data with isUsePassword equal to "1". Before
        // any accepted getWalletInfo reply, model is null and this returns false.
        return model != null && model.getData() != null
                && "1".equals(model.getData().getIsUsePassword());
    }
}
