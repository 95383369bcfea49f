/*
 * Defines the two sides of the goods-publishing screen. V is what the presenter may read from and
 * write to the form, and P is what the form asks the presenter to do. Through FragmentActivitySVP
 * the view side can also reach the host activity's view and presenter. getDateListResult carries
 * the real-name flag that the form checks before it goes on with publishing.
 */
package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.List;

public interface PublishCommoditiesContract {
    /**
     * Every getter returns form text as a String, and every setter writes a String into the
     * matching field.
     */
    interface V extends SV, FragmentActivitySVP<PublishBaseContract.V, PublishBaseContract.P> {

        void setStartAddress(String location);

        void setEndAddress(String location);

        String getStartAddressDist();

        String getEndAddressDist();

        void setStartAddressDist(String distStart);

        void setEndAddressDist(String distEnd);

        void setDistance(String distance);

        void setCarType(String carType);

        void setReasonableLossCount(String string);

        void setPublishCarsCount(String string);

        void setGoodsType(String text);

        void setLoadingTime(String text);

        void setGoodsValue(String text);

        void setUserApplySettles(String text);

        void setSettlement(String text);

        void publishResult(boolean success);

        void setIsOftenGoodsView(boolean isOften);

        void setPublishScope(boolean checked);

        /**
         * Integer flags: the form answers 1 when the matching checkbox is ticked and 0 otherwise.
         */
        int getIsOftenReq();

        int getPublishScope();

        /**
         * Returns the mode the form was opened with. Types 1 and 2 are validated with checkModify
         * before the collect-freight step, and other types with checkCanPublishReq.
         */
        int getPublishType();

        void setArriveName(String arriveUserName);

        void setArrivePhone(String arriveUserPhone);

        void setDeliverName(String deliverUserName);

        void setDeliverPhone(String deliverUserPhone);

        String getArrivePhone();

        String getArriveUsername();

        String getDeliverPhone();

        String getDeliverUserName();

        String getCargo();

        void setCargo(String cargo);

        String getFreightMoney();

        void setFreightMoney(String freightPrice);

        String getUllage();

        void setUllage(String Ullage);

        String getVehicles();

        void setVehicles(String vehicles);

        String getSettlement();

        /**
         * Delivers the collector list, whether to go on with publishing, and the real-name flag.
         * The form acts only when cheShenqing is true.
         */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean cheShenqing, String isLegalInfo);

    }

    interface P extends SP {
        /**
         * Takes both start and end addresses, and the model's tag tells them apart: the form sets
         * 11111 for loading and 22221 for unloading.
         */
        void setAddress(SelectLocationModel model);

        void setCarType(SelectCarInfoActivity.Result result);

        void setGoodsType(GoodsTypeModel goodsTypeModel);

        void setSettlement();

        void setLoadingTime();

        void publish();

        /**
         * Supplies the request body that the form hands to the collect-freight route.
         */
        PublishBody getBody();

        void modifyReq();

        void setCyzId(String cyzId);

        void cheReq();

        void getRequirement(String reqId);

        /**
         * Both checks return false to stop the form before it navigates on.
         */
        boolean checkCanPublishReq();

        boolean checkModify();

        void setPublishScope(int type);

        void getDateList();

    }
}
