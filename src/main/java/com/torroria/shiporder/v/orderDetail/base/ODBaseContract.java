/*
 * Declares the contract between the order-detail view and its presenter. Ten int tags, with values
 * 1 to 10, name the bottom actions, V lists what the presenter pushes to the screen, and P lists
 * what the screen asks of the presenter. The basic-info and address lists both take
 * ODBaseBasicInfoAdapter.E rows, while the Cyz info list takes ODNormalGoodsCyzInfoAdapter.E rows.
 */
package com.torroria.shiporder.v.orderDetail.base;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.List;

public interface ODBaseContract {

    // 取消
    int BTN_TAG_CANCEL = 1;
    // 投保
    @Deprecated
    int BTN_TAG_INSURANCE = 2;
    // 去支付
    int BTN_TAG_PAY = 3;
    // 确认收货
    int BTN_TAG_SURE_RECEIVE = 4;
    // 确认完成
    int BTN_TAG_COMPLETE = 5;
    // 评价
    int BTN_TAG_COMMENT = 6;
    /**
     * Tag 7, like the others, must keep a value no other tag uses, since a tag's value identifies
     * the action.
     */
    int BTN_TAG_CONTRACT = 7;
    // DZ 货源-拒绝
    int BTN_TAG_DZ_GOODS_REJECT = 8;
    // DZ 货源-拒绝收货
    int BTN_TAG_DZ_GOODS_REFUSE_RECEIVE = 9;
    // DZ 货源-确认收货
    int BTN_TAG_DZ_GOODS_CONFIRM_RECEIVE = 10;

    interface V extends SV {

        String getBid();

        void getData(boolean init);

        /**
         * One callback carries a load's whole outcome: the model on success, the throwable on
         * failure, plus the tag passed along.
         */
        void getDataResult(boolean success, OrderDetailModel dataModel, Object tag, Throwable throwable);

        /**
         * Both the basic and the address lists take the same row type, so one adapter class can
         * render either.
         */
        void setBasicInfoListData(List<ODBaseBasicInfoAdapter.E> dataList);

        void setAddressInfoListData(List<ODBaseBasicInfoAdapter.E> dataList);

        void setCyzInfoListData(List<ODNormalGoodsCyzInfoAdapter.E> dataList);

        void showContent();

        void showError(String errorMsg);

        void showBottomButton(String[] otherTextArr, Integer[] otherDrawableArr,
                              Integer[] otherBgIvMarginsArr, Integer[] otherBgColorArr);

    }

    /**
     * Keeps the loaded OrderDetailModel and four amounts held as doubles (freight, insurance, tax
     * and postage), each with a getter and a setter.
     */
    interface P extends SP {

        void getData();

        OrderDetailModel getOrderDetailModel();

        void cancelOrder();

        void contractCyzDriver();

        void toCommentPage();

        void notBuyInsuranceAndToPay();

        double getFreightMoney();

        void setFreightMoney(double freightMoney);

        double getInsuranceMoney();

        void setInsuranceMoney(double insuranceMoney);

        CPCNorInsuranceIsModel getCpcnInsuranceModel();

        double getTaxMoney();

        void setTaxMoney(double taxMoney);

        void setPostage(double postage);

        double getPostage();
    }

}
