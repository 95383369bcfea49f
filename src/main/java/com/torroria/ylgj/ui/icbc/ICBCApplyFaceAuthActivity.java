/*
 * Runs the face-verification step of the credit application. A tap on the verify view checks the
 * camera permission, asks the server for a certify ID, and hands that ID to
 * AliFaceUtils.faceVertify. The SDK callback switches between the auth, success and fail panels.
 * Success also posts a delayed handler message that sets delaySuccess. Independently, every
 * onResume uploads the current certify ID, and a successful upload sets hasPutCertridToServer. The
 * screen finishes with RESULT_OK and the certify ID only when both flags are true, so whichever of
 * the two arrives second triggers the finish.
 */
package com.torroria.ylgj.ui.icbc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.picker.library.util.FastTapUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aliyun.fbz.AliFaceUtils;
import com.aliyun.fbz.OnFaceAuthCallback;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.torroria.app.ConfigUser;
import com.torroria.common.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceCertifyIdModel;
import com.torroria.ylgj.ui.icbc.model.AliyunFaceDTO;

public class ICBCApplyFaceAuthActivity extends BaseActivity {


    private ImageView ivClose;
    private ConstraintLayout llAuth;
    private ConstraintLayout llSuccess;
    private ConstraintLayout llFail;
    private TextView tvVertify;
    private TextView tvAuthFail;
    private TextView tvKefuTitle;
    private TextView tvKefuNumber;
    private TextView tvFailButton;
    /**
     * Set in start() from the launching activity. Because it is static, it holds whichever
     * activity launched this screen most recently, until this screen is destroyed.
     */
    private static ICBCApplyCreditActivity applyCreditActivity;
    /**
     * Bound to tv_title_2; afterCreate fills it with the operator warning that includes the masked
     * value from maskString().
     */
    private TextView tvAuthMsg;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_icbc_face_auth;
    }

    /**
     * Null until getCertifyId() receives a state-0 reply. It is replaced on every new attempt,
     * uploaded in onResume, and returned to the caller under the "certifyId" extra.
     */
    private String certifyId;
    /**
     * Set only by the SDK onSuccess callback and reset for each new certify ID. It decides whether
     * closing returns RESULT_OK, and whether an upload failure switches the success panel to the
     * fail panel.
     */
    private boolean hasAuthSuccess = false;//是否人脸识别是否成功了;

    /**
     * Milliseconds the success panel stays up before handler message 2 fires and sets
     * delaySuccess.
     */
    private int delayTime = 3000;

    /**
     * Request code that start() passes to startActivityForResult on the launching activity.
     */
    public static int REQUEST_CODE = 1001;

    private int hasAuthCount = 0;//认证次数;

    /**
     * The extra is added only for a non-empty value, so getStringExtra later returns null when
     * none was given; maskString() handles that by returning "".
     */
    public static void start(ICBCApplyCreditActivity act, String buniess) {
        Intent intent = new Intent(act, ICBCApplyFaceAuthActivity.class);
        if (!TextUtils.isEmpty(buniess)) {
            intent.putExtra("buniess", buniess);
        }
        applyCreditActivity = act;
        act.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ivClose = findViewById(R.id.iv_close);

        llAuth = findViewById(com.torroria.android.ylgj.R.id.ll_face_auth);
        llSuccess = findViewById(com.torroria.android.ylgj.R.id.ll_auth_success);
        llFail = findViewById(com.torroria.android.ylgj.R.id.ll_auth_fail);

        tvVertify = findViewById(com.torroria.android.ylgj.R.id.tv_vertify);
        tvAuthFail = findViewById(com.torroria.android.ylgj.R.id.tv_auth_fail);
        tvKefuTitle = findViewById(com.torroria.android.ylgj.R.id.tv_kefu_title);
        tvKefuNumber = findViewById(com.torroria.android.ylgj.R.id.tv_kefu_number);
        tvFailButton = findViewById(com.torroria.android.ylgj.R.id.tv_fail_button);
        tvAuthMsg = findViewById(com.torroria.android.ylgj.R.id.tv_title_2);

        // Replaces the field's "" default with the extra, which may be null.
        buniess = getIntent().getStringExtra("buniess");

        // The popup only displays the server message when the certify-ID request returns a
        // non-zero state; its confirm callback takes no action.
        commonWarnPop = new CommonWarnPop(this, new CommonWarnPop.OnConfirmListener() {
            @Override
            public void onConfirm(CommonWarnPop.ICBCWarnType type) {

            }
        });

        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.COMMON);

        // With buniess "ABC" the text contains "(**C)"; with no value the masked part is empty.
        tvAuthMsg.setText("当前功能只有企业货主法人" + maskString() + "本人才能操作使用，请确保本人操作。");
    }

    private CommonWarnPop commonWarnPop;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every later return to this screen, so a pending upload is
        // retried each time. It does nothing while certifyId is still null.
        putCertifyIdToServer(certifyId);
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference so the launching activity is not kept reachable after this
        // screen ends.
        applyCreditActivity = null;
        super.onDestroy();
    }

    /**
     * One click handler for the close icon, the verify view and the fail-panel button. FastTapUtil
     * drops rapid repeat taps before any branch runs.
     */
    public void onAuthClick(View v) {
        if (FastTapUtil.isFastTap()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            Intent intent = new Intent();
            // After an SDK success, closing returns the certify ID even if the server upload has
            // not yet been confirmed.
            if (hasAuthSuccess) {
                intent.putExtra("certifyId", certifyId);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED, intent);
            }

            finish();
        } else if (id == com.torroria.android.ylgj.R.id.tv_vertify) {
            // If the camera permission is already granted, go straight to the certify-ID request.
            // Otherwise XXPermissions is checked as well, and only if that also fails is a dialog
            // shown that leads to the permission page.
            if (checkHasCarmera()) {
                getCertifyId();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                        getCertifyId();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(this);
                        dialog.setTitleText("请开启相机权限");
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                dialog.dismiss();
                            }
                        });
                        dialog.setContentText("若要进行人脸识别，需要您对沙师弟货主开启相机权限，允许沙师弟货主打开相机？");
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去打开");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Opens the XXPermissions settings page for the camera. Coming
                                // back does not restart the flow; the user has to tap verify
                                // again.
                                XXPermissions.startPermissionActivity(ICBCApplyFaceAuthActivity.this, new String[]{Manifest.permission.CAMERA});
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        } else if (id == com.torroria.android.ylgj.R.id.tv_fail_button) {
            // The button label acts as the state. Each failure branch sets "再试一次", which means
            // retry and returns to the auth panel. Any other label opens the dialer with a preset
            // number, and ACTION_DIAL only opens the dialer without placing a call.
            if ("再试一次".equals(tvFailButton.getText().toString())) {
                llAuth.setVisibility(View.VISIBLE);
                llFail.setVisibility(View.GONE);
            } else {
                //跳转至电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always cancels, even after a successful verification, unlike the close icon.
        setResult(RESULT_CANCELED, new Intent());
        finish();

    }

    /**
     * 获取认证id;
     */
    private void getCertifyId() {
        // Sends the SDK meta info and the user ID to the server. A reply with state 0 carries the
        // certify ID that starts the face check.
        showLoadingDialog();
        AliyunFaceDTO aliyunFaceDTO = new AliyunFaceDTO();
        aliyunFaceDTO.setMetaInfo(AliFaceUtils.getMetaInfos(this));
        aliyunFaceDTO.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().applyICBCgetCertifyId(aliyunFaceDTO))
                .subscribe(new SimpleObservable<AliyunFaceCertifyIdModel>() {
                    @Override
                    public void onNext(AliyunFaceCertifyIdModel aliyunFaceCertifyIdModel) {
                        hideLoadingDialog();
                        if (aliyunFaceCertifyIdModel.getState() == 0) {
                            // A fresh ID resets all three flags, so a success, delay or upload
                            // left over from an earlier attempt cannot finish this one.
                            certifyId = aliyunFaceCertifyIdModel.getData().getCertifyId();
                            hasAuthSuccess = false;
                            delaySuccess = false;
                            hasPutCertridToServer = false;
                            AliFaceUtils.faceVertify(ICBCApplyFaceAuthActivity.this, certifyId, new OnFaceAuthCallback() {
                                @Override
                                public void onSuccess() {
                                    hasAuthSuccess = true;
                                    llAuth.setVisibility(View.GONE);
                                    llFail.setVisibility(View.GONE);
                                    llSuccess.setVisibility(View.VISIBLE);
                                    // Message 2 arrives after delayTime (3000 ms) and completes
                                    // the delay half of the two-flag handshake.
                                    handler.sendEmptyMessageDelayed(2, delayTime);
                                }

                                @Override
                                public void onFail(String msg, int code) {
                                    llAuth.setVisibility(View.GONE);
                                    llFail.setVisibility(View.VISIBLE);
                                    // Code 1003 returns to the auth panel with no message. Codes
                                    // 2002 and 2003 and every other code show the fail panel with
                                    // their own text and a retry label.
                                    if (code == 1003) {
                                        llAuth.setVisibility(View.VISIBLE);
                                        llFail.setVisibility(View.GONE);
                                        llSuccess.setVisibility(View.GONE);
                                    } else if (code == 2002) {
                                        tvKefuNumber.setVisibility(View.GONE);
                                        tvKefuTitle.setVisibility(View.GONE);
                                        tvAuthFail.setText("连接服务器失败，请稍后再试！");
                                        tvFailButton.setText("再试一次");
                                    } else if (code == 2003) {
                                        tvKefuNumber.setVisibility(View.GONE);
                                        tvKefuTitle.setVisibility(View.GONE);
                                        tvAuthFail.setText("认证时间错误，请检查您手机是否设置为准确的北京时间");
                                        tvFailButton.setText("再试一次");
                                        hasAuthCount++;
                                    } else {
                                        tvKefuNumber.setVisibility(View.GONE);
                                        tvKefuTitle.setVisibility(View.GONE);
                                        tvAuthFail.setText("刷脸认证不通过，请确认是企业法人" + maskString() + "本人操作。");
                                        tvFailButton.setText("再试一次");
                                    }
                                }
                            });
                        } else {
                            // A non-zero state shows the server's message in the popup, and the
                            // face check is not started.
                            commonWarnPop.setNormal(aliyunFaceCertifyIdModel.getMessage());
                            commonWarnPop.showPopupWindow();
                        }
                    }
                });
    }

    /**
     * Keeps only the last character, replaces the rest with asterisks and wraps the result in
     * parentheses. For example, "ABCD" becomes "(***D)", "A" becomes "(A)", and null or "" gives
     * "" with no parentheses.
     */
    public String maskString() {
        //只保留末位字符,其余以*代替,并加上括号;
        String buniess = this.buniess;
        if (buniess == null || buniess.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();

        // 添加星号
        for (int i = 0; i < buniess.length() - 1; i++) {
            result.append("*");
        }


        // 添加末尾的字符
        result.append(buniess.charAt(buniess.length() - 1));
        return "(" + result + ")";
    }

    /**
     * 判断是否有相机权限;
     */
    private boolean checkHasCarmera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * When not all permissions were granted, shows a dialog whose positive action with which == 1
     * opens this app's system settings page.
     */
    private void handleGranted(boolean all) {
        if (!all) {
            OrderStateSettings.createDialog(this, "权限请求", "沙师弟货主需要获取您的相机权限以人脸识别,请前往打开\n\n设置->应用管理->沙师弟货主->权限->开启相机权限\n\n点击确认前往",
                    new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog, int which) {
                            if (which == 1) {
                                AppUtils.launchAppDetailsSettings();
                            }
                        }
                    }).show();

        }
    }

    /**
     * Set by handler message 2 and reset for each new certify ID; one of the two flags required
     * before finishing with RESULT_OK.
     */
    boolean delaySuccess = false;

    /**
     * Set when the certify-ID upload returns state 0 and reset for each new certify ID; the other
     * flag required before finishing.
     */
    boolean hasPutCertridToServer = false;

    /**
     * Uploads the user ID and certify ID. On state 0 it finishes if the success delay has already
     * passed. On any other state it shows the fail panel, but only after an SDK success, so a
     * failed upload during an attempt that has not yet succeeded stays silent.
     */
    public void putCertifyIdToServer(String certifyId) {
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        bind(getDataLayer().getFreightDataSource().putCertifyId(ConfigModuleCommon.getSUser().getUserId(), certifyId))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.getState() == 0) {
                            hasPutCertridToServer = true;
                            // If the delay message came first (for example at 3 s) and this reply
                            // comes later, this branch finishes the screen. In the opposite order
                            // the handler does it.
                            if (hasPutCertridToServer && delaySuccess) {
                                setResult(RESULT_OK, new Intent().putExtra("certifyId", ICBCApplyFaceAuthActivity.this.certifyId));
                                finish();
                            }
                        } else {
                            if (hasAuthSuccess) {//一切成功到最后一步时;
                                llSuccess.setVisibility(View.GONE);
                                llFail.setVisibility(View.VISIBLE);
                                tvKefuNumber.setVisibility(View.GONE);
                                tvKefuTitle.setVisibility(View.GONE);
                                tvAuthFail.setText("人脸识别结果上传服务器失败，请稍后再试！");
                                tvFailButton.setText("再试一次");
                            }
                        }
                    }
                });
    }

    private String buniess = "";


    /**
     * Bound to the main looper, so message 2 runs on the UI thread and can finish the activity
     * directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
                case 2://人脸识别成功后的延时结束;
                    delaySuccess = true;
                    if (delaySuccess && hasPutCertridToServer) {
                        // Mirror of the upload callback's check: finishes only if the upload has
                        // already succeeded for the current certify ID.
                        setResult(RESULT_OK, new Intent().putExtra("certifyId", certifyId));
                        finish();
                    }

                    break;
            }
        }
    };

}
