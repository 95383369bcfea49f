/*
 * Presenter for the take-order screen. It attaches a FreightCollectDataController as its data
 * layer and turns that controller's asynchronous results into calls on the view. Both requests
 * show a loading dialog first and hide it in onComplete. A bad state is reported as a toast for
 * the list, and a failed reply as takeOrderResult(false, message) for the order.
 */
package com.torroria.modulecollectioncharges.ui;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.model.TakeOrderBody;

public class FreightColletTakeOrderPresenter extends BasePImpl<FreightColletTakeOrderContract.V> implements FreightColletTakeOrderContract.P {


    public FreightColletTakeOrderPresenter(FreightColletTakeOrderContract.V v) {
        super(v);
        putBindMImpl(new FreightCollectDataController());
    }

    @Override
    public void getDateList() {
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).getColletList(new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {
                // A state of 0 counts as success; the view receives data.rows with a null message.
                if (model.getState() == 0) {
                    getV().getDateListResult(model.getData().rows, true, null);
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

    @Override
    public void takeOrder(String reqId, String receiverId) {
        TakeOrderBody body = new TakeOrderBody();
        String userId = ConfigModuleCommon.getSUser().getUserId();
        body.setCyzId(userId);
        // When the receiver is the current user, only cyzId is set and no receiverId goes into the
        // body.
        if (!userId.equals(receiverId)) {
            body.setReceiverId(receiverId);
        }
        body.setReqId(reqId);
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).takeOrder(body, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                if (model.isSuccess()){
                    getV().takeOrderResult(true,null);
                }else {
                    getV().takeOrderResult(false,model.getMessage());
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog is hidden only here, after the observer's own onComplete has
                // run.
                hideLoadingDialog();
            }
        });
    }
}
