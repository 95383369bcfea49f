/*
 * A registration screen where the route supplies a phone number and the user types an invite code.
 * initV installs the presenter, wires the views and toolbar, and starts location updates. A tap on
 * the login view requests permissions. Once all of them are granted, the presenter registers with
 * the phone number, the trimmed code and the latest location fix. registerResult shows the server
 * message, and on state 0 it saves the returned account data through loginSuccess. onDestroy stops
 * and releases the location client.
 */
package com.torroria.usercenter.ui;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.IPresenter.InvatCode;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.InVateCodePresenter;

import java.util.List;

/**
 * 邀请码
 */

@Route(path = InvateCodeRegisterRouter.path)
public class InvateCodeActivity extends MBaseActivity<InvatCode.P> implements View.OnClickListener, InvatCode.V {
    EditText etInviteCode;
    @Autowired
    String tel;
    TextView tvLogin;
    /**
     * Stays null until the first successful fix, so register may receive a null location.
     */
    AMapLocation aMapLocation=null;
    AMapLocationClient aMapLocationClient;

    @Override
    public int setLayoutId() {
        return R.layout.act_onekey_invitecode_layout;
    }

    @Override
    public void initV() {
        // The presenter is set first because onClick does nothing while getP() returns null.
        setP(new InVateCodePresenter(this));
        etInviteCode = (EditText) findViewById(R.id.et_invite_code);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("注册");
        tvLogin.setOnClickListener(this);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Location starts as the screen opens, so a fix may already be available by the time the
        // user taps.
        getCity();
    }

    @Override
    public void onClick(View view) {
        // With no presenter or an empty tel, the tap is silently ignored.
        if (getP()!=null){
            if (!TextUtils.isEmpty(tel)){
                requestDynamicPermission();
            }
        }
    }
    //请求动态权限
    private void requestDynamicPermission() {
        // 版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below JELLY_BEAN no request is made, so the tap does nothing. Only onGranted is
            // handled here.
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE
                            , Permission.ACCESS_FINE_LOCATION, Permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            handleGranted(all);
                        }
                    });
        }
    }

    private void handleGranted(boolean all) {
        // all is false when only some permissions were granted. A dialog then explains this, and
        // the button with index 1 opens the app's system settings page.
        if (!all) {
            DialogUtil.showDialogTitle(this, "您必须给与我们相应的服务权限，不然软件无法正常运行,请去设置权限", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    if (which == 1) {
                        AppUtils.launchAppDetailsSettings();
                    }
                }
            });
        } else {
            // The invite code is trimmed and may be empty; the location is whatever was last
            // stored, possibly null.
            getP().register(tel,etInviteCode.getText().toString().trim(),aMapLocation);
        }
    }
    private static final String FIRST_REGISTRATION_REGISTET ="First_Registration_register";
    @Override
    public void registerResult(RegisterResult data) {
        // A null result is ignored. The message is shown for every state, but only state 0 counts
        // as success, and getData() is then read without a null check.
        if (data!=null){
            ToastUtils.show(data.getMessage());
            if (data.getState() == 0) {

                UseSaveComBean useSaveComBean = new UseSaveComBean();
                useSaveComBean.setTel(tel);
                useSaveComBean.setRegisterTime(data.getData().getRegisterTime());
                useSaveComBean.setId(data.getData().getId());
                useSaveComBean.setToken(data.getData().getToken());
                loginSuccess(this,useSaveComBean, true);
            }
        }
    }

    //获取城市信息
    private void getCity() {
        try {
            // Any exception from creating or starting the client is swallowed. aMapLocation then
            // stays null, and the client stays null if the constructor threw.
            aMapLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // 定位类型，可在回调的定位结果中获取
                            aMapLocation.getLocationType();
                            // Each successful fix, requested about every 2000 ms, replaces the
                            // stored one. A failed fix only logs and keeps the previous value.
                            InvateCodeActivity.this.aMapLocation =aMapLocation;
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
            //设置定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
            aMapLocationClientOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
            aMapLocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a client that was never created. Stopping and destroying it before
        // super.onDestroy ends the updates, and clearing the field prevents reuse.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }



}
