/*
 * Sets out how the waybill list screen and its presenter talk. The view receives pages of rows
 * through SResponseV's result callback, and the presenter loads data, holds start, arrival and
 * order filters, and runs row actions. Row actions pass the adapter position, and the presenter's
 * results echo it back so the view can remove that row.
 */
package com.torroria.shiporder.v.main_wayBill;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.net.response.SResponseV;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.shiporder.model.OrderCount;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.main.ShipOrderMainContract;

import java.util.List;

public interface WayBillListContract {

    /**
     * Besides its own results, the view can also reach the hosting ship-order screen's view and
     * presenter.
     */
    interface V extends SV, FragmentActivitySVP<ShipOrderMainContract.V, ShipOrderMainContract.P>,
            SResponseV<List<WayBillListModel.RowsBean>> {

        /**
         * The tab index this list was created for. Address-picker tags embed it so that only the
         * matching list handles a picked location.
         */
        int getHostFragmentViewPagerCurrentItem();

        void deleteOftenSendGoodsResult(boolean success, int position);

        void cancelRequirementResult(boolean success, int position);

        void setOrderCountResult(OrderCount orderCount);

        void setPayInsureList(PayMoreInusranceListModel data);
    }

    interface P extends SP {

        void getData(int mode);

        void setFilterStartAddress(String address);

        void setFilterArriveAddress(String address);

        void setFilterOrder();

        /**
         * The position comes back in deleteOftenSendGoodsResult so that the row can be removed.
         */
        void saveAsOftenSendGoods(int pos, String id, int i);

        /**
         * Answered by cancelRequirementResult with the same position.
         */
        void cancelRequirement(int pos, String id);

        void getOrderCount();

        void getPayInusList(PayMoreInsureReq payMoreInsureReq);
    }
}
