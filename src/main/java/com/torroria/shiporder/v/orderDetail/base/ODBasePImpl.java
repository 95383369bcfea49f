/*
 * Presenter base for order-detail screens. It loads one order by the view's bid id, caches the
 * detail model and four money amounts (postage, insurance, tax, freight), and builds list rows and
 * bottom buttons from the settle type, settle pay state and order state. It also turns user
 * actions into requests or screens: cancel, dial the driver, open the comment page, and record the
 * insurance choice before moving to payment. getData must succeed first, because most other
 * methods read the model without a null check. After the insurance call succeeds, the settle type
 * and pay state choose one of four payment paths, and the payment amounts come from the cached
 * fields, which the setters can overwrite.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Intent;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import android.graphics.Color;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.pelvotia.base.R;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 货源类型P层基类
 *     各类订单也可以
 * </pre>
 */
public class ODBasePImpl<V extends ODBaseContract.V> extends BasePImpl<V> implements ODBaseContract, ODBaseContract.P {

    /**
     * Set from the bid detail on each successful load or through setPostage, and added into the
     * amounts charged by payOrder and payOrderLater.
     */
    private double postage;//保险费 客户直接选择的
    private double insuranceMoney;//保险费 服务器根据货值金额计算出来的
    private double taxMoney;//发布者增值税
    private double freightMoney;//运费
    /**
     * Null until getData succeeds and again after destroy; cancelOrder, showBottomBtn,
     * createAddressInfoListData and the pay methods dereference it directly.
     */
    private OrderDetailModel model;
    /**
     * Returned by getCpcnInsuranceModel and cleared in destroy; no shown method assigns it.
     */
    private CPCNorInsuranceIsModel cpcnModel;


    public ODBasePImpl(V v) {
        super(v);
    }

    /**
     * Creates the model layer on first use and stores it with putBindMImpl, so later calls reuse
     * the same instance; the cast expects whatever is bound to be a ShipOrderMImpl.
     */
    protected ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData() {
        // Without a view there is no bid id to ask for and no one to deliver the result to.
        if (getV() == null) return;
        //请求订单数据详情
        getShipOrderMImpl().orderDetail(getV().getBid())
                .subscribe(new ApiResponse<OrderDetailModel>() {
                    @Override
                    public void onResult(boolean success, OrderDetailModel orderDetailModel, Object response, Throwable throwable) {
                        // The view is called before model is assigned, so inside getDataResult
                        // getOrderDetailModel still returns the previous model, or null on the
                        // first load.
                        getV().getDataResult(success, orderDetailModel, response, throwable);
                        hideLoadingDialog();
                        if (success) {
                            model = orderDetailModel;
                            //初始化运费等数据
                            if (model.getBidDetail() != null) {
                                postage = model.getBidDetail().getPostage();
                                insuranceMoney = model.getInsurance_money();
                                taxMoney = model.getBidDetail().getFbzTax();
                                freightMoney = model.getBidDetail().getPayTotal();
                            }
                            //请求数据以后再来判定保险是否显示出来
                            getCpcnOrInsuranceIsShow();
                        } else {
                            // On failure the throwable's message is shown and the host activity is
                            // closed, yet getDataAfter below still runs.
                            showToast(throwable.getMessage());
                            getV().getHostActivity().finish();
                        }
                        // Runs for both success and failure, after the fields are set, so
                        // subclasses can rely on the cached amounts when success is true.
                        getDataAfter(success, orderDetailModel, response, throwable);
                    }
                });
    }


    /**
     * 子类有一些特殊的代理自行写
     */
    protected void getDataAfter(boolean success, OrderDetailModel orderDetailModel, Object response, Throwable throwable) {

    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder() {
        showLoadingDialog();
        // Cancels by the loaded order's bid id; success shows a toast, broadcasts a refresh and
        // closes the screen, while failure only shows the error.
        getShipOrderMImpl().cancelOrder(getOrderDetailModel().getBidDetail().getBidId(), "").subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object response, Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    showToast(throwable.getMessage());
                } else {
                    showToast("取消成功");
                    // getClass() gives the concrete subclass name, so the event carries that name
                    // and not ODBasePImpl.
                    EventBusUtil.post(new RefreshEvent(ODBasePImpl.this.getClass().getName()));
                    getV().getHostActivity().finish();
                }
            }
        });
    }

    /**
     * 联系司机
     */
    @Override
    public void contractCyzDriver() {
        // Returns without any message when the order is not loaded yet.
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null)
            return;
        if (StringUtil.isEmpty(getOrderDetailModel().getBidDetail().getCyzTel())) {
            showToast("暂无该司机联系方式");
            return;
        }
        // Opens the phone dialer with the driver's number rather than placing the call directly.
        PhoneUtils.dial(getOrderDetailModel().getBidDetail().getCyzTel());
    }

    /**
     * 前往评论
     */
    @Override
    public void toCommentPage() {
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) return;
        // Same page and extras as the rs order detail uses for "评论": the order number and the driver.
        Intent intent = new Intent(getContext(), RsCommentActivity.class);
        intent.putExtra("reqid", getOrderDetailModel().getBidDetail().getBidId());
        intent.putExtra("cyzid", getOrderDetailModel().getBidDetail().getCyzId());
        getContext().startActivity(intent);
    }

    /**
     * Builds two label/value rows, loading and unloading place, each made of the address and its
     * detail joined by one space, e.g. "A" and "B" give "A B"; the list is empty when the bid
     * detail is missing.
     */
    protected List<ODBaseBasicInfoAdapter.E> createAddressInfoListData() {
        List<ODBaseBasicInfoAdapter.E> addressInfoDataList = new ArrayList<>();
        if (model.getBidDetail() != null) {
            addressInfoDataList.add((new ODBaseBasicInfoAdapter.E("装货地",
                    model.getBidDetail().getStartAddress() + " " + model.getBidDetail().getStartAddressDetail())));
            addressInfoDataList.add((new ODBaseBasicInfoAdapter.E("卸货地",
                    model.getBidDetail().getArriveAddress() + " " + model.getBidDetail().getArriveAddressDetail())));
        }
        return addressInfoDataList;
    }

    /**
     * Subclasses override this with their own rows; the base returns null, not an empty list.
     */
    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        return null;
    }

    /**
     * The total is read fresh from the model, not from the cached fields, so the setters do not
     * change it; e.g. payTotal 1000 + postage 20 + fbzTax 60 + insurance 10 = 1090.
     */
    protected void createCyzInfoListData() {
        List<ODNormalGoodsCyzInfoAdapter.E> cyzInfoDataList = new ArrayList<>();
        cyzInfoDataList.add(new ODNormalGoodsCyzInfoAdapter.E(getOrderDetailModel(),
                getOrderDetailModel().getBidDetail().getPayTotal() +
                        getOrderDetailModel().getBidDetail().getPostage() +
                        getOrderDetailModel().getBidDetail().getFbzTax() +
                        getOrderDetailModel().getInsurance_money()));
        getV().setCyzInfoListData(cyzInfoDataList);
    }

    /**
     * Four parallel lists grow together, one entry per button, so index i of each array describes
     * the same button; any new button must add to all four.
     */
    protected void showBottomBtn() {
        //底部按钮显示
        List<String> btnTextList = new ArrayList<>();
        List<Integer> btnColorList = new ArrayList<>();
        List<Integer> btnBgColorList = new ArrayList<>();
        List<Integer> btnEventTypeList = new ArrayList<>();
        // Trace: settleType "1", pay state "0", orderState 3 gives 取消订单, then 确认签收, then 去支付, in
        // that order.
        String settleType = model.getBidDetail().getSettleType();//支付类型
        String settlePayState = model.getBidDetail().getSettlePayState();//支付状态
        int orderState = model.getBidDetail().getOrderState();//订单状态
        //提交订单后 可以取消订单1、未接单7、付定金
        if ("1".equals(settleType)) {
            if ("0".equals(settlePayState)) {
                //未付款 可以取消订单
                btnTextList.add("取消订单");
                btnColorList.add(ColorUtils.getColor(R.color.white));
                btnBgColorList.add(ColorUtils.getColor(R.color.c_999999));
                btnEventTypeList.add(BTN_TAG_CANCEL);
            }
        } else if ("2".equals(settleType)) {
            //付款方式 到付支付 取消订单后支付
            if ("0".equals(settlePayState)) {
                //未付款 可以取消订单
                btnTextList.add("取消订单");
                btnColorList.add(ColorUtils.getColor(R.color.white));
                btnBgColorList.add(ColorUtils.getColor(R.color.c_999999));
                btnEventTypeList.add(BTN_TAG_CANCEL);
            }
        } else {
            // For settle types other than "1" and "2", cancelling is offered only in order states
            // 1 and 7.
            if (1 == orderState || 7 == orderState) {
                btnTextList.add("取消订单");
                btnColorList.add(ColorUtils.getColor(R.color.white));
                btnBgColorList.add(ColorUtils.getColor(R.color.c_999999));
                btnEventTypeList.add(BTN_TAG_CANCEL);
            }
        }
        // Adds the state-specific buttons after any cancel button, so cancel always stays leftmost
        // in the arrays.
        switch (orderState) {
            case 0://发布中
                break;
            case 1://已接单，可去付款
                btnTextList.add("去支付");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_PAY);
                break;
            case 2://提货中（运输中）
                break;
            case 3://运输完成,可以确认签收
                btnTextList.add("确认签收");
                btnColorList.add(Color.parseColor("#ab452f"));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_SURE_RECEIVE);
                break;
            case 4://已支付,可评论和联系司机
                // The comment button appears only while fbzComment is 0, but the contact button is
                // added in every state-4 case.
                if (model.getBidDetail().getFbzComment() == 0) {
                    //0未评论
                    btnTextList.add("评论");
                    btnColorList.add(Color.parseColor("#ff965a"));
                    btnBgColorList.add(ColorUtils.getColor(R.color.white));
                    btnEventTypeList.add(BTN_TAG_COMMENT);
                }
                btnTextList.add("联系司机");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_CONTRACT);
                break;
            case 5://已结款
                break;
            case 6://已关闭
                break;
            case 7://待支付
                //付定金 可以选择进去支付
                btnTextList.add("去支付");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_PAY);
                break;
            case 8://待取消
                break;
            default:
                break;
        }
        // Checking by text stops a second pay button, e.g. state 1 with settleType "1" and pay
        // state "0" ends with just one 去支付.
        if (!btnTextList.contains("去支付")) {
            if ("1".equals(settleType) && "0".equals(settlePayState)) {
                //未付款 可以去付款
                btnTextList.add("去支付");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_PAY);
            } else if ("1".equals(settleType) && "1".equals(settlePayState)) {
                //按比例支付 付完剩下部分金额
                btnTextList.add("去支付");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_PAY);
            } else if ("2".equals(settleType) && "0".equals(settlePayState)) {
                //取消订单以后支付
                btnTextList.add("去支付");
                btnColorList.add(ColorUtils.getColor(R.color.colorPrimary));
                btnBgColorList.add(ColorUtils.getColor(R.color.white));
                btnEventTypeList.add(BTN_TAG_PAY);
            }
        }
        getV().showBottomButton(
                btnTextList.toArray(new String[0]),
                btnColorList.toArray(new Integer[0]),
                btnBgColorList.toArray(new Integer[0]),
                btnEventTypeList.toArray(new Integer[0]));
    }

    /**
     * 获取当前保险的判断是否需要显示
     */
    private void getCpcnOrInsuranceIsShow() {
    }

    /**
     * 不使用安全保险进行货源运输
     */
    @Override
    public void notBuyInsuranceAndToPay() {
        // Records the choice not to insure, using the detail's id rather than its bid id, then
        // goes through buyInsurance so the same payment routing follows.
        SafetyInsuranceBody body = new SafetyInsuranceBody();
        body.setIsPurchaseInsurance("0");
        body.setId(getOrderDetailModel().getBidDetail().getId());
        buyInsurance(body);
    }

    /**
     * 购买保险
     */
    protected void buyInsurance(SafetyInsuranceBody body) {
        // On success the payment path is chosen from the model's settle type and pay state at
        // callback time, using the same combinations as the pay button in showBottomBtn; on
        // failure only a toast is shown.
        showLoadingDialog();
        getShipOrderMImpl().buyInsurance(body).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object response, Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    showToast(throwable.getMessage());
                } else {
                    if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {
                        //定金支付未完成
                        payFirstPart();
                    } else if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "1".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {
                        //定金已经支付 需要去把尾款补充上
                        payLeftPart();
                    } else if ("2".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {
                        //取消订单以后去支付
                        payOrderLater();
                    } else {
                        //全款
                        payOrder();
                    }
                }
            }
        });
    }

    /**
     * 去支付定金
     */
    protected void payFirstPart() {

    }

    /**
     * 去支付剩下部分
     * 定金支付以后的补款逻辑 需要支付的部分
     */
    protected void payLeftPart() {
        // Charges only the remainder from getPayLeftPart, with WeChat and Alipay turned off.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPayLeftPart())
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    /**
     * 去取消订单以后的支付
     */
    protected void payOrderLater() {
        // Same total as payOrder but tagged TYPE_4, and bank-card payment is also turned off.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPostage() + getInsuranceMoney() + getTaxMoney() + getFreightMoney())
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4) //取消订单后支付
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
                .setSupportBankCardPay(false)));
    }

    /**
     * 全款支付费用
     */
    protected void payOrder() {
        // Charges the sum of the four cached amounts, e.g. postage 20 + insurance 10 + tax 60 +
        // freight 1000 = 1090.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPostage() + getInsuranceMoney() + getTaxMoney() + getFreightMoney())
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0) //运费的支付
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    /**
     * 计算出第一部分的运费
     */
    protected double getPayFirstPart() {
        // Multiplies payTotal by percent after turning percent into text and parsing it back; any
        // exception, such as a missing model or text that doesn't parse, leaves 0. E.g. 1000 × 0.3
        // = 300.
        double firstPart = 0;
        try {
            firstPart = model.getBidDetail().getPayTotal() * Double.parseDouble(model.getBidDetail().getPercent() + "");
        } catch (Exception e) {
        }
        return firstPart;
    }

    /**
     * 计算出 第二部分的运费
     */
    protected double getPayLeftPart() {
        double leftPart = 0;
        try {
            // The remainder is payTotal minus the first part, e.g. 1000 − 300 = 700; when the
            // first part falls back to 0 the whole payTotal is due, and a missing model gives 0.
            leftPart = model.getBidDetail().getPayTotal() - getPayFirstPart();
        } catch (Exception e) {
        }
        return leftPart;
    }

    @Override
    public OrderDetailModel getOrderDetailModel() {
        return model;
    }

    @Override
    public CPCNorInsuranceIsModel getCpcnInsuranceModel() {
        return cpcnModel;
    }

    /**
     * Overwrites the cached postage used by the payment totals; it does not affect the row total
     * built in createCyzInfoListData.
     */
    @Override
    public void setPostage(double money) {
        postage = money;
    }

    @Override
    public double getPostage() {
        return postage;
    }

    @Override
    public void setInsuranceMoney(double money) {
        insuranceMoney = money;
    }

    @Override
    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    @Override
    public void setTaxMoney(double money) {
        taxMoney = money;
    }

    @Override
    public double getTaxMoney() {
        return taxMoney;
    }

    @Override
    public void setFreightMoney(double money) {
        freightMoney = money;
    }

    @Override
    public double getFreightMoney() {
        return freightMoney;
    }

    @Override
    public void destroy() {
        super.destroy();
        model = null;
        cpcnModel = null;
    }
}
