package com.torroria.shiporder.v.batch_invoice;

import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.shiporder.api.ShipOrderMImpl;

public class BatchInvoicePImpl extends BasePImpl<BatchInvoiceContract.V> implements BatchInvoiceContract.P {

    public BatchInvoicePImpl(BatchInvoiceContract.V v) {
        super(v);
    }

    /**
     * Creates the ShipOrderMImpl on first use and stores it as the bound model, so later calls
     * reuse the same instance.
     */
    protected ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(int page) {

    }

    @Override
    public void toEditInvoicePage() {
        if (getV() == null) {
            return;
        }
        // Stops with a toast when the selected list is empty.
        if (CheckUtil.checkListIsEmpty(getV().getSelectedListData())) {
            showToast("请选择需要开票的项");
            return;
        }

    }

    @Override
    public void calculateBatchInvoiceAllCount(boolean allSelect) {

    }

}
