/*
 * Order detail screen: OrderDetailPresenter loads one order, and the view callbacks render it,
 * choose the single action the bottom button offers, and start the payment, insurance, oil-fee,
 * freight-change, cancel and feedback flows. Control runs from onResume or pull-to-refresh into
 * getP().getData, back through onResult into fillData, which fills every section and then calls
 * countPayPrice to set the button label, the amount currentPay, the pay code currentType and the
 * top-menu variant. onViewClicked later reads that button label to decide what a tap does, and
 * payOrder turns currentPay and currentType into a PayModel for the pay center. Apollo @Receive
 * methods and subscribeEvent reload the order after payments and complete the freight-change
 * picture upload.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.R;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.BatchPayInsureReq;
import com.torroria.common.model.pay.SXFComfirReciveModel;
import com.torroria.common.model.pay.SXFPayOrderModel;
import com.torroria.common.model.pay.SXFPayOrderReq;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.common.router.ScanPictureRouterPath;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.new_ylgj.popup.CancelOrderPop;
import com.torroria.new_ylgj.popup.RightTopMenuPopup;
import com.torroria.shiporder.model.OrderCancelReasonListModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.OrderFeedBackListModel;
import com.torroria.shiporder.model.QueryInsureByOrderModell;
import com.torroria.shiporder.model.SXFSearchResultModel;
import com.torroria.shiporder.v.adapter.PicShowAdapter;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import com.torroria.shiporder.v.orderDetail.dialog.ConfirmOrderPupup;
import com.torroria.shiporder.v.orderDetail.dialog.EditOrderFreightDialog;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackListActivity;
import com.torroria.shiporder.v.orderDetail.feedback.OrderSumitFeedBackActivity;
import com.torroria.shiporder.v.pay.PayMoreInsureActivity;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.ui.ReportActivity;
import com.torroria.ylgj.ui.order.OrderTruckGPSRouteActivity;
import com.torroria.ylgj.ui.popup.DriverHasNotAuthWarnPop;
import com.torroria.ylgj.ui.popup.PayCenterPop;
import com.torroria.ylgj.ui.qyt.OilPayReq;
import com.torroria.ylgj.utils.CameraUtils;
import com.torroria.ylgj.utils.NumFormatUtil;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one loaded OrderDetailResult plus derived payment state (payPrice, needPay, currentPay,
 * currentType, mTopMenuPopupType, currentPayTypeIsInsure). fillData and countPayPrice recompute
 * this state on every load. Click handlers only read it, so a tap always acts on the most recent
 * server result.
 */
public class OrderDetailActivity extends BaseToolbarActivity<OrderDetailContract.P> implements OrderDetailContract.V {
    SmartRefreshLayout srlFragmentHomeNewList;
    TextView tvOrderDetailNumber;
    TextView tvOrderDetailGoodsInfo;
    TextView tvOrderDetailCarReqire;
    TextView tvOrderDetailLoadTime;
    TextView tvOrderDetailLoadAddress;
    TextView tvOrderDetailFinishAddress;
    TextView tvOrderDetailCyzName;
    TextView tvOrderDetailCyzTel;
    TextView tvOrderDetailCarDetail;
    TextView tvOrderDetailYfTotal;
    TextView tvOrderDetailCzyCallPrice;
    TextView tvOrderDetailPayType;
    TextView tvOrderDetailFirstPay;
    TextView tvOrderDetailEndPay;
    TextView tvOrderDetailAgree;
    TextView tvOrderDetailStatus;
    private TextView cancelOrder;
    TextView tvOrderLoadContractInfo;
    TextView tvOrderUnloadContractInfo;
    TextView tvOrderDetailPayTime;
    RecyclerView gvLoad;
    RecyclerView gvUnload;
    TextView tvReason;
    LinearLayout llReason;
    LinearLayout llTruckRoute;

    TextView mTvSendDriver;
    Button mBtnSubmit;
    LinearLayout llPrePayContent;
    RecyclerView gv_replyBill;
    LinearLayout llReplybill;
    TextView tvReplyStatus;
    LinearLayout llLoadContent;
    LinearLayout llUnloadContent;
    LinearLayout llBasePayContent;
    LinearLayout llUploadCountAndTime;
    LinearLayout llUnloadCountAndTime;
    LinearLayout llUploadRemarks;
    LinearLayout llUnloadRemarks;
    TextView tvUploadCount;
    TextView tvUploadTime;
    TextView tvUnloadTime;
    TextView tvUnloadCount;
    TextView tvUploadRemarks;
    TextView tvUnloadRemarks;
    LinearLayout llInvenvont;
    TextView tvSpreatOilAmount;
    TextView tvSpreatOilStatus;
    LinearLayout llSpreatOilContent;

    LinearLayout llInsureanceToPay;
    LinearLayout llInsuranceContent;
    LinearLayout llCarInfo;
    RelativeLayout llDriverCallPrice;
    LinearLayout llUnloadAddress;
    LinearLayout llUploadAddress;
    LinearLayout ll_fee_details_actural;
    LinearLayout ll_fee_details_oil;
    TextView mCopyNumber;
    LinearLayout mLlEditFreightImgContainer;
    PaySelectDialog mPaySelectDialog;
    RelativeLayout mRlCallbackCode;
    RelativeLayout mRlLoadingTime;
    RelativeLayout mRlPayTotal;
    RelativeLayout mRlPlanLoadingTime;
    TextView mTvEndPayStatus;
    TextView mTvFirstPayStatus;
    TextView mTvPayStatus;
    /**
     * Balance still owed on a prepaid order. fillData computes it either as total minus loss minus
     * the first payment, or as the approved changed amount minus the first payment. countPayPrice
     * copies it into currentPay when it offers the final payment.
     */
    float needPay;
    /**
     * Order key passed to every presenter call and to the pay model. onResume loads nothing while
     * it is empty.
     */
    public String orderId;
    TextView payDes;
    /**
     * First installment of a prepaid order, computed as percent/100 × total. For example, percent
     * '30' and total '1000' give 300.
     */
    float payPrice;
    TextView tvOrderDetailAcceptOrderNum;
    TextView tvOrderDetailCallbackNum;
    TextView tvOrderDetailCopy;
    TextView tvOrderDetailCreatTime;
    TextView tvOrderDetailInsruranceMoney;
    TextView tvOrderDetailLoadResult;
    TextView tvUnloadAddress;
    TextView tvUploadAddress;
    TextView tv_fee_details_actural;
    /**
     * Compared with 'sxf' on pull-to-refresh to decide whether the SXF settlement result is
     * queried again alongside the order.
     */
    private String choosenPayWay = "lian";
    /**
     * Variant code handed to RightTopMenuPopup (1, 2 or 3). countPayPrice sets it to 2 at the
     * start of every load and then narrows it. ConfirmOrderPupup only receives whether it equals
     * 3.
     */
    private int mTopMenuPopupType = 1;
    /**
     * When false, fillData leaves the loading dialog on screen. paySuccess clears it for its
     * two-second wait and sets it back just before its own reload.
     */
    boolean isHideLoadingDialog = true;
    /**
     * One-shot flag read by setSXFStatus. When it is true and the reply state is 0, the SXF
     * payment path continues, and the flag is then reset to false.
     */
    private boolean startSXFPayStatus = false;
    /**
     * Bank cards from the last setBankList reply, converted to PayStatus rows for PaySelectDialog.
     * The list is cleared and refilled on each reply.
     */
    private List<PayStatus> mBindBankCardList = new ArrayList<>();
    /**
     * Amount given to PayModel.setMoney in payOrder. Each branch of countPayPrice sets it, and
     * setOilFeeButton overrides it with the actual freight when that value is present.
     */
    private float currentPay = 0f;
    /**
     * Created anew for each freight-change dialog with request code 909. onActivityResult uses
     * this same instance to turn a camera result into a file path.
     */
    private CameraUtils cameraUtils;
    /**
     * Code sent as the PayModel shop id, assigned in countPayPrice: '1' on pay-first orders, '2'
     * for the first installment, '3' for the balance, '4' for pay-later freight.
     */
    String currentType = "";
    private ApolloBinder mApolloBinder;

    /**
     * Endpoint and bucket are only read by initOSS on the background thread. With -Dylgj.oss set
     * (e.g. http://localhost:8080, like -Dylgj.backend for the base URLs) uploads go to that host.
     */
    String ENDPOINT = System.getProperty("ylgj.oss", "http://oss-cn-beijing.aliyuncs.com");
    String BUCKET = "example-bucket";
    /**
     * Created once with the activity and reused across loads. addOriginPic, addTruthPic and
     * addReplybillhPic only replace their data and click listener.
     */
    PicShowAdapter loanAdapter = new PicShowAdapter(this, new ArrayList<String>());
    PicShowAdapter unLoadAdapter = new PicShowAdapter(this, new ArrayList<String>());
    PicShowAdapter replyBillAdapter = new PicShowAdapter(this, new ArrayList<String>());
    /**
     * Client built on the background thread in initOSS. Uploads go through the OssService that
     * wraps it.
     */
    private OSS oss;
    private OssService ossService;
    /**
     * Amount and remark from the freight-change dialog, held until every picture upload returns.
     * editOrderFreight then sends them together with the joined URLs.
     */
    private String mEditFreight;
    private String mEditRemark;
    /**
     * Uploaded picture URLs for the current freight change, in arrival order. It is cleared at the
     * start of each change and its size is compared against countPicNum.
     */
    List<String> picUrlString = new ArrayList<>();
    /**
     * Number of pictures the current freight change expects. getSelectIMG submits once
     * picUrlString reaches this size.
     */
    private int countPicNum = 1;

    @Override
    protected int setLayoutResId() {
        // The layout comes from the app module's resource class, not from the imported
        // base-library R.
        return com.torroria.android.ylgj.R.layout.act_r_order_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("订单详情");
        // Records the 'order_details' analytics event when the toolbar is built.
        MobClickUtils.onEvent(this, "order_details");
        // Each tap builds a new RightTopMenuPopup, so the popup uses whatever mTopMenuPopupType
        // the latest countPayPrice left. Its callbacks route to cancel, freight change, GPS route
        // and feedback.
        toolbar.addRightImageButton(com.torroria.android.ylgj.R.mipmap.more_doc, R.id.topbar_right_id_2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RightTopMenuPopup pup = new RightTopMenuPopup(
                                OrderDetailActivity.this, mTopMenuPopupType, new RightTopMenuPopup.OnClickBtnListener() {

                            @Override
                            public void onCancel() {

                                // Cancelling takes two steps: this confirmation, then
                                // getCancelOrderReason. Its reply arrives in setCancelOrderReason,
                                // where the user picks a reason before cancel is sent.
                                CommonDialogUtil.getInstance().showTipsDialog(OrderDetailActivity.this, "提示", "取消订单后不可恢复,是否确认取消订单?",
                                        "否", "是", new CommonDialogUtil.IClickResult() {
                                            @Override
                                            public void onclick() {
                                                // The loading dialog is only shown when a request is
                                                // really sent; setCancelOrderReason hides it.
                                                if (getP() != null) {
                                                    showLoadingDialog();
                                                    getP().getCancelOrderReason();
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onEdit() {
                                editFreight();
                            }

                            @Override
                            public void onLoaction() {
                                OrderTruckGPSRouteActivity.actionOrderRoute(OrderDetailActivity.this, orderId);
                            }

                            @Override
                            public void onFeedBack() {
                                // Navigation waits for the feedback list. getFeedBackList opens
                                // the submit screen when the list is empty and the list screen
                                // otherwise.
                                getP().getOrderFeedBackList(orderId);
                            }
                        });
                        pup.setBackgroundColor(Color.TRANSPARENT);
                        pup.showPopupWindow(toolbar.findViewById(R.id.topbar_right_id_2));
                    }
                });
        toolbar.addRightImageButton(com.torroria.android.ylgj.R.mipmap.icon_report, R.id.topbar_right_id_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report button does nothing until an order has loaded, because it
                        // needs the driver's phone number from the result.
                        if (orderDetailResult != null) {
                            ReportActivity.start(OrderDetailActivity.this, 0, orderId, orderDetailResult.getData().getCyzInfo().getTel());
                        }
                    }
                });
    }

    /**
     * Opens the freight-change dialog for the loaded order. The dialog's onEdit returns the new
     * amount, the local image paths and a remark. With images, each path is uploaded and the
     * request is sent only from getSelectIMG when the last URL arrives. Without images, the
     * request is sent at once with an empty URL string.
     */
    private void editFreight() {
        if (orderDetailResult == null) {
            return;
        }
        // 909 is the request code onActivityResult matches to route the camera result back through
        // this same CameraUtils.
        cameraUtils = new CameraUtils(this, 909);
        mEditOrderFreightDialog = new EditOrderFreightDialog(this, orderDetailResult, cameraUtils);
        mEditOrderFreightDialog.show();
        mEditOrderFreightDialog.setEditOrderFreightListener(new EditOrderFreightDialog.EditOrderFreightListener() {
            @Override
            public void onEdit(String money, List<String> imgUrl, String remark) {
                mEditFreight = money;
                mEditRemark = remark;
                if (imgUrl != null) {
                    // For example, two paths set countPicNum to 2 and clear older URLs, so
                    // getSelectIMG submits after the second upload returns. The clear must run
                    // before the uploads start, or URLs from an earlier change would be counted.
                    countPicNum = imgUrl.size();
                    picUrlString.clear();
                    if (imgUrl.size() > 0) {
                        for (int i = 0; i < imgUrl.size(); i++) {
                            uploadPicture(imgUrl.get(i));
                        }
                    } else {
                        getP().editOrderFreight(mEditFreight, mEditRemark, "", orderId);
                    }
                } else {
                    getP().editOrderFreight(mEditFreight, mEditRemark, "", orderId);
                }
            }
        });
    }

    ImageView mIvCallDriver;

    @Override
    protected void initView() {
        // Apollo is bound before any request leaves this method, so the receiver methods are
        // registered by the time replies can arrive.
        mApolloBinder = Apollo.bind(this);
        setP(new OrderDetailPresenter(this));
        // Builds the cancel popup. setCancelOrderWindow returns early if a popup is already
        // showing.
        setCancelOrderWindow();
        // Only pull-to-refresh is used. Load-more is off and marked as having no more data,
        // because the screen shows a single order.
        srlFragmentHomeNewList.setEnableLoadMore(false);
        srlFragmentHomeNewList.setEnableRefresh(true);
        srlFragmentHomeNewList.setNoMoreData(true);
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (choosenPayWay.equals("sxf")) {
                    // The SXF result query reuses the type code chosen by the last fillData, so a
                    // refresh asks the same question as the previous load.
                    getP().getSXFResult(searchSXFResultType, orderId);
                }
                getP().getData(orderId);
            }
        });
        // initOSS runs on its own thread, which prepares a Looper and then blocks in Looper.loop.
        // ossService is therefore assigned some time after initView returns, and uploadPicture
        // depends on that assignment.
        new Thread(new Runnable() {
            public void run() {
                Looper.prepare();
                ossService = initOSS(ENDPOINT, BUCKET);
                Looper.loop();
            }
        }).start();
        // Both grids use three columns and keep the same adapters across reloads.
        mRvEditFreightImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRvEditFreightImg.setAdapter(editFreightImgAdapter);
        mRvExceptionImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRvExceptionImg.setAdapter(exceptionAdapter);
        // Queries the payment-account status for the signed-in user; the reply is handled in
        // setSXFStatus.
        getSXFStatus();
        // Sets up the agreement text, whose two clickable spans open the customer notice and the
        // policy terms.
        setupInsurenceClickableTextSimple();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from payment, comment or invoice screens shows
        // fresh state. The insurance query runs alongside, and its reply feeds setDefaultPremium.
        if (getP() != null && !TextUtils.isEmpty(orderId)) {
            getP().getData(orderId);
            getP().queryInsureByOrder(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from the binder is swallowed, so teardown continues even if unbinding
        // fails.
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds this activity right after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Reset to false on every order result. When it is true, payOrder picks TYPE_1 and
     * onViewClicked skips the GPS warning dialog.
     */
    private boolean isCurrentPremium = false;

    @Override
    public void onResult(final OrderDetailResult result) {
        // The refresh spinner is stopped before rendering, so a failure inside fillData still ends
        // the pull. Exceptions from fillData are only printed, and the views updated before the
        // failure keep their new values.
        srlFragmentHomeNewList.finishRefresh();
        isCurrentPremium = false;
        try {
            fillData(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void editFreightSuccess() {
        // After the change request is accepted, the dialog's confirm button reloads the order, so
        // the change section shows the request waiting for the driver.
        new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("申请已提交,请等待司机确认信息")
                .setConfirmText("好的")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        getP().getData(orderId);
                    }
                })
                .show();
    }

    @Override
    public void sendSuccess(String msg) {
        ToastUtil.show(msg);
        mTvSendDriver.setTextColor(getResources().getColor(R.color.gray));
        mTvSendDriver.setText("已发送给司机");
        mTvSendDriver.setClickable(false);
        mTvSendDriver.setEnabled(false);
    }

    @Override
    public void confirmResult() {
        // A confirmed receipt reloads the order so countPayPrice can move the button on to its
        // next step.
        if (getP() != null && !TextUtils.isEmpty(orderId)) {
            getP().getData(orderId);
        }

        MobClickUtils.onEvent(this, "event_sign");
    }

    private SXFStatusModel msxfStatusModel;

    @Override
    public void setSXFStatus(SXFStatusModel model) {
        hideLoadingDialog();
        if (model != null) {
            msxfStatusModel = model;
            if (model != null) {
                if (model.getState() == 0) {
                    msxfStatusModel = model;
                    Log.e("TAG", "setSXFStatus: " + startSXFPayStatus);
                    if (startSXFPayStatus) {
                        getSXFOrderPay();
                    }
                    startSXFPayStatus = false;
                }
            }
        }
    }

    /**
     * User id read once when the activity object is created. getSXFPayOrder uses this field, not a
     * fresh read.
     */
    String fbzId = ConfigUser.getInstance().getUserId();


    @Override
    public void startSXFPay(SXFPayOrderModel mSXFPayOrderModel) {
        // Reply to the SXF order-pay request: it hides the loader and continues to the regular pay
        // center through payOrder.
        hideLoadingDialog();
        ConfigUser.getInstance().getUserId();
        payOrder();
    }

    @Override
    public void sxfComfirmResult(SXFComfirReciveModel mSXFComfirReciveModel) {
        Log.e("TAG", "onConfirm: " + "0数据返回成功");
    }

    PayModel payModel;

    @Override
    public void setPayWay(SurePayWayModel mSurePayWayModel) {
        payOrder();
    }

    @Override
    public void createSXFIdResult(CreateSXFIdResultModel resultModel) {
        hideLoadingDialog();
        if ("0".equals(resultModel.getState())) {
            CreateSXFIdResultModel.DataDto data = resultModel.getData();
            if (data == null || TextUtils.isEmpty(data.getSxfId()) || TextUtils.isEmpty(data.getStatus())) {
                payOrder();
            } else {
                String status = data.getStatus();
                if (!"2".equals(status)) {
                    payOrder();
                }
            }
        } else {
            String resultMsg = resultModel.getMessage();
            // The messages are matched by exact text, so any change in the server wording makes
            // the reply fall through to payOrder.
            if ("请上传企业营业执照".equals(resultMsg)
                    || "营业执照有效期为空".equals(resultMsg)
                    || "请填写法人身份证号".equals(resultMsg)
                    || "请上传经办人身份证照片".equals(resultMsg)
                    || "请填写经办人身份证有效期".equals(resultMsg)
                    || "请上传法人身份证照片".equals(resultMsg)
            ) {
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("提示");
                dialog.setContentText("您的资料暂不完善，" + resultMsg);
                dialog.setConfirmText("去完善");
                dialog.setCancelText("取消");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(OrderDetailActivity.this, CompanyAutoAuthActivity.class);
                        // Company verification receives type 1 and further=true; the personal
                        // branch below sends only further=true.
                        intent.putExtra("type", 1);
                        intent.putExtra("further", true);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else if ("请填写个人身份证有效期".equals(resultMsg)
                    || "请上传个人身份证照片".equals(resultMsg)) {
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("提示");
                dialog.setContentText("您的资料暂不完善，" + resultMsg);
                dialog.setConfirmText("去完善");
                dialog.setCancelText("取消");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(OrderDetailActivity.this, PersonalAuthActivity.class);
                        intent.putExtra("further", true);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                payOrder();
            }
        }
    }

    private OrderDetailResult orderDetailResult;
    private String mOrderFreightNumber;

    /**
     * Renders one order result into every section in a fixed order. The result is stored first
     * because getOrderStatus reads orderDetailResult. Along the way the method computes payPrice,
     * needPay, currentPayTypeIsInsure and searchSXFResultType. countPayPrice runs last because the
     * button logic depends on all of them. Any exception here is caught by onResult.
     */
    private void fillData(final OrderDetailResult result) {
        // While paySuccess waits, this stays false, so an order result arriving during the delay
        // leaves the loader showing.
        if (isHideLoadingDialog) {
            hideLoadingDialog();
        }

        orderDetailResult = result;
        // sendReceiptCode 1 means the code was already sent, so the link is disabled here exactly
        // as sendSuccess does it.
        if (orderDetailResult.getData().getOrderFreight().getSendReceiptCode() == 1) {
            mTvSendDriver.setTextColor(getResources().getColor(R.color.gray));
            mTvSendDriver.setText("已发送给司机");
            mTvSendDriver.setClickable(false);
            mTvSendDriver.setEnabled(false);
        }

        // Only the first abnormal record is shown. Its comma-separated url field becomes the image
        // grid: 'a.jpg,b.jpg' gives two tiles, and tapping the second opens the viewer at position
        // 1.
        if (result.getData().getAbnormalRecords() != null && result.getData().getAbnormalRecords().size() > 0) {
            mLlExceptionContainer.setVisibility(View.VISIBLE);
            mTvExceptionDate.setText(result.getData().getAbnormalRecords().get(0).getCreateTime());
            mTvExceptionDescripe.setText(result.getData().getAbnormalRecords().get(0).getRemark());
            if (TextUtils.isEmpty(result.getData().getAbnormalRecords().get(0).getUrl())) {
                mLlExcepitonImgContainer.setVisibility(View.GONE);
            } else {
                mLlExcepitonImgContainer.setVisibility(View.VISIBLE);
                String[] str = result.getData().getAbnormalRecords().get(0).getUrl().split(",");
                final ArrayList<String> urls = new ArrayList<>(Arrays.asList(str));

                exceptionAdapter.setNewData(urls);
                exceptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = (String) adapter.getData().get(position);
                        SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(urls, position));
                    }
                });
            }
        } else {
            mLlExceptionContainer.setVisibility(View.GONE);
        }
        String finalString = "";
        // The contact line is the name, a space and the phone, and each part is dropped when
        // empty. With only a phone, just the phone is shown.
        if (!TextUtils.isEmpty(result.getData().getDeliverUsername()) || !TextUtils.isEmpty(result.getData().getDeliverPhone())) {
            String deliverUsername = "";
            String deliverPhone = "";
            if (!TextUtils.isEmpty(result.getData().getDeliverUsername())) {
                deliverUsername = result.getData().getDeliverUsername() + " ";
            }
            if (!TextUtils.isEmpty(result.getData().getDeliverPhone())) {
                deliverPhone = result.getData().getDeliverPhone();
            }
            finalString = deliverUsername + deliverPhone;
            tvOrderLoadContractInfo.setText(finalString);
        }

        if (!TextUtils.isEmpty(result.getData().getArriveUsername()) || !TextUtils.isEmpty(result.getData().getArrivePhone())) {
            String arrivelUsername = "";
            String arrivePhone = "";
            if (!TextUtils.isEmpty(result.getData().getArriveUsername())) {
                arrivelUsername = result.getData().getArriveUsername() + " ";
            }
            if (!TextUtils.isEmpty(result.getData().getArrivePhone())) {
                arrivePhone = result.getData().getArrivePhone();
            }
            finalString = arrivelUsername + arrivePhone;
            tvOrderUnloadContractInfo.setText(finalString);
        }

        // Only the latest change request (index 0) drives this block. checkState 0 means waiting
        // for the driver, 1 approved, and any other value rejected. The call-driver icon is shown
        // in every case except approved.
        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
            mLlEditFreightContainer.setVisibility(View.VISIBLE);
            if (result.getData().getOfcList().get(0).getCheckState() == 0) {

                mTvEditFreightState.setText("等待司机确认");
                mIvCallDriver.setVisibility(View.VISIBLE);
            } else if (result.getData().getOfcList().get(0).getCheckState() == 1) {
                mTvEditFreightState.setText("已通过");
                mIvCallDriver.setVisibility(View.GONE);
            } else {
                mTvEditFreightState.setText("已拒绝");
                mIvCallDriver.setVisibility(View.VISIBLE);
            }
            mTvOriginaFreight.setText("该订单原运费为:" + orderDetailResult.getData().getOrderFreight().getTotal() + "元");
            mTvEditFreight.setText("修改订单运费为:" + result.getData().getOfcList().get(0).getChangeAmount() + "元");
            mTvEditFreightReason.setText(result.getData().getOfcList().get(0).getChangeDescribe());
            if (TextUtils.isEmpty(result.getData().getOfcList().get(0).getChangeImgUrl())) {
                mLlEditFreightImgContainer.setVisibility(View.GONE);
            } else {

                String[] str = result.getData().getOfcList().get(0).getChangeImgUrl().split(",");
                final ArrayList<String> urls = new ArrayList<>(Arrays.asList(str));
                editFreightImgAdapter.setNewData(urls);
                mLlEditFreightImgContainer.setVisibility(View.VISIBLE);
                editFreightImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = (String) adapter.getData().get(position);
                        SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(urls, position));

                    }
                });
            }
        } else {
            mLlEditFreightContainer.setVisibility(View.GONE);
        }

        // The agreement link appears only when a seal image URL exists. Otherwise the view is
        // INVISIBLE, so it still takes up its space.
        if (TextUtils.isEmpty(result.getData().getSealImgUrl())) {
            tvOrderDetailAgree.setVisibility(View.INVISIBLE);
        } else {
            tvOrderDetailAgree.setVisibility(View.VISIBLE);
            tvOrderDetailAgree.setText("《运输协议》");
            tvOrderDetailAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PdfViewerActivity.start(OrderDetailActivity.this, result.getData().getSealImgUrl(), "运输协议");
                }
            });
        }

        // The route row is shown by default and hidden again just below, only for cancelled
        // orders.
        llTruckRoute.setVisibility(View.VISIBLE);
        // The actual loading time is hidden while the order still waits to load (state '0').
        if ("待装货".equals(getOrderStatus(result.getData().getOrderFreight().getFreightState()))) {
            mRlLoadingTime.setVisibility(View.GONE);
        } else {
            mRlLoadingTime.setVisibility(View.VISIBLE);
        }
        tvOrderDetailStatus.setText(getOrderStatus(result.getData().getOrderFreight().getFreightState()));
        llReason.setVisibility(View.GONE);
        // Cancellation is detected from the rendered status text, so this literal must match what
        // getOrderStatus returns for '3'.
        if ("已取消".equals(tvOrderDetailStatus.getText().toString())) {
            llTruckRoute.setVisibility(View.GONE);
            if (result.getData().getOrderFreight() != null && !TextUtils.isEmpty(result.getData().getOrderFreight().getCancelReason())) {
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText("取消原因:" + result.getData().getOrderFreight().getCancelReason());
            }
        }
        mOrderFreightNumber = result.getData().getOrderFreight().getFreightNum();

        tvOrderDetailNumber.setText(result.getData().getOrderFreight().getFreightNum());
        // The goods line is the type and the weight/volume, followed by optional parts each
        // prefixed with ' | '. A type, a tonnage and a package type give 'type | <tons>吨 |
        // package'.
        String strBaowen = "";
        if (!TextUtils.isEmpty(result.getData().getRequirement().getGoodsPackageType())) {
            strBaowen = " | " + result.getData().getRequirement().getGoodsPackageType();
        }
        String strGuige = "";
        if (!TextUtils.isEmpty(result.getData().getProductSpecification())) {
            strGuige = " | " + result.getData().getProductSpecification();
        }
        if (!TextUtils.isEmpty(result.getData().getProductTemperatureLayer())) {
            strGuige = strGuige + " | " + result.getData().getProductTemperatureLayer();
        }
        if (!TextUtils.isEmpty(result.getData().getProductNum())) {
            strGuige = strGuige + " | " + result.getData().getProductNum() + "件";
        }
        if (!TextUtils.isEmpty(result.getData().getTypeOfShipment())) {
            strGuige = strGuige + " | " + result.getData().getTypeOfShipment();
        }

        if (!TextUtils.isEmpty(result.getData().getShippingMode())) {
            strGuige = strGuige + " | " + result.getData().getShippingMode();
        }
        tvOrderDetailGoodsInfo.setText(result.getData().getRequirement().getGoodsType() + " | " + getGoodClue(result.getData().getRequirement().getGoodsNumTon(), result.getData().getRequirement().getGoodsNumCube()) + strBaowen + strGuige);
        // A car type of '不限' or an empty car type collapses to the 'no restriction' text.
        // Otherwise the line is the type plus the lengths from getCarVenhl.
        tvOrderDetailCarReqire.setText(result.getData().getRequirement().getCarType().equals("不限") || TextUtils.isEmpty(result.getData().getRequirement().getCarType()) ? "车辆不限" :
                result.getData().getRequirement().getCarType() + " | " + getCarVenhl(result.getData().getRequirement()));
        // The planned loading time prefers the interval text, falls back to the single time, and
        // hides the row when both are empty.
        if (!TextUtils.isEmpty(result.getData().getRequirement().getLoadingTimeInterval())) {
            tvOrderDetailLoadTime.setText(result.getData().getRequirement().getLoadingTimeInterval());
            mRlPlanLoadingTime.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(result.getData().getRequirement().getLoadingTime())) {
            tvOrderDetailLoadTime.setText(result.getData().getRequirement().getLoadingTime());
            mRlPlanLoadingTime.setVisibility(View.VISIBLE);
        } else {
            mRlPlanLoadingTime.setVisibility(View.GONE);
        }

        tvOrderDetailCreatTime.setText(result.getData().getRequirement().getCreateTime());
        tvOrderDetailLoadResult.setText(result.getData().getOrderFreight().getLoadingTime());
        tvOrderDetailLoadAddress.setText(getAddress(result.getData().getRequirement().getStartProvince(), result.getData().getRequirement().getStartAddress(), result.getData().getRequirement().getStartDistrict(), result.getData().getRequirement().getStartAddressDetail()));
        tvOrderDetailFinishAddress.setText(getAddress(result.getData().getRequirement().getArriveProvince(), result.getData().getRequirement().getArriveAddress(), result.getData().getRequirement().getArriveDistrict(), result.getData().getRequirement().getArriveAddressDetail()));
        if (TextUtils.isEmpty(result.getData().getOrderFreight().getReceiptCode())) {
            mRlCallbackCode.setVisibility(View.GONE);
        } else {
            tvOrderDetailCallbackNum.setText(result.getData().getOrderFreight().getReceiptCode());
            mRlCallbackCode.setVisibility(View.GONE);
        }

        // The listener is set again on every render and copies the receipt code of the result it
        // was created with.
        tvOrderDetailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(result.getData().getOrderFreight().getReceiptCode());
                ToastUtils.show("复制成功");


            }
        });

        tvOrderDetailCyzName.setText(result.getData().getCyzInfo().getName());
        tvOrderDetailCyzTel.setText(result.getData().getCyzInfo().getTel());
        // Load uses two decimals and the sizes one decimal, so a load of '30' and a length of
        // '9.6' show as '30.00吨' and '9.6米'. Any failure here, such as a missing car object or a
        // non-numeric size, hides the whole vehicle row and rendering continues.
        try {
            tvOrderDetailCarDetail.setText(result.getData().getCarInfo().getLicense() + " | " + result.getData().getCarInfo().getCarType() + " | " +
                    getDecimal1(result.getData().getCarInfo().getCarLoad()) + "吨 | " + getDecimal2(result.getData().getCarInfo().getVlength()) + "米 | " + getDecimal2(result.getData().getCarInfo().getVwidth()) + "米 | " + getDecimal2(result.getData().getCarInfo().getVheight()) + "米");
        } catch (Exception e) {
            e.printStackTrace();
            llCarInfo.setVisibility(View.GONE);
        }
        // A user flag from App hides the vehicle row whatever the data holds.
        if (App.Companion.getInstance().isHongyanUser()) {
            llCarInfo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getTotal())) {
            tvOrderDetailYfTotal.setText(result.getData().getOrderFreight().getTotal() + "元");
            mRlPayTotal.setVisibility(View.VISIBLE);
        } else {
            mRlPayTotal.setVisibility(View.GONE);
        }
        // The driver's quoted price is shown with its unit from getCountPriceType, and the row is
        // hidden when no price exists.
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getPrice())) {
            tvOrderDetailCzyCallPrice.setText(getCountPriceType(result.getData().getRequirement().getPriceUnit(), result.getData().getOrderFreight().getPrice()));
            llDriverCallPrice.setVisibility(View.VISIBLE);
        } else {
            llDriverCallPrice.setVisibility(View.GONE);
        }

        tvOrderDetailPayType.setText(getPayWayString(result.getData().getRequirement().getPriceType()));
        // Prepaid orders ('1') split the freight into a first installment and a balance. Example:
        // percent '30', total '1000', lossPriceTotal '50' and no approved change give payPrice =
        // 0.3 × 1000 = 300 and needPay = 1000 − 50 − 300 = 650. With an approved change of '1200',
        // the balance is 1200 − 300 = 900 and the loss is not subtracted.
        if ("1".equals(result.getData().getRequirement().getPriceType())) {
            llPrePayContent.setVisibility(View.VISIBLE);
            llBasePayContent.setVisibility(View.GONE);
            final BigDecimal percent = new BigDecimal(Double.parseDouble(result.getData().getRequirement().getPercent()) / 100);
            percent.floatValue();

            BigDecimal price = new BigDecimal(Double.parseDouble(result.getData().getOrderFreight().getTotal()));
            payPrice = percent.multiply(price).floatValue();
            float lossPrice = 0;
            if (!TextUtils.isEmpty(result.getData().getOrderFreight().getLossPriceTotal())) {
                lossPrice = Float.parseFloat(result.getData().getOrderFreight().getLossPriceTotal());
            }
            float payTotal = Float.parseFloat(result.getData().getOrderFreight().getTotal());


            if (orderDetailResult.getData().getOfcList() != null && orderDetailResult.getData().getOfcList().size() > 0) {
                if (orderDetailResult.getData().getOfcList().get(0).getCheckState() == 1) {
                    needPay = Float.parseFloat(result.getData().getOfcList().get(0).getChangeAmount()) - payPrice;
                } else {
                    needPay = payTotal - lossPrice - payPrice;
                }
            } else {
                needPay = payTotal - lossPrice - payPrice;
            }
            // settlePayState '1' means the first installment is paid, '0' means nothing is paid,
            // and '2' means both are paid. The balance label falls to the else branch below for
            // every state other than '2'.
            if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {
                mTvFirstPayStatus.setText("已支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(R.color.black));
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                tvOrderDetailFirstPay.setText(result.getData().getOrderFreight().getPrepaymentTime());
            } else if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                mTvFirstPayStatus.setText("待支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                if (!TextUtils.isEmpty(result.getData().getRequirement().getPercent())) {
                    tvOrderDetailFirstPay.setText("装货完成后您需要预支付" + result.getData().getRequirement().getPercent() + "%运费(首款:" + payPrice + "元)");
                }
            }
            if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                mTvFirstPayStatus.setText("已支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(R.color.black));
                mTvEndPayStatus.setText("已支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(R.color.black));
                tvOrderDetailFirstPay.setText(result.getData().getOrderFreight().getPrepaymentTime());

                tvOrderDetailEndPay.setText(result.getData().getOrderFreight().getBalanceTime());
            } else {
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                if (!TextUtils.isEmpty(result.getData().getRequirement().getDelayTime())) {
                    // %.2f prints needPay with two decimals, so 650.0 becomes '650.00'.
                    tvOrderDetailEndPay.setText("尾款运费最晚支付日期:" + result.getData().getRequirement().getDelayTime() + "(尾款:" + String.format("%.2f", needPay) + "元)");
                } else {
                    tvOrderDetailEndPay.setText("(尾款:" + String.format("%.2f", needPay) + "元)");
                }
            }
        } else {
            // Pay-first and pay-later orders use one status line. The hint depends on the
            // freight's own priceType, which is read separately from the requirement's.
            if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                mTvPayStatus.setText("待支付");
                mTvPayStatus.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                if ("1".equals(result.getData().getOrderFreight().getPriceType())) {
                    tvOrderDetailPayTime.setText("(装货完成后您需支付运费至平台)");
                } else if ("2".equals(result.getData().getOrderFreight().getPriceType()) && !TextUtils.isEmpty(result.getData().getRequirement().getDelayTime())) {
                    tvOrderDetailPayTime.setText("(运费最晚支付日期 " + result.getData().getRequirement().getDelayTime() + ")");
                }
            } else {
                mTvPayStatus.setText("已支付");
                mTvPayStatus.setTextColor(getResources().getColor(R.color.black));
                if (!TextUtils.isEmpty(result.getData().getOrderFreight().getFbzPayTime())) {
                    tvOrderDetailPayTime.setText("(" + result.getData().getOrderFreight().getFbzPayTime() + ")");
                } else {
                    tvOrderDetailPayTime.setText("");
                }
            }
            llPrePayContent.setVisibility(View.GONE);
            llBasePayContent.setVisibility(View.VISIBLE);
        }
        // Each picture section is hidden when its comma list is empty; otherwise the matching
        // add*Pic method fills its grid.
        if (TextUtils.isEmpty(result.getData().getOrderFreight().getOriginUrl())) {
            llLoadContent.setVisibility(View.GONE);
        } else {
            llLoadContent.setVisibility(View.VISIBLE);
            addOriginPic(result.getData().getOrderFreight().getOriginUrl());
        }
        if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {
            llUnloadContent.setVisibility(View.GONE);
        } else {
            llUnloadContent.setVisibility(View.VISIBLE);
            addTruthPic(result.getData().getOrderFreight().getTruthUrl());
        }
        // Counts take their unit from getPriceUntil, so originCount '30' with priceUnit '1' shows
        // '30吨'.
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getOriginCount())) {
            llUploadCountAndTime.setVisibility(View.VISIBLE);
            tvUploadCount.setText(result.getData().getOrderFreight().getOriginCount() + getPriceUntil(result.getData().getRequirement().getPriceUnit()));
            if (!TextUtils.isEmpty(result.getData().getOrderFreight().getLoadingTime())) {
                tvUploadTime.setText(result.getData().getOrderFreight().getLoadingTime());
            }
        }
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getTruthCount())) {
            llUnloadCountAndTime.setVisibility(View.VISIBLE);
            tvUnloadCount.setText(result.getData().getOrderFreight().getTruthCount() + getPriceUntil(result.getData().getRequirement().getPriceUnit()));
            if (!TextUtils.isEmpty(result.getData().getOrderFreight().getUnloadingTime())) {
                tvUnloadTime.setText(result.getData().getOrderFreight().getUnloadingTime());
            }
        } else {
            // With per-trip pricing (priceUnit '3'), the unloading time still appears, with '无' as
            // the count, when no unload count was reported.
            if ("3".equals(result.getData().getRequirement().getPriceUnit())) {
                if (!TextUtils.isEmpty(result.getData().getOrderFreight().getUnloadingTime())) {
                    llUnloadCountAndTime.setVisibility(View.VISIBLE);
                    tvUnloadTime.setText(result.getData().getOrderFreight().getUnloadingTime());
                    tvUnloadCount.setText("无");
                }
            }
        }
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getLoadingRemark())) {
            llUploadRemarks.setVisibility(View.VISIBLE);
            tvUploadRemarks.setText(result.getData().getOrderFreight().getLoadingRemark());
        }
        if (!TextUtils.isEmpty(result.getData().getOrderFreight().getUnloadingRemark())) {
            llUnloadRemarks.setVisibility(View.VISIBLE);
            tvUnloadRemarks.setText(result.getData().getOrderFreight().getUnloadingRemark());
        }

        if (!TextUtils.isEmpty(result.getData().getUnloadingAddress())) {
            llUnloadAddress.setVisibility(View.VISIBLE);
            tvUnloadAddress.setText(result.getData().getUnloadingAddress());
        } else {
            llUnloadAddress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getData().getLoadingAddress())) {
            llUploadAddress.setVisibility(View.VISIBLE);
            tvUploadAddress.setText(result.getData().getLoadingAddress());
        } else {
            llUploadAddress.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(result.getData().getOrderFreight().getReplyBill())) {
            llReplybill.setVisibility(View.GONE);
        } else {
            llReplybill.setVisibility(View.VISIBLE);
            addReplybillhPic(result.getData().getOrderFreight().getReplyBill());
        }
        payDes.setVisibility(View.GONE);
        // currentPayTypeIsInsure decides whether the premium must be paid now. When the stored
        // premium mode is 0, it holds for an unpaid premium (premiumState '0') on an order still
        // waiting to load. In the other mode it holds for pay-first orders in transport and
        // pay-later orders that are complete, and only while settlement is not finished and a
        // premium exists.
        if (SharedPreferencesUtils.getAfterPreniumType(this) == 0) {
            currentPayTypeIsInsure = (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getPremium())
                    && "0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState())
                    && ("0".equals(orderDetailResult.getData().getOrderFreight().getFreightState()))
            );
        } else {
            if ("0".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                currentPayTypeIsInsure = ("1".equals(orderDetailResult.getData().getOrderFreight().getFreightState()) && !"2".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())
                        && !TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getPremium())
                        && "0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState()));
            } else if ("2".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                currentPayTypeIsInsure = ("2".equals(orderDetailResult.getData().getOrderFreight().getFreightState()) && !"2".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())
                        && !TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getPremium())
                        && "0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState()));
            }
        }

        // When insurance is due, the need-pay line shows the premium through setPremiumUI.
        // Otherwise it shows the settlement amount with two decimals: payTotalSettle '980.5' gives
        // '应付运费:980.50元'.
        if (currentPayTypeIsInsure) {
            tvNeedPay.setVisibility(View.VISIBLE);
            llInsuranceContent.setVisibility(View.VISIBLE);
            setPremiumUI(orderDetailResult);
            tvOrderDetailInsruranceMoney.setText(result.getData().getOrderFreight().getPremium() + "元");
        } else {
            llInsuranceContent.setVisibility(View.GONE);
            if (TextUtils.equals(result.getData().getOrderFreight().getFreightState(), "3")) {
                tvNeedPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(result.getData().getPayTotalSettle())) {
                float PayTotalSettle = Float.parseFloat(result.getData().getPayTotalSettle());
                if ("2".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                    if ("0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState())) {
                        tvNeedPay.setText("应付运费:" + decimalFormat.format(new BigDecimal(PayTotalSettle)) + "元");
                    } else if (!"2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        tvNeedPay.setText("应付运费:" + decimalFormat.format(new BigDecimal(result.getData().getPayTotalSettle())) + "元");
                    } else {

                        tvNeedPay.setText("应付运费:" + decimalFormat.format(new BigDecimal(PayTotalSettle)) + "元");
                    }
                } else {
                    tvNeedPay.setText("应付运费:" + decimalFormat.format(new BigDecimal(PayTotalSettle)) + "元");
                }
            }

        }

        // Only orders with payWay '1' query the SXF result. The type becomes '4' once payment has
        // started on a pay-first order still short of completion, or on a completed pay-later
        // order; otherwise it stays '2'.
        if ("1".equals(result.getData().getOrderFreight().getPayWay())) {
            searchSXFResultType = "2";
            if ("0".equals(result.getData().getRequirement().getPriceType())) {
                if (!"0".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())
                        && !"2".equals(orderDetailResult.getData().getOrderFreight().getFreightState())) {
                    searchSXFResultType = "4";
                }
            } else if ("2".equals(result.getData().getRequirement().getPriceType())) {
                if (!"0".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())
                        && "2".equals(orderDetailResult.getData().getOrderFreight().getFreightState())) {
                    searchSXFResultType = "4";
                }
            }
            getP().getSXFResult(searchSXFResultType, orderId);
        }
        // Billing basis: 1 is the loading quantity, 2 the unloading quantity, and 3 the smaller of
        // the two. A value of 0 hides the row.
        int priceDimension = result.getData().getRequirement().getPriceDimension();
        if (priceDimension != 0) {
            this.ll_order_premension.setVisibility(View.VISIBLE);

            if (priceDimension == 1) {
                this.tv_order_premsion.setText("按装货数量计费");
            } else if (priceDimension == 2) {
                this.tv_order_premsion.setText("按卸货数量计费");
            } else if (priceDimension == 3) {
                this.tv_order_premsion.setText("按装卸最小值计费");
            }
        } else {
            ll_order_premension.setVisibility(View.GONE);
        }

        // A changed arrival address from the freight replaces the requirement's destination text.
        if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getNewArriveAddressDetail())) {

            tvOrderDetailFinishAddress.setText(orderDetailResult.getData().getOrderFreight().getNewArriveAddressDetail());
        }

        // The invoice panel appears only for one exact user name. The freight-level invoice name
        // is written after the requirement-level one, so it wins when both exist.
        if ("示例运输集团".equals(ConfigModuleCommon.getSUser().getUserName())) {
            this.ll_invoice_panel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailResult.getData().getFbzInvoiceNameByRequirement())) {
                this.tv_invoice_company_name.setText(orderDetailResult.getData().getFbzInvoiceNameByRequirement());
            }

            if (!TextUtils.isEmpty(orderDetailResult.getData().getFbzInvoiceNameByFreight())) {
                this.tv_invoice_company_name.setText(orderDetailResult.getData().getFbzInvoiceNameByFreight());
            }

            if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getInvoicePrice())) {
                this.et_invoice_Price.setText(orderDetailResult.getData().getOrderFreight().getInvoicePrice());
            }

        } else {
            ll_invoice_panel.setVisibility(View.GONE);
        }

        // The oil section appears only when oilChannel is 1 and a distribution ratio is present.
        // The fee is shown when it is non-zero; otherwise the ratio text is shown.
        if (orderDetailResult.getData().getOilChannel() == 1 && !TextUtils.isEmpty(orderDetailResult.getData().getOilDistributionRatio())) {
            llSpreatOilContent.setVisibility(View.VISIBLE);
            tv_order_total_title_1.setVisibility(View.VISIBLE);
            ll_fee_details_actural.setVisibility(View.VISIBLE);
            ll_fee_details_oil.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailResult.getData().getActualFreight())) {
                tv_fee_details_actural.setText(orderDetailResult.getData().getActualFreight() + "元");
            }

            // isPayDriver 0 shows unpaid, 2 paid, 3 payment failed, and any other value shows
            // payment in progress.
            tvSpreatOilAmount.setText(orderDetailResult.getData().getIsPayDriver() == 0 ? "未支付" : (orderDetailResult.getData().getIsPayDriver() == 2 ? "已支付" : (orderDetailResult.getData().getIsPayDriver() == 3 ? "支付失败" : "支付中")));
            if (orderDetailResult.getData().getOilDistributionFee() != 0) {
                tvSpreatOilStatus.setText(orderDetailResult.getData().getOilDistributionFee() + "元");
            } else {
                tvSpreatOilStatus.setText(orderDetailResult.getData().getOilDistributionRatio());
            }
        } else {
            llSpreatOilContent.setVisibility(View.GONE);
            tv_order_total_title_1.setVisibility(View.GONE);
            ll_fee_details_actural.setVisibility(View.GONE);
            ll_fee_details_oil.setVisibility(View.GONE);
        }

        // Runs after every field above is set, because the button, amount and menu type depend on
        // payPrice, needPay and currentPayTypeIsInsure.
        countPayPrice(result);
    }


    /**
     * Returns true only for the exact text '1'; empty or null input gives false.
     */
    private boolean isBuyInsure(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value.equals("1");
        } else {
            return false;
        }
    }

    /**
     * Query type sent to getSXFResult: '2' by default and '4' once settlement has moved on, as
     * chosen in fillData. getSXFResult only changes the button for replies while the type is '4'.
     */
    private String searchSXFResultType = "2";
    /**
     * Set in fillData and read by countPayPrice, setDefaultPremium and the final button override.
     */
    private boolean currentPayTypeIsInsure = false;

    /**
     * Chooses the single bottom action for the loaded order, together with the amount and type
     * code it pays. It branches on requirement priceType ('1' prepaid, '2' pay later, '0' pay
     * first) and on freightState, where '1', '10' and '11' all count as in transport. Later blocks
     * can overwrite the label: settled, completed orders switch to comment or invoice, and a
     * premium due replaces any label because that check runs last.
     */
    private void countPayPrice(OrderDetailResult result) {
        mTopMenuPopupType = 2;
        // The reset matters because setOilFeeButton may have disabled and greyed the button on an
        // earlier load.
        mBtnSubmit.setVisibility(View.GONE);
        mBtnSubmit.setEnabled(true);
        mBtnSubmit.setTextColor(getResources().getColor(R.color.white));
        mBtnSubmit.setBackgroundResource(com.torroria.android.ylgj.R.drawable.btn_theme_background_r4);
        if (result == null) {
            return;
        }
        if ("1".equals(result.getData().getRequirement().getPriceType())) {
            if (TextUtils.isEmpty(result.getData().getOrderFreight().getFreightState())) {
                return;
            }
            String freightState = result.getData().getOrderFreight().getFreightState();
            if ("1".equals(freightState)
                    || "10".equals(freightState)
                    || "11".equals(freightState)) {

                // Without unloading pictures (truthUrl), delivery has not been reported, so only
                // payment states matter here. With them, the receipt confirmation is offered.
                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {

                    if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        mBtnSubmit.setVisibility(View.GONE);
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            // Menu type 3 is chosen when there is no change request or the latest
                            // one was rejected (checkState 2). A pending or approved change leaves
                            // type 2.
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    } else if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        // Example: in transport, no unloading pictures and nothing paid, so the
                        // button offers the first installment, with currentType '2' and currentPay
                        // = payPrice, 300 in the fillData example.
                        mBtnSubmit.setText("支付首款");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        currentType = "2";
                        currentPay = payPrice;
                    } else if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }


                } else {

                    mBtnSubmit.setText("确认签收");
                    mBtnSubmit.setVisibility(View.VISIBLE);

                    // A required return bill (isReplyBill '1') not yet uploaded (replyBillStatus
                    // '0') hides the confirm button until the bill exists.
                    if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                            && "0".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
                        mBtnSubmit.setVisibility(View.GONE);
                    }
                    // A cached SXF result whose first entry has state '3' shows the settling label
                    // and disables the button.
                    if (mSXFSearchResultModel != null) {
                        if (mSXFSearchResultModel.getData() != null) {
                            if (mSXFSearchResultModel.getData().get(0) != null) {
                                if ("3".equals(mSXFSearchResultModel.getData().get(0).state)) {
                                    mBtnSubmit.setText("结算中");
                                    mBtnSubmit.setEnabled(false);
                                } else {
                                    mBtnSubmit.setEnabled(true);
                                }
                            }
                        }

                    }
                    if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {

                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    } else if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        currentType = "2";
                        currentPay = payPrice;
                    } else if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }

                    }
                }
            } else if ("2".equals(result.getData().getOrderFreight().getFreightState())
                    && "1".equals(result.getData().getOrderFreight().getSettlePayState())) {
                // Delivered ('2') with only the first installment paid: the balance is offered
                // with currentPay = needPay, 650 in the fillData example.
                mBtnSubmit.setText("支付尾款");
                mBtnSubmit.setVisibility(View.VISIBLE);
                currentType = "3";
                currentPay = needPay;
            }

        } else if ("2".equals(result.getData().getRequirement().getPriceType())) {
            // Pay-later orders ('2'): nothing is payable while in transport. Once the freight
            // state is '2' and settlement is not complete, the freight becomes payable, unless the
            // second premium mode requires the premium first.
            if (TextUtils.isEmpty(result.getData().getOrderFreight().getFreightState())) {
                return;
            }
            String freightState = result.getData().getOrderFreight().getFreightState();
            if ("1".equals(freightState)
                    || "10".equals(freightState)
                    || "11".equals(freightState)) {

                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {

                    if ("0".equals(result.getData().getOrderFreight().getPremiumState())) {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mBtnSubmit.setVisibility(View.GONE);
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mBtnSubmit.setVisibility(View.GONE);
                            mTopMenuPopupType = 3;
                        }
                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mBtnSubmit.setVisibility(View.GONE);
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mBtnSubmit.setVisibility(View.GONE);
                            mTopMenuPopupType = 3;
                        }
                    }

                } else {


                    mBtnSubmit.setText("确认签收");
                    if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                            && "0".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
                        mBtnSubmit.setVisibility(View.GONE);
                    } else {
                        mBtnSubmit.setVisibility(View.VISIBLE);
                    }
                    if (mSXFSearchResultModel != null) {
                        if (mSXFSearchResultModel.getData() != null) {
                            if (mSXFSearchResultModel.getData().get(0) != null) {
                                if ("3".equals(mSXFSearchResultModel.getData().get(0).state)) {
                                    mBtnSubmit.setText("结算中");
                                    mBtnSubmit.setEnabled(false);
                                } else {
                                    mBtnSubmit.setEnabled(true);
                                }
                            }
                        }

                    }
                    if ("0".equals(result.getData().getOrderFreight().getPremiumState())) {
                        if (result.getData().getOfcList() == null || result.getData().getOfcList().size() == 0) {
                            mTopMenuPopupType = 3;
                        } else {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        }
                    } else {
                        if (result.getData().getOfcList() == null || result.getData().getOfcList().size() == 0) {
                            mTopMenuPopupType = 3;
                        } else {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                mTopMenuPopupType = 3;
                            }
                        }
                    }

                }
            } else if ("2".equals(result.getData().getOrderFreight().getFreightState())) {
                if (!"2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                    if (SharedPreferencesUtils.getAfterPreniumType(this) == 0) {
                        mBtnSubmit.setText("支付运费");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        currentType = "4";
                        // The amount is payTotalSettle, so '980.5' gives 980.5. setOilFeeButton
                        // may then relabel the button and replace the amount.
                        currentPay = Float.parseFloat(result.getData().getPayTotalSettle());
                        setOilFeeButton();
                    } else {
                        if (currentPayTypeIsInsure) {
                            tvNeedPay.setVisibility(View.VISIBLE);
                            llInsuranceContent.setVisibility(View.VISIBLE);
                            setPremiumUI(result);
                            tvOrderDetailInsruranceMoney.setText(result.getData().getOrderFreight().getPremium() + "元");

                        } else {

                            mBtnSubmit.setText("支付运费");
                            mBtnSubmit.setVisibility(View.VISIBLE);
                            currentType = "4";
                            currentPay = Float.parseFloat(result.getData().getPayTotalSettle());
                            setOilFeeButton();
                        }
                    }
                }
            }
        } else if ("0".equals(result.getData().getRequirement().getPriceType())) {
            // Pay-first orders ('0'): payment is offered while in transport, before the goods are
            // delivered.
            if (TextUtils.isEmpty(result.getData().getOrderFreight().getFreightState())) {
                return;
            }
            String freightState = result.getData().getOrderFreight().getFreightState();
            if ("1".equals(freightState)
                    || "10".equals(freightState)
                    || "11".equals(freightState)) {

                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {

                    if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {

                        mBtnSubmit.setText("支付运费");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        currentType = "1";
                        currentPay = Float.parseFloat(result.getData().getPayTotalSettle());
                        setOilFeeButton();
                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {

                                mTopMenuPopupType = 3;
                            }
                        } else {

                            mTopMenuPopupType = 3;
                        }
                    }
                } else {

                    mBtnSubmit.setText("确认签收");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                            && "0".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
                        mBtnSubmit.setVisibility(View.GONE);
                    }
                    if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        currentType = "1";
                        // This branch takes the amount from the freight's payTotal, while the
                        // branch without unloading pictures uses payTotalSettle.
                        currentPay = Float.parseFloat(result.getData().getOrderFreight().getPayTotal());

                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {

                                mTopMenuPopupType = 3;
                            }
                        } else {

                            mTopMenuPopupType = 3;
                        }

                    }
                }
            } else if ("11".equals(result.getData().getOrderFreight().getFreightState())
                    && !TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {
                mBtnSubmit.setText("确认签收");
                mBtnSubmit.setVisibility(View.VISIBLE);
                if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                        && "0".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
                    mBtnSubmit.setVisibility(View.GONE);
                }
                if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                    currentType = "1";
                    currentPay = Float.parseFloat(result.getData().getPayTotalSettle());
                } else {
                    if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                        if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                            mTopMenuPopupType = 3;
                        }
                    } else {
                        mTopMenuPopupType = 3;
                    }
                }
            }
        }
        // A completed and fully settled order offers a comment first. After the comment ('1'), it
        // offers the invoice only when invoicing is allowed, and otherwise hides the button.
        if ("2".equals(result.getData().getOrderFreight().getFreightState())) {
            if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                // Invoicing is offered only when isApplyInvoice is '0' and the stored user type is
                // '0'.
                mIsApplyInvoncent = !TextUtils.isEmpty(result.getData().getIsApplyInvoice()) && TextUtils.equals("0", result.getData().getIsApplyInvoice()) && TextUtils.equals("0", userType);
                llInvenvont.setVisibility(mIsApplyInvoncent ? View.VISIBLE : View.GONE);
                if ("0".equals(result.getData().getOrderFreight().getFbzComment())) {
                    mBtnSubmit.setText("去评价");
                    mBtnSubmit.setVisibility(View.VISIBLE);

                } else if ("1".equals(result.getData().getOrderFreight().getFbzComment())) {
                    if (mIsApplyInvoncent) {
                        mBtnSubmit.setText("去开票");
                        mBtnSubmit.setVisibility(View.VISIBLE);

                    } else {
                        mBtnSubmit.setVisibility(View.GONE);
                    }
                    llInvenvont.setVisibility(View.GONE);
                }
            }
        }
        // A waiting order always gets menu type 1. Orders in transport or complete get 2, unless
        // an earlier branch already chose 3.
        if ("0".equals(result.getData().getOrderFreight().getFreightState())) {
            mTopMenuPopupType = 1;
        } else {
            if (isTransPort() || "2".equals(result.getData().getOrderFreight().getFreightState())) {
                if (mTopMenuPopupType != 3) {
                    mTopMenuPopupType = 2;
                }
            }
        }

        // The return-bill status text is empty unless a return bill is required.
        if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                && "0".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
            tvReplyStatus.setText("(未上传回单)");
        } else if ("1".equals(result.getData().getOrderFreight().getIsReplyBill())
                && "1".equals(result.getData().getOrderFreight().getReplyBillStatus())) {
            tvReplyStatus.setText("(已上传回单)");
        } else {
            tvReplyStatus.setText("");
        }
        // This runs last, so a premium that is due always replaces whatever label the branches
        // above chose.
        if (currentPayTypeIsInsure) {
            mBtnSubmit.setText("支付保费");
            mBtnSubmit.setVisibility(View.VISIBLE);
            llInsureanceToPay.setVisibility(View.VISIBLE);
            // In the second premium mode, the extra insurance block stays hidden while the button
            // still asks for the premium. onViewClicked then skips the agreement check, because it
            // only enforces the check while that block is visible.
            if (SharedPreferencesUtils.getAfterPreniumType(this) == 1) {
                llInsureanceToPay.setVisibility(View.GONE);
            }
        } else {
            llInsureanceToPay.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the comma list into the loading grid. The tap listener captures this call's list, so
     * the viewer opens exactly the pictures shown. An empty url returns before the adapter is
     * touched.
     */
    private void addOriginPic(String url) {
        final ArrayList<String> picData = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] str = url.split(",");
        if (str != null && str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                picData.add(str[i]);
            }
        }

        gvLoad.setLayoutManager(new GridLayoutManager(this, 3));
        gvLoad.setAdapter(loanAdapter);
        loanAdapter.setNewData(picData);
        loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String str = (String) adapter.getData().get(position);
                SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));

            }
        });
    }

    /**
     * Same as addOriginPic, for the unloading pictures and their own adapter.
     */
    private void addTruthPic(String url) {
        final ArrayList<String> picData = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] str = url.split(",");
        if (str != null && str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                picData.add(str[i]);
            }
        }
        gvUnload.setLayoutManager(new GridLayoutManager(this, 3));
        gvUnload.setAdapter(unLoadAdapter);
        unLoadAdapter.setNewData(picData);
        unLoadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));

            }
        });
    }

    /**
     * Same as addOriginPic, for the return-bill pictures.
     */
    private void addReplybillhPic(String url) {
        final ArrayList<String> picData = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] str = url.split(",");
        if (str != null && str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                picData.add(str[i]);
            }
        }
        gv_replyBill.setLayoutManager(new GridLayoutManager(this, 3));
        gv_replyBill.setAdapter(replyBillAdapter);
        replyBillAdapter.setNewData(picData);
        replyBillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));

            }
        });
    }

    /**
     * Maps freightState to the status label: '0' waiting to load; '1' waiting for confirmation
     * when unloading pictures exist, otherwise in transport; '2' complete; '3' cancelled. Any
     * other value gives an empty string. It reads orderDetailResult, so the field must already
     * hold the current result.
     */
    private String getOrderStatus(String status) {
        if ("0".equals(status)) {
            return "待装货";
        } else if ("1".equals(status)) {
            if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getTruthUrl())) {
                return "待确认";
            }
            return "运输中";
        } else if ("2".equals(status)) {
            return "已完成";
        } else if ("3".equals(status)) {
            return "已取消";
        }
        return "";
    }

    /**
     * An empty or non-positive value counts as absent. Both absent gives an empty string, one
     * present gives only that value with its unit, and both give '<tons>吨/<cubes>方'. The numbers
     * are formatted by NumFormatUtil first.
     */
    private String getGoodClue(String ton, String cube) {
        if (TextUtils.isEmpty(cube)) {
            cube = "0";
        }
        if (TextUtils.isEmpty(ton)) {
            ton = "0";
        }
        ton = NumFormatUtil.format2num(ton);
        cube = NumFormatUtil.format2num(cube);
        if (Double.valueOf(ton) <= 0) {
            if (Double.valueOf(cube) <= 0) {
                return "";
            } else {
                return cube + ("方");
            }
        } else {
            if (Double.valueOf(cube) <= 0) {
                return ton + ("吨");
            } else {
                return ton + ("吨") + "/" + cube + ("方");
            }
        }
    }

    /**
     * An explicit length list is reformatted to one decimal each, so '9.6,13' becomes '9.6,13.0米'.
     * Without the list, the minimum/maximum pair goes through getCarLength.
     */
    private String getCarVenhl(final OrderDetailResult.DataBean.RequirementBean requirement) {

        String strLength = "";
        if (!TextUtils.isEmpty(requirement.getVehicleLength())) {
            String[] lengthArr = requirement.getVehicleLength().split(",");
            String[] nLengthArr = new String[lengthArr.length];
            final DecimalFormat df1 = new DecimalFormat("0.0");
            for (int j = 0; j < lengthArr.length; j++) {
                nLengthArr[j] = df1.format(new BigDecimal(lengthArr[j]));
            }
            strLength = TextUtils.join(",", nLengthArr);
            strLength = strLength + "米";
        } else {
            strLength = getCarLength(requirement.getCarLength(), requirement.getCarLengthMax());
        }

        return strLength;
    }

    /**
     * Both values must parse as numbers. 0 to 20 means no limit. '9.6' with maximum '0' or equal
     * to the minimum gives '9.6米', and '4.2' with '6.8' gives '4.2米-6.8米'.
     */
    private String getCarLength(String length, String lengthMax) {
        double mlength = Double.parseDouble(length);
        double maxLength = Double.parseDouble(lengthMax);
        String resultLength = "";
        if (mlength == 0 && maxLength == 20) {
            resultLength = "车长不限";
        } else {
            final DecimalFormat df1 = new DecimalFormat("0.0");
            if (maxLength == 0) {
                resultLength = String.format("%s米", df1.format(new BigDecimal(mlength)));
            } else if (maxLength == mlength) {
                resultLength = String.format("%s米", df1.format(new BigDecimal(mlength)));
            } else {
                resultLength = String.format("%s米", df1.format(new BigDecimal(mlength))) + "-" + String.format("%s米", df1.format(new BigDecimal(maxLength)));
            }
        }
        return resultLength;
    }

    /**
     * The literal text 'null' in any part is treated as empty before the address is joined.
     */
    private String getAddress(String province, String address, String district, String addressDetail) {
        if ("null".equals(province)) {
            province = "";
        }
        if ("null".equals(address)) {
            address = "";
        }
        if ("null".equals(district)) {
            district = "";
        }
        if ("null".equals(addressDetail)) {
            addressDetail = "";
        }

        if (TextUtils.isEmpty(province) || province.equals(address)) { // province == null, province.len == 0, province == address
            return address + district + addressDetail;
        } else {
            return province + address + district + addressDetail;
        }
    }

    /**
     * Maps priceType '0', '1' and '2' to the pay-first, prepaid and pay-later labels; any other
     * value gives an empty string.
     */
    private String getPayWayString(String priceType) {
        if ("0".equals(priceType)) {
            return "先付费";
        } else if ("1".equals(priceType)) {
            return "预付费";
        } else if ("2".equals(priceType)) {
            return "后付费";
        } else {
            return "";
        }
    }

    /**
     * Click dispatcher for the views wired in the layout. The submit button's meaning is taken
     * from its current text, which countPayPrice and setOilFeeButton set. Those label strings act
     * as state and must match these literals exactly.
     */
    public void onViewClicked(View view) {
        if (view.getId() == cn.torroria.wallet.R.id.btn_submit) {
            if ("支付保费".equals(mBtnSubmit.getText().toString())) {
                // The agreement checkbox is only enforced while the extra insurance block is
                // visible.
                if (!checkbox_premium.isChecked() && llInsureanceToPay.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("请选阅读并同意相关协议");
                    return;
                }
                // A typed amount is in units of ten thousand yuan and must be between 5 and 200
                // inclusive. '8' passes and means 80000 yuan in goodsValue.
                if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
                    double aDouble = stringToDouble(ev_insure_extra_amount.getText().toString());
                    if (aDouble < 5) {
                        ToastUtils.show("投保金额不能低于5万");
                        return;
                    }
                    if (aDouble > 200) {
                        ToastUtils.show("投保金额不能高于200万");
                        return;
                    }
                }
                // The premium payment needs a successful insurance query. Its id and the chosen
                // goodsValue go into a one-item BatchPayInsureReq, and the pay center charges
                // insureNeedPay. Without that query, the tap does nothing.
                if (insureByOrderModell != null && insureByOrderModell.getState() == 0) {
                    String insureId = "" + insureByOrderModell.getData().getId();
                    BatchPayInsureReq batchPayInsureReq = new BatchPayInsureReq();
                    BatchPayInsureReq.InsuranceBean insuranceBean = new BatchPayInsureReq.InsuranceBean();
                    insuranceBean.setGoodsValue("" + goodsValue);
                    insuranceBean.setId(insureId);
                    List<BatchPayInsureReq.InsuranceBean> list = new ArrayList<>();
                    list.add(insuranceBean);
                    batchPayInsureReq.setInsurance(list);
                    batchPayInsureReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
                    SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel().setMoney(insureNeedPay)
                            .setGoodsDescription("支付保费")
                            .setOrderId(orderId)
                            .setPayFrom(PayFrom.APP)
                            .setPayTypeStr("YLGJ_PAY_INSURANCE")
                            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                            .setOtherData(batchPayInsureReq)
                            .setSupportWeChatPay(false)
                            .setSupportAliPay(false)
                    ));
                }
            } else if ("支付油费".equals(mBtnSubmit.getText().toString())) {
                // The oil fee is paid with a password popup, not through the pay center.
                showOilPayPwd(orderDetailResult.getData().getOilDistributionFee());
            } else {
                // In transport with unloading pictures, the tap confirms receipt. A completed,
                // settled order goes to comment or invoice. Anything else is a freight payment.
                if (isTransPort() && !TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getTruthUrl())) {
                    confirmOrder();
                } else {
                    if ("2".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())
                            && "2".equals(orderDetailResult.getData().getOrderFreight().getFreightState())) {

                        if ("0".equals(orderDetailResult.getData().getOrderFreight().getFbzComment())) {
                            Intent goToCommentIntent = new Intent(this, RsCommentActivity.class);
                            goToCommentIntent.putExtra("reqid", orderDetailResult.getData().getOrderFreight().getFreightNum());
                            goToCommentIntent.putExtra("cyzid", orderDetailResult.getData().getOrderFreight().getCyzId());
                            startActivity(goToCommentIntent);
                        } else if ("1".equals(orderDetailResult.getData().getOrderFreight().getFbzComment())) {
                            showInvoceDialog();
                        }
                    } else {
                        if (!isCurrentPremium) {
                            // Pay-later freight with gpsState '0' first shows a route-anomaly
                            // warning, and payment starts only after the user confirms it.
                            if ("2".equals(orderDetailResult.getData().getOrderFreight().getPriceType())
                                    && "0".equals(orderDetailResult.getData().getOrderFreight().getGpsState())) {
                                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                                dialog.setTitleText("订单异常提醒");
                                dialog.setContentText("由于司机未在规定装卸货地范围内上传装卸货图，导致轨迹异常,该笔订单无法开取增值税专票，请知晓！");
                                dialog.setConfirmText("确定");
                                dialog.setCancelText("取消");
                                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        payOrder();
                                    }
                                });
                                dialog.show();
                                return;
                            }
                        }
                        payOrder();
                    }
                }
            }
        } else if (view.getId() == com.torroria.android.ylgj.R.id.iv_call_driver || view.getId() == com.torroria.android.ylgj.R.id.iv_exception_call_driver) {
            // The driver's phone comes from the loaded result, so these icons assume an order is
            // loaded.
            CommonDialogUtil.getInstance().showPhone(OrderDetailActivity.this, orderDetailResult.getData().getCyzInfo().getTel(), "否", "呼叫");
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_send_driver) {
            sendRetureReceiptCode();
        } else if (view.getId() == com.torroria.android.ylgj.R.id.ll_invencont) {
            showInvoceDialog();


        } else if (view.getId() == com.torroria.android.ylgj.R.id.ll_truck_route) {
            stringToDouble(orderDetailResult.getData().getRequirement().getStartLat());
            stringToDouble(orderDetailResult.getData().getRequirement().getStartLon());
            stringToDouble(orderDetailResult.getData().getRequirement().getArriveLat());
            stringToDouble(orderDetailResult.getData().getRequirement().getArriveLon());
            if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getNewArriveLat())) {
                stringToDouble(orderDetailResult.getData().getOrderFreight().getNewArriveLat());
            }
            if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getNewArriveLon())) {
                stringToDouble(orderDetailResult.getData().getOrderFreight().getNewArriveLon());
            }
            OrderTruckGPSRouteActivity.actionOrderRoute(OrderDetailActivity.this, orderId);
        } else if (view.getId() == com.torroria.android.ylgj.R.id.copy_order_number) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(mOrderFreightNumber);
            ToastUtils.show("复制成功");
        } else if (view.getId() == com.torroria.android.ylgj.R.id.ll_invoice) {
            UpdateInvoiceCompanyActivity.start(this, orderDetailResult.getData().getOrderFreight().getFbzInvoiceId(), orderDetailResult.getData().getFbzInvoiceNameByFreight(), orderDetailResult.getData().getOrderFreight().getInvoicePrice(), orderId);
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_pay_all_insure) {
            startActivity(new Intent(this, PayMoreInsureActivity.class));
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_insure_5w) {
            // Clearing the typed amount fires the TextWatcher with empty text, when setPremiumUI
            // has attached it, which resets to the server default. goodsValue is assigned after
            // the clear, so the preset wins.
            if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
                ev_insure_extra_amount.setText("");
            }
            goodsValue = 50000;
            setTvRadioSelected(tv_insure_5w);
            calculatePremiun();
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_insure_10w) {
            if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
                ev_insure_extra_amount.setText("");
            }
            goodsValue = 100000;
            setTvRadioSelected(tv_insure_10w);

            calculatePremiun();
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_insure_20w) {
            if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
                ev_insure_extra_amount.setText("");
            }
            goodsValue = 200000;
            setTvRadioSelected(tv_insure_20w);

            calculatePremiun();
        } else if (view.getId() == com.torroria.android.ylgj.R.id.tv_insure_50w) {
            if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
                ev_insure_extra_amount.setText("");
            }
            goodsValue = 500000;
            setTvRadioSelected(tv_insure_50w);
            calculatePremiun();
        } else if (view.getId() == com.torroria.android.ylgj.R.id.ll_checkbox_premium) {
            // The whole row toggles the checkbox, so taps on the label count too.
            checkbox_premium.setChecked(!checkbox_premium.isChecked());
        }
    }

    /**
     * Any parse failure, including null, gives 0; 'abc' becomes 0.0.
     */
    private double stringToDouble(String value) {
        double d = 0;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {

        }
        return d;
    }

    private void confirmOrder() {
        // The popup is told whether the menu type is 3. Confirming sends the freight number, not
        // orderId, and its edit option reopens the freight-change dialog.
        ConfirmOrderPupup pup = new ConfirmOrderPupup(this, mTopMenuPopupType == 3, new ConfirmOrderPupup.OnPopupClickListener() {
            @Override
            public void onConfirm() {
                if (orderDetailResult == null) {
                    return;
                }
                getP().confirmOrder(orderDetailResult.getData().getOrderFreight().getFreightNum());
            }

            @Override
            public void onEditFreight() {
                editFreight();
            }
        });
        pup.setPopupWindowFullScreen(true);
        pup.showPopupWindow();
    }

    private void sendRetureReceiptCode() {
        if (orderDetailResult == null) {
            return;
        }
        // The receipt code is sent using the freight id, not orderId.
        getP().sendReturnReceiptCode(orderDetailResult.getData().getOrderFreight().getId());
    }

    /**
     * Starts one asynchronous upload per picture and shows the loader for it. The object name is
     * the user id, 'orderconfirm' and the current milliseconds. The result returns under the same
     * tag to getSelectIMG.
     */
    protected void uploadPicture(String filePath) {
        showLoadingDialog();
        LoadJSON json = new LoadJSON();
        String fbzId = ConfigUser.getInstance().getUserId();
        json.put("flag", "orderconfirm");
        json.put("fbzId", fbzId);
        String fileName = fbzId + "orderconfirm" + System.currentTimeMillis();
        this.ossService.asyncOssUrl(fileName, filePath, "UPLOAD_IMG_PIC_EDITFREIGHT");
    }

    LinearLayout mLlEditFreightContainer;
    TextView mTvEditFreightState;
    TextView mTvOriginaFreight;
    TextView mTvEditFreight;
    TextView mTvEditFreightReason;

    RecyclerView mRvEditFreightImg;

    private EditOrderFreightDialog mEditOrderFreightDialog;
    private PicShowAdapter editFreightImgAdapter = new PicShowAdapter(this, new ArrayList<String>());

    /**
     * Builds the storage client with 15-second connection and socket timeouts, at most 5
     * concurrent requests and 2 retries on error.
     */
    public OssService initOSS(String endpoint, String bucket) {
        OSSCredentialProvider credentialProvider;

        // An empty STS constant selects the no-argument STSGetter; any other value is passed to
        // its constructor.
        String sts = Constants.STS;
        if ("".equals(sts)) {
            credentialProvider = new STSGetter();
        } else {
            credentialProvider = new STSGetter(sts);
        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        return new OssService(oss, bucket);
    }

    /**
     * Runs once per finished upload. An empty URL shows a failure toast, and the change is not
     * submitted from this call. Otherwise URLs build up until their count equals countPicNum, and
     * are then joined with commas, so ['u1','u2'] becomes 'u1,u2'. The joining covers one, two or
     * three URLs.
     */
    @Receive("UPLOAD_IMG_PIC_EDITFREIGHT")
    public void getSelectIMG(final String s) {
        hideLoadingDialog();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show("图片上传失败");
            return;
        }
        picUrlString.add(s);
        if (picUrlString.size() == countPicNum) {
            final StringBuilder stringBuilder = new StringBuilder();
            if (picUrlString.size() == 1) {
                stringBuilder.append(picUrlString.get(0));
            } else if (picUrlString.size() == 2) {
                stringBuilder.append(picUrlString.get(0) + "," + picUrlString.get(1));
            } else if (picUrlString.size() == 3) {
                stringBuilder.append(picUrlString.get(0) + "," + picUrlString.get(1) + "," + picUrlString.get(2));
            }
            editOrderFreight(stringBuilder.toString());
        }
    }

    /**
     * A payment-success event reloads the order so the button moves on.
     */
    @Receive("EVENT_PAY_SUCCESS")
    public void refreshData() {
        getP().getData(orderId);
    }

    private void editOrderFreight(String imgUrl) {
        getP().editOrderFreight(mEditFreight, mEditRemark, imgUrl, orderId);
    }

    /**
     * Cancelled or failed results are ignored. Camera results (909) yield one path from
     * cameraUtils. Picker results yield every selected path, and an empty selection returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String url = null;
        List<String> urls = new ArrayList<>();
        switch (requestCode) {
            case 909:
                url = cameraUtils.onActivityResult(requestCode, resultCode, data);
                urls.add(url);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (CheckUtil.checkListIsEmpty(selectList)) {
                    return;
                }
                urls = getPath(selectList);
                url = urls.get(0);
                break;
        }
        // The paths only go to the dialog when it exists and a first path is present.
        if (null != mEditOrderFreightDialog && !TextUtils.isEmpty(url)) {
            mEditOrderFreightDialog.setImage(urls);
        }

    }

    /**
     * A cropped picture contributes its crop path, any other its original path. An empty or null
     * selection gives an empty list.
     */
    protected List<String> getPath(List<LocalMedia> selectList) {
        List<String> urls = new ArrayList<>();
        if (CheckUtil.checkListIsEmpty(selectList)) {
            return urls;
        }
        for (LocalMedia localMedia : selectList) {
            if (localMedia.isCut()) {
                urls.add(localMedia.getCutPath());
            } else {
                urls.add(localMedia.getPath());
            }
        }
        return urls;
    }

    /**
     * Unit of a reported count: '1' and '3' give tons, '2' cubic metres, and anything else
     * nothing.
     */
    private String getPriceUntil(String type) {
        if ("1".equals(type)) {
            return "吨";
        } else if ("2".equals(type)) {
            return "方";
        } else if ("3".equals(type)) {
            return "吨";
        }
        return "";
    }

    /**
     * '3' and '4' are per trip, '2' per cubic metre, '1' per ton, and any other type gives an
     * empty string. Price '200' with type '1' gives '200元/吨'.
     */
    private String getCountPriceType(String type, String price) {
        String str = "";
        if ("4".equals(type)) {
            str = price + "元/趟";
        } else if ("3".equals(type)) {
            str = price + "元/趟";
        } else if ("2".equals(type)) {
            str = price + "元/方";
        } else if ("1".equals(type)) {
            str = price + "元/吨";
        }
        return str;
    }

    /**
     * Two decimals, so '30' gives '30.00'. Empty input gives an empty string, and non-numeric
     * input throws, which the vehicle-line try in fillData catches.
     */
    public String getDecimal1(String decimal) {
        final DecimalFormat df1 = new DecimalFormat("0.00");
        if (!TextUtils.isEmpty(decimal)) {
            return df1.format(Double.parseDouble(decimal));
        } else {
            return "";
        }
    }

    /**
     * One decimal, so '3' gives '3.0', with the same empty and non-numeric handling as
     * getDecimal1.
     */
    public String getDecimal2(String decimal) {
        final DecimalFormat df1 = new DecimalFormat("0.0");
        if (!TextUtils.isEmpty(decimal)) {
            return df1.format(Double.parseDouble(decimal));
        } else {
            return "";
        }
    }

    private PopupWindow mCancelOrderPop;

    /**
     * Builds the cancel popup from its own layout and binds the cancel text view that cancelOrder
     * refers to.
     */
    private void setCancelOrderWindow() {
        if (mCancelOrderPop != null && mCancelOrderPop.isShowing()) {
            return;
        }
        LinearLayout mMenuView = (LinearLayout) getLayoutInflater().inflate(com.torroria.android.ylgj.R.layout.pop_cancel_order, null);
        cancelOrder = (TextView) mMenuView.findViewById(com.torroria.android.ylgj.R.id.cancel_order);
        mCancelOrderPop = new PopupWindow(mMenuView
                , ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mCancelOrderPop.setFocusable(true);//设置可获取焦点
        // Giving the PopupWindow a background drawable makes touches outside it and the back key
        // dismiss it.
        mCancelOrderPop.setBackgroundDrawable(new BitmapDrawable());

        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCancelOrderPop.dismiss();
                // Same two-step cancellation as the toolbar menu: confirmation, then the reason
                // list from the presenter.
                CommonDialogUtil.getInstance().showTipsDialog(OrderDetailActivity.this, "提示", "取消订单后不可恢复,是否确认取消订单?",
                        "否", "是", new CommonDialogUtil.IClickResult() {
                            @Override
                            public void onclick() {
                                if (getP() != null) {
                                    showLoadingDialog();
                                    getP().getCancelOrderReason();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // A pay-result event from the event bus reloads the order, like the Apollo pay receivers.
        if (event instanceof PayResultEvent) {
            getP().getData(orderId);
        }
    }

    private boolean mIsApplyInvoncent;
    /**
     * User type read once when the activity object is created. countPayPrice compares it with '0'
     * to allow invoicing.
     */
    private String userType = FileUtils.getInstance(this).getUserType();

    private void showInvoceDialog() {
        // Invoicing opens the app invoice route; it takes no order data.
        SRouter.nav(new AppInvoiceRoute());
    }

    /**
     * Builds the invoice screen extras from the loaded order. When the province equals the address
     * part, the province is not repeated, so province P, address P and district D give 'PD'. Start
     * and end are joined with '->'.
     */
    private void intentInvoce(boolean isElect) {
        Intent mIntent = new Intent(this, ValueAddedTaxInvoiceDialogFragment.class);
        mIntent.putExtra("id", orderDetailResult.getData().getOrderFreight().getFreightNum());
        mIntent.putExtra("isElect", isElect);
        mIntent.putExtra("pay", Double.parseDouble(orderDetailResult.getData().getPayTotalSettle()));
        String start = orderDetailResult.getData().getRequirement().getStartProvince().equals(orderDetailResult.getData().getRequirement().getStartAddress())
                ? orderDetailResult.getData().getRequirement().getStartProvince() + orderDetailResult.getData().getRequirement().getStartDistrict()
                : orderDetailResult.getData().getRequirement().getStartProvince() + orderDetailResult.getData().getRequirement().getStartAddress() + orderDetailResult.getData().getRequirement().getStartDistrict();
        String end = orderDetailResult.getData().getRequirement().getArriveProvince().equals(orderDetailResult.getData().getRequirement().getArriveAddress())
                ? orderDetailResult.getData().getRequirement().getArriveProvince() + orderDetailResult.getData().getRequirement().getArriveDistrict()
                : orderDetailResult.getData().getRequirement().getArriveProvince() + orderDetailResult.getData().getRequirement().getArriveAddress() + orderDetailResult.getData().getRequirement().getArriveDistrict();
        mIntent.putExtra("addrs", start + "->" + end);
        mIntent.putExtra("carTypes", orderDetailResult.getData().getCarInfo().getCarType());
        mIntent.putExtra("goodsType", orderDetailResult.getData().getRequirement().getGoodsType());
        mIntent.putExtra("carsNum", orderDetailResult.getData().getCarInfo().getLicense());
        startActivity(mIntent);
    }

    /**
     * Skipped without a signed-in user id; otherwise the status reply arrives in setSXFStatus.
     */
    private void getSXFStatus() {
        String fbzId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        getP().getSXFStatus(fbzId);
    }

    /**
     * Builds the freight payment from the state countPayPrice left. A premium being paid uses
     * TYPE_1. Pay-later orders use TYPE_4. Prepaid orders use TYPE_8 once the first installment is
     * paid, else TYPE_7. Any other price type uses TYPE_5. currentPay becomes the amount and
     * currentType the shop id, and WeChat and Alipay are turned off.
     */
    protected void payOrder() {
        MobClickUtils.onEvent(this, "evevt_pay_freight");
        PayTypeForYLGJ payTypeForYLGJ;
        if (isCurrentPremium) {
            payTypeForYLGJ = PayTypeForYLGJ.TYPE_1;
        } else {
            if ("2".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                payTypeForYLGJ = PayTypeForYLGJ.TYPE_4;
            } else if ("1".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                if ("1".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState())){
                    payTypeForYLGJ = PayTypeForYLGJ.TYPE_8;
                }else {
                    payTypeForYLGJ = PayTypeForYLGJ.TYPE_7;
                }
            } else {
                payTypeForYLGJ = PayTypeForYLGJ.TYPE_5;
            }

        }
        payModel = new PayModel().setMoney(currentPay)
                .setGoodsDescription("支付运费")
                .setOrderId(orderId)
                .setShopId(currentType)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(payTypeForYLGJ)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false);
        startPay();
    }

    /**
     * Account status '3' goes through the SXF order-pay request; any other status, or no data,
     * goes straight to payOrder.
     */
    private void getSXFOrderPay() {
        Log.e("TAG", "getSXFOrderPay: " + (msxfStatusModel != null && msxfStatusModel.getData() != null
                && "3".equals(msxfStatusModel.getData().getStatus())));
        if (msxfStatusModel != null && msxfStatusModel.getData() != null
                && "3".equals(msxfStatusModel.getData().getStatus())) {
            getSXFPayOrder();
        } else {
            payOrder();
        }
    }

    /**
     * Requests SXF payment for this order's freight number alone, under the user id captured at
     * creation. Without that id, it only hides the loader.
     */
    private void getSXFPayOrder() {
        if (TextUtils.isEmpty(fbzId)) {
            hideLoadingDialog();
            return;
        }
        SXFPayOrderReq payOrderReq = new SXFPayOrderReq();
        List<String> freightList = new ArrayList<>();
        freightList.add(orderDetailResult.getData().getOrderFreight().getFreightNum());
        payOrderReq.setFreightList(freightList);
        payOrderReq.setUserId(fbzId);
        getP().getSXFOrderPay(payOrderReq);
    }

    /**
     * Asks the user to verify identity before a payment account is created. For user type '0', the
     * name in brackets becomes the stored organisation and manager names, with generic labels when
     * they are missing. Confirming fetches the bank cards, and the choice continues in
     * setBankList.
     */
    private void showCreateSXFIdTips() {
        String userName = ConfigUser.getInstance().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            userName = "(" + userName + ")";
        }
        String userType = FileUtils.getInstance(this).getUserType();
        if (!TextUtils.isEmpty(userType) && !"null".equals(userType) && "0".equals(userType)) {
            String buniessOrgName = FileUtils.getInstance(getApplication()).getBuniessOrgName();
            String buniessManagerName = FileUtils.getInstance(getApplication()).getBuniessManagerName();
            Log.e("TAG", "showCreateSXFIdTips: " + buniessOrgName);
            Log.e("TAG", "showCreateSXFIdTips: " + buniessManagerName);
            userName = "(" + (TextUtils.isEmpty(buniessOrgName) ? "法人" : buniessOrgName) + "或"
                    + (TextUtils.isEmpty(buniessManagerName) ? "经办人" : buniessManagerName) + ")";
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("提示");
        dialog.setContentText("应监管部门要求，保障你的资金安全，需对你" + userName + "的身份真实性进行验证，是否立即验证？           ");
        dialog.setConfirmText("立即验证");
        dialog.setCancelText("取消");
        dialog.show();
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                getBankCardList();
                sweetAlertDialog.dismiss();
                showLoadingDialog();
            }
        });
        hideLoadingDialog();
    }

    private void getBankCardList() {
        showLoadingDialog();
        getP().getBankList();
    }

    /**
     * Turns each bound card into an unchecked PayStatus row and shows them in PaySelectDialog.
     * Picking one calls createSXFId with its card number, and the reply lands in
     * createSXFIdResult. A failed or null response leaves the list and dialog untouched.
     */
    @Override
    public void setBankList(BindBankCardModel bankCardModel) {
        hideLoadingDialog();
        if (bankCardModel != null && bankCardModel.isStatus()) {
            if (mBindBankCardList != null) {
                mBindBankCardList.clear();
            } else {
                mBindBankCardList = new ArrayList<>();
            }
            if (bankCardModel.getData() != null && bankCardModel.getData().size() > 0) {
                for (BindBankCardModel.DataBean bankCard : bankCardModel.getData()) {
                    PayStatus payStatus = new PayStatus();
                    payStatus.setCheck(false);
                    payStatus.setImgUrl(bankCard.getCardLogImg());
                    payStatus.setCardNum(bankCard.getAccountNumber());
                    payStatus.setName(bankCard.getBankName());
                    payStatus.setPayType(0);
                    payStatus.setCardType("" + bankCard.getCardType());
                    payStatus.setType(1);
                    mBindBankCardList.add(payStatus);
                }
            }
            Log.e("TAG", "onNext: " + mBindBankCardList.size());
            try {
                mPaySelectDialog = new PaySelectDialog(this);
                mPaySelectDialog.setListener(new PaySelectDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(PayStatus payStatus, int position) {
                        mPaySelectDialog.dismiss();
                        showLoadingDialog();
                        getP().createSXFId(ConfigUser.getInstance().getUserId(), payStatus.getCardNum());
                    }
                });
                mPaySelectDialog.show();
                mPaySelectDialog.setData(mBindBankCardList);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "onNext: " + e.toString());
            }
        }
    }

    private SXFSearchResultModel mSXFSearchResultModel;

    /**
     * Every reply first re-enables and selects the button. Then, only for query type '4', a first
     * entry with state '3' shows the settling label and disables it again. The model is cached for
     * countPayPrice on later loads.
     */
    @Override
    public void getSXFResult(SXFSearchResultModel resultModel) {
        this.mSXFSearchResultModel = resultModel;
        mBtnSubmit.setEnabled(true);
        mBtnSubmit.setSelected(true);
        if ("4".equals(searchSXFResultType)) {
            if (mSXFSearchResultModel != null) {
                if (mSXFSearchResultModel.getData() != null) {
                    if (mSXFSearchResultModel.getData().get(0) != null) {
                        if ("3".equals(mSXFSearchResultModel.getData().get(0).getState())) {
                            mBtnSubmit.setText("结算中");
                            mBtnSubmit.setEnabled(false);
                            mBtnSubmit.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Feedback needs both the driver's and the shipper's id and name from the loaded order; a
     * missing value shows a toast and stops. An empty feedback list opens the submit screen, any
     * other list the list screen.
     */
    @Override
    public void getFeedBackList(OrderFeedBackListModel model) {
        if (null != orderDetailResult) {
            if (TextUtils.isEmpty(orderDetailResult.getData().getCyzInfo().getId())
                    || TextUtils.isEmpty(orderDetailResult.getData().getCyzInfo().getName())) {
                showToast("司机信息获取失败，请稍后再试");
                return;
            }
            String cyzid = orderDetailResult.getData().getCyzInfo().getId();
            String cyzName = orderDetailResult.getData().getCyzInfo().getName();
            if (TextUtils.isEmpty(orderDetailResult.getData().getFbzInfo().getId())
                    || TextUtils.isEmpty(orderDetailResult.getData().getFbzInfo().getName())) {
                showToast("货主信息获取失败，请稍后再试");
                return;
            }
            String fbzId = orderDetailResult.getData().getFbzInfo().getId();
            String fbzName = orderDetailResult.getData().getFbzInfo().getName();
            if (null == model || null == model.data || model.data.size() <= 0) {
                OrderSumitFeedBackActivity.startNew(this, orderId, cyzid, fbzId, cyzName, fbzName);
            } else {
                OrderFeedBackListActivity.start(this, orderId, cyzid, fbzId, cyzName, fbzName);
            }
        } else {
            showToast("获取订单信息失败");
        }
    }

    @Override
    public void showDriverHasNotAuthWarning() {
        DriverHasNotAuthWarnPop pop = new DriverHasNotAuthWarnPop(this);
        pop.showPopupWindow();
    }

    /**
     * Shows the loader and waits 2000 ms before reloading. isHideLoadingDialog stays false until
     * the delayed reload is sent, so any order result arriving in between keeps the loader up.
     */
    @Receive("pay_success")
    public void paySuccess() {
        showLoadingDialog();
        isHideLoadingDialog = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getP() != null) {
                    isHideLoadingDialog = true;
                    if (!TextUtils.isEmpty(orderId)) {
                        getP().getData(orderId);
                    }
                }

            }
        }, 2 * 1000);

    }

    /**
     * States '1', '10' and '11' all count as in transport; an empty state counts as not in
     * transport.
     */
    private boolean isTransPort() {
        if (TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getFreightState())) {
            return false;
        }
        String freightState = orderDetailResult.getData().getOrderFreight().getFreightState();
        if ("1".equals(freightState)
                || "10".equals(freightState)
                || "11".equals(freightState)) {
            return true;
        }
        return false;
    }

    /**
     * Shows the reason list only when the reply has data. Picking a reason sends cancel with it
     * for this order.
     */
    @Override
    public void setCancelOrderReason(OrderCancelReasonListModel reasonListModel) {
        hideLoadingDialog();
        if (reasonListModel != null && reasonListModel.getData() != null) {
            CancelOrderPop cancelOrderPop = new CancelOrderPop(OrderDetailActivity.this, new CancelOrderPop.OnReasonSelected() {
                @Override
                public void onReasonSelected(String reason) {
                    getP().cancel(orderId, reason);
                }
            });
            cancelOrderPop.setReasonList(reasonListModel.getData());
        }
    }


    /**
     * 开启支付页
     */
    private void startPay() {
        SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
    }


    CheckBox checkbox_premium;
    TextView tv_premium_do_er;
    TextView tv_premium_get_er;
    TextView tv_premium_insure;

    TextView et_invoice_Price;
    TextView tv_invoice_company_name;
    LinearLayout ll_invoice_panel;
    TextView tv_order_premsion;
    RelativeLayout ll_order_premension;
    TextView tv_order_total_title_1;

    /**
     * Insured goods value in yuan. Presets set 50000 to 500000, and a typed amount is multiplied
     * by 10000.
     */
    private double goodsValue;
    TextView tv_insure_5w;
    TextView tv_insure_10w;
    TextView tv_insure_20w;
    TextView tv_insure_50w;
    EditText ev_insure_extra_amount;
    TextView act_agree_insure_des;

    /**
     * Fills the policyholder and insured names with the shipper name and applies the server
     * default. It then watches the typed amount: a valid value clears the preset selection and
     * recalculates, and clearing the text restores the default.
     */
    private void setPremiumUI(OrderDetailResult result) {
        setDefaultPremium();
        tv_premium_do_er.setText(result.getData().getFbzInfo().getName());
        tv_premium_get_er.setText(result.getData().getFbzInfo().getName());
        ev_insure_extra_amount.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    setTvRadioSelected(null);
                    double aDouble = stringToDouble(s.toString());
                    if (aDouble < 5) {
                        ToastUtils.show("保额不能低于5万");
                        return;
                    }
                    if (aDouble > 200) {
                        ToastUtils.show("保额不能高于200万");
                        return;
                    }

                    // A typed '8' becomes goodsValue 80000; values outside 5 to 200 only show a
                    // toast and keep the previous goodsValue.
                    goodsValue = aDouble * 10000;
                    calculatePremiun();
                } else {
                    setDefaultPremium();
                }
            }
        });

    }

    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Selects exactly the given preset and deselects the others; null deselects all four.
     */
    private void setTvRadioSelected(TextView tvShow) {
        TextView[] radios = new TextView[]{
                tv_insure_5w,
                tv_insure_10w,
                tv_insure_20w,
                tv_insure_50w
        };
        for (TextView textView : radios) {
            textView.setSelected(textView == tvShow);
        }
    }

    /**
     * Does nothing while a typed amount exists, so manual input is kept. With a successful query
     * and a premium due, the server goods value selects the matching preset (50000, 100000, 200000
     * or 500000) by exact comparison. Any other value is used as it is without a selection, and
     * the premium is then recalculated.
     */
    private void setDefaultPremium() {
        if (!TextUtils.isEmpty(ev_insure_extra_amount.getText().toString())) {
            return;
        }
        boolean canSet = insureByOrderModell != null && insureByOrderModell.getState() == 0;
        if (canSet) {
            if (currentPayTypeIsInsure) {
                double goodsValueCurrent = insureByOrderModell.getData().getGoodsValue();
                if (goodsValueCurrent == 50000.00) {
                    setTvRadioSelected(tv_insure_5w);
                    goodsValue = 50000;
                } else if (goodsValueCurrent == 100000.00) {
                    setTvRadioSelected(tv_insure_10w);
                    goodsValue = 100000;
                } else if (goodsValueCurrent == 200000.00) {
                    setTvRadioSelected(tv_insure_20w);
                    goodsValue = 200000;
                } else if (goodsValueCurrent == 500000.00) {
                    setTvRadioSelected(tv_insure_50w);
                    goodsValue = 500000;
                } else {
                    goodsValue = goodsValueCurrent;
                }
                calculatePremiun();
            }
        }
    }

    /**
     * Premium = rate × goodsValue from the insurance query. For example, a rate of 0.0003 on
     * 100000 gives insureNeedPay 30.0. The premium and need-pay texts are cleared first and stay
     * empty without a successful query.
     */
    private void calculatePremiun() {
        tv_premium_insure.setText("");
        tvOrderDetailInsruranceMoney.setText("");
        tvOrderDetailGoodsPrice.setText(goodsValue + "元");
        if (insureByOrderModell != null && insureByOrderModell.getState() == 0) {
            if (insureByOrderModell.getData() != null) {
                insureNeedPay = insureByOrderModell.getData().getRate() * goodsValue;
                String premiumText = StringUtil.to2Double(insureNeedPay);
                tv_premium_insure.setText(premiumText + "元");
                tvOrderDetailInsruranceMoney.setText(StringUtil.to2Double(Double.valueOf(insureNeedPay)) + "元");
                tvNeedPay.setText("应付保费:" + decimalFormat.format(new BigDecimal(premiumText)) + "元");
            }
        }
    }

    /**
     * A premium computed by the server replaces the displayed value and insureNeedPay, which is
     * what the premium payment charges.
     */
    @Override
    public void setCalculatePremium(BaseResp baseResp) {
        if (baseResp != null && baseResp.getState() == 0) {
            tv_premium_insure.setText(baseResp.getData() + "元");
            tvOrderDetailInsruranceMoney.setText(baseResp.getData() + "元");
            insureNeedPay = stringToDouble(baseResp.getData().toString());
        }
    }

    private QueryInsureByOrderModell insureByOrderModell;
    private double insureNeedPay;

    /**
     * Stores the query used by the premium logic. payStatus 1, 2 and 3 show unpaid, paid and
     * cancelled. The goods value is displayed and the default premium applied, only when the state
     * is 0.
     */
    @Override
    public void setQueryInsureByOrder(QueryInsureByOrderModell queryInsureByOrderModell) {

        this.insureByOrderModell = queryInsureByOrderModell;
        if (insureByOrderModell != null && insureByOrderModell.getState() == 0) {
            if (insureByOrderModell.getData().getPayStatus() == 1) {
                tv_insure_pay_status.setText("未支付");
            } else if (insureByOrderModell.getData().getPayStatus() == 2) {
                tv_insure_pay_status.setText("已支付");
            } else if (insureByOrderModell.getData().getPayStatus() == 3) {
                tv_insure_pay_status.setText("已取消");
            }
            tvOrderDetailGoodsPrice.setText(queryInsureByOrderModell.getData().getGoodsValue() + "元");
            setDefaultPremium();
        }

    }

    TextView tv_insure_pay_status;

    TextView tvOrderDetailGoodsPrice;

    LinearLayout mLlExcepitonImgContainer;
    TextView mTvExceptionDate;
    TextView mTvExceptionDescripe;
    RecyclerView mRvExceptionImg;
    LinearLayout mLlExceptionContainer;

    private PicShowAdapter exceptionAdapter = new PicShowAdapter(this, new ArrayList<String>());


    /**
     * Shows the server message when there is one, and reloads in every case so the oil status and
     * button update.
     */
    @Override
    public void setOilPayResult(BaseResp result) {
        hideLoadingDialog();
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            ToastUtils.show(result.getMessage());
        }
        getP().getData(orderId);
    }


    private void setupInsurenceClickableTextSimple() {

        SpannableString registerString = new SpannableString("我已认真阅读，理解并同意《客户告知书》和《投保条款》的所有条款");
        ClickableSpan clickableSpanProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("客户告知书", "https://insurance.example/newInsuranceNotice.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };
        // Characters 12 to 18 are the bracketed customer-notice title, including the brackets; the
        // end index 19 is exclusive.
        registerString.setSpan(clickableSpanProtocol, 12, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("投保条款", "https://insurance.example/newInsuranceClauses.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };
        // Characters 20 to 25 are the bracketed policy-terms title, including the brackets.
        registerString.setSpan(clickableSpanPrivacyPolicy, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        act_agree_insure_des.setText(registerString);
        // Without LinkMovementMethod, the clickable spans would draw but not respond to taps.
        act_agree_insure_des.setMovementMethod(LinkMovementMethod.getInstance());
    }

    TextView tvNeedPay;

    /**
     * Only applies when oilChannel is 1 and a ratio exists. An oil payment that is unpaid (0) or
     * failed (3) relabels the button so onViewClicked routes to the oil password popup. One in
     * progress (1) greys out and disables it. A non-empty actual freight replaces both the shown
     * amount and currentPay.
     */
    private void setOilFeeButton() {
        if (orderDetailResult.getData().getOilChannel() == 1 && !TextUtils.isEmpty(orderDetailResult.getData().getOilDistributionRatio()) && (orderDetailResult.getData().getIsPayDriver() == 0 || orderDetailResult.getData().getIsPayDriver() == 3)) {
            mBtnSubmit.setText("支付油费");
        } else //支付确认中
            if (orderDetailResult.getData().getOilChannel() == 1 && !TextUtils.isEmpty(orderDetailResult.getData().getOilDistributionRatio()) && orderDetailResult.getData().getIsPayDriver() == 1) {
                mBtnSubmit.setText("油费支付确认中");
                mBtnSubmit.setEnabled(false);
                mBtnSubmit.setTextColor(getResources().getColor(com.torroria.android.ylgj.R.color.color_grey_999999));
                mBtnSubmit.setBackgroundResource(cn.torroria.wallet.R.drawable.shape_grey_rad4);
            }
        if (orderDetailResult.getData().getOilChannel() == 1 && !TextUtils.isEmpty(orderDetailResult.getData().getOilDistributionRatio()) && !TextUtils.isEmpty(orderDetailResult.getData().getActualFreight())) {
            tvNeedPay.setText("应付运费:" + orderDetailResult.getData().getActualFreight() + "元");
            currentPay = Float.parseFloat(orderDetailResult.getData().getActualFreight());
        }
    }

    private PayCenterPop mPayCenterPop;

    /**
     * The popup is created once and reused, so later calls only update the title and amount. The
     * password sends an OilPayReq listing this single order, and the reply lands in
     * setOilPayResult.
     */
    private void showOilPayPwd(double money) {
        if (null == mPayCenterPop) {
            mPayCenterPop = new PayCenterPop(this, new PayCenterPop.onPasswordComfir() {
                @Override
                public void onPasswordComfir(String password) {
                    showLoadingDialog();
                    List<String> list = new ArrayList<>();
                    list.add(orderId);
                    OilPayReq oilPayReq = new OilPayReq();
                    oilPayReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
                    oilPayReq.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
                    oilPayReq.setList(list);
                    oilPayReq.setPassword(password);
                    getP().payOilFee(oilPayReq);
                }
            });
        }
        mPayCenterPop.setTitle("油费支付");
        mPayCenterPop.setTvMoney("￥" + money);
        mPayCenterPop.showPopupWindow();
    }

    /**
     * Returns true for this screen; subscribeEvent above is the override that reacts to events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
