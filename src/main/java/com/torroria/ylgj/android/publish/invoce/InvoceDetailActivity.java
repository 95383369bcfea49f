/*
 * Shows an invoice confirmation page built from intent extras and, once the user confirms, submits
 * the invoice and opens payment. afterCreate reads the request objects, row kind and amounts and
 * fills every label. A confirm tap shows a popup. Confirming runs submitInvoceData: row kind 1
 * saves base info and then tax info, and row kind 2 saves tax info only. A successful tax save
 * calls payOrder with the amount parsed in afterCreate. The page closes when a finish_invoce_page
 * event arrives.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.contants.ConfigParms;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.publish.invoce.popup.ConfirmPopup;
import com.torroria.ylgj.model.ApiResponResult;

import java.text.DecimalFormat;

public class InvoceDetailActivity extends BaseActivity {

  @BindView(R.id.mToolBar)
  SimpleToolBar mToolBar;

  @BindView(R.id.mTvCate)
  TextView mTvCate;
  @BindView(R.id.mTvUnit)
  TextView mTvUnit;
  @BindView(R.id.mTvCount)
  TextView mTvCount;
  @BindView(R.id.mTvPrice)
  TextView mTvPrice;
  @BindView(R.id.tvInviceValue)
  TextView tvInviceValue;

  @BindView(R.id.mTvGoodsName)
  TextView mTvGoodsName;
  @BindView(R.id.mTvProName)
  TextView mTvProName;
  @BindView(R.id.mTvAllMoney)
  TextView mTvAllMoney;

  @BindView(R.id.mTvPayMoney)
  TextView mTvPayMoney;
  @BindView(R.id.tvPayMoneyTip)
  TextView tvPayMoneyTip;

  @BindView(R.id.mTvCarType)
  TextView mTvCarType;
  @BindView(R.id.mTvAddr)
  TextView mTvAddr;
  @BindView(R.id.mTvBankCardNum)
  TextView mTvBankCardNum;

  @BindView(R.id.mTvBankName)
  TextView mTvBankName;
  @BindView(R.id.mTvCompanyAddress)
  TextView mTvCompanyAddress;
  @BindView(R.id.mTvCompanyTel)
  TextView mTvCompanyTel;

  @BindView(R.id.mTvCompanyNo)
  TextView mTvCompanyNo;
  @BindView(R.id.mTvCompanyName)
  TextView mTvCompanyName;

  @BindView(R.id.mTvCarNum)
  TextView mTvCarNum;

  @BindView(R.id.mLlCourierInfo)
  LinearLayout mLlCourierInfo;
  @BindView(R.id.mTvCourierAddr)
  TextView mTvCourierAddr;
  @BindView(R.id.mTvCourierContact)
  TextView mTvCourierContact;

  @BindView(R.id.tvCourierTel)
  TextView tvCourierTel;
  @BindView(R.id.mTvCourierWay)
  TextView mTvCourierWay;

  @BindView(R.id.tvRate)
  TextView mTvRate;

  /**
   * Sent only on the row kind 1 path, read from the "baseinfo" extra.
   */
  private SaveInvoInfoReq invoInfoReq;
  private InvoceInfoResult invoceInfoResult;

  /**
   * Read from "invoceTaxInfo"; afterCreate dereferences it at once, so that extra must be present.
   */
  private SaveInvoceTaxInfoReq req;
  /**
   * Defaults to 1; values other than 1 and 2 make confirming do nothing.
   */
  private int type;
  /**
   * Only the last line of afterCreate sets this field; the total computed earlier in that method
   * is a separate local.
   */
  private double allPay;
  @BindView(R.id.invoce_host)
  TextView invoce_host;
  private String invoceHostUnit = "";

  /**
   * Copied into the tax request as its channel before any submit can run.
   */
  private int wlhy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invoce_detial;
  }

  /**
   * The only handled button. It submits only after the full-screen popup reports a confirm.
   */
  @OnClick(R.id.btnConfirm)
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.btnConfirm:
        ConfirmPopup confirmPopup = new ConfirmPopup(this);
        confirmPopup.setOnConfirmListener(new ConfirmPopup.OnConfirmListener() {
          @Override
          public void onConfirm() {
            submitInvoceData();
          }
        });
        confirmPopup.setPopupWindowFullScreen(true);
        confirmPopup.showPopupWindow();
        break;

    }
  }

  private void submitInvoceData() {
    if (type == 1) {
      saveInvoBaseInfo();
    } else if (type == 2) {
      saveTaxInfo();
    }
  }

  /**
   * On success, chains into the tax save, which opens its own loading dialog; an unsuccessful
   * response only hides the dialog.
   */
  private void saveInvoBaseInfo() {
    showLoadingDialog();
    bind(getDataLayer().getFreightDataSource().saveInvoceInfo(invoInfoReq))
        .subscribe(new SimpleNextObserver<ApiResponResult>() {
          @Override
          public void onNext(ApiResponResult apiResponResult) {
            hideLoadingDialog();
            if (apiResponResult.isSuccess()) {
              saveTaxInfo();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
          }
        });
  }

  /**
   * A successful response leads to payment; otherwise the server message is toasted, and a thrown
   * error only hides the dialog after the base observer handles it.
   */
  private void saveTaxInfo() {

    showLoadingDialog();
    bind(getDataLayer().getFreightDataSource().saveInvoceTaxInfo(req))
        .subscribe(new SimpleNextObserver<ApiResponResult>() {
          @Override
          public void onNext(ApiResponResult apiResponResult) {
            hideLoadingDialog();
            if (apiResponResult.isSuccess()) {
              payOrder();
            } else {
              ToastUtils.show(apiResponResult.getMessage());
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
  protected void afterCreate(Bundle savedInstanceState) {
    mToolBar.backMode(this, "开票确认");
    this.invoInfoReq = (SaveInvoInfoReq) getIntent().getSerializableExtra("baseinfo");
    this.req = (SaveInvoceTaxInfoReq) getIntent().getSerializableExtra("invoceTaxInfo");
    this.invoceInfoResult =
        (InvoceInfoResult) getIntent().getSerializableExtra("result_baseinfo");
    // Defaults to electronic, which hides the courier block entirely.
    boolean isElect = getIntent().getBooleanExtra("isElect", true);
    this.type = getIntent().getIntExtra("type", 1);
    this.invoceHostUnit = getIntent().getStringExtra("invoceunit");
    this.wlhy = getIntent().getIntExtra("wlhy", 0);
    req.setWlhyChannel(wlhy);
    Log.e("TAG", "intentInvoce: InvoceDetailActivity:" + invoceHostUnit);
    Log.e("TAG", "afterCreate: " + ConfigParms.getInstance().isHongyanUser());
    // These users get neither car row.
    if (ConfigParms.getInstance().isHongyanUser()){
      llCarNum.setVisibility(View.GONE);
      llCarType.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(invoceHostUnit)) {
      ll_invoce_unit.setVisibility(View.VISIBLE);
      invoce_host.setText(invoceHostUnit);
    } else {
      ll_invoce_unit.setVisibility(View.GONE);
    }

    if (isElect) {
      mLlCourierInfo.setVisibility(View.GONE);
    } else {
      // Send type "1" means courier delivery, shown with the consignee's address, name and phone;
      // any other value shows the self-pick text and hides the block.
      if ("1".equals(req.getSendType())) {
        mTvCourierWay.setText("邮寄方式:顺丰邮寄");
        mLlCourierInfo.setVisibility(View.VISIBLE);
        mTvCourierAddr.setText("收货地址:" + req.getBaseinfoInvoiceDTO().getConsigneeCity()
            + req.getBaseinfoInvoiceDTO().getConsigneeAddress());
        mTvCourierContact.setText("收件人:" + req.getBaseinfoInvoiceDTO().getConsignee());
        tvCourierTel.setText("联系电话:" + req.getBaseinfoInvoiceDTO().getConsigneePhone());
      } else {
        mLlCourierInfo.setVisibility(View.GONE);
        mTvCourierWay.setText("邮寄方式:上门自提");
      }
    }

    // An empty car type is shown as "不限" and empty specifications below as "/".
    mTvCarType.setText(TextUtils.isEmpty(req.getCarType()) ? "不限" : req.getCarType());
    mTvAddr.setText(req.getAddress());
    mTvCarNum.setText(req.getPlateNum());

    // Only the displayed rate depends on tax type: "2" shows 9%, anything else 3.36%.
    if ("2".equals(req.getTaxType())) {
      mTvRate.setText("9%");
    } else {
      mTvRate.setText("3.36%");
    }
    mTvCompanyName.setText(req.getBaseinfoInvoiceDTO().getCompanyName());
    mTvCompanyNo.setText(req.getBaseinfoInvoiceDTO().getCreditCode());
    mTvCompanyTel.setText(req.getBaseinfoInvoiceDTO().getCompanyTel());

    mTvCompanyAddress.setText(req.getBaseinfoInvoiceDTO().getCompanyAddress());
    mTvBankName.setText(req.getBaseinfoInvoiceDTO().getAccountBank());
    mTvBankCardNum.setText(req.getBaseinfoInvoiceDTO().getAccountNum());

    mTvCate.setText(TextUtils.isEmpty(req.getSpecifications()) ? "/" : req.getSpecifications());
    mTvUnit.setText(req.getUnit());
    mTvCount.setText(req.getNumber());
    mTvPrice.setText(req.getPrice());
    // "0.##" drops trailing zeros and keeps at most two decimals, e.g. 90.0 shows "90" and 12.456
    // shows "12.46".
    DecimalFormat decimalFormat = new DecimalFormat("0.##");
    tvInviceValue.setText(decimalFormat.format(getIntent().getDoubleExtra("ratePay", 0)));

    mTvGoodsName.setText("货物名称：" + req.getGoodsName());
    mTvProName.setText("项目名称：" + req.getProjectName());
    // The tax-inclusive total is the pre-tax amount plus the tax, e.g. 1000 + 90 shows "1090(含税)".
    // Missing extras count as 0.
    double _allPayNoTax = getIntent().getDoubleExtra("amtMoney", 0);
    double _rate = getIntent().getDoubleExtra("ratePay", 0);
    double allPay = _allPayNoTax + _rate;
    mTvAllMoney.setText(new DecimalFormat("0.##").format(allPay) + "(含税)");

    final DecimalFormat decimalFormat1 = new DecimalFormat("0.##");
    // The payable amount is the string extra shown as given; the tip adds a 20 yuan courier fee
    // note only for send type "1".
    mTvPayMoney.setText("应付金额：" + getIntent().getStringExtra("allPay") + "元");
    tvPayMoneyTip.setText("(税金:" + decimalFormat1.format(getIntent().getDoubleExtra("ratePay", 0)) + "元" +  ("1".equals(req.getSendType()) ? "，快递费20元）" : "）"));
    // This parsed value is what payOrder charges, so the "allPay" extra must be a numeric string
    // or afterCreate throws.
    this.allPay = Double.parseDouble(getIntent().getStringExtra("allPay"));
  }


  /**
   * Charges the parsed allPay against the "freightNumber" order through the pay center, with
   * WeChat and Alipay both switched off.
   */
  protected void payOrder() {
    PayModel payModel = new PayModel().setMoney(allPay)
        .setGoodsDescription("支付")
        .setOrderId(getIntent().getStringExtra("freightNumber"))
        .setPayFrom(PayFrom.APP)
        .setPayTypeStr("ylgj_invoce_pay")
        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)
        .setSupportWeChatPay(false)
        .setSupportAliPay(false);
    SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
  }

  /**
   * Runs when a finish_invoce_page event is delivered. It records an analytics event before
   * closing the page.
   */
  @Receive("finish_invoce_page")
  public void paySuccess() {
    MobClickUtils.onEvent(InvoceDetailActivity.this, "event_invocement");
    finish();
  }

  /**
   * Bound like the fields above; afterCreate uses these to hide car rows and to show or hide the
   * invoicing unit.
   */
  @BindView(R.id.ll_car_type)
  LinearLayout llCarType;
  @BindView(R.id.ll_car_num)
  LinearLayout llCarNum;
  @BindView(R.id.ll_invoce_unit)
  LinearLayout ll_invoce_unit;
}
