/*
 * Presenter that fetches pages of orders for the signed-in user and keeps the bottom bar's count
 * in step. getData posts a JSON body through a ShipOrderMImpl created on first use and reports
 * back to the view; a missing body or missing rows becomes an empty list, so success always
 * delivers a non-null list. calculateBatchInvoiceAllCount walks the rows the view holds,
 * optionally marking all of them, then sets the count label and the select-all box without
 * re-firing its listener. toEditInvoicePage stops with a toast when the view holds no rows.
 */
package com.torroria.shiporder.v.batch_invoice;

import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.net.util.ParametersUtil;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.shiporder.api.ShipOrderMImpl;

public class BatchInvoicePImpl extends BasePImpl<BatchInvoiceContract.V> implements BatchInvoiceContract.P {

    public BatchInvoicePImpl(BatchInvoiceContract.V v) {
        super(v);
    }

    protected ShipOrderMImpl getShipOrderMImpl() {
        // The model is created once and stored with putBindMImpl, so later requests reuse the same
        // instance.
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(int page) {
        // One page of 20 orders that have not been invoiced yet, for the current shipper.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"fbzId", "page", "rows"},
                ConfigModuleCommon.getSUser().getUserId(), page, 20);
        ShipOrderMImpl m = getShipOrderMImpl();
        m.bind(m.getAPI().getBatchInvoiceOrdersData(body, ConfigModuleCommon.getSUser().softToken()))
                .subscribe(new ApiResponse<OrderBillListModel>() {
                    @Override
                    public void onResult(boolean success, OrderBillListModel data, Object tag, Throwable throwable) {
                        // The view may have detached before the response arrives; the result is
                        // then dropped.
                        if (getV() == null) {
                            return;
                        }
                        if (success) {
                            List<OrderBillListModel.DataBean.RowsBean> rows =
                                    data == null || data.getData() == null || data.getData().getRows() == null
                                            ? new ArrayList<OrderBillListModel.DataBean.RowsBean>()
                                            : data.getData().getRows();
                            getV().getDataResult(true, rows, null);
                        } else {
                            // On failure the list is null and the error message travels as the
                            // tag, which the view shows as error text.
                            getV().getDataResult(false, null, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void toEditInvoicePage() {
        if (getV() == null) {
            return;
        }
        // getSelectedListData returns all loaded rows, so this only blocks the step when the list
        // itself is empty.
        if (CheckUtil.checkListIsEmpty(getV().getSelectedListData())) {
            showToast("请选择需要开票的项");
            return;
        }

    }

    @Override
    public void calculateBatchInvoiceAllCount(boolean allSelect) {
        List<OrderBillListModel.DataBean.RowsBean> list = getV().getSelectedListData();
        int count = 0;
        if (!CheckUtil.checkListIsEmpty(list)) {
            for (OrderBillListModel.DataBean.RowsBean row : list) {
                // With allSelect true every row is marked before counting, so 5 rows give 5. With
                // false the existing flags are counted as they are, e.g. 2 ticked of 5 gives 2.
                if (allSelect) {
                    row.setSelected(true);
                }
                if (row.isSelected()) {
                    count++;
                }
            }
        }
        getV().setBottomBatchInvoiceAllCount(count);
        // The box is checked only for a non-empty list with every row selected; 2 of 5 leaves it
        // unchecked. Passing false keeps this update from looping back into the activity's change
        // listener.
        getV().setBottomBatchPayAllSelectCheckedStatus(list != null && !list.isEmpty() && count == list.size(), false);
    }

}
