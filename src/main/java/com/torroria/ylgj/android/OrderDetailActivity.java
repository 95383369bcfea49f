/*
 * Shows one freight bid order, fetched by its bid id, and lets the shipper pay for it, rate the
 * carrier or dial contacts. onCreate binds the views, shows a non-cancellable progress dialog and
 * calls initData. initData's GET request fills mBidData and depreciation, derives the deposit and
 * balance amounts, then calls loadData to fill the views. loadData also copies ids and names into
 * fields that the click handlers read later. The pay button sends a PayModel to the payment
 * center, with an amount and type chosen from settleType and settlePayState, and the evaluate
 * button opens CommentActivity. onRestart repeats the request so the page refreshes when the user
 * comes back.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.GoodsPaymentDiversity;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements Constants, View.OnClickListener {
    /**
     * Created with an empty list so initRecyclerView can attach it before any data arrives;
     * loadData later swaps in the freight breakdown with setNewData.
     */
    PaymentDiversityAdapter mPaymentDiversityAdapter = new PaymentDiversityAdapter(new ArrayList<>());
    /**
     * The bidDetail object of the last successful detail response; it is null until then, which is
     * why the driver dial case checks it.
     */
    JSON mBidData;
    /**
     * The depreciation object of the same response; it is read only when the order state is 4.
     */
    JSON depreciation;
    ImageView ivXzcyf;
    ImageView ivQrsh;
    ImageView ivZfyf;
    ImageView ivWc;
    TextView tvOrderNum;
    TextView tvOrderState;
    TextView tvSourceType;
    TextView tvWeight;
    TextView tvFbzName;
    Button btnSurance;
    Button mBtnToPay;
    View liPrice;
    TextView tvPrice;
    TextView tvVehicleType;
    TextView tvCapaCity;
    TextView tvDistance;
    TextView tvDeliveryTime;
    TextView tvArrivetimelimit;
    TextView tvPriceDiscussperSonally;
    TextView tvLoadAddress;
    TextView tvUnloadAddress;
    TextView tvConsigneeName;
    TextView tvConsigneePhone;
    TextView tvDriverName;
    TextView tvCarLicense;
    RatingBar raScore;
    TextView tvCarType;
    TextView tvCyzWeight;
    TextView tvCyzCarLength;
    TextView tvCarLength;
    TextView tvBidDate;
    TextView tvRepPrice;
    TextView arrivalAmount;//到账金额
    TextView buckleLossAmount;//扣损金额
    TextView buckleDamageInformation;//扣损信息
    TextView tvConsignerName, tvConsignerPhone;
    /*详细支付分类*/
    private LinearLayout llDiversificationFreight;
    /**
     * Rebuilt from freightBeans on each loadData call that finds at least one entry.
     */
    private ArrayList<GoodsPaymentDiversity.FreightBeansBean> listFreightBeansBean;
    //扣损信息
    LinearLayout withholdingInformationInformation;
    /**
     * Bid id the detail request is made for; onCreate reads it from the bidId extra, the same key
     * the autowired injector fills.
     */
    String id;
    private String cyzLicense;
    private String fbzId;
    private String cyzId;
    private String orderId;
    private String bidId;
    private String cyzName;
    private String deliverTime;
    private String goodsName;
    private String bidTime;
    private String startAddress;
    private String arriveAddress;
    private String weight;
    private RecyclerView rcvContent;
    private Button mBtEvaluate;
    private SweetAlertDialog pDialog;
    /*扣损相关*/
    private String settlePayState;      //付款状态--default(0)未支付,paid(1)已支付
    private String settleType;            //付款类型--fristpay(1)首付,  alllastpay(2) 全部后付
    private String payTotal;               //付款合计金额
    private String orderAmount;
    private String amount;
    private String reason;
    private String percent;
    private String exist;
    /**
     * Deposit share, computed as payTotal times percent: 1000 and 0.3 give 300. It is 0 when
     * either value fails to parse.
     */
    private double mPayFirstPart;       //定金
    /**
     * Balance, computed as payTotal minus the deposit: 700 in that example. It is the whole
     * payTotal when only percent fails to parse, and 0 when payTotal fails.
     */
    private double mPayLeftPart;        //尾款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderdetail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("bidId");
        // The dialog is shown before the request and cannot be cancelled by the user, so only the
        // request callbacks, or a missing id, close it.
        initDialog();
        // The view lookups must come before initData, because its response handler writes into
        // these views through loadData.
        initActionBar();
        initOrderInfo();
        initRecyclerView();
        initBiderInfo();
        initData();
    }

    private void initDialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在获取数据....");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    private void initData() {
        // Both an empty extra and the literal text null count as missing; then no request is sent,
        // only a toast appears and the dialog closes.
        if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
            // The id is appended to the DETAILS endpoint as a bidId query parameter, so 123 gives
            // DETAILS?bidId=123; it is not URL-encoded here.
            String reqUrl = "?bidId=" + id;
            jsonRequest(Request.Method.GET, DETAILS + reqUrl, null, "OrderDetail", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object response) {
                    JSON j = new JSON((JSONObject) response);
                    // bidDetail and depreciation are read as strings from the response and parsed
                    // again into their own JSON wrappers.
                    mBidData = new JSON(j.getString("bidDetail"));
                    depreciation = new JSON(j.getString("depreciation"));
                    // These strings decide both whether loadData shows the pay button and which
                    // payment onClick starts.
                    settlePayState = mBidData.getString("settlePayState");
                    settleType = mBidData.getString("settleType");
                    payTotal = mBidData.getString("payTotal");
                    percent = mBidData.getString("percent");
                    try {
                        // With payTotal 1000 and percent 0.3 this gives 300 now and 700 later; the
                        // code multiplies by percent directly, so it is used as a fraction.
                        double payTotalD = Double.parseDouble(payTotal);
                        double percentD = Double.parseDouble(percent);
                        mPayFirstPart = payTotalD * percentD;
                        mPayLeftPart = Double.parseDouble(payTotal) - mPayFirstPart;
                    } catch (NumberFormatException e) {
                        mPayFirstPart = 0;
                        try {
                            mPayLeftPart = Double.parseDouble(payTotal);
                        } catch (NumberFormatException e2) {
                            mPayLeftPart = 0;
                        }
                    }
                    // The amounts are set before loadData so that the views and the pay button use
                    // the new values; the dialog closes only after the views are filled.
                    loadData();
                    pDialog.cancel();
                }

                @Override
                public void onRequestFailed(int code, String msg) {
                    ToastUtil.show(OrderDetailActivity.this, "数据异常");
                    pDialog.cancel();
                }
            });
        } else {
            ToastUtil.show(this, "数据异常");
            pDialog.cancel();
        }

    }

    /**
     * 设置运费扣损信息
     */
    private void setBuckleDamageInformation(JSON depreciation) {
        // exist must be an integer string; 0 hides the deduction block and any other number shows
        // it. A non-numeric value makes Integer.valueOf throw.
        if (Integer.valueOf(depreciation.getString("exist")) == 0) {
            //0代表未扣损
            withholdingInformationInformation.setVisibility(View.GONE);
        } else {
            withholdingInformationInformation.setVisibility(View.VISIBLE);
            // Uses the default locale, so in many locales the result has grouping separators: 1200
            // minus 150.456 shows as 1,049.54.
            NumberFormat nf = NumberFormat.getNumberInstance();
            //保留两位小数
            nf.setMaximumFractionDigits(2);
            // The received amount is the order amount minus the deduction; only this value is
            // formatted, while the deduction itself is shown as its raw string.
            double orderAmount = Double.valueOf(depreciation.getString("orderAmount"))
                    - Double.valueOf(depreciation.getString("amount"));
            buckleLossAmount.setText("扣损金额：" + depreciation.getString("amount") + "元");
            arrivalAmount.setText("到账金额：" + nf.format(orderAmount) + "元");
            buckleDamageInformation.setText("扣损信息：" + depreciation.getString("reason"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 128 request answered with a 129 result is handled. SplashActivity is then started
        // with CLEAR_TOP, which closes the activities above an existing instance of it in the
        // task, and this page finishes.
        if (requestCode == 128 && resultCode == 129) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "订单信息");
    }

    private void initOrderInfo() {
        // In this method only the driver phone row gets this activity as its click listener; the
        // evaluate button gets it in loadData.
        findViewById(R.id.tel_sj).setOnClickListener(this);
        tvOrderNum = (TextView) findViewById(R.id._tv_ordernum);
        tvOrderState = (TextView) findViewById(R.id._tv_orderstate);
        tvSourceType = (TextView) findViewById(R.id._tv_sourcetype);
        tvWeight = (TextView) findViewById(R.id._tv_weight);
        tvPriceDiscussperSonally = (TextView) findViewById(R.id._tv_price_discusspersonally);
        tvDistance = (TextView) findViewById(R.id._tv_distance);
        tvPrice = (TextView) findViewById(R.id._tv_price);
        tvFbzName = (TextView) findViewById(R.id._tv_fbzname);
        tvCarLength = (TextView) findViewById(R.id._tv_carlength);
        liPrice = findViewById(R.id._li_price);
        tvVehicleType = (TextView) findViewById(R.id._tv_vehicletype);
        tvCapaCity = (TextView) findViewById(R.id._tv_capacity);
        tvLoadAddress = (TextView) findViewById(R.id._tv_loadaddress);
        tvDeliveryTime = (TextView) findViewById(R.id._tv_deliverytime);
        tvUnloadAddress = (TextView) findViewById(R.id._tv_unloadaddress);
        tvArrivetimelimit = (TextView) findViewById(R.id._tv_arrivetimelimit);
        tvConsignerName = (TextView) findViewById(R.id._tv_consignername);
        tvConsignerPhone = (TextView) findViewById(R.id._tv_consignerphone);
        tvConsigneeName = (TextView) findViewById(R.id._tv_consigneename);
        tvConsigneePhone = (TextView) findViewById(R.id._tv_consigneephone);
        tvDriverName = (TextView) findViewById(R.id._tv_name);
        tvCarLicense = (TextView) findViewById(R.id._tv_carlicense);
        tvCarType = (TextView) findViewById(R.id._tv_cartype);
        btnSurance = (Button) findViewById(R.id._btn_surance);
        ivXzcyf = (ImageView) findViewById(R.id._iv_xzcyf);
        ivQrsh = (ImageView) findViewById(R.id._iv_qrsh);
        ivZfyf = (ImageView) findViewById(R.id._iv_zfyf);
        ivWc = (ImageView) findViewById(R.id._iv_wc);
        mBtEvaluate = findViewById(R.id.bt_evaluate);
        llDiversificationFreight = findViewById(R.id.ll_diversification_freight);
    }

    private void initRecyclerView() {
        rcvContent = (RecyclerView) findViewById(cn.torroria.wallet.R.id.rcv_content);
        // Three columns, so the freight breakdown items are laid out three per row.
        rcvContent.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rcvContent.setAdapter(mPaymentDiversityAdapter);
    }

    private void initBiderInfo() {
        raScore = (RatingBar) findViewById(R.id._ra_score);
        tvCyzWeight = (TextView) findViewById(R.id._tv_cyzweight);
        tvCyzCarLength = (TextView) findViewById(R.id._tv_cyzcarlength);
        tvCarLength = (TextView) findViewById(R.id._tv_carlength);
        tvBidDate = (TextView) findViewById(R.id._tv_biddate);
        tvRepPrice = (TextView) findViewById(R.id._tv_repprice);
        // The accept-order row opens the carrier's profile using cyzId, which is set only once
        // loadData has run; a tap before that passes null.
        RelativeLayout _rl_accept_order = (RelativeLayout) findViewById(R.id._rl_acceptorder);
        _rl_accept_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new DriverIntroduceRoute(cyzId));
            }
        });
        mBtnToPay.setOnClickListener(this);
    }

    /**
     * Maps the order state onto the four step icons in the order ivXzcyf, ivZfyf, ivQrsh, ivWc.
     * Steps before the current one show as finished, the current one as in progress and later ones
     * as pending. Any state other than 0 to 4 leaves the icons unchanged.
     */
    private void setOrderStateGraphical(String orderState) {
        if ("0".equals(orderState)) {
            ivXzcyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_doing));
            ivZfyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
            ivQrsh.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
            ivWc.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
        } else if ("1".equals(orderState)) {
            ivXzcyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_doing));
            ivQrsh.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
            ivWc.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
        } else if ("2".equals(orderState)) {
            ivXzcyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_doing));
            ivWc.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_future));
        } else if ("3".equals(orderState)) {
            ivXzcyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivWc.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_doing));
        } else if ("4".equals(orderState)) {
            // State 4 uses the same icons as state 3 but also fills the deduction block from
            // depreciation, which the success handler set before calling loadData. This is the
            // only path that changes that block's visibility.
            setBuckleDamageInformation(depreciation);
            Log.d("depreciation", depreciation.toString());
            ivXzcyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_finish));
            ivWc.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.os_doing));
        }
    }

    private void loadData() {
        // The order number shown here is the bid id; the pay methods later read it back from this
        // view as the order id.
        tvOrderNum.setText(mBidData.getString("bidId"));
        setOrderStateGraphical(mBidData.getString("orderState"));
        tvOrderState.setText(mBidData.getString("orderStateShow"));
        tvFbzName.setText(mBidData.getString("fbzName"));
        // insurance 0 hides the badge; any other value shows it with the insured label.
        if ("0".equals(mBidData.getString("insurance"))) {
            btnSurance.setVisibility(View.GONE);
        } else {
            btnSurance.setText("有保险");
        }
        tvSourceType.setText(mBidData.getString("goodsName"));
        // reqType 0 shows the weight in tonnes and any other value in cubic metres; both round
        // bidWeight to two decimals through MoneyUtil.
        if ("0".equals(mBidData.getString("reqType"))) {
            tvWeight.setText(String.format("%s吨", "" + MoneyUtil.formatToStringHalfUp("" + mBidData.getString("bidWeight"), 2)));
        } else {
            tvWeight.setText(String.format("%s方", "" + MoneyUtil.formatToStringHalfUp("" + mBidData.getString("bidWeight"), 2)));
        }
        /*支付按钮处理逻辑*/
        if ("1".equals(settleType) && ("0".equals(settlePayState))) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else if ("1".equals(settleType) && ("1".equals(settlePayState))) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else if ("2".equals(settleType) && ("0".equals(settlePayState))) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else {
            mBtnToPay.setVisibility(View.GONE);
        }
        String total = mBidData.getString("total");
        // When CharacterCheck.isNull reports the total as missing, the negotiate label replaces
        // the price row.
        if (CharacterCheck.isNull(total)) {
            tvPriceDiscussperSonally.setVisibility(View.VISIBLE);
            liPrice.setVisibility(View.GONE);
        } else {
            tvPriceDiscussperSonally.setVisibility(View.GONE);
            tvPrice.setText(total);
            liPrice.setVisibility(View.VISIBLE);
        }
        tvVehicleType.setText(mBidData.getString("carType"));
        String carlengthmin = mBidData.getString("carLength");
        String carlengthmax = mBidData.getString("carLengthMax");

        // A 0 to 20 metre range, written with or without .0, counts as no length limit. An empty
        // or null maximum shows just the minimum, such as 9.6米; otherwise a range such as
        // 4.2米-9.6米 is shown.
        if (("0".equals(carlengthmin) && ("20".equals(carlengthmax))) || (("0.0".equals(carlengthmin)) && ("20.0".equals(carlengthmax))) || ("0.0".equals(carlengthmin) && ("20".equals(carlengthmax))) || ("0".equals(carlengthmin) && ("20.0".equals(carlengthmax)))) {
            tvCarLength.setText("车长不限");
        } else if (TextUtils.isEmpty(carlengthmax) || "null".equals(carlengthmax)) {
            tvCarLength.setText(String.format("%s米", carlengthmin));
        } else {
            tvCarLength.setText(String.format("%s米-%s米", carlengthmin, carlengthmax));
        }
        tvDeliveryTime.setText(mBidData.getString("deliverTime"));
        String arrivetimelimit1 = mBidData.getString("arriveLimit");
        // A missing arrival limit is shown as 0.
        if (CharacterCheck.isNull(arrivetimelimit1)) arrivetimelimit1 = "0";
        tvArrivetimelimit.setText(arrivetimelimit1);
        String distance = mBidData.getString("distance");
        // A distance of 0, empty or missing is shown as under one kilometre.
        if ("0".equals(distance) || TextUtils.isEmpty(distance) || CharacterCheck.isNull(distance)) {
            tvDistance.setText("不足1公里");
        } else {
            tvDistance.setText(distance + "公里");
        }
        String startProvince = mBidData.getString("startProvince");
        startAddress = mBidData.getString("startAddress");
        String startAddressDetail = mBidData.getString("startAddressDetail");
        // The province first goes through ProvincesToStreamlineUtil; formatAddress then drops it
        // if it equals the city part.
        tvLoadAddress.setText(formatAddress(ProvincesToStreamlineUtil.getSimplificationCity(startProvince), startAddress, startAddressDetail));
        String arriveProvince = mBidData.getString("arriveProvince");
        arriveAddress = mBidData.getString("arriveAddress");
        String arriveAddressDetail = mBidData.getString("arriveAddressDetail");
        tvUnloadAddress.setText(formatAddress(ProvincesToStreamlineUtil.getSimplificationCity(arriveProvince), arriveAddress, arriveAddressDetail));
        tvDriverName.setText(mBidData.getString("cyzName"));
        tvCarLicense.setText(mBidData.getString("carLicense"));
        String cyzScore = mBidData.getString("cyzScore");
        if (CharacterCheck.isNull(cyzScore)) cyzScore = "0";
        // Float.parseFloat throws on any score that is present but not numeric.
        raScore.setRating(Float.parseFloat(cyzScore));
        tvCarType.setText(mBidData.getString("cyzCarType"));
        tvCyzWeight.setText(String.format("%s吨", "" + MoneyUtil.formatToStringHalfUp("" + mBidData.getString("cyzCarLoad"), 2)));
        tvCyzCarLength.setText(String.format("%s米", mBidData.getString("cyzCarLength")));
        tvBidDate.setText(mBidData.getString("bidTime"));
        tvRepPrice.setText(String.format("%s元", mBidData.getString("total")));
        // These fields are kept for toEvaluate and the driver profile link, both of which run
        // after this method.
        String isCommented = mBidData.getString("fbzComment");
        fbzId = mBidData.getString("fbzId");
        cyzId = mBidData.getString("cyzId");
        orderId = mBidData.getString("bidId");
        cyzName = mBidData.getString("cyzName");
        deliverTime = mBidData.getString("deliverTime");
        goodsName = mBidData.getString("goodsName");
        startAddress = mBidData.getString("startAddress");
        arriveAddress = mBidData.getString("arriveAddress");
        bidTime = mBidData.getString("bidTime");
        weight = mBidData.getString("weight");
        cyzLicense = mBidData.getString("cyzLicense");
        // The evaluate button appears, and gets its click listener, only while fbzComment is 0.
        if ("0".equals(isCommented)) {
            mBtEvaluate.setVisibility(View.VISIBLE);
            mBtEvaluate.setOnClickListener(this);
        } else {
            mBtEvaluate.setVisibility(View.GONE);
        }
        /*详细支付分类*/
        JA freightBeans = new JA(mBidData.getString("freightBeans"));
        // An empty array hides the breakdown block and leaves the adapter's previous list in
        // place.
        if (freightBeans.length() > 0) {
            llDiversificationFreight.setVisibility(View.VISIBLE);
            listFreightBeansBean = new ArrayList<>();
            for (int i = 0; i < freightBeans.length(); i++) {
                JSON fb = freightBeans.getObject(i);
                String name = fb.getString("name");
                String beansId = fb.getString("id");
                String beansAmount = fb.getString("amount");
                GoodsPaymentDiversity.FreightBeansBean freightBeansBean = new GoodsPaymentDiversity.FreightBeansBean();
                freightBeansBean.setAmount(beansAmount);
                freightBeansBean.setId(beansId);
                freightBeansBean.setName(name);
                listFreightBeansBean.add(freightBeansBean);
                Log.d("111222", name);
            }
            //填充数据到Recyclerview
            mPaymentDiversityAdapter.setNewData(listFreightBeansBean);
        } else {
            llDiversificationFreight.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the displayed address from region, city or district, and detail, joined with dots.
     */
    private String formatAddress(String provinceOrCityOrDistrict, String cityOrDistrict, String addressDetail) {
        /*处理省市区重复的情况*/
        if (TextUtils.isEmpty(provinceOrCityOrDistrict)) {
            provinceOrCityOrDistrict = "";
        }
        if (TextUtils.isEmpty(cityOrDistrict)) {
            cityOrDistrict = "";
        }
        if (TextUtils.isEmpty(addressDetail)) {
            addressDetail = "";
        }
        if (provinceOrCityOrDistrict.equals(cityOrDistrict)) {
            //省与市名称相同时去掉省
            provinceOrCityOrDistrict = "";
        }


        // The ordered set keeps first occurrences in order and drops duplicates, so ("A","B","B")
        // joins to A.B, and two empty parts collapse into one.
        LinkedHashSet<String> set = new LinkedHashSet();
        set.add(provinceOrCityOrDistrict);
        set.add(cityOrDistrict);
        set.add(addressDetail);
        // Joining ("", "C", "D") gives .C.D at this point.
        String formatAddress = TextUtils.join(".", set.toArray(new String[set.size()]));

        // Only one leading and one trailing dot are removed. So .C.D becomes C.D, but an empty
        // middle part, as in ("P", "", "D"), still leaves P..D. If every part is empty, the result
        // is empty.
        if (!formatAddress.isEmpty() && formatAddress.startsWith(".")) {
            formatAddress = formatAddress.substring(1, formatAddress.length());
        }
        if (!formatAddress.isEmpty() && formatAddress.endsWith(".")) {
            formatAddress = formatAddress.substring(0, formatAddress.length() - 1);
        }
        return formatAddress;
    }

    /**
     * Linear scan for the first object whose ID field equals strKey. It returns null when nothing
     * matches, and also when an element lacks ID or is not an object, because the caught exception
     * ends the loop.
     */
    private JSONObject searchPos(JSONArray arr, String strKey) {
        try {
            for (int i = 0; i < arr.length(); i++) {
                if (arr.getJSONObject(i).getString("ID").equals(strKey)) {
                    return arr.getJSONObject(i);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tel_fhlxr_container:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse(("tel:" + tvConsignerPhone.getText().toString()))));
                break;
            case R.id.tel_shlxr_container:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse(("tel:" + tvConsigneePhone.getText().toString()))));
                break;
            case R.id.tel_sj:
                // The driver phone is known only after the first successful response, so taps
                // before that do nothing.
                if (mBidData != null) {
                    startActivity(new Intent(("android.intent.action.DIAL"), Uri.parse(("tel:" + mBidData.getString("cyzTel")))));
                }
                break;
            case R.id.bt_evaluate:
                toEvaluate();
                break;
            case R.id.bt_to_pay:
                // Same conditions that made the pay button visible in loadData. Unpaid first-pay
                // orders pay the deposit, paid first-pay orders pay the balance, and unpaid
                // later-pay orders pay the whole total.
                if (("1".equals(settleType)) && (("0".equals(settlePayState)))) {
                    payFirstPart();
                } else if (("1".equals(settleType)) && ("1".equals(settlePayState))) {
                    payLeftPart();
                } else if (("2".equals(settleType)) && (("0".equals(settlePayState)))) {
                    payOrderLater();
                }
                break;
        }
    }

    /**
     * 支付首付款
     */
    private void payFirstPart() {
        // The double becomes text such as 300.0, or 1.0E7 for ten million and above. If
        // NumberUtil.isNumber rejects it, the fallback strips both yen signs and parses again,
        // using 0 with a toast on failure.
        String price = mPayFirstPart + "";
        String title = tvDriverName.getText() + "";
        double money;   //支付的金额
        if (NumberUtil.isNumber(price)) {
            money = Double.parseDouble(price);
        } else {
            try {
                money = Double.parseDouble(price.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                money = 0;
                ToastUtils.show("转换出错");
            }
        }
        // The order id comes from the order number view, which holds bidId. The three pay methods
        // differ only in the amount and in TYPE_2, TYPE_3 or TYPE_4, and each turns off the WeChat
        // and Alipay options.
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(money)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    /**
     * 支付尾款
     */
    private void payLeftPart() {
        // Same conversion as payFirstPart, applied to the balance mPayLeftPart.
        String price = mPayLeftPart + "";
        String title = tvDriverName.getText() + "";
        double money;   //支付的金额
        if (NumberUtil.isNumber(price)) {
            money = Double.parseDouble(price);
        } else {
            try {
                money = Double.parseDouble(price.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                money = 0;
                ToastUtils.show("转换出错");
            }
        }
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(money)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    private void payOrderLater() {
        // Uses the raw payTotal string rather than a computed double; the currency-sign fallback
        // applies to it as well.
        String price = payTotal + "";
        String title = tvDriverName.getText() + "";
        double money;   //支付的金额
        if (NumberUtil.isNumber(price)) {
            money = Double.parseDouble(price);
        } else {
            try {
                money = Double.parseDouble(price.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                money = 0;
                ToastUtils.show("转换出错");
            }
        }
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(money)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }


    private void toEvaluate() {
        // Every extra comes from fields that loadData filled, so this is meaningful only after a
        // successful load, which is also when the button becomes visible.
        Intent it = new Intent(getApplicationContext(), CommentActivity.class);
        it.putExtra("fbzId", fbzId);
        it.putExtra("cyzId", cyzId);
        it.putExtra("orderId", orderId);
        it.putExtra("addr", R.id.addr);
        it.putExtra("deliverTime", deliverTime);
        it.putExtra("bidTime", bidTime);
        it.putExtra("goodsName", goodsName);
        it.putExtra("startAddress", startAddress);
        it.putExtra("arriveAddress", arriveAddress);
        it.putExtra("weight", weight);
        it.putExtra("cyzName", cyzName);
        it.putExtra("cyzLicense", cyzLicense);//车牌
        startActivity(it);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the order whenever the page returns to the foreground after being stopped, for
        // example after paying or commenting. initDialog is not called again, so no progress
        // dialog shows during this refresh.
        initData();
    }

    @Override
    protected String getPageName() {
        return "订单详情";
    }

    /**
     * Renders one freight breakdown entry per grid cell.
     */
    private class PaymentDiversityAdapter extends BaseQuickAdapter<GoodsPaymentDiversity.FreightBeansBean, BaseViewHolder> {

        public PaymentDiversityAdapter(List<GoodsPaymentDiversity.FreightBeansBean> data) {
            super(R.layout.item_payment_diversity_text_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsPaymentDiversity.FreightBeansBean item) {
            //如果分类金额为0则显示电议；否则显示分类金额
            if ((!TextUtils.isEmpty(item.getAmount())) && (!"null".equals(item.getAmount()))) {
                // Double.valueOf throws on a non-numeric amount. Negative amounts show the
                // negotiate text, like zero or missing ones, while 200 shows as name:200元.
                if (Double.valueOf(item.getAmount()) > 0) {
                    helper.setText(R.id.tv_diversification_type, item.getName() + ":" + item.getAmount() + "元");
                } else {
                    helper.setText(R.id.tv_diversification_type, item.getName() + ":" + "电议");
                }
            } else {
                helper.setText(R.id.tv_diversification_type, item.getName() + ":" + "电议");
            }
        }
    }
}
