/*
 * Adds the view and presenter roles of the normal-goods order detail screen to the base contract.
 * The activity implements V, and the carrier adapter calls both V and P.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;

import java.util.List;

public interface ODNormalGoodsContract extends ODBaseContract {

    interface V extends ODBaseContract.V {
        void showNoProtectGoodsDialog(String msg, List<String> content);// 不承保弹框

        void getResultData(OrderDetailModel model);//是否显示察看协议图片

        ODNormalGoodsCyzInfoAdapter getCyzInfoAdapter();
    }

    interface P extends ODBaseContract.P {
        void buyInsuranceAndToPay();

        void getReceiptCodeAgain();

    }
}
