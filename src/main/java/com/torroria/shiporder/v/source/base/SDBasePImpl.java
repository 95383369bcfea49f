/*
 * Presenter for source detail screens; it sends each call through a lazily created ShipOrderMImpl
 * and uses the view's request id. getData first passes every result to the view. On success it
 * then stores the model, pushes rows from createSourceInfoData and shows content; on failure it
 * hides the loading dialog and reports an error. getDataAfter runs last in both cases, and
 * subclasses supply rows and after-load work through these two hooks. Successful cancel and
 * driver-selection requests post a RefreshEvent and close the host activity.
 */
package com.torroria.shiporder.v.source.base;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public class SDBasePImpl<V extends SDBaseContract.V> extends BasePImpl<V> implements SDBaseContract.P {

    public SDBasePImpl(V v) {
        super(v);
    }

    /**
     * Last successfully loaded detail; it stays null until a load succeeds, and a failed load does
     * not clear it.
     */
    private SourceDetailModel model;

    protected ShipOrderMImpl getShipOrderMImpl() {
        // Created on first use and kept on the presenter, so later calls reuse the same instance.
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData() {
        // With no view attached, no request is sent and nothing is reported.
        if (getV() == null) {
            return;
        }

        getShipOrderMImpl().sourceDetail(getV().getReqId())
                .subscribe(new ApiResponse<SourceDetailModel>() {
                    @Override
                    public void onResult(boolean isOk, SourceDetailModel bean, Object tag, Throwable er) {

                        // Runs before the branches below, so a view that finishes here still
                        // receives the setSourceInfoData and showContent calls.
                        // SourceDetailMainActivity, for example, finishes here on success.
                        getV().getDataResult(isOk, bean, tag, er);

                        if (!isOk) {
                            // This method hides the loading dialog only on failure.
                            hideLoadingDialog();
                            showToast("获取数据失败");
                            getV().showError("获取数据失败");
                        } else {
                            model = bean; // model保参
                            // The base hook returns null, so without an override the adapter
                            // receives null data.
                            getV().setSourceInfoData(createSourceInfoData());
                            getV().showContent();
                        }
                        getDataAfter(isOk, bean, tag, er);
                    }
                });
    }

    @Override
    public SourceDetailModel getDetailModel() {
        return model;
    }

    @Override
    public void cancelRequirement() {
        showLoadingDialog();
        getShipOrderMImpl().cancelRequirement(getV().getReqId()).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean isOk, ApiModel bean, Object tag, Throwable er) {
                hideLoadingDialog();
                if (!isOk) {
                    showToast(er.getMessage());
                } else {
                    // The event type is the simple name of the runtime class, so a subclass
                    // presenter posts its own name rather than SDBasePImpl's.
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    getV().getHostActivity().finish();
                }
            }
        });

    }

    /**
     * 判断是否可以修改，可以修改就跳转到修改需求界面
     */
    @Override
    public void modifyRequirement() {
        showLoadingDialog();
        // The publish route for the same request id opens only when the server accepts the check.
        getShipOrderMImpl().checkRequirementCanModify(getV().getReqId()).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean isOk, ApiModel bean, Object tag, Throwable er) {
                hideLoadingDialog();
                if (!isOk) {
                    showToast(er.getMessage());
                } else {
                    // 跳转到修改需求
                    SRouter.nav(new PublishRouterPath(getV().getReqId(), 1, null));
                }
            }
        });
    }

    /**
     * 找司机运输司机B-普通模式
     */
    @Override
    public void selectDriverToTransportNormalMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportNormalMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean isOk, ApiModel bean, Object tag, Throwable er) {
                hideLoadingDialog();
                if (!isOk) {
                    showToast(er.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    // 跳转到订单详情页面
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    getV().getHostActivity().finish();
                }
            }
        });
    }

    @Override
    public void selectDriverToTransportSpecialMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportSpecialMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean isOk, ApiModel bean, Object tag, Throwable er) {
                hideLoadingDialog();
                if (!isOk) {
                    showToast(er.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    // 跳转到订单详情页面
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    getV().getHostActivity().finish();
                }
            }
        });
    }

    /**
     * 生成货源基本信息列表，由子类提供
     */
    protected List<SDBasicInfoAdapter.E> createSourceInfoData() {
        // Default for subclasses that show no rows.
        return null;
    }

    /**
     * 获取数据之后，[获取到数据 || 没有获取到数据]
     */
    protected void getDataAfter(boolean isOk, SourceDetailModel bean, Object tag, Throwable er) {

    }
}
