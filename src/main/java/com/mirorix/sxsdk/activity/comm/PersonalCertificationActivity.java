/*
 * Shows the result of a real-name certification in one of three states, "fail", "success" or
 * "doing", taken from the "state" argument. onParseArguments reads only the strings that belong to
 * that state, and initView sets the title and calls showState to reveal the matching panel and
 * wire its buttons. The "doing" state runs a countdown that finishes the page, and onDestroy
 * cancels it. startSuccess is the launcher that opens the success state for a result.
 */
package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.OnMemberResultListener;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.ActStackHelper;

/**
 * 实名认证结果页
 */
public class PersonalCertificationActivity extends BaseActivity {

    /**
     * Countdown length for the "doing" state; it defaults to 5000 ms when the argument is absent.
     */
    long millisInFuture;
    String state;
    String title;
    TextView titleView;
    String failTitle, failDesc;
    String doingTitle, doingDesc;
    String successTitle;

    /**
     * True only when the parsed state is "success".
     */
    boolean successFlag = false;

    CountDownTimer countDownTimer;

    /**
     * Any state other than the three known ones returns without changing any panel's visibility or
     * wiring any button.
     */
    private void showState() {
        if ("fail".equals(state)) {
            findViewById(R.id.view_fail).setVisibility(View.VISIBLE);
            findViewById(R.id.view_success).setVisibility(View.GONE);
            findViewById(R.id.view_doing).setVisibility(View.GONE);
            TextView tvFaillTitle = (TextView) findViewById(R.id.tv_fail_title);
            tvFaillTitle.setText(failTitle);
            TextView tvFaillDesc = (TextView) findViewById(R.id.tv_fail_desc);
            tvFaillDesc.setText(failDesc);
            findViewById(R.id.btn_fail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return;
        }

        if ("success".equals(state)) {
            // The success state toggles the individual_view_* panels, while fail and doing use the
            // view_* ids.
            findViewById(R.id.individual_view_fail).setVisibility(View.GONE);
            findViewById(R.id.individual_view_success).setVisibility(View.VISIBLE);
            findViewById(R.id.individual_view_doing).setVisibility(View.GONE);
            ((Button) findViewById(R.id.btn_success)).setText("返回");
            ((Button) findViewById(R.id.btn_person_back)).setText("完成");
            findViewById(R.id.btn_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RESULT_OK is set before the whole activity stack is finished, so the caller
                    // waiting for a result gets success.
                    setResult(RESULT_OK);
                    ActStackHelper.getInstance().finishAllActivity();
                    finish();
                }
            });

            findViewById(R.id.btn_person_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SDK-wide member listener is told "1" only if one is registered; the
                    // stack is closed either way.
                    OnMemberResultListener memberResultListener = SdkMgr.memberResultListener;
                    if (memberResultListener != null) {
                        memberResultListener.OnSuccess("1");
                    }
                    ActStackHelper.getInstance().finishAllActivity();
                    finish();
                }
            });
            return;
        }

        if ("doing".equals(state)) {
            findViewById(R.id.view_fail).setVisibility(View.GONE);
            findViewById(R.id.view_success).setVisibility(View.GONE);
            findViewById(R.id.view_doing).setVisibility(View.VISIBLE);
            TextView tvDoingTitle = (TextView) findViewById(R.id.tv_doing_title);
            tvDoingTitle.setText(doingTitle);
            TextView tvDoingDesc = (TextView) findViewById(R.id.tv_doing_desc);
            tvDoingDesc.setText(doingDesc);
            // The 111 ms margin keeps the seconds readable: with 5000, the first tick sees a bit
            // under 5111 ms, so 5111 / 1000 shows 5, where a bare 5000 less a few ms would show 4.
            countDownTimer = new CountDownTimer(millisInFuture + 111, 1000) {
                @Override
                public void onTick(long l) {
                    TextView textView = (TextView) findViewById(R.id.tv_countdown);
                    textView.setText(String.format("系统将%d秒后将自动跳转首页", l / 1000));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the page closes by itself, which is the jump the
                    // tick text announces.
                    finish();
                }
            }.start();

            ((Button) findViewById(R.id.btn_doing)).setText("立即返回");
            findViewById(R.id.btn_doing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TextView) findViewById(R.id.tv_countdown)).setText("系统将0秒后将自动跳转首页");
                    // The timer is cancelled before finishing so its onFinish cannot call finish a
                    // second time.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finish();
                }
            });
            return;
        }
    }

    @Override
    protected void onParseArguments(Bundle bundle) {
        // 状态 success:成功  fail:失败  doing:处理中
        this.title = bundle.getString("title");
        this.state = bundle.getString("state");
        // Each state reads only its own keys, so fields for the other states stay null.
        if ("fail".equals(state)) {
            this.failTitle = bundle.getString("failTitle");
            this.failDesc = bundle.getString("failDesc");
            successFlag = false;
        } else if ("success".equals(state)) {
            this.successTitle = bundle.getString("successTitle");
            successFlag = true;
        } else if ("doing".equals(state)) {
            this.doingTitle = bundle.getString("doingTitle");
            this.doingDesc = bundle.getString("doingDesc");
            this.millisInFuture = bundle.getLong("millisInFuture", 5000L);
            successFlag = false;
        }

    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.all_title_name);
        titleView.setText(title);
        showState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending ticks from touching views after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_manual_audit_state;
    }

    /**
     * Opens the page in the success state and hands the listener to startPageForResult.
     */
    public static void startSuccess(Activity activity, String title, String successTitle, StartForResultListener listener) {
        startPageForResult(activity, PersonalCertificationActivity.class, new HashMapParams()
                .add("title", title)
                .add("successTitle", successTitle)
                .add("state", "success"), listener);
    }
}
