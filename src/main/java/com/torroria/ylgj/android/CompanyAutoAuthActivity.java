/*
 * Runs the company verification form. On start it loads the account's saved verification record,
 * fills the business-license, legal-representative and handler fields, and uses the ID card expiry
 * dates to set modifyType, which picks the sections that must be redone. Tapping an image slot
 * records the slot in myType and starts picking; the uploaded URL comes back through the
 * UPLOAD_IMG_PIC_RESULT event, is stored in the matching URL field and sent to OCR, whose parsed
 * result fills the text fields and the two ID-card OCR beans. Fields start locked; the toolbar's
 * 修改 action unlocks only the sections modifyType names. Submitting validates the form and posts
 * it, and success emits completion events and closes the screen.
 */
package com.torroria.ylgj.android;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.sortlistview.ClearEditText;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.ComPanyAuthResult;
import com.torroria.ylgj.model.ModifyCompanyReq;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.idcard.IdCardBackResult;
import com.torroria.ylgj.model.idcard.IdCardFrontResult;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelectCrop;

import config.FlavorConfig;

import io.reactivex.Observable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.shaohui.advancedluban.Luban;

/**
 * 企业认证
 */
public class CompanyAutoAuthActivity extends BaseActivity {

    /**
     * Loading dialog built in afterCreate; showTimePicker uses a local variable of the same name
     * for the picker's own dialog, which does not touch this field.
     */
    private MaterialDialog mDialog;
    /**
     * Last image slot or button tapped, kept so requestDynamicPermission can run the same click
     * again once storage read permission is present.
     */
    View currentClickView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_auto_auth_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks the @OnClick-annotated onViewClicked to the view ids listed in its annotation.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Records an "auth" analytics event each time the screen is set up.
        MobClickUtils.onEvent(this, "auth");
        mDialog = OrderStateSettings.createLoadingDialog(this);
        // The current user's id; getData, saveAuthInfo and resubmitAuthInfo all return without
        // doing anything when it is missing.
        fbzId = ConfigUser.getInstance().getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            // A true boolean "type" extra marks the first-time flow, where the toolbar and the
            // status label are both hidden.
            isFirst = intent.getBooleanExtra("type", false);
            // In "further" mode the int extra "furthertype" later replaces the expiry-based
            // modifyType computed in getData; it stays 0 if the extra is absent.
            isFurtherInfomation = intent.getBooleanExtra("further", false);
            if (isFirst) {
                toolbar.setVisibility(View.GONE);
                authStatus.setVisibility(View.GONE);
            }
            if (isFurtherInfomation) {
                furtherType = intent.getIntExtra("furthertype", 0);
            }
        }
        toolbar.backMode(this, "企业信息");
        // The status label is also hidden when the same "type" key read as an int equals 1, or
        // when the stored user's type is 1.
        if (getIntent().getIntExtra("type", 0) == 1 || ConfigModuleCommon.getSUser().getUserType() == 1) {
            authStatus.setVisibility(View.GONE);
        }
        // The five date fields open a date picker on tap instead of taking typed input; the number
        // passed tells showTimePicker which field to write: 1 legal start, 2 legal end, 3 handler
        // start, 4 handler end, 5 company establishment date.
        etTermValidityS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(1);
            }
        });
        etTermValidityE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(2);
            }
        });
        etTermValidityOpreaterS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(3);
            }
        });
        etTermValidityOpreaterE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(4);
            }
        });
        companyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(5);
            }
        });
        // Starts loading the saved record; the form is filled, modifyType chosen and the fields
        // locked asynchronously in the response callback.
        getData();
    }

    /**
     * Single click handler for every image slot, the submit button, the agreement link and the
     * region field. Image slots need storage read permission; without it the click goes to
     * requestDynamicPermission instead of the picker.
     */
    @OnClick({R.id.id_card_z, R.id.id_z, R.id.id_card_f, R.id.bt_company_submit, R.id.iv_operator_head,
            R.id.tv_check_place, R.id.id_opreater_z, R.id.id_card_opreater_f, R.id.tv_cb_des})
    public void onViewClicked(View view) {
        // Stored before the switch so a replay from requestDynamicPermission goes down exactly the
        // same branch.
        this.currentClickView = view;
        switch (view.getId()) {
            case R.id.id_card_z:
                // For each image slot, myType is set before the picker starts because getImageUrl
                // and updateOcrResult later decide by myType which URL field, preview and text
                // fields the result belongs to.
                if (checkReadStore()) {
                    myType = "conpany_front";
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "conpany_front");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.id_z:
                if (checkReadStore()) {
                    myType = "company_upload_id_card_front";
                    // The tag handed to PicSelectCrop is separate from myType; only myType decides
                    // where the returned URL is stored.
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "upload_id_card_front");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.id_card_f:
                if (checkReadStore()) {
                    myType = "company_upload_id_card_back";
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "upload_id_card_back");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.bt_company_submit:
                // The agreement checkbox must be ticked before saveAuthInfo runs; otherwise only a
                // toast is shown and nothing is sent.
                if (llCheckBox.isChecked()) {
                    saveAuthInfo();
                } else {
                    Toast.makeText(this, "请阅读并同意用户认证协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_operator_head:
                if (checkReadStore()) {
                    myType = "private_head_photo";
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "private_head_photo");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.id_opreater_z:
                if (checkReadStore()) {
                    myType = "company_upload_opreator_id_card_front";
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "upload_id_card_back");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.id_card_opreater_f:
                if (checkReadStore()) {
                    myType = "company_upload_opreator_id_card_back";
                    PicSelectCrop.execute(getApplicationContext(), ((ImageView) view), "upload_id_card_back");
                } else {
                    requestDynamicPermission();
                }
                break;
            case R.id.tv_cb_des:
                // Opens the service agreement page in the web view route, built from the common
                // base URL plus a fixed page path.
                SRouter.nav(new WebViewRouterPath("沙师弟平台认证服务协议", FlavorConfig.BASE_URL_COMMON + "ylh-api/page/authServiceAgreement.html"));
                break;
            case com.torroria.usercenter.R.id.tv_check_place:
                // The region picker reports its choice under the PERSONAGE_REGION_PICKED key,
                // which onCityPicked receives.
                RegionPickerDialogFragment.newInstance("PERSONAGE_REGION_PICKED").show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Asks the user to grant storage access for image slots. If the permission is already present
     * it replays the stored click; otherwise it shows a dialog whose confirm button opens the
     * permission settings page.
     */
    private void requestDynamicPermission() {
        // Below API 16 the method returns at once, so the tap is dropped with no feedback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        // Permission may have been granted since the click; replaying currentClickView then
        // reaches the picker branch without another tap.
        if (XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            onViewClicked(currentClickView);
        } else {
            final SweetAlertDialog dialog = new SweetAlertDialog(this);
            dialog.setTitleText("提示");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // Cancel only closes the dialog; the pending click is not replayed.
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
            dialog.setContentText("上传图片需要读取您相册权限才能正常运行,请前往权限管理页面打开读取文件权限!");
            dialog.setCancelText("取消");
            dialog.setConfirmText("去打开");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    // Confirm opens the system page for read and write storage permission; nothing
                    // here replays the click afterwards, so the user taps the slot again on
                    // return.
                    XXPermissions.startPermissionActivity(CompanyAutoAuthActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows an explanation dialog only when not every requested permission was granted; with all
     * granted it does nothing. The dialog's positive callback opens this app's settings page only
     * when which equals 1.
     */
    private void handleGranted(boolean all) {
        if (!all) {
            // 部分权限未正常授予
            OrderStateSettings.createDialog(CompanyAutoAuthActivity.this, "权限请求", "沙师弟货主需要获取您的存储权限以获取手机相册,请前往打开\n\n设置->应用管理->沙师弟货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    switch (which) {
                        case 1:
                            AppUtils.launchAppDetailsSettings();
                            break;

                    }
                }
            }).show();
        }
    }

    /**
     * True when READ_EXTERNAL_STORAGE is granted; every image slot in onViewClicked checks this
     * before picking.
     */
    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Fetches the saved verification record for fbzId and fills the form from it. It then chooses
     * modifyType, clears the stored image URLs of the sections to redo so validation asks for new
     * uploads, and locks the form through modifyButtonShow.
     */
    private void getData() {
        if (fbzId == null) {
            return;
        }
        // The loading dialog is shown before the request; both onNext and onError hide it again.
        showLoadingDialog();
        SimpleObservable<UserAuthInfoBean> observer = new SimpleObservable<UserAuthInfoBean>() {
            @Override
            public void onNext(UserAuthInfoBean resp) {
                hideLoadingDialog();
                // A null response, an empty response, or a response without data all leave the
                // form untouched and skip locking it.
                if (resp == null) {
                    return;
                }
                if (TextUtils.isEmpty(resp.toString()) || resp == null) {
                    return;
                }
                final UserAuthInfoBean.DataBean data = resp.getData();
                if (data == null) {
                    return;
                }
                // Only the state codes "0" to "3" set a label; any other value leaves the status
                // text as the layout has it.
                final String state = resp.getData().getState();
                if ("0".equals(state)) {
                    authStatus.setText("未认证");
                }
                if ("1".equals(state)) {
                    authStatus.setText("认证中");
                }
                if ("2".equals(state)) {
                    authStatus.setText("已认证");
                }
                if ("3".equals(state)) {
                    authStatus.setText("认证未通过");
                }
                // Keeping the saved photo URL in userHeadUrl lets saveAuthInfo's photo check pass
                // without a new upload.
                if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                    GlideUtil.loadImg(CompanyAutoAuthActivity.this, ivOperatorHead, data.getPhotoUrl());
                    cameraHead.setVisibility(View.VISIBLE);
                    userHeadUrl = data.getPhotoUrl();
                }
                // Without the company record the method stops here, so modifyType keeps its
                // previous value and modifyButtonShow is not called.
                if (data.getApproveOrgRequestVO() == null) {
                    return;
                }
                // The saved license URL goes into companyUrl as well as the preview, so the
                // validators treat the license as uploaded.
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessImageUrl())) {
                    Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().getBusinessImageUrl()).into(idCardZ);
                    companyUrl = data.getApproveOrgRequestVO().getBusinessImageUrl();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessNumber())) {
                    etCompanyIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessNumber());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessName())) {
                    etCompanyName.setText(data.getApproveOrgRequestVO().getBusinessName());
                }
                // Region parts are overwritten only by non-empty values; the "" defaults keep the
                // provinceName.equals call below from failing on null.
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressProvince())) {
                    provinceName = data.getApproveOrgRequestVO().getBusinessAddressProvince();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressCity())) {
                    cityName = data.getApproveOrgRequestVO().getBusinessAddressCity();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressDistrict())) {
                    districtName = data.getApproveOrgRequestVO().getBusinessAddressDistrict();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalName())) {
                    etCompanyOwnerName.setText(data.getApproveOrgRequestVO().getBusinessLegalName());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalNo())) {
                    etCompanyOwnerIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessLegalNo());
                }
                // Province and city are joined unless they are equal: province "A", city "A",
                // district "B" shows "A  B", while province "A", city "C", district "B" shows "A C
                // B".
                if (provinceName.equals(cityName)) {
                    tvCheckPlace.setText(cityName + "  " + districtName);
                } else {
                    String province = provinceName == null ? "" : provinceName;
                    tvCheckPlace.setText(province + " " + cityName + " " + districtName);
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManager())) {
                    etCompanyOperatorName.setText(data.getApproveOrgRequestVO().getBusinessManager());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerNumber())) {
                    etCompanyOperatorIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessManagerNumber());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getOrgAddress())) {
                    etCompanyAddress.setText(data.getApproveOrgRequestVO().getOrgAddress());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getOrgEstablishDate())) {
                    companyTime.setText(data.getApproveOrgRequestVO().getOrgEstablishDate());
                }

                //===============法人信息===============
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalIdcardImg())) {
                    Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().getBusinessLegalIdcardImg()).into(idZ);
                    owenerIdCardZ = data.getApproveOrgRequestVO().getBusinessLegalIdcardImg();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalIdcardImgBacksideUrl())) {
                    Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().getBusinessLegalIdcardImgBacksideUrl()).into(idCardF);
                    owenerIdCardF = data.getApproveOrgRequestVO().getBusinessLegalIdcardImgBacksideUrl();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalNo())) {
                    etCompanyOwnerIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessLegalNo());
                }
                // Dates in the record are parsed with sdf1 (yyyy-MM-dd) and shown with sdf
                // (yyyyMMdd), so a stored value shows as the same digits without hyphens. A parse
                // failure is only printed and leaves the field empty.
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getOrgLegalNameCardStarttime())) {
                    try {
                        Date date = sdf1.parse(data.getApproveOrgRequestVO().getOrgLegalNameCardStarttime());
                        etTermValidityS.setText(sdf.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime())) {
                    try {
                        Date date = sdf1.parse(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime());
                        // The literal "9999-99-99" marks a card with no end date and is shown as
                        // "长期"; the check is on the raw string, not the parsed date.
                        etTermValidityE.setText("9999-99-99".equals(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime()) ? "长期" : sdf.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //===================经办人信息========================
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerIdcardImageUrl())) {
                    Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().getBusinessManagerIdcardImageUrl()).into(idOpreaterZ);
                    opreatorIdCardZ = data.getApproveOrgRequestVO().getBusinessManagerIdcardImageUrl();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerIdcardImageBacksidUrl())) {
                    Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().getBusinessManagerIdcardImageBacksidUrl()).into(idCardOpreaterF);
                    opreatorIdCardF = data.getApproveOrgRequestVO().getBusinessManagerIdcardImageBacksidUrl();
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerNumber())) {
                    etCompanyOperatorIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessManagerNumber());
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerCardStarttime())) {
                    try {
                        Date date = sdf1.parse(data.getApproveOrgRequestVO().getBusinessManagerCardStarttime());
                        etTermValidityOpreaterS.setText(sdf.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime())) {
                    try {
                        Date date = sdf1.parse(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime());
                        etTermValidityOpreaterE.setText("9999-99-99".equals(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime()) ? "长期" : sdf.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((App) CompanyAutoAuthActivity.this.getApplication()).setUserState(data.getState() + "");

                // In further mode the caller's type wins; otherwise the ID card expiry check picks
                // the type and also fills the warning banner.
                if (isFurtherInfomation) {
                    modifyType = furtherType;
                } else {
                    modifyType = showEarlyWarnTips(data);
                }
                // Clearing the URLs of the sections to redo means the validators demand fresh
                // uploads. Type 3 clears all four ID image URLs, type 1 only the legal pair, type
                // 2 only the handler pair.
                if (modifyType == 1 || modifyType == 3) {
                    owenerIdCardZ = "";
                    owenerIdCardF = "";
                }
                if (modifyType == 2 || modifyType == 3) {
                    opreatorIdCardF = "";
                    opreatorIdCardZ = "";
                }
                // Type 4 clears only the business-license URL.
                if (modifyType == 4) {
                    companyUrl = "";
                }
                // A record in state "3" (shown as 认证未通过) switches to type 5, every section
                // editable, unless further mode fixed the type.
                if (!isFurtherInfomation)
                    if ("3".equals(state)) {
                        modifyType = 5;
                    }
                // Runs last, after modifyType is final, because it decides whether the 修改 action
                // is shown and which sections it unlocks.
                modifyButtonShow();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        };
        // The request is wrapped by the base class's bind before subscribing.
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(fbzId))
                .subscribe(observer);
    }

    /**
     * Set from ConfigUser in afterCreate and sent as the account id in every request here.
     */
    private String fbzId;

    /**
     * 0 means nothing to change, 1 legal representative, 2 handler, 3 both, 4 business license, 5
     * everything. It is set only in getData and read by setButtonCanEdit, modifyButtonShow and
     * resubmitAuthInfo.
     */
    private int modifyType;

    /**
     * Computes day gaps for the legal and handler card end dates, writes a warning into the
     * banner, and returns the modifyType the warning implies. It compares each gap with 0 and -30:
     * above 0 is reported as already expired, between -30 and 0 as about to expire.
     */
    private int showEarlyWarnTips(UserAuthInfoBean.DataBean data) {
        // -30 serves both as the value used when there is no date and as the lower edge of the
        // warning window, so a missing date counts as far from expiry.
        int orgEndTime = -30;
        int result;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime())) {
                Date date = format.parse(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime());
                orgEndTime = TimeUtils.getGapCount(date, new Date());
            } else {
                orgEndTime = -30;
            }
            // The handler gap is computed only when both the handler end date and the handler
            // back-image URL are present; otherwise result stays at the -30 "no date" value.
            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime()) && !TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerIdcardImageBacksidUrl())) {
                Date managerEndTime = format.parse(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime());
                result = TimeUtils.getGapCount(managerEndTime, new Date());
            } else {
                result = -30;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            result = -30;
        }
        // modifyType 暂定义为 1 法人   2 经办人  3 法人和经办人  4 营业执照
        int resultType = 2;
        // Legal card expired. Example: orgEndTime 5 with result -40 shows "法人身份证已过期" in red and
        // returns 1; result 3 instead returns 3 with both cards named.
        if (orgEndTime > 0) {
            if (result > 0) {
                tvEarlyWarn.setText("法人身份证,经办人身份证已过期,请及时更换");
                tvEarlyWarn.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                resultType = 3;
            } else if (result <= -30) {
                tvEarlyWarn.setText("法人身份证已过期,请及时更换");
                tvEarlyWarn.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                resultType = 1;
            } else {
                // Mixed case: expired legal card plus handler card inside the window. Red spans
                // cover only the "expired" phrase and the handler date; the rest of the text is
                // black.
                SpannableStringBuilder span = new SpannableStringBuilder();
                SpannableString content = new SpannableString("法人身份证已过期");
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.append(",经办人身份证将于");
                SpannableString content2 = new SpannableString(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime());
                content2.setSpan(new ForegroundColorSpan(Color.RED), 0, content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content2);
                span.append("过期,请及时更换");
                tvEarlyWarn.setText(span);
                tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                resultType = 3;
            }
            llEarlyWarn.setVisibility(View.VISIBLE);
        } else if (orgEndTime > -30) {
            if (result > 0) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                SpannableString content = new SpannableString("经办人身份证已过期");
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.append(",法人身份证将于");
                SpannableString content2 = new SpannableString(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime());
                content2.setSpan(new ForegroundColorSpan(Color.RED), 0, content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content2);
                span.append("过期,请及时更换");
                tvEarlyWarn.setText(span);
                tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                resultType = 3;
            } else if (result <= -30) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append("法人身份证将于");
                SpannableString content = new SpannableString(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime());
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.append("过期,请及时更换");
                tvEarlyWarn.setText(span);
                tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                resultType = 1;
            } else {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append("法人身份证将于");
                SpannableString content = new SpannableString(data.getApproveOrgRequestVO().getOrgLegalNameCardEndtime());
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.append("过期,经办人身份证将于");
                SpannableString content2 = new SpannableString(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime());
                content2.setSpan(new ForegroundColorSpan(Color.RED), 0, content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content2);
                span.append("过期,请及时更换");
                tvEarlyWarn.setText(span);
                tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                resultType = 3;
            }
            llEarlyWarn.setVisibility(View.VISIBLE);
        } else {
            if (result > 0) {
                tvEarlyWarn.setText("经办人身份证已过期,请及时更换");
                tvEarlyWarn.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
                llEarlyWarn.setVisibility(View.VISIBLE);
            } else if (result > -30) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append("经办人身份证将于");
                SpannableString content = new SpannableString(data.getApproveOrgRequestVO().getBusinessManagerCardEndtime());
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.append("过期,请及时更换");
                tvEarlyWarn.setText(span);
                tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                llEarlyWarn.setVisibility(View.VISIBLE);
            } else {
                llEarlyWarn.setVisibility(View.GONE);
                resultType = 0;
            }
        }
        return resultType;
    }

    /**
     * Checks the legal-representative section in a fixed order: front image, back image, name, ID
     * number, start date, end date. It toasts the first missing item and returns true; false means
     * the section is complete.
     */
    private boolean showOwerTips() {
        if (TextUtils.isEmpty(owenerIdCardZ)) {
            ToastUtil.show("请上传法人身份证正面");
            return true;
        }
        if (TextUtils.isEmpty(owenerIdCardF)) {
            ToastUtil.show("请上传法人身份证背面");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyOwnerName.getText().toString().trim())) {
            ToastUtil.show("请输入法人姓名");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyOwnerIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入法人的身份证号码");
            return true;
        }
        if (TextUtils.isEmpty(etTermValidityS.getText().toString().trim())) {
            ToastUtils.show("请输入法人身份证有效时期的开始日期");
            return true;
        }
        if (TextUtils.isEmpty(etTermValidityE.getText().toString().trim())) {
            ToastUtils.show("请输入法人身份证有效时期的结束日期");
            return true;
        }
        return false;
    }

    /**
     * Same check for the handler section: images first, then name, ID number and both validity
     * dates; true means a toast was shown and submission must stop.
     */
    private boolean showOpreatorTips() {
        if (TextUtils.isEmpty(opreatorIdCardZ)) {
            ToastUtil.show("请上传经办人身份证正面");
            return true;
        }
        if (TextUtils.isEmpty(opreatorIdCardF)) {
            ToastUtil.show("请上传经办人身份证背面");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            ToastUtil.show("请输入经办人姓名");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyOperatorIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入经办人的身份证号码");
            return true;
        }
        if (TextUtils.isEmpty(etTermValidityOpreaterS.getText().toString().trim())) {
            ToastUtils.show("请输入经办人身份证有效时期的开始日期");
            return true;
        }
        if (TextUtils.isEmpty(etTermValidityOpreaterE.getText().toString().trim())) {
            ToastUtils.show("请输入经办人身份证有效时期的结束日期");
            return true;
        }
        return false;
    }

    /**
     * Checks the business-license section: image, company name, credit code, address, registration
     * date and region. It returns true after toasting the first gap.
     */
    private boolean showCompanyTips() {
        if (TextUtils.isEmpty(companyUrl)) {
            ToastUtil.show("请上传你的营业执照");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtil.show("请输入公司名称");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入社会信用统一代码");
            return true;
        }
        if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
            ToastUtil.show("请输入营业执照住所");
            return true;
        }
        if (TextUtils.isEmpty(companyTime.getText().toString().trim())) {
            ToastUtil.show("请输入公司注册时间");
            return true;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择你所在区域");
            return true;
        }
        return false;
    }

    /**
     * Sends a partial update shaped by modifyType through pastAuthCompanySubmit. It first runs
     * only the validators for the selected sections, then copies only those sections into a
     * ModifyCompanyReq.
     */
    private void resubmitAuthInfo() {
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        // modifyType 暂定义为 1 法人   2 经办人  3 法人和经办人  4 营业执照
        if (modifyType == 1) {
            if (showOwerTips()) {
                return;
            }
        }
        if (modifyType == 2) {
            if (showOpreatorTips()) {
                return;
            }
        }
        // For type 3, a person's section is validated only when at least one of its two image URLs
        // is set; if both are empty that section is skipped without a prompt.
        if (modifyType == 3) {
            if (TextUtils.isEmpty(owenerIdCardZ) && TextUtils.isEmpty(owenerIdCardF)) {
            } else {
                if (showOwerTips()) {
                    return;
                }
            }
            if (TextUtils.isEmpty(opreatorIdCardF) && TextUtils.isEmpty(opreatorIdCardZ)) {
            } else {
                if (showOpreatorTips()) {
                    return;
                }
            }
        }
        // For type 4 the license section is checked only when a license URL exists; with none the
        // request goes ahead without it being checked.
        if (modifyType == 4) {
            if (TextUtils.isEmpty(companyUrl)) {
            } else {
                if (showCompanyTips())
                    return;
            }
        }
        // modifyType 暂定义为 1 法人   2 经办人  3 法人和经办人  4 营业执照  5 全部
        if (modifyType == 5) {
            if (TextUtils.isEmpty(companyUrl)) {
                ToastUtil.show("请上传你的营业执照");
                return;
            } else {
                if (!TextUtils.isEmpty(companyUrl)) {
                    if (showCompanyTips()) {
                        return;
                    }
                }
            }
            if (showOwerTips()) {
                return;
            }
            if (TextUtils.isEmpty(owenerIdCardZ) && TextUtils.isEmpty(owenerIdCardF)) {
            } else {
                if (showOwerTips()) {
                    return;
                }
            }
            if (TextUtils.isEmpty(opreatorIdCardZ) && TextUtils.isEmpty(opreatorIdCardF)) {
            } else {
                if (showOpreatorTips()) {
                    return;
                }
            }
            if (TextUtils.isEmpty(opreatorIdCardF) && !TextUtils.isEmpty(opreatorIdCardZ)) {
                if (showOpreatorTips()) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(opreatorIdCardF) && TextUtils.isEmpty(opreatorIdCardZ)) {
                if (showOpreatorTips()) {
                    return;
                }
            }
        }
        // Reached only when every selected validator passed; the loading dialog is hidden again in
        // both callbacks.
        showLoadingDialog();
        ModifyCompanyReq req = new ModifyCompanyReq();
        req.setFbzId(fbzId);

        // modifyType 暂定义为 1 法人  2 经办人  3 法人和经办人  4 营业执照  5  全部
        if (modifyType == 1) {
            addOwerParams(req);
        }
        if (modifyType == 2) {
            addOperatorParams(req);
        }
        // Types 3 and 5 add a person's section only when its OCR bean is non-null; both beans
        // start as new objects at field initialisation.
        if (modifyType == 3) {
            if (ownerIdCardBean != null) {
                addOwerParams(req);
            }
            if (operaterIdCardBean != null) {
                addOperatorParams(req);
            }
        }
        if (modifyType == 4) {
            addCompanyParams(req);
        }
        if (modifyType == 5) {
            addOwerParams(req);
            if (ownerIdCardBean != null) {
                addOwerParams(req);
            }
            if (operaterIdCardBean != null) {
                addOperatorParams(req);
            }
            addCompanyParams(req);
        }
        SimpleObservable<ApiResponResult> observer = new SimpleObservable<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult resp) {
                hideLoadingDialog();
                if (resp != null) {
                    // State "0" is success: both completion events are emitted and the screen
                    // closes. Any other state sets the App's user state to "0", clears its user
                    // type and shows the server message in a warning dialog; a null response only
                    // hides the loading dialog.
                    if ("0".equals(resp.getState())) {
                        Apollo.emit("COMPANY_DATA_COMPLETE");
                        Apollo.emit("information_preservation_success");
                        finish();
                    } else {
                        ((App) getApplication()).setUserState("0");
                        ((App) getApplication()).setUserType(null);
                        new SweetAlertDialog(CompanyAutoAuthActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(resp.getMessage())
                                .show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        };
        bind(getDataLayer().getFreightDataSource().pastAuthCompanySubmit(req))
                .subscribe(observer);
    }

    /**
     * Copies the handler section into the request, trimming the text fields. A "长期" end date is
     * turned back into the "9999-99-99" placeholder that getData displays as "长期".
     */
    private void addOperatorParams(ModifyCompanyReq req) {
        req.setBusinessManager(etCompanyOperatorName.getText().toString().trim());
        req.setBusinessManagerNumber(etCompanyOperatorIdcardNum.getText().toString().trim());
        req.setBusinessManagerIdCardOCRDTO(operaterIdCardBean);
        req.setBusinessManagerIdcardImageBacksidUrl(opreatorIdCardF);
        req.setBusinessManagerIdcardImageUrl(opreatorIdCardZ);
        req.setBusinessManagerCardEndtime("长期".equals(etTermValidityOpreaterE.getText().toString().trim()) ? "9999-99-99" : etTermValidityOpreaterE.getText().toString().trim());
        req.setBusinessManagerCardStarttime(etTermValidityOpreaterS.getText().toString());
    }

    /**
     * Copies the legal-representative section, with the same "长期" to "9999-99-99" conversion for
     * the end date. Name, number and start date are sent untrimmed.
     */
    private void addOwerParams(ModifyCompanyReq req) {
        req.setOrgLegalName(etCompanyOwnerName.getText().toString());
        req.setOrgLegalIdNo(etCompanyOwnerIdcardNum.getText().toString());
        req.setOrgLegalNameIdCardOCRDTO(ownerIdCardBean);
        req.setOrgLegalNameCardEndtime("长期".equals(etTermValidityE.getText().toString().trim()) ? "9999-99-99" : etTermValidityE.getText().toString().trim());
        req.setOrgLegalNameCardStarttime(etTermValidityS.getText().toString());
        req.setBusinessLegalIdcardImg(owenerIdCardZ);
        req.setBusinessLegalIdcardImgBacksideUrl(owenerIdCardF);
    }

    /**
     * Copies the license text fields, plus the legal name and number, into the request. The
     * license OCR block is attached only when a license OCR result exists.
     */
    private void addCompanyParams(ModifyCompanyReq req) {
        req.setOrgLegalName(etCompanyOwnerName.getText().toString());
        req.setOrgLegalIdNo(etCompanyOwnerIdcardNum.getText().toString());
        req.setOrgAddress(etCompanyAddress.getText().toString());
        req.setOrgEstablishDate(companyTime.getText().toString());
        if (authResult != null) {
            ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean bean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean();
            bean.setOrgAddress(authResult.getData().getAddress());
            bean.setOrgBusiness(authResult.getData().getBusiness());
            bean.setOrgCapital(authResult.getData().getCapital());
            bean.setOrgLegalName(authResult.getData().getPerson());
            bean.setOrgEstablishDate(authResult.getData().getEstablish_date());
            bean.setOrgNum(authResult.getData().getReg_num());
            bean.setOrgValidPeriod(authResult.getData().getValid_period());
            bean.setOrgType(authResult.getData().getType());
            req.setOrgLicenseOCRDTO(bean);
        }
    }

    /**
     * Stores the picked region and shows it joined by three spaces, leaving out the province when
     * it equals the city. Example: province "A", city "A", district "B" shows "A   B".
     */
    @Receive("PERSONAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
        provinceName = result.getProvinceName();
        cityName = result.getCityName();
        districtName = result.getDistrictName();
        if (provinceName.equals(cityName)) {
            tvCheckPlace.setText(cityName + "   " + districtName);
        } else {
            tvCheckPlace.setText(provinceName + "   " + cityName + "   " + districtName);
        }
    }

    /**
     * Full first-time submission through modifyUserInfo. It checks, in order, photo, legal name
     * and number, the license section, region, legal ID images and legal dates, plus handler
     * number and dates when a handler name is given; the first gap toasts and aborts.
     */
    private void saveAuthInfo() {
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        if (TextUtils.isEmpty(userHeadUrl)) {
            ToastUtil.show("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(etCompanyOwnerName.getText().toString().trim())) {
            ToastUtil.show("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(etCompanyOwnerIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入法人的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(companyUrl)) {
            ToastUtil.show("请上传你的营业执照");
            return;
        }
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtil.show("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etCompanyIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入社会信用统一代码");
            return;
        }
        if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
            ToastUtil.show("请输入营业执照住所");
            return;
        }
        if (TextUtils.isEmpty(companyTime.getText().toString().trim())) {
            ToastUtil.show("请输入公司注册时间");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择你所在区域");
            return;
        }
        if (TextUtils.isEmpty(owenerIdCardZ)) {
            ToastUtil.show("请上传法人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(owenerIdCardF)) {
            ToastUtil.show("请上传法人身份证背面");
            return;
        }
        // The legal name was already required above, so this combined check only matters when the
        // name is whitespace-only.
        if (TextUtils.isEmpty(etCompanyOwnerName.getText().toString()) && TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            ToastUtil.show("请输入法人姓名或经办人姓名");
            return;
        }
        if (!TextUtils.isEmpty(etCompanyOwnerName.getText().toString().trim())) {
            if (TextUtils.isEmpty(etCompanyOwnerIdcardNum.getText().toString().trim())) {
                ToastUtil.show("请输入法人的身份证号码");
                return;
            }
        }
        if (TextUtils.isEmpty(etTermValidityS.getText().toString().trim())) {
            ToastUtils.show("请输入法人身份证有效时期的开始日期");
            return;
        }
        if (TextUtils.isEmpty(etTermValidityE.getText().toString().trim())) {
            ToastUtils.show("请输入法人身份证有效时期的结束日期");
            return;
        }
        // The handler section is optional: its number and dates are required only when a handler
        // name is entered.
        if (!TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            if (TextUtils.isEmpty(etCompanyOperatorIdcardNum.getText().toString().trim())) {
                ToastUtil.show("请输入经办人的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(etTermValidityOpreaterS.getText().toString().trim())) {
                ToastUtils.show("请输入经办人身份证有效时期的开始日期");
                return;
            }
            if (TextUtils.isEmpty(etTermValidityOpreaterE.getText().toString().trim())) {
                ToastUtils.show("请输入经办人身份证有效时期的结束日期");
                return;
            }
        }
        // isAutoAuth is true only when a license OCR result exists and all five edited fields
        // still equal its values; one edited character makes it false. Any exception from the OCR
        // getters also gives false.
        try {
            isAutoAuth = authResult != null && authResult.getData() != null
                    && TextUtils.equals(etCompanyName.getText().toString().trim(), authResult.getData().getName())
                    && TextUtils.equals(etCompanyIdcardNum.getText().toString().trim(), authResult.getData().getReg_num())
                    && TextUtils.equals(etCompanyOwnerName.getText().toString().trim(), authResult.getData().getPerson())
                    && TextUtils.equals(companyTime.getText().toString().trim(), authResult.getData().getEstablish_date())
                    && TextUtils.equals(etCompanyAddress.getText().toString().trim(), authResult.getData().getAddress());
        } catch (Exception e) {
            isAutoAuth = false;
        }

        showLoadingDialog();
        ModifyUserInfoReq req = new ModifyUserInfoReq();
        req.setFbzId(fbzId);
        req.setPhotoUrl(userHeadUrl);
        // Fixed type code "0" sent for this form.
        req.setFbzType("0");
        ModifyUserInfoReq.ApproveOrgRequestDTOBean bean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean();
        bean.setBusinessAddressCity(cityName);
        bean.setBusinessAddressDistrict(districtName);
        bean.setBusinessAddressProvince(provinceName);
        bean.setBusinessImageUrl(companyUrl);
        bean.setBusinessManager(etCompanyOperatorName.getText().toString().trim());
        bean.setBusinessManagerNumber(etCompanyOperatorIdcardNum.getText().toString().trim());
        bean.setOrgLegalName(etCompanyOwnerName.getText().toString());
        bean.setOrgLegalIdNo(etCompanyOwnerIdcardNum.getText().toString());
        bean.setBusinessName(etCompanyName.getText().toString().trim());
        bean.setBusinessNumber(etCompanyIdcardNum.getText().toString().trim());
        // The bean's id is read from ConfigUser again, the same source that filled fbzId in
        // afterCreate.
        bean.setFbzId(ConfigUser.getInstance().getUserId());
        bean.setOrgLegalNameIdCardOCRDTO(ownerIdCardBean);
        bean.setBusinessLegalIdcardImg(owenerIdCardZ);
        bean.setBusinessLegalIdcardImgBacksideUrl(owenerIdCardF);
        // "长期" maps back to the "9999-99-99" placeholder; here the comparison uses the untrimmed
        // text.
        bean.setOrgLegalNameCardEndtime("长期".equals(etTermValidityE.getText().toString()) ? "9999-99-99" : etTermValidityE.getText().toString());
        bean.setOrgLegalNameCardStarttime(etTermValidityS.getText().toString());
        bean.setOrgEstablishDate(companyTime.getText().toString());
        bean.setOrgAddress(etCompanyAddress.getText().toString());
        // Handler images, OCR data and dates are attached only when a handler name is entered,
        // matching the optional handler validation above.
        if (!TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            bean.setBusinessManagerIdCardOCRDTO(operaterIdCardBean);
            bean.setBusinessManagerIdcardImageBacksidUrl(opreatorIdCardF);
            bean.setBusinessManagerIdcardImageUrl(opreatorIdCardZ);
            bean.setBusinessManagerCardEndtime("长期".equals(etTermValidityOpreaterE.getText().toString()) ? "9999-99-99" : etTermValidityOpreaterE.getText().toString());
            bean.setBusinessManagerCardStarttime(etTermValidityOpreaterS.getText().toString());
        }
        // The license OCR block is sent only for an unedited OCR result; otherwise it is set to
        // null explicitly.
        if (isAutoAuth) {
            ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean bean1 = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean();
            bean1.setOrgAddress(authResult.getData().getAddress());
            bean1.setOrgBusiness(authResult.getData().getBusiness());
            bean1.setOrgCapital(authResult.getData().getCapital());
            bean1.setOrgLegalName(authResult.getData().getPerson());
            bean1.setOrgEstablishDate(authResult.getData().getEstablish_date());
            bean1.setOrgNum(authResult.getData().getReg_num());
            bean1.setOrgValidPeriod(authResult.getData().getValid_period());
            bean1.setOrgType(authResult.getData().getType());
            bean.setOrgLicenseOCRDTO(bean1);
        } else {
            bean.setOrgLicenseOCRDTO(null);
        }
        req.setApproveOrgRequestDTO(bean);
        // Same outcome handling as resubmitAuthInfo: success emits both events and finishes,
        // failure resets the App's user state and type and shows the message.
        SimpleObservable<ApiResponResult> observer = new SimpleObservable<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult resp) {
                hideLoadingDialog();
                if (resp != null) {
                    if ("0".equals(resp.getState())) {
                        Apollo.emit("COMPANY_DATA_COMPLETE");
                        Apollo.emit("information_preservation_success");
                        finish();
                    } else {
                        ((App) getApplication()).setUserState("0");
                        ((App) getApplication()).setUserType(null);
                        new SweetAlertDialog(CompanyAutoAuthActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(resp.getMessage())
                                .show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        };
        bind(getDataLayer().getFreightDataSource().modifyUserInfo(req))
                .subscribe(observer);
    }

    /**
     * 图片上传结果回调
     */
    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String imgUrl) {
        KeyboardUtils.hideSoftInput(this);
        hideLoadingDialog();
        if (!isShow) {
            return;
        }
        if (myType.equals("conpany_front")) {
            companyUrl = imgUrl;
            // A new license image invalidates any earlier match, so isAutoAuth is reset until
            // saveAuthInfo recomputes it.
            isAutoAuth = false;
            ocrAuth(imgUrl, "face");
        } else if (myType.equals("private_head_photo")) {
            userHeadUrl = imgUrl;
            modifyHeadIcon();
        } else if (myType.equals("company_upload_id_card_front")) {
            owenerIdCardZ = imgUrl;
            ocrIdCardAuth(imgUrl, "face");
        } else if (myType.equals("company_upload_id_card_back")) {
            owenerIdCardF = imgUrl;
            ocrIdCardAuth(imgUrl, "back");
        } else if (myType.equals("company_upload_opreator_id_card_front")) {
            opreatorIdCardZ = imgUrl;
            ocrIdCardAuth(imgUrl, "face");
        } else if (myType.equals("company_upload_opreator_id_card_back")) {
            opreatorIdCardF = imgUrl;
            ocrIdCardAuth(imgUrl, "back");
        }
    }

    /**
     * Sends the uploaded license reference to license OCR. On success, state 0 with data, it fills
     * only the fields for which OCR returned non-empty values, so fields already typed survive
     * blank OCR values.
     */
    private void ocrAuth(String imageBase64Str, String side) {
        showLoadingDialog();
        IdCardRequest requst = new IdCardRequest();
        requst.setImgurlbase64(imageBase64Str);
        requst.setSide(side);
        SimpleObservable<String> observer = new SimpleObservable<String>() {
            @Override
            public void onNext(String imgUrl) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // The raw JSON string is parsed with Gson. authResult keeps the parsed object
                    // for the later isAutoAuth comparison and for addCompanyParams.
                    authResult = GsonUtil.get().fromJson(imgUrl, ComPanyAuthResult.class);
                    if (authResult != null && authResult.getState() == 0 && authResult.getData() != null) {
                        if (!TextUtils.isEmpty(authResult.getData().getReg_num()))
                            etCompanyIdcardNum.setText(authResult.getData().getReg_num());
                        if (!TextUtils.isEmpty(authResult.getData().getName()))
                            etCompanyName.setText(authResult.getData().getName());
                        if (!TextUtils.isEmpty(authResult.getData().getPerson()))
                            etCompanyOwnerName.setText(authResult.getData().getPerson());
                        if (!TextUtils.isEmpty(authResult.getData().getAddress()))
                            etCompanyAddress.setText(authResult.getData().getAddress());
                        if (!TextUtils.isEmpty(authResult.getData().getEstablish_date()))
                            companyTime.setText(authResult.getData().getEstablish_date());
                    }
                }
            }

            @Override
            public void onError(final Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
                // Shows the error's message text directly as a toast.
                ToastUtil.show(throwable.getMessage());
            }
        };
        bind(getDataLayer().getFreightDataSource().companyOCRScan(requst))
                .subscribe(observer);
    }

    /**
     * Sends an ID card image reference to ID OCR with the given side. The response goes to
     * updateOcrResult, which reads myType when the response arrives, not when the request was
     * sent.
     */
    private void ocrIdCardAuth(String imageBase64Str, String side) {
        showLoadingDialog();
        IdCardRequest requst = new IdCardRequest();
        requst.setSide(side);
        requst.setImgurlbase64(imageBase64Str);
        SimpleObservable<String> observer = new SimpleObservable<String>() {
            @Override
            public void onNext(String result) {
                hideLoadingDialog();
                updateOcrResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
                ToastUtil.show(throwable.getMessage());
            }
        };
        bind(getDataLayer().getFreightDataSource().idOCRScan(requst))
                .subscribe(observer);
    }

    /**
     * Applies an ID OCR response to the slot named by myType. Front sides fill name and number and
     * the matching OCR bean; back sides are checked for expiry before the dates and issuing office
     * are accepted. An empty response is ignored.
     */
    private void updateOcrResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (myType.equals("company_upload_id_card_front")) {
            // Front-side OCR makes the legal name and number fields focusable and shows their
            // clear icons, so the user can correct OCR output.
            etCompanyOwnerName.setFocusable(true);
            etCompanyOwnerName.setClearIconVisible(true);
            etCompanyOwnerIdcardNum.setFocusable(true);
            etCompanyOwnerIdcardNum.setClearIconVisible(true);
            idCardFrontResult = GsonUtil.get().fromJson(result, IdCardFrontResult.class);
            // An unreadable front side clears the name and number, drops owenerIdCardZ so
            // validation asks for a new upload, restores a placeholder drawable, and blanks the
            // bean's identity fields.
            if (idCardFrontResult == null || idCardFrontResult.getData() == null) {
                ToastUtils.show("照片错误，请重新上传身份证照片");
                etCompanyOwnerName.setText("");
                etCompanyOwnerIdcardNum.setText("");
                owenerIdCardZ = "";
                idCardZ.setImageResource(R.drawable.bg_auth_id_card_z);
                ownerIdCardBean.setBirthday("");
                ownerIdCardBean.setSex("");
                ownerIdCardBean.setIcAddress("");
                ownerIdCardBean.setNation("");
                ownerIdCardBean.setIcName("");
                ownerIdCardBean.setIcNumber("");
                return;
            }
            final IdCardFrontResult.DataBean data = idCardFrontResult.getData();
            if (data == null) {
                return;
            }
            // Loads the uploaded front image into the legal front slot, and then fills the name
            // and number only where OCR returned values.
            GlideUtil.loadImg(this, idZ, owenerIdCardZ);
            if (!TextUtils.isEmpty(data.getName())) {
                etCompanyOwnerName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getNum())) {
                etCompanyOwnerIdcardNum.setText(data.getNum());
            }
            // Recreates the bean if it is missing, so the setters below always have an object.
            if (ownerIdCardBean == null) {
                ownerIdCardBean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean();
            }
            ownerIdCardBean.setBirthday(data.getBirth());
            ownerIdCardBean.setSex(data.getSex());
            ownerIdCardBean.setIcAddress(data.getAddress());
            ownerIdCardBean.setNation(data.getNationality());
            ownerIdCardBean.setIcName(data.getName());
            ownerIdCardBean.setIcNumber(data.getNum());
        } else if (myType.equals("company_upload_id_card_back")) {
            idCardBackResult = GsonUtil.get().fromJson(result, IdCardBackResult.class);
            // A back side is rejected when parsing fails, the state is not 0, or no end date was
            // read; the dates are cleared and the placeholder image is restored.
            if (idCardBackResult == null || idCardBackResult.getState() != 0 || TextUtils.isEmpty(idCardBackResult.getData().getEnd_date())) {
                initCardBackResult(etTermValidityS, etTermValidityE, idCardF, "照片错误，请重新上传身份证照片", ownerIdCardBean);
                return;
            }
            try {
                // "长期" is replaced with the "9999-99-99" placeholder before the gap is computed;
                // showLegalCardBackResult shows it as "长期" again.
                if ("长期".equals(idCardBackResult.getData().getEnd_date())) {
                    idCardBackResult.getData().setEnd_date("9999-99-99");
                }
                // Uses the same thresholds as the warning banner: a gap above 0 rejects the image,
                // a gap above -30 accepts it with an "expires soon" toast, and anything lower is
                // accepted quietly. Example: gap -10 shows the toast and fills the dates.
                int gap = TimeUtils.getGapCount(sdf.parse(idCardBackResult.getData().getEnd_date()), new Date());
                if (gap > 0) {
                    initCardBackResult(etTermValidityS, etTermValidityE, idCardF, "你上传的照片已过有效期,请重新上传", ownerIdCardBean);
                } else if (gap > -30) {
                    ToastUtils.show("你上传的照片即将过期");
                    showLegalCardBackResult();
                } else {
                    showLegalCardBackResult();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (myType.equals("company_upload_opreator_id_card_front")) {
            // Handler front side, handled like the legal front with the handler fields, URL and
            // bean.
            etCompanyOperatorIdcardNum.setFocusable(true);
            etCompanyOperatorName.setClearIconVisible(true);
            etCompanyOperatorIdcardNum.setFocusable(true);
            etCompanyOperatorName.setClearIconVisible(true);
            idCardOpreatorFrontResult = GsonUtil.get().fromJson(result, IdCardFrontResult.class);
            if (idCardOpreatorFrontResult == null || idCardOpreatorFrontResult.getData() == null) {
                ToastUtils.show("照片错误，请重新上传身份证照片");
                etCompanyOperatorName.setText("");
                etCompanyOperatorIdcardNum.setText("");
                opreatorIdCardZ = "";
                idOpreaterZ.setImageResource(R.drawable.bg_auth_id_card_z);
                operaterIdCardBean.setBirthday("");
                operaterIdCardBean.setSex("");
                operaterIdCardBean.setIcAddress("");
                operaterIdCardBean.setNation("");
                operaterIdCardBean.setNation("");
                operaterIdCardBean.setIcName("");
                operaterIdCardBean.setIcNumber("");
                return;
            }
            final IdCardFrontResult.DataBean data = idCardOpreatorFrontResult.getData();
            if (data == null) {
                return;
            }
            GlideUtil.loadImg(this, idOpreaterZ, opreatorIdCardZ);
            if (!TextUtils.isEmpty(data.getName())) {
                etCompanyOperatorName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getNum())) {
                etCompanyOperatorIdcardNum.setText(data.getNum());
            }
            // operaterIdCardBean is used without a null check here, unlike the legal branch; it is
            // set at field initialisation.
            operaterIdCardBean.setBirthday(data.getBirth());
            operaterIdCardBean.setSex(data.getSex());
            operaterIdCardBean.setIcAddress(data.getAddress());
            operaterIdCardBean.setNation(data.getNationality());
            operaterIdCardBean.setNation(data.getNationality());
            operaterIdCardBean.setIcName(data.getName());
            operaterIdCardBean.setIcNumber(data.getNum());

        } else if (myType.equals("company_upload_opreator_id_card_back")) {
            // Handler back side, handled like the legal back and written into the handler date
            // fields and bean.
            idCardOpreatorNumberBack = GsonUtil.get().fromJson(result, IdCardBackResult.class);
            if (idCardOpreatorNumberBack == null || idCardOpreatorNumberBack.getState() != 0 || TextUtils.isEmpty(idCardOpreatorNumberBack.getData().getEnd_date())) {
                initCardBackResult(etTermValidityOpreaterS, etTermValidityOpreaterE, idCardOpreaterF, "照片错误，请重新上传身份证照片", operaterIdCardBean);
                return;
            }
            try {
                if ("长期".equals(idCardOpreatorNumberBack.getData().getEnd_date())) {
                    idCardOpreatorNumberBack.getData().setEnd_date("9999-99-99");
                }
                int gap = TimeUtils.getGapCount(sdf.parse(idCardOpreatorNumberBack.getData().getEnd_date()), new Date());
                if (gap > 0) {
                    initCardBackResult(etTermValidityOpreaterS, etTermValidityOpreaterE, idCardOpreaterF, "你上传的照片已过有效期,请重新上传", operaterIdCardBean);
                } else if (gap > -30) {
                    ToastUtils.show("你上传的照片即将过期");
                    showOpreateCardBackResult();
                } else {
                    showOpreateCardBackResult();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the accepted handler back image. Only when OCR returned both dates does it fill the
     * two handler date fields, showing the placeholder as "长期", and copy issuing office and dates
     * into operaterIdCardBean.
     */
    private void showOpreateCardBackResult() {
        GlideUtil.loadImg(CompanyAutoAuthActivity.this, idCardOpreaterF, opreatorIdCardF);
        if (!TextUtils.isEmpty(idCardOpreatorNumberBack.getData().getStart_date()) && !TextUtils.isEmpty(idCardOpreatorNumberBack.getData().getEnd_date())) {
            etTermValidityOpreaterS.setText(idCardOpreatorNumberBack.getData().getStart_date());
            etTermValidityOpreaterE.setText("9999-99-99".equals(idCardOpreatorNumberBack.getData().getEnd_date()) ? "长期" : idCardOpreatorNumberBack.getData().getEnd_date());
            operaterIdCardBean.setIcAgency(idCardOpreatorNumberBack.getData().getIssue());
            operaterIdCardBean.setIcEndDate(idCardOpreatorNumberBack.getData().getEnd_date());
            operaterIdCardBean.setIcStartDate(idCardOpreatorNumberBack.getData().getStart_date());
        }
    }

    /**
     * Shared reset for a rejected back side: it clears both date fields, restores the back-side
     * placeholder, shows the message, and blanks validity and issuing office on the given bean.
     */
    private void initCardBackResult(ClearEditText sTime, ClearEditText eTime, ImageView img, String msg, ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean bean) {
        sTime.setText("");
        eTime.setText("");
        img.setImageResource(R.drawable.bg_auth_id_card_f);
        ToastUtils.show(msg);
        bean.setIcAgency("");
        bean.setIcEndDate("");
        bean.setIcStartDate("");
    }

    /**
     * Shows the accepted legal back image and fills the dates only when both are present, but
     * copies issuing office and dates into ownerIdCardBean in every case.
     */
    private void showLegalCardBackResult() {
        GlideUtil.loadImg(CompanyAutoAuthActivity.this, idCardF, owenerIdCardF);
        if (!TextUtils.isEmpty(idCardBackResult.getData().getStart_date()) && !TextUtils.isEmpty(idCardBackResult.getData().getEnd_date())) {
            etTermValidityS.setText(idCardBackResult.getData().getStart_date());
            etTermValidityE.setText("9999-99-99".equals(idCardBackResult.getData().getEnd_date()) ? "长期" : idCardBackResult.getData().getEnd_date());
        }
        ownerIdCardBean.setIcAgency(idCardBackResult.getData().getIssue());
        ownerIdCardBean.setIcEndDate(idCardBackResult.getData().getEnd_date());
        ownerIdCardBean.setIcStartDate(idCardBackResult.getData().getStart_date());
    }

    /**
     * Saves the newly uploaded photo URL straight away instead of waiting for submission. The
     * loading dialog is hidden on next, error and complete; a non-zero state shows the server
     * message.
     */
    private void modifyHeadIcon() {
        SimpleObservable<BaseResp> observer = new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                if (baseResp.getState() != 0) {
                    showToast(baseResp.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        };
        bind(getDataLayer().getFreightDataSource().modifyHeadIcon(userHeadUrl, fbzId)).subscribe(observer);
    }

    /**
     * Locks every section and puts a 修改 action on the toolbar, hidden when modifyType is 0 so
     * nothing can be unlocked. Tapping it unlocks the sections for modifyType and hides itself.
     */
    private void modifyButtonShow() {
        toolbar.rightText("修改");
        setButtonCanEdit(false);
        if (modifyType == 0) {
            toolbar.getTvRight().setVisibility(View.INVISIBLE);
        } else {
            toolbar.getTvRight().setVisibility(View.VISIBLE);
        }
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonCanEdit(true);
                //隐藏修改按钮
                toolbar.getTvRight().setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Shows the submit button and agreement panel only in edit mode. Edit mode unlocks just the
     * sections modifyType names, with 3 covering both people and 5 all three; leaving edit mode
     * locks all three.
     */
    private void setButtonCanEdit(boolean isModifyState) {
        btCompanySubmit.setVisibility(isModifyState ? View.VISIBLE : View.GONE);
        llCheckPanel.setVisibility(isModifyState ? View.VISIBLE : View.GONE);
        if (isModifyState) {
            if (modifyType == 1 || modifyType == 3) {
                showLegalModifyState(true);
            }
            if (modifyType == 2 || modifyType == 3) {
                showOperatorModifyState(true);
            }
            if (modifyType == 4) {
                showCompanyModifyState(true);
            }
            // modifyType 暂定义为 1 法人   2 经办人  3 法人和经办人  4 营业执照
            if (modifyType == 5) {
                showLegalModifyState(true);
                showOperatorModifyState(true);
                showCompanyModifyState(true);

                showLegalModifyState(true);
                showOperatorModifyState(true);
                showCompanyModifyState(true);


            }
        } else {
            showCompanyModifyState(false);
            showLegalModifyState(false);
            showOperatorModifyState(false);
        }
    }

    /**
     * The handler date fields use setEnabled because they open the picker on click; the text
     * fields switch clickability and focus instead, so they accept typing only when unlocked. The
     * image slots' clickability also gates re-upload.
     */
    private void showOperatorModifyState(boolean canModify) {
        // 经办人身份证信息
        etTermValidityOpreaterS.setClearIconVisible(canModify);
        etTermValidityOpreaterS.setEnabled(canModify);
        etTermValidityOpreaterE.setClearIconVisible(canModify);
        etTermValidityOpreaterE.setEnabled(canModify);
        etCompanyOperatorIdcardNum.setClearIconVisible(canModify);
        etCompanyOperatorIdcardNum.setClickable(canModify);
        etCompanyOperatorIdcardNum.setFocusable(canModify);
        etCompanyOperatorIdcardNum.setFocusableInTouchMode(canModify);

        etCompanyOperatorName.setClearIconVisible(canModify);
        etCompanyOperatorName.setClickable(canModify);
        etCompanyOperatorName.setFocusable(canModify);
        etCompanyOperatorName.setFocusableInTouchMode(canModify);

        idOpreaterZ.setClickable(canModify);
        idCardOpreaterF.setClickable(canModify);
    }

    /**
     * Locks or unlocks the license section: name, credit code and address via the focus flags, the
     * date field via setEnabled, and the region field and license image via clickability.
     */
    private void showCompanyModifyState(boolean canModify) {
        etCompanyName.setClearIconVisible(canModify);
        etCompanyName.setClickable(canModify);
        etCompanyName.setFocusable(canModify);
        etCompanyName.setFocusableInTouchMode(canModify);

        etCompanyIdcardNum.setClearIconVisible(canModify);
        etCompanyIdcardNum.setClickable(canModify);
        etCompanyIdcardNum.setFocusable(canModify);
        etCompanyIdcardNum.setFocusableInTouchMode(canModify);


        etCompanyAddress.setClearIconVisible(canModify);
        etCompanyAddress.setClickable(canModify);
        etCompanyAddress.setFocusable(canModify);
        etCompanyAddress.setFocusableInTouchMode(canModify);

        companyTime.setClearIconVisible(canModify);
        companyTime.setEnabled(canModify);

        tvCheckPlace.setClickable(canModify);
        idCardZ.setClickable(canModify);
    }

    /**
     * Locks or unlocks the legal-representative section in the same way: text fields via the focus
     * flags, dates via setEnabled, images via clickability.
     */
    private void showLegalModifyState(boolean canModify) {
        etCompanyOwnerName.setClearIconVisible(canModify);
        etCompanyOwnerName.setClickable(canModify);
        etCompanyOwnerName.setFocusable(canModify);
        etCompanyOwnerName.setFocusableInTouchMode(canModify);

        etCompanyOwnerIdcardNum.setClearIconVisible(canModify);
        etCompanyOwnerIdcardNum.setClickable(canModify);
        etCompanyOwnerIdcardNum.setFocusable(canModify);
        etCompanyOwnerIdcardNum.setFocusableInTouchMode(canModify);

        // 法人身份证有效期及照片
        etTermValidityS.setClearIconVisible(canModify);
        etTermValidityS.setEnabled(canModify);
        etTermValidityE.setClearIconVisible(canModify);
        etTermValidityE.setEnabled(canModify);
        idZ.setClickable(canModify);
        idCardF.setClickable(canModify);
    }

    /**
     * Upload progress events are broadcast, so the loading dialog responds only while this screen
     * is in the foreground.
     */
    @Receive("image_start_upload")
    public void imageUploadStart() {
        if (isShow)
            showLoadingDialog();
    }

    @Receive("image_upload_complete")
    public void imageUploadComplete() {
        if (isShow)
            hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Emits the close event before the activity is torn down.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow marks the foreground period; getImageUrl and the upload events act only while it
        // is true.
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    /**
     * Wraps a Luban compression of the file into JPEG, with a size cap of 3072, a height limit of
     * 1920, a width limit of 1080 and gear 3, and returns the bound observable.
     */
    private Observable compressImg(File file) {
        return bind(Luban.compress(this, file).setMaxSize(3072)                // limit the final image size
                .setMaxHeight(1920) // limit image height
                .setMaxWidth(1080)  // limit image width
                .setCompressFormat(Bitmap.CompressFormat.JPEG)   // set the compressed image type
                .putGear(3)      // set the compress mode
                .asObservable());
    }

    /**
     * Rebuilt on every showTimePicker call, so each picker starts from today's date.
     */
    private TimePickerView pvTime;
    /**
     * yyyyMMdd: the format shown in the date fields and written by the picker; it is also used to
     * parse OCR back-side end dates.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * yyyy-MM-dd: the format of dates stored in the saved record, parsed in getData before
     * display.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Builds and shows a date-only picker. The type argument routes the picked date, formatted
     * with sdf, into one of the five date fields; any other value picks a date but writes nothing.
     */
    private void showTimePicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range runs from 100 years before to 100 years after today, on today's month and day,
        // so both past issue dates and far expiry dates can be chosen.
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 100, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case 1:
                        etTermValidityS.setText(sdf.format(date));
                        break;
                    case 2:
                        etTermValidityE.setText(sdf.format(date));
                        break;
                    case 3:
                        etTermValidityOpreaterS.setText(sdf.format(date));
                        break;
                    case 4:
                        etTermValidityOpreaterE.setText(sdf.format(date));
                        break;
                    case 5:
                        companyTime.setText(sdf.format(date));
                        break;
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCenterLabel(false)
                //以对话框形式显示
                .isDialog(true)
                .build();
        pvTime.setTitleText("选择日期");
        Dialog mDialog = pvTime.getDialog();
        // The picker's dialog is stretched to full width and anchored at the bottom, with a slide
        // animation and a light dim; a missing dialog or window skips only that styling.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(cn.torroria.wallet.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    /**
     * True between onResume and onPause; broadcast upload results and progress events are ignored
     * while it is false.
     */
    boolean isShow = false;
    /**
     * Uploaded image URLs. An empty string means "not uploaded", which is what every validator
     * checks, and getData empties them to force a re-upload.
     */
    private String userHeadUrl = "";
    private String owenerIdCardZ = "";
    private String owenerIdCardF = "";
    private String opreatorIdCardZ = "";
    private String opreatorIdCardF = "";
    private String TAG = "CompanyAuthActivity";
    /**
     * Last license OCR result; it drives isAutoAuth and the license OCR block in both submit
     * paths.
     */
    private ComPanyAuthResult authResult;
    private IdCardFrontResult idCardFrontResult;
    private IdCardBackResult idCardBackResult;
    private IdCardFrontResult idCardOpreatorFrontResult;
    private IdCardBackResult idCardOpreatorNumberBack;
    /**
     * Key of the image slot last tapped; getImageUrl and updateOcrResult dispatch on it. It starts
     * as "" so equals calls are safe before any tap.
     */
    private String myType = "";
    TextView authStatus;
    ImageView cameraHead;
    ImageView ivOperatorHead;
    ClearEditText etCompanyOwnerName;
    ClearEditText etCompanyOwnerIdcardNum;
    ImageView idZ;
    ImageView idCardF;
    LinearLayout llEarlyWarn;
    TextView tvEarlyWarn;
    LinearLayout llCheckPanel;
    ClearEditText etCompanyName;
    ClearEditText etCompanyIdcardNum;
    TextView tvCheckPlace;
    ImageView idCardZ;
    ClearEditText etCompanyAddress;
    ClearEditText companyTime;
    ClearEditText etCompanyOperatorName;
    ClearEditText etCompanyOperatorIdcardNum;
    ImageView idOpreaterZ;
    ImageView idCardOpreaterF;
    ClearEditText etTermValidityS;
    ClearEditText etTermValidityE;
    ClearEditText etTermValidityOpreaterS;
    ClearEditText etTermValidityOpreaterE;
    CheckBox llCheckBox;
    Button btCompanySubmit;
    /**
     * Region parts from the saved record or the region picker; an empty provinceName fails the
     * region check in both submit paths.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    SimpleToolBar toolbar;
    boolean isFirst = false;
    /**
     * True only after saveAuthInfo finds the edited license fields still matching the OCR result;
     * reset when a new license image arrives.
     */
    private boolean isAutoAuth = false;
    private String companyUrl = "";
    boolean isFurtherInfomation = false;

    /**
     * Section type passed in by the caller for further mode, used instead of the expiry-based
     * type.
     */
    private int furtherType = 0;
    /**
     * OCR-derived identity data for the legal representative and the handler, filled by
     * updateOcrResult and sent in both submit paths; both start as new objects, so the setters in
     * the OCR failure branches always have one.
     */
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean ownerIdCardBean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean();
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean operaterIdCardBean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean();

}
