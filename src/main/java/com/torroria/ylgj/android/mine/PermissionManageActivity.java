/*
 * Shows the grant state of six runtime permissions (camera, storage read, fine location, contacts,
 * microphone and phone state) and lets the user change them. Each onResume reruns checkAll, which
 * stores six flags and paints the matching status labels. Tapping a row opens this app's system
 * detail settings. Tapping a status label passes that single permission to
 * XXPermissions.startPermissionActivity when its flag is false, and opens the settings when it is
 * true.
 */
package com.torroria.ylgj.android.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.permissions.XXPermissions;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

public class PermissionManageActivity extends BaseActivity {
    static String TAG="";
    SimpleToolBar toolbar;

    LinearLayout llSave;
    LinearLayout llContruct;

    LinearLayout llImei;

    LinearLayout llMic;

    LinearLayout llPos;
    LinearLayout llCarmera;
    PackageManager pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_permisson_manage_1;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "权限管理");
        pm = this.getPackageManager();
    }

    /**
     * Row ids always open the settings page. Status ids branch on flags that checkAll set, so they
     * reflect the state at the last onResume and are all false before then.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_carmera:
                intentSettings();
                break;
            case R.id.ll_pos:
                intentSettings();
                break;
            case R.id.ll_mic:
                intentSettings();
                break;
            case R.id.ll_imei:
                intentSettings();
                break;
            case R.id.ll_contruct:
                intentSettings();
                break;
            case R.id.ll_save:
                intentSettings();
                break;
            case R.id.carmera_status:
                // For example, if the camera label reads "去设置" (hasCarmera false), a tap hands
                // CAMERA to XXPermissions; if it reads "已开启", the tap opens the settings page
                // instead.
                if (!hasCarmera) {
                    // The request is made only on API 16 (JELLY_BEAN) or later; below that,
                    // tapping a missing permission does nothing.
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.CAMERA});
                    }
                } else {
                    intentSettings();
                }
                break;
            case R.id.contruct_status:
                if (!hasContract) {
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.READ_CONTACTS});
                    }
                } else {
                    intentSettings();
                }
                break;

            case R.id.pos_status:
                if (!hasPos) {
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                    }
                } else {
                    intentSettings();
                }
                break;
            case R.id.mic_status:
                if (!hasMic) {
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.RECORD_AUDIO});
                    }
                } else {
                    intentSettings();
                }
                break;
            case R.id.save_status:
                if (!hasSave) {
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else {
                    intentSettings();
                }
                break;
            case R.id.imei_status:
                if (!hasImei) {
                    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)) {
                        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.READ_PHONE_STATE});
                    }
                } else {
                    intentSettings();
                }
                break;
        }
    }

    TextView saveStatus;
    TextView posStatus;
    TextView contructStatus;

    TextView imeiStatus;

    TextView micStatus;

    TextView carmeraStatus;
    /**
     * These are the cached results of the last checkAll, read by onViewClicked when a status label
     * is tapped.
     */
    boolean hasCarmera, hasPos, hasContract, hasMic, hasImei, hasSave;

    /**
     * Each flag is paired with one label. Adding a permission needs a check method, a flag, a
     * label field and a status case.
     */
    private void checkAll() {
        hasCarmera = checkHasCarmera();
        hasSave = checkReadStore();
        hasPos = checkPOS();
        hasContract = checkContract();
        hasMic = checkMIC();
        hasImei = checkIMEI();
        setTextContent(hasCarmera, carmeraStatus);
        setTextContent(hasSave, saveStatus);
        setTextContent(hasPos, posStatus);
        setTextContent(hasContract, contructStatus);
        setTextContent(hasMic, micStatus);
        setTextContent(hasImei, imeiStatus);

    }

    /**
     * A granted permission shows "已开启" in c_999999; otherwise the label shows "去设置" in
     * colorPrimary, marking it as actionable.
     */
    private void setTextContent(boolean hasPermission, TextView tv) {
        tv.setText(hasPermission ? "已开启" : "去设置");
        tv.setTextColor(hasPermission?getResources().getColor(com.pelvotia.base.R.color.c_999999):getResources().getColor(com.pelvotia.base.R.color.colorPrimary));
    }


    /**
     * Rechecking on every resume makes changes made in system settings or through XXPermissions
     * visible as soon as the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkAll();
    }

    // 检查是否有相机权限
    private boolean checkHasCarmera() {
        // Camera goes through ActivityCompat directly, while the other five checks use
        // XXPermissions.isGranted; both report the current grant state.
        int cameraPid = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        boolean granted = cameraPid == PackageManager.PERMISSION_GRANTED;
        Log.e(TAG, "checkHasCarmera: " +granted );
        return granted;
    }

    /*
    * 是否有读取存储权限
    * */
    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /*
    * 是否有定位权限
    * */
    private boolean checkPOS() {
        return XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /*
* 是否有通讯录读取权限
* */
    private boolean checkContract() {
        return XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS);
    }

    /*
    * 是否有录音权限
    * */
    private boolean checkMIC() {
        return XXPermissions.isGranted(this,Manifest.permission.RECORD_AUDIO);
    }

    /*
    * 是否有读取手机状态权限
    * */
    private boolean checkIMEI() {
        return XXPermissions.isGranted(this,Manifest.permission.READ_PHONE_STATE);
    }


    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    private void intentSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI built from this app's package
        // name opens this app's own details page.
        Intent intent=new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // If no activity handles the intent, the exception is printed and the tap has no visible
        // effect.
        try {
            startActivity(intent);
        } catch (Exception e) {
e.printStackTrace();
        }
    }
}
