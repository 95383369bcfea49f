/*
 * Screen that loads one existing shipping requirement by its reqId extra, shows it in an editable
 * form, and posts the edited values back to MODIFY_REQ. onCreate looks up and wires the views in
 * initPage0 and then calls getData. On success, getData stores the server's "req" object in
 * mRequireData and loadData copies it into views and string members. Later edits reach the same
 * members through the date picker, car type and car length dialogs, region receivers and
 * onActivityResult. A publish button sets the publish scope, checkPage0 copies the labels into
 * members and validates them, and submit sends the members as one JSON body. The activity result
 * stays RESULT_CANCELED unless a submit succeeds and the user confirms the success dialog.
 */
package com.torroria.ylgj.android.publish.old;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.InvoiceManagementActivity;
import com.torroria.ylgj.android.PoiKeywordSearchActivity;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.view.dialog.CarLengthDialog;
import com.torroria.ylgj.view.dialog.CarTypeDialog;
import com.torroria.ylgj.widget.MPopup;
import com.torroria.ylgj.widget.picselect.PicSelect;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Implementing Constants lets the endpoint names REQ_DETAIL, MODIFY_REQ, GETINVOICE, _CARTYPE and
 * _CARLENGTH resolve unqualified. The activity is also the click listener for most form views and
 * all three publish buttons, and onClick dispatches on the view id.
 */
public class RequirementModifyActivity extends BaseActivity implements View.OnClickListener, Constants {
    public final String LOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS";
    public final String UNLOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS";

    /**
     * "0" means a total price typed in etPrice (rb_price), "1" means no price box is read
     * (rb_discuss), and "2" means a unit price typed in etUnitPrice (rb_each). It is sent as
     * priceType.
     */
    String priceType;

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;

    EditText etSourceName;
    EditText etSourceWeight;
    TextView tvDepature;
    TextView tvDest;
    TextView tvLoadAddress;
    TextView tvUnloadAddress;
    TextView tvDeliveryDate;
    TextView tvDeliveryTime;
    EditText etArriveTimeLimit;
    EditText etPrice;
    EditText etUnitPrice;
    TextView tvDunprice;
    TextView tvFangPrice;
    EditText etConsignerName;
    EditText etConsignerPhone;
    EditText etConsigneeName;
    EditText etConsigneePhone;
    View liDeliveryDate;
    View liPrice;
    TextView tvVehicleType;
    /**
     * Two-state unit toggle. The selected button gets the white text and the "selected" drawable,
     * the other gets grey text, and stridx records which one is selected.
     */
    TextView btnVol, btnTone;
    /**
     * Region parts that submit sends for each end: province, city (depature or dest) and district.
     * They start from the loaded requirement and are replaced by the region receivers or by
     * request codes 2 and 3.
     */
    String startProvince;
    String dest;
    String startDistrict;
    String arriveProvince;
    String arriveDistrict;
    String depature;
    String loadaddress;
    String unloadaddress;
    String deliverTime;
    String arriveTimeLimit;
    String consignerName;
    String consinagerPhone;
    String consigneeName;
    String consigneePhone;
    String sourceName;
    String vehicleType;
    String length;
    /**
     * Label text that checkPage0 copies and tests for emptiness only; submit does not send these
     * two.
     */
    String depatures;
    String dests;
    String sourceWeight;
    String sourceVolume;
    String price;
    String capaCity;
    String carLoad;
    String volume;
    String sourceDescribe;
    /**
     * Either "0" or "1", driven by the invoice checkbox and reset by an unsuccessful return from
     * the invoice screen.
     */
    String isNeedInvoice;
    String isNeedInsurance;
    /**
     * Publish scope, written by the button that was tapped before validation runs: "0" for
     * _bt_publishplatform, "1" for _bt_publishmyteam, "2" for _bt_publishCyz.
     */
    String fbfw;
    /**
     * "0" after btnTone is selected and "1" after btnVol. It stays null until a tap or a loaded
     * reqType sets it, and it is sent as reqType.
     */
    String stridx;
    /**
     * Position text for each end. It comes from the "LNL" extra of the POI search result or from a
     * picked region centre wrapped in parentheses, and it is sent as startLatitude or
     * arriveLatitude.
     */
    String loadaddresslatitude;
    String unLoadAddressLatitude;
    RadioGroup radioPriceGroup;
    String payType;

    Button btPublishplatfor;
    Button btPublishMyteam;
    Button btPublicCyz;
    View mParent;
    PickerPopupViewHolder mPickerPopupViewHolder;
    CheckBox checkboxInvoice;
    TextView tvCarLength;
    View liCarLength, liVehicleType;
    String reqId;
    /**
     * Starts as a JSON holding only the id and is replaced by the server's "req" object once
     * loading succeeds. submit and the picture taps read "id" from whichever one is current.
     */
    JSON mRequireData;
    ImageView ivsourcepic, ivsourcepic2;
    View llPublicCyz, llPublishplatform, llPublishmyteam;
    /**
     * An empty or null value shows the platform and my-team buttons; any other value shows only
     * the _bt_publishCyz row. The value is sent unchanged as cyzId.
     */
    String strCyzId;
    private CarTypeDialog carTypeDialog;
    private CarLengthDialog carLengthDialog;
    /**
     * Cache filled by the first successful car type fetch. While carTypeArray is non-null, later
     * taps open the dialog with no request.
     */
    JA carTypeSet;
    private String[] carTypeArray;
    /**
     * Same cache pattern for car lengths, but the array leaves out the first entry of the server
     * list.
     */
    String[] carLengthArray;
    JA carLengthSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publishrequire);
        ButterKnife.bind(this);
        toolbar.backMode(this, "修改需求");
        Intent intent = getIntent();
        reqId = intent.getStringExtra("reqId");
        // Until the detail loads (or when it fails) the picture taps and submit still have the id.
        mRequireData = new JSON().put("id", reqId);
        strCyzId = intent.getStringExtra("cyzId");
        // initPage0 must run before getData, because loadData, reached from getData's success
        // callback, writes into the views that initPage0 looks up.
        initPage0();
        // Default result, so that leaving the screen in any other way reports a cancel. Only the
        // confirm handler of the submit success dialog changes it.
        setResult(Activity.RESULT_CANCELED);

        getData();

        // The content view's first child is used as the popup anchor in showVehicleRequireSelect.
        mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * One progress dialog slot is shared by loading and submitting; each path creates a new dialog
     * and cancels it in every callback branch.
     */
    SweetAlertDialog pDialog = null;

    /**
     * Fetches the requirement with a cancelable progress dialog. State "0" replaces mRequireData
     * and fills the form. Any other state shows the server's message, and a request failure shows
     * the failure text. In both error cases the form keeps the defaults from initPage0 and
     * mRequireData keeps only the id.
     */
    private void getData() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在加载...");
        pDialog.setCancelable(true);
        pDialog.show();
        // The id is appended as it is, so reqId "42" gives REQ_DETAIL + "?reqId=42", and a missing
        // extra gives "?reqId=null".
        String param = "?reqId=" + reqId;
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                String state = json.getString("state");
                if (state.equals("0")) {
                    pDialog.cancel();
                    // The requirement arrives as a string field, "req", which is parsed into its
                    // own JSON.
                    mRequireData = new JSON(json.getString("req"));
                    loadData();
                } else {
                    pDialog.cancel();
                    new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(json.getString("message"))
                            .show();
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                pDialog.cancel();
                new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(message)
                        .show();
            }
        };

        jsonRequest(Request.Method.GET, REQ_DETAIL + param, null, "reqDetail", callback);
    }

    /**
     * Loads each picture URL into its view only when CharacterCheck.isNull rejects it as empty. An
     * empty slot keeps whatever its view already shows.
     */
    private void initImageView(ImageView ivsourcepic, ImageView ivsourcepic2, String strImg, String strimg2) {
        if (!CharacterCheck.isNull(strImg)) {
            Glide.with(this).load(strImg).into(ivsourcepic);
        }
        if (!CharacterCheck.isNull(strimg2)) {
            Glide.with(this).load(strimg2).into(ivsourcepic2);
        }
    }

    private void loadData() {
        // Returns without touching any view if there is no requirement.
        if (mRequireData == null) return;
        etSourceName.setText(mRequireData.getString("goodsName"));
        etSourceWeight.setText(mRequireData.getString("weight"));
        String reqType = mRequireData.getString("reqType");
        // Repeats the btnTone and btnVol click handlers so that stridx and the toggle look agree.
        // A reqType other than "0" or "1" leaves stridx null and the toggle as the layout drew it.
        if ("0".equals(reqType)) {
            stridx = "0";
            btnVol.setBackgroundResource(R.drawable.issue_unit_right_unselected);
            btnTone.setBackgroundResource(R.drawable.issue_unit_left_selected);
            btnVol.setTextColor(Color.rgb(197, 197, 197));
            btnTone.setTextColor(getResources().getColor(R.color.bg_white));
        } else if ("1".equals(reqType)) {
            stridx = "1";
            btnVol.setBackgroundResource(R.drawable.issue_unit_right_selected);
            btnTone.setBackgroundResource(R.drawable.issue_unit_left_unselected);
            btnVol.setTextColor(getResources().getColor(R.color.bg_white));
            btnTone.setTextColor(Color.rgb(197, 197, 197));
        }
        // Car type and length go only to the labels. The vehicleType and length members are filled
        // from these labels later, in checkPage0.
        tvVehicleType.setText(mRequireData.getString("carType"));
        tvCarLength.setText(mRequireData.getString("carLength"));
        // The delivery date is shown exactly as loaded, and checkPage0 reads it back from this
        // label.
        tvDeliveryDate.setText(mRequireData.getString("deliverTime"));
        etArriveTimeLimit.setText(mRequireData.getString("arriveLimit"));
        etConsignerName.setText(mRequireData.getString("deliverUsername"));
        etConsignerPhone.setText(mRequireData.getString("deliverPhone"));
        etConsigneeName.setText(mRequireData.getString("arriveUsername"));
        etConsigneePhone.setText(mRequireData.getString("arrivePhone"));
        tvDepature.setText(mRequireData.getString("startAddress"));
        tvDest.setText(mRequireData.getString("arriveAddress"));
        // The route is sent back as loaded unless a region is picked again.
        startProvince = mRequireData.getString("startProvince");
        // Right after loading, depature equals the whole startAddress text, which the
        // _tv_loadaddress tap passes to the POI search as its city. After a region pick it holds
        // only the city name.
        depature = mRequireData.getString("startAddress");
        startDistrict = mRequireData.getString("startDistrict");
        arriveProvince = mRequireData.getString("arriveProvince");
        dest = mRequireData.getString("arriveAddress");
        arriveDistrict = mRequireData.getString("arriveDistrict");
        String startAddress = mRequireData.getString("startAddressDetail");
        // The detail address label is written only when the loaded value is non-empty; otherwise
        // it keeps its current text.
        if (!TextUtils.isEmpty(startAddress)) {
            tvLoadAddress.setText(startAddress);
        }
        String arriveAddress = mRequireData.getString("arriveAddressDetail");
        if (!TextUtils.isEmpty(arriveAddress)) {
            tvUnloadAddress.setText(arriveAddress);
        }

        // Any value other than "0" checks the box. If that changes the box's state, the listener
        // from initPage0 runs, sets isNeedInvoice to "1" and calls checkInvoice, so the invoice
        // screen may open right after loading.
        String isInvoice = mRequireData.getString("isNeedInvoice");
        if ("0".equals(isInvoice)) {
            checkboxInvoice.setChecked(false);
        } else {
            checkboxInvoice.setChecked(true);
        }
        // The fields the form does not show are sent back as loaded.
        sourceDescribe = mRequireData.getString("goodsRemark");
        sourceVolume = mRequireData.getString("volume");
        capaCity = mRequireData.getString("carLoad");
        volume = mRequireData.getString("carVolume");
        payType = mRequireData.getString("payType");
        isNeedInsurance = mRequireData.getString("insurance");
        loadaddresslatitude = mRequireData.getString("startLatitude");
        unLoadAddressLatitude = mRequireData.getString("arriveLatitude");
        // priceType is copied first, and the branches below set the layout and the same value
        // again. A value outside "0" to "2" keeps the initPage0 layout but keeps priceType as
        // loaded, so checkPage0 skips the price checks and submit sends that value back.
        priceType = mRequireData.getString("priceType");

        // Changing which RadioButton in radioPriceGroup is checked also runs the group listener
        // from initPage0, which applies the same visibilities; this branch sets them explicitly as
        // well.
        if ("0".equals(mRequireData.getString("priceType"))) {
            radioPriceGroup = (RadioGroup) findViewById(R.id.radioPriceGroup);
            ((RadioButton) findViewById(R.id.rb_each)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb_price)).setChecked(true);
            ((RadioButton) findViewById(R.id.rb_discuss)).setChecked(false);
            liPrice.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_totalprice).setVisibility(View.VISIBLE);
            tvDunprice.setVisibility(View.GONE);
            tvFangPrice.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            etUnitPrice.setVisibility(View.GONE);
            // The server's single "price" field holds the total here and the unit price in the "2"
            // branch. The price member is only read back from the matching box in checkPage0.
            etPrice.setText(mRequireData.getString("price"));
            priceType = "0";
        }
        if ("1".equals(mRequireData.getString("priceType"))) {
            // INVISIBLE keeps the price row's space in the layout, unlike the GONE used for the
            // individual boxes.
            liPrice.setVisibility(View.INVISIBLE);
            radioPriceGroup = (RadioGroup) findViewById(R.id.radioPriceGroup);
            ((RadioButton) findViewById(R.id.rb_each)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb_discuss)).setChecked(true);
            ((RadioButton) findViewById(R.id.rb_price)).setChecked(false);
            priceType = "1";
        }
        if ("2".equals(mRequireData.getString("priceType"))) {
            priceType = "2";
            liPrice.setVisibility(View.VISIBLE);
            etPrice.setVisibility(View.GONE);
            etUnitPrice.setVisibility(View.VISIBLE);
            etUnitPrice.setText(mRequireData.getString("price"));
            radioPriceGroup = (RadioGroup) findViewById(R.id.radioPriceGroup);
            ((RadioButton) findViewById(R.id.rb_each)).setChecked(true);
            ((RadioButton) findViewById(R.id.rb_discuss)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb_price)).setChecked(false);
            findViewById(R.id.tv_totalprice).setVisibility(View.GONE);
            // The unit label follows the toggle loaded above: "0" shows tvDunprice and "1" shows
            // tvFangPrice. With stridx null, neither label's visibility changes.
            if (stridx == "0") {
                tvDunprice.setVisibility(View.VISIBLE);
                tvFangPrice.setVisibility(View.GONE);
            }
            if (stridx == "1") {
                tvDunprice.setVisibility(View.GONE);
                tvFangPrice.setVisibility(View.VISIBLE);
            }
        }
        // Same rule as initImageView: a picture is loaded only when its URL is not empty, into the
        // same two views that initPage0 found.
        String strImg = mRequireData.getString("img");
        if (!CharacterCheck.isNull(strImg)) {
            ivsourcepic = (ImageView) findViewById(R.id._ivsourcepic);
            Glide.with(this).load(strImg).into(ivsourcepic);
        }
        String strImg2 = mRequireData.getString("img2");
        if (!CharacterCheck.isNull(strImg2)) {
            ivsourcepic2 = (ImageView) findViewById(R.id._ivsourcepic2);
            Glide.with(this).load(strImg2).into(ivsourcepic2);
        }
    }

    @Override
    protected String getPageName() {
        return "修改需求";
    }

    /**
     * Looks up every form view, attaches the click, radio, checkbox and unit toggle listeners,
     * sets the starting flags, and picks which publish row is visible from strCyzId. It runs once,
     * before any data arrives.
     */
    private void initPage0() {

        ((LinearLayout) findViewById(R.id.bx_content)).setVisibility(View.GONE);
        etSourceName = (EditText) findViewById(R.id._et_sourcename);
        etSourceWeight = (EditText) findViewById(R.id._et_sourceweight);
        checkboxInvoice = (CheckBox) findViewById(R.id.checkboxInvoice);

        tvDepature = (TextView) findViewById(R.id._tv_depature);
        tvDest = (TextView) findViewById(R.id._tv_dest);
        tvLoadAddress = (TextView) findViewById(R.id._tv_loadaddress);
        tvUnloadAddress = (TextView) findViewById(R.id._tv_unloadaddress);
        tvDeliveryDate = (TextView) findViewById(R.id._tv_deliverydate);
        etArriveTimeLimit = (EditText) findViewById(R.id._et_arrivetimelimit);
        liPrice = findViewById(R.id._li_price);
        etPrice = (EditText) findViewById(R.id._et_price);
        etUnitPrice = (EditText) findViewById(R.id._et_danjia);
        tvDunprice = (TextView) findViewById(R.id.tv_dunprice);
        tvFangPrice = (TextView) findViewById(R.id.tv_fangprice);
        etConsignerName = (EditText) findViewById(R.id._et_consignername);
        etConsignerPhone = (EditText) findViewById(R.id._et_consignerphone);
        etConsigneeName = (EditText) findViewById(R.id._et_consigneename);
        etConsigneePhone = (EditText) findViewById(R.id._et_consigneephone);
        liDeliveryDate = findViewById(R.id._li_deliverydate);
        tvVehicleType = (TextView) findViewById(R.id._tv_vehicletype);
        llPublicCyz = findViewById(R.id._ll_publicCyz);
        llPublishplatform = findViewById(R.id._ll_publishplatform);
        llPublishmyteam = findViewById(R.id._ll_publishmyteam);

        tvCarLength = (TextView) findViewById(R.id._tv_carlength);
        liVehicleType = findViewById(R.id._li_vehicletype);
        radioPriceGroup = (RadioGroup) findViewById(R.id.radioPriceGroup);
        btPublishplatfor = (Button) findViewById(R.id._bt_publishplatform);
        btPublishMyteam = (Button) findViewById(R.id._bt_publishmyteam);
        btPublicCyz = (Button) findViewById(R.id._bt_publishCyz);
        btPublishMyteam.setOnClickListener(this);
        btPublishplatfor.setOnClickListener(this);
        btPublicCyz.setOnClickListener(this);

        radioPriceGroup = (RadioGroup) findViewById(R.id.radioPriceGroup);
        ivsourcepic = (ImageView) findViewById(R.id._ivsourcepic);
        ivsourcepic2 = (ImageView) findViewById(R.id._ivsourcepic2);
        liCarLength = findViewById(R.id._li_carlength);
        // The starting value, before loadData or a radio tap changes it. With "1", checkPage0
        // reads no price box.
        priceType = "1";
        // Each branch sets priceType together with the matching price box, so checkPage0 reads the
        // box the user can see. Example: tapping rb_each sets "2", hides etPrice and the total
        // label, and shows etUnitPrice.
        radioPriceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_discuss) {
                    // INVISIBLE rather than GONE, so the row keeps its space.
                    liPrice.setVisibility(View.INVISIBLE);
                    priceType = "1";
                }
                if (checkedId == R.id.rb_price) {
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.VISIBLE);
                    etUnitPrice.setVisibility(View.GONE);
                    findViewById(R.id.tv_totalprice).setVisibility(View.VISIBLE);
                    tvDunprice.setVisibility(View.GONE);
                    tvFangPrice.setVisibility(View.GONE);
                    priceType = "0";
                }
                if (checkedId == R.id.rb_each) {
                    priceType = "2";
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                    etUnitPrice.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_totalprice).setVisibility(View.GONE);
                    // The per-unit label depends on the toggle at the moment of the tap. Switching
                    // the toggle afterwards does not update these labels until the radio changes
                    // again.
                    if (stridx == "0") {
                        tvDunprice.setVisibility(View.VISIBLE);
                        tvFangPrice.setVisibility(View.GONE);
                    }
                    if (stridx == "1") {
                        tvDunprice.setVisibility(View.GONE);
                        tvFangPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        liPrice = findViewById(R.id._li_price);
        tvDepature.setOnClickListener(this);
        tvLoadAddress.setOnClickListener(this);
        tvUnloadAddress.setOnClickListener(this);
        tvDest.setOnClickListener(this);
        tvVehicleType.setOnClickListener(this);
        tvDeliveryDate.setOnClickListener(this);
        liDeliveryDate.setOnClickListener(this);
        liVehicleType.setOnClickListener(this);
        // Picture taps are handled in onClick, which passes the requirement id to PicSelect.
        ivsourcepic.setOnClickListener(this);
        ivsourcepic2.setOnClickListener(this);
        liCarLength.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        // The invoice and insurance flags start as "0". loadData sets insurance from the requirement,
        // and it or the checkbox listener may change isNeedInvoice later; nothing shown here changes
        // insurance.
        isNeedInvoice = "0";
        // Checking the box asks the server for invoice data before opening the invoice screen.
        // Unchecking only resets the flag. The invoice screen's answer is handled under request
        // code 4 in onActivityResult.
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
        isNeedInsurance = "0";

        btnTone = (TextView) findViewById(R.id._btn_tone);
        // This handler refers to btnVol, which is found a few statements below. That works because
        // it only runs on a click, after initPage0 has returned.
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

        btnVol = (TextView) findViewById(R.id._btn_vol);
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

        // A cyz id turns the screen into single-button mode: only _ll_publicCyz is visible, and
        // the other two publish rows are hidden.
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
     * Looks up the user's invoice data and then opens InvoiceManagementActivity under request code
     * 4. State "0" adds the extra flag "1"; any other state opens the screen without it.
     */
    private void checkInvoice() {
        String userID = ConfigUser.getInstance().getUserId();
        // Without a user id no request is made, so the box stays checked and isNeedInvoice stays
        // "1".
        if (userID == null) return;
        String param = "?fbzId=" + userID;
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                String state = json.getString("state");
                if (state.equals("0")) {
                    Intent intent = new Intent(RequirementModifyActivity.this, InvoiceManagementActivity.class);
                    intent.putExtra("flag", "1");
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(RequirementModifyActivity.this, InvoiceManagementActivity.class);
                    startActivityForResult(intent, 4);
                }
            }

            // A failed request does nothing, so the box stays checked and isNeedInvoice stays "1".
            @Override
            public void onRequestFailed(int code, String message) {

            }
        };
        jsonRequest(Request.Method.GET, GETINVOICE + param, null, "InvoiceInfo", callback);
    }

    /**
     * Shows a three-column grid popup of content strings under the source view. Picking one writes
     * it into tv and, for the vehicle type or car length label, into vehicleType or length.
     */
    private void showVehicleRequireSelect(View source, final TextView tv, String titleText, final String[] content) {
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return content.length;
            }

            @Override
            public Object getItem(int position) {
                return content[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row view when the grid offers one and inflates a new row only
                // when convertView is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.ig_popup_adapterview, null);
                }
                TextView popup_item = (TextView) convertView.findViewById(R.id._tv);
                popup_item.setText(content[position]);
                return convertView;
            }
        };
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_adapterview, null);
        TextView textView = (TextView) contentView.findViewById(R.id._tv);
        textView.setText(titleText);

        final GridView gv = (GridView) contentView.findViewById(R.id._gv);
        gv.setVisibility(View.VISIBLE);
        // Three columns, so seven entries fill three rows: 3, 3 and 1.
        gv.setNumColumns(3);
        gv.setAdapter(adapter);

        int[] loc = new int[2];
        source.getLocationInWindow(loc);
        // The popup top sits just under the source view. Example: a source at window y 300 with
        // measured height 120 and m_4 of 8 px gives y = 428.
        float y = loc[1] + source.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.m_4);

        // Full width, starting at x 0, anchored on mParent from onCreate.
        MPopup.showAdapterViewPopup(this, mParent, contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f, y, new MPopup.AdapterViewCallback() {
                    @Override
                    public AdapterView getAdapterView() {
                        return gv;
                    }

                    @Override
                    public void onItemClicked(View itemView, int position) {
                        String picked = content[position];
                        tv.setText(picked);

                        // Only these two label ids update a member; any other tv just gets the
                        // text.
                        switch (tv.getId()) {
                            case R.id._tv_vehicletype:
                                vehicleType = picked;
                                break;
                            case R.id._tv_carlength:
                                length = picked;
                        }
                    }
                });
    }

    private void showPickerPopup(View source, final TextView tv) {
        final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog gives months from 0, so the stored month is one higher.
                // Example: index 2 becomes 3.
                monthOfYear++;
                tv.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                String sM = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
                String sD = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                // The label gets "Y-3-5" and deliverTime gets the padded "Y-03-05" for month index
                // 2, day 5.
                deliverTime = year + "-" + sM + "-" + sD;
            }
        };

        // The picker opens on today's date, not on the date already in the label.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog d = DatePickerDialog.newInstance(listener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.show(getFragmentManager(), "");
    }

    /**
     * Copies every form field into the string members that submit sends, then validates in display
     * order. The first failing check shows a toast and returns false, and nothing is submitted.
     * Only the label texts are checked here; the province, city and district values sent by submit
     * come from the loaded requirement, the region picker or onActivityResult.
     */
    private boolean checkPage0() {

        depatures = tvDepature.getText().toString();
        dests = tvDest.getText().toString();
        loadaddress = tvLoadAddress.getText().toString();
        unloadaddress = tvUnloadAddress.getText().toString();
        length = tvCarLength.getText().toString();
        sourceWeight = etSourceWeight.getText().toString();
        arriveTimeLimit = etArriveTimeLimit.getText().toString();
        consignerName = etConsignerName.getText().toString();
        consinagerPhone = etConsignerPhone.getText().toString();
        consigneeName = etConsigneeName.getText().toString();
        consigneePhone = etConsigneePhone.getText().toString();
        sourceName = etSourceName.getText().toString();
        // The car type member is taken from the label here, so it reflects the latest dialog pick
        // or the loaded value.
        vehicleType = tvVehicleType.getText().toString();
        length = tvCarLength.getText().toString();
        depatures = tvDepature.getText().toString();
        dests = tvDest.getText().toString();
        loadaddress = tvLoadAddress.getText().toString();
        unloadaddress = tvUnloadAddress.getText().toString();
        // deliverTime is read from the label here, so the unpadded label form replaces the padded
        // value that showPickerPopup computed.
        deliverTime = tvDeliveryDate.getText().toString();
        arriveTimeLimit = etArriveTimeLimit.getText().toString();

        consignerName = etConsignerName.getText().toString();
        consigneeName = etConsigneeName.getText().toString();
        sourceWeight = etSourceWeight.getText().toString();
        sourceName = etSourceName.getText().toString();

        // Checks run in this order, and only the first failing one shows a toast.
        if (CharacterCheck.isNull(sourceName)) {
            Toast.makeText(this, "请填写货物的名称", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(sourceWeight)) {
            Toast.makeText(this, "请填写货物的重量", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only the visible price box is read. With priceType "1" neither box is read, so price
        // keeps whatever an earlier call left there, which is null on the first call.
        if ("0".equals(priceType)) {
            price = etPrice.getText().toString();
            if (CharacterCheck.isNull(price)) {
                Toast.makeText(this, "需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if ("2".equals(priceType)) {
            price = etUnitPrice.getText().toString();
            if (CharacterCheck.isNull(price)) {
                Toast.makeText(this, "需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (CharacterCheck.isNull(depatures)) {
            Toast.makeText(this, "请填写出发地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(dests)) {
            Toast.makeText(this, "请填写到达地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(vehicleType)) {
            Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(length)) {
            Toast.makeText(this, "请选择车长", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(consignerName)) {
            Toast.makeText(this, "请填写发货人", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The phone must be exactly 11 characters long; a 10- or 12-character entry fails. This
        // check does not test whether the characters are digits.
        if (CharacterCheck.isNull(consinagerPhone) || consinagerPhone.length() != 11) {
            Toast.makeText(this, "请填写发货人11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(consigneePhone) || consigneePhone.length() != 11) {
            Toast.makeText(this, "请填写收货人11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The label is empty when the loaded deliverTime was empty and no date has been picked
        // since.
        if (CharacterCheck.isNull(deliverTime)) {
            Toast.makeText(this, "请填写发货时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends every member as one JSON body to MODIFY_REQ. It must run only after checkPage0 returns
     * true, because checkPage0 is what copies the labels and boxes into the members sent here.
     */
    private void submit(String fbzIdstr) {
        LoadJSON param = new LoadJSON();
        // The id comes from the loaded "req" object, or from the id-only JSON built in onCreate if
        // loading did not succeed.
        param.put("id", mRequireData.getString("id"));
        param.put("fbzId", fbzIdstr);
        // Region parts come from loadData, the region receivers or request codes 2 and 3, not from
        // the label text that checkPage0 checked.
        param.put("startAddress", depature);
        param.put("arriveAddress", dest);
        param.put("startProvince", startProvince);
        param.put("startDistrict", startDistrict);
        param.put("arriveProvince", arriveProvince);
        param.put("arriveDistrict", arriveDistrict);
        param.put("startAddressDetail", loadaddress);
        param.put("startLatitude", loadaddresslatitude);
        param.put("arriveAddressDetail", unloadaddress);
        param.put("arriveLatitude", unLoadAddressLatitude);
        param.put("deliverTime", deliverTime);
        param.put("arriveLimit", arriveTimeLimit);
        param.put("deliverUsername", consignerName);
        param.put("deliverPhone", consinagerPhone);
        param.put("arriveUsername", consigneeName);
        param.put("arrivePhone", consigneePhone);
        param.put("carType", vehicleType);
        param.put("carLoad", capaCity);
        param.put("carVolume", volume);
        param.put("priceType", priceType);
        param.put("payType", payType);
        param.put("price", price);
        param.put("goodsName", sourceName);
        param.put("goodsRemark", sourceDescribe);
        param.put("weight", sourceWeight);
        param.put("volume", sourceVolume);
        param.put("carLength", length);
        // Set by whichever publish button started this submit.
        param.put("publishScope", fbfw);
        param.put("isNeedInvoice", isNeedInvoice);
        param.put("insurance", isNeedInsurance);
        param.put("reqType", stridx);
        param.put("cyzId", strCyzId);
        pDialog = new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在发布...");
        pDialog.show();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                String state = json.getString("state");
                // A "0" state shows the server's message as a success dialog; any other state
                // shows it as a warning and leaves the form open for another try.
                if ("0".equals(state)) {
                    String requireId = json.getString("reqId");
                    pDialog.cancel();
                    SweetAlertDialog dialog = new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(json.getString("message"));
                    dialog.show();
                    // Only confirming this dialog sets RESULT_FIRST_USER and closes the screen;
                    // until then the result stays RESULT_CANCELED.
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            setResult(Activity.RESULT_FIRST_USER);
                            RequirementModifyActivity.this.finish();
                        }
                    });
                } else {
                    pDialog.cancel();
                    new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(json.getString("message"))
                            .show();
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                pDialog.cancel();
                new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(message)
                        .show();
            }
        };
        jsonRequest(Request.Method.POST, MODIFY_REQ, param.getJSON(), "modifyReq", callback);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 0 and 1 return POI search results for the loading and unloading address,
        // 2 and 3 return a region for the start and end, and 4 returns from the invoice screen.
        switch (requestCode) {
            case 0: {
                // resultCode is not checked for codes 0 to 3; a null Intent leaves the fields
                // unchanged.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvLoadAddress.setText(bundle.getString("ADDRESS"));
                    // "LNL" is stored unchanged and sent as startLatitude.
                    loadaddresslatitude = bundle.getString("LNL");
                }
                break;
            }
            case 1: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvUnloadAddress.setText(bundle.getString("ADDRESS"));
                    unLoadAddressLatitude = bundle.getString("LNL");
                }
                break;
            }
            // The label joins province, city and district with no separator, while the three parts
            // are kept apart for submit.
            case 2: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvDepature.setText(bundle.getString("province")
                            + bundle.getString("city") + bundle.getString("district"));
                    startProvince = bundle.getString("province");
                    depature = bundle.getString("city");
                    startDistrict = bundle.getString("district");
                }
                break;
            }
            case 3: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvDest.setText(bundle.getString("province")
                            + bundle.getString("city") + bundle.getString("district"));
                    arriveProvince = bundle.getString("province");
                    dest = bundle.getString("city");
                    arriveDistrict = bundle.getString("district");
                }
                break;
            }
            // Any result other than RESULT_FIRST_USER, including a back press, unchecks the box.
            // Unchecking runs the listener, which sets isNeedInvoice to "0" again.
            case 4: {
                if (resultCode != RESULT_FIRST_USER) {
                    isNeedInvoice = "0";
                    checkboxInvoice.setChecked(false);
                }
                break;
            }
        }
    }

    /**
     * Receives the region chosen in the picker opened from _tv_depature. The names are joined with
     * no separator, so ["A", "B", "C"] shows as "ABC".
     */
    @Receive(LOAD_ADDRESS)
    public void onLoadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        tvDepature.setText(TextUtils.join("", result.getNames()));
        startProvince = result.getProvinceName();
        depature = result.getCityName();
        startDistrict = result.getDistrictName();
        // The city centre is stored first and replaced by the district centre when a district was
        // chosen. Either one is wrapped in parentheses, as in "(x)".
        loadaddresslatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null)
            loadaddresslatitude = "(" + result.getDistrict().getCenter() + ")";
    }

    /**
     * Mirror of onLoadAddressPicked for the destination, filling the arrive members.
     */
    @Receive(UNLOAD_ADDRESS)
    public void onUnloadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        tvDest.setText(TextUtils.join("", result.getNames()));
        arriveProvince = result.getProvinceName();
        dest = result.getCityName();
        arriveDistrict = result.getDistrictName();
        unLoadAddressLatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null)
            unLoadAddressLatitude = "(" + result.getDistrict().getCenter() + ")";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The three publish buttons differ only in the fbfw value they set before validating.
            case R.id._bt_publishplatform: {
                fbfw = "0";
                if (checkPage0()) {
                    String fbzId = ConfigUser.getInstance().getUserId();
                    // With no logged-in user id, nothing is sent and no message is shown.
                    if (fbzId == null) return;
                    submit(fbzId);
                }
                break;
            }
            case R.id._bt_publishmyteam: {
                fbfw = "1";
                if (checkPage0()) {
                    String fbzId = ConfigUser.getInstance().getUserId();
                    if (fbzId == null) return;
                    submit(fbzId);
                }
                break;
            }
            case R.id._bt_publishCyz: {
                fbfw = "2";
                if (checkPage0()) {
                    String fbzId = ConfigUser.getInstance().getUserId();
                    if (fbzId == null) return;
                    submit(fbzId);
                }
                break;
            }

            case R.id._tv_vehicletype:
            case R.id._li_vehicletype:
            case R.id._tv_vehicletypepic: {
                // Hides the keyboard first. The first tap fetches the car types and opens the
                // dialog when they arrive; later taps reuse the cached array.
                closeInput();
                if (carTypeArray == null) {
                    getCarTypeArray();
                } else {
                    showCarTypeDialog(carTypeArray);
                }
                break;
            }

            case R.id._tv_carlength:
            case R.id._li_carlength: {
                closeInput();
                if (carLengthArray == null) {
                    getCarLengthArray();
                } else {
                    openCarLengthDialog(carLengthArray);
                }
                break;
            }
            case R.id._tv_deliverydate:
            case R.id._li_deliverydate:
                // The chosen date goes into tvDeliveryDate in both cases, whichever of the two
                // views was tapped.
                showPickerPopup(view, tvDeliveryDate);
                break;

            case R.id._tv_depature: {
                // Opening the picker clears the detail address at once, because that address
                // belonged to the old region; the new region arrives in onLoadAddressPicked.
                RegionPickerDialogFragment.newInstance(LOAD_ADDRESS)
                        .show(getSupportFragmentManager());
                tvLoadAddress.setText("");
                break;
            }
            case R.id._tv_dest: {
                RegionPickerDialogFragment.newInstance(UNLOAD_ADDRESS)
                        .show(getSupportFragmentManager());
                tvUnloadAddress.setText("");
                break;
            }
            case R.id._tv_loadaddress: {
                // Only an exact empty string blocks the search with a warning; otherwise the
                // current depature is passed on as the search city.
                String city = depature;
                if ("".equals(city)) {
                    new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请先选择出发地")
                            .show();
                    return;
                }

                Intent inte = new Intent(RequirementModifyActivity.this, PoiKeywordSearchActivity.class);
                // The flag is true for the loading side and false for the unloading side, and the
                // result comes back under request code 0 or 1.
                inte.putExtra("flag", true);
                inte.putExtra("city", city);
                startActivityForResult(inte, 0);
                break;
            }
            case R.id._tv_unloadaddress: {
                String city = dest;
                if ("".equals(city)) {
                    new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请先选择目的地")
                            .show();
                    return;
                }

                Intent inte = new Intent(RequirementModifyActivity.this, PoiKeywordSearchActivity.class);
                inte.putExtra("city", city);
                inte.putExtra("flag", false);
                startActivityForResult(inte, 1);
                break;
            }
            case R.id._ivsourcepic: {
                // Passes the requirement id and the field name "img" or "img2", so each view is
                // tied to its own picture slot.
                PicSelect.execute(getApplicationContext(), (ImageView) view, mRequireData.getString("id"), "img");
                break;
            }
            case R.id._ivsourcepic2: {
                PicSelect.execute(getApplicationContext(), (ImageView) view, mRequireData.getString("id"), "img2");
                break;
            }
        }
    }

    /**
     * Parses the "carTypeList" string into an array and keeps each entry's "value" in order. It
     * then opens the dialog right away.
     */
    public void getCarTypeArray() {
        RequestCallback cb = new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                carTypeSet = new JA(json.getString("carTypeList"));
                int len = carTypeSet.length();
                carTypeArray = new String[len];
                for (int i = 0; i < len; i++) {
                    JSON obj = carTypeSet.getObject(i);
                    String name = obj.getString("value");
                    carTypeArray[i] = name;
                }
                showCarTypeDialog(carTypeArray);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // On failure carTypeArray stays null, so the next tap requests the list again.
                new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("加载错误，请稍后再试")
                        .show();
            }
        };
        jsonRequest(Request.Method.GET, _CARTYPE, null, "carType", cb);
    }

    private void showCarTypeDialog(String[] content) {
        // Builds a dialog only when none is showing, so a double tap does not stack two.
        if (carTypeDialog == null || !carTypeDialog.isShowing()) {
            // The dialog receives the current label text along with the choices.
            carTypeDialog = new CarTypeDialog(this, tvVehicleType.getText().toString(), content);
            Window window = carTypeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
            carTypeDialog.show();

            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            // Full screen width and 70% of the height, so a 2000 px tall display gives a 1400 px
            // dialog.
            lp.height = (int) (display.getHeight() * 0.7);
            window.setAttributes(lp);

            // A pick updates only the label; checkPage0 copies it into vehicleType. Clearing the
            // reference makes the next tap build a new dialog with the updated label.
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

    public void getCarLengthArray() {
        RequestCallback cb = new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                carLengthSet = new JA(json.getString("carLengthList"));
                int len = carLengthSet.length();
                // Entry 0 of the server list is skipped. Example: 6 entries give an array of 5
                // that holds entries 1 to 5.
                carLengthArray = new String[len - 1];
                for (int i = 1; i < len; i++) {//下标从1开始
                    JSON obj = carLengthSet.getObject(i);
                    String name = obj.getString("value");
                    carLengthArray[i - 1] = name;
                }
                openCarLengthDialog(carLengthArray);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("加载错误，请稍后再试").show();
            }
        };
        jsonRequest(Request.Method.GET, _CARLENGTH, null, "carLength", cb);
    }

    /**
     * Same pattern as showCarTypeDialog, applied to the car length label.
     */
    private void openCarLengthDialog(String[] content) {
        if (carLengthDialog == null || !carLengthDialog.isShowing()) {
            carLengthDialog = new CarLengthDialog(this, tvCarLength.getText().toString(), content);
            Window window = carLengthDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(cn.torroria.wallet.R.style.mystyle);
            carLengthDialog.show();

            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            lp.height = (int) (display.getHeight() * 0.7);
            window.setAttributes(lp);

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

    protected void closeInput() {
        // The keyboard is hidden only when the window already has a decor view.
        if (getWindow().peekDecorView() != null) KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Plain holder of one float and two ints, with no behaviour of its own.
     */
    static class PickerPopupViewHolder {
        float x;

        int width;
        int height;
    }
}
