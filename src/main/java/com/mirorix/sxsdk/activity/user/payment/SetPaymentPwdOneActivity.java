/*
 * First step of setting a payment password: a PassGuardEdit collects six digits, and once they are
 * complete and checkMatch is false, their MD5 digest and AES ciphertext go to
 * SetPaymentPwdTwoActivity along with the timestamp, uuid, tokenU and type read from the launch
 * arguments. The secure keyboard is then closed. When the confirmation screen returns RESULT_OK
 * with a non-empty tokenU, that value replaces the stored one, so a later attempt from this screen
 * sends it.
 */
package com.mirorix.sxsdk.activity.user.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.passguard.PassGuardEdit;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.view.edit.watcher.SimpleTextWatcher;

/**
 * 设置支付密码
 */

public class SetPaymentPwdOneActivity extends BaseActivity {
    PassGuardEdit passwordEdit;

    Long timestamp;
    String uuid;
    String tokenU;
    String type;

    @Override
    protected void initView() {
        setTitleBar("设置支付密码", null);
        setTitleLineVisible(false);
        passwordEdit = (PassGuardEdit) findViewById(R.id.et_pwd_one);
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Acts only when exactly six characters are present; shorter input does nothing.
                if (passwordEdit.getLength() == 6) {
                    //密码输入监听
                    //加密之后的md5密码
                    String MD5 = passwordEdit.getMD5();
                    //AES密文
                    String AESKey = passwordEdit.getAESCiphertext();

                    // When checkMatch returns true the entry is dropped: nothing is forwarded and
                    // the keyboard stays open.
                    if (passwordEdit.checkMatch())
                        return;

                    // The type parsed from the arguments is passed on as the second screen's
                    // setType.
                    SetPaymentPwdTwoActivity.start(currentActivity, timestamp, uuid, tokenU, MD5, AESKey, type, new StartForResultListener() {

                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                // A result without tokenU, or with an empty one, keeps the
                                // previous value.
                                if (!TextUtils.isEmpty(data.getStringExtra("tokenU")))
                                    tokenU = data.getStringExtra("tokenU");


                            }
                        }
                    });


                    passwordEdit.StopPassGuardKeyBoard(); //关闭软件盘
                }
            }
        });
        // The field is configured through JsonData before its keyboard is started.
        JsonData.initBankNumberPassGuard(passwordEdit, null);
        passwordEdit.StartPassGuardKeyBoard();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_user_set_paypwd_one;
    }

    @Override
    protected void onParseArguments(Bundle args) {
        tokenU = args.getString("tokenU");
        // getLong yields 0 when the extra is missing.
        timestamp = args.getLong("timecurrentTimeMillis");
        uuid = args.getString("uuid");
        // Falls back to "1" when absent, which is always the case when the four-argument start
        // overload is used.
        type = args.getString("type", "1");
    }

    public static void start(Activity activity, Long timestamp, String uuid, String tokenU, String type) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, SetPaymentPwdOneActivity.class);
        intent.putExtra("tokenU", tokenU);
        intent.putExtra("timecurrentTimeMillis", timestamp);
        intent.putExtra("uuid", uuid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above but without a type, so the screen uses "1".
     */
    public static void start(Activity activity, Long timestamp, String uuid, String tokenU) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, SetPaymentPwdOneActivity.class);
        intent.putExtra("tokenU", tokenU);
        intent.putExtra("timecurrentTimeMillis", timestamp);
        intent.putExtra("uuid", uuid);
        activity.startActivity(intent);
    }

    @Override
    protected boolean shouldInterceptBack() {
        return false;
    }
}
