/*
 * Runs the list and delete requests through FreightCollectDataController and passes the outcomes
 * to the view. Each request shows a loading dialog, which is hidden in onComplete. Success results
 * go to the view. Failures only toast the server's message, so the view is never called with
 * isSuccess false.
 */
package com.torroria.modulecollectioncharges.ui.main;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

public class FreightColletPresenter extends BasePImpl<FreightColletContract.V> implements FreightColletContract.P {
    public FreightColletPresenter(FreightColletContract.V v) {
        super(v);
        // The controller is bound here and cast back from getBindMImpl in each method, so those
        // casts depend on this binding.
        putBindMImpl(new FreightCollectDataController());

    }


    @Override
    public void getDateList() {
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).getColletList(new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {
                // A state of 0 counts as success. The rows list is passed as is and may be null or
                // empty, which getDateListResult handles.
                if (model.getState() == 0) {
                    getV().getDateListResult(model.getData().rows, true, null);
                } else {
                    showToast(model.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This runs after onNext, so the view is updated while the loading dialog is still
                // showing.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void delFreightCollet(String receiverId) {
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).delFreightCollet(receiverId, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                if (model.isSuccess()) {
                    // isSuccess is always true in this branch.
                    getV().delFreightCollet(model.isSuccess(), model.getMessage());
                } else {
                    showToast(model.getMessage());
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
