/*
 * Requests a page of wallet transactions and the wallet summary through a WalletDataController
 * bound as this presenter's model, then hands the results to the view. Each request is made only
 * when both the model and the view are present. Transaction results always reach the view through
 * getDataResult(success, data, message), so the view has one entry point for success and failure.
 */
package cn.torroria.wallet.ui.record;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class WalletRecordListPresenter extends BasePImpl<WalletRecordListContract.V> implements WalletRecordListContract.P {
    /**
     * The model is bound here, and each method casts getBindMImpl() back to WalletDataController,
     * so any other bound model type would fail at that cast.
     */
    WalletRecordListPresenter(WalletRecordListContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    /**
     * The page size is fixed at 10. pageNum, startTime and endTime are passed through unchanged.
     */
    @Override
    public void getData(int pageNum, String startTime, String endTime) {
        // Skips the request when the model or view is absent. The view is checked again when
        // the result arrives.
        if (getBindMImpl() != null && getV() != null) {
            ((WalletDataController) getBindMImpl()).getWalletDetailList(pageNum, 10, startTime, endTime, new SimpleNextObserver<WalletDetailsResult>() {
                @Override
                public void onNext(WalletDetailsResult walletDetailsResult) {
                    if (getV() == null) {
                        return;
                    }
                    if (walletDetailsResult != null) {
                        getV().getDataResult(walletDetailsResult.isSuccess(), walletDetailsResult.getData(), null);
                    } else {
                        // Only a null result or an error carries the failure text. A non-null result
                        // forwards its own success flag and data with no message.
                        getV().getDataResult(false, null, "获取数据失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base observer's error handling runs first. The view then gets the same
                    // failure message as a null result.
                    super.onError(e);
                    if (getV() != null) {
                        getV().getDataResult(false, null, "获取数据失败");
                    }
                }
            });
        }
    }

    @Override
    public void getWalletInfo(String userId) {
        // Only onNext is overridden here, so an error or a null model leaves the view untouched.
        if (getBindMImpl() != null && getV() != null) {
            ((WalletDataController) getBindMImpl()).getWalletInfo(userId).subscribe(new SimpleNextObserver<WalletInfoModel>() {
                @Override
                public void onNext(WalletInfoModel walletInfoModel) {
                    if (walletInfoModel != null) {
                        getV().setWalletInfo(walletInfoModel);
                    }
                }
            });
        }
    }
}
