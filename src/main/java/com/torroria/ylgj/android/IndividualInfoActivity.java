/*
 * Collects a person's identity details (name, ID number, front and back ID photos and home region)
 * and saves them to the server. onCreate loads the layout, builds the loading dialog, finds views
 * and attaches listeners, then requests the saved details for the current user and fills the
 * fields through loadData. The region is picked in a dialog whose result comes back through the
 * Apollo event PERSONAGE_REGION_PICKED into the province, city and district fields.
 * savePageContent checks the input, posts it with those fields, updates the user state and type on
 * App from the reply and, on success, emits completion events and finishes.
 */
package com.torroria.ylgj.android;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.blankj.utilcode.util.PhoneUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class IndividualInfoActivity extends BaseActivity implements View.OnClickListener {

  ImageView ivIdpic;
  ImageView ivIdpicBackside;      // 证件背面
  EditText tvName;    // 个人姓名
  EditText tvIdnum;   // 身份证号
  /**
   * The state read from the server's fbzInfo, also stored on App.
   */
  String userState;
  /**
   * Holds the parsed fbzInfo object that loadData reads.
   */
  JSON mData;
  Button btSubmit;
  private MaterialDialog mDialog;
  /**
   * Region names come from the server in loadData or from the picker in onCityPicked;
   * savePageContent refuses a province that is empty or the text "null".
   */
  private String provinceName;
  private String cityName;
  private String districtName;
  private TextView mTvHomeLocation;
  private TextView mTvServicePhone;
  View mParent;

  @Override
  protected String getPageName() {
    return "认证个人信息";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_individualinfo);
    // The loading dialog is built first because getData shows it, and views are found before
    // initIdEditext, which attaches a listener to tvIdnum.
    initDialog();
    initContentLayout();
    initIdEditext();
    getData();
    initToolbar();
  }

  private void initDialog() {
    mDialog = OrderStateSettings.createLoadingDialog(this);
  }


  /**
   * The pattern accepts 15 or 18 characters, digits followed by one letter or digit: 14 digits
   * plus X matches, while 16 digits fails both alternatives.
   */
  private void initIdEditext() {
    tvIdnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The toast appears when the field loses focus and its text is not a valid ID number.
        if (!hasFocus && !Pattern.matches("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])",
            tvIdnum.getText().toString())) {
          ToastUtil.show(getBaseContext(), "请输入正确的身份证号码!");
        }
      }
    });
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  private void initToolbar() {
    SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar,"个人信息");
    SimpleToolBar mToolbar = findViewById(cn.torroria.wallet.R.id.toolbar);
  }

  /**
   * The submit button's id comes from the usercenter R class, the same id onClick switches on.
   */
  private void initContentLayout() {
    mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    tvName = (EditText) findViewById(R.id._tv_name);
    tvIdnum = (EditText) findViewById(R.id._tv_idnum);
    ivIdpic = (ImageView) findViewById(R.id._iv_idpic);
    ivIdpic.setScaleType(ImageView.ScaleType.FIT_XY);
    ivIdpicBackside = (ImageView) findViewById(R.id._iv_idpic_backside);
    ivIdpicBackside.setScaleType(ImageView.ScaleType.FIT_XY);
    btSubmit = (Button) findViewById(com.torroria.usercenter.R.id._bt_submit);
    mTvHomeLocation = (TextView) findViewById(R.id.tv_home_location);
    mTvServicePhone = (TextView) findViewById(R.id.tv_service_phone);
    ivIdpic.setOnClickListener(this);
    ivIdpicBackside.setOnClickListener(this);
    btSubmit.setOnClickListener(this);
    mTvHomeLocation.setOnClickListener(this);
    tvName.addTextChangedListener(nameWatcher);
    mTvServicePhone.setOnClickListener(this);
  }

  /**
   * With no user id the method returns before showing the dialog. A state of "1" in the response
   * only closes the dialog and leaves the fields as laid out; otherwise fbzInfo is parsed, its
   * state stored on App, and the fields filled.
   */
  private void getData() {
    String fbzId = ConfigUser.getInstance().getUserId();
    if (fbzId == null) {
      return;// 没有拿到fbzId
    }
    String url = "?fbzId=" + fbzId;
    mDialog.show();
    jsonRequest(Request.Method.GET, VIEW_BASEINFO + url, null, "data", new RequestCallback() {
      @Override
      public void onRequestSuccess(Object result) {
        // 解析服务器返回的数据
        JSON json = new JSON((JSONObject) result);
        if (json.getString("state").equals("1")) {
          // 没有请求成功
          mDialog.dismiss();
        } else {
          mData = new JSON((json.getString("fbzInfo")));
          userState = mData.getString("state");
          ((App) getApplication()).setUserState(userState);
          mDialog.dismiss();
          loadData();
        }
      }

      @Override
      public void onRequestFailed(int errCode, String msg) {
      mDialog.dismiss();
      }
    });
  }

  /**
   * Text fields are cleared when CharacterCheck reports the value as null, and images load only
   * when a URL is present.
   */
  private void loadData() {
    if (!(CharacterCheck.isNull(mData.getString("name")))) {
      tvName.setText(mData.getString("name"));
    } else{
      tvName.setText("");
    }
    if (!(CharacterCheck.isNull(mData.getString("idCard")))) {
      tvIdnum.setText(mData.getString("idCard"));
    }else{
      tvIdnum.setText("");
    }

    String ivIdPicUrl = mData.getString("idImage");
    if (!(CharacterCheck.isNull(ivIdPicUrl))) {
      GlideUtil.loadImg(this, ivIdpic, ivIdPicUrl);
    }

    String ivIdPicBackUrl = mData.getString("idImgBackside");
    if (!(CharacterCheck.isNull(ivIdPicBackUrl))) {
      GlideUtil.loadImg(this, ivIdpicBackside, ivIdPicBackUrl);
    }
    provinceName = mData.getString("province");//省份
    cityName = mData.getString("city");//地市
    districtName = mData.getString("district");//区县
    // A province that is empty or the literal text "null" shows the choose-location prompt instead
    // of a place.
    if (TextUtils.isEmpty(provinceName)||"null".equals(provinceName)) {
      mTvHomeLocation.setText("请选择所经营所属地");
    } else {
        // The city is dropped when it equals the province: province A, city A, district B shows
        // AB, while city C would show ACB.
        if (provinceName.equals(cityName)) {
        mTvHomeLocation.setText(provinceName + districtName);
      } else {
        mTvHomeLocation.setText(provinceName + cityName + districtName);
      }
    }
  }

  /**
   * 提交页面信息
   */
  private void savePageContent() {
    // The progress dialog opens before any check, so each early return cancels it first. Checks
    // run in order (user id, ID format, name, ID, province), and the first failure shows its
    // warning and stops.
    final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    pDialog.setTitleText("正在保存...");
    pDialog.setCancelable(false);
    pDialog.show();
    String fbzId = ConfigUser.getInstance().getUserId();
    if (fbzId == null) {
      pDialog.cancel();// 没有拿到fbzId
      return;
    }
    String name = tvName.getText().toString();// 姓名
    String idCard = tvIdnum.getText().toString();// 身份证号码
    // Same pattern as the focus check in initIdEditext.
    Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
    Matcher m = p.matcher(idCard);

// 身份证号码格式不正确
    if (!m.matches()) {
      pDialog.cancel();
      new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
          .setTitleText("请输入正确的身份证号码").show();
      return;
    }

    if (CharacterCheck.isNull(name)) {
      pDialog.cancel();
      new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
          .setTitleText("个人姓名不能为空").show();
      return;
    }

    if (CharacterCheck.isNull(idCard)) {
      pDialog.cancel();
      new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
          .setTitleText("身份证号码不能为空").show();
      return;
    }

    if (TextUtils.isEmpty(provinceName) || "null".equals(provinceName)) {
      pDialog.cancel();
      new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
          .setTitleText("请选择您所在地").show();
      return;
    }
    LoadJSON baseInfo = new LoadJSON();
    baseInfo.put("fbzId", fbzId);// 会员的fbzId
    baseInfo.put("name", name);// 姓名
    baseInfo.put("idCard", idCard);// 身份证号码
    // fbzType is sent as "1"; city and district are sent as held, from the server or the picker.
    baseInfo.put("fbzType", "1");
    baseInfo.put("province", provinceName);//省份
    baseInfo.put("city", cityName);//地市
    baseInfo.put("district", districtName);//区县
    jsonRequest(Request.Method.POST, MODIFY_BASEINFO, baseInfo.getJSON(), "modifyBaseInfo",
        new RequestCallback() {
          @Override
          public void onRequestSuccess(Object result) {
            pDialog.cancel();
            JSON json = new JSON((JSONObject) result);
            // State "0" means success: the user state becomes "2" and the type "1", two events are
            // emitted and the page finishes. Any other state resets the state to "0", clears the
            // type and shows the server message.
            if (json.getString("state").equals("0")) {
              ((App) getApplication()).setUserState("2");
              ((App) getApplication()).setUserType("1");

              new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                  .setTitleText(json.getString("message")).show();

              Apollo.emit("COMPANY_DATA_COMPLETE");
              Apollo.emit("information_preservation_success");
              IndividualInfoActivity.this.finish();
            } else {
              ((App) getApplication()).setUserState("0");
              ((App) getApplication()).setUserType(null);
              new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                  .setTitleText(json.getString("message")).show();
            }
          }

          @Override
          public void onRequestFailed(int errCode, String msg) {
            pDialog.cancel();
            btSubmit.setClickable(true);
            new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(msg).show();
          }
        });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case com.torroria.usercenter.R.id._bt_submit:// 完成
        // A trimmed ID shorter than 15 characters is rejected here; longer input must still pass
        // the full pattern in savePageContent, so 16 characters passes this check and fails there.
        int size = tvIdnum.getText().toString().trim().length();
        if (size < 15) {
          Toast.makeText(this, "请输入正确的身份证号码!", Toast.LENGTH_LONG)
              .show();
        } else {
          savePageContent();
        }
        break;
      case R.id._btn_left:
        findViewById(R.id.tx_company_info_container).setVisibility(View.GONE);
        findViewById(R.id.tx_person_info_container).setVisibility(View.VISIBLE);
        break;
      case R.id._btn_right:
        findViewById(R.id.tx_company_info_container).setVisibility(View.VISIBLE);
        findViewById(R.id.tx_person_info_container).setVisibility(View.GONE);
        break;
      case R.id._iv_idpic:
        PicSelect.execute(getApplicationContext(), (ImageView) v, "idImage");
        break;
      case R.id._iv_idpic_backside:
        PicSelect.execute(getApplicationContext(), (ImageView) v, "idImgBackside");
        break;
      case R.id.tv_home_location:
        // The event name matches the @Receive on onCityPicked, which gets the picked region.
        RegionPickerDialogFragment.newInstance("PERSONAGE_REGION_PICKED").show(getSupportFragmentManager());
        break;
      case R.id.tv_service_phone:
        customerService(mTvServicePhone.getText().toString().trim());
        break;
    }
  }

  /**
   * The dialog text and the dialed number are both the fixed number; dialing happens only when the
   * callback's which equals 1.
   */
  private void customerService(final String phoneNumber) {
    OrderStateSettings.createDialog(this,
            "联系客服",
            "客服电话：400-000-0000",
            "取消", "呼叫", new OrderStateSettings.DialogCallback() {
              @Override
              public void onPositive(MaterialDialog dialog, int which) {
                if (which == 1) {
                  PhoneUtils.dial("400-000-0000");
                }
              }
            }).show();
  }

  @Receive("PERSONAGE_REGION_PICKED")
  public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
    provinceName = result.getProvinceName();
    cityName = result.getCityName();
    districtName = result.getDistrictName();
    // Unlike loadData, the label always joins all three names, even when the city equals the
    // province.
    mTvHomeLocation.setText(provinceName + cityName + districtName);
  }

  /**
   * Strips every character listed in removedChars from the name as it is typed.
   */
  TextWatcher nameWatcher = new TextWatcher() {

    // Holds the text before each change; afterTextChanged compares against it to end the loop its
    // own setText starts.
    String lastText = "";
    // Each single character here is removed from names.
    String removedChars = "`-=[]\\;,./~!@#$%^&；。？，‘“”：*()_+}{:?&<>\"'";

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Moves the cursor to the end after every change, including the one made by setText in
      // afterTextChanged.
      tvName.setSelection(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      lastText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
      // The setText at the end re-enters this watcher: typing a! filters to a, the first re-entry
      // sees lastText a! and sets a again, and the second finds equal text and returns.
      String text = s.toString();
      if (text.equals(lastText)) {

        return;
      }

      StringBuffer sb = new StringBuffer();

      for (int i = 0; i < text.length(); i++) {
        // Keeps any character not found in removedChars, so letters, digits and Chinese characters
        // stay; Li,Ming becomes LiMing.
        if (removedChars.indexOf(text.charAt(i)) < 0) {
          sb.append(text.charAt(i));
        }
      }
      lastText = sb.toString();
      tvName.setText(lastText);
    }
  };


  /**
   * Apollo events around image uploads show and hide the loading dialog.
   */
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
    // The event is emitted before the superclass teardown runs.
    Apollo.emit("close_start_attestation_dialog");
    super.onDestroy();
  }
}
