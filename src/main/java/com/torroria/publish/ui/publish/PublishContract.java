/*
 * Declares the two sides of a publishing screen. V is implemented by the screen and P by the logic
 * behind it. V's methods are mostly void setters that push display values in, plus no-argument
 * getters that return what was entered, often as raw strings. P's methods start checks,
 * calculations, list loading and publishing, and hold the selected models. Results come back to V
 * through methods that carry an isSuccess flag or a message.
 */
package com.torroria.publish.ui.publish;

import android.widget.EditText;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.model.EditRemarkLable;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceCompanyListModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.QytAccountInfoModel;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.List;

public interface PublishContract {

    /**
     * Because V also extends FragmentActivitySVP with PublishBaseContract's V and P, an
     * implementation must meet that contract as well as the methods here.
     */
    interface V extends SV, FragmentActivitySVP<PublishBaseContract.V, PublishBaseContract.P> {
        /**
         * Coordinates are passed longitude first, then latitude, as in setStartAddress; swapping
         * the two arguments compiles and runs without any error.
         */
        void setEndAddress(String province, String city, String address, double lon, double lat);

        boolean isWuliuCompany();

        void setFreight(boolean isFixed, String start, String unit);

        void setQrCode(boolean is);

        //是否发送二维码
        boolean isSendQrCode();

        void setPublishScope(int scope);

        int getPublishScope();

        /**
         * Publishing has two outcome callbacks, one with a success flag and message and one with
         * only a message, so an implementation must handle failures from either.
         */
        void publishResult(boolean isSuccess, String msg);

        void publishFailed(String msg);

        /**
         * The list arrives together with isSuccess and errorMsg, so an implementation should
         * branch on the flag rather than on whether the list is empty.
         */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rowsBeans, boolean isSuccess, String errorMsg);

        void setLoadTime(String time);

        String getFeeAgent();

        String getAppointCyz();

        void setCarType(String cartype);

        void getInsuranceGoodsResult(int type, String msg);

        void getInvoiceInfoResult(boolean isSuccess, InvoiceInfo invoiceInfo);

        void getInvoice(boolean isSuccess, InvoiceResult invoiceResult);

        void setSettleDialogDefalutTime(String time);


        void setStartAddress(String province, String city, String address, double lon, double lat);

        String getArrivePhone();

        String getArriveUsername();

        void setArrivePhone(String phone);

        void setArriveName(String name);

        String getDeliverPhone();

        String getDeliverUserName();

        void setDeliverPhone(String phone);

        void setDeliverName(String name);

        void setArriveTime(String time);

        void setStartAddressDist(String dist);

        void setEndAddressDist(String dist);

        void setRemaker(String remaker);

        void setDistance(String distance);

        void setRemarkLable(EditRemarkLable data);


        //自由价或固定价
        void setFixedPrice(int price);

        void setFreightModel(FreightModel freightModel);

        //是否显示保费
        void showMargin(boolean is);


        int getInsClassType();

        /**
         * Values such as goods value, weight and volume come back as String, so a caller doing
         * arithmetic must parse them and decide what an empty or non-numeric entry means.
         */
        String getGoodsValue();

        String getMinWeight();

        String getMInVoulum();

        public int getPublishType();

        String getStartAddressDist();


        void setPremium(String s);


        void setQYTOilRate(String oilRate);

        void setQYTWalletInfo(QytAccountInfoModel model);

        void setLatestSourceTips(boolean visibility, RequirementResult result);

        int getInsuranceType();

        //是否需要发票
        int getIsNeedInvoice();


        void getUserApplySettlesResult(boolean isSuccess, UserApplySettlesModel userApplySettlesModel);

        void setUserApplySettles(String s);

        void setLoadingTime(String time);


        void setInvoideCompany(String companyName, String companyNo, String companyAdress);

        void setGoodsType(String typeStr, String goodsTypeId, String goodsTypename, String goodsTypeClass, String goodsTypeClassId);

        void setGuarantee(String time);

        void isCyz(boolean cyzEnable);

        void isFourceInsure(boolean isForce);

        void setGoodsValue(String value);

        void setWeight(String string, String weightType);

        void setIsOften(boolean isOften);

        void setIsReplyBill(boolean isReplyBill);

        void setInsClassType(int type);

        int getIsReplyBill();

        int getIsOftenReq();

        String getWeight();

        String spreatOilRate();

        void setLoadDialogTime(String time);

        String getLoadTime();

        String getWeightType(int type);

        String getGuarantee();

        boolean getBuyInsurance();

        String getEndAddressDist();

        String getVoulum();

        String getRemark();

        String getInvoicePrice();

        boolean isSpreatOil();

        void setInsuranceType(int i);

        /**
         * Addresses appear as two model types: V returns SelectAddressModel for the start and end
         * points, and P accepts that type in setStartModelLatLon and setEndModelLatLon, while P's
         * setAddress and its getters use SelectLocationModel.
         */
        SelectAddressModel getStartDistAddressModel();

        SelectAddressModel getEndDistAddressModel();

        InvoiceCompanyListModel.DataBean.VoBean getInvoiceCompany();

        void setIsNeedInvoice(int invoiceNeed);

    }


    interface P extends SP {
        void caculateDistance();

        void calculationIns(String insType);

        void checkInsurance(boolean value);

        /**
         * Each check returns its verdict directly, so a caller can stop before calling publish or
         * modifyReq.
         */
        boolean check();//参数校验

        boolean checkFirst();

        boolean checkModify();

        void getDateList();

        void setQrCode(boolean is);

        //获取验货宝是否展示的状态
        void getInsuranceGoods();

        void setShipperId(String shipperId);

        //执行发货
        void publish();

        void getQYTWalletInfo(String vehicleWeight);


        void getUserApplySettles();

        void setUserApplySettlesDefault();//设置默认信息

        /**
         * P receives the widget itself rather than its text.
         */
        void addEditTextTextChanged(EditText editText);

        GoodsTypeModel getGoodType();

        /**
         * publish, modifyReq and cheReq take no arguments, so they can only work from state
         * gathered earlier in P and read from V.
         */
        GoodsPushReq getBody();


        FreightModel getFreightModel();

        void setPublishScope(int scope);

        void setFixedPrice(int scope);

        //获取最新货源
        void getLatestSource();

        void setDataModel(RequirementResult dataModel);

        void setFreightModel(FreightModel freightModel);

        void setGoodsType(GoodsTypeModel goodsTypeModel);

        SettlementSelectModel getSelectSettlement();

        SelectLocationModel getStartAddrModel();

        SelectLocationModel getEndAddrModel();

        void setAddress(SelectLocationModel model);

        void setLoadingTime(int type);

        void setCyzId(String cyzId);

        void setUserApplySettles(SettlementSelectModel res);

        void getInvoiceInfo();

        void setFeeAgent(String s);

        /**
         * The car-info result type is nested in SelectCarInfoActivity and is shared by this getter
         * and setCarType.
         */
        SelectCarInfoActivity.Result getCarInfo();

        void setCarType(SelectCarInfoActivity.Result resultModel);

        void getFourceInsureStatus();

        void setEndModelLatLon(SelectAddressModel addressModel);

        void setStartModelLatLon(SelectAddressModel addressModel);

        void getEditRemarkLable();

        void getRequirement(String id);

        void showInsuranceGoodsDialog(int value);

        void getInvoice();

        void modifyReq();

        void cheReq();


    }
}
