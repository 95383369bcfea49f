/*
 * Runs the detail screen's network requests and passes each result back to the view. It creates
 * one ShipOrderMImpl on first use and stores it in the base presenter, so later calls reuse it.
 * Most requests show a loading dialog and hide it both on result and on error; the bid-count and
 * bid-cancel requests show none. Choosing a driver posts a RefreshEvent, then opens the new
 * order's detail and closes the host activity, in that order.
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.text.TextUtils;

import cn.torroria.mall.library.bean.BaseResp;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.ylgj.model.RequirmentBidCountResult;

class SDNormalGoodsPImpl extends BasePImpl<SDNormalGoodsContract.V> implements SDNormalGoodsContract.P {


    SDNormalGoodsPImpl(SDNormalGoodsContract.V v) {
        super(v);
    }

    /**
     * Creates the model on first use, stores it in the base presenter and then reads it back, so
     * later requests share one instance.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public SourceDetailModel getDetailModel() {
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getData(String id) {
        showLoadingDialog();
        getShipOrderMImpl().getGoodsDetail(id).subscribe(new SimpleNextObserver<GoodsDetailBean>() {
            @Override
            public void onNext(GoodsDetailBean bean) {
                hideLoadingDialog();
                // The view is updated only when the detail reports success and is still attached;
                // on failure the dialog just closes.
                if (bean.isSuccess() && getV() != null) {
                    getV().goodsDetail(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passes the error to the base observer's handling first, then closes the dialog
                // that the request opened.
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private void mcancelOrder(String id) {
        showLoadingDialog();
        getShipOrderMImpl().cancelGoods(id).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                // On success the user sees a toast and the view is told true; on failure only the
                // server message is shown, and the view is not called with false.
                if (model.isSuccess()) {
                    ToastUtils.show("下架成功");
                    if (getV() != null) {
                        getV().cancelGoodsOrderResult(true);
                    }
                } else {
                    ToastUtils.show(model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void chooseDriver(String id, String cyzId) {
        // An empty bid id returns before any dialog or request, so no callback reaches the view.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showLoadingDialog();
        getShipOrderMImpl().chooseCyz(id, cyzId).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                getV().chooseCyz(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void getBidInfo(BidReq params) {
        showLoadingDialog();
        getShipOrderMImpl().getBidListResult(params).subscribe(new SimpleNextObserver<BidResult>() {
            @Override
            public void onNext(BidResult bidResult) {
                hideLoadingDialog();
                getV().bidInfo(bidResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void cancelGoodsOrder(String goodsId) {
        // Routes through the shared cancel helper, which removes the goods source from sale.
        mcancelOrder(goodsId);
    }

    @Override
    public void getRequirmentBidCount(String requirementId) {
        getShipOrderMImpl().getRequirmentBidCount(requirementId)
                .subscribe(
                        new SimpleNextObserver<RequirmentBidCountResult>() {
                            @Override
                            public void onNext(RequirmentBidCountResult requirmentBidCountResult) {
                                // The bid count is passed on only for a non-null result with state
                                // 0; any other result is dropped without notice.
                                if (requirmentBidCountResult != null && requirmentBidCountResult.state == 0) {
                                    getV().setRequirmentBidCountNumber(requirmentBidCountResult);
                                }
                            }
                        }
                );
    }

    @Override
    public void cancelRequirmentBid(String id) {
        getShipOrderMImpl().cancelRequirmentBid(id)
                .subscribe(
                        new SimpleNextObserver<BaseResp>() {
                            @Override
                            public void onNext(BaseResp result) {
                                // Passes on the response whatever its outcome, so the view must
                                // check the result itself.
                                getV().cancelRrquirmentBidResult(result);
                            }
                        }
                );
    }

    @Override
    public void selectDriverToTransportNormalMode(String settleID) {
        // false selects the normal-mode endpoint and true selects the special-mode one; both take
        // the same bid id.
        selectDriverToTransport(settleID, false);
    }

    @Override
    public void selectDriverToTransportSpecialMode(String settleID) {
        selectDriverToTransport(settleID, true);
    }

    /**
     * Same flow as SDBasePImpl: choose the bid as carrier, let other pages reload, then open the
     * new order's detail and close this page.
     */
    private void selectDriverToTransport(final String bidId, boolean specialMode) {
        // An empty bid id returns before the loading dialog, so there is nothing to hide
        // afterward.
        if (TextUtils.isEmpty(bidId)) {
            return;
        }
        showLoadingDialog();
        (specialMode ? getShipOrderMImpl().selectDriverToTransportSpecialMode(bidId)
                : getShipOrderMImpl().selectDriverToTransportNormalMode(bidId))
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isOk, ApiModel bean, Object tag, Throwable er) {
                        // The dialog is closed first for both outcomes, before the toast or the
                        // navigation.
                        hideLoadingDialog();
                        if (!isOk) {
                            showToast(er.getMessage());
                        } else {
                            // The event carries this class's simple name, so listeners can tell
                            // which screen asked for the reload.
                            EventBusUtil.post(new RefreshEvent(SDNormalGoodsPImpl.this.getClass().getSimpleName()));
                            // The order detail is opened by the chosen bid's id.
                            SRouter.nav(new OrderDetailRoute(bidId));
                            // The host is finished only when the view and its activity are still
                            // present, since the request may outlive the screen.
                            if (getV() != null && getV().getHostActivity() != null) {
                                getV().getHostActivity().finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void cancelRequirement() {

    }

    @Override
    public void modifyRequirement() {

    }
}
