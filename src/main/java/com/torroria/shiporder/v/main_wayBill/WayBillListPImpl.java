/*
 * Presenter for a paged waybill list that sends the sort order and start and arrive address
 * filters with every page request, then hands the rows or the failure to the view. It also saves
 * or deletes a frequently sent goods entry, cancels a requirement, loads order counts and loads a
 * pay-insurance list, each through the same lazily created ShipOrderMImpl. The three filter fields
 * are state shared across calls: the setters change them, and getData reads them on each call.
 */
package com.torroria.shiporder.v.main_wayBill;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.event.SaveOrDelOftenGoodsEvent;
import com.torroria.shiporder.model.OrderCount;
import com.torroria.shiporder.model.WayBillListModel;

import java.util.List;

/**
 * 运单列表
 */
public class WayBillListPImpl extends BasePImpl<WayBillListContract.V> implements WayBillListContract.P {

    /**
     * Sort direction sent with each page request; starts as "desc" and setFilterOrder only ever
     * switches it between "desc" and "asc".
     */
    private String mFilterOrder = "desc";
    /**
     * Start-address filter, kept non-null by its setter, which stores "" whenever
     * StringUtil.isEmpty reports the input empty.
     */
    private String mFilterStartAddress = "";
    private String mFilterArriveAddress = "";

    public WayBillListPImpl(WayBillListContract.V v) {
        super(v);
    }

    /**
     * Creates the model on first use and registers it through putBindMImpl, so every later call
     * reuses that one instance.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(int page) {
        // Skips the request when no view is attached, because the second request argument and the
        // result callback both need the view.
        if (getV() == null) {
            return;
        }
        // The second argument is the host ViewPager's current item plus one, so tab index 0
        // requests type 1 and tab index 2 requests type 3.
        getShipOrderMImpl().waybillList(page, getV().getHostFragmentViewPagerCurrentItem() + 1,
                mFilterOrder, mFilterStartAddress, mFilterArriveAddress).subscribe(new
                ApiResponse<List<WayBillListModel.RowsBean>>() {
                    @Override
                    public void onResult(boolean success, List<WayBillListModel.RowsBean> data, Object tag, Throwable tr) {
                        // On failure the view gets null data, so it can end its loading state
                        // without rows.
                        if (!success) {
                            WayBillListPImpl.this.showToast(tr.getMessage());
                            WayBillListPImpl.this.getV().onResult(false, null, tag, null, tr);
                        } else {
                            WayBillListPImpl.this.getV().onResult(true, data, tag, null, tr);
                        }
                    }
                });
    }

    /**
     * A saveOrDeleteCode of 1 posts a TYPE_SAVE event and any other value posts TYPE_DELETE; only
     * 0 also asks the view to remove the row at position.
     */
    @Override
    public void saveAsOftenSendGoods(final int position, String orderOrRequirementId, final int saveOrDeleteCode) {
        showLoadingDialog();
        getShipOrderMImpl().saveAsOftenSendGoods(orderOrRequirementId, saveOrDeleteCode).subscribe
                (new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object tag, Throwable tr) {
                        // Hides the loading dialog before branching, so it closes on success and
                        // on failure alike.
                        WayBillListPImpl.this.hideLoadingDialog();
                        if (!success) {
                            WayBillListPImpl.this.showToast(tr.getMessage());
                        } else {
                            WayBillListPImpl.this.showToast(data.getMessage());
                            if (0 == saveOrDeleteCode) {
                                WayBillListPImpl.this.getV().deleteOftenSendGoodsResult(true, position);
                            }
                            // Broadcasts the change on the event bus so other screens holding
                            // frequently sent goods can update.
                            EventBusUtil.post(new SaveOrDelOftenGoodsEvent((1 == saveOrDeleteCode)
                                    ? "TYPE_SAVE" : "TYPE_DELETE"));
                        }

                    }
                });

    }

    @Override
    public void setFilterOrder() {
        // Any value other than "desc" becomes "desc", so a null left by destroy also resets to
        // "desc".
        this.mFilterOrder = "desc".equals(mFilterOrder) ? "asc" : "desc";
    }

    @Override
    public void setFilterStartAddress(String filterStartAddress) {
        if(StringUtil.isEmpty(filterStartAddress)){
            filterStartAddress = "";
        }
        this.mFilterStartAddress = filterStartAddress;
    }

    @Override
    public void setFilterArriveAddress(String filterArriveAddress) {
        if(StringUtil.isEmpty(filterArriveAddress)){
            filterArriveAddress = "";
        }
       this.mFilterArriveAddress = filterArriveAddress;
    }

    @Override
    public void destroy() {
        // Clears the filters before the base class releases its view and model bindings.
        mFilterOrder = null;
        mFilterStartAddress = null;
        mFilterArriveAddress = null;
        super.destroy();
    }

    @Override
    public void cancelRequirement(final int position, String requirementId) {
        showLoadingDialog();
        getShipOrderMImpl().cancelRequirement(requirementId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object tag, Throwable tr) {
                WayBillListPImpl.this.hideLoadingDialog();
                if (!success) {
                    WayBillListPImpl.this.showToast(tr.getMessage());
                } else {
                    WayBillListPImpl.this.showToast("取消成功");
                }
                // Reported to the view after both outcomes, with success telling it whether to
                // drop the row at position.
                WayBillListPImpl.this.getV().cancelRequirementResult(success, position);
            }
        });
    }

    @Override
    public void getOrderCount() {
        getShipOrderMImpl().getOrderCount().subscribe(new ApiResponse<ApiModel<OrderCount>>() {
            @Override
            public void onResult(boolean success, ApiModel<OrderCount> data, Object tag, Throwable tr) {
                // A failed count request is ignored, and the view keeps its previous counts.
                if (success) {
                    WayBillListPImpl.this.getV().setOrderCountResult(data.getData());
                }
            }
        });
    }

    @Override
    public void getPayInusList(PayMoreInsureReq req) {
        getShipOrderMImpl().getPayMoreInsranceList(req).subscribe(new SimpleNextObserver<PayMoreInusranceListModel>
                () {
            @Override
            public void onNext(PayMoreInusranceListModel payMoreInusranceListModel) {
                WayBillListPImpl.this.getV().setPayInsureList(payMoreInusranceListModel);
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base error handling, then passes null so the view can clear or hide
                // the insurance list.
                super.onError(e);
                WayBillListPImpl.this.getV().setPayInsureList(null);
            }
        });
    }
}
