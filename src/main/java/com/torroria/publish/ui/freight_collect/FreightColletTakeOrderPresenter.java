/*
 * Presenter for the person picker. It uses a PublishDataController for network calls, and every
 * call casts the bound implementation back to that type. getDateList loads the person list with a
 * loading dialog and hands the rows to the view. publishOrder stores the body and sends the
 * requirement. Only after that succeeds does it notify the view and then send the follow-up
 * message. Both steps write the returned reqId into the same stored body.
 */
package com.torroria.publish.ui.freight_collect;

import android.text.TextUtils;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.ui.PublishDataController;

public class FreightColletTakeOrderPresenter extends BasePImpl<FreightColletTakeOrderContract.V> implements FreightColletTakeOrderContract.P {
    public FreightColletTakeOrderPresenter(FreightColletTakeOrderContract.V view) {
        super(view);
        // The controller is attached here, and getBindMImpl returns it for the casts below.
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void getDateList(String shipperId) {
        showLoadingDialog();
        // A null or empty shipperId falls back to the logged-in user's id.
        if (TextUtils.isEmpty(shipperId)) {
            shipperId = ConfigModuleCommon.getSUser().getUserId();
        }
        ( (PublishDataController) getBindMImpl()).getColletList(shipperId, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel o) {
                // Only state 0 reaches the view. Any other state shows the server message, and the
                // view is not called.
                if(o.getState()==0){
                    // isLegalInfo is passed as an empty string, so the activity keeps whatever
                    // value it already had.
                    getV().getDateListResult(o.getData().rows,true,"");
                }else{
                    showToast(o.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog is hidden when the stream completes, after onNext.
                hideLoadingDialog();
            }
        });
    }

    private PublishBody publishBody;
    @Override
    public void publishOrder(PublishBody publishModel, String reqId) {
        // The body is stored so sendReq and sendMessage can both update it.
        this.publishBody = publishModel;
        sendReq();
    }

    private void sendReq(){
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).publishRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult o) {
                hideLoadingDialog();
                // The state here is compared as the string "0", unlike the integer check in the
                // list request.
                if ("0".equals(o.getState())) {
                    //发布成功
                    publishBody.setId(o.getReqId());
                    getV().publishResult(true);
                    // The message is sent only after a successful publish, and after the view has
                    // been told.
                    sendMessage();
                } else {
                    showToast(o.getMessage());
                }
            }

        });
    }
    private void sendMessage(){
        //发送消息
        ( (PublishDataController) getBindMImpl()).publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult o) {
                if ("0".equals(o.getState())) {
                    //发送成功
                    publishBody.setId(o.getReqId());
                } else {
                    showToast(o.getMessage());
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The stored body is released before the base class tears down.
        publishBody = null;
        super.destroy();
    }
}
