/*
 * Runs the carrier-selection requests through PublishDataController and hands the outcomes back to
 * the view. A response counts as success only when its state is "0". Publishing with a PublishBody
 * is two steps: the publish request, then a message request carrying the returned id. The waybill
 * path calls a separate endpoint using the view's source id, then posts a PublishGoodsEvent and
 * closes the host activity.
 */
package com.torroria.publish.ui.select_cyz;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.PublishGoodsEvent;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.ui.PublishDataController;

public class SelectCyzPresenter extends BasePImpl<SelectCyzContract.V> implements SelectCyzContract.P {

    SelectCyzPresenter(SelectCyzContract.V view) {
        super(view);
        // Registers the controller that every request here reaches through getBindMImpl and casts
        // back to PublishDataController.
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void getCyzList(final int page) {
        if (getV() == null) return;
        String userId = ConfigModuleCommon.getSUser().getUserId();
        ((PublishDataController) getBindMImpl()).getCyzList(userId, getV().getSearchString(), page, 20, new SimpleNextObserver<CyzInfoModel>() {
            @Override
            public void onNext(CyzInfoModel cyzInfoModel) {
                // Any state other than "0" is reported as failure with the server message, or a
                // fixed network-failure text when that message is null.
                if ("0".equals(cyzInfoModel.getState()))
                    getV().getCyzListResult(true, cyzInfoModel, null);
                else {
                    getV().getCyzListResult(false, cyzInfoModel, cyzInfoModel.getMessage() == null ? "网络连接失败" : cyzInfoModel.getMessage());
                    showToast(cyzInfoModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport errors pass a null model, so the view must read only errorMsg when a
                // request fails.
                getV().getCyzListResult(false, null, "网络连接失败");
            }
        });
    }

    @Override
    public void publish(PublishBody publishModel) {
        sendReq(publishModel);
    }

    @Override
    public void publishForWayBill(String driverId) {
        if (getV() == null) return;
        // The loading dialog is hidden first in onResult, whatever the outcome.
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).chooseDriverToPublishGoodsFromWayBill(getV().getSourceId(), driverId)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel apiModel, Object tag, Throwable throwable) {
                        hideLoadingDialog();
                        // The server message is toasted on both success and failure whenever a
                        // model arrives.
                        if (apiModel != null)
                            showToast(apiModel.getMessage());
                        if (success) {
                            // The event is posted before the host finishes, so other screens
                            // listening for PublishGoodsEvent can refresh.
                            EventBusUtil.post(new PublishGoodsEvent());
                            getV().getHostActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void setCollectDriver(String driverId, final int isFollow) {
        if (getV() == null) return;
        String userId = ConfigModuleCommon.getSUser().getUserId();
        ((PublishDataController) getBindMImpl()).setCollectDriver(userId, driverId, isFollow, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                // Only state "0" lets the view flip its local follow flag. Any other state keeps
                // the flag and toasts the reason.
                if ("0".equals(model.getState()))
                    getV().setCollectDriverResult(true);
                else {
                    getV().setCollectDriverResult(false);
                    showToast(model.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                getV().setCollectDriverResult(false);
            }
        });
    }

    private void sendReq(final PublishBody publishBody) {
        ((PublishDataController) getBindMImpl()).publishRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                if ("0".equals(publishResult.getState())) {
                    // The returned request id is written into the body before sendMessage, so the
                    // follow-up request carries it.
                    publishBody.setId(publishResult.getReqId());
                    // The view finishes on this call, yet the message request below is still sent
                    // afterwards.
                    getV().publishResult(true);
                    sendMessage(publishBody);
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }

    private void sendMessage(final PublishBody publishBody) {
        ((PublishDataController) getBindMImpl()).publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                if ("0".equals(publishResult.getState())) {
                    // Stores the id from the message response on the same body, overwriting the
                    // one set after publishing.
                    publishBody.setId(publishResult.getReqId());
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }
}
