/*
 * Second step of setting a payment password: the user types the six digits again, and the MD5
 * digest of this entry must equal the one passed from the first screen. On a match,
 * JsonData.getPwdyz performs a key exchange. The returned key and the field's SM2/SM4 ciphertext
 * are then submitted to either QYCONFIRM or SAVEPEWD, chosen by tokenU. setType decides where the
 * request's id comes from and which page opens after success. Pressing back returns RESULT_OK with
 * the current tokenU to the first screen, whose listener stores it.
 */
package com.mirorix.sxsdk.activity.user.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.business.enterprisemember.LegalPersonAuthenticationActivity;
import com.mirorix.sxsdk.activity.comm.AuthenticationStateInfoActivity;
import com.mirorix.sxsdk.activity.comm.PersonalCertificationActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ReqApiCallBack;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.view.edit.watcher.SimpleTextWatcher;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class SetPaymentPwdTwoActivity extends BaseActivity {

    /**
     * Digests handed over by the first screen; passMd5 is the reference the confirmation entry
     * must equal.
     */
    String passMd5;
    String passAes;

    PassGuardEdit passwordEdit;
    TextView errorText;
    Long timestamp;
    String uuid;
    /**
     * "2" takes the request id from the ForgetPwdId preference and, on success, opens
     * AuthenticationStateInfoActivity with step 1; any other value uses the logged-in user id.
     */
    String setType;
    String tokenU;

    @Override
    protected void initView() {

        setTitleBar("确认密码", (TitleOptions) null);
        setTitleLineVisible(false);
        passwordEdit = (PassGuardEdit) findViewById(R.id.et_pwd_two);
        errorText = (TextView) findViewById(R.id.tv_error);

        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // As on the first screen, only a complete six-character entry is evaluated.
                if (passwordEdit.getLength() == 6) {

                    //加密之后的md5密码
                    String MD5 = passwordEdit.getMD5();
                    if (passwordEdit.checkMatch())
                        return;

                    // On a mismatch the error text turns the error colour and the method returns
                    // before the keyboard is stopped, so the user can type again.
                    if (!passMd5.equals(MD5)) {
                        errorText.setTextColor(getResources().getColor(R.color.sdk_text_error));
                        errorText.setText("两次密码输入不一致，请重新输入");
                        ToastHelper.showToast("两次密码输入不一致，请重新输入");
                        return;
                    } else {
                        // The progress indicator stays up until the exchange fails or the submit
                        // request answers; both of those paths call dismissProgress.
                        showLoading();
                        //密钥交换
                        JsonData.getPwdyz(passwordEdit, new ReqApiCallBack<HashMapParams>() {
                                    @Override
                                    public void success(HashMapParams res) {
                                        // When tokenU equals this literal the confirmation goes to
                                        // QYCONFIRM, otherwise to SAVEPEWD. Both send the
                                        // exchanged key and the SM2/SM4 ciphertext, not the MD5
                                        // digest.
                                        if (tokenU.equals("654321")) {
                                            requestConfirmPassword(res.getStringValue("key"), passwordEdit.getSM2SM4Ciphertext2());
                                        } else {
                                            requestSetPassword(res.getStringValue("key"), passwordEdit.getSM2SM4Ciphertext2());
                                        }


                                    }

                                    @Override
                                    public void fail(String message) {
                                        // If the key exchange fails, no password request is sent;
                                        // the keyboard and the progress indicator are hidden and
                                        // the message is shown.
                                        hideKeyboard();
                                        dismissProgress();
                                        ToastHelper.showToast(message);
                                    }

                                }

                        );
                    }
                    // Reached only on a match, right after the asynchronous exchange has been
                    // started, not after it completes.
                    passwordEdit.StopPassGuardKeyBoard(); //关闭软件盘
                }
            }
        });

        JsonData.initBankNumberPassGuard(passwordEdit, null);
        passwordEdit.StartPassGuardKeyBoard();
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Hands the current tokenU back to the first screen as RESULT_OK and closes this screen
        // before the base handling runs.
        setResult(Activity.RESULT_OK, this.getIntent().putExtra("tokenU", tokenU));
        finish();
        return super.shouldInterceptBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_user_set_paypwd_two;
    }

    @Override
    protected void onParseArguments(Bundle args) {
        passAes = args.getString("passAES");
        passMd5 = args.getString("passMD5");
        tokenU = args.getString("tokenU");
        uuid = args.getString("uuid");
        timestamp = args.getLong("timecurrentTimeMillis");
        // Defaults to "1" when the launcher supplied no setType.
        setType = args.getString("setType", "1");
    }

    //提交支付密码（SAVEPEWD）
    private void requestSetPassword(String key, String pwd) {
        // Sends the launch timestamp as channelSeqNo, plus the uuid, the exchanged key and the
        // encrypted password, with activeType set to setType.
        OkMgrHelper.createRequestBody(
                JsonData.SetJsonNewHeadReqMsg(
                        new HashMapParams()
                                .add("channelSeqNo", timestamp)
                                .add("uuid", uuid)
                                .add("key", key)
                                .add("id", setType.equals("2") ? (PrefsHelper.getString("ForgetPwdId", "")) : (PrefsHelper.getUserId()))
                                .add("password", pwd)
                                .add("activeType", setType)
                                .toJSONObject()
                        , ServiceCodeEnum.SAVEPEWD
                        , 1
                )
        ).execute(new StringCallback() {
            @Override
            public void onResponse(final String response, int id) {
                // The response is decrypted before it is parsed. The progress indicator is
                // dismissed before parsing starts, so it also closes when parsing throws.
                String result = ToolsHelper.decrypt(response);
                dismissProgress();
                try {
                    Logs.i("my", "设置支付密码请求成功:" + result);
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(result);
                    String stateCode = jsonObject.getString("statusCode");
                    // Only statusCode "200" counts as success; any other code, and any exception
                    // while decrypting or parsing, shows the same retry toast and leaves the
                    // screen open.
                    if ("200".equals(stateCode)) {
                        ToastHelper.showToast("设置成功");
                        // For setType "2" the state page opens with step 1; otherwise the success
                        // page opens, and when it returns, this screen sets RESULT_OK with isOk
                        // true. This screen is not finished on either path.
                        if ("2".equals(setType))
                            AuthenticationStateInfoActivity.start(currentActivity, 1, "完成");
                        else
                            PersonalCertificationActivity.startSuccess(currentActivity, "认证成功", "认证成功", new StartForResultListener() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    setResult(RESULT_OK, getIntent().putExtra("isOk", true));
                                }
                            });

                    } else {
                        ToastHelper.showToast("请再次重新提交");
                    }
                } catch (Exception e) {
                    ToastHelper.showToast("请再次重新提交");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows the exception text in a toast, logs it and dismisses
                // the progress indicator.
                ToastHelper.showToast("设置支付密码错误" + e.toString());
                Logs.i("my", "设置支付密码错误" + e.toString());
                dismissProgress();
            }
        });
    }


    //提交支付密码（QYCONFIRM）
    private void requestConfirmPassword(String key, String pwd) {
        OkMgrHelper.createRequestBody(
                JsonData.SetJsonNewHeadReqMsg(
                        new HashMapParams()
                                .add("channelSeqNo", timestamp)
                                .add("uuid", uuid)
                                .add("step", "2")
                                .add("same", PrefsHelper.getBoolean("isAgentOrLegal", false) ? "1" : "2")
                                .add("key", key)
                                .add("id", setType.equals("2") ? (PrefsHelper.getString("ForgetPwdId", "")) : (PrefsHelper.getUserId()))
                                .add("password", pwd)
                                .add("activeType", setType)
                                .toJSONObject()
                        , ServiceCodeEnum.QYCONFIRM
                        , 1
                )
        ).execute(new StringCallback() {
            @Override
            public void onResponse(final String response, int id) {
                try {
                    // The progress indicator is dismissed first, inside the try, so it closes even
                    // if decrypting or parsing throws.
                    dismissProgress();
                    String result = ToolsHelper.decrypt(response);
                    Logs.i("my", "设置支付密码请求成功:" + result);
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(result);
                    String stateCode = jsonObject.getString("statusCode");
                    if ("200".equals(stateCode)) {
                        ToastHelper.showToast("设置成功");

                        // Reads the same preference as the "same" field, but with default true.
                        // When the preference was never stored, the request therefore sent "2"
                        // while this branch opens the state page with step 3.
                        boolean isAgentOrLegal = PrefsHelper.getBoolean("isAgentOrLegal", true);
                        // Only the setType "2" path finishes this screen; the other two leave it
                        // on the back stack.
                        if ("2".equals(setType)) {
                            AuthenticationStateInfoActivity.start(currentActivity, 1, "完成");
                            finish();
                        } else
                            if (isAgentOrLegal)
                                AuthenticationStateInfoActivity.start(currentActivity, 3, "认证成功");
                            else
                                LegalPersonAuthenticationActivity.start(currentActivity);
                    } else {
                        ToastHelper.showToast("请再次重新提交");
                    }
                } catch (Exception e) {
                    ToastHelper.showToast("请再次重新提交");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are handled the same way as for SAVEPEWD.
                ToastHelper.showToast("设置支付密码错误" + e.toString());
                Logs.i("my", "设置支付密码错误" + e.toString());
                dismissProgress();
            }
        });
    }

    /**
     * Opens the screen for a result through BaseActivity.startPageForResult, passing the values
     * under the keys onParseArguments reads. callBack receives the result that shouldInterceptBack
     * or the SAVEPEWD success path sets. Does nothing when activity is null.
     */
    public static void start(BaseActivity activity, Long timestamp, String uuid, String tokenU, String passMD5, String passAES, String setType, StartForResultListener callBack) {
        if (activity == null)
            return;

        activity.startPageForResult(SetPaymentPwdTwoActivity.class
                , new HashMapParams()
                        .add("timecurrentTimeMillis", timestamp)
                        .add("uuid", uuid)
                        .add("passMD5", passMD5)
                        .add("tokenU", tokenU)
                        .add("passAES", passAES)
                        .add("setType", setType), callBack);
    }
}
