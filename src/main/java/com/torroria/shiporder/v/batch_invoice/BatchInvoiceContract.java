/*
 * Pairs the order-picking screen (V) with its presenter (P). P loads pages, opens the next step
 * and computes the selected count. V receives page results and updates the bottom bar.
 */
package com.torroria.shiporder.v.batch_invoice;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.List;

public interface BatchInvoiceContract {

    interface V extends BaseToolbarV {

        void getDataResult(boolean success, List<OrderBillListModel.DataBean.RowsBean> list, Object o);

        List<OrderBillListModel.DataBean.RowsBean> getSelectedListData();

        void setBottomBatchInvoiceAllCount(int count);

        /**
         * notifyListener false sets the select-all box without invoking its change listener.
         */
        void setBottomBatchPayAllSelectCheckedStatus(boolean checked, boolean notifyListener);
    }

    interface P extends SP {

        void getData(int page);

        void toEditInvoicePage();

        void calculateBatchInvoiceAllCount(boolean allSelect);
    }

}
