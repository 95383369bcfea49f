/*
 * Lets a user view and edit a company profile: the firm name, business licence number, the legal
 * representative's name and ID number, two certificate images and the business location. onCreate
 * binds views, shows a loading dialog and fetches the profile. The response decides whether
 * loadData fills the fields or init only wires up an empty form. The province, city and district
 * fields are shared state: they are written from the server data or by the region picker event,
 * and savePageContent reads them when it validates the form and posts it. Image-upload and
 * region-pick events arrive through the Apollo @Receive methods, which toggle the loading dialog
 * or refresh the location text.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import org.json.JSONObject;

/**
 * Implementing Constants puts the request URLs VIEW_BASEINFO and MODIFY_BASEINFO in scope
 * unqualified, and one onClick serves every view registered in initContentLayout, dispatching on
 * the view id.
 */
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener, Constants {

    View mParent;
    EditText tvFirmname;// 公司名字
    EditText tvBusinesslicense;  // 营业执照
    ImageView ivBusinesslicensepic;
    ImageView ivZzjgpic;
    Button btSubmit;
    /**
     * Profile parsed from the fbzInfo field of the fetch response. It is null until a fetch
     * succeeds with a state other than "1", and only loadData reads it.
     */
    JSON mData;
    /**
     * Assigned by CompanyInfoActivity_ViewBinding rather than initContentLayout, so
     * ButterKnife.bind must have run before loadData or savePageContent touch it; the same holds
     * for TvCompanyOwnerIdNumber.
     */
    EditText TvCompanyOwnerName; // 公司法人和姓名

    /**
     * Review state taken from the fetched profile and copied onto the App object so other screens
     * can read it.
     */
    String userState;
    EditText TvCompanyOwnerIdNumber; //法人身份证号码
    private MaterialDialog mDialog;
    private TextView mTvHomeLocation;
    private TextView mTvServicePhone;
    /**
     * Location parts come from the server profile or the region picker and are sent unchanged on
     * save. The literal string "null" in provinceName counts as no location, the same as empty.
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_companyinfo);
        // Binding before getData sets the two legal-representative EditTexts that loadData later
        // writes into.
        ButterKnife.bind(this);
        initDialog();
        getData();
        initToolbar();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
    }

    private void init() {
        // The first child of the content frame is the root of the inflated act_companyinfo layout.
        mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        initContentLayout();
    }

    private void initToolbar() {
        //设置标题
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "公司信息");
        SimpleToolBar stToolbar = (SimpleToolBar) findViewById(cn.torroria.wallet.R.id.toolbar);
    }

    private void initContentLayout() {
        tvFirmname = (EditText) findViewById(R.id._tv_firmname);
        tvBusinesslicense = (EditText) findViewById(R.id._tv_businesslicense);
        ivBusinesslicensepic = (ImageView) findViewById(R.id._iv_businesslicensepic);
        ivBusinesslicensepic.setScaleType(ImageView.ScaleType.FIT_XY);
        //组织机构代码证图片
        ivZzjgpic = (ImageView) findViewById(R.id._iv_zzjgpic);
        ivZzjgpic.setScaleType(ImageView.ScaleType.FIT_XY);
        ivZzjgpic.setOnClickListener(this);
        ivBusinesslicensepic.setOnClickListener(this);
        btSubmit = (Button) findViewById(com.torroria.usercenter.R.id._bt_submit);
        mTvHomeLocation = (TextView) findViewById(R.id.tv_home_location);
        mTvServicePhone = (TextView) findViewById(R.id.tv_service_phone);

        ivZzjgpic.setOnClickListener(this);
        ivBusinesslicensepic.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        mTvHomeLocation.setOnClickListener(this);
        mTvServicePhone.setOnClickListener(this);
    }

    /**
     * 获取页面数据
     */
    private void getData() {
        // The loading dialog is shown before the user id check, so each exit path below has to
        // dismiss it.
        mDialog.show();
        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null) {
            mDialog.dismiss();
            return;
        }
        String args = "?fbzId=" + userId;
        // The GET request fetches the profile by user id. The "data" argument is passed through to
        // jsonRequest.
        jsonRequest(Request.Method.GET, VIEW_BASEINFO + args, null, "data", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object results) {
                JSON mJSON = new JSON((JSONObject) results);
                String msg = mJSON.getString("state");
                // A state of "1" leaves the form empty: only init runs, so the views are found and
                // wired, mData stays null and loadData is skipped.
                if (msg.equals("1")) {
                    mDialog.dismiss();
                    init();
                    return;
                }
                // fbzInfo arrives as a string and is parsed again into its own JSON object.
                mData = new JSON(mJSON.getString("fbzInfo"));
                userState = mData.getString("state");
                ((App) getApplication()).setUserState(userState);
                mDialog.dismiss();
                loadData();

            }

            @Override
            public void onRequestFailed(int code, String msg) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 显示页面数据
     */
    private void loadData() {
        // init must come first because the view fields are only assigned inside it.
        init();
        // Values that CharacterCheck.isNull flags are shown as blank text instead of being written
        // into the field as they are; the same pattern repeats for each text field below.
        if (CharacterCheck.isNull(mData.getString("businessName"))) {
            tvFirmname.setText("");
        } else {
            tvFirmname.setText(mData.getString("businessName"));
        }

        if (CharacterCheck.isNull(mData.getString("businessNumber"))) {
            tvBusinesslicense.setText("");
        } else {
            tvBusinesslicense.setText(mData.getString("businessNumber"));
        }

        //公司法人姓名
        if (CharacterCheck.isNull(mData.getString("legalName"))) {
            TvCompanyOwnerName.setText("");
        } else {
            TvCompanyOwnerName.setText(mData.getString("legalName"));
        }

        //公司法人身份证号码
        if (CharacterCheck.isNull(mData.getString("legalIdNo"))) {
            TvCompanyOwnerIdNumber.setText("");
        } else {
            TvCompanyOwnerIdNumber.setText(mData.getString("legalIdNo"));
        }

        //  营业执照
        String businessImage = mData.getString("businessImage");
        // An image is loaded only when a URL is present, so an empty profile keeps the layout's
        // placeholder.
        if (!CharacterCheck.isNull(businessImage)) {
            ivBusinesslicensepic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(businessImage).into(ivBusinesslicensepic);
        }

        //组织机构代码证图片
        String zzjgImg = mData.getString("zzjgImg");
        if (!CharacterCheck.isNull(zzjgImg)) {
            ivZzjgpic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(zzjgImg).into(ivZzjgpic);
        }

        provinceName = mData.getString("province");
        cityName = mData.getString("city");
        districtName = mData.getString("district");

        if (!TextUtils.isEmpty(provinceName) && !"null".equals(provinceName)) {
            // When province and city are equal, the city is not repeated: province X, city X and
            // district Y show the simplified form of X followed by Y, while a distinct city Z
            // shows simplified X, then Z, then Y.
            if (provinceName.equals(cityName)) {   //若为直辖市
                mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) +
                        districtName);
            } else {
                mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) +
                        cityName + districtName);
            }
        } else {
            mTvHomeLocation.setText("请选择所经营所属地");
        }
    }

    /**
     * 保存页面内容
     */
    private void savePageContent() {

        // The progress dialog is non-cancelable, so each validation failure below has to cancel it
        // before showing its warning.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在保存...");
        pDialog.setCancelable(false);
        pDialog.show();

        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null) {
            pDialog.cancel();
            return;
        }

        String firmName = tvFirmname.getText().toString();
        String businessNumber = tvBusinesslicense.getText().toString();
        // Checks run in a fixed order (firm name, legal name, ID number, licence number, location)
        // and stop at the first failure, so only one warning is shown at a time.
        if (CharacterCheck.isNull(firmName)) {
            pDialog.cancel();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("公司名字不能为空")
                    .show();
            return;
        }

        //公司法人姓名为空
        if (CharacterCheck.isNull(TvCompanyOwnerName.getText().toString().trim())) {
            pDialog.cancel();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("公司法人姓名不能为空")
                    .show();
            return;
        }

        //公司法人身份证号码
        if (CharacterCheck.isNull(TvCompanyOwnerIdNumber.getText().toString().trim())) {
            pDialog.cancel();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("法人身份证号码不能为空")
                    .show();
            return;
        }

        if (CharacterCheck.isNull(businessNumber)) {
            pDialog.cancel();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("营业执照号码不能为空")
                    .show();
            return;
        }

        if (TextUtils.isEmpty(provinceName) || "null".equals(provinceName)) {
            pDialog.cancel();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("请选择您公司的所在地")
                    .show();
            return;
        }

        // The request body mirrors the profile keys read in loadData, plus the user id and a fixed
        // fbzType.
        LoadJSON mJSON = new LoadJSON();
        mJSON.put("fbzId", userId);
        mJSON.put("businessName", firmName);
        mJSON.put("businessNumber", businessNumber);
        mJSON.put("fbzType", "0");
        mJSON.put("province", provinceName);
        mJSON.put("city", cityName);
        mJSON.put("district", districtName);
        //公司法人身份证
        mJSON.put("legalIdNo", TvCompanyOwnerIdNumber.getText().toString().trim());
        //公司法人姓名
        mJSON.put("legalName", TvCompanyOwnerName.getText().toString().trim());
        jsonRequest(Request.Method.POST, MODIFY_BASEINFO, mJSON.getJSON(), "modifyBaseInfo", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object results) {
                pDialog.cancel();

                JSON mJSON = new JSON((JSONObject) results);
                String msg = mJSON.getString("state");
                // A state of "0" means the save succeeded. Two Apollo events tell other listeners
                // that company data is complete before the screen closes.
                if (msg.equals("0")) {
                    Apollo.emit("COMPANY_DATA_COMPLETE");
                    Apollo.emit("information_preservation_success");
                    finish();
                } else {
                    ((App) getApplication()).setUserState("0");
                    ((App) getApplication()).setUserType(null);
                    new SweetAlertDialog(CompanyInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(mJSON.getString("message"))
                            .show();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                pDialog.cancel();
                btSubmit.setClickable(true);
                new SweetAlertDialog(CompanyInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(msg)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torroria.usercenter.R.id._bt_submit:
                savePageContent();
                break;
            case R.id._btn_left:
                findViewById(R.id.tx_company_info_container).setVisibility(View.GONE);
                findViewById(R.id.tx_person_info_container).setVisibility(View.VISIBLE);
                break;
            case R.id._btn_right:
                findViewById(R.id.tx_company_info_container).setVisibility(View.VISIBLE);
                findViewById(R.id.tx_person_info_container).setVisibility(View.GONE);
                break;
            case R.id._iv_businesslicensepic:
                // The view is passed so PicSelect can show the chosen image in it, and the string
                // names the image field the upload belongs to.
                PicSelect.execute(getApplicationContext(), (ImageView) v, "businessImage");
                break;
            case R.id._iv_zzjgpic:
                PicSelect.execute(getApplicationContext(), (ImageView) v, "zzjgImg");
                break;
            case R.id.tv_home_location:
                // This tag must match the @Receive tag on onCityPicked for the choice to come back
                // to this activity.
                RegionPickerDialogFragment.newInstance("COMPANY_REGION_PICKED")
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_service_phone:
                customerService(mTvServicePhone.getText().toString().trim());
                break;
        }
    }

    private void customerService(String serviceValue) {
        OrderStateSettings.createDialog(this, "联系客服", "客服电话：400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int which) {
                // The dialer opens only when the callback reports which as 1.
                if (which == 1) {
                    PhoneUtils.dial("400-0000-000");
                }
            }
        }).show();
    }

    @Receive("COMPANY_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
        provinceName = result.getProvinceName();
        cityName = result.getCityName();
        districtName = result.getDistrictName();
        mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) +
                cityName + districtName);
    }

    @Receive("image_start_upload")
    public void imageUploadStart() {
        mDialog.show();
    }

    @Receive("image_upload_complete")
    public void imageUploadComplete() {
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The event is emitted before super.onDestroy so listeners can close their dialog while
        // this activity is being torn down.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "公司信息";
    }
}
