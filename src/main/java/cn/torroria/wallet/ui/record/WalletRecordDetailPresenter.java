/*
 * Fetches one wallet record for WalletRecordDetailActivity: the constructor registers a
 * WalletDataController as the bound model, and getPocketDetail subscribes to its getPocketDetail
 * stream, showing a loading dialog until a value or an error arrives and passing non-null results
 * to the view's onPockectResult.
 */
package cn.torroria.wallet.ui.record;

import android.text.TextUtils;
import android.util.Log;

import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class WalletRecordDetailPresenter extends BasePImpl<cn.torroria.wallet.ui.record.WalletRecordsContract.V> implements cn.torroria.wallet.ui.record.WalletRecordsContract.P {


    private String TAG = "";

    public WalletRecordDetailPresenter(cn.torroria.wallet.ui.record.WalletRecordsContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getPocketDetail(String id) {
        // An empty or null id does nothing, so no loading dialog is left showing.
        if (!TextUtils.isEmpty(id)) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl()).getPocketDetail(id).subscribe(new SimpleNextObserver<PocketDetailBean>() {
                @Override
                public void onNext(PocketDetailBean pocketDetailBean) {
                    hideLoadingDialog();
                    if (pocketDetailBean != null)
                        getV().onPockectResult(pocketDetailBean);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors only reach the log; the view receives no callback.
                    super.onError(e);
                    hideLoadingDialog();
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
            });
        }
    }


}
