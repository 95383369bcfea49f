/*
 * Drives a cargo-publishing form. Picker callbacks and the view supply the start and end
 * locations, car requirement, goods type, loading date and settlement choice. These are checked,
 * copied into one shared PublishBody and sent through the bound PublishDataController. The usual
 * path is cheReq, then publish or modifyReq depending on the view's publish type, then sendReq or
 * sendModify, then sendMessage after a "0" state. setAddress recomputes the route distance
 * whenever a location arrives. getRequirement calls refUI, which pushes the body's fields back
 * into the view and resets a few of them for resubmission. The body is created lazily and reused,
 * so fields written once stay until a later builder overwrites them.
 */
package com.torroria.publish.ui.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.MapUtils;
import com.torroria.publish.utlis.TimeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishCommoditiesPresenter extends BasePImpl<PublishCommoditiesContract.V> implements PublishCommoditiesContract.P {


    /**
     * Date picker, rebuilt on every setLoadingTime call.
     */
    private TimePickerView pvTime;

    /**
     * Assigned by setAddress according to the model's tag. setReqBody dereferences both without
     * null checks, so checkCanPublishReq must pass first.
     */
    private SelectLocationModel mStartLocationModel;
    private SelectLocationModel mEndLocationModel;

    /**
     * Picker result whose checked type and length items feed getCarType, getCarLength and
     * getCarLengthMax, unless the carrier overrides below are non-null.
     */
    private SelectCarInfoActivity.Result mCarType;
    private GoodsTypeModel goodsTypeModel;


    //装货日期
    private String driverTime;

    /**
     * Written only by setPublishScope and setCyzId. The body's scope is read from the view
     * instead.
     */
    private int publishScope;


    /**
     * Settlement labels. Index 0 sets dzSettleType to "2" and index 1 sets it to "1".
     */
    private List<String> settlement;
    private OptionsPickerView pvOptions;

    /**
     * Route distance. When a view is attached, setAddress stores it divided by 1000 and rounded to
     * two decimals. refUI reloads it from the body.
     */
    private double dist;

    /**
     * Single request body shared by every send path. It is created by the first builder call and
     * reused, so its id and unlisted fields carry over between sends.
     */
    private PublishBody publishBody;
    /**
     * Settlement code from the picker or from the body in getRequirement. It is copied into
     * payTotalType only when non-empty.
     */
    private String dzSettleType;
    /**
     * When non-null, these override values derived from mCarType. getCarLength and getCarLengthMax
     * both return mCarrierCarLength, so the minimum and maximum become equal.
     */
    private String mCarrierCarType;
    private String mCarrierCarLength;
    /**
     * Copied into the body only when non-null.
     */
    private String cyzId;

    /**
     * The PublishDataController bound here is what every getBindMImpl cast in this class relies
     * on.
     */
    public PublishCommoditiesPresenter(PublishCommoditiesContract.V view) {
        super(view);
        putBindMImpl(new PublishDataController());


        //结算方式
        initOp();

    }

    @Override
    public void setAddress(SelectLocationModel addressModel) {
        // A tag of "11111" replaces the start location and "22221" replaces the end location. Any
        // other tag changes neither, but the distance below is still recomputed.
        if ("11111".equals(addressModel.getTag())) {
            mStartLocationModel = addressModel;
            if (getV() != null)
                getV().setStartAddress(mStartLocationModel.getProvince() + mStartLocationModel.getCity() + mStartLocationModel.getArea());
        } else if ("22221".equals(addressModel.getTag())) {
            mEndLocationModel = addressModel;
            if (getV() != null) {
                getV().setEndAddress(mEndLocationModel.getProvince() + mEndLocationModel.getCity() + mEndLocationModel.getArea());
            }
        }

        // Each endpoint uses the picked model first, then the "(lon,lat)" string already in
        // publishBody, then 0.
        double startLatitude, startLongitude, endLatitude, endLongitude;

        if (mStartLocationModel != null) {
            startLatitude = mStartLocationModel.getLat();
            startLongitude = mStartLocationModel.getLon();
        } else {
            if (publishBody != null) {
                String start = publishBody.getStartLatitude();
                if (start != null) {
                    // 格式为 "(经度,纬度)"
                    String[] starts = start.replace("(", "").replace(")", "").split(",");
                    // After stripping brackets and splitting at the comma, "(116.4,39.9)" gives
                    // {"116.4","39.9"}, so index 0 is the longitude and index 1 the latitude, the
                    // same order the builders write.
                    startLongitude = Double.parseDouble(starts[0]);
                    startLatitude = Double.parseDouble(starts[1]);
                } else {
                    // Zero marks an unknown coordinate for the check below.
                    startLatitude = startLongitude = 0;
                }
            } else {
                startLatitude = startLongitude = 0;
            }
        }

        if (mEndLocationModel != null) {
            endLatitude = mEndLocationModel.getLat();
            endLongitude = mEndLocationModel.getLon();

        } else {
            if (publishBody != null) {
                String end = publishBody.getArriveLatitude();

                if (end != null) {
                    String[] ends = end.replace("(", "").replace(")", "").split(",");
                    endLongitude = Double.parseDouble(ends[0]);
                    endLatitude = Double.parseDouble(ends[1]);
                } else {
                    endLatitude = endLongitude = 0;
                }


            } else {
                endLatitude = endLongitude = 0;
            }

        }
        // Only longitudes are tested. If either is 0, the distance is skipped and dist keeps its
        // previous value.
        if (startLongitude != 0 && endLongitude != 0) {
            dist = MapUtils.getDistance(startLongitude, startLatitude, endLongitude, endLatitude);
            if (getV() != null) {
                // Example: 123456.7 / 1000 = 123.4567, which HALF_UP at scale 2 rounds to 123.46.
                // Without a view, dist keeps the unscaled value from MapUtils.
                dist = new BigDecimal(dist / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                getV().setDistance(dist+"");
            }
        }
    }

    @Override
    public void setCarType(SelectCarInfoActivity.Result typeModelArrayList) {
        mCarType = typeModelArrayList;
        if (mCarType != null && getV() != null) {
            getV().setCarType(getCarRequirementFormatString());
        }
    }

    @Override
    public void setGoodsType(GoodsTypeModel type) {
        this.goodsTypeModel = type;
        if (goodsTypeModel != null && getV() != null) {
            getV().setGoodsType(goodsTypeModel.getName());
        }
    }

    @Override
    public void setLoadingTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar.set(year, month, day) keeps the current time-of-day fields, so the range starts
        // at today's date.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so the month argument 1 here means February.
        endDate.set(2100, 1, 1);

        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // driverTime is updated only while a view is attached, so a pick made after
                // detaching is lost.
                if (getV() != null) {
                    driverTime = getTime(date);
                    getV().setLoadingTime(driverTime);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(true).build();

        // In dialog mode the container is stretched full width to the bottom edge, with a slide
        // animation and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();

    }

    @Override
    public void setPublishScope(int intExtra) {
        publishScope = intExtra;
    }

    @Override
    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
        setPublishScope(2);
    }


    @Override
    public void publish() {
        if (!checkCanPublishReq()) {
            return;
        }

        setReqBody();
        sendReq();

    }

    private void sendReq() {

        showLoadingDialog();
        publishBody.setInsuranceMethod(null);
        ((PublishDataController) getBindMImpl()).publishRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                hideLoadingDialog();
                if ("0".equals(publishResult.getState())) {
                    publishBody.setId(publishResult.getReqId());
                    getV().publishResult(true);
                    sendMessage();
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }

    /**
     * 发送货源的消息
     */
    private void sendMessage() {
        ((PublishDataController) getBindMImpl()).publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                // Runs only after a successful publish or modify. Success overwrites the body id
                // again with the returned reqId. Failure only toasts, since success was already
                // reported to the view.
                if ("0".equals(publishResult.getState())) {
                    publishBody.setId(publishResult.getReqId());
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }

    @Override
    public boolean checkCanPublishReq() {
        if (mStartLocationModel == null) {
            showToast("请选择装货地址");
            return false;
        }
        if (mEndLocationModel == null) {
            showToast("请选择卸货地址");
            return false;
        }

        if (goodsTypeModel == null) {
            showToast("请选择货物类型");
            return false;
        }
        if (driverTime == null) {
            showToast("请选择装货日期");
            return false;
        }
        if ("".equals(getV().getCargo())) {
            showToast("请输入货物价值");
            return false;
        }
        if ("".equals(getV().getFreightMoney())) {
            showToast("请输入运费单价");
            return false;
        }
        // getBody rebuilds publishBody as a side effect. The earlier checks ensure the fields
        // setReqBody dereferences exist. For publish types 1 and 2 a missing mCarType yields "",
        // which is non-null and passes. For other types it passes only when mCarrierCarType is
        // set.
        if (mCarType == null && getBody().getCarType() == null) {
            showToast("请选择车辆要求");
            return false;
        }

        if ("".equals(getV().getUllage())) {
            showToast("请输入合理途耗");
            return false;
        }
        if ("".equals(getV().getVehicles())) {
            showToast("请输入发车数量");
            return false;
        }
        if ("".equals(getV().getArriveUsername())) {
            showToast("请输入收货人姓名");
            return false;
        }
        if ("".equals(getV().getArrivePhone())) {
            showToast("请输入收货人联系电话");
            return false;
        }
        if ("".equals(getV().getDeliverUserName())) {
            showToast("请输入发货人姓名");
            return false;
        }
        if ("".equals(getV().getDeliverPhone())) {
            showToast("请输入发货人联系电话");
            return false;
        }
        return true;
    }

    @Override
    public boolean checkModify() {
        if (getV() != null) {
            if ("".equals(getV().getCargo())) {
                showToast("请输入货物价值");
                return false;
            }
            if ("".equals(getV().getFreightMoney())) {
                showToast("请输入运费单价");
                return false;
            }
            if ("".equals(getV().getUllage())) {
                showToast("请输入合理途耗");
                return false;
            }

            if ("".equals(getV().getVehicles())) {
                showToast("请输入发车数量");
                return false;
            }

            if ("".equals(getV().getArriveUsername())) {
                showToast("请输入收货人姓名");
                return false;
            }
            if ("".equals(getV().getArrivePhone())) {
                showToast("请输入收货人联系电话");
                return false;
            }
            if ("".equals(getV().getDeliverUserName())) {
                showToast("请输入发货人姓名");
                return false;
            }
            if ("".equals(getV().getDeliverPhone())) {
                showToast("请输入发货人联系电话");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettlement() {
        pvOptions.show();
    }

    @Override
    public void getDateList() {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getColletList(ConfigModuleCommon.getSUser().getUserId(), new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel collectPersonModel) {
                if (collectPersonModel.getState() == 0) {
                    getV().getDateListResult(collectPersonModel.getData().rows, true, "");
                } else {
                    showToast(collectPersonModel.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public PublishBody getBody() {
        if (getV().getPublishType() == 1 || getV().getPublishType() == 2) {
            setModifyReqBody();
        } else {
            setReqBody();
        }
        return publishBody;
    }

    @Override
    public void getRequirement(String reqId) {
        ((PublishDataController) getBindMImpl()).getRequirement(reqId, new SimpleNextObserver<RequirementResult>() {
            @Override
            public void onNext(RequirementResult requirementResult) {
                if ("0".equals(requirementResult.getState())) {
                    dzSettleType = publishBody.getPayTotalType();
                    refUI();
                } else {
                    showToast(requirementResult.getMessage());
                }
            }
        });
    }

    @Override
    public void modifyReq() {
        if (!checkModify()) {
            return;
        }
        setModifyReqBody();
        int publishType = getV().getPublishType();

        if (publishType == 1) {
            sendModify();
        } else if (publishType == 2) {
            if (publishBody != null) {
                publishBody.setId("");
                sendReq();
            }
        }

    }

    @Override
    public void cheReq() {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).cheReq(ConfigModuleCommon.getSUser().getUserId(), new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel publishResult) {
                hideLoadingDialog();
                if ("0".equals(publishResult.getState())) {
                    int publishType = getV().getPublishType();
                    if (publishType == 1 || publishType == 2) {
                        modifyReq();
                    } else {
                        publish();
                    }
                } else {
                    DialogUtil.showDialogNoTitle(getContext(), "您还有未进行支付的订单，请支付订单后再进行发货", new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int i) {
                            if (i == 0) {
                                qmuiDialog.dismiss();
                            } else {
                                qmuiDialog.dismiss();
                                SRouter.nav(new ShipOrderMainRoute("MODE_WAY_BILL_ORDER", 2));
                            }
                        }
                    });
                }
            }
        });
    }

    private void sendModify() {
        // Mirrors sendReq but calls modifyRequirement. Success likewise stores the reqId, reports
        // to the view and triggers sendMessage.
        showLoadingDialog();
        publishBody.setInsuranceMethod(null);
        ((PublishDataController) getBindMImpl()).modifyRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                hideLoadingDialog();
                if ("0".equals(publishResult.getState())) {
                    publishBody.setId(publishResult.getReqId());
                    getV().publishResult(true);
                    sendMessage();
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }

    private void setModifyReqBody() {
        // Tolerant builder: each value the user picked overwrites the body, and anything not
        // picked keeps what the body already held. It sets neither settleType nor
        // agreeSignAgreement, unlike setReqBody.
        if (publishBody == null) {
            publishBody = new PublishBody();
        }

        if (mStartLocationModel != null) {
            publishBody.setStartProvince(mStartLocationModel.getProvince());
            publishBody.setStartAddress(mStartLocationModel.getCity());
            publishBody.setStartDistrict(mStartLocationModel.getArea());
            publishBody.setAreaCode(mStartLocationModel.getCode());
            publishBody.setStartLatitude("(" + mStartLocationModel.getLon() + "," + mStartLocationModel.getLat() + ")");
        }

        if (mEndLocationModel != null) {
            publishBody.setArriveProvince(mEndLocationModel.getProvince());
            publishBody.setArriveAddress(mEndLocationModel.getCity());
            publishBody.setArriveDistrict(mEndLocationModel.getArea());
            publishBody.setArriveCode(mEndLocationModel.getCode());
            publishBody.setArriveLatitude("(" + mEndLocationModel.getLon() + "," + mEndLocationModel.getLat() + ")");
            // The distance is written with the end location here, or by the block below when no
            // end was picked.
            publishBody.setDist(dist);
        }

        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
        } else {
            // Without a car requirement the body means any car type with length 0 to 20.
            publishBody.setCarType("");
            publishBody.setCarLength("0");
            publishBody.setCarLengthMax("20");
        }

        if (goodsTypeModel != null) {
            publishBody.setGoodsName(goodsTypeModel.getName());
        }


        publishBody.setReqType("2");
        publishBody.setWeight(getV().getVehicles());
        publishBody.setLossCount(getV().getUllage());
        publishBody.setGoodsValue(getV().getCargo());
        publishBody.setPrice(getV().getFreightMoney());
        publishBody.setPriceType("2");
        publishBody.setDzType(2);
        if (!StringUtil.isEmpty(dzSettleType)) {
            publishBody.setPayTotalType(dzSettleType);
        }
        publishBody.setInsurance("0");

        // A null date keeps the body's existing deliverTime.
        if (driverTime != null) {
            publishBody.setDeliverTime(driverTime);
        }

        // The else-case of the end block: dist was already written when mEndLocationModel was
        // set, so here it is copied only when no end was picked.
        if (mEndLocationModel == null) {
            publishBody.setDist(dist);
        }


        // Replaced at the end by the view's scope, so the view's value is what gets sent.
        publishBody.setPublishScope("0");
        publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        publishBody.setArriveLimit("1");
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setStartAddressDetail(getV().getStartAddressDist());
        publishBody.setIsOftenReq("" + getV().getIsOftenReq());
        publishBody.setPublishScope("" + getV().getPublishScope());
        if (cyzId != null) {
            publishBody.setCyzId(cyzId);
        }


    }

    private void refUI() {

        getV().setStartAddress(publishBody.getStartProvince() + publishBody.getStartAddress() + publishBody.getStartDistrict());
        getV().setStartAddressDist(publishBody.getStartAddressDetail());

        getV().setEndAddress(publishBody.getArriveProvince() + publishBody.getArriveAddress() + publishBody.getArriveDistrict());
        getV().setEndAddressDist(publishBody.getArriveAddressDetail());

        getV().setDistance(publishBody.getDist() + "");

        getV().setGoodsType(publishBody.getGoodsName());

        driverTime = publishBody.getDeliverTime();
        // A stored date earlier than today becomes today, and the clamped value is also written
        // back to the body below.
        driverTime = getLoadingTime(driverTime);

        getV().setLoadingTime(driverTime);
        getV().setGoodsValue(publishBody.getGoodsValue());
        getV().setFreightMoney(publishBody.getPrice());
        getV().setReasonableLossCount(publishBody.getLossCount());
        getV().setPublishCarsCount(publishBody.getWeight());

        String numLength;
        // Only the exact string "0.0" shows as unlimited length. Any other value shows as min-max
        // in metres.
        if (publishBody.getCarLength().equals("0.0")) {
            numLength = "车长不限";
        } else {
            numLength = publishBody.getCarLength() + "-" + publishBody.getCarLengthMax() + "米";
        }
        // An empty car type is shown as unlimited.
        getV().setCarType((publishBody.getCarType().equals("") ? "车型不限" : publishBody.getCarType()) + "," + numLength);

        getV().setDeliverName(publishBody.getDeliverUsername());
        getV().setDeliverPhone(publishBody.getDeliverPhone());
        getV().setArriveName(publishBody.getArriveUsername());
        getV().setArrivePhone(publishBody.getArrivePhone());

        getV().setIsOftenGoodsView("1".equals(publishBody.getIsOftenReq()));

        getV().setPublishScope("1".equals(publishBody.getPublishScope()));

        String insurance = "";
        if (publishBody.getPercent() != null) {
            insurance = "" + publishBody.getPercent();
        }

        String time = "";
        if (publishBody.getDelayDate() == null) {
            time = "";
        } else {
            time = "" + publishBody.getDelayDate();
        }


        // A non-empty delay value is converted by TimeUtils.stampToDate and written back into the
        // body in its converted form.
        if (!"".equals(time)) {
            time = TimeUtils.stampToDate(time);
            publishBody.setDelayDate(time);
        }

        getV().setUserApplySettles(publishBody.getDZGoodsSettleTypeDes());

        // Restores dist and the clamped date so that later builder calls send the same values the
        // view now shows.
        dist = publishBody.getDist();
        publishBody.setDeliverTime(driverTime);
        publishBody.setCyzId("");
        // The view was already given the scope flag above, so resetting the body here does not
        // change what is displayed.
        publishBody.setPublishScope("0");


    }

    private void setReqBody() {
        // Strict builder. It dereferences mStartLocationModel, mEndLocationModel and
        // goodsTypeModel directly, so a prior successful checkCanPublishReq is required.
        // Coordinates are written as "(lon,lat)", the form setAddress parses.
        if (publishBody == null) {
            publishBody = new PublishBody();
        }
        publishBody.setStartProvince(mStartLocationModel.getProvince());
        publishBody.setStartAddress(mStartLocationModel.getCity());
        publishBody.setStartDistrict(mStartLocationModel.getArea());
        publishBody.setAreaCode(mStartLocationModel.getCode());
        publishBody.setStartLatitude("(" + mStartLocationModel.getLon() + "," + mStartLocationModel.getLat() + ")");
        publishBody.setStartAddressDetail(getV().getStartAddressDist());
        publishBody.setArriveProvince(mEndLocationModel.getProvince());
        publishBody.setArriveAddress(mEndLocationModel.getCity());
        publishBody.setArriveDistrict(mEndLocationModel.getArea());
        publishBody.setArriveCode(mEndLocationModel.getCode());
        publishBody.setArriveLatitude("(" + mEndLocationModel.getLon() + "," + mEndLocationModel.getLat() + ")");
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setDist(dist);

        // With no mCarType and no override, getCarType returns null and the body stores null.
        publishBody.setCarType(getCarType());
        publishBody.setCarLength(getCarLength());
        publishBody.setCarLengthMax(getCarLengthMax());
        publishBody.setGoodsName(goodsTypeModel.getName());

        publishBody.setReqType("2");
        publishBody.setWeight(getV().getVehicles());
        publishBody.setLossCount(getV().getUllage());
        publishBody.setGoodsValue(getV().getCargo());
        publishBody.setDzType(2);
        publishBody.setSettleType(2);
        if (!StringUtil.isEmpty(dzSettleType)) {
            publishBody.setPayTotalType(dzSettleType);
        }
        publishBody.setInsurance("0");
        // Overwritten from the view a few lines below.
        publishBody.setPublishScope("0");

        publishBody.setPriceType("2");
        publishBody.setPrice(getV().getFreightMoney());
        publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        publishBody.setArriveLimit("1");
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setDeliverTime(driverTime);

        publishBody.setDist(dist);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        publishBody.setPublishScope(getV().getPublishScope() + "");
        if (cyzId != null) {
            publishBody.setCyzId(cyzId);
        }
        // Only this builder sets the agreement flag.
        publishBody.setAgreeSignAgreement("1");

    }


    /**
     * 货车,3米-6米
     *
     * @return
     */
    private String getCarRequirementFormatString() {
        // Produces the car text shown in the view. Zero length means unlimited, equal min and max
        // show one length, and otherwise a range is shown.
        StringBuilder carRequirementString = new StringBuilder();
        carRequirementString.append(TextUtils.isEmpty(getCarType()) ? "车型不限" : getCarType());
        // Parsing as a float makes "0" and "0.0" both count as unlimited. A non-numeric length
        // throws here.
        if (Float.parseFloat(getCarLength()) == 0) {
            carRequirementString.append(",车长不限");
        } else if (getCarLength().equals(getCarLengthMax())) {
            carRequirementString.append(",").append(getCarLength()).append("米");
        } else {
            carRequirementString.append(",").append(getCarLength()).append("米").append("-").append(getCarLengthMax()).append("米");
        }
        return carRequirementString.toString();
    }

    /**
     * 货车、平板车
     *
     * @return
     */
    private String getCarType() {
        // The carrier override bypasses the checked items entirely.
        if (mCarrierCarType != null) {
            return mCarrierCarType;
        }
        String carType = null;
        if (mCarType != null) {
            List<String> typeItem = new ArrayList<>();
            // Checked car types are joined with commas, so two items give "A,B". With no items the
            // result is "".
            for (TypeItemModel item : mCarType.getCheckedTypeItems()) {
                typeItem.add(item.getCarType());
            }
            carType = TextUtils.join(",", typeItem);
        }
        return carType;
    }


    /**
     * 3米，4.2米
     *
     * @return
     */
    private String getCarLength() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        }
        // Default "0" means unlimited length.
        String carLength = "0";
        if (mCarType != null) {
            int size = mCarType.getCheckedLengthItems().size();
            if (size > 0) {
                LengthItemModel item = mCarType.getCheckedLengthItems().get(0);
                // A lone checked item of itemType 0 is the unlimited choice. Otherwise the first
                // checked item's length is the minimum, even when several are checked.
                if (size == 1 && item.getItemType() == 0) {
                    carLength = "0";
                } else {
                    carLength = String.valueOf(item.getLength());
                }
            }
        }
        return carLength;
    }

    /**
     * 3米，4.2米
     *
     * @return
     */
    private String getCarLengthMax() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        }
        // Default maximum is "20". A lone itemType 0 item keeps 20, a lone sized item sets max
        // equal to min, and exactly two items take the second as max. With three or more checked
        // items, max stays "20" while min is the first item.
        String carLengthMax = "20";
        if (mCarType != null) {
            int size = mCarType.getCheckedLengthItems().size();
            if (size > 0) {
                LengthItemModel item = mCarType.getCheckedLengthItems().get(0);
                if (size == 1) {
                    if (item.getItemType() == 0) {
                        carLengthMax = "20";
                    } else {
                        carLengthMax = String.valueOf(item.getLength());
                    }
                } else if (size == 2) {
                    carLengthMax = String.valueOf(mCarType.getCheckedLengthItems().get(1).getLength());
                }
            }
        }
        return carLengthMax;
    }


    private String getTime(Date date) {
        // Formats the date as "yyyy-MM-dd" using the default locale and time zone. A new formatter
        // is created on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 装货日期早于今天时返回今天的日期
     *
     * @param loadingTime
     * @return
     */
    private String getLoadingTime(String loadingTime) {
        String currentTime = getTime(new Date());
        // A lexical compare works because zero-padded "yyyy-MM-dd" strings sort in date order.
        int result = currentTime.compareTo(loadingTime);
        // Only a positive result, meaning today is later than the stored date, replaces the value.
        // Flags 1 and 2 leave it unchanged.
        int flag = 2;
        if (result > 0) {
            flag = 0;
        } else if (result == 0) {
            flag = 1;
        }
        switch (flag) {
            case 0:
                loadingTime = currentTime;
                break;
            case 1:
                break;
            case 2:
                break;
        }
        return loadingTime;
    }

    /**
     * 0:越大
     * 1:相等
     * 2:越小
     *
     * @param oldTime 旧时间
     * @param newTime 新时间
     * @return 比较结果
     */
    private int timeCompare(String oldTime, String newTime) {
        int flag;
        // A lexical comparison. Flag 0 means oldTime sorts after newTime, 1 means equal and 2
        // means before.
        int result = oldTime.compareTo(newTime);
        if (result > 0) {
            flag = 0;
        } else if (result == 0) {
            flag = 1;
        } else {
            flag = 2;
        }
        return flag;
    }

    private void initOp() {
        // Two fixed labels back a single-wheel picker, with index 1 preselected by
        // setSelectOptions.
        settlement = new ArrayList<>();
        settlement.add("根据实收结算");
        settlement.add("根据原发结算");

        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (getV() != null) {
                    // options1 indexes the label list, and the switch below maps that index to the
                    // settlement code kept in dzSettleType.
                    getV().setSettlement(PublishCommoditiesPresenter.this.settlement.get(options1));
                }
                switch (options1) {
                    case 0:
                        dzSettleType = "2";
                        break;
                    case 1:
                        dzSettleType = "1";
                        break;
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("结算方式")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色

                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不关闭

                .isRestoreItem(true)//切换时是否还原
                .build();
        pvOptions.setPicker(settlement);
    }
}
