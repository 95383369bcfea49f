/*
 * Runs fingerprint identification as soon as this full-screen dialog is created and, on a match,
 * either starts an activity or shows another dialog. Static fields set in newInstance decide which
 * one: each overload sets its own pair and nulls the other pair, so the most recent newInstance
 * call applies to any instance. onDestroy stops identification and clears the statics, unless the
 * host activity is only being recreated for a configuration change.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

@Deprecated
public class FingerprintDialog extends BaseFullDialogFragment {

    private FingerprintIdentify fingerprintIdentify;
    /**
     * Stored as the application context, so holding it in a static does not keep an activity
     * alive.
     */
    private static Context fingerprintDialogContext;
    private static Class<?> openCls;

    private static FragmentManager managerFingerprintDialog;
    private static DialogFragment baseFullDialogFragmentFingerprintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fingerprint;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        fingerprintIdentify = new FingerprintIdentify(getActivity());
        // Missing hardware only shows a toast; identification is still started.
        if (!fingerprintIdentify.isHardwareEnable()) {
            ToastUtil.show("您的手机不支持指纹失败");
        }
        // Allows up to 3 attempts, and onNotMatch receives the number left.
        fingerprintIdentify.startIdentify(3, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                // The activity target is checked first. If neither target is set, a match does
                // nothing and the dialog stays open.
                if (fingerprintDialogContext != null) {
                    Intent intent = new Intent(fingerprintDialogContext, openCls);
                    startActivity(intent);
                    FingerprintDialog.this.dismiss();
                } else if (managerFingerprintDialog != null) {
                    baseFullDialogFragmentFingerprintDialog.show(managerFingerprintDialog, null);
                    FingerprintDialog.this.dismiss();
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                ToastUtil.show("指纹验证失败,请重试,剩余次数" + availableTimes+"次");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                ToastUtil.show("您在连续开启指纹检查硬件模块,模块初始化失败,请再次开启指纹验证");
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                ToastUtil.show("指纹设备被锁定");
            }
        });
    }

    public static FingerprintDialog newInstance(Context mContext, Class<?> cls) {
        Bundle bundle = new Bundle();
        fingerprintDialogContext = mContext.getApplicationContext();
        openCls = cls;
        managerFingerprintDialog = null;
        baseFullDialogFragmentFingerprintDialog = null;
        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FingerprintDialog newInstance(FragmentManager manager, DialogFragment DialogFragment) {
        Bundle bundle = new Bundle();
        managerFingerprintDialog = manager;
        // This dialog is shown with a null tag once a fingerprint matches.
        baseFullDialogFragmentFingerprintDialog = DialogFragment;
        fingerprintDialogContext = null;
        openCls = null;
        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Stops the sensor listener before the shared targets are cleared.
        fingerprintIdentify.cancelIdentify();
        // While the activity is recreating, the statics are kept so the restored dialog can still
        // act on a match.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            fingerprintDialogContext = null;
            openCls = null;
            managerFingerprintDialog = null;
            baseFullDialogFragmentFingerprintDialog = null;
        }
        super.onDestroy();
    }

}
