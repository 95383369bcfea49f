/*
 * Presents a driver's profile: getDriverInfo fetches the driver through a lazily created
 * ShipOrderMImpl, caches the data in model, and pushes it and the often-run address list to the
 * view. The favorite, join-fleet and remove-fleet actions read the driver id from that cached
 * model, so they need a successful load first; join and remove reload the profile after they
 * succeed. Favorite state lives in isFollow, which checkDriverOwnerIsCollection writes and
 * collectCyzDriver flips. Selecting the driver as carrier picks a confirmation dialog by the bid's
 * settle type. A confirmed choice posts a RefreshEvent, opens the order detail and finishes the
 * host activity.
 */
package com.torroria.shiporder.v.driverInfo;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.AttentionResult;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.widget.dialog.SelectDriverToTransportBuilder;
import com.torroria.ylgj.model.CommentLable;

class DriverIntroducePImpl extends BasePImpl<DriverIntroduceContract.V> implements DriverIntroduceContract.P {


    /**
     * Driver data from the last successful getDriverInfo; null before the first success.
     */
    private CyzModel.DataBean model;


    /**
     * Whether the driver is currently favorited; collectCyzDriver reads it to choose the request
     * code and flips it only when the request succeeds.
     */
    private boolean isFollow = false;

    DriverIntroducePImpl(DriverIntroduceContract.V view) {
        super(view);
    }


    /**
     * Creates the ShipOrderMImpl on first use and stores it as the bound model, so every later
     * call reuses the same instance.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }


    @Override
    public void getDriverInfo() {
        showLoadingDialog();
        // A response whose isSuccess is false shows its message and keeps the previous model;
        // onError still hides the loading dialog after the base handling.
        getShipOrderMImpl().getDriverInfo(getV().getCyzId()).subscribe(new SimpleNextObserver<CyzModel>() {
            @Override
            public void onNext(CyzModel o) {
                hideLoadingDialog();
                if (o.isSuccess()) {
                    model = o.getData();
                    setVData();
                } else {
                    showToast(o.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingDialog();
            }
        });
    }


    /**
     * Pushes the whole driver model to the view first, then its often-run list.
     */
    private void setVData() {
        getV().setViewData(model);
        createOftenAddressData();
    }

    /**
     * @Description 收藏,取消收藏车主
     * @Name collectCyzDriver
     */
    @Override
    public void collectCyzDriver() {
        showLoadingDialog();
        // Sends 2 when the driver is already favorited and 1 otherwise. For example, with isFollow
        // false the request sends 1, and on success isFollow becomes true, the toast confirms it
        // and the view is updated. A failed request leaves isFollow unchanged.
        getShipOrderMImpl().collectCyzDriver(model.getCyz().getId(), isFollow ? 2 : 1).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object extra, Throwable t) {
                hideLoadingDialog();
                if (!success) {
                    showToast(t.getMessage());
                } else {
                    if (!isFollow) {
                        isFollow = true;
                        showToast("收藏成功");
                    } else {
                        isFollow = false;
                        showToast("取消收藏");
                    }
                    getV().setCollectionStatus(isFollow);
                }
            }
        });
    }

    @Override
    public void joinCarTeam() {
        showLoadingDialog();
        getShipOrderMImpl().joinCarTeam(model.getCyz().getId()).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object extra, Throwable t) {
                hideLoadingDialog();
                if (!success) {
                    showToast(t.getMessage());
                } else {
                    showToast("已加入车队");
                    // Reloads the profile so the view reflects the new fleet membership.
                    getDriverInfo();
                }
            }
        });
    }

    @Override
    public void selectHimToTransport() {
        // Without a bid there is nothing to confirm, so no dialog opens.
        if (getV().getBidModel() == null) return;
        String settleType = getV().getBidModel().getSettleType();
        // Confirmation text used by the settle-type 1 dialog and by the default paths: the bid
        // weight with its unit and the total price, each formatted to two places.
        final String publicAlertMsg = "是否确定选他承运？\n承运数量：" + MoneyUtil.formatToStringHalfDown(getV().getBidModel().getBidWeight(), 2) + getV().getBidModel().getGoodsWeightUnit() + "\n承运总价：" + MoneyUtil.formatToStringHalfUp(getV().getBidModel().getTotal(), 2) + "元";
        // Settle type "2" asks with the special-mode text and calls the special endpoint, and "1"
        // uses the normal endpoint. Any other value, null included, opens
        // SelectDriverToTransportBuilder when the view has freight beans, and otherwise the normal
        // dialog.
        if ("2".equals(settleType)) {
            DialogUtil.showDialogTitle(getV().getHostActivity(), StringUtils.getString(R.string.select_driver_to_transport_special_mode), "我再看看", "确定",
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int actionIndex) {
                            // Only action index 1, the 确定 button, proceeds; index 0, 我再看看, does
                            // nothing here.
                            if (actionIndex == 1) {
                                selectDriverToTransportSpecialMode(getV().getBidModel().getId());
                            }
                        }
                    });
        } else if ("1".equals(settleType)) {
            DialogUtil.showDialogTitle(getV().getHostActivity(), publicAlertMsg, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int actionIndex) {
                    if (actionIndex == 1) {
                        selectDriverToTransportNormalMode(getV().getBidModel().getId());
                    }
                }
            });
        } else {
            if (!CheckUtil.checkListIsEmpty(getV().getBeansList())) {
                SelectDriverToTransportBuilder builder = new SelectDriverToTransportBuilder(getV().getHostActivity(),
                        getV().getBidModel().getId(),
                        publicAlertMsg,
                        getV().getSourceDetailModel().getReq().getGuarantee() > 0.0,
                        getV().getBeansList());
                builder.create().show();
            } else {
                DialogUtil.showDialogTitle(getV().getHostActivity(), publicAlertMsg, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int actionIndex) {
                        if (actionIndex == 1) {
                            selectDriverToTransportNormalMode(getV().getBidModel().getId());
                        }
                    }
                });
            }
        }
    }

    /**
     * On success posts a RefreshEvent tagged with this class name, opens the order detail for the
     * bid id and finishes the host activity, so back navigation does not return to this profile.
     */
    private void selectDriverToTransportSpecialMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportSpecialMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object extra, Throwable t) {
                hideLoadingDialog();
                if (!success) {
                    showToast(t.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent(DriverIntroducePImpl.this.getClass().getName()));
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    getV().getHostActivity().finish();
                }
            }
        });
    }


    /**
     * Handles success the same way as the special mode; only the endpoint differs.
     */
    private void selectDriverToTransportNormalMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportNormalMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object extra, Throwable t) {
                hideLoadingDialog();
                if (!success) {
                    showToast(t.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent(DriverIntroducePImpl.this.getClass().getName()));
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    getV().getHostActivity().finish();
                }
            }
        });
    }

    @Override
    public void removeFromCarTeam() {
        showLoadingDialog();
        // The removal request carries the driver's id and phone number from the cached model;
        // success reloads the profile.
        getShipOrderMImpl().removeFromCarTeam(model.getCyz().getId(), model.getCyz().getTel()).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object extra, Throwable t) {
                hideLoadingDialog();
                if (!success) {
                    showToast(t.getMessage());
                } else {
                    showToast("已移出车队");
                    getDriverInfo();
                }
            }
        });
    }

    @Override
    public CyzModel.DataBean getCyzModel() {
        return model;
    }

    @Override
    public void checkDriverOwnerIsCollection(String ownerId) {
        // An isAttention of "2" means not favorited, and any other value means favorited. A
        // response whose isSuccess is false changes nothing, and an error shows the driver as not
        // favorited.
        getShipOrderMImpl().isAutentionCyzDriver(ownerId).safeSubscribe(new SimpleNextObserver<AttentionResult>() {
            @Override
            public void onNext(AttentionResult attentionResult) {
                if (attentionResult.isSuccess()) {
                    if ("2".equals(attentionResult.getData().getIsAttention())) {
                        isFollow = false;
                        getV().setCollectionStatus(isFollow);
                    } else {
                        isFollow = true;
                        getV().setCollectionStatus(isFollow);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getV().setCollectionStatus(false);
            }
        });
    }


    @Override
    public void getFreightData(int pageNum) {
        findFreighData(pageNum);
    }

    @Override
    public void getCyzComment(String cyzId) {
        getShipOrderMImpl().getCyzComment(cyzId).safeSubscribe(new SimpleNextObserver<CommentLable>() {
            @Override
            public void onNext(CommentLable approveCommentCountModel) {
                // Only state 0 passes the labels to the view; any other state is ignored without a
                // message.
                if (approveCommentCountModel.getState() == 0) {
                    getV().setCommentLables(approveCommentCountModel.getData());
                }
            }
        });
    }

    @Override
    public void getCyzIsPartyMember(String cyzId) {
        getShipOrderMImpl().getCyzIsParty(cyzId).safeSubscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                // The party icon shows whenever the response and its data are non-null; what data
                // contains is not inspected.
                getV().setPartyIcon(apiModel != null && apiModel.getData() != null);
            }
        });
    }


    private void createOftenAddressData() {
        // Runs only from setVData, after model has been assigned.
        getV().setOftenRunListData(model.getList());
    }


    /**
     * 查询该司机成交的列表
     *
     * @param pageNum page
     */
    private void findFreighData(int pageNum) {
        // Asks for freight in state "2" for the view's driver, 100 rows per page; for example,
        // pageNum 3 is sent as the string "3".
        FreightReq req = new FreightReq();
        req.setCyzId(getV().getCyzId());
        req.setFreightState("2");
        req.setPageSize("100");
        req.setPageNum(pageNum + "");
        getShipOrderMImpl().findFreightData(req).safeSubscribe(new SimpleNextObserver<FreightResultBean>() {
            @Override
            public void onNext(FreightResultBean o) {
                if (o.isSuccess()) {
                    getV().setTradeListData(o.getData().getRows());
                } else {
                    // Failures are shown through ToastUtils directly instead of the presenter's
                    // showToast.
                    ToastUtils.show(o.getMessage());
                }
            }
        });
    }
}
