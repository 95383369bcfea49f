/*
 * Presenter for one kind of shipping order detail screen, called "DZ goods" in the code. Once the
 * base class has loaded an OrderDetailModel, getDataAfter fills each view section from it. It also
 * picks the bottom buttons from the bid's order state. It handles rejecting, refusing and
 * confirming receipt through the ship-order model, and opens the pay center. The freight money
 * stored in getDataAfter is later read by payOrderLater. A successful action reloads the screen
 * with getData(true) and posts a RefreshEvent for other listeners.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.graphics.Color;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.R;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.ArrayList;
import java.util.List;

public class ODDZGoodsPImpl extends ODBasePImpl<ODDZGoodsContract.V> implements ODDZGoodsContract.P {

    ODDZGoodsPImpl(ODDZGoodsContract.V v) {
        super(v);
    }

    @Override
    protected void getDataAfter(boolean success, OrderDetailModel data, Object tag, Throwable throwable) {
        // The base handling runs first; the builders below read getOrderDetailModel() rather than
        // the data argument, so they rely on the model the base class keeps.
        super.getDataAfter(success, data, tag, throwable);
        if (success) {
            // Stores the actual payable freight before any list is built, because payOrderLater
            // later adds getFreightMoney() to postage and tax.
            setFreightMoney(getActualPayFreightMoney());
            getV().setBasicInfoListData(createBasicInfoListData());
            getV().setAddressInfoListData(createAddressInfoListData());
            // Unlike the other builders, this one pushes its list to the view itself instead of
            // returning it.
            createCyzInfoListData();
            getV().setDaiShouInfoListData(createDaiShouInfoListData());
            getV().showContent();
            showBottomBtn();

            getV().getResultData(data);
        } else {
            // Assumes a failed load always carries a throwable.
            getV().showError(throwable.getMessage());
        }
    }

    @Override
    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        List<ODBaseBasicInfoAdapter.E> resultList = new ArrayList<>();
        // Without bid detail the basic-info section gets an empty list rather than partial rows.
        if (getOrderDetailModel().getBidDetail() == null) {
            return resultList;
        }
        OrderDetailModel.BidDetailBean bidDetail = getOrderDetailModel().getBidDetail();
        int orderStatus = bidDetail.getOrderState();
        resultList.add(new ODBaseBasicInfoAdapter.E("订单号", bidDetail.getBidId()));
        resultList.add(new ODBaseBasicInfoAdapter.E("抢单时间", bidDetail.getCreateDate()));
        // Timestamp rows build up with the state. For example, state 3 shows loading, arrival and
        // signing times but not payment time, and state 0 shows none of them.
        if (1 == orderStatus || 2 == orderStatus || 3 == orderStatus || 4 == orderStatus) {
            resultList.add(new ODBaseBasicInfoAdapter.E("装货时间", bidDetail.getLoadingTime()));
        }
        if (2 == orderStatus || 3 == orderStatus || 4 == orderStatus) {
            resultList.add(new ODBaseBasicInfoAdapter.E("送达时间", bidDetail.getArriveTime()));
        }
        if (3 == orderStatus || 4 == orderStatus) {
            resultList.add(new ODBaseBasicInfoAdapter.E("签收时间", bidDetail.getSignTime()));
        }
        if (4 == orderStatus) {
            resultList.add(new ODBaseBasicInfoAdapter.E("付款时间", bidDetail.getFbzPayTime()));
        }
        resultList.add(new ODBaseBasicInfoAdapter.E("订单状态", bidDetail.getDZOrderStatusDes(), 3));

        resultList.add(new ODBaseBasicInfoAdapter.E("货物价值",
                MoneyUtil.formatToStringHalfDown(bidDetail.getGoodsValue().doubleValue(), 2) + " 元/吨"));
        resultList.add(new ODBaseBasicInfoAdapter.E("运费",
                MoneyUtil.formatToStringHalfDown(bidDetail.getPrice(), 2) + " 元/吨"));
        resultList.add(new ODBaseBasicInfoAdapter.E("结算方式", bidDetail.getDZGoodsSettleTypeDes()));
        // The weight is cast to int, so a fractional value such as 2.9 shows as "2 车".
        resultList.add(new ODBaseBasicInfoAdapter.E("发车数量", (int) bidDetail.getWeight()+ " 车"));

        // The loss allowance uses formatToString rather than the half-down variant and is shown in
        // kilograms per vehicle.
        resultList.add(new ODBaseBasicInfoAdapter.E("合理途耗",
                MoneyUtil.formatToString(bidDetail.getLossCount().doubleValue(), 2) + " 千克/车"));
        resultList.add(new ODBaseBasicInfoAdapter.E("货主名称", bidDetail.getFbzName()));
        resultList.add(new ODBaseBasicInfoAdapter.E("货物信息", bidDetail.getGoodsNameDes()));
        // The vehicle requirement row takes two strings: the length description and the vehicle
        // type.
        resultList.add(new ODBaseBasicInfoAdapter.E("车辆要求", new String[]{bidDetail.getCarLengthDes(), bidDetail.getCarType()}));
        resultList.add(new ODBaseBasicInfoAdapter.E("装货日期", bidDetail.getDeliverTime()));
        resultList.add(new ODBaseBasicInfoAdapter.E("里程", bidDetail.getDistanceDes()));
        return resultList;
    }


    //处理承运信息列表的数据
    @Override
    protected void createCyzInfoListData() {
        List<ODNormalGoodsCyzInfoAdapter.E> cyzInfoItems = new ArrayList<>();
        ODNormalGoodsCyzInfoAdapter.E item = new ODNormalGoodsCyzInfoAdapter.E();
        item.model = getOrderDetailModel();
        // Both transport money and the combined total start from the model's actual payable total.
        item.transportMoney = getActualPayFreightMoney();
        // A negative freight is clamped to 0, so -50 shows as 0.
        item.transportMoney = item.transportMoney < 0 ? 0 : item.transportMoney;

        // The combined total adds postage and the shipper tax to the unclamped freight. If it
        // comes out negative, the clamped transport money is shown instead. For example, -50 + 10
        // + 5 = -35 becomes 0.
        double orderAllComMoney = getActualPayFreightMoney()+ getOrderDetailModel().getBidDetail().getPostage()+ getOrderDetailModel().getBidDetail().getFbzTax();
        item.allComMoney = orderAllComMoney;
        item.allComMoney = item.allComMoney < 0 ? item.transportMoney : item.allComMoney;

        cyzInfoItems.add(item);
        getV().setCyzInfoListData(cyzInfoItems);
    }

    @Override
    protected void showBottomBtn() {
        // Any state without a case below, such as 4, leaves all lists empty, so the view receives
        // zero-length arrays.
        int status = getOrderDetailModel().getBidDetail().getOrderState();

        List<String> btnTextList = new ArrayList<>();
        List<Integer> btnTextColorList = new ArrayList<>();
        List<Integer> btnBgColorList = new ArrayList<>();
        List<Integer> btnTypeList = new ArrayList<>();

        // The four lists are parallel: index i in each describes the same button, so every case
        // must add to all four in the same order.
        switch (status) {
            // 待确认
            case 0:
                btnTextList.add("取消订单");
                btnTextColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnTypeList.add(BTN_TAG_CANCEL);
                break;
            case 1:
                // 已承运
                btnTextList.add("驳回");
                btnTextColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnTypeList.add(BTN_TAG_DZ_GOODS_REJECT);
                break;
            // 已送达
            case 2:
                // Delivered orders get two buttons, with the refusal in orange text listed before
                // confirmation.
                btnTextList.add("拒绝签收");
                btnTextColorList.add(Color.parseColor("#ff965a"));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnTypeList.add(BTN_TAG_DZ_GOODS_REFUSE_RECEIVE);

                btnTextList.add("确认签收");
                btnTextColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnTypeList.add(BTN_TAG_DZ_GOODS_CONFIRM_RECEIVE);
                break;
            // 已签收
            case 3:
                btnTextList.add("去付款");
                btnTextColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnTypeList.add(BTN_TAG_PAY);
                break;
        }

        String[] btnText = btnTextList.toArray(new String[0]);
        Integer[] btnTextColor = btnTextColorList.toArray(new Integer[0]);
        Integer[] btnBgColor = btnBgColorList.toArray(new Integer[0]);
        Integer[] btnType = btnTypeList.toArray(new Integer[0]);

        getV().showBottomButton(btnText, btnTextColor, btnBgColor, btnType);
    }


    @Override
    public void dzGoodsRejectOrRefuseReceiveGoods(String rejectReason) {
        // Does nothing if the view is already detached.
        if (getV() == null) return;
        showLoadingDialog();
        // One endpoint serves both the state-1 reject button and the state-2 refuse-receipt
        // button, sending the bid id and the entered reason.
        getShipOrderMImpl().dzGoodsRejectOrRefuseReceiveGoods(getOrderDetailModel().getBidDetail().getBidId(), rejectReason)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object tag, Throwable throwable) {
                        // The loading dialog is hidden before either branch, so it never stays up
                        // after a reply.
                        ODDZGoodsPImpl.this.hideLoadingDialog();
                        if (!success) {
                            ODDZGoodsPImpl.this.showToast(throwable.getMessage());
                        } else {
                            ODDZGoodsPImpl.this.showToast(data.getMessage() + "");

                            // On success the detail is reloaded, and other screens are told to
                            // refresh with the class simple name as the tag.
                            ODDZGoodsPImpl.this.getV().getData(true);

                            EventBusUtil.post(new RefreshEvent(ODDZGoodsPImpl.class.getSimpleName()));
                        }
                    }
                });
    }

    @Override
    public void dzGoodsConfirmReceiveGoods() {
        if (getV() == null) return;
        // Without order info there are no counts to compare, so the tap is ignored.
        if (getOrderDetailModel().getOrderInfo() == null) return;
        // The shortfall between origin and actual counts is scaled by 1000 so it can be compared
        // with the loss allowance. For example, 30.000 and 29.950 give 50. With an allowance of 60
        // this confirms directly, while an allowance of 40 opens the builder dialog.
        double difference = (getOrderDetailModel().getOrderInfo().getOriginCount() -
                getOrderDetailModel().getOrderInfo().getTruthCount()) * 1000.0;
        // A negative difference means the actual count exceeds the origin count. A reminder dialog
        // appears, and only the button at index 1 goes on to confirm.
        if (difference < 0) {
            DialogUtil.showDialogTitle(getContext(),
                    StringUtils.getString(com.torroria.android.ylgj.R.string.reminder_when_origin_small_than_truth),
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Every button closes the dialog, whether or not it confirms.
                            dialog.dismiss();
                            if (index == 1) {
                                confirmReceiveGoodsAction();
                            }
                        }
                    });
        } else if (difference > getOrderDetailModel().getBidDetail().getLossCount()) {
            // A shortfall above the allowance is left to SureReceiveGoodsForDZGoodsBuilder's own
            // dialog instead of confirming here.
            new SureReceiveGoodsForDZGoodsBuilder(getContext(), getOrderDetailModel()).create().show();
        } else {
            confirmReceiveGoodsAction();
        }
    }

    @Override
    public double getShouldPayMoney() {
        return getOrderDetailModel().getDZGoodsShouldPayTotal();
    }

    @Override
    public double getDeductMoney() {
        return getOrderDetailModel().getDeductMoneyTotal();
    }

    @Override
    public double getActualPayFreightMoney() {
        // This total feeds the stored freight money, the carrier section's transport money and the
        // combined total.
        return getOrderDetailModel().getDZGoodsActualPayTotal();
    }

    @Override
    public boolean isDaiShouOrder() {
        return getOrderDetailModel().getBidDetail().isDaiShouOrder();
    }

    @Override
    protected void payOrderLater() {
        // Opens the pay center from the bottom for postage plus tax plus the stored freight money.
        // WeChat, Alipay and bank card payment are switched off for this pay type.
        SRouter.navBottomAni(getContext(),
                new PayCenterMainRoute(
                        new PayModel().setMoney(getPostage() + getTaxMoney() + getFreightMoney())
                                .setGoodsDescription("“大宗商品”运费支付")
                                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                                .setPayFrom(PayFrom.APP)
                                .setPayTypeStr("YLGJ_PAY_YUN_FEI_FOR_DZ_GOODS")
                                .setSupportWeChatPay(false)
                                .setSupportAliPay(false)
                                .setSupportBankCardPay(false)
                )
        );

    }

    ////////private/////////

    private void confirmReceiveGoodsAction() {
        showLoadingDialog();
        // Confirms receipt with fixed extra arguments. Its reply handling matches the reject flow:
        // hide loading, show a toast, then reload and post a refresh event on success.
        getShipOrderMImpl().dzGoodsConfirmReceiveGoods(getOrderDetailModel().getBidDetail().getBidId(), 2, 0, 0)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel data, Object tag, Throwable throwable) {
                        ODDZGoodsPImpl.this.hideLoadingDialog();
                        if (!success) {
                            ODDZGoodsPImpl.this.showToast(throwable.getMessage());
                        } else {
                            ODDZGoodsPImpl.this.showToast(data.getMessage() + "");

                            ODDZGoodsPImpl.this.getV().getData(true);

                            EventBusUtil.post(new RefreshEvent(ODDZGoodsPImpl.class.getSimpleName()));
                        }
                    }
                });
    }

    private List<ODBaseBasicInfoAdapter.E> createDaiShouInfoListData() {
        List<ODBaseBasicInfoAdapter.E> list = new ArrayList<>();
        // Only orders flagged as collected on the receiver's behalf get the receiver name and
        // phone rows; all others get an empty list.
        if (isDaiShouOrder()) {
            OrderDetailModel.BidDetailBean bidDetail = getOrderDetailModel().getBidDetail();
            list.add(new ODBaseBasicInfoAdapter.E("代收人", bidDetail.getReceiverName()));
            list.add(new ODBaseBasicInfoAdapter.E("代收人手机号",
                    bidDetail.getReceiverTel(), 4));
        }
        return list;
    }
}
