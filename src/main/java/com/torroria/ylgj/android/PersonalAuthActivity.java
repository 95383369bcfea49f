/*
 * Shows and submits a user's personal identity verification form. It loads the saved record for
 * the current user id, fills the fields and status text, and then leaves the form locked,
 * editable, or open to change when the ID card's end date is missing, past or near. Photo taps
 * pass a storage-permission check before the picture picker starts. The uploaded URL comes back as
 * an event that mType routes, and card photos go to OCR, whose parsed results fill the name,
 * number and validity dates. On submit the fields are validated and OCR details are attached when
 * the typed values match the scan. The request goes to the user-info endpoint, or in
 * further-information mode to the company resubmit endpoint, and success updates the app-wide user
 * state and type, emits events and closes the screen.
 */
package com.torroria.ylgj.android;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import butterknife.BindView;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.usercenter.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.sortlistview.ClearEditText;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.ModifyCompanyReq;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.idcard.IdCardBackResult;
import com.torroria.ylgj.model.idcard.IdCardFrontResult;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import config.FlavorConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersonalAuthActivity extends BaseActivity {

    @BindView(R.id._bt_submit)
    Button BtSubmit;
    @BindView(R.id.tv_check_place)
    TextView tvCheckPlace;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(com.torroria.android.ylgj.R.id.id_private_head_photo)
    ImageView idPrivateHeadPhoto;
    @BindView(com.torroria.android.ylgj.R.id.id_card_f)
    ImageView idCardF;
    @BindView(com.torroria.android.ylgj.R.id.id_card_z)
    ImageView idCardZ;
    @BindView(R.id.camera_head)
    ImageView cameraHead;
    @BindView(R.id.et_idcard_num)
    ClearEditText etIdcardNum;
    @BindView(R.id.et_name)
    ClearEditText etName;
    /**
     * Must be checked for a submit tap to reach saveAuthInfo; otherwise onViewClicked shows a
     * toast and stops.
     */
    @BindView(R.id.cb_check_box)
    CheckBox llCheckBox;
    @BindView(com.torroria.android.ylgj.R.id.et_term_validity_s)
    ClearEditText etTermValidityS;
    @BindView(com.torroria.android.ylgj.R.id.et_term_validity_e)
    ClearEditText etTermValidityE;
    @BindView(R.id.tv_early_warn)
    TextView tvEarlyWarn;
    @BindView(R.id.ll_early_warn)
    LinearLayout llEarlyWarn;
    /**
     * Opens the company verification screen. updateData shows it for states "1" and "2", and every
     * path that unlocks the form hides it.
     */
    @BindView(com.torroria.android.ylgj.R.id.btn_enter_company_auth)
    Button mBtnEnterCompanyAuth;
    /**
     * Status text derived from the record's state; it is hidden together with the toolbar when the
     * "type" extra is true.
     */
    @BindView(R.id.tv_authStatus)
    TextView authStatus;

    /**
     * Filled by updateOcrResult from the front-side OCR JSON; submit uses OCR details only when
     * both this and the back result are non-null.
     */
    private IdCardFrontResult idCardFrontResult;//身份证正面ocr数据
    /**
     * Back-side OCR result; its end date is rewritten to the sentinel "9999-99-99" when OCR
     * reports the long-term label.
     */
    private IdCardBackResult idCardNumberBack;//身份证反面ocr数据
    /**
     * Kept so requestDynamicPermission can replay the same click once storage permission is found
     * granted.
     */
    View currentView;//点击事件参数
    /**
     * Region parts are filled by onCityPicked or from the saved record; saveAuthInfo requires
     * provinceName to be non-empty, while city and district may stay empty.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String TAG = "PersonalAuthActivity";

    /**
     * Tag of the picture slot tapped last. Both getImageUrl and updateOcrResult branch on it, so
     * it has to stay unchanged between an upload and its OCR response.
     */
    private String mType = "";//处理回调的

    /**
     * Loading dialog created in afterCreate; the local dialog in showTimePicker is a different
     * variable.
     */
    private MaterialDialog mDialog;
    /**
     * Current user id; when it is empty, getData, saveAuthInfo and resubmitAuthInfo return at once
     * without any message.
     */
    private String fbzId = "";
    /**
     * Image URLs from uploads or from the saved record; an empty string means missing, and the
     * submit checks reject it.
     */
    private String frontImag = "";//身份证正面照
    private String backImage = "";//身份证反面照
    private String priUserHead = "";//个人头像
    /**
     * Cleared on each new front upload and recomputed in saveAuthInfo, where it becomes true only
     * when every typed field equals the OCR values.
     */
    private boolean isAutoAuth = false;//是否是OCR自动识别的
    @BindView(R.id.ll_checkbox_permit)
    LinearLayout llCheckPanel;
    /**
     * When true, the form opens editable with isCanModify set, and saveAuthInfo hands the submit to
     * resubmitAuthInfo instead of sending its own request.
     */
    boolean isFurtherInfomation = false;//是否需要完善信息
    @BindView(com.torroria.android.ylgj.R.id.tv_cb_des)
    View reminderTextParentDivider;
    /**
     * Personal OCR details, built afresh in saveAuthInfo only when the form matches the scan and
     * then attached to the personal part of the request.
     */
    private ModifyUserInfoReq.ApprovePerRequestDTOBean.IdCardOCRDTOBean mIdCardOCRDTOBean;
    /**
     * Shared by saveAuthInfo and resubmitAuthInfo and assigned only here, so values from an
     * earlier submit attempt remain unless a later OCR result overwrites them.
     */
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean mManagerIdCardOCRDTOBean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean();
    /**
     * True in further-information mode and otherwise taken from showEarlyWarnTips; it decides
     * whether the toolbar's change action is visible and which branch buttonCanEdit(true) takes.
     */
    private boolean isCanModify = false;//是否可以修改身份证以及姓名

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        toolbar.backMode(this, "个人认证信息");
        fbzId = ConfigUser.getInstance().getUserId();
        // Two boolean extras, both defaulting to false: "type" hides the toolbar and status text,
        // and "further" opens the form in further-information mode.
        if (getIntent() != null) {
            boolean type = getIntent().getBooleanExtra("type", false);
            isFurtherInfomation = getIntent().getBooleanExtra("further", false);
            if (type) {
                //type为true时不显示header
                toolbar.setVisibility(View.GONE);
                authStatus.setVisibility(View.GONE);
            }
        }
        // Loading starts after the extras are read because updateData branches on
        // isFurtherInfomation.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_pernal_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * True between onResume and onPause. While it is false, upload results are dropped and upload
     * start/complete events leave the loading dialog alone.
     */
    boolean isShow = false;

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @OnClick({
            R.id._bt_submit,
            R.id.tv_check_place,
            com.torroria.android.ylgj.R.id.id_private_head_photo,
            com.torroria.android.ylgj.R.id.id_card_f,
            com.torroria.android.ylgj.R.id.id_card_z,
            com.torroria.android.ylgj.R.id.et_term_validity_s,
            com.torroria.android.ylgj.R.id.et_term_validity_e,
            com.torroria.android.ylgj.R.id.btn_enter_company_auth,
            com.torroria.android.ylgj.R.id.tv_cb_des
    })
    public void onViewClicked(View view) {
        // Stored before dispatch so the permission path can run this handler again with the same
        // view.
        this.currentView = view;
        switch (view.getId()) {
            case R.id._bt_submit:
                if (!llCheckBox.isChecked()) {
                    Toast.makeText(this, "请阅读并同意用户认证协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveAuthInfo();
                break;
            case R.id.tv_check_place:
                // The key given to the picker matches the @Receive key on onCityPicked, which is
                // how the chosen region comes back.
                RegionPickerDialogFragment.newInstance("PERSONAGE_REGION_PICKED").show(getSupportFragmentManager());
                break;
            case com.torroria.android.ylgj.R.id.id_private_head_photo:
                // Without read-storage permission the tap only leads to the permission path; the
                // picker starts on a later tap or through the replay in requestDynamicPermission.
                if (!checkReadStore()) {
                    requestDynamicPermission();
                    return;
                }
                // mType is set before the picker starts because the upload result event carries
                // only the URL; the same tag is passed to PicSelect.
                mType = "private_head_photo";
                PicSelect.execute(getApplicationContext(), (ImageView) view, "private_head_photo");
                break;
            case com.torroria.android.ylgj.R.id.id_card_f:
                if (!checkReadStore()) {
                    requestDynamicPermission();
                    return;
                }
                // The id_card_f view is the back-side slot and id_card_z the front-side slot, as
                // the tags here show.
                mType = "upload_id_card_back";
                PicSelect.execute(getApplicationContext(), (ImageView) view, "upload_id_card_back");
                break;
            case com.torroria.android.ylgj.R.id.id_card_z:
                if (!checkReadStore()) {
                    requestDynamicPermission();
                    return;
                }
                mType = "upload_id_card_front";
                PicSelect.execute(getApplicationContext(), (ImageView) view, "upload_id_card_front");
                break;
            case com.torroria.android.ylgj.R.id.et_term_validity_s:
                // Argument 1 sends the chosen date to the start field and 2 to the end field.
                showTimePicker(1);
                break;
            case com.torroria.android.ylgj.R.id.et_term_validity_e:
                showTimePicker(2);
                break;

            case com.torroria.android.ylgj.R.id.btn_enter_company_auth:
                // Opens company verification with the "type" extra set to 1 and finishes this
                // screen, so back navigation does not return here.
                Intent intent = new Intent(this, CompanyAutoAuthActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;
            case com.torroria.android.ylgj.R.id.tv_cb_des:
                // Opens the verification service agreement page through the web view route, using
                // the configured base URL.
                SRouter.nav(new WebViewRouterPath("示例平台认证服务协议", FlavorConfig.BASE_URL_COMMON + "ylh-api/page/authServiceAgreement.html"));
                break;

        }
    }

    /**
     * Rebuilt on every date tap; only the latest picker is kept.
     */
    private TimePickerView pvTime;
    /**
     * Eight-digit yyyyMMdd format shared by the picker output and by the OCR end-date parsing in
     * updateOcrResult.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * Builds a new date-only picker on each call; the listener captures type, so a picker opened
     * for one field writes only to that field.
     */
    private void showTimePicker(int type) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range spans 100 years on each side of today: if the current year is Y, the picker
        // accepts dates from Y-100 to Y+100 on today's month and day.
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(selectedDate.get(Calendar.YEAR) + 100, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));


        pvTime = new TimePickerBuilder(PersonalAuthActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (type) {
                    case 1:
                        // Written as eight digits with no separators, the same shape updateData
                        // produces by stripping hyphens from saved dates.
                        etTermValidityS.setText(sdf.format(date));
                        break;
                    case 2:
                        etTermValidityE.setText(sdf.format(date));
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中当前日期
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.setTitleText("选择日期");
        // The picker is built in dialog mode, so its Dialog is restyled: the content spans the
        // full width at the bottom, slides in with the picker animation and dims the screen behind
        // it by 0.1.
        Dialog mDialog = pvTime.getDialog();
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
     * 获取后台保存信息，并显示
     */
    private void getData() {
        // Without a user id no request is made and the form keeps its layout defaults.
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        showLoadingDialog();
        // The loading dialog is hidden in onNext, onError and onComplete, so it closes on every
        // outcome; a null bean is skipped before updateData.
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(fbzId)).subscribe(new SimpleObservable<UserAuthInfoBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("TAG", e.toString());
                hideLoadingDialog();
            }

            @Override
            public void onNext(UserAuthInfoBean bean) {
                hideLoadingDialog();
                if (bean == null) return;
                updateData(bean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    @Receive("PERSONAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult regionPickResult) {
        provinceName = regionPickResult.getProvinceName();
        cityName = regionPickResult.getCityName();
        districtName = regionPickResult.getDistrictName();
        if (provinceName.equals(cityName)) {
            tvCheckPlace.setText(cityName + "   " + districtName);
        } else {
            tvCheckPlace.setText(provinceName + "   " + cityName + "   " + districtName);
        }
    }

    /**
     * Applies a loaded record: photo, status text, form fields and region, then the app-wide user
     * state, and finally the edit or locked layout. It returns early when the response is null,
     * reports a failed status or carries no data.
     */
    private void updateData(UserAuthInfoBean bean) {
        if (bean == null || !bean.status()) return;
        UserAuthInfoBean.DataBean data = bean.getData();
        if (data == null) return;

        // 更新头像
        if (!TextUtils.isEmpty(data.getPhotoUrl())) {
            GlideUtil.loadImg(this, idPrivateHeadPhoto, data.getPhotoUrl());
            cameraHead.setVisibility(View.VISIBLE);
            priUserHead = data.getPhotoUrl();
        }
        UserAuthInfoBean.DataBean mDateBean = bean.getData();

        String state = bean.getData().getState();

        // State codes map to status text: "1" in progress, "2" verified, "3" not passed, and "0"
        // or any other value keeps the unverified text. States "1" and "2" also reveal the company
        // verification button.
        authStatus.setText("未认证");
        if ("0".equals(state)) {
        }

        if ("1".equals(state)) {
            authStatus.setText("认证中");
            mBtnEnterCompanyAuth.setVisibility(View.VISIBLE);
        }

        if ("2".equals(state)) {
            authStatus.setText("已认证");
            mBtnEnterCompanyAuth.setVisibility(View.VISIBLE);
        }

        if ("3".equals(state)) {
            authStatus.setText("认证未通过");
        }


        // Each saved field is copied only when non-empty, so blank server fields leave the current
        // form values as they are.
        if (bean.getData().getApprovePerRequestVO() != null) {

            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getName())) {
                etName.setText(mDateBean.getApprovePerRequestVO().getName());
            }

            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getIdCard())) {
                etIdcardNum.setText(mDateBean.getApprovePerRequestVO().getIdCard());
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getIdcardImageUrl())) {
                frontImag = mDateBean.getApprovePerRequestVO().getIdcardImageUrl();
                Glide.with(this).load(mDateBean.getApprovePerRequestVO().getIdcardImageUrl()).into(idCardZ);
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getIdcardImageBacksidUrl())) {
                backImage = mDateBean.getApprovePerRequestVO().getIdcardImageBacksidUrl();
                Glide.with(this).load(mDateBean.getApprovePerRequestVO().getIdcardImageBacksidUrl()).into(idCardF);
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getProvince())) {
                provinceName = mDateBean.getApprovePerRequestVO().getProvince();
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getCity())) {
                cityName = mDateBean.getApprovePerRequestVO().getCity();
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getDistrict())) {
                districtName = mDateBean.getApprovePerRequestVO().getDistrict();
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getCardStarttime())) {
                // Saved dates arrive with hyphens; removing them turns the yyyy-MM-dd shape into
                // the eight-digit yyyyMMdd shape the picker writes.
                etTermValidityS.setText(mDateBean.getApprovePerRequestVO().getCardStarttime().replace("-", ""));
            }
            if (!TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getCardEndtime())) {
                // The sentinel end date "9999-99-99" is shown as the long-term label, and the
                // submit paths convert that label back before sending.
                etTermValidityE.setText("9999-99-99".equals(mDateBean.getApprovePerRequestVO().getCardEndtime()) ? "长期" : mDateBean.getApprovePerRequestVO().getCardEndtime().replace("-", ""));
            }

        }

        // The region text is rebuilt only when both province and city are known. Equal names show
        // the province once, and the separators here are two spaces rather than the picker's
        // three.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            if (provinceName.equals(cityName)) {
                tvCheckPlace.setText(provinceName + "  " + districtName);
            } else {
                tvCheckPlace.setText(provinceName + "  " + cityName + " " + districtName);
            }
        }

        ((App) getApplication()).setUserState(data.getState() + "");

        //补充信息需要用到
        if (isFurtherInfomation) {
            // Further-information mode unlocks the form, shows submit and the agreement checkbox,
            // and hides the change action. buttonCanEdit reads isCanModify as it stands before the
            // assignment below.
            buttonCanEdit(true);
            BtSubmit.setVisibility(View.VISIBLE);
            llCheckPanel.setVisibility(View.VISIBLE);
            mBtnEnterCompanyAuth.setVisibility(View.GONE);
            idPrivateHeadPhoto.setClickable(true);
            toolbar.getTvRight().setVisibility(View.INVISIBLE);
            isCanModify = true;
        } else {
            // States "0" and "3" return here and keep the layout's default visibility for submit
            // and the fields.
            if ("0".equals(mDateBean.getState()) || "3".equals(mDateBean.getState())) {
                // 未认证或认证未通过
                return;
            }
            // For every other state the form is locked, and the change action is offered only when
            // showEarlyWarnTips reports an expired, soon-expiring or missing end date.
            isCanModify = showEarlyWarnTips(mDateBean);
            modifyShow();
        }

    }

    //显示过期提示
    private boolean showEarlyWarnTips(UserAuthInfoBean.DataBean mDateBean) {
        SimpleDateFormat simpleDateFormat = null;
        boolean isExpire = true;
        // Starts at -30, so a parse failure falls into the last branch: -30 is not above -30, so
        // the warning is hidden and false is returned.
        int gapCount = -30;  //暂设个初始值防空判断
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // An empty end date returns true before any warning view is changed.
            if (TextUtils.isEmpty(mDateBean.getApprovePerRequestVO().getCardEndtime())) {
                return true;
            }
            gapCount = TimeUtils.getGapCount(simpleDateFormat.parse(mDateBean.getApprovePerRequestVO().getCardEndtime()), new Date());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //大于0代表过期
        if (gapCount > 0) {
            tvEarlyWarn.setText("身份证已过期,请及时更换");
            tvEarlyWarn.setTextColor(getResources().getColor(com.torroria.common.R.color.red));
            llEarlyWarn.setVisibility(View.VISIBLE);

        } else if (gapCount > -30) {
            //还余30天内
            SpannableStringBuilder warnBuilder = new SpannableStringBuilder();
            warnBuilder.append("身份证将于");
            // The saved end date is shown in red inside the sentence, using a span over its full
            // length.
            SpannableString spannableString = new SpannableString(mDateBean.getApprovePerRequestVO().getCardEndtime());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warnBuilder.append(spannableString);
            warnBuilder.append("过期,请及时更换");
            tvEarlyWarn.setText(warnBuilder);
            tvEarlyWarn.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
            llEarlyWarn.setVisibility(View.VISIBLE);
        } else {
            llEarlyWarn.setVisibility(View.GONE);
            isExpire = false;
        }
        return isExpire;
    }

    /**
     * 图片上传成功的回调
     *
     * @throws Exception
     */
    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String url) throws Exception {
        hideLoadingDialog();
        KeyboardUtils.hideSoftInput(this);
        if (!isShow) return;
        if (TextUtils.isEmpty(url)) return;
        if ("upload_id_card_front".equals(mType)) {
            //正面照
            isAutoAuth = false;
            frontImag = url;
            // "face" and "back" are the side values sent to OCR.
            ocrAuth(url, "face");
        } else if ("upload_id_card_back".equals(mType)) {
            //反面照
            backImage = url;
            ocrAuth(url, "back");
        } else if ("private_head_photo".equals(mType)) {
            //个人头像
            priUserHead = url;
            // The head photo is saved to the server at once, separately from the form submit.
            modifyHeadIcon();
        }

    }

    //上传头像
    private void modifyHeadIcon() {
        // Sends the head URL with the user id. A non-zero state shows the server message, success
        // does nothing more, and an error only hides the dialog.
        bind(getDataLayer().getFreightDataSource().modifyHeadIcon(priUserHead, fbzId)).subscribe(new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                if (baseResp.getState() != 0) {
                    showToast(baseResp.getMessage());
                    return;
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
     * Locks the form for an already submitted record: it hides submit and the agreement row,
     * disables the fields and sets the toolbar's change action. The listener is attached even when
     * the action is invisible. Tapping it restores the same editable layout as further-information
     * mode, except that isCanModify is not changed.
     */
    private void modifyShow() {
        BtSubmit.setVisibility(View.INVISIBLE);
        llCheckPanel.setVisibility(View.INVISIBLE);
        buttonCanEdit(false);

        toolbar.rightText("修改");
        if (isCanModify) {
            toolbar.getTvRight().setVisibility(View.VISIBLE);
        } else {
            toolbar.getTvRight().setVisibility(View.INVISIBLE);
        }
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonCanEdit(true);
                BtSubmit.setVisibility(View.VISIBLE);
                llCheckPanel.setVisibility(View.VISIBLE);
                mBtnEnterCompanyAuth.setVisibility(View.GONE);
                idPrivateHeadPhoto.setClickable(true);
                toolbar.getTvRight().setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * With true, both branches turn on the clear icons and clicks for the ID number and name, plus
     * the two card images; only the branch for isCanModify false also makes the region field
     * clickable. With false, all of these and the region field are disabled. Head photo
     * clickability is left to the callers.
     */
    private void buttonCanEdit(boolean isCanEdit) {
        if (isCanEdit) {

            if (isCanModify) {
                etIdcardNum.setClearIconVisible(true);
                etIdcardNum.setClickable(true);
                etName.setClickable(true);
                etName.setClearIconVisible(true);
                idCardF.setClickable(true);
                idCardZ.setClickable(true);
            } else {
                etIdcardNum.setClearIconVisible(true);
                etIdcardNum.setClickable(true);
                etName.setClickable(true);
                etName.setClearIconVisible(true);
                idCardF.setClickable(true);
                idCardZ.setClickable(true);
                tvCheckPlace.setClickable(true);
            }

        } else {
            etIdcardNum.setClearIconVisible(false);
            etIdcardNum.setClickable(false);
            etName.setClickable(false);
            etName.setClearIconVisible(false);
            idCardF.setClickable(false);
            idCardZ.setClickable(false);
            tvCheckPlace.setClickable(false);
        }

    }

    /**
     * 调用OCR识别
     */
    private void ocrAuth(String url, String line) {
        showLoadingDialog();
        IdCardRequest mIdCardRequest = new IdCardRequest();
        mIdCardRequest.setSide(line);
        mIdCardRequest.setImgurlbase64(url);
        bind(getDataLayer().getFreightDataSource().idOCRScan(mIdCardRequest)).subscribe(new SimpleObservable<String>() {
            @Override
            public void onNext(String ocrValue) {
                hideLoadingDialog();
                updateOcrResult(ocrValue.toString());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 更新OCR识别数据
     */
    private void updateOcrResult(String value) {
        // An empty reply changes nothing. The branch follows mType again, so the result is applied
        // to the slot that was tapped last.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (mType.equals("upload_id_card_front")) {//正面
            // The name and number fields become focusable and show clear icons before OCR values
            // are written, so the user can correct them.
            etIdcardNum.setFocusable(true); //设置输入框可聚集
            etIdcardNum.setClearIconVisible(true);
            etName.setFocusable(true);
            etName.setClearIconVisible(true);
            // Parsed with Gson; the name and number overwrite the fields only when present.
            idCardFrontResult = GsonUtil.get().fromJson(value, IdCardFrontResult.class);
            if (idCardFrontResult != null) {

                IdCardFrontResult.DataBean data = idCardFrontResult.getData();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getName())) {
                        etName.setText(data.getName());
                    }
                    if (!TextUtils.isEmpty(data.getNum())) {
                        etIdcardNum.setText(data.getNum());
                    }
                }
            }
        } else if (mType.equals("upload_id_card_back")) {//反面
            idCardNumberBack = GsonUtil.get().fromJson(value, IdCardBackResult.class);
            // A reply with no data or with either date missing is treated as a wrong or bad photo.
            // The dates are cleared, backImage is emptied and the placeholder restored, so submit
            // will ask for the back photo again.
            if (idCardNumberBack == null || idCardNumberBack.getData() == null
                    || TextUtils.isEmpty(idCardNumberBack.getData().getStart_date()) || TextUtils.isEmpty(idCardNumberBack.getData().getEnd_date())) {
                ToastUtils.show("上传错误的图片,请重新上传");
                etTermValidityS.setText("");
                etTermValidityE.setText("");
                backImage = "";
                idCardF.setImageResource(com.torroria.android.ylgj.R.drawable.bg_auth_id_card_f);
                return;
            }

            try {
                // The long-term label is replaced by the sentinel on the stored result before
                // parsing, and saveAuthInfo compares against that sentinel.
                if ("长期".equals(idCardNumberBack.getData().getEnd_date())) {
                    idCardNumberBack.getData().setEnd_date("9999-99-99");

                }
                // Parsed with the shared yyyyMMdd format. The gap is read as in showEarlyWarnTips:
                // above 0 means expired, and above -30 means within 30 days.
                int gapCount = TimeUtils.getGapCount(sdf.parse(idCardNumberBack.getData().getEnd_date()),
                        new Date());

                // An expired card is rejected the same way as an unreadable reply.
                if (gapCount > 0) {
                    ToastUtils.show("你上传的证件已过期,请重新上传");
                    etTermValidityS.setText("");
                    etTermValidityE.setText("");
                    backImage = "";
                    idCardF.setImageResource(com.torroria.android.ylgj.R.drawable.bg_auth_id_card_f);
                } else if (gapCount > -30) {
                    ToastUtils.show("你上传的照片即将过期");
                    // Dates are written as OCR returned them, with the sentinel shown as the
                    // long-term label.
                    etTermValidityS.setText(idCardNumberBack.getData().getStart_date());
                    etTermValidityE.setText("9999-99-99".equals(idCardNumberBack.getData().getEnd_date()) ? "长期" : idCardNumberBack.getData().getEnd_date());
                } else {
                    etTermValidityS.setText(idCardNumberBack.getData().getStart_date());
                    etTermValidityE.setText("9999-99-99".equals(idCardNumberBack.getData().getEnd_date()) ? "长期" : idCardNumberBack.getData().getEnd_date());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 保存个人认证信息
     */
    private void saveAuthInfo() {
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        if (TextUtils.isEmpty(priUserHead)) {
            ToastUtil.show("请上传个人头像");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择你所在区域");
            return;
        }
        if (TextUtils.isEmpty(frontImag)) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backImage)) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(etTermValidityS.getText().toString().trim())) {
            ToastUtil.show("请输入身份证有效时期的开始日期");
            return;
        }
        if (TextUtils.isEmpty(etTermValidityE.getText().toString().trim())) {
            ToastUtil.show("请输入身份证有效时期的结束日期");
            return;
        }
        showLoadingDialog();
        ModifyUserInfoReq userInfoReq = new ModifyUserInfoReq();
        userInfoReq.setFbzId(fbzId);
        userInfoReq.setFbzType("1");
        userInfoReq.setPhotoUrl(priUserHead);
        ModifyUserInfoReq.ApprovePerRequestDTOBean approvePerRequestDTOBean = new ModifyUserInfoReq.ApprovePerRequestDTOBean();
        approvePerRequestDTOBean.setCity(cityName);
        approvePerRequestDTOBean.setDistrict(districtName);
        approvePerRequestDTOBean.setProvince(provinceName);
        approvePerRequestDTOBean.setIdCard(etIdcardNum.getText().toString().trim());
        approvePerRequestDTOBean.setIdcardImageBacksidUrl(backImage);
        approvePerRequestDTOBean.setIdcardImageUrl(frontImag);
        approvePerRequestDTOBean.setName(etName.getText().toString().trim());
        // OCR details are considered only when both sides were scanned on this screen; otherwise
        // no OCR block is set on the personal part.
        if (idCardFrontResult != null && idCardNumberBack != null) {
            // For a long-term card the stored end date is the sentinel, so the field has to show
            // the long-term label to count as equal; otherwise the trimmed field must equal the
            // OCR end date exactly.
            boolean equals;
            if ("9999-99-99".equals(idCardNumberBack.getData().getEnd_date())) {
                equals = "长期".equals(etTermValidityE.getText().toString().trim());
            } else {
                equals = TextUtils.equals(etTermValidityE.getText().toString().trim(), idCardNumberBack.getData().getEnd_date());
            }

            try {
                // True only if the name, number and start date equal the OCR strings after
                // trimming and the end-date check passed; any exception yields false.
                isAutoAuth = idCardFrontResult != null && idCardFrontResult.getData() != null && idCardNumberBack != null && idCardNumberBack.getData() != null &&
                        TextUtils.equals(etName.getText().toString().trim(), idCardFrontResult.getData().getName())
                        && TextUtils.equals(etIdcardNum.getText().toString().trim(), idCardFrontResult.getData().getNum())
                        && TextUtils.equals(etTermValidityS.getText().toString().trim(), idCardNumberBack.getData().getStart_date())
                        && equals;
            } catch (Exception e) {
                isAutoAuth = false;
            }

            if (isAutoAuth) {
                if (etName.getText().toString().trim().equals(idCardFrontResult.getData().getName()) && etIdcardNum.getText().toString().trim().equals(idCardFrontResult.getData().getNum())) {

                    mIdCardOCRDTOBean = new ModifyUserInfoReq.ApprovePerRequestDTOBean.IdCardOCRDTOBean();
                    // getAge receives the birth string as OCR returned it; an unhyphenated value
                    // is hyphenated first, and an empty one yields "".
                    mIdCardOCRDTOBean.setAge(PersonalAuthActivity.getAge(idCardFrontResult.getData().getBirth()));
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getBirth())) {
                        mIdCardOCRDTOBean.setBirthDay(idCardFrontResult.getData().getBirth());
                        // Each OCR value also fills the shared manager OCR bean, which goes out
                        // with the organisation part below and is reused by resubmitAuthInfo.
                        mManagerIdCardOCRDTOBean.setBirthday(idCardFrontResult.getData().getBirth());
                    }
                    if (idCardNumberBack != null && idCardNumberBack.getData() != null) {
                        if (!TextUtils.isEmpty(idCardNumberBack.getData().getEnd_date())) {
                            mIdCardOCRDTOBean.setCardEndtime(idCardNumberBack.getData().getEnd_date());
                            mManagerIdCardOCRDTOBean.setIcEndDate(idCardNumberBack.getData().getEnd_date());
                        }
                        if (!TextUtils.isEmpty(idCardNumberBack.getData().getStart_date())) {
                            mIdCardOCRDTOBean.setCardStarttime(idCardNumberBack.getData().getStart_date());
                            mManagerIdCardOCRDTOBean.setIcStartDate(idCardNumberBack.getData().getStart_date());
                        }
                        if (!TextUtils.isEmpty(idCardNumberBack.getData().getIssue())) {
                            mIdCardOCRDTOBean.setCardPublishOrg(idCardNumberBack.getData().getIssue());
                            mManagerIdCardOCRDTOBean.setIcAgency(idCardNumberBack.getData().getIssue());
                        }
                    }
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getAddress())) {
                        mIdCardOCRDTOBean.setHomeAddress(idCardFrontResult.getData().getAddress());
                        mManagerIdCardOCRDTOBean.setIcAddress(idCardFrontResult.getData().getAddress());
                    }
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getSex())) {
                        mIdCardOCRDTOBean.setSex(idCardFrontResult.getData().getSex());
                        mManagerIdCardOCRDTOBean.setSex(idCardFrontResult.getData().getSex());

                    }
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getNationality())) {
                        mIdCardOCRDTOBean.setNation(idCardFrontResult.getData().getNationality());
                        mManagerIdCardOCRDTOBean.setNation(idCardFrontResult.getData().getNationality());

                    }
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getName())) {
                        mManagerIdCardOCRDTOBean.setIcName(idCardFrontResult.getData().getName());
                    }
                    if (!TextUtils.isEmpty(idCardFrontResult.getData().getNum())) {
                        mManagerIdCardOCRDTOBean.setIcNumber(idCardFrontResult.getData().getNum());
                    }
                    // Marks the personal OCR block as coming from OCR.
                    mIdCardOCRDTOBean.setIcClassify("ocr");
                    approvePerRequestDTOBean.setIdCardOCRDTO(mIdCardOCRDTOBean);
                } else {
                    approvePerRequestDTOBean.setIdCardOCRDTO(null);
                }
            } else {
                approvePerRequestDTOBean.setIdCardOCRDTO(null);
            }
        }

        userInfoReq.setApprovePerRequestDTO(approvePerRequestDTOBean);
        ModifyUserInfoReq.ApproveOrgRequestDTOBean approveOrgRequestDTOBean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean();
        approveOrgRequestDTOBean.setBusinessManager(etName.getText().toString().trim());
        // The long-term label is turned back into the sentinel date before sending; any other text
        // is sent as typed.
        approveOrgRequestDTOBean.setBusinessManagerCardEndtime("长期".equals(etTermValidityE.getText().toString().trim()) ? "9999-99-99" : etTermValidityE.getText().toString().trim());
        approveOrgRequestDTOBean.setBusinessManagerCardStarttime(etTermValidityS.getText().toString());
        approveOrgRequestDTOBean.setFbzId(fbzId);
        approveOrgRequestDTOBean.setBusinessManagerIdcardImageUrl(frontImag);
        approveOrgRequestDTOBean.setBusinessManagerIdcardImageBacksidUrl(backImage);
        approveOrgRequestDTOBean.setBusinessManagerNumber(etIdcardNum.getText().toString());
        // The manager OCR bean is attached even when nothing matched, carrying whatever it last
        // held.
        approveOrgRequestDTOBean.setBusinessManagerIdCardOCRDTO(mManagerIdCardOCRDTOBean);
        userInfoReq.setApproveOrgRequestDTO(approveOrgRequestDTOBean);

        SimpleObservable<ApiResponResult> o = new SimpleObservable<ApiResponResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onNext(ApiResponResult result) {
                hideLoadingDialog();
                if (result == null) return;
                // State "0" is success: the app user state becomes "2" and the type "1", two
                // events are emitted and the screen closes. Any other state sets the app state to
                // "0", clears the type and shows the server message as a warning. A null result
                // only hides the dialog.
                if ("0".equals(result.getState())) {
                    //0代表成功
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog.setTitleText(result.getMessage()).show();
                    ((App) getApplication()).setUserState("2");
                    ((App) getApplication()).setUserType("1");
                    Apollo.emit("COMPANY_DATA_COMPLETE");
                    Apollo.emit("information_preservation_success");
                    finish();
                } else {
                    ((App) getApplication()).setUserState("0");
                    ((App) getApplication()).setUserType(null);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(result.getMessage()).show();
                }
            }
        };
        // The request is built and validated in every mode, but it is sent only when
        // isFurtherInfomation is false. Otherwise resubmitAuthInfo sends the data.
        if (!isFurtherInfomation) {
            bind(getDataLayer().getFreightDataSource().modifyUserInfo(userInfoReq)).subscribe(o);
        } else {
            resubmitAuthInfo();
        }
    }

    /**
     * 重新提交信息
     */
    private void resubmitAuthInfo() {
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(frontImag)) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backImage)) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(etTermValidityS.getText().toString().trim())) {
            ToastUtil.show("请输入身份证有效时期的开始日期");
            return;
        }
        if (TextUtils.isEmpty(etTermValidityE.getText().toString().trim())) {
            ToastUtil.show("请输入身份证有效时期的结束日期");
            return;
        }
        showLoadingDialog();
        ModifyCompanyReq modifyCompanyReq = new ModifyCompanyReq();
        modifyCompanyReq.setFbzId(fbzId);
        if (idCardFrontResult != null && idCardNumberBack != null && idCardNumberBack.getData() != null && idCardFrontResult.getData() != null) {

            if (!TextUtils.isEmpty(idCardFrontResult.getData().getBirth())) {
                mManagerIdCardOCRDTOBean.setBirthday(idCardFrontResult.getData().getBirth());
            }
            if (idCardNumberBack != null && idCardNumberBack.getData() != null) {
                if (!TextUtils.isEmpty(idCardNumberBack.getData().getEnd_date())) {
                    mManagerIdCardOCRDTOBean.setIcEndDate(idCardNumberBack.getData().getEnd_date());
                }
                if (!TextUtils.isEmpty(idCardNumberBack.getData().getStart_date())) {
                    mManagerIdCardOCRDTOBean.setIcStartDate(idCardNumberBack.getData().getStart_date());
                }
                if (!TextUtils.isEmpty(idCardNumberBack.getData().getIssue())) {
                    mManagerIdCardOCRDTOBean.setIcAgency(idCardNumberBack.getData().getIssue());
                }
            }

            if (!TextUtils.isEmpty(idCardFrontResult.getData().getAddress())) {
                mManagerIdCardOCRDTOBean.setIcAddress(idCardFrontResult.getData().getAddress());
            }
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getSex())) {
                // Unlike saveAuthInfo, sex is coded here: the male value maps to "1" and any other
                // non-empty value to "2", overwriting the raw value saveAuthInfo may have stored.
                mManagerIdCardOCRDTOBean.setSex("男".equals(idCardFrontResult.getData().getSex()) ? "1" : "2");

            }
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getNationality())) {
                mManagerIdCardOCRDTOBean.setNation(idCardFrontResult.getData().getNationality());

            }
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getName())) {
                mManagerIdCardOCRDTOBean.setIcName(idCardFrontResult.getData().getName());
            }
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getNum())) {
                mManagerIdCardOCRDTOBean.setIcNumber(idCardFrontResult.getData().getNum());
            }
        }

        modifyCompanyReq.setBusinessManagerIdCardOCRDTO(mManagerIdCardOCRDTOBean);
        modifyCompanyReq.setBusinessManager(etName.getText().toString());
        modifyCompanyReq.setBusinessManagerNumber(etIdcardNum.getText().toString());
        // Same long-term label to sentinel conversion as in saveAuthInfo.
        modifyCompanyReq.setBusinessManagerCardEndtime("长期".equals(etTermValidityE.getText().toString().trim()) ? "9999-99-99" : etTermValidityE.getText().toString().trim());
        modifyCompanyReq.setBusinessManagerCardStarttime(etTermValidityS.getText().toString());
        modifyCompanyReq.setBusinessManagerIdcardImageUrl(frontImag);
        modifyCompanyReq.setBusinessManagerIdcardImageBacksidUrl(backImage);

        bind(getDataLayer().getFreightDataSource().pastAuthCompanySubmit(modifyCompanyReq)).subscribe(new SimpleObservable<ApiResponResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onNext(ApiResponResult result) {
                hideLoadingDialog();
                // Same success and failure handling as saveAuthInfo, plus an extra
                // "resubmit_auth_info" event on success.
                if ("0".equals(result.getState())) {
                    //0代表成功
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog.setTitleText(result.getMessage()).show();
                    ((App) getApplication()).setUserState("2");
                    ((App) getApplication()).setUserType("1");
                    //发送一个事件通知
                    Apollo.emit("resubmit_auth_info");
                    Apollo.emit("COMPANY_DATA_COMPLETE");
                    Apollo.emit("information_preservation_success");
                    finish();
                } else {
                    ((App) getApplication()).setUserState("0");
                    ((App) getApplication()).setUserType(null);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(result.getMessage()).show();
                }
            }
        });
    }

    @Receive("image_start_upload")
    public void imageUploadStart() {
        // Upload start and complete events drive the loading dialog only while the screen is
        // resumed.
        if (isShow) showLoadingDialog();
    }

    @Receive("image_upload_complete")
    public void imageUploadComplete() {
        if (isShow) hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy, so the close event goes out whenever this screen is
        // destroyed, including after finish on a successful submit.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    //根据出生日期计算年龄
    public static String getAge(String birthDate) {
        if (TextUtils.isEmpty(birthDate)) {
            return "";
        } else if (!birthDate.contains("-")) {
            birthDate = stringFormat(birthDate);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDt = null;
        try {
            birthDt = sdf.parse(birthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDt)) {
            ToastUtils.show("出生日期不能在当今日期之后!");
            return "-1";
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDt);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Calendar months are zero-based on both sides, so comparing them directly is consistent.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age + "";
    }

    /**
     * Inserts a hyphen after the fourth and sixth characters, so an eight-character "abcdefgh"
     * becomes "abcd-ef-gh". Shorter input gets only the hyphens its length reaches: "abcde"
     * becomes "abcd-e".
     */
    public static String stringFormat(String str) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            if (i == 3 || i == 5) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * 动态申请读取sd卡权限
     */
    private void requestDynamicPermission() {//获取读取手机储存的权限
        // On API 16 and above, a granted read permission replays the stored click through
        // onViewClicked. Otherwise a dialog explains the need, and its confirm button opens the
        // permission page for write and read storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
                onViewClicked(currentView);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(this);
                dialog.setTitleText("提示");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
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
                        XXPermissions.startPermissionActivity(PersonalAuthActivity.this, new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Shows a settings prompt only when permission was denied; its callback opens the app's
     * details settings when which equals 1.
     */
    private void handleGranted(boolean isGranted) {
        if (!isGranted) {

            MaterialDialog dialog = OrderStateSettings.createDialog(this,
                    "权限请求",
                    "示例货主需要获取您的存储权限以获取手机相册，请前往打开\n\n设置->应用管理->示例货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog, int which) {
                            if (which == 1) {
                                AppUtils.launchAppDetailsSettings();
                            }
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Only read-external-storage is checked, and every image slot requires it before the picker
     * starts.
     */
    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE);
    }


}
