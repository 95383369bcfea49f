/*
 * Drives the order detail screen for normal goods and routes freight payment. Once the base
 * presenter's load finishes, getDataAfter fills the view's basic, address and cyz info lists,
 * reveals the content and sets up the bottom buttons. buyInsuranceAndToPay builds an insurance
 * request from the loaded bid detail and the signed-in user. notBuyInsuranceAndToPay picks a
 * payment path from the bid's settleType and settlePayState. All data comes from
 * getOrderDetailModel(), so these actions assume a successful load has already happened.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;

import java.util.ArrayList;
import java.util.List;

public class ODNormalGoodsPImpl extends ODBasePImpl<ODNormalGoodsContract.V>
        implements ODNormalGoodsContract.P {

    private boolean forceToBuyInsurance = false;//是否强制要投保

    ODNormalGoodsPImpl(ODNormalGoodsContract.V v) {
        super(v);
    }

    /**
     * Runs the base handling first so the stored order model is current before the list builders
     * read it. The content is shown only after all three lists are set. On failure no list is
     * touched, and the view shows the throwable's message.
     */
    @Override
    protected void getDataAfter(boolean success, OrderDetailModel orderDetailModel, Object tag, Throwable throwable) {
        super.getDataAfter(success, orderDetailModel, tag, throwable);
        if (success) {
            getV().setBasicInfoListData(createBasicInfoListData());
            getV().setAddressInfoListData(createAddressInfoListData());
            createCyzInfoListData();
            getV().showContent();
            showBottomBtn();
            getV().getResultData(orderDetailModel);
        } else {
            getV().showError(throwable.getMessage());
        }
    }

    @Override
    public void getReceiptCodeAgain() {
        // Any reply other than Boolean.TRUE counts as failure: false, null or an error result all
        // hide the dialog and show the retry toast. On success the dialog stays up and getData()
        // reloads the order so the new receipt code appears.
        showLoadingDialog();
        getShipOrderMImpl().getReceiptCodeAgain(getOrderDetailModel().getBidDetail().getBidId()).subscribe(new ApiResponse<Boolean>() {
            @Override
            public void onResult(boolean isSuc, Boolean aBoolean, Object o, Throwable throwable) {
                if (!Boolean.TRUE.equals(aBoolean)) {
                    hideLoadingDialog();
                    showToast("获取失败，请重试！");
                } else {
                    showToast("回执码获取成功");
                    getData();
                }
            }
        });
    }

    /**
     * Copies ids, route, vehicle, goods and weight fields from the bid detail into one
     * SafetyInsuranceBody and passes it to buyInsurance. Several fields (cargo info, casing
     * fashion, product type, cargo types) all reuse the goods name.
     */
    @Override
    public void buyInsuranceAndToPay() {
        SafetyInsuranceBody body = new SafetyInsuranceBody();
        OrderDetailModel.BidDetailBean bidDetailBean = getOrderDetailModel().getBidDetail();
        body.setId(bidDetailBean.getBidId());
        body.setBid(bidDetailBean.getId());
        body.setFbzId(bidDetailBean.getFbzId());
        body.setCyzId(bidDetailBean.getCyzId());
        body.setCertificateType("01");
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // The user type is compared as a string. Type "0" fills the name and certificate fields
        // from the business name and number, and type "1" fills them from the user name and ID
        // card. Any other type leaves them unset.
        if ("0".equals(ConfigModuleCommon.getSUser().getUserType() + "")) {
            body.setPersonnelType("0");
            body.setTopersonnelType("0");
            body.setName(ConfigModuleCommon.getSUser().getBusinessName());
            body.setCertificateNo(ConfigModuleCommon.getSUser().getBusinessNumber());
            body.setLinkManName(ConfigModuleCommon.getSUser().getBusinessName());
            body.setToname(ConfigModuleCommon.getSUser().getBusinessName());
            body.setTolinkManName(ConfigModuleCommon.getSUser().getBusinessName());
        } else if ("1".equals(ConfigModuleCommon.getSUser().getUserType() + "")) {
            body.setPersonnelType("1");
            body.setTopersonnelType("1");
            body.setName(ConfigModuleCommon.getSUser().getUserName());
            body.setCertificateNo(ConfigModuleCommon.getSUser().getIdCard());
            body.setLinkManName(ConfigModuleCommon.getSUser().getUserName());
            body.setToname(ConfigModuleCommon.getSUser().getUserName());
            body.setTolinkManName(ConfigModuleCommon.getSUser().getUserName());
        }
        body.setTocertificateType("01");
        body.setCargoInfo(bidDetailBean.getGoodsName());
        body.setCasingFashion(bidDetailBean.getGoodsName());
        body.setConveyanceNo(bidDetailBean.getBidId());
        body.setLicensePlate(bidDetailBean.getCyzLicense());
        body.setStartPortProvince(bidDetailBean.getStartProvince());
        body.setStartPortCity(bidDetailBean.getStartAddress());
        body.setTerminiProvince(bidDetailBean.getArriveProvince());
        body.setTerminiCity(bidDetailBean.getArriveAddress());
        body.setVehicleLicenceCode(bidDetailBean.getCyzLicense());
        body.setCarType(bidDetailBean.getCarType());
        body.setMileage(bidDetailBean.getDist() + "");
        body.setProductType(bidDetailBean.getGoodsName());
        body.setStartProvince(bidDetailBean.getStartProvince());
        body.setStartCity(bidDetailBean.getStartAddress());
        body.setDestinationProvince(bidDetailBean.getArriveProvince());
        body.setDestinationCity(bidDetailBean.getArriveAddress());
        body.setCargoDetailType(bidDetailBean.getGoodsName());
        body.setCargoBigType(bidDetailBean.getGoodsName());
        body.setConsignorDate(bidDetailBean.getDeliverTime());
        body.setInsuranceFreightType(0);
        body.setCasingNum(bidDetailBean.getWeight());
        // The premium is the same getInsuranceMoney() value that payFirstPart adds to the
        // prepayment.
        body.setTotalActualPremium(getInsuranceMoney());

        buyInsurance(body);
    }

    /**
     * Checks settleType first, then settlePayState. ("1","0") goes to payFirstPart, ("1","1") to
     * payLeftPart and ("2","0") to payOrderLater. Every other pair, such as ("1","2") or
     * ("2","1"), falls through to payOrder.
     */
    @Override
    public void notBuyInsuranceAndToPay() {//支付运费
        if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType())
                && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {//定期结算  预付款
            payFirstPart();
        } else if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType())
                && "1".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {//定期结算 已付款  对尾款进行支付
            payLeftPart();
        } else if ("2".equals(getOrderDetailModel().getBidDetail().getSettleType())
                && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {//等后付款
            payOrderLater();
        } else {
            payOrder();
        }
    }


    @Override
    protected void payFirstPart() {
        // For example, a prepayment of 300 with insurance of 20 opens checkout for 320.
        double firstPayPrice = getPayFirstPart() + getInsuranceMoney();//预付款 + 保险费用
        // Opens the pay center with a bottom animation, keyed by the bid id. WeChat Pay and Alipay
        // are both switched off for this payment.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(firstPayPrice)
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }


    @Override
    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        List<ODBaseBasicInfoAdapter.E> data = new ArrayList<>();
        // A missing bid detail yields an empty list rather than an error.
        if (getOrderDetailModel().getBidDetail() != null) {
            OrderDetailModel.BidDetailBean bidDetail = getOrderDetailModel().getBidDetail();
            data.add(new ODBaseBasicInfoAdapter.E("订单号", bidDetail.getBidId()));
            data.add(new ODBaseBasicInfoAdapter.E("订单状态", bidDetail.getOrderStatusDes()));
            // The receipt code row is added only when orderState equals 2.
            if (2 == bidDetail.getOrderState()) {
                data.add(new ODBaseBasicInfoAdapter.E("回执码", bidDetail.getReceiptCode(), 2));
            }
            data.add(new ODBaseBasicInfoAdapter.E("货主名称", bidDetail.getFbzName()));
            data.add(new ODBaseBasicInfoAdapter.E(
                    "货物信息", new String[]{bidDetail.getGoodsNameDes(), bidDetail.getBitWeightDes()}));
            data.add(new ODBaseBasicInfoAdapter.E(
                    "车辆要求", new String[]{bidDetail.getCarLengthDes(), bidDetail.getCarType()}));
            data.add(new ODBaseBasicInfoAdapter.E("装货日期", bidDetail.getDeliverTime()));
            data.add(new ODBaseBasicInfoAdapter.E("里程", bidDetail.getDistanceDes()));
            String settleType = bidDetail.getSettleType();
            String settlePayState = bidDetail.getSettlePayState();
            // The settlement rows appear only for settleType "1" or "2". For "1", settlePayState
            // "0", "1" and "2" mark no part, the prepayment, or both parts as paid, with amounts
            // passed through MoneyUtil.formatToStringHalfUp at scale 2. Any other state under "1"
            // adds no settlement text, but the settlement date row below is still added.
            if ("1".equals(settleType) || "2".equals(settleType)) {
                if ("1".equals(settleType) && "0".equals(settlePayState)) {
                    data.add(new ODBaseBasicInfoAdapter.E(
                            "结算方式",
                            "定期结算\t\t\t（预付部分运费）\n预付款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayFirstPart(), 2) + "元\t\t（未支付）"
                                    + "\n尾款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayLeftPart(), 2) + "元\t\t（未支付）"
                    ));
                } else if ("1".equals(settleType) && "1".equals(settlePayState)) {
                    data.add(new ODBaseBasicInfoAdapter.E(
                            "结算方式",
                            "定期结算\t\t\t（预付部分运费）\n预付款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayFirstPart(), 2) + "元\t\t（已支付）"
                                    + "\n尾款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayLeftPart(), 2) + "元\t\t（未支付）"
                    ));
                } else if ("1".equals(settleType) && "2".equals(settlePayState)) {
                    data.add(new ODBaseBasicInfoAdapter.E(
                            "结算方式",
                            "定期结算\t\t\t（预付部分运费）\n预付款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayFirstPart(), 2) + "元\t\t（已支付）"
                                    + "\n尾款：\t\t\t" + MoneyUtil.formatToStringHalfUp(getPayLeftPart(), 2) + "元\t\t（已支付）"
                    ));
                } else if ("2".equals(settleType)) {
                    data.add(new ODBaseBasicInfoAdapter.E(
                            "结算方式",
                            "定期结算\t\t\t（后付运费）"
                    ));
                }
                data.add(new ODBaseBasicInfoAdapter.E("结算日期", bidDetail.getDelayDataDes()));
            }
        }
        return data;
    }

    /**
     * Adds nothing beyond the base destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
