/*
 * Presenter for a goods-source detail screen. It builds the basic-info rows for the request, loads
 * the order list for the selected tab, and drives order actions: cancelling, confirming receipt,
 * changing the number of cars sent, sharing, and batch freight payment. Network calls go through
 * getShipOrderMImpl() and report back in ApiResponse.onResult; on success the view is refreshed
 * and, after receipt or car-number changes, a RefreshEvent keyed by ODDZGoodsPImpl's simple name
 * is posted. List work runs through RxUtil.createObservable with a source and a consumer
 * registered via addDisposable. The batch-pay total lives in one field that
 * calculateBatchPayAllMoney writes and dzBatchPayFreight reads.
 */
package com.torroria.shiporder.v.source.dz_goods;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.RxUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ShareRoute;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsPImpl;
import com.torroria.shiporder.v.source.base.SDBasePImpl;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;
import com.torroria.shiporder.widget.dialog.DZBatchPayDetailDialog;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mBatchPayAllMoney field starts at 0, is overwritten on every calculateBatchPayAllMoney run
 * even when the emitter is disposed, and is reset to 0 in destroy, so payment uses whatever total
 * was last stored.
 */
class SDDZGoodsPImpl extends SDBasePImpl<SDDZGoodsContract.V> implements SDDZGoodsContract.P {
    // 批量支付时所选项的总金额
    private double mBatchPayAllMoney;

    SDDZGoodsPImpl(SDDZGoodsContract.V v) {
        super(v);
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    @Override
    protected void getDataAfter(boolean is_success, SourceDetailModel detailModel, Object pagination, Throwable throwable) {
        super.getDataAfter(is_success, detailModel, pagination, throwable);
    }

    /**
     * Turns the request bean into label/value rows for the basic-info list; when the detail has no
     * request it returns null rather than an empty list.
     */
    @Override
    protected List<SDBasicInfoAdapter.E> createSourceInfoData() {
        if (getDetailModel().getReq() == null) return null;
        SourceDetailModel.ReqBeanX reqBeanX = getDetailModel().getReq();
        List<SDBasicInfoAdapter.E> mAdapterData = new ArrayList<>();

        mAdapterData.add(new SDBasicInfoAdapter.E("货物类型", reqBeanX.getGoodsName()));
        mAdapterData.add(new SDBasicInfoAdapter.E("货物价值", reqBeanX.getGoodsValue() + " 元/吨"));
        mAdapterData.add(new SDBasicInfoAdapter.E("结算方式", reqBeanX.getDZGoodsSettleTypeDes()));
        mAdapterData.add(new SDBasicInfoAdapter.E("装货日期", reqBeanX.getDeliverTime()));
        // Place parts are joined with single spaces, and Java string concatenation writes a null
        // part as the text "null".
        mAdapterData.add(new SDBasicInfoAdapter.E("装货地", reqBeanX.getStart_province() + " " + reqBeanX.getStartAddress() + " " + reqBeanX.getStartDistrict()));
        mAdapterData.add(new SDBasicInfoAdapter.E("卸货地", reqBeanX.getArrive_province() + " " + reqBeanX.getArriveAddress() + " " + reqBeanX.getArriveDistrict()));
        mAdapterData.add(new SDBasicInfoAdapter.E("里程", reqBeanX.getDistanceDes()));
        mAdapterData.add(new SDBasicInfoAdapter.E("运费", reqBeanX.getPriceDes()));
        mAdapterData.add(new SDBasicInfoAdapter.E("合理途耗", reqBeanX.getLossCountDes()));

        // The weight is shown as a car count; the int cast truncates toward zero, so 3.7 is shown
        // as "3 车".
        mAdapterData.add(new SDBasicInfoAdapter.E("发车数量", (int) reqBeanX.getWeight() + " 车"));
        mAdapterData.add(new SDBasicInfoAdapter.E("车辆要求", reqBeanX.getCarLengthDes() + "  " + reqBeanX.getCarType()));
        mAdapterData.add(new SDBasicInfoAdapter.E("收货方", reqBeanX.getArriveUsername() + "   " + reqBeanX.getArrivePhone()));
        mAdapterData.add(new SDBasicInfoAdapter.E("发货方", reqBeanX.getDeliverUsername() + "   " + reqBeanX.getDeliverPhone()));

        return mAdapterData;
    }

    @Override
    public void sourceDetailDZOrderListData() {
        // Returns early without a host view, because the current tab index is read through the
        // view.
        if (getV() == null || getV().getHostView() == null) return;
        // 判断ViewPager选项卡的类型，需要转换为服务器需要的type
        int type = 6;
        switch (getV().getHostViewPagerCurrentItem()) {
            case 1: type = 0; break;
            case 2: type = 1; break;
            case 3: type = 2; break;
            case 4: type = 3; break;
            case 5: type = 4; break;
            case 6: type = 5; break;
        }
        // Copied into a final local so the anonymous callback can read the chosen type.
        final int finalType = type;
        getShipOrderMImpl().sourceDetailDZOrderListData(getV().getReqId(), type)
                .subscribe(new ApiResponse<List<WayBillDZOrderListModel.DzbidListBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, List<WayBillDZOrderListModel.DzbidListBean> result, Object pagination, Throwable throwable) {
                        if (!isSuccess) {
                            showToast(throwable.getMessage());
                        }
                        // setDZOrderList runs on both outcomes, after any error toast.
                        getV().setDZOrderList(result);
                        // 判断当前订单是否可以取消
                        if (finalType == 6) {
                            checkCanCancelThisOrder(result);
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String orderId) {
        // An empty id ends with a toast before the loading dialog opens, so no dialog is left
        // showing.
        if (StringUtil.isEmpty(orderId)) {
            showToast("订单不存在");
            return;
        }

        showLoadingDialog();
        // The second argument is sent as an empty string; on success the view reloads through
        // getData() so the cancelled state appears.
        getShipOrderMImpl().cancelOrder(orderId, "")
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel result, Object tag, Throwable throwable) {
                        // Hidden before branching so the dialog closes on both success and
                        // failure.
                        hideLoadingDialog();
                        if (!isSuccess) {
                            showToast(throwable.getMessage());
                        } else {
                            showToast("取消成功");
                            getV().getData();
                        }
                    }
                });
    }

    @Override
    public void dzGoodsConfirmReceiveGoods(final WayBillDZOrderListModel.DzbidListBean itemBean) {
        // Needs the host presenter's detail model and request, because the allowed loss count is
        // read from them.
        if (getV() == null || getV().getHostPresenter() == null) return;
        if (getV().getHostView() == null ||
                getV().getHostPresenter().getDetailModel() == null ||
                getV().getHostPresenter().getDetailModel().getReq() == null ||
                itemBean == null) return;

        // The gap between the original and actual counts is scaled by 1000 before it is compared
        // with the allowed loss; for example, origin 30.2 and truth 30.0 give about 200, slightly
        // under because of double arithmetic.
        final double peiCount = (itemBean.getOrderInfo().getOriginCount() - itemBean.getOrderInfo().getTruthCount()) * 1000;
        // A negative gap asks for confirmation first; only button index 1 goes on to confirm
        // receipt, and any other index just dismisses.
        if (peiCount < 0) { // 原始吨数小于实际吨数
            DialogUtil.showDialogTitle(getContext(), StringUtils.getString(R.string.reminder_when_origin_small_than_truth),
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            if (index == 1) {
                                confirmReceiveGoodsAction(itemBean);
                            }
                        }
                    });
        } else {
            // With a gap of 200 and a loss count of 150, the builder dialog opens with the item
            // and detail model; a gap equal to or below the loss count confirms receipt directly.
            if (peiCount > getV().getHostPresenter().getDetailModel().getReq().getLossCount()) {// 货物偏差数量大于系统允许途耗(需填写亏吨)
                SureReceiveGoodsForDZGoodsBuilder.Bean bean = new SureReceiveGoodsForDZGoodsBuilder.Bean();
                bean.setDzBean(itemBean);
                bean.setDetailBean(getV().getHostPresenter().getDetailModel());
                new SureReceiveGoodsForDZGoodsBuilder(getContext(), bean).create().show();
            } else {
                confirmReceiveGoodsAction(itemBean);
            }
        }
    }

    @Override
    public void shareGoods() {
        // Routes to the share screen with a fade animation, passing the request id, goods name,
        // start and arrive addresses, and the car count truncated the same way as the info rows.
        SRouter.navFadeAni(getV().getHostActivity(), ShareRoute.shareSourceGoods(
                new ShareRoute.Param("SHARE_MODE_SOURCE_GOODS",
                        getDetailModel().getReq().getId(),
                        getDetailModel().getReq().getGoodsName(),
                        getDetailModel().getReq().getStartAddress(),
                        getDetailModel().getReq().getArriveAddress(),
                        (int) getDetailModel().getReq().getWeight() + "车",
                        "SHARE_WAY_WE_CHAT_FRIENDS",
                        "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE")));
    }

    @Override
    public void dzBatchPayFreight() {
        if (getV() == null) return;
        // An empty selection stops with a toast before any work is scheduled.
        if (CheckUtil.checkListIsEmpty(getV().getSelectedListData())) {
            showToast("请选择需要进行批量支付的项");
            return;
        }

        addDisposable(RxUtil.createObservable(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Ids are taken only from beans still flagged as selected, so the list from
                // getSelectedListData is filtered again here.
                List<String> selectOrderId = new ArrayList<>();
                for (WayBillDZOrderListModel.DzbidListBean bean : getV().getSelectedListData()) {
                    if (bean.isSelected()) {
                        selectOrderId.add(bean.getId());
                    }
                }
                String[] orderIds = selectOrderId.toArray(new String[0]);
                // The ids are combined into one string by StringUtil and sent on as the payment's
                // order id.
                String idByArrayAsComma = StringUtil.arrayToStringAsComma(orderIds);

                if (e != null && !e.isDisposed()) {
                    e.onNext(idByArrayAsComma);
                    e.onComplete();
                }
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The amount is mBatchPayAllMoney as last stored by calculateBatchPayAllMoney, not
                // recomputed from the ids here; Ali, WeChat and bank-card payment are all switched
                // off in the model.
                SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                        .setOrderId(s)
                        .setMoney(mBatchPayAllMoney)
                        .setGoodsDescription("批量支付运费")
                        .setPayTypeStr("YLGJ_PAY_BATCH_YUN_FEI_FOR_DZ_GOODS")
                        .setPayFrom(PayFrom.APP)
                        .setSupportAliPay(false)
                        .setSupportWeChatPay(false)
                        .setSupportBankCardPay(false)
                ));
            }
        }));
    }

    @Override
    public void dzGoodsModifySendCarNumber(String carNumber) {
        // Reads the request id from the detail model, so the detail must already be loaded.
        showLoadingDialog();
        getShipOrderMImpl()
                .dzGoodsModifySendCarNumber(getDetailModel().getReq().getId(), carNumber)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel result, Object tag, Throwable throwable) {
                        hideLoadingDialog();
                        // One toast covers both outcomes: the success text or the throwable's
                        // message.
                        showToast(isSuccess ? "修改成功" : throwable.getMessage());
                        if (isSuccess) {
                            EventBusUtil.post(new RefreshEvent(ODDZGoodsPImpl.class.getSimpleName()));
                        }
                        // The view is told the outcome on failure as well as success.
                        getV().dzGoodsModifySendCarNumberResult(isSuccess);
                    }
                });
    }

    @Override
    public void calculateBatchPayAllMoney(final boolean isCancelAllSelected) {
        if (getV() == null) return;

        addDisposable(RxUtil.createObservable(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                List<WayBillDZOrderListModel.DzbidListBean> dzGoodsListDataList = getV().getSelectedListData();
                double result = 0;
                // When isCancelAllSelected is true the loop is skipped, so both the stored and
                // displayed totals become 0.
                if (!isCancelAllSelected) {
                    for (WayBillDZOrderListModel.DzbidListBean bean : dzGoodsListDataList) {
                        if (bean.isSelected()) {
                            // Selected items priced 120.5 and 79.5 add up to 200.0.
                            result += bean.getDZOrderPriceShowDes();
                        }
                    }
                }
                // Stored before the disposal check, so the pay step sees the new total even if
                // nothing is emitted.
                mBatchPayAllMoney = result;

                if (e != null && !e.isDisposed()) {
                    // The total is formatted with 2 passed to MoneyUtil and prefixed with the yuan
                    // sign before the view shows it.
                    e.onNext("￥" + MoneyUtil.formatToString(result, 2));
                    e.onComplete();
                }
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getV().setBottomBatchPayAllMoney(s);
            }
        }));
    }

    @Override
    public void showDZBatchPayDetailDialog() {
        // The list is read on the calling thread and captured as final for the source below.
        final List<WayBillDZOrderListModel.DzbidListBean> list = getV().getSelectedListData();
        if (CheckUtil.checkListIsEmpty(list)) {
            showToast("请选择需要进行批量支付的项");
            return;
        }

        addDisposable(RxUtil.createObservable(new ObservableOnSubscribe<Map<Integer, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<Integer, String>> e) throws Exception {
                double dzGoodsTotalMoneyValue = 0;
                double dzGoodsTotalNumberValue = 0;
                // Unlike the other batch methods, this sums every bean in the list without
                // checking isSelected.
                for (WayBillDZOrderListModel.DzbidListBean bean : list) {
                    dzGoodsTotalMoneyValue += bean.getDZOrderPriceShowDes();
                    dzGoodsTotalNumberValue += bean.getTotalLossPrice();
                }

                if (e != null && !e.isDisposed()) {
                    Map<Integer, String> data = new HashMap<>();
                    // Keys 0 and 1 carry the money and loss totals as text made by "" + double, so
                    // 200.0 becomes "200.0"; the consumer reads the same keys in that order.
                    data.put(0, "" + dzGoodsTotalMoneyValue);
                    data.put(1, "" + dzGoodsTotalNumberValue);
                    e.onNext(data);
                    e.onComplete();
                }
            }
        }, new Consumer<Map<Integer, String>>() {
            @Override
            public void accept(Map<Integer, String> d) throws Exception {
                // A null map leaves the detail dialog unopened.
                if (d == null) return;
                new DZBatchPayDetailDialog(getContext())
                        .setDZGoodsData(d.get(0), d.get(1))
                        .show();
            }
        }));
    }

    /**
     * 确认到货
     */
    private void confirmReceiveGoodsAction(final WayBillDZOrderListModel.DzbidListBean itemBean) {
        // Sends the item id with fixed extra arguments 2, 0, 0; on success it shows the server
        // message, reloads through getData(true) and posts a RefreshEvent for the order detail.
        showLoadingDialog();
        getShipOrderMImpl()
                .dzGoodsConfirmReceiveGoods(itemBean.getId(), 2, 0, 0)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel result, Object tag, Throwable throwable) {
                        hideLoadingDialog();
                        if (!isSuccess) {
                            showToast(throwable.getMessage());
                        } else {
                            // Appending an empty string turns a null message into the text "null"
                            // rather than passing null to showToast.
                            showToast(result.getMessage() + "");
                            getV().getData(true);
                            // 通知订单详情刷新
                            EventBusUtil.post(new RefreshEvent(ODDZGoodsPImpl.class.getSimpleName()));
                        }
                    }
                });
    }

    /**
     * 根据订单列表判断订单取消按钮是否可用
     *
     * @param list 订单列表
     */
    private void checkCanCancelThisOrder(final List<WayBillDZOrderListModel.DzbidListBean> list) {
        // An empty list allows cancelling at once through getV(), while a non-empty list is
        // checked in the source below and reported through the host view.
        if (CheckUtil.checkListIsEmpty(list)) {
            getV().showBottomCancelButton(true);
        } else {
            // 需要所有的订单状态为 0 或 5
            addDisposable(RxUtil.createObservable(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    boolean result = true;
                    for (WayBillDZOrderListModel.DzbidListBean bean : list) {
                        // States 0 and 5 give true; states 0 then 3 stop at the 3 with false, and
                        // the break skips the rest.
                        if (bean.getOrderState() != 0 &&
                                5 != bean.getOrderState()) {
                            result = false;
                            break;
                        }
                    }

                    if (e != null && !e.isDisposed()) {
                        e.onNext(result);
                        e.onComplete();
                    }
                }
            }, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean b) throws Exception {
                    // The view may have gone by the time the consumer runs, so both it and its
                    // host are checked.
                    if (getV() == null || getV().getHostView() == null) return;
                    getV().getHostView().showBottomCancelButton(b);
                }
            }));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared so a total from this screen cannot reach a later payment.
        mBatchPayAllMoney = 0;
    }

}
