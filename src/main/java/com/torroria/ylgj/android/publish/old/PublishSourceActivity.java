/*
 * Runs a screen for publishing a shipment request: the user picks the route, addresses, vehicle
 * type and length, loading date, weight, price mode, invoice and optional insurance, and the data
 * goes to the server. Most state lives in String fields. Pickers, onActivityResult and the
 * @Receive region callbacks fill the route and coordinate fields, and checkPage0 copies the
 * remaining view text into fields as it validates. The order of calls matters: a publish button
 * sets the scope, checkPage0 must pass, and only then does submit read those fields and POST them.
 * On success, submit stores the returned request id, starts the image uploads keyed by that id,
 * and calls submitMsg, which sends the same data again with the id attached.
 */
package com.torroria.ylgj.android.publish.old;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.amap.api.location.AMapLocation;
import com.android.volley.Request;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.InvoiceManagementActivity;
import com.torroria.ylgj.android.PoiKeywordSearchActivity;
import com.torroria.ylgj.android.bx.BxDetailActivity;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.view.dialog.BxCardTypeDialog;
import com.torroria.ylgj.view.dialog.CancleBxDialog;
import com.torroria.ylgj.view.dialog.CarLengthDialog;
import com.torroria.ylgj.view.dialog.CarTypeDialog;
import com.torroria.ylgj.widget.picselect.PicSelect;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener, so a single onClick switches on the view id for most widgets.
 * Implements Constants, so endpoint names such as VIEW_BASEINFO and _PUBLISH_REQUIREMENT are used
 * without qualification.
 */
@Deprecated
public class PublishSourceActivity extends BaseActivity implements View.OnClickListener, Constants {
    /**
     * Filled from the server on the first tap on the vehicle-type row. While it is null, onClick
     * fetches the list; once set, later taps reuse it directly.
     */
    private String[] carTypeArray;
    /**
     * Cached the same way as carTypeArray, but it leaves out the first entry of the server's list
     * (see getCarLengthArray).
     */
    String[] carLengthArray;
    View llPublishMyTeam;
    View llPublishplatform;
    View llPublicCyz;
    /**
     * Read from the "cyzId" intent extra. When it is null or empty, only the platform and team
     * publish buttons show; otherwise only the cyz button shows. It is sent unchanged as "cyzId".
     */
    String strCyzId;
    JA carTypeSet;
    JA carLengthSet;
    public final String LOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS";
    public final String UNLOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS";
    /**
     * lengthFilter rejects any further input once the text already has this many digits after the
     * decimal point.
     */
    private final static int DECIMAL_DIGITS = 1;
    TextView btnTone;
    TextView btnVol;
    /**
     * "0" after btnTone is tapped and "1" after btnVol is tapped. Sent as "reqType", and it
     * decides which unit label appears when per-unit pricing is chosen.
     */
    String stridx = "0";
    EditText etSourceName;
    EditText etSourceWeight;
    EditText etRemark;
    View mParent;
    /**
     * Holds a parenthesised coordinate string for the load point. It is set from the device
     * location as "(longitude,latitude)", from the "LNL" result extra, or from a region center.
     */
    String mLoadAddressLatitude;
    String _unloadaddresslatitude;
    String _delivertime;
    String isNeedInvoice;
    String isNeedSurance;
    String isNeedUnload;
    EditText _et_danjia;
    /**
     * Last text accepted by the digit-limit watchers on the weight and price fields. When a new
     * entry breaks the limit, the watcher writes this value back into the field.
     */
    String mstrCarWid;
    PickerPopupViewHolder mPickerPopupViewHolder;
    String mLoadAddress;
    String _unloadaddress;
    /**
     * Holds only the departure city name, while _depatures holds the full text shown in the
     * departure view. The load-address search uses _depature as its city, and submit sends it as
     * "startAddress".
     */
    String _depature;
    String _depatures;
    String _dest;
    String _dests;
    String _vehicletype;
    /**
     * "1" for rb_discuss, "0" for rb_price and "2" for rb_each. checkPage0 uses it to pick which
     * price field is copied into _price.
     */
    String _pricetype;
    String _volume;
    String _length;
    String _capacity;
    /**
     * Set to "0", "1" or "2" by whichever publish button was tapped, and sent as "publishScope".
     */
    String _fbfw;
    String _sourcedescribe;
    String _sourcevolume;
    String _sourceweight;
    //付款方式
    String _paytype;
    String _sourcename;
    String _beizhu;
    String _price;
    String _arrivetimelimit;
    String _start_province;
    String _start_district;
    String _arrive_province;
    String _arrive_district;
    String _consignername;
    String _consigneename;
    String _consinagerphone;
    String _consigneephone;
    TextView mTvDeepature;
    TextView tvDest;
    TextView tvVehicleType;
    View liVehicleType;
    TextView tvCarLength;
    View liCarLength;
    View liDeliveryDate;
    Button publishplatform_btn;
    Button publishmyteam_btn;
    Button publiccyz_btn;
    TextView tvLoadAddress;
    TextView tvUnloadAddress;
    TextView tvDunprice;
    TextView tvFangPrice;
    EditText etConsignerName;
    EditText etConsignerPhone;
    EditText etConsigneeName;
    EditText etConsigneePhone;
    TextView tvDeliveryDate;
    EditText etArriveTimeLimit;
    EditText etPrice;
    View liPrice;
    TextView tvDeliveryTime;
    RadioGroup radioPriceGroup;
    ImageView _ivsourcepic;
    ImageView _ivsourcepic2;
    private OssService ossService;
    CheckBox checkboxInvoice;
    /**
     * Progress dialog shown while the publish request runs. Both request callbacks cancel it.
     */
    SweetAlertDialog pDialog = null;
    /**
     * Request id returned by a successful publish. submitMsg sends it as "id".
     */
    private String mReqId;

    //报险
    private CheckBox isTb;
    private LinearLayout tb_data_container;
    private TextView tbDetail;
    private EditText tbUserName;
    private EditText tbUserPhone;
    private EditText tbTotlePrice;
    private EditText tbCardNum;
    private TextView cardType;
    private TextView tbPrice;
    /**
     * Confirmation dialog shown when the user unchecks insurance. The field is set back to null
     * once the dialog is dismissed, so the next uncheck builds a new one.
     */
    private CancleBxDialog cancleBxDialog;
    private BxCardTypeDialog bxCardTypeDialog;
    private ImageView showBtn;
    private CarTypeDialog carTypeDialog;
    private CarLengthDialog carLengthDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBxViews must run before initBxEvents, because the listeners attach to those views.
        // strCyzId must be read before initPage0, which uses it to choose the visible buttons.
        // initPage0 must finish before the later calls, since they write into views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publishrequire);
        initBxViews();
        initBxEvents();
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "发货");
        strCyzId = getIntent().getStringExtra("cyzId");
        // 初始化第一页面.
        initPage0();
        // The response arrives asynchronously and fills the consigner fields, so etConsignerName
        // and etConsignerPhone must already be assigned by initPage0.
        getUserNameFromServer();

        mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // The returned service is kept for picUpload, which runs after a publish succeeds.
        ossService = initOSS("http://oss-cn-beijing.aliyuncs.com", "example-bucket");

        // Setting the departure text here fires the departure watcher, which clears tvLoadAddress;
        // that view already exists because initPage0 ran first.
        initDefaultLoadAddress();

        initDefaultData();

    }

    /**
     * Pre-fills the vehicle type and length from the launching intent. When the "carLength" extra
     * is absent, getFloatExtra returns 0. The float is shown through string concatenation, so an
     * extra of 13f appears as "13.0".
     */
    private void initDefaultData() {
        tvVehicleType.setText(getIntent().getStringExtra("carType"));
        final float carLength = getIntent().getFloatExtra("carLength", 0);
        if (carLength >= 0) {
            tvCarLength.setText("" + carLength);
        }
    }

    /**
     * Uses the app's last known location as the default departure. With no location, the departure
     * stays empty and must be picked by hand.
     */
    private void initDefaultLoadAddress() {
        final AMapLocation location = App.Companion.getInstance().getLocation();
        if (location == null) return;
        final String province = location.getProvince();
        // Empty city or district parts become "", so they add nothing to the joined text.
        final String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        final String district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
        // The LinkedHashSet drops repeated parts while keeping their order. For example, province
        // "北京市", city "北京市" and district "朝阳区" join to "北京市朝阳区" rather than repeating the city.
        mTvDeepature.setText(TextUtils.join("", new LinkedHashSet<String>() {{
            add(province);
            add(city);
            add(district);
        }}));
        _depature = city;
        _start_province = province;
        _start_district = district;
        // Longitude comes before latitude in this string, the same order as the region-center
        // values built in the @Receive callbacks.
        mLoadAddressLatitude = "(" + location.getLongitude() + "," + location.getLatitude() + ")";
    }

    private void initBxViews() {
        isTb = findViewById(R.id.isTb);
        showBtn = findViewById(R.id.showBtn);
        tb_data_container = findViewById(R.id.tb_data_container);
        tbDetail = findViewById(R.id.tbDetail);
        cardType = findViewById(R.id.tbCardType);
        tbUserName = findViewById(R.id.tbUserName);
        tbUserPhone = findViewById(R.id.tbUserPhone);
        tbTotlePrice = findViewById(R.id.tbTotlePrice);
        tbPrice = findViewById(R.id.tbPrice);
        tbCardNum = findViewById(R.id.tbCardNum);
    }

    /**
     * Checking the box shows the insurance block. Unchecking opens a confirmation dialog and hides
     * the block straight away, before the user answers. The isShowing guard keeps a second dialog
     * from stacking on top of one already open.
     */
    private void initBxEvents() {
        isTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tb_data_container.setVisibility(View.VISIBLE);
                showBtn.setVisibility(View.VISIBLE);
            } else {
                if (cancleBxDialog == null || !cancleBxDialog.isShowing()) {
                    cancleBxDialog = new CancleBxDialog(PublishSourceActivity.this);
                    cancleBxDialog.show();
                    cancleBxDialog.setOnClickListener(new CancleBxDialog.OnClickListener() {
                        @Override

                        public void cancle() {
                            cancleBxDialog.dismiss();
                            cancleBxDialog = null;
                        }

                        @Override
                        public void agreen() {
                            cancleBxDialog.dismiss();
                            cancleBxDialog = null;
                            // Re-checking the box runs this same listener again with isChecked
                            // true, which shows the insurance block and toggle button again.
                            isTb.setChecked(true);
                        }
                    });
                    // The block is hidden as soon as the dialog opens. If the user chooses cancle,
                    // the box stays unchecked and the block stays hidden.
                    tb_data_container.setVisibility(View.GONE);
                    showBtn.setVisibility(View.GONE);
                }
            }
        });

        showBtn.setOnClickListener(this);
        tbDetail.setOnClickListener(this);
        cardType.setOnClickListener(this);
        tbTotlePrice.addTextChangedListener(tbTotlePriceWatcher);
    }

    /**
     * Recomputes the displayed premium whenever the insured amount changes. The premium is the
     * amount times 0.0003, so an amount of 10000 gives 3.0 before StringUtil.to2Double formats it
     * and "¥" is added. submit strips the "¥" back off before sending the premium.
     */
    private TextWatcher tbTotlePriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String tprice = s.toString().trim();
            if (StringUtil.isEmpty(tprice)) {
                tbPrice.setText("");
            } else {
                try {
                    double tprice_d = Double.parseDouble(tprice);
                    tprice_d = tprice_d * 0.0003;
                    String premiumsStr = StringUtil.to2Double(tprice_d);
                    premiumsStr = String.format("¥%s", premiumsStr);
                    tbPrice.setText(premiumsStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PublishSourceActivity.this, "投保金额格式错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // 获取货主姓名.
    private void getUserNameFromServer() {
        String mUserId = ConfigUser.getInstance().getUserId();
        if (mUserId == null) return;
        String param = "?fbzId=" + mUserId;
        jsonRequest(Request.Method.GET, VIEW_BASEINFO + param, null, "data", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object object) {
                JSON json = new JSON((JSONObject) object);
                String state = json.getString("state");
                // State "1" leaves both consigner fields untouched, including the phone.
                if (state.equals("1")) {
                    return;
                }
                JSON fbzInfo = new JSON(json.getString("fbzInfo"));
                // Type "0" profiles supply "businessName"; every other type supplies "name". An
                // empty value leaves the field blank.
                if ("0".equals(fbzInfo.getString("type"))) {
                    if (!CharacterCheck.isNull(fbzInfo.getString("businessName"))) {
                        etConsignerName.setText(fbzInfo.getString("businessName"));
                    }
                } else {
                    if (!CharacterCheck.isNull(fbzInfo.getString("name"))) {
                        etConsignerName.setText(fbzInfo.getString("name"));
                    }
                }
                // The phone comes from the app-wide telephone rather than from the profile, and it
                // is set whenever the state is not "1".
                etConsignerPhone.setText(App.Companion.getInstance().getTelephone());
            }

            @Override
            public void onRequestFailed(int nErrorCode, String strErrorMessage) {
            }
        });
    }

    /**
     * Looks up the form views and attaches their watchers and listeners. It also sets the defaults
     * of the price type, invoice flag and insurance flag, and chooses the publish buttons from
     * strCyzId.
     */
    private void initPage0() {
        etSourceName = findViewById(R.id._et_sourcename);
        etSourceWeight = findViewById(R.id._et_sourceweight);
        etSourceWeight.addTextChangedListener(weightTotal);
        // The weight field gets both lengthFilter, which rewrites or drops keystrokes before they
        // land, and weightTotal, which checks the result afterwards.
        etSourceWeight.setFilters(new InputFilter[]{lengthFilter});
        checkboxInvoice = findViewById(R.id.checkboxInvoice);
        mTvDeepature = findViewById(R.id._tv_depature);
        // Any change to the departure text clears the detailed load address, because that address
        // was searched within the previous city. The watcher only runs after onCreate, by which
        // time tvLoadAddress has been assigned further down.
        mTvDeepature.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLoadAddress.setText("");
            }
        });
        tvDest = findViewById(R.id._tv_dest);
        // Clears the detailed unload address when the destination changes, for the same reason as
        // the departure watcher.
        tvDest.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvUnloadAddress.setText("");
            }
        });
        tvLoadAddress = findViewById(R.id._tv_loadaddress);
        tvUnloadAddress = findViewById(R.id._tv_unloadaddress);
        tvDeliveryDate = findViewById(R.id._tv_deliverydate);
        etArriveTimeLimit = findViewById(R.id._et_arrivetimelimit);
        etArriveTimeLimit.addTextChangedListener(reachTime);
        liPrice = findViewById(R.id._li_price);
        _et_danjia = findViewById(R.id._et_danjia);
        _et_danjia.setFilters(new InputFilter[]{lengthFilter});
        // Keeps the per-unit price at 1 or more, with at most 6 integer digits and 2 decimal
        // digits. Calling setText inside afterTextChanged runs this watcher again with the new
        // text. For example, a setText("") re-enters with an empty string, which skips the checks
        // and stores "" in mstrCarWid.
        _et_danjia.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strJia = _et_danjia.getText().toString().trim();
                // Catches "0" and "0.0". Typing "0" into an empty field is first turned into "0."
                // by lengthFilter; that text passes here, but Double.valueOf("0.") is 0.0, so the
                // below-1 check further down clears it.
                if ("0".equals(strJia) || "0.0".equals(strJia)) {
                    Toast.makeText(PublishSourceActivity.this, "价格不能为0", Toast.LENGTH_SHORT).show();
                    _et_danjia.setText("");
                }
                // Text with a point after position 0 is split at that point. For example,
                // "1234567.5" has a 7-digit integer part and is rolled back to mstrCarWid. Text
                // without a point is limited to 6 characters.
                if (s.toString().indexOf(".") > 0) {
                    String integerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String decimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    if (integerPart.length() <= 6 && decimalPart.length() <= 2) {
                        mstrCarWid = s.toString();
                    } else {
                        _et_danjia.setText(mstrCarWid);
                        _et_danjia.setSelection(mstrCarWid.length());
                    }
                } else if (s.length() > 6) {
                    _et_danjia.setText(mstrCarWid);
                    _et_danjia.setSelection(mstrCarWid.length());
                } else {
                    mstrCarWid = s.toString();
                }
                if (!"".equals(strJia) && Double.valueOf(strJia) < 1) {
                    Toast.makeText(PublishSourceActivity.this, "价格不能小于1", Toast.LENGTH_SHORT).show();
                    _et_danjia.setText("");
                }
            }
        });
        etPrice = findViewById(R.id._et_price);
        etPrice.setFilters(new InputFilter[]{lengthFilter});
        // Total-price field, following the same zero, digit-limit and minimum-1 rules as the
        // per-unit field, and sharing mstrCarWid as its rollback value.
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strJia = etPrice.getText().toString().trim();
                if ("0".equals(strJia) || "0.0".equals(strJia)) {
                    Toast.makeText(PublishSourceActivity.this, "价格不能为0", Toast.LENGTH_SHORT).show();
                    etPrice.setText("");
                }
                if (s.toString().indexOf(".") > 0) {
                    String integerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String decimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    if (integerPart.length() <= 6 && decimalPart.length() <= 2) {
                        mstrCarWid = s.toString();
                    } else {
                        etPrice.setText(mstrCarWid);
                        etPrice.setSelection(mstrCarWid.length());
                    }
                } else if (s.length() > 6) {
                    etPrice.setText(mstrCarWid);
                    etPrice.setSelection(mstrCarWid.length());
                } else {
                    mstrCarWid = s.toString();
                }
                if (!"".equals(strJia) && Double.valueOf(strJia) < 1) {
                    Toast.makeText(PublishSourceActivity.this, "价格不能小于1", Toast.LENGTH_SHORT).show();
                    etPrice.setText("");
                }
            }
        });
        tvDunprice = findViewById(R.id.tv_dunprice);
        tvFangPrice = findViewById(R.id.tv_fangprice);
        etConsignerName = findViewById(R.id._et_consignername);
        etConsignerPhone = findViewById(R.id._et_consignerphone);
        etConsigneeName = findViewById(R.id._et_consigneename);
        etConsigneePhone = findViewById(R.id._et_consigneephone);
        etRemark = findViewById(R.id._et_beizhu);
        liDeliveryDate = findViewById(R.id._li_deliverydate);
        tvVehicleType = findViewById(R.id._tv_vehicletype);
        tvCarLength = findViewById(R.id._tv_carlength);
        liVehicleType = findViewById(R.id._li_vehicletype);
        llPublicCyz = findViewById(R.id._ll_publicCyz);
        llPublishplatform = findViewById(R.id._ll_publishplatform);
        llPublishMyTeam = findViewById(R.id._ll_publishmyteam);
        radioPriceGroup = findViewById(R.id.radioPriceGroup);
        publishplatform_btn = findViewById(R.id._bt_publishplatform);
        publishmyteam_btn = findViewById(R.id._bt_publishmyteam);
        publiccyz_btn = findViewById(R.id._bt_publishCyz);
        publishmyteam_btn.setOnClickListener(this);
        publishplatform_btn.setOnClickListener(this);
        publiccyz_btn.setOnClickListener(this);
        _ivsourcepic = findViewById(R.id._ivsourcepic);
        _ivsourcepic2 = findViewById(R.id._ivsourcepic2);
        liCarLength = findViewById(R.id._li_carlength);
        btnTone = findViewById(R.id._btn_tone);
        // Selects the first unit: sets stridx to "0" and swaps the selected and unselected
        // backgrounds and text colours of the two unit buttons.
        btnTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stridx = "0";
                btnVol.setBackgroundResource(R.drawable.issue_unit_right_unselected);
                btnTone.setBackgroundResource(R.drawable.issue_unit_left_selected);
                btnVol.setTextColor(Color.rgb(197, 197, 197));
                btnTone.setTextColor(getResources().getColor(R.color.bg_white));
            }
        });
        btnVol = findViewById(R.id._btn_vol);
        // Selects the second unit: sets stridx to "1" and applies the mirrored styling.
        btnVol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stridx = "1";
                btnVol.setBackgroundResource(R.drawable.issue_unit_right_selected);
                btnTone.setBackgroundResource(R.drawable.issue_unit_left_unselected);
                btnVol.setTextColor(getResources().getColor(R.color.bg_white));
                btnTone.setTextColor(Color.rgb(197, 197, 197));
            }
        });
        // The default price type matches the negotiated option (rb_discuss), so checkPage0
        // requires no price unless another option is picked.
        _pricetype = "1";
        radioPriceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_discuss) {
                    // INVISIBLE rather than GONE, so the row keeps its space in the layout.
                    liPrice.setVisibility(View.INVISIBLE);
                    _pricetype = "1";
                }
                if (checkedId == R.id.rb_price) {
                    liPrice.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_totalprice).setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.VISIBLE);
                    _et_danjia.setVisibility(View.GONE);

                    tvDunprice.setVisibility(View.GONE);
                    tvFangPrice.setVisibility(View.GONE);
                    _pricetype = "0";
                }
                // Per-unit pricing shows _et_danjia instead of etPrice. It shows the unit label
                // matching stridx at the moment this option is selected.
                if (checkedId == R.id.rb_each) {
                    _pricetype = "2";
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                    _et_danjia.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_totalprice).setVisibility(View.GONE);
                    if ("0".equals(stridx)) {
                        tvDunprice.setVisibility(View.VISIBLE);
                        tvFangPrice.setVisibility(View.GONE);
                    }
                    if ("1".equals(stridx)) {
                        tvDunprice.setVisibility(View.GONE);
                        tvFangPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        liPrice = findViewById(R.id._li_price);

        // 各种控件.
        mTvDeepature.setOnClickListener(this);
        tvLoadAddress.setOnClickListener(this);
        tvUnloadAddress.setOnClickListener(this);
        tvDest.setOnClickListener(this);
        tvVehicleType.setOnClickListener(this);
        tvDeliveryDate.setOnClickListener(this);
        liDeliveryDate.setOnClickListener(this);
        liVehicleType.setOnClickListener(this);
        _ivsourcepic.setOnClickListener(this);
        _ivsourcepic2.setOnClickListener(this);
        liCarLength.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        // Checking the box marks the invoice as needed and starts checkInvoice. That opens the
        // invoice screen with request code 4, and onActivityResult unchecks the box again unless
        // the result code is 1.
        isNeedInvoice = "0";
        checkboxInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNeedInvoice = "1";
                    checkInvoice();
                } else {
                    isNeedInvoice = "0";
                }

            }
        });
        //	保险默认无保险
        isNeedSurance = "0";
        // CharacterCheck.isNull is used as the test for whether the screen was opened with a cyz
        // id. With an id, only the cyz publish button, which sets _fbfw "2", is shown.
        if (CharacterCheck.isNull(strCyzId)) {
            llPublicCyz.setVisibility(View.GONE);
            llPublishMyTeam.setVisibility(View.VISIBLE);
            llPublishplatform.setVisibility(View.VISIBLE);
        } else {
            llPublicCyz.setVisibility(View.VISIBLE);
            llPublishMyTeam.setVisibility(View.GONE);
            llPublishplatform.setVisibility(View.GONE);
        }
    }

    /**
     * Asks GETINVOICE whether the shipper has invoice information. Either way it opens
     * InvoiceManagementActivity for request code 4, adding the "flag" extra "1" only when the
     * state is "0". A failed request unchecks the box, and the checkbox listener then sets the
     * flag back to "0" as well.
     */
    private void checkInvoice() {
        String mUserId = ConfigUser.getInstance().getUserId();
        if (mUserId == null) return;
        String param = "?fbzId=" + mUserId;
        jsonRequest(Request.Method.GET, GETINVOICE + param, null, "InvoiceInfo", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object object) {
                JSON json = new JSON((JSONObject) object);
                String state = json.getString("state");
                if (state.equals("0")) {
                    Intent intent = new Intent(getApplicationContext(), InvoiceManagementActivity.class);
                    intent.putExtra("flag", "1");
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(getApplicationContext(), InvoiceManagementActivity.class);
                    startActivityForResult(intent, 4);
                }
            }

            @Override
            public void onRequestFailed(int nErrorCode, String strErrorMessage) {
                isNeedInvoice = "0";
                checkboxInvoice.setChecked(false);
            }
        });

    }

    /**
     * Opens the vehicle-length chooser at the bottom of the screen, with the current length
     * preselected. The guard keeps a second dialog from opening while one is already showing. The
     * dialog is full width and 70% of the display height; for example, a 1920 px display gives
     * (int)(1920 × 0.7) = 1344 px.
     */
    private void openCarLengthDialog(String[] carTypeStr) {
        if (carLengthDialog == null || !carLengthDialog.isShowing()) {
            carLengthDialog = new CarLengthDialog(PublishSourceActivity.this,
                    tvCarLength.getText().toString(), carTypeStr);
            //设置显示动画
            Window window = carLengthDialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
                carLengthDialog.show();
                //设置窗口宽度为充满全屏
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = d.getWidth();
                //设置窗口高度为屏幕高度的70%
                lp.height = (int) (d.getHeight() * 0.7);
                //将设置好的属性set回去
                window.setAttributes(lp);
                // Writes the chosen length, closes the dialog and drops the reference, so the next
                // tap builds a new dialog with the new preselection.
                carLengthDialog.setCallBack(new CarLengthDialog.CallBack() {
                    @Override
                    public void carType(String msg) {
                        tvCarLength.setText(msg);
                        carLengthDialog.dismiss();
                        carLengthDialog = null;
                    }
                });
            }
        }
    }

    /**
     * Vehicle-type counterpart of openCarLengthDialog. It uses the same bottom placement, full
     * width, 70% height and callback that writes the choice into tvVehicleType.
     */
    private void showCarTypeDialog(String[] carTypeStr) {
        if (carTypeDialog == null || !carTypeDialog.isShowing()) {
            carTypeDialog = new CarTypeDialog(PublishSourceActivity.this,
                    tvVehicleType.getText().toString(), carTypeStr);
            //设置显示动画
            Window window = carTypeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
            carTypeDialog.show();
            //设置窗口宽度为充满全屏
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = d.getWidth();
            //设置窗口高度为屏幕高度的70%
            lp.height = (int) (d.getHeight() * 0.7);
            //将设置好的属性set回去
            window.setAttributes(lp);
            carTypeDialog.setCallBack(new CarTypeDialog.CallBack() {
                @Override
                public void carType(String msg) {
                    tvVehicleType.setText(msg);
                    carTypeDialog.dismiss();
                    carTypeDialog = null;
                }
            });
        }
    }

    /**
     * Opens a date picker starting on today's date. Only the date listener uses its arguments;
     * dateTv is the view that receives the shown text.
     */
    private void showPickerPopup(View view, final TextView dateTv) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. The shown text is not
                        // zero-padded (year Y, month index 2, day 5 shows "Y-3-5"), while
                        // _delivertime gets "Y-03-05", which is the yyyy-MM-dd form CompareDate
                        // parses.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        dateTv.setText(date);
                        String month;
                        String day;
                        month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1)
                                : "" + (monthOfYear + 1);
                        day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                        PublishSourceActivity.this._delivertime = "" + year + "-" + month + "-"
                                + day;

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dpd.show(getFragmentManager(), "");
    }

    // 给定日期早于当前时间一天之前时返回true
    private boolean CompareDate(String dateText) {
        Date now = new Date();
        boolean isEarlier = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null, oneDayAgo = null;
        try {
            date = sdf.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 一天的毫秒数 3600*24*1000
        oneDayAgo = new Date(now.getTime() - 86400000);

        if (date != null) {
            isEarlier = date.before(oneDayAgo);

        }
        return isEarlier;

    }

    /**
     * Copies the view text into the fields that submit sends, then validates them in a fixed
     * order. The first failure shows a toast and returns false, so later checks and the request
     * never run. Every publish button calls this before submit, which relies on the fields set
     * here.
     */
    private boolean checkPage0() {
        _depatures = mTvDeepature.getText().toString();
        _dests = tvDest.getText().toString();
        mLoadAddress = tvLoadAddress.getText().toString();
        _unloadaddress = tvUnloadAddress.getText().toString();
        _length = tvCarLength.getText().toString();
        _sourceweight = etSourceWeight.getText().toString();
        _beizhu = etRemark.getText().toString();
        _arrivetimelimit = etArriveTimeLimit.getText().toString();
        _consignername = etConsignerName.getText().toString();
        _consinagerphone = etConsignerPhone.getText().toString();
        _consigneename = etConsigneeName.getText().toString();
        _consigneephone = etConsigneePhone.getText().toString();
        _sourcename = etSourceName.getText().toString();
        _vehicletype = tvVehicleType.getText().toString();
        _length = tvCarLength.getText().toString();
        if (CharacterCheck.isNull(_vehicletype)) {
            Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_length)) {
            Toast.makeText(this, "请选择车长", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_depatures)) {
            Toast.makeText(this, "请填写出发地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_dests)) {
            Toast.makeText(this, "请填写到达地", Toast.LENGTH_SHORT).show();
            return false;
        }
        // _delivertime is set only by the date picker, not from the view text, so the loading date
        // counts as missing until a date has been picked.
        if (CharacterCheck.isNull(_delivertime)) {
            Toast.makeText(this, "请填写发货时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_arrivetimelimit)) {
            Toast.makeText(this, "请填写货物到达时限", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The watcher lets a decimal through, so "0.5" reaches here and is rejected as below 1
        // day.
        if (Double.parseDouble(_arrivetimelimit) < 1) {
            Toast.makeText(this, "货物到达时限至少为1天", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean flag = CompareDate(_delivertime);
        if (flag) {
            Toast.makeText(this, "提示：装货日期必须晚于发布日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_consignername)) {
            Toast.makeText(this, "请填写发货人", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A phone number must pass CharacterCheck.isPhone and also be exactly 11 characters long.
        if (!CharacterCheck.isPhone(_consinagerphone) || _consinagerphone.length() != 11) {
            Toast.makeText(this, "请正确填写发货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CharacterCheck.isPhone(_consigneephone) || _consigneephone.length() != 11) {
            Toast.makeText(this, "请正确填写收货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_sourceweight)) {
            Toast.makeText(this, "请填写货物的重量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Double.parseDouble(_sourceweight) < 1) {
            Toast.makeText(this, "货物的重量不能小于1", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_sourcename)) {
            Toast.makeText(this, "请填写货物的名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only types "0" and "2" copy a price into _price, from etPrice and _et_danjia
        // respectively. Type "1" does not touch _price.
        if ("0".equals(_pricetype)) {
            _price = etPrice.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(this, "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if ("2".equals(_pricetype)) {
            _price = _et_danjia.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(this, "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Checks both price fields for exactly "0", whichever price type is selected.
        if ("0".equals(etPrice.getText().toString()) || "0".equals(_et_danjia.getText().toString())) {
            Toast.makeText(this, "价格不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }


        // The insured person's details are checked only when insurance is ticked. The minimum
        // insured amount is 500, so "499.9" is rejected and "500" passes. Text that does not parse
        // fails with the format toast.
        if (isTb.isChecked()) {
            if (StringUtil.isEmpty(tbUserName.getText().toString().trim())) {
                Toast.makeText(this, "请输入被投保人姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbUserPhone.getText().toString().trim())) {
                Toast.makeText(this, "请输入被投保人电话", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(cardType.getText().toString().trim())) {
                Toast.makeText(this, "请选择被投保人证件类型", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbCardNum.getText().toString().trim())) {
                Toast.makeText(this, "请输入被投保人证件号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) {
                Toast.makeText(this, "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }
            try {
                if (Double.parseDouble(tbTotlePrice.getText().toString().trim()) < 500) {
                    Toast.makeText(this, "保险金额不得小于500元", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "投保金额格式错误", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) {
                Toast.makeText(this, "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        return true;

    }

    /**
     * Last text accepted by reachTime. It is written back into the field when an entry breaks the
     * limits.
     */
    private String mstrArriveLimit = "";
    /**
     * Keeps the arrival limit to at most 2 integer digits and 1 decimal digit. For example, "12.5"
     * is accepted, while "123" and "1.25" are rolled back to the last accepted text. A lone "." or
     * "0" clears the field, and the cleared text runs the watcher again and is stored as "".
     */
    TextWatcher reachTime = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (".".equals(s.toString()) || "0".equals(s.toString())) {
                s.clear();
                return;
            }
            if (s.toString().indexOf(".") > 0) {
                String integerPart = s.toString().substring(0, s.toString().indexOf("."));
                String decimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                if (integerPart.length() <= 2 && decimalPart.length() <= 1) {
                    mstrArriveLimit = s.toString();
                } else {
                    etArriveTimeLimit.setText(mstrArriveLimit);
                    etArriveTimeLimit.setSelection(mstrArriveLimit.length());
                }
            } else if (s.length() > 2) {
                etArriveTimeLimit.setText(mstrArriveLimit);
                etArriveTimeLimit.setSelection(mstrArriveLimit.length());
            } else {
                mstrArriveLimit = s.toString();
            }

        }
    };
    /**
     * Weight limit of 6 integer digits and 2 decimal digits, with mstrCarWid as the rollback
     * value. For example, typing a seventh integer digit into "123456" puts "123456" back and
     * moves the cursor to its end.
     */
    TextWatcher weightTotal = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().indexOf(".") > 0) {
                String integerPart = s.toString().substring(0, s.toString().indexOf("."));
                String decimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                if (integerPart.length() <= 6 && decimalPart.length() <= 2) {
                    mstrCarWid = s.toString();
                } else {
                    etSourceWeight.setText(mstrCarWid);
                    etSourceWeight.setSelection(mstrCarWid.length());
                }
            } else if (s.length() > 6) {
                etSourceWeight.setText(mstrCarWid);
                etSourceWeight.setSelection(mstrCarWid.length());
            } else {
                mstrCarWid = s.toString();
            }

        }
    };
    /**
     * Runs before each edit lands. Returning a string replaces the typed text, "" drops it and
     * null keeps it. A "." or "0" typed into an empty field becomes "0.". Once the existing text
     * has DECIMAL_DIGITS digits after the point, for example "12.5", any further insertion is
     * dropped.
     */
    InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            if (dest.length() == 0 && ".".equals(src)) {
                return "0.";
            }
            if (dest.length() == 0 && "0".equals(src)) {
                return "0.";
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dotValue.length() == DECIMAL_DIGITS) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Returns without uploading when no picture was chosen for the first image view. Otherwise it
     * uploads the chosen file under the "img" flag for the given request id.
     */
    private void sourcepicUpload(String reqId) {
        String filePath = PicSelect.getPath(_ivsourcepic);
        if (CharacterCheck.isNull(filePath)) {
            return;
        } else {
            picUpload(reqId, filePath, "img");
            picUpload(reqId, filePath, "img");
        }
    }

    /**
     * Same as sourcepicUpload, for the second image view and the "img2" flag.
     */
    private void sourcepicUpload2(String reqId) {
        String filePath = PicSelect.getPath(_ivsourcepic2);
        if (CharacterCheck.isNull(filePath)) {
            return;
        } else {
            picUpload(reqId, filePath, "img2");
            picUpload(reqId, filePath, "img2");
        }
    }

    /**
     * Builds the publish body from the fields filled by the pickers, onActivityResult and
     * checkPage0, shows a progress dialog, and POSTs to _PUBLISH_REQUIREMENT.
     */
    private void submit(String mUserId) {
        LoadJSON json = new LoadJSON();
        json.put("fbzId", mUserId);
        json.put("startAddress", _depature);
        json.put("arriveAddress", _dest);
        json.put("startProvince", _start_province);
        json.put("startDistrict", _start_district);
        json.put("arriveProvince", _arrive_province);
        json.put("arriveDistrict", _arrive_district);
        json.put("startAddressDetail", mLoadAddress);
        json.put("startLatitude", mLoadAddressLatitude);
        json.put("arriveAddressDetail", _unloadaddress);
        json.put("arriveLatitude", _unloadaddresslatitude);
        json.put("deliverTime", _delivertime);
        json.put("arriveLimit", _arrivetimelimit);
        json.put("deliverUsername", _consignername);
        json.put("deliverPhone", _consinagerphone);
        json.put("arriveUsername", _consigneename);
        json.put("arrivePhone", _consigneephone);
        json.put("carType", _vehicletype);
        json.put("carLoad", _capacity);
        json.put("carVolume", _volume);
        json.put("priceType", _pricetype);
        json.put("payType", _paytype);
        json.put("price", _price);
        json.put("goodsName", _sourcename);
        json.put("goodsRemark", _sourcedescribe);
        json.put("weight", _sourceweight);
        json.put("volume", _sourcevolume);
        json.put("remark", _beizhu);
        json.put("carLength", _length);
        json.put("publishScope", _fbfw);
        json.put("isNeedInvoice", isNeedInvoice);
        json.put("insurance", isNeedSurance);
        json.put("isNeedUnload", isNeedUnload);
        json.put("reqType", stridx);
        json.put("cyzId", strCyzId);
        //保险
        json.put("insurance", isTb.isChecked() ? "1" : "0");
        // The insured person's details are added only when insurance is ticked. The premium is
        // read back from the displayed text with "¥" removed, so "¥3.00" is sent as "3.00".
        if (isTb.isChecked()) {
            json.put("amount", tbTotlePrice.getText().toString().trim());
            json.put("rate", "" + Constants.BX_RATE);
            json.put("premium", tbPrice.getText().toString().trim().replace("¥", ""));
            json.put("insurantName", tbUserName.getText().toString().trim());
            json.put("insurantTel", tbUserPhone.getText().toString().trim());
            // The card type is sent as the tag that BxCardTypeDialog's callback stores next to the
            // title, not as the displayed title.
            json.put("insurantCardType", cardType.getTag().toString());
            json.put("insurantCardId", tbCardNum.getText().toString().trim());
        }
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在发布...");
        pDialog.show();
        jsonRequest(Request.Method.POST, _PUBLISH_REQUIREMENT, json.getJSON(),
                "publish_requirement", new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object object) {
                        JSON json = new JSON((JSONObject) object);
                        // State "0" means the request was stored. Its reqId becomes the key for
                        // both image uploads and the "id" that submitMsg sends.
                        if ("0".equals(json.getString("state"))) {
                            final String reqId = json.getString("reqId");
                            mReqId = reqId;
                            if (!CharacterCheck.isNull(PicSelect.getPath(_ivsourcepic))) {
                                sourcepicUpload(reqId);
                            }
                            if (!CharacterCheck.isNull(PicSelect.getPath(_ivsourcepic2))) {
                                sourcepicUpload2(reqId);
                            }
                            pDialog.cancel();
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(
                                    PublishSourceActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            sweetAlertDialog.setTitleText(json.getString("message"));
                            sweetAlertDialog.show();
                            // Confirming only closes the success dialog; the activity and the
                            // filled-in form stay open.
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            });
                            // Runs only after a successful publish, so mReqId is already set when
                            // submitMsg reads it.
                            submitMsg();
                        } else {
                            // Any other state shows the server's "message" text as a warning, and
                            // nothing is uploaded.
                            pDialog.cancel();
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(
                                    PublishSourceActivity.this, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitleText(json.getString("message")).show();
                        }
                    }

                    @Override
                    public void onRequestFailed(int nErrorCode, String strErrorMessage) {
                        pDialog.cancel();
                        new SweetAlertDialog(PublishSourceActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(strErrorMessage).show();
                    }
                });
    }

    /**
     * Sends the published data a second time to _PUBLISH_REQMSG, with "id" set to the returned
     * request id. It leaves out the insured person's details, and both outcomes of the request are
     * ignored.
     */
    private void submitMsg() {
        String mUserId = ConfigUser.getInstance().getUserId();
        LoadJSON json = new LoadJSON();
        json.put("fbzId", mUserId);
        json.put("startAddress", _depature);
        json.put("arriveAddress", _dest);
        json.put("startProvince", _start_province);
        json.put("startDistrict", _start_district);
        json.put("arriveProvince", _arrive_province);
        json.put("arriveDistrict", _arrive_district);
        json.put("startAddressDetail", mLoadAddress);
        json.put("startLatitude", mLoadAddressLatitude);
        json.put("arriveAddressDetail", _unloadaddress);
        json.put("arriveLatitude", _unloadaddresslatitude);
        json.put("deliverTime", _delivertime);
        json.put("arriveLimit", _arrivetimelimit);
        json.put("deliverUsername", _consignername);
        json.put("deliverPhone", _consinagerphone);
        json.put("arriveUsername", _consigneename);
        json.put("arrivePhone", _consigneephone);
        json.put("carType", _vehicletype);
        json.put("carLoad", _capacity);
        json.put("carVolume", _volume);
        json.put("priceType", _pricetype);
        json.put("payType", _paytype);
        json.put("price", _price);
        json.put("goodsName", _sourcename);
        json.put("goodsRemark", _sourcedescribe);
        json.put("weight", _sourceweight);
        json.put("volume", _sourcevolume);
        json.put("remark", _beizhu);
        json.put("carLength", _length);
        json.put("publishScope", _fbfw);
        json.put("isNeedInvoice", isNeedInvoice);
        json.put("insurance", isTb.isChecked() ? "1" : "0");
        json.put("isNeedUnload", isNeedUnload);
        json.put("reqType", stridx);
        json.put("cyzId", strCyzId);
        json.put("id", mReqId);

        jsonRequest(Request.Method.POST, _PUBLISH_REQMSG, json.getJSON(), "publish_requirement",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object object) {
                    }

                    @Override
                    public void onRequestFailed(int nErrorCode, String strErrorMessage) {
                    }
                });
    }

    /**
     * Dispatches results by request code. Codes 0 and 1 carry the detailed load and unload address
     * with its "LNL" coordinates. Codes 2 and 3 carry a province/city/district choice. Code 4 is
     * the invoice screen. Null data on codes 0 to 3 leaves the fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvLoadAddress.setText(bundle.getString("ADDRESS"));
                    mLoadAddressLatitude = bundle.getString("LNL");
                }

                break;
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvUnloadAddress.setText(bundle.getString("ADDRESS"));
                    _unloadaddresslatitude = bundle.getString("LNL");
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Setting the departure text fires its watcher, which clears the detailed load
                    // address chosen for the previous city.
                    mTvDeepature.setText(bundle.getString("province") + bundle.getString("city")
                            + bundle.getString("district"));
                    _start_province = bundle.getString("province");
                    _depature = bundle.getString("city");
                    _start_district = bundle.getString("district");
                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvDest.setText(bundle.getString("province") + bundle.getString("city")
                            + bundle.getString("district"));
                    _arrive_province = bundle.getString("province");
                    _dest = bundle.getString("city");
                    _arrive_district = bundle.getString("district");
                }
                break;
            case 4:
                // Only result code 1 keeps the invoice request; any other result unchecks the box
                // and resets the flag.
                if (resultCode != 1) {
                    isNeedInvoice = "0";
                    checkboxInvoice.setChecked(false);
                }
                break;
        }
    }

    /**
     * Delivered for the picker opened with LOAD_ADDRESS. The city's center is the default
     * coordinate, and it is replaced by the district's center when a district was chosen. Setting
     * the text also clears the detailed load address through the departure watcher.
     */
    @Receive(LOAD_ADDRESS)
    public void onLoadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        mTvDeepature.setText(TextUtils.join("", result.getNames()));
        _start_province = result.getProvinceName();
        _depature = result.getCityName();
        _start_district = result.getDistrictName();
        mLoadAddressLatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            mLoadAddressLatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    /**
     * Destination counterpart of onLoadAddressPicked. It fills the arrival fields and
     * _unloadaddresslatitude with the same city-then-district center rule.
     */
    @Receive(UNLOAD_ADDRESS)
    public void onUnloadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        tvDest.setText(TextUtils.join("", result.getNames()));
        _arrive_province = result.getProvinceName();
        _dest = result.getCityName();
        _arrive_district = result.getDistrictName();
        _unloadaddresslatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            _unloadaddresslatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._tv_deliverydate:
            case R.id._li_deliverydate:
                closeInput();
                showPickerPopup(v, tvDeliveryDate);
                break;

            case R.id._tv_carlength:
            case R.id._li_carlength:
                closeInput();
                // The first tap only starts the fetch, and the fetch's success callback opens the
                // dialog. Later taps open it straight from the cached array.
                if (carLengthArray == null) {
                    getCarLengthArray();
                } else {
                    openCarLengthDialog(carLengthArray);
                }
                break;
            case R.id._tv_vehicletype:
            case R.id._li_vehicletype:
            case R.id._tv_vehicletypepic:
                closeInput();
                if (carTypeArray == null) {
                    getCarTypeArray();
                } else {
                    showCarTypeDialog(carTypeArray);
                }
                break;

            case R.id._tv_depature:
                RegionPickerDialogFragment.newInstance(LOAD_ADDRESS).show(getSupportFragmentManager());
                break;
            case R.id._tv_dest:
                RegionPickerDialogFragment.newInstance(UNLOAD_ADDRESS).show(getSupportFragmentManager());
                break;
            // The address search needs a departure city, which it receives as the "city" extra
            // along with "flag" true. Its result comes back as request code 0.
            case R.id._tv_loadaddress: {
                String city = _depature;
                if (city != null && !"".equals(city)) {
                    Intent intent = new Intent(this, PoiKeywordSearchActivity.class);

                    intent.putExtra("flag", true);
                    intent.putExtra("city", city);
                    startActivityForResult(intent, 0);
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请先选择出发地").show();
                    return;
                }
            }
            break;
            case R.id._tv_unloadaddress: {
                // The unload search uses the destination city with "flag" false and request code
                // 1.
                String city = _dest;
                if (city != null && !"".equals(city)) {
                    Intent intent = new Intent(this, PoiKeywordSearchActivity.class);
                    intent.putExtra("city", city);
                    intent.putExtra("flag", false);
                    startActivityForResult(intent, 1);
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请先选择目的地").show();
                    return;
                }
            }
            break;
            case R.id._bt_publishplatform:
                // The scope is set before validation, so it stays set even if checkPage0 fails.
                // The three publish cases differ only in this value.
                _fbfw = "0";
                // 校验.
                if (checkPage0()) {
                    String mUserId = ConfigUser.getInstance().getUserId();
                    // Without a logged-in user id, publishing silently does nothing.
                    if (mUserId == null) return;
                    submit(mUserId);
                }
                break;
            case R.id._bt_publishmyteam:

                _fbfw = "1";
                // 校验.
                if (checkPage0()) {
                    String mUserId = ConfigUser.getInstance().getUserId();
                    if (mUserId == null) return;
                    submit(mUserId);
                }
                break;
            case R.id._bt_publishCyz:
                _fbfw = "2";
                // 校验.
                if (checkPage0()) {
                    String mUserId = ConfigUser.getInstance().getUserId();
                    if (mUserId == null) return;
                    submit(mUserId);
                }
                break;

            // 从图库选取
            case R.id._ivsourcepic2:
            case R.id._ivsourcepic:
                // PicSelect stores the chosen picture against the tapped ImageView.
                // sourcepicUpload and sourcepicUpload2 later read the path back from the same
                // view.
                PicSelect.execute(getApplicationContext(), (ImageView) v);
                break;
            case R.id.showBtn:
                //显示与隐藏
                if (tb_data_container.getVisibility() == View.GONE) {
                    tb_data_container.setVisibility(View.VISIBLE);
                    showBtn.setImageResource(R.drawable.bx_open);
                } else {
                    tb_data_container.setVisibility(View.GONE);
                    showBtn.setImageResource(R.drawable.bx_folding);
                }
                break;
            case R.id.tbCardType:
                // Does nothing while a card-type dialog is already showing, so a second one cannot
                // open.
                if (bxCardTypeDialog != null && bxCardTypeDialog.isShowing()) {
                } else {
                    bxCardTypeDialog = new BxCardTypeDialog(this);
                    bxCardTypeDialog.setOnTypeClick(new BxCardTypeDialog.OnTypeClick() {
                        @Override
                        public void onClick(String tag, String title) {
                            cardType.setText(title);
                            cardType.setTag(tag);
                        }
                    });
                    bxCardTypeDialog.show();
                }
                break;
            case R.id.tbDetail:
                startActivity(new Intent(PublishSourceActivity.this, BxDetailActivity.class));
                break;
        }

    }

    /**
     * Loads the vehicle types as the "value" of each entry in "carTypeList", caches them, and
     * opens the dialog. On failure the array stays null, so the next tap tries again.
     */
    public void getCarTypeArray() {
        jsonRequest(Request.Method.GET, _CARTYPE, null, "carType",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object object) {
                        JSON json = new JSON((JSONObject) object);
                        carTypeSet = new JA(json.getString("carTypeList"));
                        int iLength = carTypeSet.length();
                        carTypeArray = new String[iLength];
                        for (int i = 0; i < iLength; i++) {
                            JSON sjson = carTypeSet.getObject(i);
                            carTypeArray[i] = sjson.getString("value");
                        }
                        showCarTypeDialog(carTypeArray);
                    }

                    @Override
                    public void onRequestFailed(int nErrorCode, String strErrorMessage) {
                        new SweetAlertDialog(PublishSourceActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("加载错误，请稍后再试").show();
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void getCarLengthArray() {
        jsonRequest(Request.Method.GET, _CARLENGTH, null, "carLength",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object object) {
                        JSON json = new JSON((JSONObject) object);
                        carLengthSet = new JA(json.getString("carLengthList"));
                        int iLength = carLengthSet.length();
                        // Entry 0 is skipped, so a list of 5 entries yields 4 values, taken from
                        // indexes 1 to 4.
                        carLengthArray = new String[iLength - 1];
                        for (int i = 1; i < iLength; i++) {
                            JSON sjson = carLengthSet.getObject(i);
                            carLengthArray[i - 1] = sjson.getString("value");
                        }
                        openCarLengthDialog(carLengthArray);
                    }

                    @Override
                    public void onRequestFailed(int nErrorCode, String strErrorMessage) {
                        new SweetAlertDialog(PublishSourceActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("加载错误，请稍后再试").show();
                    }
                });
    }

    private static class PickerPopupViewHolder {
        int width;
        int height;
        float x;
    }

    /**
     * Builds the OSS client used for the image uploads. An empty STS constant selects STSGetter's
     * no-argument constructor; any other value is passed to it as the STS server.
     */
    public OssService initOSS(String endpoint, String bucket) {
        STSGetter credentialProvider;
        String stsServer = Constants.STS;
        if ("".equals(stsServer)) {
            credentialProvider = new STSGetter();
        } else {
            credentialProvider = new STSGetter(stsServer);
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider,
                conf);

        return new OssService(ossClient, bucket);
    }

    /**
     * The object key is the request id followed by the flag, so reqId "123" with "img2" gives
     * "123img2". The flag and reqId also travel as JSON with the UPLOAD_REQPIC endpoint. The
     * upload runs asynchronously and the method returns true without waiting for it.
     */
    private boolean picUpload(String imageId, String picDir, String mflag) {

        LoadJSON json = new LoadJSON();
        json.put("flag", mflag);
        json.put("reqId", imageId);
        String objectKey = imageId + mflag;
        ossService.asyncPutImage(objectKey, picDir, json, UPLOAD_REQPIC);
        return true;
    }

    protected void closeInput() {
        // peekDecorView returns null when the window's decor has not been created yet, in which
        // case there is no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    protected String getPageName() {
        return "发货";
    }
}
