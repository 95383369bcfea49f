/*
 * Connects the order-detail screen to its network calls: each method sends one request through a
 * shared ShipOrderMImpl, subscribes to it and hands the outcome to the view returned by getV().
 * Some methods show a loading dialog before subscribing and hide it again in the callback; others
 * run with no dialog. Two callback styles are used: SimpleNextObserver, with separate onNext and
 * onError, and ApiResponse, which reports success or failure through a single onResult. The
 * insurance, premium, cancel-reason and oil-payment lookups pass null to the view on error, so the
 * same view method sees both the result and the failure.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.util.Log;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.model.pay.SXFComfirReciveModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderCancelReasonListModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.OrderFeedBackListModel;
import com.torroria.shiporder.model.QueryInsureByOrderModell;
import com.torroria.shiporder.model.SXFSearchResultModel;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.ui.qyt.OilPayReq;

public class OrderDetailPresenter extends BasePImpl<OrderDetailContract.V> implements OrderDetailContract.P {

    public OrderDetailPresenter(OrderDetailContract.V v) {
        super(v);
    }

    /**
     * Creates the ShipOrderMImpl on first use and stores it through putBindMImpl, so every later
     * request reuses that one instance. The cast relies on nothing else having been stored as the
     * bound model.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(String id) {
        showLoadingDialog();
        // The loading dialog is hidden on both the onNext and the onError paths. A null result
        // only hides the dialog. A successful result is passed whole to onResult, and an
        // unsuccessful one shows its server message as a toast.
        getShipOrderMImpl().getOrderDetail(id).subscribe(new SimpleNextObserver<OrderDetailResult>() {
            @Override
            public void onNext(OrderDetailResult orderDetailResult) {
                hideLoadingDialog();
                if (orderDetailResult == null) {
                    return;
                }
                if (orderDetailResult.isSuccess()) {
                    // Skips the callback when no view is attached, so a late response cannot reach
                    // a screen that has gone.
                    if (getV() != null) {
                        getV().onResult(orderDetailResult);
                    }
                } else {
                    ToastUtils.show(orderDetailResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the dialog is hidden and the
                // error is logged with the presenter's toString as the tag. String.valueOf turns a
                // null message into the text "null".
                super.onError(e);
                hideLoadingDialog();
                Log.e(OrderDetailPresenter.this.toString(), String.valueOf(e.getMessage()), e);
            }
        });
    }

    @Override
    public void cancel(String orderId, String cancelReason) {
        showLoadingDialog();
        // The outcome is reported only as a toast. The view is not called back in either branch.
        getShipOrderMImpl().cancelOrder(orderId, cancelReason)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object flag, Throwable throwable) {
                        hideLoadingDialog();
                        if (!success) {
                            showToast(throwable.getMessage());
                        } else {
                            showToast("取消成功");
                        }
                    }
                });
    }

    @Override
    public void editOrderFreight(String orderId, String paymentFee, String paymentFeeType, String freightChangeRemark) {
        showLoadingDialog();
        // A failure shows a toast only when the response body is present; otherwise the dialog is
        // hidden with no message. Success tells the view through editFreightSuccess.
        getShipOrderMImpl().editOrderFreight(orderId, paymentFee, paymentFeeType, freightChangeRemark)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object flag, Throwable throwable) {
                        hideLoadingDialog();
                        if (!success) {
                            if (data != null) {
                                showToast(data.getMessage());
                            }
                        } else {
                            getV().editFreightSuccess();
                        }
                    }
                });
    }


    @Override
    public void sendReturnReceiptCode(String orderId) {
        showLoadingDialog();
        // On success the server's message is passed to the view rather than shown here.
        getShipOrderMImpl().sendReturnReceiptCode(orderId)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object flag, Throwable throwable) {
                        hideLoadingDialog();
                        if (!success) {
                            if (data != null) {
                                showToast(data.getMessage());
                            }
                        } else {
                            getV().sendSuccess(data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void confirmOrder(String orderId) {
        showLoadingDialog();
        // A failure whose message contains a fixed phrase goes to showDriverHasNotAuthWarning
        // instead of a toast. That check comes first, so other failures with a body fall through
        // to the plain toast.
        getShipOrderMImpl().confirmOrder(orderId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object flag, Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    if (data != null && data.getMessage().contains("认证状态未通过")) {
                        getV().showDriverHasNotAuthWarning();
                    } else if (data != null) {
                        showToast(data.getMessage());
                    }
                } else {
                    getV().confirmResult();
                }
            }
        });
    }

    @Override
    public void getSXFStatus(String orderId) {
        // Runs with no loading dialog and forwards the status model unchanged.
        getShipOrderMImpl().getSXFStatus(orderId).subscribe(new SimpleNextObserver<SXFStatusModel>() {
            @Override
            public void onNext(SXFStatusModel sxfStatusModel) {
                getV().setSXFStatus(sxfStatusModel);
            }
        });
    }

    @Override
    public void getSXFOrderPay(SXFPayOrderReq sxfPayOrderReq) {
        showLoadingDialog();
        // State 0 marks success and starts the payment flow with the returned model; any other
        // state shows the model's message.
        getShipOrderMImpl().createSXFOrderPay(sxfPayOrderReq)
                .subscribe(new SimpleNextObserver<SXFPayOrderModel>() {
                    @Override
                    public void onNext(SXFPayOrderModel sxfPayOrderModel) {
                        hideLoadingDialog();
                        if (sxfPayOrderModel.getState() == 0) {
                            getV().startSXFPay(sxfPayOrderModel);
                        } else {
                            showToast(sxfPayOrderModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the dialog here keeps it from staying on screen when the request
                        // itself fails.
                        super.onError(e);
                        hideLoadingDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void comfirSXFOrder(String orderId) {
        showLoadingDialog();
        // Hides the dialog in onNext and leaves it to the view to read the confirmation model.
        getShipOrderMImpl().confirmSXFOrder(orderId).subscribe(new SimpleNextObserver<SXFComfirReciveModel>() {
            @Override
            public void onNext(SXFComfirReciveModel sxfComfirReciveModel) {
                hideLoadingDialog();
                getV().sxfComfirmResult(sxfComfirReciveModel);
            }
        });
    }

    @Override
    public void getPayWay(String orderId, String driverId, boolean flag) {
        // The flag is passed through to the request unchanged.
        getShipOrderMImpl().getPayWay(orderId, driverId, flag).subscribe(new SimpleNextObserver<SurePayWayModel>() {
            @Override
            public void onNext(SurePayWayModel surePayWayModel) {
                getV().setPayWay(surePayWayModel);
            }
        });
    }

    @Override
    public void createSXFId(String orderId, String bankCardId) {
        // Forwards the created id result to the view without checking its state.
        getShipOrderMImpl().createSXFId(orderId, bankCardId).subscribe(new SimpleNextObserver<CreateSXFIdResultModel>() {
            @Override
            public void onNext(CreateSXFIdResultModel createSXFIdResultModel) {
                getV().createSXFIdResult(createSXFIdResultModel);
            }
        });
    }

    @Override
    public void getBankList() {
        // Loads the banks that can be used for this payment and hands the whole model to
        // setBankList.
        getShipOrderMImpl().getSupportSXFBankList().subscribe(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel bindBankCardModel) {
                getV().setBankList(bindBankCardModel);
            }
        });
    }

    @Override
    public void getSXFResult(String orderId, String platformTransactionId) {
        // Queries the payment result by order and platform transaction id, with no dialog.
        getShipOrderMImpl().getSXFResult(orderId, platformTransactionId)
                .subscribe(new SimpleNextObserver<SXFSearchResultModel>() {
                    @Override
                    public void onNext(SXFSearchResultModel model) {
                        getV().getSXFResult(model);
                    }
                });
    }

    @Override
    public void getOrderFeedBackList(String orderId) {
        showLoadingDialog();
        // Shows a dialog while the feedback list loads and hides it when the list arrives.
        getShipOrderMImpl().getOrderFeedBackList(orderId)
                .subscribe(new SimpleNextObserver<OrderFeedBackListModel>() {
                    @Override
                    public void onNext(OrderFeedBackListModel model) {
                        hideLoadingDialog();
                        getV().getFeedBackList(model);
                    }
                });
    }

    @Override
    public void getCancelOrderReason() {
        getShipOrderMImpl().getCancelOrderItemList().subscribe(new SimpleNextObserver<OrderCancelReasonListModel>() {
            @Override
            public void onNext(OrderCancelReasonListModel model) {
                getV().setCancelOrderReason(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null tells the view that the reason list could not be loaded.
                getV().setCancelOrderReason(null);
            }
        });
    }

    @Override
    public void calculatePremium(String orderId, String amount, String insuranceType) {
        getShipOrderMImpl().calculatePremium(orderId, amount, insuranceType)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        getV().setCalculatePremium(baseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null tells the view that the premium could not be calculated.
                        getV().setCalculatePremium(null);
                    }
                });
    }

    @Override
    public void queryInsureByOrder(String orderId) {
        getShipOrderMImpl().queryInsureByOrder(orderId)
                .subscribe(new SimpleNextObserver<QueryInsureByOrderModell>() {
                    @Override
                    public void onNext(QueryInsureByOrderModell modell) {
                        getV().setQueryInsureByOrder(modell);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null tells the view that the insurance lookup failed.
                        getV().setQueryInsureByOrder(null);
                    }
                });
    }

    @Override
    public void payOilFee(OilPayReq oilPayReq) {
        getShipOrderMImpl().payOilFee(oilPayReq)
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        getV().setOilPayResult(baseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null tells the view that the oil payment request failed.
                        getV().setOilPayResult(null);
                    }
                });
    }
}
