/*
 * Collects a freight posting from the screen and the presenter's own fields into one GoodsPushReq,
 * checks it, and sends it through PublishDataController. Pickers feed setter methods, which keep
 * the chosen models here and push formatted text back to the view. Loading an earlier requirement
 * goes the other way: getRequirement fills publishBody in setDataModel, refUI shows it, and
 * creatBodyData rebuilds the models from it. cheReq submits: new postings go through publish,
 * setReqBody and the user-type gate, and publish types 1 and 2 go through modifyReq and
 * setModifyReqBody; both end in sendReq. All steps share publishBody, the location, goods,
 * settlement and freight models, dist, the chosen times and fixedPrice.
 */
package com.torroria.publish.ui.publish;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.publish.model.EditRemarkLable;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.Lkproduct;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.QytAccountInfoModel;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.user.UserInfoResultBean;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.MapUtils;
import com.torroria.publish.utlis.SetLoadTimeDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance serves one publish screen and keeps all of its state in mutable fields. getV() is
 * null-checked in some methods and used directly in others, so most calls assume the view is still
 * attached.
 */
public class PublishPresenter extends BasePImpl<PublishContract.V>
        implements PublishContract.P {
    /**
     * When non-empty, this id replaces the logged-in user's id for the settlement, invoice and
     * collect-list queries and as fbzId, and the logged-in user is then sent as optUserId. When it
     * is null or empty, every one of these falls back to the logged-in user.
     */
    private String shipperId;

    @Override
    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    /**
     * The single request object sent by sendReq. It is created lazily by setDataModel,
     * setUserApplySettles, setReqBody or setModifyReqBody. refUI and creatBodyData read it without
     * a null check, so they need it to exist already.
     */
    private GoodsPushReq publishBody;
    /**
     * Chosen loading point. caculateDistance prefers its double coordinates over the string
     * coordinates stored in publishBody.
     */
    private SelectLocationModel mStartLocationModel;
    /**
     * Chosen unloading point, read the same way as the start model.
     */
    private SelectLocationModel mEndLocationModel;
    /**
     * Vehicle requirement: checked length items and checked type items. When it is null, the car
     * getters return their unrestricted defaults.
     */
    private SelectCarInfoActivity.Result mCarType;
    private GoodsTypeModel goodsTypeModel;
    /**
     * Route length in kilometres with two decimals, set by the drive-route callback and by refUI
     * from the body's dist string. setReqBody and setModifyReqBody write it back into the body as
     * a string.
     */
    private double dist;

    /**
     * The steps run in this order: bind the data controller, seed a default settlement, keep the
     * order id, and build the time dialog whose listener writes the chosen times. The loading time
     * is then preset to the dialog's minimum, so a new posting passes the loading-time check
     * without a pick, while the arrival time must still be chosen.
     */
    public PublishPresenter(PublishContract.V view, String orderId) {
        super(view);
        putBindMImpl(new PublishDataController());
        setUserApplySettlesDefault();
        this.id = orderId;
        mSetLoadTimeDialog = new SetLoadTimeDialog(getContext(), new SetLoadTimeDialog.onDateCheckListener() {
            @Override
            public void dateChecked(int type, String time, Date date) {
                // Type 1 is the loading time and type 2 the arrival time. Each keeps a "yyyy-MM-dd
                // HH:mm" string for the body and the dialog's display text for the *TimeInterval
                // fields, and feeds the time back to the view's dialog defaults. Any other type
                // throws IllegalStateException.
                switch (type) {
                    case 1:
                        driverTime = getTime(date);
                        getV().setLoadingTime(time);
                        driverTimeContent = time;
                        getV().setLoadDialogTime(driverTime);
                        break;
                    case 2:
                        arriveTime = getTime(date);
                        getV().setArriveTime(time);
                        getV().setSettleDialogDefalutTime(arriveTime);
                        arriveTimeContent = time;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + type);
                }
            }
        });
        // If the dialog's minimum time cannot be produced, the ParseException is only printed and
        // the assignments after it are skipped. driverTime then stays null, and check() asks for a
        // loading time.
        try {
            driverTime = getTime(mSetLoadTimeDialog.getMinTime());
            getV().setLoadingTime(mSetLoadTimeDialog.getMinTimeString());
            driverTimeContent = mSetLoadTimeDialog.getMinTimeString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLatestSource() {
        ((PublishDataController) getBindMImpl()).getLastestSource(new SimpleNextObserver<RequirementResult>() {
            @Override
            public void onNext(RequirementResult requirementResult) {
                // Tips are flagged as a usable earlier posting only when the state is 0 and data
                // is present. The view gets the whole result either way.
                boolean isFreight =
                        requirementResult.getState() == 0 && requirementResult.getData() != null;
                getV().setLatestSourceTips(isFreight,requirementResult);
            }
        });
    }

    @Override
    public void setDataModel(RequirementResult requirementResult) {
        // Copies an earlier requirement into publishBody, the location, car, goods and freight
        // models, then calls refUI. Any exception is caught and only logged, for example a null
        // carType or a non-numeric price unit or vehicle length. Fields set before the failure
        // stay set, and refUI is not reached.
        try {
            if (publishBody==null){
                publishBody=new GoodsPushReq();
            }
            fixedPrice = requirementResult.getData().getFixedPrice();
            orderId = requirementResult.getData().getId();
            publishBody.setInsurancePrice(requirementResult.getData().getInsurancePrice());
            publishBody.setInsurance(requirementResult.getData().getInsurance());
            // The insurance class type is forced to 1 on both the view and the body, whatever the
            // loaded data holds.
            getV().setInsClassType(1);
            publishBody.setClassType(1);
            publishBody.setIsDtOrder(requirementResult.getData().getIsDtOrder());
            // The loading time is reset to the current minute instead of the stored one.
            // creatBodyData later copies this value into driverTime.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date time = new Date();
            String format = simpleDateFormat.format(time);
            publishBody.setLoadingTime(format);
            publishBody.setGoodsNumCube(requirementResult.getData().getGoodsNumCube());
            publishBody.setGoodsNumMinCube(requirementResult.getData().getGoodsNumMinCube());
            publishBody.setArriveLon(requirementResult.getData().getArriveLon());
            publishBody.setArriveLat(requirementResult.getData().getArriveLat());
            publishBody.setStartLat(requirementResult.getData().getStartLat());
            publishBody.setStartLon(requirementResult.getData().getStartLon());
            publishBody.setPriceType(requirementResult.getData().getPriceType());
            publishBody.setPrice(requirementResult.getData().getPrice());
            publishBody.setGoodsType(requirementResult.getData().getGoodsType());
            publishBody.setDelayTime(requirementResult.getData().getDelayTime());
            publishBody.setPriceUnit(requirementResult.getData().getPriceUnit());
            if (freightModel==null){
                freightModel=new FreightModel();
            }
            // The price unit string must parse as an int: 1 ton, 2 cube, 3 trip, 4 negotiated by
            // phone (电议), matching getFreight and refUI. A null or non-numeric unit throws and
            // ends the method in the catch.
            freightModel.setType(Integer.parseInt(requirementResult.getData().getPriceUnit()));
            freightModel.setPriceDimension(requirementResult.getData().getPriceDimension());
            publishBody.setArriveAddressDetail(requirementResult.getData().getArriveAddressDetail());
            getV().setFreightModel(freightModel);
            // The end model is rebuilt only when the detail address is non-empty; otherwise the
            // previous model, possibly null, stays. creatBodyData fills it from the body
            // afterwards in either case.
            if (!TextUtils.isEmpty(requirementResult.getData().getArriveAddressDetail())){
                mEndLocationModel=new SelectLocationModel();
                mEndLocationModel.setAddress(requirementResult.getData().getArriveAddress());
                mEndLocationModel.setDetailAddress(requirementResult.getData().getArriveAddressDetail());
                mEndLocationModel.setProvince(requirementResult.getData().getArriveProvince());
                mEndLocationModel.setLat(requirementResult.getData().getArriveLat());
                mEndLocationModel.setLon(requirementResult.getData().getArriveLon());
                mEndLocationModel.setArea(requirementResult.getData().getArriveDistrict());
            }
            if (!TextUtils.isEmpty(requirementResult.getData().getStartAddressDetail())){
                mStartLocationModel=new SelectLocationModel();
                mStartLocationModel.setAddress(requirementResult.getData().getStartAddress());
                mStartLocationModel.setDetailAddress(requirementResult.getData().getStartAddressDetail());
                mStartLocationModel.setProvince(requirementResult.getData().getStartProvince());
                mStartLocationModel.setLat(requirementResult.getData().getStartLat());
                mStartLocationModel.setLon(requirementResult.getData().getStartLon());
                mStartLocationModel.setArea(requirementResult.getData().getStartDistrict());
            }
            publishBody.setVehicleLength(requirementResult.getData().getVehicleLength());
            // With no vehicle length, only car types are checked. Otherwise each comma part
            // becomes a checked length item, so "4.2,6.8" gives items 4.2 and 6.8. In both
            // branches carType is split on commas into checked type items, so carType must be
            // non-null.
            if (TextUtils.isEmpty(requirementResult.getData().getVehicleLength())){
                List<LengthItemModel> lengthItemModels=new ArrayList<>();
                List<TypeItemModel> typeItemModels=new ArrayList<>();
                String[] split = requirementResult.getData().getCarType().split(",");
                for (String type:split){
                    typeItemModels.add(new TypeItemModel(type,true));
                }
                mCarType=new SelectCarInfoActivity.Result(lengthItemModels,typeItemModels);
            }else {
                List<LengthItemModel> lengthItemModels=new ArrayList<>();
                String[] split = requirementResult.getData().getVehicleLength().split(",");
                for (String length:split){
                    lengthItemModels.add(new LengthItemModel(Double.parseDouble(length),true));
                }
                List<TypeItemModel> typeItemModels=new ArrayList<>();
                String[] split1 = requirementResult.getData().getCarType().split(",");
                for (String type:split1){
                    typeItemModels.add(new TypeItemModel(type,true));
                }
                mCarType=new SelectCarInfoActivity.Result(lengthItemModels,typeItemModels);
            }

            publishBody.setStartAddressDetail(requirementResult.getData().getStartAddressDetail());
            publishBody.setStartAddress(requirementResult.getData().getStartAddress());
            publishBody.setStartProvince(requirementResult.getData().getStartProvince());
            publishBody.setStartDistrict(requirementResult.getData().getStartDistrict());
            publishBody.setAgreeSignAgreement(requirementResult.getData().getAgreeSignAgreement());
            publishBody.setArriveUsername(requirementResult.getData().getArriveUsername());
            publishBody.setArriveDistrict(requirementResult.getData().getArriveDistrict());
            publishBody.setArrivePhone(requirementResult.getData().getArrivePhone());
            publishBody.setArriveProvince(requirementResult.getData().getArriveProvince());
            publishBody.setArriveAddress(requirementResult.getData().getArriveAddress());
            // Always replaces the goods model with one built from the loaded ton and cube ranges,
            // package type and name. refUI then shows it through setGoodsType.
            goodsTypeModel=new GoodsTypeModel();
            publishBody.setGoodsNumTon(requirementResult.getData().getGoodsNumTon());
            publishBody.setGoodsNumMinTon(requirementResult.getData().getGoodsNumMinTon());
            goodsTypeModel.setWeight(requirementResult.getData().getGoodsNumTon());
            goodsTypeModel.setMinWeight(requirementResult.getData().getGoodsNumMinTon());
            goodsTypeModel.setVolume(requirementResult.getData().getGoodsNumCube());
            goodsTypeModel.setMinVolume(requirementResult.getData().getGoodsNumMinCube());
            goodsTypeModel.setGoodsPackageType(requirementResult.getData().getGoodsPackageType());
            goodsTypeModel.setName(requirementResult.getData().getGoodsType());
            publishBody.setCarLength(requirementResult.getData().getCarLength());
            publishBody.setCarLengthMax(requirementResult.getData().getCarLengthMax());
            publishBody.setDeliverPhone(requirementResult.getData().getDeliverPhone());
            publishBody.setDist(requirementResult.getData().getDist());
            publishBody.setGoodsValue(requirementResult.getData().getGoodsValue());
            publishBody.setPublishScope(requirementResult.getData().getPublishScope());
            publishBody.setDeliverUsername(requirementResult.getData().getDeliverUsername());
            publishBody.setDeliverPhone(requirementResult.getData().getDeliverPhone());
            publishBody.setRemark(requirementResult.getData().getRemark());
            publishBody.setCarType(requirementResult.getData().getCarType());
            publishBody.setGuarantee(requirementResult.getData().getGuarantee());
            publishBody.setIsOftenReq(requirementResult.getData().getIsOftenReq());
            // The reply-bill flag is overwritten only by a non-empty value, so an empty loaded
            // value keeps what the body already holds.
            if (!TextUtils.isEmpty(requirementResult.getData().getIsReplyBill())){
                publishBody.setIsReplyBill(requirementResult.getData().getIsReplyBill());
            }
            publishBody.setPercent(requirementResult.getData().getPercent());
            publishBody.setFbzId(requirementResult.getData().getFbzId());
            publishBody.setDelayTime(requirementResult.getData().getDelayTime());
            publishBody.setCode(requirementResult.getData().isCode());
            publishBody.setFixedPrice(requirementResult.getData().getFixedPrice());
            // The oil rate reaches the body and the view only when present, so an empty loaded
            // rate leaves both unchanged.
            if (!TextUtils.isEmpty(requirementResult.getData().getOilRate())){
                publishBody.setOilRate(requirementResult.getData().getOilRate());
                getV().setQYTOilRate(requirementResult.getData().getOilRate());
            }
            // Invoice price, invoicing id and invoicing company name are taken over only when the
            // view reports isWuliuCompany. The name is kept in a field because refUI shows it and
            // GoodsPushReq is given no name setter here.
            if (getV().isWuliuCompany()){
                publishBody.setInvoicePrice(requirementResult.getData().getInvoicePrice());
                publishBody.setFbzInvoiceId(requirementResult.getData().getFbzInvoiceId());
                invoiceCompanyName = requirementResult.getData().getFbzInvoiceName();
            }
            // refUI shows the loaded values and ends in creatBodyData. Any exception it throws is
            // caught by this method's catch.
            refUI();
        } catch (Exception e) {
            Log.e("name", e.toString());
        }
    }

    @Override
    public void setEndModelLatLon(SelectAddressModel mEndComData) {
        if (mEndLocationModel == null) {
            mEndLocationModel = new SelectLocationModel();
        }
        mEndLocationModel.setProvince(mEndComData.getProvince());
        mEndLocationModel.setCity(mEndComData.getCity());
        mEndLocationModel.setArea(mEndComData.getArea());
        if (mEndLocationModel != null) {
            mEndLocationModel.setLat(mEndComData.getLatitude());
            mEndLocationModel.setLon(mEndComData.getLongitude());
        } else {
            if (publishBody != null) {

                publishBody.setArriveLat(mEndComData.getLatitude()+"");
                publishBody.setArriveLon(mEndComData.getLongitude()+"");
            }
        }
        caculateDistance();
    }

    @Override
    public void setStartModelLatLon(SelectAddressModel mStartComData) {
        if (mStartLocationModel == null) {
            mStartLocationModel = new SelectLocationModel();
        }
        mStartLocationModel.setProvince(mStartComData.getProvince());
        mStartLocationModel.setCity(mStartComData.getCity());
        mStartLocationModel.setArea(mStartComData.getArea());
        if (mStartLocationModel != null) {
            mStartLocationModel.setLat(mStartComData.getLatitude());
            mStartLocationModel.setLon(mStartComData.getLongitude());
        } else {
            if (publishBody != null) {

                publishBody.setStartLat(mStartComData.getLatitude()+"");
                publishBody.setStartLon(mStartComData.getLongitude()+"");
            }
        }
        caculateDistance();
    }

    @Override
    public void getUserApplySettles() {
        // Queries for the shipper being acted for when shipperId is set, else for the logged-in
        // user. Only state 0 reaches the view; any other state is dropped silently.
        String userId = (TextUtils.isEmpty(shipperId)) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl()).getUserApplySettles(userId, new SimpleNextObserver<UserApplySettlesModel>() {
            @Override
            public void onNext(UserApplySettlesModel userApplySettlesModel) {
                if (userApplySettlesModel.getState() == 0) {
                    getV().getUserApplySettlesResult(true, userApplySettlesModel);
                }
            }
        });
    }

    /**
     * 是否是一口价
     */
    private int fixedPrice = 0;


    /**
     * Id of the requirement loaded by setDataModel. modifyReq sends it as the body id for publish
     * type 1.
     */
    private String orderId;
    @Override
    public void setFixedPrice(int fixedPrice) {
        this.fixedPrice = fixedPrice;

    }

    private String id;

    private TimePickerView pvTime;

    /**
     * Null means no usable freight has been entered, including after setFreightModel rejects an
     * amount above 80000.
     */
    private FreightModel freightModel;
    @Override
    public void setAddress(SelectLocationModel model) {
        Log.e(TAG, "setAddress: " + model.toString());
        if ("11113".equals(model.getTag())) {
            mStartLocationModel = model;
            if (getV() != null) {
                if (mStartLocationModel.getProvince().equals(mStartLocationModel.getCity())) {
                    getV().setStartAddress(mStartLocationModel.getCity() + mStartLocationModel.getArea(),
                            mStartLocationModel.getProvince(),
                            mStartLocationModel.getArea(),
                            mStartLocationModel.getLon(), mStartLocationModel.getLat());
                } else {
                    getV().setStartAddress(mStartLocationModel.getProvince() + mStartLocationModel.getCity() + mStartLocationModel.getArea(),
                            mStartLocationModel.getProvince(),
                            mStartLocationModel.getArea(),
                            mStartLocationModel.getLon(), mStartLocationModel.getLat());

                }
                getV().setStartAddressDist(mStartLocationModel.getDetailAddress());
            }
        } else if ("22223".equals(model.getTag())) {
            mEndLocationModel = model;
            if (getV() != null) {
                if (mEndLocationModel.getProvince().equals(mEndLocationModel.getCity())) {
                    getV().setEndAddress(mEndLocationModel.getCity() + mEndLocationModel.getArea(),
                            mEndLocationModel.getProvince(),mEndLocationModel.getArea(),
                            mEndLocationModel.getLon(), mEndLocationModel.getLat());
                } else {
                    getV().setEndAddress(mEndLocationModel.getProvince() + mEndLocationModel.getCity() + mEndLocationModel.getArea(),
                            mEndLocationModel.getProvince(),mEndLocationModel.getArea(),
                            mEndLocationModel.getLon(), mEndLocationModel.getLat());

                }
                getV().setEndAddressDist(mEndLocationModel.getDetailAddress());
            }
        }
        caculateDistance();
    }

    @Override
    public void setUserApplySettles(SettlementSelectModel model) {
        // The model is stored even with no view attached, but the label, delay time and margin are
        // updated only when a view exists. A delay time is written only for type 2 with a
        // non-empty time, and the margin shows only for type 0.
        mSettlementSelectModel = model;
        String time;
        if (getV() != null) {
            time = getSettlement(model.getType());
            if (model.getType() == 2) {
                if (!TextUtils.isEmpty(model.getTime())) {
                    if (publishBody==null){
                        publishBody=new GoodsPushReq();
                    }
                    publishBody.setDelayTime(model.getTime());
                }
            }
            getV().setUserApplySettles(time );
            if (model.getType() == 0) {
                getV().showMargin(true);
            } else {
                getV().showMargin(false);
            }
        }
    }

    @Override
    public SettlementSelectModel getSelectSettlement() {
        return mSettlementSelectModel;
    }

    @Override
    public FreightModel getFreightModel() {
        return freightModel;
    }

    @Override
    public void setFreightModel(FreightModel freightModel) {
        // Type 4 shows no amount and the 电议 label. Any other type parses the freight string, so it
        // must be numeric. Above 80000 the model is dropped and the view gets the true flag with
        // empty texts. "500" of type 1 shows "500" with "元/吨". A null model is stored and nothing
        // is shown.
        this.freightModel = freightModel;
        String freight;
        String rule;
        if (getV() != null&&freightModel!=null) {
            if (this.freightModel.getType() != 4) {
                double freightDouble = Double.parseDouble(freightModel.getFreight());
                if (freightDouble > 80000) {
                    this.freightModel = null;
                    getV().setFreight(true, "", "");
                } else {
                    freight = this.freightModel.getFreight();
                    rule = getFreight(this.freightModel.getType());
                    getV().setFreight(false, freight, "元/" + rule);
                }
            } else {
                freight = "";
                rule = "电议";
                getV().setFreight(false, freight, rule);
            }
        }
    }

    @Override
    public void getInvoiceInfo() {
        ((PublishDataController) getBindMImpl()).getInvoiceInfo(new SimpleNextObserver<InvoiceInfo>() {
            @Override
            public void onNext(InvoiceInfo invoiceInfo) {
                // State is compared as the string "0". Other states give the view no callback.
                if ("0".equals(invoiceInfo.getState())){
                    getV().getInvoiceInfoResult(true,invoiceInfo);
                }
            }
        });
    }

    @Override
    public void getInvoice() {
        // Uses the same user-id choice as getUserApplySettles. A successful result is also kept in
        // mInvoiceResult.
        String userId = (TextUtils.isEmpty(shipperId)) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl()).getInvoice(userId,new SimpleNextObserver<InvoiceResult>() {
            @Override
            public void onNext(InvoiceResult invoiceResult) {
                if ("0".equals(invoiceResult.getState())){
                    mInvoiceResult = invoiceResult;
                    getV().getInvoice(true,invoiceResult);
                }
            }
        });
    }

    /**
     * 发布范围
     */
    private int publishScope;
    /**
     * Carrier id used only when publishScope is 2. Both body builders then send it with that
     * scope.
     */
    private String cyzId;
    @Override
    public void setPublishScope(int publishScope) {
        this.publishScope = publishScope;
    }


    @Override
    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
        setPublishScope(2);
        getV().isCyz(true);
    }

    @Override
    public void publish() {
        if (!check()) {
            hideLoadingDialog();
            return;
        }
        setReqBody();
        if (getV().isSpreatOil() && string2Double(getV().spreatOilRate()) == 0) {
            hideLoadingDialog();
            return;
        }
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            sendReq();
        } else if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            getBaseUserInfo();
        }
    }

    private void sendReq() {
        // Always hides the loading dialog. State "0" hands the returned data to the view, any
        // other state shows the server message through publishFailed, and a transport error is
        // shown as a toast.
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).sendGoods(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                hideLoadingDialog();
                if ("0".equals(publishResult.getState())) {
                    getV().publishResult(true, publishResult.getData());
                } else {
                   getV().publishFailed(publishResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
               ToastUtils.show(e.getMessage());
            }
        });
    }

    private void sendMessage() {
        // Posts a fresh, empty PublishBody. On state "0" the returned requirement id is stored on
        // that local body only; otherwise the server message is shown.
        PublishBody body = new PublishBody();
        ((PublishDataController) getBindMImpl()).publishRequirementMessage(body, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult publishResult) {
                if ("0".equals(publishResult.getState())) {
                    body.setId(publishResult.getReqId());
                } else {
                    showToast(publishResult.getMessage());
                }
            }
        });
    }

    @Override
    public boolean check() {
        if (mStartLocationModel == null || TextUtils.isEmpty(mStartLocationModel.getProvince())) {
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
        if (driverTime==null) {
            showToast("请选择装货时间");
            return false;
        }
        if (arriveTime==null) {
            showToast("请选择预计到达时间");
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
        if (fixedPrice==1&&freightModel == null) {
            showToast("请填写运费");
            return false;
        }
        if (mSettlementSelectModel == null) {
            showToast("请选择付费方式");
            return false;
        }
        if (getV() != null) {
            // Both view strings must parse as numbers, and the check fails only when both are
            // zero: weight "0" with volume "3" passes.
            if (Double.parseDouble(getV().getVoulum()) == 0 && Double.parseDouble(getV().getWeight()) == 0) {
                showToast("请输入货物重量/体积");
                return false;
            }
            // With insurance bought, the goods value must be present and non-zero. A non-numeric
            // value throws NumberFormatException rather than returning false.
            if (getV().getBuyInsurance()){
                if(TextUtils.isEmpty(getV().getGoodsValue())){
                    ToastUtils.show("请输入货物的价值");
                    return false;
                }
                double goodsValue = Double.valueOf(Double.parseDouble(getV().getGoodsValue()));
                if (goodsValue==0){
                    ToastUtils.show("货物的价值不能为0");
                    return false;
                }
            }
            return true;
        }
        // A detached view fails validation after all the earlier checks have passed.
        return false;
    }

    @Override
    public SelectLocationModel getStartAddrModel() {
        return mStartLocationModel;
    }

    @Override
    public SelectLocationModel getEndAddrModel() {
        return mEndLocationModel;
    }

    @Override
    public GoodsTypeModel getGoodType() {
        return goodsTypeModel;
    }

    @Override
    public SelectCarInfoActivity.Result getCarInfo() {
        return mCarType;
    }

    @Override
    public void setGoodsType(GoodsTypeModel goodsTypeModel) {
        this.goodsTypeModel = goodsTypeModel;
        if (this.goodsTypeModel == null) {
            return;
        }
        if (getV() != null) {
            StringBuilder sbGoods = new StringBuilder();
            sbGoods.append(this.goodsTypeModel.getName());
            if (string2Double(goodsTypeModel.getWeight()) != 0) {
                sbGoods.append("、");
                sbGoods.append(string2Double(goodsTypeModel.getMinWeight()) == 0 ? "1.00" : goodsTypeModel.getMinWeight());
                sbGoods.append(" ~ " + goodsTypeModel.getWeight());
                sbGoods.append("吨");
            }
            if (string2Double(goodsTypeModel.getVolume()) != 0) {
                sbGoods.append("、");
                sbGoods.append(string2Double(goodsTypeModel.getMinVolume()) == 0 ? "1.00" : goodsTypeModel.getMinVolume());
                sbGoods.append(" ~ " + goodsTypeModel.getVolume());
                sbGoods.append("方");
            }
            if (!TextUtils.isEmpty(goodsTypeModel.getGoodsPackageType())) {
                sbGoods.append("、" + goodsTypeModel.getGoodsPackageType());
            }
            getV().setGoodsType(sbGoods.toString(),goodsTypeModel.getWeight(),goodsTypeModel.getVolume(),goodsTypeModel.getMinWeight(),goodsTypeModel.getMinVolume());
        }
    }

    /**
     * Shared time picker. Its result comes back through the listener set in the constructor.
     */
    private SetLoadTimeDialog mSetLoadTimeDialog;
    @Override
    public void setLoadingTime(int type) {
        mSetLoadTimeDialog.setLoadTimeType(type);
        mSetLoadTimeDialog.showPopupWindow();
    }

    private double string2Double(String val) {
        // Null, empty or non-numeric input all become 0, so callers treat bad input as zero.
        try {
            return Double.parseDouble(val);
        } catch (Exception e) {
            return 0d;
        }
    }

    @Override
    public void caculateDistance() {
        double startLat;
        double startLon;
        if (mStartLocationModel != null) {
            startLat = mStartLocationModel.getLat();
            startLon = mStartLocationModel.getLon();
        } else if (publishBody != null && !TextUtils.isEmpty(publishBody.getStartLon())) {
            startLon = Double.parseDouble(publishBody.getStartLon());
            startLat = Double.parseDouble(publishBody.getStartLat());
        } else {
            startLat = 0;
            startLon = 0;
        }

        double endLat;
        double endLon;
        if (mEndLocationModel != null) {
            endLat = mEndLocationModel.getLat();
            endLon = mEndLocationModel.getLon();
        } else if (publishBody != null && !TextUtils.isEmpty(publishBody.getArriveLon())) {
            endLon = Double.parseDouble(publishBody.getArriveLon());
            endLat = Double.parseDouble(publishBody.getArriveLat());
        } else {
            endLat = 0;
            endLon = 0;
        }
        if (startLon == 0 || endLon == 0) {
            return;
        }
        if (!TextUtils.isEmpty(getV().getStartAddressDist())) {
            SelectAddressModel startAddressModel = getV().getStartDistAddressModel();
            double lon = startAddressModel.getLongitude();
            if (lon != 0) {
                startLat = startAddressModel.getLatitude();
                startLon = startAddressModel.getLongitude();
            }
        }
        // MapUtils takes longitude before latitude here.
        MapUtils.getPathDistance(getContext(), startLon, startLat, endLon, endLat, new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // 1000 为路线检索成功
                if (errorCode == AMapException.CODE_AMAP_SUCCESS && driveRouteResult.getPaths().size() > 0 && getV() != null) {
                    DrivePath path = driveRouteResult.getPaths().get(0);
                    dist = path.getDistance();
                    BigDecimal b = new BigDecimal(dist / 1000);
                    // Rounded half up, the kilometre value keeps two decimals. For example, 1506
                    // metres gives 1.506 and then 1.51 km.
                    dist = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    getV().setDistance(dist + "");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
    }

    private String getTime(Date date) {
        // A new formatter is made on each call, giving minute-precision strings such as the ones
        // stored in driverTime and arriveTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取装货时间
     */
    private String getLoadingTime(String time) {
        // Clamps a picked time to now: a picked time earlier than the current minute returns the
        // current minute, otherwise the picked string. This relies on both strings having the same
        // zero-padded layout, so string order matches time order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentTime = new Date();
        String currentTimeString = format.format(currentTime);
        int compare = timeCompare(currentTimeString, time);
        if (compare == 0) {
            return currentTimeString;
        } else {
            return time;
        }
    }

    private int timeCompare(String current, String picked) {
        // Returns 0 when the current string sorts after the picked one, 1 when they are equal and
        // 2 when the picked one is later.
        int compareTo = current.compareTo(picked);
        if (compareTo > 0) {
            //当前时间大于选择时间
            return 0;
        } else if (compareTo == 0) {
            return 1;
        } else {
            //当前时间小于选择时间
            return 2;
        }
    }

    /**
     * Premium as text. It is set by the text watcher and calculationIns with two decimals, by
     * creatBodyData from the body, and by refUI's minimum. The body builders send it only when
     * insurance is bought and this is non-empty.
     */
    private String insuranceMoney = "";
    /**
     * Invoicing company name from a loaded requirement. refUI passes it to the view when
     * isWuliuCompany.
     */
    private String invoiceCompanyName = "";
    private boolean insuranceCheck = false;

    /**
     * Set by getRequirement before the loaded data is shown. The next premium recalculation, from
     * the watcher or calculationIns, clears it and returns early, so the loaded premium is not
     * overwritten by the field's own update.
     */
    private boolean isOnekeySend =false;

    /**
     * Starts true until getFourceInsureStatus gets a successful answer. refUI uses it to replace a
     * zero loaded premium with the minimum.
     */
    private boolean isFourceInsure =true;

    @Override
    public void getFourceInsureStatus() {
        ((PublishDataController) this.getBindMImpl()).getBaseUserInfoData(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean userInfoResultBean) {
                if (userInfoResultBean.isSuccess() && userInfoResultBean.getData() != null) {

                    isFourceInsure =  userInfoResultBean.getData().getIsForceInsure()==1;
                    getV().isFourceInsure(isFourceInsure);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }


    @Override
    public void addEditTextTextChanged(EditText editText) {
        // Recomputes the premium on every edit of the goods-value field. Class type 1: ceil(value
        // / 10000) * 2, so 25000 gives 3 * 2 = 6.00, with a minimum of 2. Otherwise value *
        // 0.0002, so 50000 gives 10, raised to the minimum 20.00, and 200000 gives 40.00. An empty
        // field shows the minimum but leaves insuranceMoney unchanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if(isOnekeySend){
                    isOnekeySend=false;
                    return;
                }

                if (s.toString().isEmpty()) {
                    if (getV().getInsClassType() == 0) {
                        getV().setPremium("保费:20.00" + "元");
                    } else {
                        getV().setPremium("保费:2.00" + "元");
                    }
                    return;
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    //判断小数点后只能有两位
                    String trim = editText.getText().toString().trim();
                    // Cuts the text to two decimals, so "12.345" becomes "12.34". The watcher is
                    // detached around setText so the replacement does not re-enter this method,
                    // and the cursor is moved to the end.
                    if (trim.contains(".")) {
                        String[] split = trim.split("\\.");
                        if (split.length > 1) {
                            if (split[1].length() > 2) {
                                editText.removeTextChangedListener(this);
                                String newPrice = split[0] + "." + split[1].substring(0, 2);
                                editText.setText(newPrice);
                                editText.setSelection(newPrice.length());
                                editText.addTextChangedListener(this);
                            }
                        }
                    }


                    // If parsing fails, for example on "." alone, amount stays 0 and is then
                    // raised to the class minimum.
                    double amount = 0;
                    try {
                        if (getV().getInsClassType() == 1) {
                            String setAmount = s.toString();
                            double ceil = Math.ceil(Double.parseDouble(setAmount) / 10000);
                            amount = (int) ceil * 2;
                        } else {
                            double rate = 0.0002;
                            amount = new BigDecimal(Double.parseDouble(s.toString())).multiply(new BigDecimal(rate)).doubleValue();
                        }
                    } catch (NumberFormatException e) {
                    }

                    if (getV().getInsClassType() == 0) {
                        if (amount < 20) {
                            amount = 20;
                        }
                    } else {
                        if (amount < 2) {
                            amount = 2;
                        }
                    }

                    // The "0.00" pattern stores 6 as "6.00". The premium label is built without
                    // the colon used by the minimum labels.
                    DecimalFormat numberformat = new DecimalFormat("0.00");
                    insuranceMoney = numberformat.format(amount);
                    getV().setPremium("保费" + insuranceMoney + "元");
                } else {
                    if (getV().getInsClassType() == 0) {
                        insuranceMoney = "20";
                        getV().setPremium("保费:20.00" + "元");
                    } else {
                        insuranceMoney = "2";
                        getV().setPremium("保费:2.00" + "元");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getDateList(){
        showLoadingDialog();
        String userId = TextUtils.isEmpty(shipperId) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl()).getColletList(userId, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel collectPersonModel) {
                if (collectPersonModel.getState()==0) {
                    getV().getDateListResult(collectPersonModel.getData().rows, true, "");
                } else {
                    showToast(collectPersonModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void getQYTWalletInfo(String accountid) {
        ((PublishDataController) getBindMImpl()).getQytAccountInfo(accountid, new SimpleNextObserver<QytAccountInfoModel>() {
            @Override
            public void onNext(QytAccountInfoModel qytAccountInfoModel) {
                getV().setQYTWalletInfo(qytAccountInfoModel);
            }
        });
    }

    @Override
    public void calculationIns(String insCalculateType) {


        if(isOnekeySend){
            isOnekeySend=false;
            return;
        }

        if (insCalculateType.isEmpty()) {
            if (getV().getInsClassType() == 0) {
                getV().setPremium("保费:20.00" + "元");
            } else {
                getV().setPremium("保费:2.00" + "元");
            }
            return;
        }

        double amount = 0;
        if (!TextUtils.isEmpty(insCalculateType)) {
            try {
                if (getV().getInsClassType() == 1) {
                    String setAmount = insCalculateType;
                    double ceil = Math.ceil(Double.parseDouble(setAmount) / 10000);
                    amount = (int) ceil * 2;
                } else {
                    double rate = 0.0002;
                    amount = new BigDecimal(Double.parseDouble(insCalculateType.toString())).multiply(new BigDecimal(rate)).doubleValue();
                }
            } catch (NumberFormatException e) {

            }

            if (getV().getInsClassType() == 0) {
                if (amount < 20) {
                    amount = 20;
                }
            } else {
                if (amount < 2) {
                    amount = 2;
                }
            }

            DecimalFormat numberformat = new DecimalFormat("0.00");
            insuranceMoney = numberformat.format(amount);
            getV().setPremium("保费" + insuranceMoney + "元");
        } else {
            if (getV().getInsClassType() == 0) {
                insuranceMoney = "20";
                getV().setPremium("保费:20.00" + "元");
            } else {
                insuranceMoney = "2";
                getV().setPremium("保费:2.00" + "元");
            }
        }
    }

    @Override
    public void checkInsurance(boolean isCheck) {
        insuranceCheck = isCheck;
    }


    @Override
    public void setFeeAgent(String feeAgent) {
        if (publishBody != null) {
           publishBody.setFeeAgent(feeAgent);
        }
    }

    @Override
    public boolean checkFirst() {

        if (mStartLocationModel == null || TextUtils.isEmpty(mStartLocationModel.getProvince())) {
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
        if (driverTime==null) {
            showToast("请选择装货时间");
            return false;
        }
        if (arriveTime==null) {
            showToast("请选择预计到达时间");
            return false;
        }
        if (TextUtils.isEmpty(getV().getArriveUsername())) {
            showToast("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(getV().getArrivePhone())) {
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
        if (freightModel != null && publishBody != null && freightModel.getType() == 4 && publishBody.isCode()) {
            showToast("电议不能生成二维码");
            return false;
        }
        if (getV() != null) {
            if (Double.parseDouble(getV().getVoulum()) == 0 && Double.parseDouble(getV().getWeight()) == 0) {
                showToast("请输入货物重量/体积");
                return false;
            }
            if (freightModel != null) {
                if (freightModel.getType() == 1 && Double.parseDouble(getV().getWeight()) == 0) {
                    ToastUtils.show("请输入不为0的货物重量");
                    return false;
                }
                if (freightModel.getType() == 2 && Double.parseDouble(getV().getVoulum()) == 0) {
                    ToastUtils.show("请输入不为0的货物体积");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void getInsuranceGoods() {

        ((PublishDataController) getBindMImpl()).getInsuranceGoods(new SimpleNextObserver<Lkproduct>() {
            @Override
            public void onNext(Lkproduct lkproduct) {
                if (lkproduct.getState() == 0) {
                    mLkproduct = lkproduct.getLkproducts();
                }
            }
        });
    }

    @Override
    public void showInsuranceGoodsDialog(int value) {
        if (getV() == null) {
            return;
        }
        if (mLkproduct != null && mLkproduct.size() > 0) {
            getV().getInsuranceGoodsResult(value,
                    mLkproduct.get(0).getCartegory());
        }

    }

    private List<Lkproduct.LkproductsBean> mLkproduct;

    @Override
    public void getRequirement(String id) {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getRequirement(id, new SimpleNextObserver<RequirementResult>() {
            @Override
            public void onNext(RequirementResult requirementResult) {
                hideLoadingDialog();
                isOnekeySend=true;
                if ("0".equals("" + requirementResult.getState())) {
                    setDataModel(requirementResult);
                } else {
                    showToast(requirementResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public boolean checkModify() {
        if (getV() != null) {
            if ("".equals(getV().getWeight()) || "".equals(getV().getVoulum())) {
                showToast("请输入货物重量");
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
            if (TextUtils.isEmpty(getV().getStartAddressDist())) {
                showToast("请输入装货地详细地址");
                return false;
            }
            if (TextUtils.isEmpty(getV().getEndAddressDist())) {
                showToast("请输入卸货地详细地址");
                return false;
            }
            if (getV() != null) {
                int insuranceType = getV().getInsuranceType();
                String goodsValue = getV().getGoodsValue();
                switch (insuranceType) {
                    case 1:
                        if (TextUtils.isEmpty(goodsValue)) {
                            ToastUtils.show("请输入货物价值");
                            return false;
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(goodsValue)) {
                            ToastUtils.show("请输入货物价值");
                            return false;
                        }
                        break;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public void modifyReq() {
        if (!checkModify()) {
            hideLoadingDialog();
            return;
        }
        setModifyReqBody();
        if (getV().isSpreatOil() && string2Double(getV().spreatOilRate()) == 0) {
            hideLoadingDialog();
            return;
        }
        int publishType = getV().getPublishType();
        if (publishType == 1) {
            if (publishBody != null) {
                publishBody.setId(orderId);
                sendReq();
            }
            return;
        }
        if (publishType == 2) {
            if (publishBody != null) {
                publishBody.setId("");
                sendReq();
            }
            return;
        }
    }

    @Override
    public void cheReq() {
        showLoadingDialog();
        int publishType = getV().getPublishType();
        Log.e("cheReq", "" + publishType);
        if (publishType == 1 || publishType == 2) {
            modifyReq();
            return ;
        }else {
            publish();
        }
    }

    private void sendModify() {
        showLoadingDialog();
    }

    @Override
    public void setQrCode(boolean isQrCode) {
        if (publishBody != null) {
            publishBody.setCode(isQrCode);
        }
    }

    @Override
    public GoodsPushReq getBody() {
        if (getV().getPublishType() == 1 || getV().getPublishType() == 2) {
            setModifyReqBody();
        } else {
            setReqBody();
        }
        return publishBody;
    }

    /**
     * Loading time as "yyyy-MM-dd HH:mm", sent as loadingTime. Null until picked or preset by the
     * constructor.
     */
    private String driverTime;
    /**
     * Arrival time in the same format, sent as deliveryTime.
     */
    private String arriveTime;
    private SettlementSelectModel mSettlementSelectModel;
    /**
     * Display text from the time dialog, sent as loadingTimeInterval.
     */
    private String driverTimeContent;
    /**
     * Display text for the arrival time, sent as deliveryTimeInterval.
     */
    private String arriveTimeContent;

    @Override
    public void getEditRemarkLable() {

        ((PublishDataController) getBindMImpl()).getRemarkLable(new SimpleNextObserver<EditRemarkLable>() {
            // Hands the remark labels to the view whatever their state.
            @Override
            public void onNext(EditRemarkLable editRemarkLable) {
                getV().setRemarkLable(editRemarkLable);
            }
        });
    }

    private InvoiceResult mInvoiceResult;
    private String mCarrierCarLength;
    private String mCarrierCarType;
    private String mCarrierCarVenchel;


    public void refUI() {
        // Shows a loaded body on the view. The body's address field holds the city, as
        // creatBodyData shows. If province or city is empty, the non-empty parts of province, city
        // and district are joined. If they are equal, city and district are shown; otherwise all
        // three. Every coordinate string must parse as a double.
        if (TextUtils.isEmpty(publishBody.getStartProvince()) || TextUtils.isEmpty(publishBody.getStartAddress())) {
            getV().setStartAddress((TextUtils.isEmpty(publishBody.getStartProvince()) ? "" : publishBody.getStartProvince())
                            + ((TextUtils.isEmpty(publishBody.getStartAddress()) ? "" : publishBody.getStartAddress()))
                            + (TextUtils.isEmpty(publishBody.getStartDistrict()) ? "" : publishBody.getStartDistrict()),
                    publishBody.getStartProvince(), publishBody.getStartDistrict(),
                    Double.parseDouble(publishBody.getStartLon()), Double.parseDouble(publishBody.getStartLat()));
        } else {
            if (publishBody.getStartProvince().equals(publishBody.getStartAddress())) {
                getV().setStartAddress(publishBody.getStartAddress() + publishBody.getStartDistrict(), publishBody.getStartProvince(),
                        publishBody.getStartDistrict(), Double.parseDouble(publishBody.getStartLon()), Double.parseDouble(publishBody.getStartLat()));
            } else {
                getV().setStartAddress(publishBody.getStartProvince() + publishBody.getStartAddress() + publishBody.getStartDistrict(),
                        publishBody.getStartProvince(),
                        publishBody.getStartDistrict(),
                        Double.parseDouble(publishBody.getStartLon()), Double.parseDouble(publishBody.getStartLat()));
            }


        }

        getV().setStartAddressDist(publishBody.getStartAddressDetail());

        if (TextUtils.isEmpty(publishBody.getArriveProvince()) || TextUtils.isEmpty(publishBody.getArriveAddress()) ) {
            getV().setEndAddress((TextUtils.isEmpty(publishBody.getArriveProvince()) ? "" : publishBody.getArriveProvince())
                            + (TextUtils.isEmpty(publishBody.getArriveAddress()) ? "" : publishBody.getArriveAddress())
                            + (TextUtils.isEmpty(publishBody.getArriveDistrict()) ? "" : publishBody.getArriveDistrict()),
                    publishBody.getArriveProvince(), publishBody.getArriveDistrict(),
                    Double.parseDouble(publishBody.getArriveLon()), Double.parseDouble(publishBody.getArriveLat()));
        } else {
            if (publishBody.getArriveProvince().equals(publishBody.getArriveAddress()) ) {
                getV().setEndAddress(publishBody.getArriveAddress() + publishBody.getArriveDistrict(),
                        publishBody.getArriveProvince(), publishBody.getArriveDistrict(),
                        Double.parseDouble(publishBody.getArriveLon()), Double.parseDouble(publishBody.getArriveLat()));
            } else {
                getV().setEndAddress(publishBody.getArriveProvince() + publishBody.getArriveAddress() + publishBody.getArriveDistrict(),
                        publishBody.getArriveProvince(),
                        publishBody.getArriveDistrict(),
                        Double.parseDouble(publishBody.getArriveLon()),
                        Double.parseDouble(publishBody.getArriveLat()));
            }
        }
        getV().setEndAddressDist(publishBody.getArriveAddressDetail());
        // Shows the stored dist string as it is; a null dist appears as "null".
        getV().setDistance(publishBody.getDist()+"");
        StringBuilder sb = new StringBuilder();
        sb.append(publishBody.getGoodsType());
        if (!TextUtils.isEmpty(publishBody.getGoodsNumTon()) && Double.parseDouble(publishBody.getGoodsNumTon()) > 0) {
            sb.append("、");
            DecimalFormat decimalFormat =new DecimalFormat("0.00");
            BigDecimal goodsNumTon = new BigDecimal(publishBody.getGoodsNumTon());
            String format = decimalFormat.format(goodsNumTon);
            sb.append(format).append("吨");
        }
        if (!TextUtils.isEmpty(publishBody.getGoodsNumCube()) && Double.parseDouble(publishBody.getGoodsNumCube()) > 0) {

            sb.append("、");
            DecimalFormat decimalFormat =new DecimalFormat("0.00");
            BigDecimal goodsNumTon = new BigDecimal(publishBody.getGoodsNumCube());
            String format = decimalFormat.format(goodsNumTon);
            sb.append(format).append("方");
        }
        if (!TextUtils.isEmpty(publishBody.getGoodsPackageType())) {
            sb.append(" " + publishBody.getGoodsPackageType());
        }
        // The goods line on the view comes from setGoodsType, using the model built in
        // setDataModel.
        setGoodsType(goodsTypeModel);

        String carLenght;
        // With no vehicle-length list, the text comes from the min/max pair, for example
        // ("0","20") gives 车长不限. Otherwise each comma value is reformatted with one decimal, so
        // "6,9.6" becomes "6.0,9.6".
        if (TextUtils.isEmpty(publishBody.getVehicleLength())){
            carLenght = getCarType(publishBody.getCarLength(), publishBody.getCarLengthMax());

        }else {
            String[] split = publishBody.getVehicleLength().split(",");
            String[] newSplit=new String[split.length];
            DecimalFormat decimalFormat =new DecimalFormat("0.0");
            for (int i=0;i<split.length;i++){
                newSplit[i]=decimalFormat.format(new BigDecimal(split[i]));
            }
            carLenght=TextUtils.join(",",newSplit);
        }


        /**
         * 维护车型
         */
        String cType="";
        // A type containing 不限, or an empty one, becomes 车型不限. The text sent to the view is type,
        // comma, lengths, so type "T" with "4.2" gives "T,4.2".
        if (publishBody.getCarType().contains("不限") || TextUtils.isEmpty(publishBody.getCarType())) {
            cType="车型不限";
        }else {
            cType=publishBody.getCarType();
        }


        String carT = cType + "," + carLenght;
        getV().setCarType(carT);
        getV().setDeliverName(publishBody.getDeliverUsername());
        getV().setDeliverPhone(publishBody.getDeliverPhone());
        getV().setArriveName(publishBody.getArriveUsername());
        getV().setArrivePhone(publishBody.getArrivePhone());
        getV().setWeight(publishBody.getGoodsNumTon(), publishBody.getGoodsNumCube());
        String unit;
        String price;
        // Units 1 to 4 map to per-ton, per-cube, per-trip and 电议 labels. Any other unit leaves the
        // freight view untouched.
        if ("4".equals(publishBody.getPriceUnit())) {
            price = "";
            unit = "电议";
            getV().setFreight(false, price, unit);
        } else if ("3".equals(publishBody.getPriceUnit())) {
            unit = "元/趟";
            price = publishBody.getPrice();
            getV().setFreight(false, price, unit);
        } else if ("2".equals(publishBody.getPriceUnit())) {
            unit = "元/方";
            price = publishBody.getPrice();
            getV().setFreight(false, price, unit);
        } else if ("1".equals(publishBody.getPriceUnit())) {
            unit = "元/吨";
            price = publishBody.getPrice();
            getV().setFreight(false, price, unit);
        }
        //结算方式 0先付费，1预付费，2后付费
        String mode;
        if ("0".equals(publishBody.getPriceType())) {
            mode="先付费";
            getV().setUserApplySettles(mode);

        } else if ("1".equals(publishBody.getPriceType())) {
            getV().setUserApplySettles("预付费");

        } else if ("2".equals(publishBody.getPriceType())) {
            getV().setUserApplySettles("后付费");

        }
        getV().setFixedPrice(publishBody.getFixedPrice());

        // Whenever a loading time is present it is copied into delayTime. A settlement model with
        // a non-empty time replaces it a few steps later, so with priceType 2 the settlement's
        // delay wins.
        String time= "";//延迟时间
        if (!TextUtils.isEmpty(publishBody.getLoadingTime())){
            time += ""+publishBody.getLoadingTime();

        }
        if (!TextUtils.isEmpty(time)){
            publishBody.setDelayTime(time);
        }
        getV().setRemaker(publishBody.getRemark());
        // publishScope must be a numeric string.
        getV().setPublishScope(Integer.parseInt(publishBody.getPublishScope()));
        // Interval texts replace the shown times only when present; the *TimeInterval fields are
        // not assigned in setDataModel.
        if (!TextUtils.isEmpty(publishBody.getLoadingTimeInterval())){
            String driverTime = publishBody.getLoadingTimeInterval();
            getV().setLoadingTime(driverTime);
        }
        if (!TextUtils.isEmpty(publishBody.getDeliveryTimeInterval())){
            getV().setArriveTime(publishBody.getDeliveryTimeInterval());
        }




        // Shows the loaded premium unchanged first. A forced-insurance user with a premium of "0"
        // then sees the class minimum: 20.00 for class 0 and 2.00 otherwise, which is the case
        // after setDataModel sets class 1.
        getV().setPremium("保费:" + publishBody.getInsurancePrice() + "元");

        // The body's dist must be numeric; it becomes the distance sent by later builds unless a
        // route search replaces it.
        dist = Double.parseDouble(publishBody.getDist());
        if (mSettlementSelectModel != null && !TextUtils.isEmpty(mSettlementSelectModel.getTime())) {
            publishBody.setDelayTime(mSettlementSelectModel.getTime());
        }
        publishBody.setCyzId(publishBody.getCyzId());
        publishBody.setPublishScope(publishBody.getPublishScope());
        if (!TextUtils.isEmpty(publishBody.getGoodsValue())){
            getV().setGoodsValue(publishBody.getGoodsValue());
        }

        //判断是否是强制保险用户
        boolean isForceInsure = isFourceInsure;
        if (isForceInsure){
            if (Double.parseDouble(publishBody.getInsurancePrice())==0) {
                if(publishBody.getClassType()==0){
                    insuranceMoney = "20";
                    getV().setPremium("保费:20.00" + "元");
                }else {
                    insuranceMoney = "2";
                    getV().setPremium("保费:2.00" + "元");
                }
            }
        }

        // The QR flag is pushed only when set, so a false value leaves the view's current state.
        if (publishBody.isCode()){
            getV().setQrCode(publishBody.isCode());
        }

        // Reply bill shows as on only for the string "1".
        getV().setIsReplyBill("1".equals(publishBody.getIsReplyBill()));


        //一口价
        getV().setFixedPrice(publishBody.getFixedPrice());

        if (getV().isWuliuCompany()){

            getV().setInvoideCompany(publishBody.getFbzInvoiceId() ,
                    invoiceCompanyName ,
                    publishBody.getInvoicePrice());
        }
        // Must run last, after the body is fully shown, so the models rebuilt from it match what
        // the view displays.
        creatBodyData();
    }

    private void creatBodyData() {
        // Rebuilds the start and end models, goods name, times, premium, settlement and freight
        // from the body, overwriting any earlier picks. The body's address goes into city and its
        // address detail into address. Coordinates, priceType and priceUnit must parse as numbers.
        if (mStartLocationModel == null) {
            mStartLocationModel = new SelectLocationModel();
        }

        mStartLocationModel.setProvince(publishBody.getStartProvince());
        mStartLocationModel.setCity(publishBody.getStartAddress());
        mStartLocationModel.setAddress(publishBody.getStartAddressDetail());
        mStartLocationModel.setArea(publishBody.getStartDistrict());
        mStartLocationModel.setLat(Double.parseDouble(publishBody.getStartLat()));
        mStartLocationModel.setLon(Double.parseDouble(publishBody.getStartLon()));
        if (mEndLocationModel == null) {
            mEndLocationModel = new SelectLocationModel();
        }

        mEndLocationModel.setProvince(publishBody.getArriveProvince());
        mEndLocationModel.setCity(publishBody.getArriveAddress());
        mEndLocationModel.setAddress(publishBody.getArriveAddressDetail());
        mEndLocationModel.setArea(publishBody.getArriveDistrict());
        mEndLocationModel.setLon(Double.parseDouble(publishBody.getArriveLon()));
        mEndLocationModel.setLat(Double.parseDouble(publishBody.getArriveLat()));

        if (goodsTypeModel == null) {
            goodsTypeModel = new GoodsTypeModel();
        }
        goodsTypeModel.setName(publishBody.getGoodsType());
        driverTime = publishBody.getLoadingTime();
        arriveTime = publishBody.getDeliveryTime();
        insuranceMoney = publishBody.getInsurancePrice();


        if (mSettlementSelectModel == null) {
           mSettlementSelectModel = new SettlementSelectModel();
        }

        // Settlement type comes from priceType. Type "1" also takes rate and delay, "2" only
        // delay, and "0" neither, mirroring what setReqBody sends back.
        mSettlementSelectModel.setType(Integer.parseInt(publishBody.getPriceType()));
        //实际比率
        if ("1".equals(publishBody.getPriceType())){
            mSettlementSelectModel.setRate(publishBody.getPercent());
            mSettlementSelectModel.setTime(publishBody.getDelayTime());
        } else if ("2".equals(publishBody.getPriceType())){
            mSettlementSelectModel.setTime(publishBody.getDelayTime());
        }

        if (freightModel == null) {
            freightModel = new FreightModel();
        }
        freightModel.setType(Integer.parseInt(publishBody.getPriceUnit()));
        freightModel.setFreight(publishBody.getPrice());

    }

    private void setReqBody() {
        // Builds a new posting's body. It dereferences the start, end, goods and settlement
        // models, and freightModel when fixedPrice is 1, so it relies on check() having passed.
        // Detail addresses, quantities, contacts and remark are read from the view at this moment.
        if (publishBody == null) {
            publishBody = new GoodsPushReq();
        }
        publishBody.setStartProvince(mStartLocationModel.getProvince());
        publishBody.setStartAddress(mStartLocationModel.getCity());
        publishBody.setStartDistrict(mStartLocationModel.getArea());
        publishBody.setStartLon(mStartLocationModel.getLon()+"");
        publishBody.setStartLat(mStartLocationModel.getLat()+"");
        publishBody.setStartAddressDetail(getV().getStartAddressDist());


        publishBody.setArriveProvince(mEndLocationModel.getProvince());
        publishBody.setArriveAddress(mEndLocationModel.getCity());
        publishBody.setArriveDistrict(mEndLocationModel.getArea());
        publishBody.setArriveLat(mEndLocationModel.getLat()+"");
        publishBody.setArriveLon(mEndLocationModel.getLon()+"");

        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setAgreeSignAgreement("1");
        publishBody.setDist(dist + "");
        // With a car choice all four car fields come from it. Without one, only empty fields get
        // the defaults (car type 车型不限, length "0", max "20", vehicle ""), so values loaded from an
        // earlier requirement stay.
        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
            publishBody.setVehicleLength(getCarVenichl());
        } else {
            if (TextUtils.isEmpty(publishBody.getCarType())){
                publishBody.setCarType( getCarType());
            }if (TextUtils.isEmpty(publishBody.getCarLength())) {
                publishBody.setCarLength(getCarLength());
            }
            if (TextUtils.isEmpty(publishBody.getCarLengthMax())) {
                publishBody.setCarLengthMax(getCarLengthMax());
            }
            if (TextUtils.isEmpty(publishBody.getVehicleLength())) {
                publishBody.setVehicleLength(getCarVenichl());
            }
        }
        publishBody.setGoodsType(goodsTypeModel.getName());
        publishBody.setIsDtOrder("0");
        // Insurance price, class type and goods value are sent only when insurance is bought and a
        // premium string exists. The insurance flag set here is later replaced by the view's
        // insurance type.
        if (!TextUtils.isEmpty(insuranceMoney) && getV().getBuyInsurance()) {
            if (getV().getInsClassType()==1) {
                publishBody.setInsurance("0");
            } else {
                publishBody.setInsurance("1");
            }
            publishBody.setInsurancePrice(insuranceMoney);
            publishBody.setClassType(getV().getInsClassType());
            publishBody.setGoodsValue(getV().getGoodsValue());
        } else {
            publishBody.setInsurance("0");
            publishBody.setClassType(0);
        }
        // Settlement type 1 also sends rate and delay, type 2 only delay, and type 0 neither.
        publishBody.setPriceType(mSettlementSelectModel.getType() + "");
        //实际比率
        if (mSettlementSelectModel.getType()==1){
            publishBody.setPercent(mSettlementSelectModel.getRate());
            publishBody.setDelayTime(mSettlementSelectModel.getTime());
        } else if (mSettlementSelectModel.getType()==2){
            publishBody.setDelayTime(mSettlementSelectModel.getTime());
        }
        // A chosen carrier (scope 2) sends its id. Otherwise the scope is re-read from the view
        // and stored back into the field.
        if (publishScope == 2) {
            publishBody.setCyzId(cyzId);
            publishBody.setPublishScope(publishScope + "");
        } else {
            publishScope = getV().getPublishScope();
            publishBody.setPublishScope(publishScope+"");
        }

        if (!TextUtils.isEmpty(getV().getFeeAgent())) {

            publishBody.setFeeAgent(getV().getFeeAgent());
        }
        publishBody.setGoodsNumTon(getV().getWeight());
        publishBody.setGoodsNumCube(getV().getVoulum());

        publishBody.setGoodsNumMinTon(getV().getMinWeight());
        publishBody.setGoodsNumMinCube(getV().getMInVoulum());
        // With a fixed price, amount, unit and dimension come from the freight model, for example
        // type 2 gives unit "2". Without it the posting goes out phone-negotiated: unit "4", empty
        // price, dimension 0.
        if (fixedPrice == 1) {
            publishBody.setPrice(freightModel.getFreight());
            publishBody.setPriceUnit(getReq());
            publishBody.setPriceDimension(freightModel.getPriceDimension());
        } else {
            publishBody.setPrice("");
            publishBody.setPriceUnit("4");
            publishBody.setPriceDimension(0);
        }

        if (TextUtils.isEmpty(shipperId)) {
            publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        } else {
            publishBody.setFbzId(shipperId);
            publishBody.setOptUserId(ConfigModuleCommon.getSUser().getUserId());
        }

        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setRemark(getV().getRemark());
        publishBody.setDist(dist + "");

        publishBody.setLoadingTime(driverTime);
        publishBody.setDeliveryTime(arriveTime);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        publishBody.setIsReplyBill(getV().getIsReplyBill() + "");

        publishBody.setDeliveryTimeInterval(arriveTimeContent);
        publishBody.setLoadingTimeInterval(driverTimeContent);

        if(!TextUtils.isEmpty(goodsTypeModel.getGoodsPackageType())){
            publishBody.setGoodsPackageType(goodsTypeModel.getGoodsPackageType());
        }
        publishBody.setDeliveryTimeInterval(arriveTimeContent);
        publishBody.setLoadingTimeInterval(driverTimeContent);
        if(!TextUtils.isEmpty(goodsTypeModel.getGoodsPackageType())){
            publishBody.setGoodsPackageType(goodsTypeModel.getGoodsPackageType());
        }

        publishBody.setInsurance(getV().getInsuranceType()+"");

        publishBody.setFixedPrice(fixedPrice);

        // A missing or zero split-oil rate shows a toast and returns before the invoice fields are
        // set. publish then repeats the rate test and stops before sending.
        if (getV().isSpreatOil()){
            String rate = getV().spreatOilRate();
            if (TextUtils.isEmpty(rate)){
                ToastUtils.show("请填写分油比例");
                return;
            }
            if (string2Double(rate)==0){
                ToastUtils.show("分油比例不能为0");
                return;
            }
            publishBody.setOilRate(rate);
        }
        // When isWuliuCompany, the view must supply a non-null invoice company for its id.
        if (getV().isWuliuCompany()){
            publishBody.setFbzInvoiceId(getV().getInvoiceCompany().getId());
            publishBody.setInvoicePrice(getV().getInvoicePrice());
        }
    }

    /**
     * 修改Body
     */
    private void setModifyReqBody() {
        // Builds the body for an edit or republish. Each section applies only when its model
        // exists, so fields loaded by setDataModel stay where nothing new was chosen.
        if (publishBody == null) {
            publishBody = new GoodsPushReq();
        }

        if (mStartLocationModel != null) {
            publishBody.setStartProvince(mStartLocationModel.getProvince());
            publishBody.setStartAddress(mStartLocationModel.getCity());
            publishBody.setStartDistrict(mStartLocationModel.getArea());
            // With detail start text on the view, coordinates come from its address model only
            // when that has a non-zero longitude; otherwise the body keeps its coordinates. With
            // no detail text, the start model's coordinates are used.
            if (!TextUtils.isEmpty(getV().getStartAddressDist())) {
                SelectAddressModel startAddressModel = getV().getStartDistAddressModel();
                if (startAddressModel != null) {
                    double lon = startAddressModel.getLongitude();
                    if (lon != 0) {
                        publishBody.setStartLat("" + startAddressModel.getLatitude());
                        publishBody.setStartLon("" + startAddressModel.getLongitude());
                    }

                }

            } else {
                publishBody.setStartLat("" + mStartLocationModel.getLat());
                publishBody.setStartLon("" + mStartLocationModel.getLon());
            }
        }

        if (mEndLocationModel != null) {
            publishBody.setArriveProvince(mEndLocationModel.getProvince());
            publishBody.setArriveAddress(mEndLocationModel.getCity());
            publishBody.setArriveDistrict(mEndLocationModel.getArea());
            // Same coordinate rule as the start point, using the view's end detail address model.
            if (!TextUtils.isEmpty(getV().getEndAddressDist())) {
                SelectAddressModel endAddressModel = getV().getEndDistAddressModel();
                if (endAddressModel != null) {
                    double lon = endAddressModel.getLongitude();
                    if (lon != 0) {
                        publishBody.setArriveLat("" + endAddressModel.getLatitude());
                        publishBody.setArriveLon("" + endAddressModel.getLongitude());
                    }

                }

            } else {
                publishBody.setArriveLon("" + mEndLocationModel.getLon());
                publishBody.setArriveLat("" + mEndLocationModel.getLat());
            }
            publishBody.setDist(dist + "");
        }
        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
            publishBody.setVehicleLength(getCarVenichl());
        }
        if (goodsTypeModel!=null) {
            publishBody.setGoodsType(goodsTypeModel.getName());
            publishBody.setGoodsNumTon(goodsTypeModel.getWeight());
            publishBody.setGoodsNumCube(goodsTypeModel.getVolume());
            publishBody.setGoodsNumMinTon(goodsTypeModel.getMinWeight());
            publishBody.setGoodsNumMinCube(goodsTypeModel.getMinVolume());
            //设置包装方式
            publishBody.setGoodsPackageType(goodsTypeModel.getGoodsPackageType());
        }

        if (mSettlementSelectModel!=null) {
            publishBody.setPriceType(mSettlementSelectModel.getType() + "");
            if (mSettlementSelectModel.getType()==1){
                // The rate is re-rendered through Double, so "30" is sent as "30.0". It must be
                // numeric.
                publishBody.setPercent("" + Double.parseDouble(mSettlementSelectModel.getRate()));
                publishBody.setDelayTime(mSettlementSelectModel.getTime());
            } else if (mSettlementSelectModel.getType()==2){
                publishBody.setDelayTime(mSettlementSelectModel.getTime());
            }
        }

        // Guarantee is sent only with settlement "0" (先付费) and cleared for every other type.
        if ("0".equals(publishBody.getPriceType())){
            publishBody.setGuarantee(getV().getGuarantee());
        }else {
            publishBody.setGuarantee("");
        }

        if (driverTime != null) {
            publishBody.setLoadingTime(driverTime);
        }
        if (arriveTime != null) {
            publishBody.setDeliveryTime(arriveTime);
        }


        if (dist == 0) {
            publishBody.setDist(dist + "");
        }
        if (publishScope == 2) {
            publishBody.setCyzId(cyzId);
            publishBody.setPublishScope(publishScope + "");
        } else {
            publishScope = getV().getPublishScope();
            publishBody.setPublishScope(publishScope+"");
        }

        if (TextUtils.isEmpty(shipperId)) {
            publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        } else {
            publishBody.setFbzId(shipperId);
            publishBody.setOptUserId(ConfigModuleCommon.getSUser().getUserId());
        }

        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setRemark(getV().getRemark());

        publishBody.setLoadingTime(driverTime);
        publishBody.setDeliveryTime(arriveTime);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        publishBody.setIsReplyBill(getV().getIsReplyBill() + "");


        // Unlike setReqBody, no insurance also zeroes the price. The insurance flag chosen here is
        // not replaced by the view's insurance type.
        if (!TextUtils.isEmpty(insuranceMoney)&&getV().getBuyInsurance()) {

            if (getV().getInsClassType()==1) {
                publishBody.setInsurance("0");
            } else {
                publishBody.setInsurance("1");
            }
            publishBody.setInsurancePrice(insuranceMoney);
            publishBody.setClassType(getV().getInsClassType());

            publishBody.setGoodsValue(getV().getGoodsValue());

        } else {
            publishBody.setInsurance("0");
            publishBody.setInsurancePrice("0");
            publishBody.setClassType(0);
        }
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setStartAddressDetail(getV().getStartAddressDist());

        // Freight is copied when a model exists, but fixedPrice 0 then forces unit "4" and an
        // empty price, as in setReqBody.
        if (freightModel != null) {
            publishBody.setPrice(freightModel.getFreight());
            publishBody.setPriceUnit(getReq());
            publishBody.setPriceDimension(freightModel.getPriceDimension());
        }
        publishBody.setDeliveryTimeInterval(arriveTimeContent);
        publishBody.setLoadingTimeInterval(driverTimeContent);


        publishBody.setFixedPrice(fixedPrice);

        if (fixedPrice == 0) {
            publishBody.setPriceUnit("4");

            publishBody.setPrice("");
        }

        // Same oil-rate rule as setReqBody: a toast and an early return skip the invoice fields,
        // and modifyReq stops before sending.
        if (getV().isSpreatOil()){
            String rate = getV().spreatOilRate();
            if (TextUtils.isEmpty(rate)){
                ToastUtils.show("请填写分油比例");
                return;
            }
            if (string2Double(rate)==0){
                ToastUtils.show("分油比例不能为0");
                return;
            }
            publishBody.setOilRate(rate);
        }


        if (getV().isWuliuCompany()){
            publishBody.setFbzInvoiceId(getV().getInvoiceCompany().getId());
            publishBody.setInvoicePrice(getV().getInvoicePrice());
        }


    }



    private String getCarVenichl() {
        // Joins the checked length items with commas using each item's string form. Returns empty
        // with no car choice.
        if (mCarType != null) {
            return TextUtils.join(",", mCarType.getCheckedLengthItems());
        }

        return "";
    }

    private String getCarLengthMax() {
        // mCarrierCarLength, when set, is returned for both min and max. Otherwise the default
        // "20" holds with no choice, no checked length, or one item of itemType 0. One other item
        // gives its length, and several give the last item's length. Checked 4.2, 6.8, 9.6 give
        // "9.6". Paired with getCarLength's "0", the default pair is the unrestricted 0–20 range.
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        }
        String carLenghtMax = "20";
        if (mCarType != null) {
            int size = mCarType.getCheckedLengthItems().size();
            if (size > 0) {
                LengthItemModel itemModel = mCarType.getCheckedLengthItems().get(0);
                if (size == 1) {
                    if (itemModel.getItemType() == 0) {
                        //只选了一项且标识为不限
                        carLenghtMax = "20";
                    } else {
                        carLenghtMax = String.valueOf(itemModel.getLength());
                    }
                } else if (size >= 2) {
                    //多个时取最后一个的长度
                    carLenghtMax = String.valueOf(mCarType.getCheckedLengthItems().get(size - 1).getLength());
                }
            }
        }
        return carLenghtMax;
    }

    private String getCarLength() {
        // Lower bound from the same list: "0" by default or for a single itemType 0 item, the
        // single item's length, or the first item's length when several are checked. Checked 4.2,
        // 6.8, 9.6 give "4.2".
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        }
        String carLenght = "0";
        if (mCarType != null) {
            int size = mCarType.getCheckedLengthItems().size();
            if (size > 0) {
                LengthItemModel itemModel = mCarType.getCheckedLengthItems().get(0);
                if (size == 1) {
                    if (itemModel.getItemType() == 0) {
                        //只选了一项且标识为不限
                        carLenght = "0";
                    } else {
                        carLenght = String.valueOf(itemModel.getLength());
                    }
                } else if (size >= 2) {
                    //多个时第一个长度为最小长度
                    carLenght = String.valueOf(mCarType.getCheckedLengthItems().get(0).getLength());
                }
            }
        }
        return carLenght;
    }

    private String getCarType() {
        // Joins the checked types' names with commas, for example "A,B". With no car choice it
        // returns 车型不限, and with an empty checked list an empty string.
        if (mCarType != null) {
            List<String> list = new ArrayList<>();
            for (TypeItemModel ob : mCarType.getCheckedTypeItems()) {
                list.add(ob.getCarType());
            }

            return TextUtils.join(",", list);
        } else {
            return "车型不限";
        }
    }

    /**
     * 获取车型要求字符串
     */
    private String getCarRequirementFormatString() {
        // Type text, or 车型不限 when empty, followed by length text only when a car choice exists. A
        // minimum of 0 adds 车长不限, equal min and max add ",4.2米", and otherwise the joined length
        // items are appended with 米 when any are checked.
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(getCarType()) ? "车型不限" : getCarType());
        if (mCarType != null) {
            if (Float.parseFloat(getCarLength()) == 0) {
                sb.append(",车长不限");
            } else {
                if (getCarLength().equals(getCarLengthMax())) {
                    sb.append(",").append(getCarLength()).append("米");
                } else {
                    sb.append(TextUtils.join(",", mCarType.getCheckedLengthItems()));
                    if (mCarType.getCheckedLengthItems().size() > 0) {
                        sb.append("米");
                    }
                }

            }
        }

        return sb.toString();
    }

    private String getReq() {
        // freightModel must be non-null; its type becomes the price unit string, so type 3 gives
        // "3".
        return freightModel.getType() + "";
    }

    private String getCarType(String carLength, String carLenghtMax) {
        // Formats a min/max length pair from a loaded body. Either value empty gives "".
        // ("0","20") gives 车长不限, ("4.2","0") gives "4.2米", ("4.2","4.2") gives "4.2米", and
        // ("4.2","9.6") gives "4.2米-9.6米".
        if (TextUtils.isEmpty(carLength)) {
            return "";
        }
        if (TextUtils.isEmpty(carLenghtMax)) {
            return "";
        }
        double carL = Double.parseDouble(carLength);
        double carM = Double.parseDouble(carLenghtMax);
        String carLenght = "车长不限";
        if (carL == 0 && carM == 20) {
            return carLenght;
        } else {

            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            if (carM == 0) {
                carLenght = String.format("%s米", decimalFormat.format(new BigDecimal(carL)));
            } else {
                String all = carM == carL ? String.format("%s米", decimalFormat.format(new BigDecimal(carL))) : String.format("%s米", decimalFormat.format(new BigDecimal(carL))) + "-" + String.format("%s米", decimalFormat.format(new BigDecimal(carM)));

                if (carM == 20 && carL == 0) {
                    carLenght = "车长不限";
                } else {
                    carLenght = all;
                }


            }
        }
        return carLenght;

    }

    public void getBaseUserInfo() {
        // Gate for user type 0. fbzType "1" sends at once; otherwise hasLegalInfo "1" sends and
        // "2" opens the verification route for the effective user. Other values, or an
        // unsuccessful answer, send nothing after the dialog closes.
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getBaseUserInfoData(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean userInfoResultBean) {
                hideLoadingDialog();
                if (userInfoResultBean.isSuccess()) {
                    if ("1".equals(userInfoResultBean.getData().getFbzType())) {
                        sendReq();
                    } else if ("1".equals(userInfoResultBean.getData().getHasLegalInfo())) {
                        sendReq();
                    } else if ("2".equals(userInfoResultBean.getData().getHasLegalInfo())) {
                        String userId = TextUtils.isEmpty(shipperId) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
                        SRouter.nav(new FreightVeriyInfoRouter(userId));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private String getFreight(int type) {
        // Unit label for freight type: 1 吨, 2 方, 3 趟, and every other value 电议.
        if (type == 3) {
            return "趟";
        } else if (type == 1) {
            return "吨";
        } else if (type == 2) {
            return "方";
        } else {
            return "电议";
        }
    }

    private static final String TAG = "PublishPresenter";

    /**
     * Keeps the vehicle requirement chosen in SelectCarInfoActivity and shows it as text.
     */
    @Override
    public void setCarType(SelectCarInfoActivity.Result resultModel) {
        // A null result clears the choice, so both body builders fall back to the unrestricted car
        // defaults. The view text is refreshed only when a result and a view exist.
        mCarType = resultModel;
        if (mCarType != null && getV() != null) {
            getV().setCarType(getCarRequirementFormatString());
        }
    }

    /**
     * Until the shipper picks one, the settlement method is 先付费 (type 0), the entry the
     * settlement dialog starts on.
     */
    @Override
    public void setUserApplySettlesDefault() {
        // Only fills an empty slot, so calling it after a choice keeps that choice.
        if (mSettlementSelectModel == null) {
            mSettlementSelectModel = new SettlementSelectModel();
            mSettlementSelectModel.setType(0);
        }
    }

    private String getSettlement(int type) {
        // Label for settlement type: 0 先付费, 1 预付费, and any other value 后付费.
        if (type == 0) {
            return "先付费";
        } else if (type == 1) {
            return "预付费";
        } else {
            return "后付费";
        }
    }





}
