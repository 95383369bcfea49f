/*
 * Sets out the presenter–view contract for the order detail screen. P lists the requests a
 * presenter accepts: loading, cancelling and confirming an order, receipt codes, feedback, freight
 * edits, pay-way and bank queries, insurance, oil-fee payment and the SXF calls. V lists the
 * callbacks a view accepts for loading, feedback, freight edits, pay-way and bank data, insurance,
 * oil payment, cancellation reasons and SXF results. The interfaces hold no state and fix no call
 * order. Which V callback answers which P request is left to the implementations.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.pay.SXFComfirReciveModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.shiporder.model.OrderCancelReasonListModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.OrderFeedBackListModel;
import com.torroria.shiporder.model.QueryInsureByOrderModell;
import com.torroria.shiporder.model.SXFSearchResultModel;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.ui.qyt.OilPayReq;

public interface OrderDetailContract {

    interface P extends SP {

        void getData(String bidId);

        void sendReturnReceiptCode(String id);

        void getOrderFeedBackList(String id);

        void cancel(String bidId, String reason);

        void getCancelOrderReason();

        /**
         * Price, type and freight type are all passed as strings, so any parsing or checking falls
         * to the implementer.
         */
        void editOrderFreight(String bidId, String price, String type, String freightType);

        /**
         * The loan flag is passed with the driver and order ids.
         */
        void getPayWay(String driverId, String orderId, boolean loan);

        void queryInsureByOrder(String orderId);

        void getSXFOrderPay(SXFPayOrderReq orderPayReq);

        void getSXFStatus(String userId);

        void comfirSXFOrder(String orderId);

        void getBankList();

        void confirmOrder(String orderId);

        void payOilFee(OilPayReq orderPayReq);

        /**
         * The end date and premium arrive as strings.
         */
        void calculatePremium(String bid, String endDate, String premium);

        void createSXFId(String type, String userId);

        void getSXFResult(String type, String bidNo);
    }

    interface V extends SV {

        void sendSuccess(String message);

        void getFeedBackList(OrderFeedBackListModel result);

        void editFreightSuccess();

        void onResult(OrderDetailResult result);

        void setPayWay(SurePayWayModel data);

        void setQueryInsureByOrder(QueryInsureByOrderModell queryInsureByOrderModell);

        void startSXFPay(SXFPayOrderModel comfirReq);

        void setSXFStatus(SXFStatusModel sxfStatusModel);

        void sxfComfirmResult(SXFComfirReciveModel sxfStatusModel);

        void setBankList(BindBankCardModel bankList);

        void confirmResult();

        void setOilPayResult(BaseResp baseResp);

        void setCancelOrderReason(OrderCancelReasonListModel data);

        void setCalculatePremium(BaseResp baseResp);

        /**
         * Takes no arguments, so the view must build the warning on its own.
         */
        void showDriverHasNotAuthWarning();

        void createSXFIdResult(CreateSXFIdResultModel result);

        /**
         * This shares its name with P.getSXFResult but has a different parameter list. A class
         * that implements both interfaces therefore holds two overloads.
         */
        void getSXFResult(SXFSearchResultModel result);
    }
}
