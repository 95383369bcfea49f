/*
 * Runs the search and receiver-registration requests for the selection screen through
 * FreightCollectDataController and reports the results to the view. Each request shows a loading
 * dialog before it starts and hides it in onComplete. A response with state 0 is passed to the
 * view; any other state has its message shown as a toast.
 */
package com.torroria.modulecollectioncharges.ui.person;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

public class SearchFreightColletPresenter extends BasePImpl<SearchFreightColletContract.V> implements SearchFreightColletContract.P {
    public SearchFreightColletPresenter(SearchFreightColletContract.V v) {
        super(v);
        // Registers the data controller that both requests later fetch with getBindMImpl and cast
        // back.
        putBindMImpl(new FreightCollectDataController());
    }

    @Override
    public void search() {
        // Skips the search once the view is gone.
        if (getV() == null) {
            return;
        }
        String name = getV().getEditString();
        // Empty search text gives a toast and sends no request, so no loading dialog is opened.
        if (StringUtil.isEmpty(name)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).searchPerson(name, new SimpleNextObserver<CollectSearchModel>() {
            @Override
            public void onNext(CollectSearchModel collectSearchModel) {
                if (collectSearchModel.state == 0) {
                    // searchResult receives success=true here; a non-zero state goes to the toast
                    // instead. rows may be null, and the view checks for that.
                    getV().searchResult(collectSearchModel.data.rows, true, null);
                } else {
                    showToast(collectSearchModel.message);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void addCollet(String shipperId, String receiverId) {
        showLoadingDialog();
        // A null or empty shipperId, as when the screen opens without the extra, falls back to the
        // signed-in user's id.
        if (TextUtils.isEmpty(shipperId)) {
            shipperId = ConfigModuleCommon.getSUser().getUserId();
        }
        ((FreightCollectDataController) getBindMImpl()).addCollet(shipperId, receiverId, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                if (apiModel.getState() == 0) {
                    getV().addColletResult(true);
                } else {
                    showToast(apiModel.getMessage());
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
