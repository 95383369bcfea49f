/*
 * Runs a two-step form for publishing or editing a freight listing. The first page collects
 * loading and unloading addresses, car type, times and goods. The second page collects price mode,
 * settlement, insurance, collection agent, fuel split, QR push and invoice details. The activity
 * is the view for a PublishPresenter: user choices go to it through setters, its getters read
 * widget state and the two SelectAddressModel fields, and computed text comes back through the
 * set* callbacks. Addresses can arrive from the city popup, FillContractInfoActivity, the
 * common-address list, bus events or the device location, and each source replaces the start or
 * end model. sendType "1" or "2" submits through cheReq; any other value submits through publish.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.wallet.OpenQYTAccountRoute;
import com.torroria.common.router.ylgj.AttentionDriveCarRouter;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;
import com.torroria.common.router.ylgj.publish.FreightCollectTakeOrderRoute;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.publish.R;
import com.torroria.publish.model.EditRemarkLable;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceCompanyListModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.QytAccountInfoModel;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.route.PublishSelectCarTypeRouterPath;
import com.torroria.publish.route.PublishSelectGoodsTypeRouterPath;
import com.torroria.publish.ui.popup.InsuranceTypePopup;
import com.torroria.publish.ui.popup.SelectCityPop;
import com.torroria.publish.ui.popup.SpreateOilCheckAgainPop;
import com.torroria.publish.ui.popup.TlSpreateOilTipsPop;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishLocationResultListener;
import com.torroria.publish.ui.select_address.POISearchBean;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.GDLocationUtil;
import com.torroria.publish.utlis.SavaLocationUtils;
import com.torroria.publish.utlis.SendGoodsEditNotePop;
import com.torroria.publish.utlis.ShareUtils;
import com.torroria.publish.weight.FreightDialog;
import com.torroria.publish.weight.FreightSettlementDialog;
import com.torroria.publish.weight.MarqueeTextView;
import com.torroria.publish.weight.PublishAuthDialog;
import com.torroria.publish.weight.PublishMainDialog;
import com.torroria.publish.weight.QrcodeQuestionPOp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishGoodsActivity extends BaseActivity<PublishContract.P> implements PublishContract.V, PublishLocationResultListener {

    Button appointCyz;

    /**
     * Static, so one timestamp is shared by every instance of this class. isFastClick compares
     * each tap against it to reject taps that come less than 500 ms apart.
     */
    private static long lastClickTime;

    /**
     * Request code for picking the loading address from the common-address list. onActivityResult
     * acts on it only together with RESULT_OK.
     */
    private static int START_OFTEN_ADDRESS_QEQUST_CODE = 10002;
    /**
     * Request code for the unloading-address list. It is handled like the loading one, but the
     * result goes into the end model.
     */
    private static int END_OFTEN_ADDRESS_QEQUST_CODE = 10003;


    EditText mEtContractPhone;
    EditText mEtContractPerson;
    MarqueeTextView paywayDescribel;
    public String APPOINT_CAR = "APPOINT_CAR";
    LinearLayout llDaishouContentPanel;
    TextView personDaishou;
    ImageView mianChecked;
    ImageView yikoujiaChecked;
    LinearLayout llDescrible;
    LinearLayout ll_invoice_panel;
    TextView tv_invoice_company_name;
    EditText et_invoice_Price;
    /**
     * Invoice company, either picked in ChooseInvoiceCompanyActivity or rebuilt by
     * setInvoideCompany. For the account matched by isWuliuCompany, submitPublishInfo refuses to
     * submit while this is null.
     */
    InvoiceCompanyListModel.DataBean.VoBean voBean;
    /**
     * Loading-side address model. It also carries the deliverer name and phone read by
     * getDeliverUserName and getDeliverPhone, so assigning a whole new model also replaces those
     * values with whatever the new model holds.
     */
    private SelectAddressModel mStratSelectAddressModel;
    /**
     * Unloading-side address model. getArrivePhone and getArriveUsername return an empty string
     * while it is null.
     */
    private SelectAddressModel mEndSelectAddressModel;
    /**
     * Stores the code argument of setStartAddress, which is also written into the start model's
     * city field.
     */
    private String startCity;
    private String endCity;

    /**
     * True while the first page is shown. btn_next sets it to false once the presenter accepts
     * step one, and goBack sets it back to true instead of finishing.
     */
    private boolean isFirstSteep = true;
    private double startLong;
    private double endLong;

    private double startLat;
    private double endLat;
    /**
     * Cached device location. getLocation builds it once, from the stored last fix or a fresh
     * lookup, and reuses it on later calls.
     */
    private SelectLocationModel mLocationModel;
    QMUITopBarLayout toolbar;
    ScrollView mScrollViewFirstSteep;
    ScrollView mScrollViewSecondSteep;
    LinearLayout llFreight;
    TextView tvFreightCountType;
    // 装货
    TextView mTvStartAddress;
    TextView mEtStartDetailAddress;
    LinearLayout llStartHint;

    // 卸货
    TextView mTvEndAddress;
    TextView mEtEndDetailAddress;
    LinearLayout llEndHint;
    // 车辆类型
    TextView mTvCarType;
    // 路程
    TextView mTvDistance;
    // 装货时间
    TextView mTvShipmentTime;
    // 到达时间
    TextView mTvArriveTime;
    // 货物信息
    TextView mTvGoodsInfo;
    // 结算方式
    TextView mTvSettlementWay;
    // 运费
    TextView mTvFreight;

    // 电议
    LinearLayout llMianyi;
    // 一口价
    LinearLayout llYikoujia;

    // 第一步
    Button mBtnNext;
    // 优先推荐附近车辆
    LinearLayout mLlCollectionCar;
    // 记录常用货源
    LinearLayout mLlOftenGoods;
    // 上传回单
    LinearLayout mLlReplyBill;
    // 运输协议
    LinearLayout mLlAgreement;
    // 推送二维码货源
    LinearLayout mLlQrCode;
    // 二维码问号按钮
    ImageView imQuestion;

    // 选择是否买保险
    LinearLayout mLlInsurance;
    LinearLayout llSecondPanel;
    Button sendGoods;

    LinearLayout llDaishouPanel;

    LinearLayout llNotePanel;

    // 状态控制
    String reqId;
    /**
     * Mode string. "1" also changes the title to the edit title. "1" and "2" load the requirement
     * given by reqId and submit through cheReq. Any other value, null included, starts a new
     * listing that is submitted through publish.
     */
    String sendType;
    /**
     * Empty when users publish for themselves. When set, initDate takes the deliverer from
     * shiperName and shipperTel, and publishResult logs the operator analytics event.
     */
    String shiperId;
    String shiperName;
    EditText etNote;//备注

    EditText etGoodsPrice;
    TextView tvCountInsurance;

    String shipperTel;// 货主的电话号码
    /**
     * Weights and volumes are kept as strings. setGoodsType resets them to "0" when the presenter
     * passes an empty weight or volume.
     */
    private String mGoodsWeight = "0";
    private String mGoodsVolume = "0";
    private String mGoodsMinWeight = "0";
    private String mGoodsMinVolume = "0";
    /**
     * getAppointCyz returns appointCYZid only while this flag is true.
     */
    boolean isAppointCar = false;
    boolean isChooseDaishou = false;
    TextView mTvInsType;
    private FreightDialog mFreightDialog;
    private FreightSettlementDialog mFreightSettlementDialog;
    private SelectCityPop selectCityPop;
    /**
     * Written by isFourceInsure with the presenter's forced-insurance answer.
     */
    boolean isForceInsure = true;
    private SendGoodsEditNotePop mSendGoodsEditNotePop;
    private QrcodeQuestionPOp mQrcodeQuestionPOp;
    // 1 公路货物运输险，其他 货损险
    private int mInsClassType = 1;
    /**
     * Tells the shared city popup which side it is filling. onClickView sets it before showing the
     * popup, and onCityComfir branches on it.
     */
    private boolean isStartPopShow = true;
    /**
     * Id of the chosen collection agent, taken from request 10000 or the SELECT_DAISHOU event. The
     * value is kept when the agent panel is switched off, but getFeeAgent reports it only while
     * llDaishouPanel is selected.
     */
    private String feeAgent = "";
    private SelectCarInfoActivity.Result mCarRequirementResult;
    /**
     * Wallet info, refetched on every resume. isOpenQytAccount treats the account as open only
     * when the data status equals 2.
     */
    private QytAccountInfoModel qytWalletBalanceModel;
    /**
     * Carrier id returned by the carrier picker under request code 10001, and passed to it again
     * as the current choice.
     */
    String appointCYZid = "";
    private ApolloBinder mApolloBinder;
    private SpreateOilCheckAgainPop spreateOilCheckAgainPop;
    Switch mSwichSpreatOil;
    EditText mEtOilRate;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_first_steep;
    }

    @Override
    protected void initToolbar() {
        // Binding here lets selectDaishou receive SELECT_DAISHOU emissions until onDestroy
        // unbinds.
        mApolloBinder = Apollo.bind(this);
        StatusBarUtil.immersive(getHostActivity());
        // The immersive status bar draws under the layout, so the top bar gets padding to keep its
        // content below the status bar.
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("发布货源");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        MobClickUtils.onEvent(this, "send_source");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors while unbinding are swallowed, so teardown finishes after super.onDestroy has
        // already run.
        try {
            if (mApolloBinder != null)
                mApolloBinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * The system back key uses the same two-step logic as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * From the first page, hides the keyboard and finishes. From the second page, restores the
     * first page, undoing the view changes btn_next made, so back never leaves the screen from
     * step two.
     */
    private void goBack() {
        if (isFirstSteep) {
            closeInput();
            finish();
        } else {
            mScrollViewFirstSteep.setVisibility(View.VISIBLE);
            mScrollViewSecondSteep.setVisibility(View.GONE);
            mBtnNext.setVisibility(View.VISIBLE);
            llSecondPanel.setVisibility(View.GONE);
            mBtnNext.setText("下一步");
            isFirstSteep = true;
        }
    }

    protected void closeInput() {
        // peekDecorView returns null until the window has a decor view, so the keyboard call is
        // skipped when nothing has been laid out yet.
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    protected void initView() {
        // The presenter must exist before anything else here, because every later step calls
        // getP(). reqId and shiperId are read at this moment, so they must be set before initView
        // runs.
        setP(new PublishPresenter(this, reqId));

        getP().setShipperId(shiperId);
        // The settlement dialog gets the same shipper id, and its confirmed selection goes
        // straight to the presenter.
        mFreightSettlementDialog = new FreightSettlementDialog(this);
        mFreightSettlementDialog.setShipperId(shiperId);
        mFreightSettlementDialog.setOnFreightClickListener(new FreightSettlementDialog.OnFreightSettlementClickListener() {
            @Override
            public void onSureClickListener(SettlementSelectModel model) {
                if (getP() != null) {
                    getP().setUserApplySettles(model);
                }
            }
        });
        // noteMap must be filled before any note chip is tapped, because the note_1 to note_6
        // branch of onClickView looks its text up there.
        initRemarkEdit();

        mFreightDialog = new FreightDialog(this, this);
        mFreightDialog.setOnFreightClickListener(new FreightDialog.OnFreightClickListener() {
            @Override
            public void onSureClickListener(FreightModel model) {
                if (getP() != null) {
                    getP().setFreightModel(model);
                    // Freight type 4 hides the QR-code push row and clears it in both the view and
                    // the presenter. Any other type shows the row again but leaves its selected
                    // state as it was. setFreightModel applies the same rule when the presenter
                    // restores a model.
                    if (model.getType() == 4) {
                        mLlQrCode.setSelected(false);
                        getP().setQrCode(false);
                        mLlQrCode.setVisibility(View.GONE);
                    } else {
                        mLlQrCode.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mSendGoodsEditNotePop = new SendGoodsEditNotePop(this, new SendGoodsEditNotePop.OnComfirListerer() {
            @Override
            public void onComfirListener(String remark) {
                setRemaker(remark);
            }
        });
        mQrcodeQuestionPOp = new QrcodeQuestionPOp(this);
        // One city popup serves both sides. isStartPopShow decides which model receives the chosen
        // province, city and area, and each branch then opens FillContractInfoActivity to complete
        // contact and detail fields.
        selectCityPop = new SelectCityPop(this, new SelectCityPop.OnCitySelectedListener() {
            @Override
            public void onCityComfir(String province, String city, String area) {
                if (isStartPopShow) {
                    if (mStratSelectAddressModel == null) {
                        mStratSelectAddressModel = new SelectAddressModel();
                    }
                    mStratSelectAddressModel.setProvince(province);
                    mStratSelectAddressModel.setCity(city);
                    mStratSelectAddressModel.setArea(area);
                    // The province is left out when it equals the city. Province "A", city "A",
                    // area "B" shows "AB", while province "P", city "C", area "D" shows "PCD".
                    // Every address display in this class uses this format.
                    mTvStartAddress.setText((mStratSelectAddressModel.getProvince().equals(mStratSelectAddressModel.getCity()) ? "" : mStratSelectAddressModel.getProvince()) + mStratSelectAddressModel.getCity() + mStratSelectAddressModel.getArea());
                    getP().setStartModelLatLon(mStratSelectAddressModel);
                    if (!TextUtils.isEmpty(mTvStartAddress.getText().toString())) {
                        llStartHint.setVisibility(View.GONE);
                    } else {
                        llStartHint.setVisibility(View.VISIBLE);
                    }
                    // The detail line stays hidden until FillContractInfoActivity returns a title
                    // for it.
                    mEtStartDetailAddress.setVisibility(View.GONE);
                    FillContractInfoActivity.start(PublishGoodsActivity.this, true, mStratSelectAddressModel, false, 0);

                } else {
                    if (mEndSelectAddressModel == null) {
                        mEndSelectAddressModel = new SelectAddressModel();
                    }
                    mEndSelectAddressModel.setProvince(province);
                    mEndSelectAddressModel.setCity(city);
                    mEndSelectAddressModel.setArea(area);
                    mTvEndAddress.setText((mEndSelectAddressModel.getProvince().equals(mEndSelectAddressModel.getCity()) ? "" : mEndSelectAddressModel.getProvince()) + mEndSelectAddressModel.getCity() + mEndSelectAddressModel.getArea());
                    getP().setEndModelLatLon(mEndSelectAddressModel);

                    llEndHint.setVisibility(View.GONE);
                    mEtEndDetailAddress.setVisibility(View.GONE);
                    FillContractInfoActivity.start(PublishGoodsActivity.this, false, mEndSelectAddressModel, false, 0);
                }

            }
        });
        // Insurance, agreement and the payment description start selected. Insurance then stays
        // selected, because tapping its row re-selects it instead of toggling.
        mLlInsurance.setSelected(true);
        mLlAgreement.setSelected(true);
        llDescrible.setSelected(true);
        if (isForceInsure) {
            mLlInsurance.setSelected(true);
        }
        // The invoice panel is shown only for the account matched by isWuliuCompany, and
        // submitPublishInfo checks invoice fields only for that account.
        ll_invoice_panel.setVisibility(isWuliuCompany() ? View.VISIBLE : View.GONE);

        // Starts in fixed-price mode, which also informs the presenter through setFixedPrice.
        setFixedPrice(1);
        getP().addEditTextTextChanged(etGoodsPrice);
        if ("1".equals(sendType)) {
            toolbar.setTitle("修改货源");
        }
        // Requests the remark labels; the answer comes back through setRemarkLable into the note
        // popup.
        getP().getEditRemarkLable();

        if (getP() != null) {
            // Runs an initial premium calculation with whatever the goods-value field holds at
            // this point.
            getP().calculationIns(etGoodsPrice.getText().toString().trim());
        }

        et_invoice_Price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A value starting with "." gets a leading "0", so ".5" becomes "0.5", and the
                // cursor moves to the end. setText runs this watcher again, but the new text no
                // longer starts with a dot, so it stops.
                if (et_invoice_Price.getText().toString().trim() !=null && !et_invoice_Price.getText().toString().trim().equals("") && et_invoice_Price.getText().toString().trim().substring(0,1).equals(".")) {
                    et_invoice_Price.setText("0" + et_invoice_Price.getText().toString().trim());
                    et_invoice_Price.setSelection(et_invoice_Price.getText().toString().length());
                }
                // Keeps at most two decimals by deleting the character right after them. Typing
                // "12.345" deletes the character at posDot + 3 and leaves "12.34". posDot <= 0
                // covers both text without a dot (-1) and a dot in first place (0), and neither
                // case trims anything.
                String temp = editable.toString();
                // 保留小数点后两位
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });

        mEtOilRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values above 30 are clamped: typing "45" shows a toast and replaces the text
                // with "30", which passes when the watcher runs again. Unparsable text counts as 0
                // through strToDouble and is left as typed.
                if (s.toString().length() > 0) {
                    double value = strToDouble(s.toString());
                    if (value > 30) {
                        ToastUtils.show("分油比例不能高于30");
                        mEtOilRate.setText("30");
                    }
                }
            }
        });
        // The rate field stays disabled and grey until the fuel-split switch is turned on.
        // setQYTOilRate switches it on, which enables the field through the listener below.
        mEtOilRate.setEnabled(false);
        mSwichSpreatOil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtOilRate.setEnabled(true);
                    mEtOilRate.setTextColor(getResources().getColor(R.color.c_333333));
                } else {
                    mEtOilRate.setEnabled(false);
                    mEtOilRate.setTextColor(getResources().getColor(R.color.c_999999));
                }
            }
        });
        // Shown when fuel split is on but the wallet account is not open. One button routes to
        // account opening; the other switches fuel split off.
        spreateOilCheckAgainPop = new SpreateOilCheckAgainPop(this, new SpreateOilCheckAgainPop.OnBottonClickListener() {
            @Override
            public void onOpenAccount() {
                SRouter.nav(new OpenQYTAccountRoute());
            }

            @Override
            public void cancelSpreatOil() {
                mSwichSpreatOil.setChecked(false);
            }
        });
        // New listings may offer reuse of the latest source, but only when users publish for
        // themselves and have not hidden that tip; then deliverer and location are filled. Edit
        // modes load the existing requirement instead.
        if (!"2".equals(sendType) && !"1".equals(sendType)) {
            if (TextUtils.isEmpty(shiperId) && !ShareUtils.getInstance(this).getIsHideLatestSourceTips()) {
                getP().getLatestSource();
            }
            initDate();
        } else {
            if (getP() != null)
                getP().getRequirement(reqId);
        }
    }

    /**
     * Settlement applications, forced-insurance status and wallet info are requested again before
     * each resume completes, so they follow changes made in screens opened from here.
     */
    @Override
    public void onResume() {
        getInfo();
        super.onResume();
    }

    private void getInfo() {
        if (getP() != null) {
            getP().getUserApplySettles();
            getP().getFourceInsureStatus();
            getP().getQYTWalletInfo(ConfigModuleCommon.getSUser().getUserId());
        }
    }

    private void initDate() {
        // The deliverer defaults to the logged-in user when no shipper id is set, and otherwise to
        // the given shipper's name and phone.
        if (TextUtils.isEmpty(shiperId)) {
            setDeliverName(ConfigModuleCommon.getSUser().getUserName());
            setDeliverPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        } else {
            setDeliverName(shiperName);
            setDeliverPhone(shipperTel);
        }
        // With fine-location permission already granted, the location is read at once. Otherwise a
        // dialog explains why it is needed and, on confirm, opens the permission screen for fine
        // location.
        if (!checkPOS()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // 检查权限
                if (checkPOS()) {
                    getLocation();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                    sweetAlertDialog.setTitleText("提示");
                    sweetAlertDialog.setCancelable(true);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.setContentText("为方便附近司机能精确快速的获取到您发布的货源位置,发货需要获取您当前的位置信息,是否允许示例货主获取您当前的定位信息?");
                    sweetAlertDialog.setCancelText("取消");
                    sweetAlertDialog.setConfirmText("打开");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            XXPermissions.startPermissionActivity(PublishGoodsActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION"});

                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();


                }
            }
        } else {
            getLocation();
        }

    }


    private void handleGranted(boolean isGranted) {
        if (!isGranted) {
            OrderStateSettings.createDialog(this, "权限请求", "示例货主需要获取您的存储权限以获取手机相册,请前往打开\n\n设置->应用管理->示例货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    if (which == 1) {
                        AppUtils.launchAppDetailsSettings();
                    }
                }
            }).show();

        }
    }


    /**
     * Only fine location is checked, so a coarse-only grant counts as not granted.
     */
    private boolean checkPOS() {
        return XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Fills mLocationModel and seeds the start address from it. A last fix stored in
     * SavaLocationUtils is preferred over a fresh lookup, and an existing mLocationModel is
     * reused. Each path tags the model "11113" before handing it to the presenter, and that tag
     * passes the "3" test in subscribeEvent.
     */
    private void getLocation() {
        if (mLocationModel == null) {
            if (SavaLocationUtils.aMapLocation != null) {
                mLocationModel = new SelectLocationModel();

                mLocationModel.setProvince(SavaLocationUtils.aMapLocation.getProvince());
                mLocationModel.setCity(SavaLocationUtils.aMapLocation.getCity());
                mLocationModel.setArea(SavaLocationUtils.aMapLocation.getDistrict());
                mLocationModel.setCode(SavaLocationUtils.aMapLocation.getAdCode());
                mLocationModel.setLat(SavaLocationUtils.aMapLocation.getLatitude());
                mLocationModel.setLon(SavaLocationUtils.aMapLocation.getLongitude());
                // The stored fix contributes only its street as the detail address, while the
                // fresh lookup below uses the full address string.
                mLocationModel.setDetailAddress(SavaLocationUtils.aMapLocation.getStreet());
                if (getP() != null) {
                    mLocationModel.setTag("11113");
                    getP().setAddress(mLocationModel);
                }
                if (mStratSelectAddressModel == null) {
                    mStratSelectAddressModel = new SelectAddressModel();
                }
                mStratSelectAddressModel.setLongitude(mLocationModel.getLon());
                mStratSelectAddressModel.setLatitude(mLocationModel.getLat());
                mStratSelectAddressModel.setProvince(mLocationModel.getProvince());
                mStratSelectAddressModel.setCity(mLocationModel.getCity());
                mStratSelectAddressModel.setArea(mLocationModel.getArea());
                mStratSelectAddressModel.setTitle(mLocationModel.getDetailAddress());
            } else {
                GDLocationUtil.init(this);
                GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation amapLocationBean) {
                        mLocationModel = new SelectLocationModel();
                        mLocationModel.setProvince(amapLocationBean.getProvince());
                        mLocationModel.setCity(amapLocationBean.getCity());
                        mLocationModel.setArea(amapLocationBean.getDistrict());
                        mLocationModel.setCode(amapLocationBean.getAdCode());
                        mLocationModel.setLat(amapLocationBean.getLatitude());
                        mLocationModel.setLon(amapLocationBean.getLongitude());
                        mLocationModel.setDetailAddress(amapLocationBean.getAddress());
                        if (getP() != null) {
                            mLocationModel.setTag("11113");
                            getP().setAddress(mLocationModel);
                        }
                        // The location client is destroyed inside the first callback, so one
                        // lookup delivers one result.
                        GDLocationUtil.destroy();
                        if (mStratSelectAddressModel == null) {
                            mStratSelectAddressModel = new SelectAddressModel();
                        }
                        mStratSelectAddressModel.setLongitude(mLocationModel.getLon());
                        mStratSelectAddressModel.setLatitude(mLocationModel.getLat());
                        mStratSelectAddressModel.setProvince(mLocationModel.getProvince());
                        mStratSelectAddressModel.setCity(mLocationModel.getCity());
                        mStratSelectAddressModel.setArea(mLocationModel.getArea());
                        mStratSelectAddressModel.setTitle(mLocationModel.getDetailAddress());
                    }
                });
            }
        } else {
            // When the model already exists, the presenter and start model are refreshed only if a
            // presenter is set.
            if (getP() != null) {
                mLocationModel.setTag("11113");
                getP().setAddress(mLocationModel);
                if (mStratSelectAddressModel == null) {
                    mStratSelectAddressModel = new SelectAddressModel();
                }
                mStratSelectAddressModel.setLongitude(mLocationModel.getLon());
                mStratSelectAddressModel.setLatitude(mLocationModel.getLat());
                mStratSelectAddressModel.setProvince(mLocationModel.getProvince());
                mStratSelectAddressModel.setCity(mLocationModel.getCity());
                mStratSelectAddressModel.setArea(mLocationModel.getArea());
                mStratSelectAddressModel.setTitle(mLocationModel.getDetailAddress());
            }
        }
    }


    /**
     * Single click handler for the layout, dispatched by view id. The shared 500 ms debounce runs
     * first, so of two taps on any views within that window the second is dropped with a toast.
     */
    public void onClickView(final View v) {
        if (isFastClick()) {
            ToastUtils.show("您点击的太快了");
            return;
        }
        final int viewId = v.getId();
        // With no start model yet, the region popup comes first; once a model exists, the contact
        // and detail screen opens directly. setDeliverName and getLocation create the start model,
        // so after initDate this usually takes the second path.
        if (viewId == R.id.ll_start_area) {
            // 装货地点
            if (mStratSelectAddressModel == null) {
                isStartPopShow = true;
                selectCityPop.showPopupWindow();
            } else {
                FillContractInfoActivity.start(PublishGoodsActivity.this, true, mStratSelectAddressModel, false, 0);
            }
        } else if (viewId == R.id.ll_car_type) {
            // 车辆类型
            SRouter.nav(new PublishSelectCarTypeRouterPath(this.getClass().getSimpleName(), getP().getCarInfo()));
        } else if (viewId == R.id.ll_end_area) {
            // 卸货地点
            if (mEndSelectAddressModel == null) {
                // Same split for the unloading side. Here the model is created only by a city
                // pick, an address result or setArriveName/setArrivePhone.
                isStartPopShow = false;
                selectCityPop.showPopupWindow();
            } else {
                FillContractInfoActivity.start(PublishGoodsActivity.this, false, mEndSelectAddressModel, false, 0);
            }
        } else if (viewId == R.id.ll_shipment_time) {
            // 装车时间
            if (getP() != null) {
                // 1 selects the loading time and 2 the arrival time; the presenter answers through
                // setLoadingTime or setArriveTime.
                getP().setLoadingTime(1);
            }
        } else if (viewId == R.id.ll_arrive_time) {
            // 到达时间
            if (getP() != null) {
                getP().setLoadingTime(2);
            }
        } else if (viewId == R.id.ll_goods_info) {
            // 货物信息
            if (getP().getGoodType() != null) {
                // An existing goods type is passed along so the picker receives the current
                // choice. The null first argument leaves the event type null, which is the only
                // case subscribeEvent applies.
                SRouter.nav(new PublishSelectGoodsTypeRouterPath(null, shiperId, getP().getGoodType()));
            } else {
                SRouter.nav(new PublishSelectGoodsTypeRouterPath(null, shiperId));
            }
        } else if (viewId == R.id.btn_next) {
            // Both detail lines must be non-empty before the page can change. The lines show the
            // model title, so a region picked without a detail title still blocks here.
            if (TextUtils.isEmpty(getStartAddressDist())) {
                ToastUtils.show("请输入装货地详细地址");
                return;
            }
            if (TextUtils.isEmpty(getEndAddressDist())) {
                ToastUtils.show("请输入卸货地详细地址");
                return;
            }
            // The page switches only from the first page and only when the presenter's checkFirst
            // accepts the step-one data; on failure nothing changes here.
            if (isFirstSteep && getP().checkFirst()) {
                mBtnNext.setText("确认发货");
                mScrollViewFirstSteep.setVisibility(View.GONE);
                mScrollViewSecondSteep.setVisibility(View.VISIBLE);
                isFirstSteep = !isFirstSteep;
                llSecondPanel.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.GONE);
                // A marquee text view scrolls only while it has focus and is selected, so both are
                // set.
                paywayDescribel.requestFocus();
                paywayDescribel.setText("先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机  先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机");
                paywayDescribel.setSelected(true);
            }


        } else if (viewId == R.id.ll_settlement) {
            // Any previous choice from the presenter is put back into the dialog before it shows.
            if (getP().getSelectSettlement() != null) {
                mFreightSettlementDialog.setInitModel(getP().getSelectSettlement());
            }
            mFreightSettlementDialog.show();
        } else if (viewId == R.id.tv_freight) {
            // Same restore step for the freight dialog, whose confirm path also updates QR-row
            // visibility.
            if (getP().getFreightModel() != null) {
                mFreightDialog.setInitModel(getP().getFreightModel());
            }
            mFreightDialog.show();
        } else if (viewId == R.id.tvScanTakeInsuranceNeedKnow) {
            // The notice URL follows mInsClassType: 1 selects one agreement URL and any other
            // value selects the other.
            if (mInsClassType == 1) {
                SRouter.nav(new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL_RB, null, true));
            } else {
                SRouter.nav(new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL, null, true));
            }

        } else if (viewId == R.id.tv_publish_agree_txt) {
            SRouter.nav(new WebViewRouterPath("运输协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/ylgjFreight.html"));
        } else if (viewId == R.id.ll_collection_car) {
            // 优先推送
            mLlCollectionCar.setSelected(!mLlCollectionCar.isSelected());
        } else if (viewId == R.id.ll_agreement) {
            mLlAgreement.setSelected(!mLlAgreement.isSelected());
        } else if (viewId == R.id.ll_often_goods) {
            mLlOftenGoods.setSelected(!mLlOftenGoods.isSelected());
        } else if (viewId == R.id.ll_replay_bill) {
            // 回单
            mLlReplyBill.setSelected(!mLlReplyBill.isSelected());
        } else if (viewId == R.id.rl_check_insurance) {
            // 保险不可取消
            ToastUtils.show("为了运输有保障，平台暂不支持取消购买保险");
            // The insurance row can never be deselected by tapping; the tap shows a toast and
            // selects it again.
            mLlInsurance.setSelected(true);
        } else if (viewId == R.id.et_start_detail_address || viewId == R.id.iv_load_addr_location) {

        } else if (viewId == R.id.et_end_detail_address || viewId == R.id.iv_unload_addr_location) {

        } else if (viewId == R.id.ll_daishou_panel) {
            // Switching the agent panel off sends an empty agent to the presenter but keeps
            // feeAgent, so switching it back on restores the previous choice.
            llDaishouPanel.setSelected(!llDaishouPanel.isSelected());
            if (llDaishouPanel.isSelected()) {
                llDaishouContentPanel.setVisibility(View.VISIBLE);
                getP().setFeeAgent(feeAgent);
            } else {
                llDaishouContentPanel.setVisibility(View.GONE);
                getP().setFeeAgent("");
            }
        } else if (viewId == R.id.ll_daishou_content_panel) {
            Class collectorActivityClass;
            try {
                // The collector screen is looked up by class name. If that lookup fails, the
                // exception is only printed and nothing opens; a successful pick returns under
                // request code 10000.
                collectorActivityClass = Class.forName("com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity");
                Intent intent = new Intent(this, collectorActivityClass);
                intent.putExtra("shipperId", shiperId);
                startActivityForResult(intent, 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.send_goods) {
            // Fixed-price listings require an authenticated user: checkIsAuth shows a prompt and
            // blocks otherwise. Negotiated-price listings skip that check.
            if (llYikoujia.isSelected()) {
                if (!checkIsAuth()) {
                    return;
                }
            }
            submitPublishInfo();
        } else if (viewId == R.id.appoint_cyz) {
            // Appointing a carrier runs its own checks before opening the picker: auth for fixed
            // price, agreement, agent, and a freight that is filled in. Publishing happens later,
            // either from onActivityResult request 10001 or from an "appoint_cars" event.
            if (llYikoujia.isSelected()) {
                if (!checkIsAuth()) {
                    return;
                }
            }
            if (!mLlAgreement.isSelected()) {
                ToastUtils.show("请先勾选《运输协议》");
                return;
            }

            if (llDaishouPanel.isSelected() && TextUtils.isEmpty(feeAgent)) {
                ToastUtils.show("请选择代收人");
                return;
            }

            // In fixed-price mode the freight counts as missing while its text is empty or still
            // contains the fill-in prompt.
            if (llYikoujia.isSelected() && (mTvFreight.getText().toString().contains("请填写") || TextUtils.isEmpty(mTvFreight.getText().toString()))) {
                ToastUtils.show("请填写运费");
                return;
            }
            // Fuel split without an open wallet account shows the follow-up popup instead of
            // continuing.
            if (isSpreatOil() && !isOpenQytAccount()) {
                spreateOilCheckAgainPop.showPopupWindow();
                return;
            }

            // 10001 is the request code under which the picked carrier id comes back in
            // onActivityResult.
            SRouter.nav(new AttentionDriveCarRouter(1, appointCYZid, 10001));
        } else if (viewId == R.id.ll_ednote_panel) {

        } else if (viewId == R.id.ll_qrcode_goods) {
            // The row's new selection is mirrored into the presenter; isSendQrCode and
            // publishResult read the row itself.
            mLlQrCode.setSelected(!mLlQrCode.isSelected());
            getP().setQrCode(mLlQrCode.isSelected());
        } else if (viewId == R.id.qrcode_question) {
            mQrcodeQuestionPOp.showPopupWindow();
        } else if (viewId == R.id.ll_sel_insurance) {

        } else if (viewId == R.id.tvInsuranceIntrod) {
            // The introduction screen follows the same class rule as the insurance notice: 1 opens
            // one screen, any other value the other.
            if (mInsClassType == 1) {
                startActivity(new Intent(this, TranspInsuranceActivity.class));
            } else {
                startActivity(new Intent(this, CargoDamageActivity.class));
            }
        } else if (viewId == R.id.note_1 || viewId == R.id.note_2 || viewId == R.id.note_3 || viewId == R.id.note_4 || viewId == R.id.note_5 || viewId == R.id.note_6) {
            // Appends the tapped chip's text, with a full-width comma when text already exists, so
            // "A" plus the chip text "X" becomes "A，X". The cursor moves to the end so typing
            // continues after it.
            String content = etNote.getText().toString();
            String target = noteMap.get(viewId);
            if (target != null) {
                etNote.setText(content + (TextUtils.isEmpty(content) ? target : "，" + target));
            }
            etNote.setSelection(etNote.getText().length());

        } else if (viewId == R.id.ll_yikoujia) {
            // ll_yikoujia selects fixed price (1) and mianyi selects negotiated price (0).
            setFixedPrice(1);
        } else if (viewId == R.id.mianyi) {
            setFixedPrice(0);
        } else if (viewId == R.id.tv_start_book) {
            // The boolean "start" extra tells the address list which side it serves; the result
            // returns under the matching request code.
            Intent intent = new Intent(this, OfenAddressListActivity.class);
            intent.putExtra("start", true);
            startActivityForResult(intent, START_OFTEN_ADDRESS_QEQUST_CODE);
        } else if (viewId == R.id.tv_end_book) {
            Intent intent = new Intent(this, OfenAddressListActivity.class);
            intent.putExtra("start", false);
            startActivityForResult(intent, END_OFTEN_ADDRESS_QEQUST_CODE);
        } else if (viewId == R.id.ll_invoice_company_info) {
            // The chosen company comes back in onActivityResult under
            // ChooseInvoiceCompanyActivity.REQUEST_CODE_CHOOSEINVOICE.
            ChooseInvoiceCompanyActivity.start(this);
        } else if (viewId == R.id.tv_spreat_oil_tips) {
            TlSpreateOilTipsPop tlSpreateOilTipsPop = new TlSpreateOilTipsPop(this, new TlSpreateOilTipsPop.OnBottonClickListener() {
                @Override
                public void onOpenAccount() {
                    SRouter.nav(new OpenQYTAccountRoute());
                }
            });
            tlSpreateOilTipsPop.showPopupWindow();
        }
    }

    /**
     * Checks the second page in a fixed order: agreement, fuel rate and wallet, network, insured
     * value, agent, invoice. The first failure stops it with a toast or popup. Only when
     * everything passes does it call cheReq for modes "1" and "2", or publish otherwise.
     */
    private void submitPublishInfo() {
        if (!mLlAgreement.isSelected()) {
            ToastUtils.show("请先勾选《运输协议》");
            return;
        }
        if (isSpreatOil()) {
            String oilRate = mEtOilRate.getText().toString();
            if (TextUtils.isEmpty(oilRate)) {
                ToastUtils.show("请输入需要分油的比例");
                return;
            }
            if (!isOpenQytAccount()) {
                spreateOilCheckAgainPop.showPopupWindow();
                return;
            }

        }
        // Any network that reports the CONNECTED state counts as available.
        if (isNetworkAvailable(this) == 1) {
            if (getP() != null) {
                if (mLlInsurance.isSelected()) {
                    // The insured value must parse to a non-zero number. Empty text, "0.00" and
                    // unparsable text all fail here.
                    if (TextUtils.isEmpty(etGoodsPrice.getText().toString()) || strToDouble(etGoodsPrice.getText().toString()) == 0 || etGoodsPrice.getText().toString().equals("0.00")) {
                        ToastUtils.show("请填写投保金额");
                        return;
                    }
                    // Values up to and including 40000 are rejected: 40000 fails and 40000.01
                    // passes.
                    if (strToDouble(etGoodsPrice.getText().toString()) <= 40000) {
                        ToastUtils.show("投保金额不能低于40000");
                        return;
                    }
                }
                if (llDaishouPanel.isSelected()) {
                    if (TextUtils.isEmpty(feeAgent)) {
                        ToastUtils.show("请选择代收人");
                        return;
                    }
                }
                // Invoice company and amount are required only for the account matched by
                // isWuliuCompany.
                if (isWuliuCompany()) {
                    if (getInvoiceCompany() == null) {
                        ToastUtils.show("请选择要开票的主体");
                        return;
                    }
                    if (TextUtils.isEmpty(getInvoicePrice())) {
                        ToastUtils.show("请输入要开票的金额");
                        return;
                    }
                }
                if ("2".equals(sendType) || "1".equals(sendType)) {
                    getP().cheReq();
                } else {
                    getP().publish();
                }

            }
        } else {
            Toast.makeText(this, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    private void showInsuranceTypePopup() {
        InsuranceTypePopup insuranceTypePopup = new InsuranceTypePopup(this, mInsClassType);
        insuranceTypePopup.setPopupWindowFullScreen(true);
        insuranceTypePopup.setListener(new InsuranceTypePopup.OnSelectListener() {
            @Override
            public void selectInsType(int type) {
                // 1 为公路货物运输险，其他为货损险
                mInsClassType = type;
                if (mInsClassType == 1) {
                    mTvInsType.setText("购买公路货物运输险");
                } else {
                    mTvInsType.setText("购买货损险");
                }
                if (getP() != null) {
                    getP().calculationIns(etGoodsPrice.getText().toString().trim());
                }
            }
        });
        insuranceTypePopup.showPopupWindow();
    }


    /**
     * Any parse failure, including null or empty input, yields 0, so callers cannot tell "0" apart
     * from invalid text.
     */
    private double strToDouble(String str) {
        double result;
        try {
            result = Double.parseDouble(str);
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }


    /**
     * Returns 1 as soon as any network reports CONNECTED. It returns 0 when none does, when the
     * list is empty, or when the connectivity service is missing.
     */
    public int isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 0;
        } else {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Opts into event-bus delivery so subscribeEvent receives posted BaseEvents.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Routes events by runtime type and type tag. The else-if chain applies at most one model
     * update per event, but the "appoint_cars" check after it runs for every event.
     */
    @Override
    public void subscribeEvent(BaseEvent event) {
        // Location events are accepted only when their tag contains "3". The "11113" tag set in
        // getLocation meets this.
        if (event instanceof SelectLocationModel && ((SelectLocationModel) event).getTag().contains("3")) {
            if (getP() != null) {
                getP().setAddress((SelectLocationModel) event);
            }
        } else if (event instanceof SelectCarInfoActivity.Result && getClass().getSimpleName().equals(event.getType())) {
            // Car results are accepted only when their type equals this class's simple name, which
            // is the tag onClickView passes to the car-type picker.
            if (getP() != null) {
                mCarRequirementResult = (SelectCarInfoActivity.Result) event;
                getP().setCarType(mCarRequirementResult);
            }
        } else if (event instanceof GoodsTypeModel) {
            // Goods types are applied only when their type tag is null.
            if (event.getType() == null) {
                if (getP() != null) {
                    getP().setGoodsType((GoodsTypeModel) event);
                }
            }

        } else if (event instanceof SelectAddressModel && "5555".equals(event.getType())) {
            // Tag "5555" marks a loading address. The whole model replaces the current one, but
            // the display changes only when it has a title, and the presenter gets it only when
            // both coordinates are non-zero.
            SelectAddressModel model = (SelectAddressModel) event;
            mStratSelectAddressModel = model;
            startLong = model.getLongitude();
            startLat = model.getLatitude();
            if (!TextUtils.isEmpty(mStratSelectAddressModel.getTitle())) {
                mEtStartDetailAddress.setText(model.getTitle());
                mTvStartAddress.setText((mStratSelectAddressModel.getProvince().equals(mStratSelectAddressModel.getCity()) ? "" : mStratSelectAddressModel.getProvince()) + mStratSelectAddressModel.getCity() + mStratSelectAddressModel.getArea());
                if (model.getLatitude() != 0 && model.getLongitude() != 0) {
                    getP().setStartModelLatLon(model);
                }
            }
        } else if (event instanceof SelectAddressModel && "6666".equals(event.getType())) {
            // Tag "6666" marks an unloading address. This branch tests getText instead of the
            // title and shows that text as the detail line.
            SelectAddressModel model = (SelectAddressModel) event;
            mEndSelectAddressModel = model;
            endLong = model.getLongitude();
            endLat = model.getLatitude();
            if (!TextUtils.isEmpty(mEndSelectAddressModel.getText())) {
                mEtEndDetailAddress.setText(model.getText());
                mTvEndAddress.setText((mEndSelectAddressModel.getProvince().equals(mEndSelectAddressModel.getCity()) ? "" : mEndSelectAddressModel.getProvince()) + mEndSelectAddressModel.getCity() + mEndSelectAddressModel.getArea());
                mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
                if (model.getLatitude() != 0 && model.getLongitude() != 0) {
                    getP().setEndModelLatLon(model);
                }
            }
        }

        // The event's data is taken as a carrier id. Any exception while publishing is printed and
        // swallowed.
        if ("appoint_cars".equals(event.getType())) {
            try {
                appiontCarPublish(event.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Presenter callback with a resolved start address. The code argument is stored both as
     * startCity and as the start model's city, and the hint row hides only when the shown text is
     * non-empty.
     */
    @Override
    public void setStartAddress(String addrStr, String code, String area, double startLong, double startLat) {
        this.startCity = code;
        this.startLong = startLong;
        this.startLat = startLat;
        mTvStartAddress.setText(addrStr);
        if (mStratSelectAddressModel == null) {
            mStratSelectAddressModel = new SelectAddressModel();
        }
        mStratSelectAddressModel.setCity(startCity);
        mStratSelectAddressModel.setLatitude(startLat);
        mStratSelectAddressModel.setLongitude(startLong);
        mStratSelectAddressModel.setArea(area);
        if (!TextUtils.isEmpty(mTvStartAddress.getText().toString())) {
            llStartHint.setVisibility(View.GONE);
        } else {
            llStartHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike the start side, the hint is hidden unconditionally, and addrStr is also stored as the
     * end model's text.
     */
    @Override
    public void setEndAddress(String addrStr, String code, String area, double endLong, double endLat) {
        llEndHint.setVisibility(View.GONE);
        this.endCity = code;
        this.endLong = endLong;
        this.endLat = endLat;
        mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
        mTvEndAddress.setText(addrStr);
        if (mEndSelectAddressModel == null) {
            mEndSelectAddressModel = new SelectAddressModel();

        }
        mEndSelectAddressModel.setCity(endCity);
        mEndSelectAddressModel.setText(addrStr);
        mEndSelectAddressModel.setLatitude(endLat);
        mEndSelectAddressModel.setLongitude(endLong);
        mEndSelectAddressModel.setArea(area);
    }

    /**
     * Reads the displayed detail line rather than the model's title; btn_next checks this value.
     */
    @Override
    public String getStartAddressDist() {
        return mEtStartDetailAddress.getText() + "";
    }

    @Override
    public String getEndAddressDist() {
        return mEtEndDetailAddress.getText().toString() + "";
    }

    @Override
    public SelectAddressModel getStartDistAddressModel() {
        return mStratSelectAddressModel;
    }


    @Override
    public SelectAddressModel getEndDistAddressModel() {
        return mEndSelectAddressModel;
    }

    /**
     * Shows the full detail text but stores a shorter title in the model, with a leading province,
     * city and area removed in that order. With province "P", city "C" and area "A", "PCAroad 1"
     * becomes "road 1". Each prefix is removed only if it starts the remainder, so a missing
     * province still lets the city be removed.
     */
    @Override
    public void setStartAddressDist(String addrValue) {
        Log.e("TAG", "setStartAddressDist: " + addrValue);
        mEtStartDetailAddress.setVisibility(TextUtils.isEmpty(addrValue) ? View.GONE : View.VISIBLE);
        mEtStartDetailAddress.setText(addrValue);
        if (mStratSelectAddressModel != null) {
            String detailAddr = addrValue;
            if (mStratSelectAddressModel.getProvince() != null && detailAddr.startsWith(mStratSelectAddressModel.getProvince())) {
                detailAddr = detailAddr.replaceFirst(mStratSelectAddressModel.getProvince(), "");
            }
            if (mStratSelectAddressModel.getCity() != null && detailAddr.startsWith(mStratSelectAddressModel.getCity())) {
                detailAddr = detailAddr.replaceFirst(mStratSelectAddressModel.getCity(), "");
            }
            if (mStratSelectAddressModel.getArea() != null && detailAddr.startsWith(mStratSelectAddressModel.getArea())) {
                detailAddr = detailAddr.replaceFirst(mStratSelectAddressModel.getArea(), "");
            }
            mStratSelectAddressModel.setTitle(detailAddr);
        }
    }

    /**
     * Same prefix removal as the start side, written into the end model.
     */
    @Override
    public void setEndAddressDist(String addrValue) {
        mEtEndDetailAddress.setVisibility(TextUtils.isEmpty(addrValue) ? View.GONE : View.VISIBLE);
        mEtEndDetailAddress.setText(addrValue);
        if (mEndSelectAddressModel != null) {
            String detailAddr = addrValue;
            if (mEndSelectAddressModel.getProvince() != null && detailAddr.startsWith(mEndSelectAddressModel.getProvince())) {
                detailAddr = detailAddr.replaceFirst(mEndSelectAddressModel.getProvince(), "");
            }
            if (mEndSelectAddressModel.getCity() != null && detailAddr.startsWith(mEndSelectAddressModel.getCity())) {
                detailAddr = detailAddr.replaceFirst(mEndSelectAddressModel.getCity(), "");
            }
            if (mEndSelectAddressModel.getArea() != null && detailAddr.startsWith(mEndSelectAddressModel.getArea())) {
                detailAddr = detailAddr.replaceFirst(mEndSelectAddressModel.getArea(), "");
            }
            mEndSelectAddressModel.setTitle(detailAddr);
        }
    }

    /**
     * Makes the distance row visible the first time a distance arrives and wraps the value in
     * fixed text.
     */
    @Override
    public void setDistance(String distance) {
        mTvDistance.setText("总里程约" + distance + "公里(仅供参考)");
        mTvDistance.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCarType(String carType) {
        mTvCarType.setText(carType);
    }

    /**
     * Minimums follow their main values: if the weight is empty, both weight and minimum weight
     * become "0" even when a minimum was passed. Volume works the same way.
     */
    @Override
    public void setGoodsType(String goodsType, String goodsWeight, String goodsVolume, String goodsMinWeight, String goodsMinVolume) {
        mTvGoodsInfo.setTextColor(getResources().getColor(R.color.black));
        mTvGoodsInfo.setText(goodsType);
        if (!TextUtils.isEmpty(goodsWeight)) {
            mGoodsWeight = goodsWeight;
            mGoodsMinWeight = goodsMinWeight;
        } else {
            mGoodsWeight = "0";
            mGoodsMinWeight = "0";
        }
        if (!TextUtils.isEmpty(goodsVolume)) {
            mGoodsVolume = goodsVolume;
            mGoodsMinVolume = goodsMinVolume;
        } else {
            mGoodsVolume = "0";
            mGoodsMinVolume = "0";
        }
    }

    @Override
    public void setLoadingTime(String time) {
        mTvShipmentTime.setTextColor(getResources().getColor(R.color.black));
        mTvShipmentTime.setText(time);
    }

    /**
     * Forwards the loading time to the settlement dialog.
     */
    @Override
    public void setLoadDialogTime(String time) {
        mFreightSettlementDialog.setStartTime(time);
    }

    @Override
    public void setArriveTime(String time) {
        mTvArriveTime.setTextColor(getResources().getColor(R.color.black));
        mTvArriveTime.setText(time);
    }

    /**
     * When the presenter reports the freight is over the limit, only the warning dialog shows, and
     * the freight text and price-mode rows stay unchanged. Otherwise the negotiated-price label
     * selects that mode, and any other label selects fixed price and is shown as the counting
     * unit. The check-mark icons and the presenter are not touched here.
     */
    @Override
    public void setFreight(boolean isMoreThanEight, String value, String fixedType) {

        if (isMoreThanEight) {
            buildDialog().show();
        } else {
            mTvFreight.setTextColor(getResources().getColor(R.color.black));
            mTvFreight.setText(value);
            if ("电议".equals(fixedType)) {
                llMianyi.setSelected(true);
                llYikoujia.setSelected(false);
                llFreight.setVisibility(View.GONE);
            } else {
                llMianyi.setSelected(false);
                llYikoujia.setSelected(true);
                llFreight.setVisibility(View.VISIBLE);
                tvFreightCountType.setText(fixedType);
            }
        }
    }

    /**
     * A new dialog is built on each call; its single button only dismisses it.
     */
    private Dialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("运费不能超过8万元");
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Returns a constant; no widget feeds this value.
     */
    @Override
    public String getLoadTime() {
        return "全天";
    }

    /**
     * Looks for approved applications (state "2"): key "1" marks a pay-side delay and key "2" an
     * arrival-side delay, each with its delay date. When several match, the last one wins. The
     * dialog receives false flags and empty times when none match.
     */
    @Override
    public void getUserApplySettlesResult(boolean isSuccess, UserApplySettlesModel result) {
        if (isSuccess) {
            boolean isApplyPay = false;
            boolean isApplyArrive = false;
            String payTime = "";
            String arriveTime = "";
            for (UserApplySettlesModel.DataBean bean : result.getData()) {
                if (bean != null && "2".equals(bean.getStete()) && "1".equals(bean.getMkey())) {
                    isApplyPay = true;
                    payTime = bean.getDelayDate() + "";
                } else if (bean != null && "2".equals(bean.getStete()) && "2".equals(bean.getMkey())) {
                    isApplyArrive = true;
                    arriveTime = bean.getDelayDate() + "";
                }
            }
            mFreightSettlementDialog.setApplySettle(isApplyPay, isApplyArrive, payTime, arriveTime);
        }
    }


    /**
     * Only the two known labels change the banner text. Any other label updates the settlement
     * text but leaves the banner as it was.
     */
    @Override
    public void setUserApplySettles(String temp) {
        mTvSettlementWay.setTextColor(getResources().getColor(R.color.black));
        mTvSettlementWay.setText(temp);
        if ("先付费".equals(temp)) {
            paywayDescribel.setText("先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机  先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机先付运费再运输，运单装货完成后需支付运费，收货后将结算给司机");
            paywayDescribel.setVisibility(View.VISIBLE);
        } else if ("后付费".equals(temp)) {
            paywayDescribel.setText("运输完成再付运费，货主收货后需按照约定期限结算费用给司机  运输完成再付运费，货主收货后需按照约定期限结算费用给司机运输完成再付运费，货主收货后需按照约定期限结算费用给司机");
            paywayDescribel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These contact getters read the address models and return an empty string while a model is
     * null.
     */
    @Override
    public String getArrivePhone() {
        if (mEndSelectAddressModel != null) {
            return mEndSelectAddressModel.getPhone();
        }
        return "";
    }

    @Override
    public String getArriveUsername() {
        if (mEndSelectAddressModel != null) {
            return mEndSelectAddressModel.getName();
        }
        return "";
    }

    @Override
    public String getDeliverPhone() {
        if (mStratSelectAddressModel != null) {
            return mStratSelectAddressModel.getPhone();
        }
        return "";
    }

    @Override
    public String getDeliverUserName() {
        if (mStratSelectAddressModel != null) {
            return mStratSelectAddressModel.getName();
        }
        return "";
    }

    /**
     * Concatenation turns the Editable into a String.
     */
    @Override
    public String getRemark() {
        return etNote.getText() + "";
    }

    @Override
    public String getWeight() {
        return mGoodsWeight;
    }

    @Override
    public String getMinWeight() {
        return mGoodsMinWeight;
    }

    @Override
    public boolean getBuyInsurance() {
        return mLlInsurance.isSelected();
    }

    @Override
    public String getVoulum() {
        return mGoodsVolume;
    }

    @Override
    public String getMInVoulum() {
        return mGoodsMinVolume;
    }

    @Override
    public void setIsOften(boolean isOften) {
        if (isOften) {
            mLlOftenGoods.setSelected(true);
        } else {
            mLlOftenGoods.setSelected(false);
        }
    }

    @Override
    public void setIsReplyBill(boolean isReplyBill) {
        mLlReplyBill.setSelected(isReplyBill);
    }

    /**
     * Row selections are reported to the presenter as 1 or 0 flags.
     */
    @Override
    public int getIsOftenReq() {
        if (mLlOftenGoods.isSelected()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getIsReplyBill() {
        if (mLlReplyBill.isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Only success is handled here; failures come through publishFailed. The analytics event
     * depends on whether a shipper id was set. A user status of "0" gets the authentication
     * dialog, others the normal success dialog. "SUCCESS_SEND_GOODS" carries the returned data
     * only when QR push was on and the data is non-empty, otherwise an empty string. Cancelling
     * the authentication dialog finishes without emitting.
     */
    @Override
    public void publishResult(boolean isSuccess, final String data) {
        if (isSuccess) {
            if (TextUtils.isEmpty(shiperId)) {
                MobClickUtils.onEvent(this, "event_publish_goods");
            } else {
                MobClickUtils.onEvent(this, "event_opreater_publish");
            }
            if (mStratSelectAddressModel != null) {
                POISearchBean poiSearchBean = new POISearchBean(mStratSelectAddressModel.getLongitude(), mStratSelectAddressModel.getLatitude(), mStratSelectAddressModel.getTitle(), mStratSelectAddressModel.getText(), mStratSelectAddressModel.getProvince(), mStratSelectAddressModel.getCity(), mStratSelectAddressModel.getArea());
                poiSearchBean.setType("5555");
            }
            if (mEndSelectAddressModel != null) {
                POISearchBean poiSearchBean = new POISearchBean(mEndSelectAddressModel.getLongitude(), mEndSelectAddressModel.getLatitude(), mEndSelectAddressModel.getTitle(), mEndSelectAddressModel.getText(), mEndSelectAddressModel.getProvince(), mEndSelectAddressModel.getCity(), mEndSelectAddressModel.getArea());
                poiSearchBean.setType("6666");
            }
            if ((ConfigModuleCommon.getSUser().userStatus() + "").equals("0")) {
                PublishAuthDialog publishAuthDialog = new PublishAuthDialog(this);
                publishAuthDialog.show();
                publishAuthDialog.setOnPublishMainClickListener(new PublishAuthDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        SRouter.nav(new RsAuthMainPath());
                        if (mLlQrCode.isSelected() && !TextUtils.isEmpty(data)) {
                            Apollo.emit("SUCCESS_SEND_GOODS", data);
                        } else {
                            Apollo.emit("SUCCESS_SEND_GOODS", "");
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            } else {
                PublishMainDialog publishMainDialog = new PublishMainDialog(this);
                publishMainDialog.show();
                publishMainDialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        if (mLlQrCode.isSelected() && !TextUtils.isEmpty(data)) {
                            Apollo.emit("SUCCESS_SEND_GOODS", data);
                        } else {
                            Apollo.emit("SUCCESS_SEND_GOODS", "");
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        if (mLlQrCode.isSelected() && !TextUtils.isEmpty(data)) {
                            Apollo.emit("SUCCESS_SEND_GOODS", data);
                        } else {
                            Apollo.emit("SUCCESS_SEND_GOODS", "");
                        }
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void publishFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nearby-first push maps to scope 1. Appointing a carrier deselects that row, so an appointed
     * listing reports 0.
     */
    @Override
    public int getPublishScope() {
        if (mLlCollectionCar.isSelected()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void setPublishScope(int scope) {

    }

    /**
     * Creates the end model if needed, then ignores empty names so that a blank value does not
     * overwrite an existing one.
     */
    @Override
    public void setArriveName(String arriveName) {
        if (mEndSelectAddressModel == null) {
            mEndSelectAddressModel = new SelectAddressModel();
        }
        if (!TextUtils.isEmpty(arriveName)) {
            mEndSelectAddressModel.setName(arriveName);
        }

    }

    /**
     * Applies the same QR rule as the freight dialog when the presenter restores a freight model:
     * type 4 hides and clears the row.
     */
    @Override
    public void setFreightModel(FreightModel freightModel) {
        if (freightModel.getType() == 4) {
            getP().setQrCode(false);
            mLlQrCode.setSelected(false);
            mLlQrCode.setVisibility(View.GONE);
        } else {
            mLlQrCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty phones are ignored, as in setArriveName.
     */
    @Override
    public void setArrivePhone(String arrivePhone) {
        if (mEndSelectAddressModel == null) {
            mEndSelectAddressModel = new SelectAddressModel();
        }
        if (!TextUtils.isEmpty(arrivePhone)) {
            mEndSelectAddressModel.setPhone(arrivePhone);
        }
    }


    /**
     * Unlike the arrive setters, this writes the value even when it is empty.
     */
    @Override
    public void setDeliverName(String deliverName) {
        if (mStratSelectAddressModel == null) {
            mStratSelectAddressModel = new SelectAddressModel();
        }
        mStratSelectAddressModel.setName(deliverName);
    }

    @Override
    public void setDeliverPhone(String deliverPhone) {
        if (mStratSelectAddressModel == null) {
            mStratSelectAddressModel = new SelectAddressModel();
        }
        mStratSelectAddressModel.setPhone(deliverPhone);
    }


    /**
     * Maps sendType "1" to 1, "2" to 2, and anything else, null included, to 0.
     */
    @Override
    public int getPublishType() {

        if ("1".equals(sendType)) {
            return 1;
        } else if ("2".equals(sendType)) {
            return 2;
        } else {
            return 0;
        }

    }

    /**
     * A null remark is shown as the text "null" because of the string concatenation.
     */
    @Override
    public void setRemaker(String remark) {
        etNote.setText(remark + "");
    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return null;
    }

    @Override
    public PublishBaseContract.V getHostView() {
        return null;
    }

    /**
     * Reports 1 while the insurance row is selected, else 0.
     */
    @Override
    public int getInsuranceType() {
        if (mLlInsurance.isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Only 1 selects the insurance row; any other value clears it.
     */
    @Override
    public void setInsuranceType(int insuranceType) {
        mLlInsurance.setSelected(insuranceType == 1 ? true : false);
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rows, boolean isSuccess, String message) {

    }

    /**
     * Updates the class label and recomputes the premium with the current goods value, so a class
     * change shows up in the premium.
     */
    @Override
    public void setInsClassType(int insClassType) {
        mInsClassType = insClassType;
        if (mInsClassType == 1) {
            mTvInsType.setText("购买公路货物运输险");
        } else {
            mTvInsType.setText("购买货损险");
        }
        if (getP() != null) {
            getP().calculationIns(etGoodsPrice.getText().toString().trim());
        }
    }

    @Override
    public String getGuarantee() {
        return null;
    }


    @Override
    public void setGuarantee(String guarantee) {

    }

    @Override
    public int getIsNeedInvoice() {
        return 0;
    }

    @Override
    public void setIsNeedInvoice(int isNeedInvoice) {

    }

    @Override
    public void setWeight(String weight, String minWeight) {

    }

    @Override
    public void setGoodsValue(String value) {
        etGoodsPrice.setText(value);
    }

    /**
     * Concatenation turns the Editable into a String for the presenter.
     */
    @Override
    public String getGoodsValue() {
        return etGoodsPrice.getText() + "";
    }

    @Override
    public void showMargin(boolean goodsPrice) {

    }

    @Override
    public int getInsClassType() {
        return mInsClassType;
    }

    /**
     * Shows the premium text exactly as the presenter computed it.
     */
    @Override
    public void setPremium(String premium) {
        tvCountInsurance.setText(premium);
    }

    /**
     * Returns an empty string while the agent panel is off, even if an agent was chosen earlier.
     */
    @Override
    public String getFeeAgent() {
        if (llDaishouPanel.isSelected()) {
            return feeAgent;
        }
        return "";
    }

    @Override
    public String getAppointCyz() {
        if (isAppointCar) {
            return appointCYZid;
        }
        return "";
    }

    @Override
    public void isCyz(boolean isCYZ) {

    }

    /**
     * Stores the presenter's forced-insurance answer.
     */
    @Override
    public void isFourceInsure(boolean isFource) {
        isForceInsure = isFource;
    }

    @Override
    public void setLoadTime(String loadTime) {

    }

    /**
     * Sets the settlement dialog's default date to three days after the shipment date, both in
     * yyyy-MM-dd, with Calendar rolling into the next month or year as needed. Unparsable input
     * only prints the trace, and the dialog keeps its previous default.
     */
    @Override
    public void setSettleDialogDefalutTime(String shipmentDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date curDate = df.parse(shipmentDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            String dateStr = df.format(calendar.getTime());
            mFreightSettlementDialog.setDefaultTime(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The hide flag is checked again here as well. Choosing yes loads the previous requirement
     * into the presenter.
     */
    @Override
    public void setLatestSourceTips(boolean isTips, RequirementResult dataBean) {
        if (isTips && dataBean != null && !ShareUtils.getInstance(this).getIsHideLatestSourceTips()) {
            IsUseLastSourceTipsPop isUseLastSourceTipsPop = new IsUseLastSourceTipsPop(this, new IsUseLastSourceTipsPop.OnTipsPopItemClick() {
                @Override
                public void yes() {
                    getP().setDataModel(dataBean);
                }
            });
            isUseLastSourceTipsPop.showPopupWindow();
        }

    }

    @Override
    public void getLocationResult(SelectLocationModel locationModel) {

    }

    @Override
    public boolean isSendQrCode() {
        return mLlQrCode.isSelected();
    }

    @Override
    public void setQrCode(boolean isQrCode) {
        mLlQrCode.setSelected(isQrCode);
    }

    /**
     * Labels are used only when state is 0 and data is non-null; otherwise the popup receives an
     * empty list.
     */
    @Override
    public void setRemarkLable(EditRemarkLable dataBeans) {
        List<String> list = new ArrayList<>();
        if (dataBeans.state == 0 && dataBeans.data != null) {
            for (EditRemarkLable.DataBean dataBean : dataBeans.data) {
                list.add(dataBean.value);
            }
        }
        mSendGoodsEditNotePop.setRemarkLables(list);
    }


    /**
     * 1 selects fixed price, shows its check mark and the freight row. 0 selects negotiated price
     * and hides the freight row. The presenter is told in both cases, and any other value changes
     * nothing.
     */
    @Override
    public void setFixedPrice(int fixType) {
        if (fixType == 1) {
            llYikoujia.setSelected(true);
            llMianyi.setSelected(false);
            mianChecked.setVisibility(View.GONE);
            yikoujiaChecked.setVisibility(View.VISIBLE);
            llFreight.setVisibility(View.VISIBLE);
            getP().setFixedPrice(1);
        } else if (fixType == 0) {
            getP().setFixedPrice(0);
            llYikoujia.setSelected(false);
            llMianyi.setSelected(true);
            mianChecked.setVisibility(View.VISIBLE);
            yikoujiaChecked.setVisibility(View.GONE);
            llFreight.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the user name exactly equals one fixed company name. It controls the invoice
     * panel and the invoice checks.
     */
    @Override
    public boolean isWuliuCompany() {
        String accountname = ConfigModuleCommon.getSUser().getUserName();
        return "重庆沙师弟物流有限公司".equals(accountname);
    }

    @Override
    public InvoiceCompanyListModel.DataBean.VoBean getInvoiceCompany() {
        return voBean;
    }

    @Override
    public String getInvoicePrice() {
        return et_invoice_Price.getText().toString();
    }

    /**
     * Each part is restored only when non-empty. A company needs both id and name, and replaces
     * any earlier choice with a new VoBean.
     */
    @Override
    public void setInvoideCompany(String companyId, String companyName, String invoicePrice) {
        if (!TextUtils.isEmpty(invoicePrice)) {
            et_invoice_Price.setText(invoicePrice);
        }
        if (!TextUtils.isEmpty(companyId) && !TextUtils.isEmpty(companyName)) {
            voBean = new InvoiceCompanyListModel.DataBean.VoBean();
            voBean.setId(companyId);
            voBean.setBusinessName(companyName);
            tv_invoice_company_name.setText(companyName);
        }

    }

    @Override
    public boolean isSpreatOil() {
        return mSwichSpreatOil.isChecked();
    }

    @Override
    public String spreatOilRate() {
        return mEtOilRate.getText().toString();
    }

    @Override
    public void setQYTWalletInfo(QytAccountInfoModel infoModel) {
        qytWalletBalanceModel = infoModel;
    }

    /**
     * Turning the switch on also enables the rate field through the listener set in initView. The
     * rate watcher then clamps values above 30.
     */
    @Override
    public void setQYTOilRate(String oilRate) {
        mSwichSpreatOil.setChecked(true);
        mEtOilRate.setText(oilRate);
    }

    @Override
    public void getInsuranceGoodsResult(int type, String value) {

    }

    @Override
    public void getInvoiceInfoResult(boolean resultCode, InvoiceInfo data) {

    }

    @Override
    public void getInvoice(boolean resultCode, InvoiceResult data) {

    }

    @Override
    public String getWeightType(int i) {
        return null;
    }


    /**
     * Only status 2 counts as open. A null model or null data counts as not open, which is the
     * case before the first wallet response arrives.
     */
    private boolean isOpenQytAccount() {
        return qytWalletBalanceModel != null && qytWalletBalanceModel.getData() != null && qytWalletBalanceModel.getData().getTlQytStatus() == 2;
    }

    private void showPubDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "指定代收运费", "是否指定司机来代收运费", "立即发布", "设置代收人", 0, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if (index == 0) {
                    if (getP() != null) {
                        if ("2".equals(sendType) || "1".equals(sendType)) {
                            getP().cheReq();
                        } else {
                            getP().publish();
                        }

                    }
                } else {
                    SRouter.nav(new FreightCollectTakeOrderRoute());
                }
            }
        });
    }

    // 选择代收人
    @Receive("SELECT_DAISHOU")
    public void selectDaishou(CollectPersonModel.DataBean.RowsBean bean) {
        // This event path only updates the label and feeAgent; the presenter is not told here.
        // getFeeAgent still returns the new id while the panel is selected.
        Log.e("selectDaishou", bean.getCyzId());
        llDaishouContentPanel.setVisibility(View.VISIBLE);
        personDaishou.setText(bean.getName());
        feeAgent = bean.getCyzId();
    }

    /**
     * Dispatches on request code. The address branches compare resultCode as well, and they read
     * data without a null check, so they expect the called screen to always return an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collector picked in the screen opened by class name: the label, feeAgent and presenter
        // are all updated.
        if (requestCode == 10000) {
            if (data != null) {
                CollectPersonModel.DataBean.RowsBean serializableExtra = (CollectPersonModel.DataBean.RowsBean) data.getSerializableExtra("data");
                llDaishouContentPanel.setVisibility(View.VISIBLE);
                personDaishou.setText(serializableExtra.getName());
                feeAgent = serializableExtra.getCyzId();
                if (getP() != null) {
                    getP().setFeeAgent(feeAgent);
                }
            }
        } else if (requestCode == 10001) {
            // A returned carrier id deselects nearby-first push, re-syncs the agent with the panel
            // state and submits immediately using the sendType rule. With no data, the appoint
            // flag is cleared.
            if (data != null) {
                appointCYZid = data.getStringExtra("cyzid");
                mLlCollectionCar.setSelected(false);
                getP().setCyzId(appointCYZid);
                if (llDaishouPanel.isSelected()) {
                    llDaishouContentPanel.setVisibility(View.VISIBLE);
                    getP().setFeeAgent(feeAgent);
                } else {
                    llDaishouContentPanel.setVisibility(View.GONE);
                    getP().setFeeAgent("");
                }
                if ("2".equals(sendType) || "1".equals(sendType)) {
                    getP().cheReq();
                } else {
                    getP().publish();
                }
            } else {
                isAppointCar = false;
            }

        } else if (requestCode == FillContractInfoActivity.START_RESULT_CODE && resultCode == FillContractInfoActivity.START_RESULT_CODE) {//开始
            // Loading contact result: it replaces the start model and updates the display only
            // when a title exists, and the presenter gets it only with non-zero coordinates.
            SelectAddressModel fillInfoModel = (SelectAddressModel) data.getSerializableExtra("data");
            mStratSelectAddressModel = fillInfoModel;
            startLong = fillInfoModel.getLongitude();
            startLat = fillInfoModel.getLatitude();
            mEtStartDetailAddress.setVisibility(TextUtils.isEmpty(fillInfoModel.getTitle()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mStratSelectAddressModel.getTitle())) {
                mTvStartAddress.setText((mStratSelectAddressModel.getProvince().equals(mStratSelectAddressModel.getCity()) ? "" : mStratSelectAddressModel.getProvince()) + mStratSelectAddressModel.getCity() + mStratSelectAddressModel.getArea());
                mEtStartDetailAddress.setText(fillInfoModel.getTitle());
                mTvStartAddress.setTextColor(getResources().getColor(R.color.black));
                if (!TextUtils.isEmpty(mTvStartAddress.getText().toString())) {
                    llStartHint.setVisibility(View.GONE);
                } else {
                    llStartHint.setVisibility(View.VISIBLE);
                }
                if (fillInfoModel.getLatitude() != 0 && fillInfoModel.getLongitude() != 0) {
                    getP().setStartModelLatLon(fillInfoModel);
                }
            }
        } else if (requestCode == FillContractInfoActivity.END_RESULT_CODE && resultCode == FillContractInfoActivity.END_RESULT_CODE) {//结束
            // Unloading contact result, handled like the loading side.
            SelectAddressModel fillInfoModel = (SelectAddressModel) data.getSerializableExtra("data");
            mEndSelectAddressModel = fillInfoModel;
            endLong = fillInfoModel.getLongitude();
            endLat = fillInfoModel.getLatitude();
            mEtEndDetailAddress.setVisibility(TextUtils.isEmpty(fillInfoModel.getTitle()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mEndSelectAddressModel.getTitle())) {
                llEndHint.setVisibility(View.GONE);
                mTvEndAddress.setText((mEndSelectAddressModel.getProvince().equals(mEndSelectAddressModel.getCity()) ? "" : mEndSelectAddressModel.getProvince()) + mEndSelectAddressModel.getCity() + mEndSelectAddressModel.getArea());
                mEtEndDetailAddress.setText(fillInfoModel.getTitle());
                mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
                if (fillInfoModel.getLatitude() != 0 && fillInfoModel.getLongitude() != 0) {
                    getP().setEndModelLatLon(fillInfoModel);
                }
            }
        } else if (requestCode == END_OFTEN_ADDRESS_QEQUST_CODE && resultCode == RESULT_OK) {
            // An unloading address from the common list, handled like the contact result.
            SelectAddressModel addrres = (SelectAddressModel) data.getSerializableExtra("data");
            mEndSelectAddressModel = addrres;
            endLong = addrres.getLongitude();
            endLat = addrres.getLatitude();
            mEtEndDetailAddress.setVisibility(TextUtils.isEmpty(addrres.getTitle()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mEndSelectAddressModel.getTitle())) {
                mEtEndDetailAddress.setText(mEndSelectAddressModel.getTitle());
                mTvEndAddress.setText((mEndSelectAddressModel.getProvince().equals(mEndSelectAddressModel.getCity()) ? "" : mEndSelectAddressModel.getProvince()) + mEndSelectAddressModel.getCity() + mEndSelectAddressModel.getArea());
                llEndHint.setVisibility(View.GONE);
                mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
                if (addrres.getLatitude() != 0 && addrres.getLongitude() != 0) {
                    getP().setEndModelLatLon(addrres);
                }
            }


        } else if (requestCode == START_OFTEN_ADDRESS_QEQUST_CODE && resultCode == RESULT_OK) {
            // A loading address from the common list, handled like the contact result.
            SelectAddressModel addrres = (SelectAddressModel) data.getSerializableExtra("data");
            mStratSelectAddressModel = addrres;
            startLong = addrres.getLongitude();
            startLat = addrres.getLatitude();
            mEtStartDetailAddress.setVisibility(TextUtils.isEmpty(addrres.getTitle()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mStratSelectAddressModel.getTitle())) {
                mEtStartDetailAddress.setText(mStratSelectAddressModel.getTitle());
                mTvStartAddress.setText((mStratSelectAddressModel.getProvince().equals(mStratSelectAddressModel.getCity()) ? "" : mStratSelectAddressModel.getProvince())
                        + mStratSelectAddressModel.getCity() + mStratSelectAddressModel.getArea());
                if (!TextUtils.isEmpty(mTvStartAddress.getText().toString())) {
                    llStartHint.setVisibility(View.GONE);
                } else {
                    llStartHint.setVisibility(View.VISIBLE);
                }
                mTvStartAddress.setTextColor(getResources().getColor(R.color.black));
                if (addrres.getLatitude() != 0 && addrres.getLongitude() != 0) {
                    getP().setStartModelLatLon(addrres);
                }
            }


        } else if (requestCode == ChooseInvoiceCompanyActivity.REQUEST_CODE_CHOOSEINVOICE && resultCode == RESULT_OK) {
            // Replaces voBean even with null; the label changes only when a business name is
            // present.
            voBean = (InvoiceCompanyListModel.DataBean.VoBean) data.getSerializableExtra("final_data");
            if (voBean != null && !TextUtils.isEmpty(voBean.getBusinessName())) {
                tv_invoice_company_name.setText(voBean.getBusinessName());
            }

        }

    }

    /**
     * Same submit path as request 10001. An empty id clears the appoint flag and publishes
     * nothing.
     */
    public void appiontCarPublish(String cyzid) {
        if (TextUtils.isEmpty(cyzid)) {
            isAppointCar = false;
            return;
        }
        mLlCollectionCar.setSelected(false);
        getP().setCyzId(cyzid);
        if (llDaishouPanel.isSelected()) {
            llDaishouContentPanel.setVisibility(View.VISIBLE);
            getP().setFeeAgent(feeAgent);
        } else {
            llDaishouContentPanel.setVisibility(View.GONE);
            getP().setFeeAgent("");
        }
        if ("2".equals(sendType) || "1".equals(sendType)) {
            getP().cheReq();
        } else {
            getP().publish();
        }
    }

    /**
     * Static and synchronized, so the 500 ms window is shared across instances. A rejected tap
     * does not move lastClickTime, so the window counts from the last accepted tap.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * Returns true at once for authenticated users. Otherwise it shows a prompt and returns false
     * without waiting for the answer. On "authenticate now", status "0" opens the main
     * authentication page, and user type "0" or "1" opens company or personal authentication.
     */
    private boolean checkIsAuth() {
        if (!ConfigModuleCommon.getSUser().isAuthentication()) {
            DialogUtil.showDialog(getHostActivity(), "温馨提示", "你尚未认证你的资料", "暂不认证", "立即认证", false, false, 0, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        if ((ConfigModuleCommon.getSUser().userStatus() + "").equals("0")) {
                            SRouter.nav(new RsAuthMainPath());
                        } else {

                            if ("0".equals(ConfigModuleCommon.getSUser().getUserType())) {
                                //企业认证
                                SRouter.nav(new RsCompanyAuthPath());
                            } else if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {
                                //个人认证
                                SRouter.nav(new RsPrivateAuthPath());
                            }
                        }

                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Maps each note chip's view id to the text it appends; initRemarkEdit fills it during
     * initView.
     */
    private Map<Integer, String> noteMap;

    /**
     * Six fixed chip texts, keyed by view id.
     */
    private void initRemarkEdit() {
        noteMap = new HashMap<>();
        noteMap.put(R.id.note_1, "三不超");
        noteMap.put(R.id.note_2, "随时装");
        noteMap.put(R.id.note_3, "需雨布");
        noteMap.put(R.id.note_4, "绿通");
        noteMap.put(R.id.note_5, "需开大门");
        noteMap.put(R.id.note_6, "无需卸货");
    }

    private void searchAddressDetails(String address, boolean isStart) {
    }
}
