/*
 * Builds a shipment-publishing form inside a fragment, checks what the user entered, and posts it
 * to the server as a freight requirement. onViewCreated wires the views, fills the shipper name
 * and phone from the server, and seeds the departure from the app's last known location. Region
 * pickers, address-search screens and car-type and car-length dialogs then write into string
 * fields that the fragment shares. A publish button sets the publish scope, runs checkPage0 to
 * copy and validate every field into that state, and then calls submit. The request id in a
 * successful reply drives photo uploads through an OSS client and a second post from submitMsg,
 * while text watchers and an input filter limit how many digits the weight, price and
 * arrival-limit boxes take.
 */
package com.torroria.ylgj.android.publish.old;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.torroria.ylgj.android.BaseFragment;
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
 * Fragment whose form state lives in plain string fields shared by click handlers, result
 * callbacks, validation and the two posts; submit and submitMsg read these fields directly, so
 * they depend on checkPage0 having copied the views into them first.
 */
public class PublishGoodsSourceFragment extends BaseFragment implements View.OnClickListener, Constants {
    public static final String TAG = PublishGoodsSourceFragment.class.getSimpleName();

    private View activityRootView;
    View mParent;
    /**
     * Request id from a successful publish reply; submitMsg sends it back as "id", so it only
     * holds a value after submit's success callback has run.
     */
    private String mReqId;

    public final String LOAD_ADDRESS = "PUBLISH_GOODS_SOURCE_FRAGMENT_LOAD_ADDRESS";
    public final String UNLOAD_ADDRESS = "PUBLISH_GOODS_SOURCE_FRAGMENT_UNLOAD_ADDRESS";
    private BxCardTypeDialog bxCardTypeDialog;
    SimpleToolBar mSimpleToolBar;
    private TextView tbDetail;
    private TextView cardType;
    private EditText tbUserName;
    private EditText tbUserPhone;
    private EditText tbTotlePrice;
    private CancleBxDialog cancleBxDialog;
    private TextView tbPrice;
    private EditText tbCardNum;

    /**
     * 当前页码 默认是第一页
     */
    int curPage = 0;
    /**
     * Page containers that the toolbar's back button swaps between, hiding page 2 to show page 1
     * and hiding page 1 to show page 0.
     */
    View svPage0, svPage1, svPage2;
    /**
     * Decimal places allowed by lengthFilter and by the arrival-limit watcher; the weight and both
     * price watchers allow DECIMAL_DIGITS + 1, which is two decimals with the value 1.
     */
    private static final int DECIMAL_DIGITS = 1;

    // Content of page1
    TextView tvDepaTure; // 出发地

    EditText etSourceName, etSourceWeight; // 货源名称,//货量
    View liPrice, liDeliveryDate; // 装货日期

    TextView tvCarLength; // 车长
    TextView tvLoadAddress; // 装货地址
    EditText etArriveTimeLimit; // 到达时限,时效
    String[] carLengthArray;


    // Content of page2
    View llPublicCyz, llPublishplatform, llPublishmyteam;
    Button publiccyzBtn, publishplatformBtn, publishmyteamBtn;
    TextView tvDest; // 到达地
    TextView tvUnloadAddress; // 卸货地址
    TextView tvDeliveryDate; // 装货日期
    RadioGroup radioPriceGroup; // 价格类别
    EditText etUnitPrice; // 单价,
    EditText etPrice; // 总价,
    TextView tvDunPrice, tvFangPrice;
    TextView tvVehicleType; // 车型
    EditText etConsignerName, etConsignerPhone, etConsigneePhone, etConsigneeName, etRemark; // 发货人，收货人，备注
    CheckBox checkboxInvoice;

    ImageView _ivsourcepic, _ivsourcepic2; // 照片1, 照片2
    View liCarLength; // 车长

    View liVehicleType;
    /**
     * _pricetype is "0" for a fixed total, "1" for negotiable and "2" for a per-ton or
     * per-cubic-metre unit price, as set by the price radio group; checkPage0 fills _price from
     * the matching box only for "0" and "2".
     */
    String _paytype, _price, _pricetype, _capacity, _volume, _beizhu; // 支付类型,价格,价格类型//载量,体积,备注

    /**
     * The same value is sent as reqType and decides which unit label sits beside the unit-price
     * box when the per-unit price type is picked.
     */
    String stridx = "0"; // 重量0或者体积1 吨位或者方量
    String loadAddress, unLoadAddress, _sourcename, _sourcedescribe; // 装载详细地址,卸载详细地址//货物名字,货物描述
    /**
     * Zero-padded yyyy-MM-dd text written by the date picker callback; it stays null until a date
     * is picked, which checkPage0 rejects before CompareDate parses it with the same pattern.
     */
    String delivertime; // 发货时间
    /**
     * _depature and _dest hold only the city name of each region; the load and unload address
     * searches refuse to open while the matching one is null or empty, and pass it as the "city"
     * extra.
     */
    String _depature, _dest, _sourcevolume, _sourceweight, consignerName, consinagerPhone, consigneeName,
            _consigneephone, _vehicletype, _length, _fbfw;
    String _depatures, _dests; // 出发地, 到达地
    String arriveTimeLimit; // 到达时限
    /**
     * Both are "0" or "1" strings sent as they are; isNeedInvoice follows the invoice checkbox and
     * is reset to "0" when invoice setup fails or is abandoned.
     */
    String isNeedInvoice, isNeedSurance; // 是否需要发票,是否需要保险
    String isNeedUnload; // 是否需要卸货
    /**
     * Id read from the hosting activity's intent; when present, initPage0 shows only the Cyz
     * publish button and submit sends it as cyzId, otherwise the team and platform buttons show.
     */
    String strCyzId;
    TextView btnTone, btnVol; // 吨，立方米
    /**
     * This is the last accepted text of the field edited most recently. It is shared by the weight
     * watcher and both price watchers, and a rejected edit is replaced with this value.
     */
    String mstrCarWid;

    /**
     * Coordinates as text, either "(longitude,latitude)" built from the location or a region
     * center, or the raw "LNL" extra returned by address search; sent as startLatitude and
     * arriveLatitude.
     */
    String loadAddressLatitude, unLoadAddressLatitude;
    /**
     * Progress dialog opened by submit and cancelled in both the success and failure branches of
     * its request callback.
     */
    SweetAlertDialog pDialog = null; // 正在加载提示框
    Intent intent;

    String _arrive_district;
    String _arrive_province;
    String _start_district;
    String _start_province;
    /**
     * Dialog references are kept so a second tap while one is showing does not open another; each
     * selection callback sets its field back to null so the next tap builds a fresh dialog.
     */
    private CarTypeDialog carTypeDialog;
    private CarLengthDialog carLengthDialog;
    private String[] carTypeArray;
    private CheckBox isTb;
    private ImageView showBtn;
    private LinearLayout tb_data_container;
    private OssService ossService;
    private View layout;

    /**
     * The inflated view is kept in layout, which every findViewById in this class searches, so it
     * must be set before onViewCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.act_publishrequire, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initBxViews must look up the insurance views before initBxEvents
        // attaches listeners to them.
        initToolbar();
        initBxViews();
        initBxEvents();
        // 初始化组件
        activityRootView = layout.findViewById(R.id.root_layout);
        // Read before initPage0, which uses it to decide which publish buttons are visible.
        strCyzId = getActivity().getIntent().getStringExtra("cyzId");
        initPage0();
        // Runs after initPage0 because its callback writes into etConsignerName and
        // etConsignerPhone, which initPage0 looks up.
        getUserNameFromServer();
        mParent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

        // The OSS service built here is the one picUpload uses after a successful publish.
        ossService = initOSS("http://oss-cn-beijing.aliyuncs.com", "torroria");

        // 获取位置信息
        initDefaultLoadAddress();
    }

    /**
     * Seeds the departure fields from the app's cached location, returning and leaving them empty
     * when no location is available yet.
     */
    private void initDefaultLoadAddress() {
        AMapLocation location = App.Companion.getInstance().getLocation();
        if (location == null) {
            return;
        }
        String province = location.getProvince();
        String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        String district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
        // A LinkedHashSet keeps the order province, city, district while dropping repeated names,
        // so a location that reports the same text for province and city shows it once in the
        // label; an empty city or district adds nothing to the joined text.
        LinkedHashSet<String> hs = new LinkedHashSet<>();
        hs.add(province);
        hs.add(city);
        hs.add(district);
        tvDepaTure.setText(TextUtils.join("", hs));
        // Only the city goes into _depature, since that is what the load-address search filters
        // by; province and district are kept separately for the payload.
        _depature = city;

        _start_province = province;
        _start_district = district;

        // Stored as "(longitude,latitude)" with longitude first, the same bracketed shape the
        // region-picker handlers build from a region center.
        loadAddressLatitude = "(" + location.getLongitude() + "," + location.getLatitude() + ")";
    }


    private void initBxViews() {
        isTb = (CheckBox) layout.findViewById(R.id.isTb);
        showBtn = (ImageView) layout.findViewById(R.id.showBtn);
        tb_data_container = (LinearLayout) layout.findViewById(R.id.tb_data_container);
        tbDetail = (TextView) layout.findViewById(R.id.tbDetail);
        cardType = (TextView) layout.findViewById(R.id.tbCardType);
        tbUserName = (EditText) layout.findViewById(R.id.tbUserName);
        tbUserPhone = (EditText) layout.findViewById(R.id.tbUserPhone);
        tbTotlePrice = (EditText) layout.findViewById(R.id.tbTotlePrice);
        tbPrice = (TextView) layout.findViewById(R.id.tbPrice);
        tbCardNum = (EditText) layout.findViewById(R.id.tbCardNum);
    }

    /**
     * The right toolbar action launches a companion app by its package name when it is installed,
     * and otherwise opens its download page with an ACTION_VIEW intent. The left action steps back
     * one page; on page 0 the switch matches no case, so nothing happens.
     */
    private void initToolbar() {
        mSimpleToolBar.getTvCenter().setText("发布");
        mSimpleToolBar.getTvRight().setText("同城发货");
        mSimpleToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntentForPackage = getActivity().getPackageManager().getLaunchIntentForPackage("cn.torroria.cityfreight");
                if (launchIntentForPackage != null) {
                    startActivity(launchIntentForPackage);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        mSimpleToolBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (curPage) {
                    case 2:
                        svPage2.setVisibility(View.GONE);
                        svPage1.setVisibility(View.VISIBLE);
                        curPage = 1;
                        break;
                    case 1:
                        svPage1.setVisibility(View.GONE);
                        svPage0.setVisibility(View.VISIBLE);
                        curPage = 0;
                        break;
                }
            }
        });
    }

    /**
     * Checking the insurance box shows the insurance fields. Unchecking hides them and asks for
     * confirmation: cancle() only closes the dialog, so the box stays unchecked, while agreen()
     * re-checks the box, which re-enters this listener with true and shows the fields again. The
     * isShowing guard stops a second dialog from opening while one is up.
     */
    private void initBxEvents() {
        isTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tb_data_container.setVisibility(View.VISIBLE);
                    showBtn.setVisibility(View.VISIBLE);
                } else {
                    if (cancleBxDialog == null || !cancleBxDialog.isShowing()) {
                        cancleBxDialog = new CancleBxDialog(getActivity());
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
                                isTb.setChecked(true);
                            }
                        });
                        tb_data_container.setVisibility(View.GONE);
                        showBtn.setVisibility(View.GONE);
                    }
                }
            }
        });


        showBtn.setOnClickListener(this);
        tbDetail.setOnClickListener(this);
        cardType.setOnClickListener(this);

        // Keeps the premium label in step with the insured amount as the user types.
        tbTotlePrice.addTextChangedListener(tbTotlePriceWatcher);
    }

    /**
     * Recomputes the shown premium on every edit of the insured amount as amount × 0.0003,
     * formatted by StringUtil.to2Double and prefixed with "¥"; 10000 gives 3.0 before formatting.
     * Empty input clears the label, while unparseable input shows a toast and leaves the previous
     * premium text in place. submit later strips the "¥" and sends this text as the premium.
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
            String trim = s.toString().trim();
            if (StringUtil.isEmpty(trim)) {
                tbPrice.setText("");
            } else {
                try {
                    Double money = Double.parseDouble(trim);
                    Double rate = 0.0003;
                    String double2 = StringUtil.to2Double(money * rate);
                    tbPrice.setText("¥" + double2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "投保金额格式错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Prefills the shipper's name and phone; skipped when no user id is stored. A reply with state
     * "1" stops here. Otherwise fbzInfo type "0" takes businessName and any other type takes name,
     * each only when CharacterCheck.isNull says it is present. The phone comes from the App's
     * stored telephone whatever the type, and a failed request leaves the fields as they are.
     */
    private void getUserNameFromServer() {
        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null)
            return;
        String url = VIEW_BASEINFO + "?fbzId=" + userId;
        jsonRequest(Request.Method.GET, url, null, "data", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
                com.torroria.ylgj.js.JSON json = new com.torroria.ylgj.js.JSON(((JSONObject) obj));
                String flag = json.getString("state");
                if (flag.equals("1"))
                    return;
                JSON jsnInfo = new JSON(json.getString("fbzInfo"));
                String type = jsnInfo.getString("type");
                if ("0".equals(type)) {
                    if (!CharacterCheck.isNull(jsnInfo.getString("businessName")))
                        etConsignerName.setText(jsnInfo.getString("businessName"));
                } else {
                    if (!CharacterCheck.isNull(jsnInfo.getString("name")))
                        etConsignerName.setText(jsnInfo.getString("name"));
                }
                etConsignerPhone.setText(((App) getActivity().getApplication()).getTelephone());
            }

            @Override
            public void onRequestFailed(int code, String desc) {

            }
        });
    }

    /**
     * Looks up every form view, attaches the watchers, input filter and click listeners, and sets
     * the defaults for price type, invoice and insurance flags; needs layout from onCreateView.
     */
    private void initPage0() {
        etSourceName = layout.findViewById(R.id._et_sourcename);
        etSourceWeight = layout.findViewById(R.id._et_sourceweight);
        etSourceWeight.addTextChangedListener(weightTotal);
        // The weight box gets lengthFilter, which vets each insertion before it lands, and
        // weightTotal, which checks the full text after each change.
        etSourceWeight.setFilters(new InputFilter[]{lengthFilter});
        checkboxInvoice = layout.findViewById(R.id.checkboxInvoice);

        tvDepaTure = layout.findViewById(R.id._tv_depature);
        // Changing the departure text clears the detailed load address, because that address was
        // searched within the previous city; the destination watcher below does the same for the
        // unload address.
        tvDepaTure.addTextChangedListener(new TextWatcher() {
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
        tvDest = layout.findViewById(R.id._tv_dest);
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
        tvLoadAddress = layout.findViewById(R.id._tv_loadaddress);
        tvUnloadAddress = layout.findViewById(R.id._tv_unloadaddress);
        tvDeliveryDate = layout.findViewById(R.id._tv_deliverydate);
        etArriveTimeLimit = layout.findViewById(R.id._et_arrivetimelimit);
        etArriveTimeLimit.addTextChangedListener(reachTime);
        liPrice = layout.findViewById(R.id._li_price);
        etUnitPrice = layout.findViewById(R.id._et_danjia);
        etUnitPrice.setFilters(new InputFilter[]{lengthFilter});

        // The unit-price watcher first clears "0" or "0.0" with a toast, then checks length: at
        // most 6 integer digits and DECIMAL_DIGITS + 1 decimals. Over-long text is replaced by
        // mstrCarWid, which the weight and total-price watchers also write, so it may hold text
        // last accepted in another box. Last, any value below 1 is cleared. For example, typing
        // "0" into an empty box becomes "0." via lengthFilter, which parses as 0.0 and is cleared
        // with the below-1 toast.
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            // 输入框经过小数点精度替换
            @Override
            public void afterTextChanged(Editable editable) {
                String price = etUnitPrice.getText().toString().trim();
                if ("0".equals(price) || "0.0".equals(price)) {
                    Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
                    etUnitPrice.setText("");
                }
                // indexOf(".") > 0 only when the dot follows at least one digit; text with no dot,
                // or with a leading dot, falls to the plain six-character check.
                if (editable.toString().indexOf(".") > 0) {
                    String integerPart, decimalPart;
                    integerPart = editable.toString().substring(0, editable.toString().indexOf("."));
                    decimalPart = editable.toString().substring(editable.toString().indexOf(".") + 1, editable.length());
                    if (integerPart.length() > 6 || decimalPart.length() > DECIMAL_DIGITS + 1) {
                        etUnitPrice.setText(mstrCarWid);
                        etUnitPrice.setSelection(mstrCarWid.length());
                    } else {
                        mstrCarWid = editable.toString();
                    }
                } else {
                    if (editable.length() > 6) {
                        etUnitPrice.setText(mstrCarWid);
                        etUnitPrice.setSelection(mstrCarWid.length());
                    } else {
                        mstrCarWid = editable.toString();
                    }
                }
                if (!"".equals(price) && Double.valueOf(price) < 1) {
                    Toast.makeText(getActivity(), "价格不能小于1", Toast.LENGTH_SHORT).show();
                    etUnitPrice.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        etPrice = layout.findViewById(R.id._et_price);
        etPrice.setFilters(new InputFilter[]{lengthFilter});
        // Same rules as the unit-price watcher, applied to the fixed-total box and sharing the
        // same mstrCarWid restore value.
        etPrice.addTextChangedListener(new TextWatcher() {
            // 输入框经过小数点精度的替换
            @Override
            public void afterTextChanged(Editable editable) {
                String price = etPrice.getText().toString().trim();
                if ("0".equals(price) || "0.0".equals(price)) {
                    Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
                    etPrice.setText("");
                }
                if (editable.toString().indexOf(".") > 0) {
                    String integerPart, decimalPart;
                    integerPart = editable.toString().substring(0, editable.toString().indexOf("."));
                    decimalPart = editable.toString().substring(editable.toString().indexOf(".") + 1, editable.length());
                    if (integerPart.length() > 6 || decimalPart.length() > DECIMAL_DIGITS + 1) {
                        etPrice.setText(mstrCarWid);
                        etPrice.setSelection(mstrCarWid.length());
                    } else {
                        mstrCarWid = editable.toString();
                    }
                } else {
                    if (editable.length() > 6) {
                        etPrice.setText(mstrCarWid);
                        etPrice.setSelection(mstrCarWid.length());
                    } else {
                        mstrCarWid = editable.toString();
                    }
                }
                if (!"".equals(price) && Double.valueOf(price) < 1) {
                    Toast.makeText(getActivity(), "价格不能小于1", Toast.LENGTH_SHORT).show();
                    etPrice.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        tvDunPrice = layout.findViewById(R.id.tv_dunprice);
        tvFangPrice = layout.findViewById(R.id.tv_fangprice);
        etConsignerName = layout.findViewById(R.id._et_consignername);
        etConsignerPhone = layout.findViewById(R.id._et_consignerphone);
        etConsigneeName = layout.findViewById(R.id._et_consigneename);
        etConsigneePhone = layout.findViewById(R.id._et_consigneephone);
        etRemark = layout.findViewById(R.id._et_beizhu);
        liDeliveryDate = layout.findViewById(R.id._li_deliverydate);
        tvVehicleType = layout.findViewById(R.id._tv_vehicletype);
        tvCarLength = layout.findViewById(R.id._tv_carlength);

        liVehicleType = layout.findViewById(R.id._li_vehicletype);

        llPublicCyz = layout.findViewById(R.id._ll_publicCyz);

        llPublishplatform = layout.findViewById(R.id._ll_publishplatform);
        llPublishmyteam = layout.findViewById(R.id._ll_publishmyteam);
        radioPriceGroup = layout.findViewById(R.id.radioPriceGroup);
        publishplatformBtn = (Button) layout.findViewById(R.id._bt_publishplatform);

        publishmyteamBtn = (Button) layout.findViewById(R.id._bt_publishmyteam);
        publiccyzBtn = (Button) layout.findViewById(R.id._bt_publishCyz);

        publishmyteamBtn.setOnClickListener(this);
        publishplatformBtn.setOnClickListener(this);
        publiccyzBtn.setOnClickListener(this);

        _ivsourcepic = layout.findViewById(R.id._ivsourcepic);
        _ivsourcepic2 = layout.findViewById(R.id._ivsourcepic2);
        liCarLength = layout.findViewById(R.id._li_carlength);
        // 初始化单位吨的button

        btnTone = layout.findViewById(R.id._btn_tone);
        // The two unit buttons set stridx to "0" for tons or "1" for cubic metres and restyle the
        // pair; neither one changes the price label that is already shown.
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
        btnVol = layout.findViewById(R.id._btn_vol);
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

        _pricetype = "1";
        // rb_discuss hides the price row; rb_price shows only the total box; rb_each shows the
        // unit-price box and the unit label.
        radioPriceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int arg1) {
                if (arg1 == R.id.rb_discuss) {
                    liPrice.setVisibility(View.INVISIBLE);
                    _pricetype = "1";
                }
                if (arg1 == R.id.rb_price) {
                    // 一口价
                    liPrice.setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.tv_totalprice).setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.VISIBLE);
                    etUnitPrice.setVisibility(View.GONE);
                    tvDunPrice.setVisibility(View.GONE);
                    tvFangPrice.setVisibility(View.GONE);
                    _pricetype = "0";
                }
                if (arg1 == R.id.rb_each) {
                    // 按立方米,吨计算
                    _pricetype = "2";
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                    etUnitPrice.setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.tv_totalprice).setVisibility(View.GONE);
                    // The unit label is chosen from stridx at the moment the price type changes.
                    if (stridx == "0") {
                        tvDunPrice.setVisibility(View.VISIBLE);
                        tvFangPrice.setVisibility(View.GONE);
                    }
                    if (stridx == "1") {
                        tvDunPrice.setVisibility(View.GONE);
                        tvFangPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        liPrice = layout.findViewById(R.id._li_price);

        tvDepaTure.setOnClickListener(this);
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

        isNeedInvoice = "0";
        // Checking the invoice box asks the server for the user's invoice info through
        // checkInvoice; unchecking only resets the flag.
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
        isNeedSurance = "0";
        // With a cyzId from the intent only the Cyz publish button shows; without one the team and
        // platform buttons show instead.
        if (CharacterCheck.isNull(strCyzId)) {
            llPublicCyz.setVisibility(View.GONE);
            llPublishmyteam.setVisibility(View.VISIBLE);
            llPublishplatform.setVisibility(View.VISIBLE);
        } else {
            llPublicCyz.setVisibility(View.VISIBLE);
            llPublishmyteam.setVisibility(View.GONE);
            llPublishplatform.setVisibility(View.GONE);
        }
    }

    /**
     * Opens InvoiceManagementActivity with request code 4, adding flag "1" when the reply state is
     * "0". onActivityResult case 4 unchecks the box unless the result code is 1, and a failed
     * request unchecks it directly; either uncheck also fires the checkbox listener, which sets
     * isNeedInvoice to "0" again.
     */
    private void checkInvoice() {
        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null)
            return;
        String url = GETINVOICE + "?fbzId=" + userId;
        jsonRequest(Request.Method.GET, url, null, "InvoiceInfo", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
                JSON json = new JSON((JSONObject) obj);
                String status = json.getString("state");
                if (status.equals("0")) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), InvoiceManagementActivity.class);
                    intent.putExtra("flag", "1");
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), InvoiceManagementActivity.class);
                    startActivityForResult(intent, 4);
                }
            }

            @Override
            public void onRequestFailed(int code, String desc) {
                isNeedInvoice = "0";
                checkboxInvoice.setChecked(false);
            }
        });


    }


    /**
     * Opens the car-length picker anchored at the bottom, at full screen width and 70% of the
     * screen height, preselecting the current text. A choice is written into tvCarLength and the
     * dialog is dismissed and dropped, and the guard allows only one picker at a time.
     */
    private void openCarLengthDialog(final String[] carLengthArray) {
        if (carLengthDialog == null || (!carLengthDialog.isShowing())) {
            carLengthDialog = new CarLengthDialog(getActivity(), tvCarLength.getText().toString(), carLengthArray);
            Window window = carLengthDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
            carLengthDialog.show();
            // 设置弹出的大小
            Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕
            p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
            window.setAttributes(p); // 设置生效
            carLengthDialog.setCallBack(new CarLengthDialog.CallBack() {

                @Override
                public void carType(String type) {
                    tvCarLength.setText(type);
                    carLengthDialog.dismiss();
                    carLengthDialog = null;
                }
            });
        }
    }

    /**
     * Same flow as the car-length picker, writing the chosen vehicle type into tvVehicleType.
     */
    private void showCarTypeDialog(final String[] typeArr) {
        if (carTypeDialog == null || (!carTypeDialog.isShowing())) {
            carTypeDialog = new CarTypeDialog(getActivity(), tvVehicleType.getText().toString(), typeArr);
            Window window = carTypeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
            carTypeDialog.show();
            // 设置弹出的大小
            Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕
            p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
            window.setAttributes(p); // 设置生效
            carTypeDialog.setCallBack(new CarTypeDialog.CallBack() {

                @Override
                public void carType(String type) {
                    tvVehicleType.setText(type);
                    carTypeDialog.dismiss();
                    carTypeDialog = null;
                }
            });
        }
    }

    /**
     * Opens a date picker set to today. The picker reports a zero-based month, so it is
     * incremented; the visible text is unpadded while delivertime is zero-padded for CompareDate
     * and the server. Month index 2 and day 5 show as "Y-3-5" and store "Y-03-05".
     */
    private void showPickerPopup(final TextView dateTextView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog newInstance = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePickerDialog arg0, int year, int month, int day) {
                month++;
                dateTextView.setText(year + "-" + month + "-" + day);
                String mon = null;
                String dd = null;
                if (month < 10)
                    mon = "0" + month;
                else mon = month + "";

                if (day < 10)
                    dd = "0" + day;
                else dd = day + "";
                delivertime = year + "-" + mon + "-" + dd;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        newInstance.show(getActivity().getFragmentManager(), "");
    }

    /**
     * This limits the arrival time limit to 2 integer digits and DECIMAL_DIGITS decimal places. A
     * lone "." or "0" is cleared. Longer input is replaced by the last accepted text of this field.
     */
    TextWatcher reachTime = new TextWatcher() {
        // Last accepted arrival limit, private to this watcher unlike the shared mstrCarWid; it
        // starts empty, so over-long first input restores to an empty box.
        private String mstrLastLimit = "";

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable currentStr) {
            // Clearing the editable re-enters this watcher with empty text, which passes the
            // length check and becomes the last accepted value. With "12" stored, typing a third
            // digit gives "123", which is replaced by "12"; "1.25" has two decimals and is
            // replaced by "1.2".
            if (".".equals(currentStr.toString()) || "0".equals(currentStr.toString())) {
                currentStr.clear();
            } else {
                if (currentStr.toString().indexOf(".") > 0) {
                    String integerPart, decimalPart;
                    integerPart = currentStr.toString().substring(0, currentStr.toString().indexOf("."));
                    decimalPart = currentStr.toString().substring(currentStr.toString().indexOf(".") + 1, currentStr.length());
                    if (integerPart.length() > 2 || decimalPart.length() > DECIMAL_DIGITS) {
                        // 如果小数点前超过两位或者小数点后超过一位
                        // 显示上次压入栈的字符串
                        etArriveTimeLimit.setText(mstrLastLimit);
                        etArriveTimeLimit.setSelection(mstrLastLimit.length());
                    } else {
                        // 将之前字符串重新加入栈中
                        mstrLastLimit = currentStr.toString();
                    }
                } else {
                    // 判断大于两位吗？
                    if (currentStr.length() > 2) {
                        etArriveTimeLimit.setText(mstrLastLimit);
                        etArriveTimeLimit.setSelection(mstrLastLimit.length());
                    } else
                        mstrLastLimit = currentStr.toString();
                }
            }
        }
    };

    /**
     * Keeps the weight at 6 integer digits and DECIMAL_DIGITS + 1 decimals after each change,
     * restoring mstrCarWid when text is too long; "1234567" is replaced by the last accepted text,
     * and pasting "1.234" fails the decimal check. Accepted text is saved into mstrCarWid for the
     * next restore.
     */
    TextWatcher weightTotal = new TextWatcher() {
        // 输入框表达式

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editable.toString().indexOf(".") > 0) {
                String integerPart, decimalPart;
                integerPart = editable.toString().substring(0, editable.toString().indexOf("."));
                decimalPart = editable.toString().substring(editable.toString().indexOf(".") + 1, editable.length());
                if (integerPart.length() > 6 || decimalPart.length() > DECIMAL_DIGITS + 1) {
                    // 如果小数点前超过六位或者小数点后超过两位
                    // 显示上次压入栈的字符串
                    etSourceWeight.setText(mstrCarWid);
                    etSourceWeight.setSelection(mstrCarWid.length());
                } else {
                    // 将之前字符串重新加入栈中
                    mstrCarWid = editable.toString();
                }
            } else {
                // 判断大于六位吗？
                if (editable.length() > 6) {
                    etSourceWeight.setText(mstrCarWid);
                    etSourceWeight.setSelection(mstrCarWid.length());
                } else {
                    mstrCarWid = editable.toString();
                }
            }
        }
    };


    /**
     * An empty box given "." or "0" receives "0." instead. Once the existing text has exactly
     * DECIMAL_DIGITS digits after its dot, every insertion is rejected by returning "", so "12.5"
     * takes no further characters anywhere until one is deleted; deletions still work because
     * their source is already empty. split drops a trailing empty piece, so "12." counts as having
     * no decimals. Returning null keeps the input as typed.
     */
    InputFilter lengthFilter = new InputFilter() {

        // 为输入框设置小数点精度

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            if (dest.length() == 0 && ".".equals(source)) {
                return "0.";
            }
            if (dest.length() == 0 && "0".equals(source)) {
                return "0.";
            }
            String[] splitArray = dest.toString().split("\\.");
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
     * Returns true when the date falls earlier than exactly 24 hours before now. Parsed dates sit
     * at midnight, so today's date passes, since its midnight is later than this time yesterday,
     * while yesterday's midnight is earlier and is rejected.
     */
    private boolean CompareDate(String date) {
        Date nowDate = new Date();
        Date parsedDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            parsedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parsedDate.before(new Date(nowDate.getTime() - (24 * 60 * 60 * 1000)))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies every form view into the shared fields, then validates them in a fixed order, showing
     * a toast and returning false at the first failure; the copied values stay in the fields even
     * when it returns false.
     */
    private boolean checkPage0() {
        _depatures = tvDepaTure.getText().toString();
        _dests = tvDest.getText().toString();

        loadAddress = tvLoadAddress.getText().toString();
        unLoadAddress = tvUnloadAddress.getText().toString();
        _length = tvCarLength.getText().toString();
        _sourceweight = etSourceWeight.getText().toString();
        _beizhu = etRemark.getText().toString();
        arriveTimeLimit = etArriveTimeLimit.getText().toString();
        consignerName = etConsignerName.getText().toString();
        consinagerPhone = etConsignerPhone.getText().toString();
        consigneeName = etConsigneeName.getText().toString();
        _consigneephone = etConsigneePhone.getText().toString();
        _sourcename = etSourceName.getText().toString();
        _vehicletype = tvVehicleType.getText().toString();
        _length = tvCarLength.getText().toString();

        if (CharacterCheck.isNull(_vehicletype)) {
            Toast.makeText(getActivity(), "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_length)) {
            Toast.makeText(getActivity(), "请选择车长", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_depatures)) {
            Toast.makeText(getActivity(), "请填写出发地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_dests)) {
            Toast.makeText(getActivity(), "请填写到达地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(delivertime)) {
            Toast.makeText(getActivity(), "请填写发货时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(arriveTimeLimit)) {
            Toast.makeText(getActivity(), "请填写货物到达时限", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The arrival limit must be at least one day, so "0.5" is rejected here.
        if (Double.parseDouble(arriveTimeLimit) < 1) {
            Toast.makeText(getActivity(), "货物到达时限至少为1天", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CompareDate(delivertime)) {
            Toast.makeText(getActivity(), "提示：装货日期必须晚于发布日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(consignerName)) {
            Toast.makeText(getActivity(), "请填写发货人", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A phone passes only when CharacterCheck.isPhone accepts it and it is exactly 11
        // characters long; the consignee check below uses the same rule.
        if (!CharacterCheck.isPhone(consinagerPhone) || consinagerPhone.length() != 11) {
            Toast.makeText(getActivity(), "请正确填写发货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!(CharacterCheck.isPhone(_consigneephone) && _consigneephone.length() == 11)) {
            Toast.makeText(getActivity(), "请正确填写收货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_sourceweight)) {
            Toast.makeText(getActivity(), "请填写货物的重量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Double.parseDouble(_sourceweight) < 1) {
            Toast.makeText(getActivity(), "货物的重量不能小于1", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_sourcename)) {
            Toast.makeText(getActivity(), "请填写货物的名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        // For price type "1" (negotiable) neither branch runs, so _price keeps whatever it last
        // held.
        if ("0".equals(_pricetype)) {
            _price = etPrice.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(getActivity(), "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if ("2".equals(_pricetype)) {
            _price = etUnitPrice.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(getActivity(), "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Compares the raw text of both price boxes whatever the price type is, so "0" in the
        // hidden box also blocks publishing.
        if ("0".equals(etPrice.getText().toString()) || "0".equals(etUnitPrice.getText().toString())) {
            Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Insurance fields are checked only while the box is ticked. The amount must parse as a
        // number and be at least 500, and the card-type text is filled only by the card-type
        // dialog, which also sets the tag that submit reads.
        if (isTb.isChecked()) {
            if (StringUtil.isEmpty(tbUserName.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbUserPhone.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人电话", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(cardType.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请选择被投保人证件类型", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbCardNum.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人证件号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }
            Double bxPrice;
            try {
                bxPrice = Double.parseDouble(tbTotlePrice.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "投保金额格式错误", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (bxPrice < 500) {
                Toast.makeText(getActivity(), "保险金额不得小于500元", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) { // 保费就是金额*0.0003
                Toast.makeText(getActivity(), "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * PicSelect holds the chosen image path for the first photo view; an empty path means no photo
     * was picked. The upload uses flag "img", giving object key reqId + "img".
     */
    private void sourcepicUpload(String reqId) {
        String path = PicSelect.getPath(_ivsourcepic);
        if (CharacterCheck.isNull(path)) {
            return;
        }

        picUpload(reqId, path, "img");
        picUpload(reqId, path, "img");

    }


    /**
     * Second photo slot, uploaded under flag "img2".
     */
    private void sourcepicUpload2(String reqId) {
        String path = PicSelect.getPath(_ivsourcepic2);
        if (CharacterCheck.isNull(path)) {
            return;
        }
        picUpload(reqId, path, "img2");
        picUpload(reqId, path, "img2");
    }

    /**
     * Posts the validated fields to _PUBLISH_REQUIREMENT behind a progress dialog. Insurance
     * details are added only while the box is ticked; the card type is sent from the view's tag,
     * which only the card-type dialog sets. submitMsg and the photo uploads wait for a successful
     * reply.
     */
    private void submit(String userId) {
        LoadJSON loadJSON = new LoadJSON();

        loadJSON.put("fbzId", userId);
        loadJSON.put("startAddress", _depature);
        loadJSON.put("arriveAddress", _dest);

        loadJSON.put("startProvince", _start_province);
        loadJSON.put("startDistrict", _start_district);
        loadJSON.put("arriveProvince", _arrive_province);
        loadJSON.put("arriveDistrict", _arrive_district);

        loadJSON.put("startAddressDetail", loadAddress);
        loadJSON.put("startLatitude", loadAddressLatitude);
        loadJSON.put("arriveAddressDetail", unLoadAddress);
        loadJSON.put("arriveLatitude", unLoadAddressLatitude);
        loadJSON.put("deliverTime", delivertime);
        loadJSON.put("arriveLimit", arriveTimeLimit);
        loadJSON.put("deliverUsername", consignerName);
        loadJSON.put("deliverPhone", consinagerPhone);
        loadJSON.put("arriveUsername", consigneeName);
        loadJSON.put("arrivePhone", _consigneephone);
        loadJSON.put("carType", _vehicletype);
        loadJSON.put("carLoad", _capacity);
        loadJSON.put("carVolume", _volume);
        loadJSON.put("priceType", _pricetype);
        loadJSON.put("payType", _paytype);
        loadJSON.put("price", _price);
        loadJSON.put("goodsName", _sourcename);
        loadJSON.put("goodsRemark", _sourcedescribe);
        loadJSON.put("weight", _sourceweight);
        loadJSON.put("volume", _sourcevolume);
        loadJSON.put("remark", _beizhu);
        loadJSON.put("carLength", _length);
        loadJSON.put("publishScope", _fbfw);
        loadJSON.put("isNeedInvoice", isNeedInvoice);
        loadJSON.put("insurance", isNeedSurance);
        loadJSON.put("isNeedUnload", isNeedUnload);

        loadJSON.put("reqType", stridx);
        loadJSON.put("cyzId", strCyzId);

        //保险参数
        loadJSON.put("insurance", isTb.isChecked() ? "1" : "0");//是否购买保险 1=购买保险 0=不买保险

        if (isTb.isChecked()) {
            loadJSON.put("amount", tbTotlePrice.getText().toString().trim());
            loadJSON.put("rate", BX_RATE + "");
            loadJSON.put("premium", tbPrice.getText().toString().trim().replace("¥", ""));
            loadJSON.put("insurantName", tbUserName.getText().toString().trim());
            loadJSON.put("insurantTel", tbUserPhone.getText().toString().trim());
            loadJSON.put("insurantCardType", cardType.getTag().toString());
            loadJSON.put("insurantCardId", tbCardNum.getText().toString().trim());
        }

        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在发布...");
        pDialog.show();

        String urls = _PUBLISH_REQUIREMENT;

        jsonRequest(Request.Method.POST, urls, loadJSON.getJSON(), "publish_requirement", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
                JSON msgs = new JSON((JSONObject) obj);
                // On state "0" the reqId is stored before the uploads and submitMsg, which both
                // read it.
                if ("0".equals(msgs.getString("state"))) {
                    String reqId = msgs.getString("reqId");
                    mReqId = reqId;
                    // 判断上传货物照片
                    if (!CharacterCheck.isNull(PicSelect.getPath(_ivsourcepic))) sourcepicUpload(reqId);
                    if (!CharacterCheck.isNull(PicSelect.getPath(_ivsourcepic2))) sourcepicUpload2(reqId);
                    pDialog.cancel();
                    final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(msgs.getString("message"));
                    dialog.show();
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            dialog.cancel();

                        }
                    });
                    // Fired right after the success dialog appears, without waiting for the user
                    // to confirm it or for the photo uploads to finish.
                    submitMsg();
                } else {
                    pDialog.cancel();
                    // Any other state shows the server's message as a warning, and no uploads or
                    // follow-up post take place.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(msgs.getString("message")).show();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                pDialog.cancel();
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(msg).show();
            }
        });
    }

    /**
     * Sends a second POST to _PUBLISH_REQMSG with the same form fields, minus the insurance
     * details, plus id = mReqId. Both callbacks are empty, so its outcome is never shown to the
     * user.
     */
    private void submitMsg() {
        String userId = ConfigUser.getInstance().getUserId();
        LoadJSON loadJSON = new LoadJSON();

        loadJSON.put("fbzId", userId);
        loadJSON.put("startAddress", _depature);
        loadJSON.put("arriveAddress", _dest);

        loadJSON.put("startProvince", _start_province);
        loadJSON.put("startDistrict", _start_district);
        loadJSON.put("arriveProvince", _arrive_province);
        loadJSON.put("arriveDistrict", _arrive_district);

        loadJSON.put("startAddressDetail", loadAddress);
        loadJSON.put("startLatitude", loadAddressLatitude);
        loadJSON.put("arriveAddressDetail", unLoadAddress);
        loadJSON.put("arriveLatitude", unLoadAddressLatitude);
        loadJSON.put("deliverTime", delivertime);
        loadJSON.put("arriveLimit", arriveTimeLimit);
        loadJSON.put("deliverUsername", consignerName);
        loadJSON.put("deliverPhone", consinagerPhone);
        loadJSON.put("arriveUsername", consigneeName);
        loadJSON.put("arrivePhone", _consigneephone);
        loadJSON.put("carType", _vehicletype);
        loadJSON.put("carLoad", _capacity);
        loadJSON.put("carVolume", _volume);
        loadJSON.put("priceType", _pricetype);
        loadJSON.put("payType", _paytype);
        loadJSON.put("price", _price);
        loadJSON.put("goodsName", _sourcename);
        loadJSON.put("goodsRemark", _sourcedescribe);
        loadJSON.put("weight", _sourceweight);
        loadJSON.put("volume", _sourcevolume);
        loadJSON.put("remark", _beizhu);
        loadJSON.put("carLength", _length);
        loadJSON.put("publishScope", _fbfw);
        loadJSON.put("isNeedInvoice", isNeedInvoice);
        loadJSON.put("insurance", isTb.isChecked() ? "1" : "0");
        loadJSON.put("isNeedUnload", isNeedUnload);

        loadJSON.put("reqType", stridx);
        loadJSON.put("cyzId", strCyzId);
        loadJSON.put("id", mReqId);

        String urls = _PUBLISH_REQMSG;

        jsonRequest(Request.Method.POST, urls, loadJSON.getJSON(), "publish_requirement", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
            }

            @Override
            public void onRequestFailed(int code, String desc) {
            }
        });
    }

    /**
     * Request codes 0 and 1 come from the load and unload address searches, 2 and 3 carry region
     * extras, and 4 ends invoice setup; a null Intent for codes 0 to 3 leaves every field
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    String district = bundle.getString("district");
                    // Setting the destination text fires its watcher, which clears the unload
                    // address chosen for the old region.
                    tvDest.setText(province + city + district);

                    _arrive_province = province;
                    _dest = city;
                    _arrive_district = district;
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    String district = bundle.getString("district");
                    tvDepaTure.setText(province + city + district);

                    _start_province = province;
                    _depature = city;
                    _start_district = district;
                }
                break;
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String address = bundle.getString("ADDRESS");
                    tvUnloadAddress.setText(address);
                    unLoadAddressLatitude = bundle.getString("LNL");//返回经度纬度
                    // An all-zero coordinate pair means the search found no usable position, so
                    // the address text is cleared and must be searched again; the zero pair stays
                    // in unLoadAddressLatitude until the next pick.
                    if ("0.000000,0.000000".equals(unLoadAddressLatitude)) {
                        Toast.makeText(getActivity(), "请重新输入详细地址", Toast.LENGTH_SHORT).show();
                        tvUnloadAddress.setText("");
                    }
                }
                break;

            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String address = bundle.getString("ADDRESS");
                    tvLoadAddress.setText(address);
                    loadAddressLatitude = bundle.getString("LNL");//返回经度纬度
                    if ("0.000000,0.000000".equals(loadAddressLatitude)) {
                        Toast.makeText(getActivity(), "请重新输入详细地址", Toast.LENGTH_SHORT).show();
                        tvLoadAddress.setText("");
                    }
                }
                break;

            case 4:
                // Result code 1 means invoice info is now in place; any other result unchecks the
                // box and resets the flag.
                if (resultCode != 1) {
                    //未开发票管理
                    isNeedInvoice = "0";
                    checkboxInvoice.setChecked(false);
                }
                break;
        }
    }

    @Receive(LOAD_ADDRESS)
    public void onLoadAddressPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        tvDepaTure.setText(TextUtils.join("", regionResult.getNames()));
        _start_province = regionResult.getProvinceName();
        _depature = regionResult.getCityName();
        _start_district = regionResult.getDistrictName();

        loadAddressLatitude = "(" + regionResult.getCity().getCenter() + ")";
        if (regionResult.getDistrict() != null) {
            loadAddressLatitude = "(" + regionResult.getDistrict().getCenter() + ")";
        }
    }

    /**
     * Destination counterpart of onLoadAddressPicked, filling the arrival fields and
     * unLoadAddressLatitude.
     */
    @Receive(UNLOAD_ADDRESS)
    public void onUnloadAddressPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        tvDest.setText(TextUtils.join("", regionResult.getNames()));
        _arrive_province = regionResult.getProvinceName();
        _dest = regionResult.getCityName();
        _arrive_district = regionResult.getDistrictName();

        unLoadAddressLatitude = "(" + regionResult.getCity().getCenter() + ")";
        if (regionResult.getDistrict() != null) {
            unLoadAddressLatitude = "(" + regionResult.getDistrict().getCenter() + ")";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tbDetail:
                startActivity(new Intent(getActivity(), BxDetailActivity.class));
                break;
            case R.id.tbCardType:
                // The chosen name is shown in cardType and the code is stored as its tag; submit
                // sends the tag as insurantCardType.
                if (bxCardTypeDialog == null || !bxCardTypeDialog.isShowing()) {
                    bxCardTypeDialog = new BxCardTypeDialog(getActivity());
                    bxCardTypeDialog.setOnTypeClick(new BxCardTypeDialog.OnTypeClick() {
                        @Override
                        public void onClick(String code, String name) {
                            cardType.setText(name);
                            cardType.setTag(code);
                        }
                    });
                    bxCardTypeDialog.show();
                }
                break;
            // Toggles the insurance fields between shown and collapsed and swaps the arrow icon to
            // match.
            case R.id.showBtn:
                if (tb_data_container.getVisibility() == View.GONE) {
                    tb_data_container.setVisibility(View.VISIBLE);
                    showBtn.setImageResource(R.drawable.bx_open);
                } else {
                    tb_data_container.setVisibility(View.GONE);
                    showBtn.setImageResource(R.drawable.bx_folding);
                }
                break;

            // Each publish button sets the scope ("2" Cyz, "1" own team, "0" platform),
            // broadcasts, then validates; the broadcast goes out even when validation fails, and a
            // missing user id returns without any message.
            case R.id._bt_publishCyz:
                _fbfw = "2";
                broadcast();
                if (checkPage0()) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case R.id._bt_publishmyteam:
                _fbfw = "1";
                broadcast();
                if (checkPage0()) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case R.id._bt_publishplatform:
                _fbfw = "0";
                broadcast();
                if (checkPage0()) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case R.id._ivsourcepic:
                PicSelect.execute(getActivity().getApplicationContext(), (ImageView) v);
                break;
            case R.id._ivsourcepic2:
                PicSelect.execute(getActivity().getApplicationContext(), (ImageView) v);
                break;

            case R.id._li_carlength:
            case R.id._tv_carlength:
                closeInput();
                // The length list is fetched on the first tap and the dialog opens from the
                // request callback; later taps reuse the cached array.
                if (carLengthArray == null) getCarLengthArray();
                else openCarLengthDialog(carLengthArray);
                break;
            case R.id._li_deliverydate:
            case R.id._tv_deliverydate:
                closeInput();
                showPickerPopup(tvDeliveryDate);
                break;
            case R.id._li_vehicletype:
            case R.id._tv_vehicletypepic:
            case R.id._tv_vehicletype:
                closeInput();
                if (carTypeArray == null) getCarTypeArray();
                else showCarTypeDialog(carTypeArray);
                break;
            // The picker result comes back through the matching @Receive method rather than
            // onActivityResult.
            case R.id._tv_depature:
                RegionPickerDialogFragment
                        .newInstance(LOAD_ADDRESS)
                        .show(getChildFragmentManager());
                break;
            case R.id._tv_dest:
                RegionPickerDialogFragment
                        .newInstance(UNLOAD_ADDRESS)
                        .show(getChildFragmentManager());
                break;

            // Load-address search needs the departure city first. flag true marks the load search
            // and false the unload search, and the request codes 0 and 1 route each result to its
            // case in onActivityResult.
            case R.id._tv_loadaddress:
                String departure = _depature;
                if (departure == null || "".equals(departure)) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请先选择出发地").show();
                    return;
                }
                Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("city", departure);
                startActivityForResult(intent, 0);
                break;
            case R.id._tv_unloadaddress:
                String dest = _dest;
                if (dest == null || "".equals(dest)) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请先选择目的地").show();
                    return;
                }
                Intent intent2 = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                intent2.putExtra("city", dest);
                intent2.putExtra("flag", false);
                startActivityForResult(intent2, 1);
                break;

        }
    }

    /**
     * Sends a local broadcast with a custom action; LocalBroadcastManager delivers it only inside
     * this app's process. Each call replaces the intent field.
     */
    public void broadcast() {
        intent = new Intent("android.intent.action.CART_BROADCAST");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    JA carTypeSet;

    /**
     * Fetches the car-type list, keeps each entry's "value" text, caches it in carTypeArray and
     * opens the picker. On failure an error dialog shows and the array stays null, so the next tap
     * tries again.
     */
    public void getCarTypeArray() {
        String url = _CARTYPE;
        jsonRequest(Request.Method.GET, url, null, "carType", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
                com.torroria.ylgj.js.JSON json = new com.torroria.ylgj.js.JSON((JSONObject) obj);
                carTypeSet = new JA(json.getString("carTypeList"));
                int len = carTypeSet.length();
                carTypeArray = new String[len];
                for (int i = 0; i < len; i++) {
                    carTypeArray[i] = carTypeSet.getObject(i).getString("value");
                }
                showCarTypeDialog(carTypeArray);
            }

            @Override
            public void onRequestFailed(int code, String desc) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("加载错误，请稍后再试").show();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    JA carLengthSet;

    /**
     * Like getCarTypeArray, but the first entry of carLengthList is skipped; a list of 5 entries
     * yields the values of entries 1 to 4 in an array of 4.
     */
    public void getCarLengthArray() {
        String url = _CARLENGTH;
        jsonRequest(Request.Method.GET, url, null, "carLength", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object obj) {
                com.torroria.ylgj.js.JSON json = new com.torroria.ylgj.js.JSON((JSONObject) obj);
                carLengthSet = new JA(json.getString("carLengthList"));
                int len = carLengthSet.length();
                carLengthArray = new String[len - 1];
                for (int i = 1; i < len; i++) {
                    carLengthArray[i - 1] = carLengthSet.getObject(i).getString("value");

                }
                openCarLengthDialog(carLengthArray);
            }

            @Override
            public void onRequestFailed(int code, String desc) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("加载错误，请稍后再试").show();
            }
        });
    }

    /**
     * Builds the OSS client used for photo uploads. An empty STS constant selects the no-argument
     * STSGetter, otherwise the getter is given that URL. The returned service is bound to the
     * given bucket.
     */
    public OssService initOSS(String endpoint, String bucket) {
        String url = STS;
        STSGetter stsGetter = null;
        if ("".equals(url)) stsGetter = new STSGetter();
        else stsGetter = new STSGetter(url);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(getActivity().getApplicationContext(), endpoint, stsGetter, conf);
        return new OssService(oss, bucket);
    }

    /**
     * Uploads one image under key reqId + flag, so reqId "42" with flag "img" gives "42img",
     * passing the flag and reqId along with UPLOAD_REQPIC. It returns true whatever the upload's
     * outcome, since the upload runs asynchronously.
     */
    private boolean picUpload(String reqId, String uploadFilePath, String flag) {
        LoadJSON json = new LoadJSON();
        json.put("flag", flag);
        json.put("reqId", reqId);
        String objectKey = reqId + flag;
        String objectFile = uploadFilePath;
        ossService.asyncPutImage(objectKey, objectFile, json, UPLOAD_REQPIC);
        return true;
    }

    /**
     * Hides the soft keyboard only once the activity's decor view exists; peekDecorView returns
     * null before that.
     */
    protected void closeInput() {
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    @Override
    protected String getPageName() {
        return "发货Fragment";
    }
}
