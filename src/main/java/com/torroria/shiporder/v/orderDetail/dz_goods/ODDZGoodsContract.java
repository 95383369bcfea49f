/*
 * Defines the DZ goods order-detail contract. It adds to the base one the DaiShou rows, the
 * order-model callback, receive/reject/refuse actions, and the money figures for the fee breakdown
 * dialog.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;

import java.util.List;

public interface ODDZGoodsContract {
    interface V extends ODBaseContract.V {

        void setDaiShouInfoListData(List<ODBaseBasicInfoAdapter.E> listData);

        void getResultData(OrderDetailModel detailModel);
    }

    interface P extends ODBaseContract.P {

        boolean isDaiShouOrder();

        void dzGoodsConfirmReceiveGoods();

        /**
         * Used for both reject and refuse; reason is the non-empty text typed in the dialog.
         */
        void dzGoodsRejectOrRefuseReceiveGoods(String reason);

        double getActualPayFreightMoney();

        double getShouldPayMoney();

        double getDeductMoney();
    }
}
