/*
 * Shows one of three result panels (fail, success or doing), chosen by the "state" string that
 * onParseArguments reads from the launch bundle together with the texts for that panel. initView
 * relies on those fields already being filled, sets the title bar and calls showState to pick the
 * visible panel and wire its button. Only the success path, by its button or by back, sets
 * RESULT_OK before finishing. The doing panel runs a countdown that closes the page on its own,
 * and onDestroy cancels it.
 */
package com.mirorix.sxsdk.activity.comm;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;

public class StateActivity extends BaseActivity {

    // 显示的状态
    String state;

    // 标题
    String title;

    // 只用于显示 失败状态
    String failTitle;
    String failDesc;

    String successTitle;

    String doingTitle;
    String doingDesc;
    /**
     * Created only in the doing state; it stays null otherwise, so every use checks for null
     * first.
     */
    CountDownTimer countDownTimer;

    // 正在处理时，倒计时的时长（毫秒）
    long millisInFuture;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_state;
    }

    @Override
    protected void initView() {
        setTitleBar(title, null);
        showState();

    }

    @Override
    protected boolean shouldInterceptBack() {
        // In the success state, back behaves like the done button and reports RESULT_OK. Other
        // states fall through to the base handling and set no result.
        if ("success".equals(state)) {
            setResult(RESULT_OK);
            finish();
        }

        return super.shouldInterceptBack();
    }

    private void showState() {
        // 显示具体的状态界面
        if ("fail".equals(state)) {
            findViewById(R.id.view_fail).setVisibility(View.VISIBLE);
            findViewById(R.id.view_success).setVisibility(View.GONE);
            findViewById(R.id.view_doing).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.tv_fail_title)).setText(failTitle);
            ((TextView) findViewById(R.id.tv_fail_desc)).setText(failDesc);

            ((Button) findViewById(R.id.btn_fail)).setText("返回");
            findViewById(R.id.btn_fail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if ("success".equals(state)) {
            findViewById(R.id.view_fail).setVisibility(View.GONE);
            findViewById(R.id.view_success).setVisibility(View.VISIBLE);
            findViewById(R.id.view_doing).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.tv_success)).setText(successTitle);

            ((Button) findViewById(R.id.btn_success)).setText("完成");
            findViewById(R.id.btn_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else if ("doing".equals(state)) {
            findViewById(R.id.view_fail).setVisibility(View.GONE);
            findViewById(R.id.view_success).setVisibility(View.GONE);
            findViewById(R.id.view_doing).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.tv_doing_title)).setText(doingTitle);
            ((TextView) findViewById(R.id.tv_doing_desc)).setText(doingDesc);

            // The extra 111 ms makes the first tick, which fires right away, show the full count:
            // 5000 + 111 = 5111, and 5111 / 1000 = 5. Without it, a few milliseconds of delay
            // would leave 4999 and the text would start at 4.
            countDownTimer = new CountDownTimer(millisInFuture + 111, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    ((TextView) findViewById(R.id.tv_countdown)).setText(String.format("系统将%d秒后将自动跳转首页", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Closes the page without setting a result, just as the fail button does.
                    StateActivity.this.finish();
                }
            };
            countDownTimer.start();


            ((Button) findViewById(R.id.btn_doing)).setText("立即返回");
            findViewById(R.id.btn_doing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) findViewById(R.id.tv_countdown)).setText(String.format("系统将0秒后将自动跳转首页"));
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep updating views or call finish after
        // destruction; clearing the field lets the button handler's null check skip it.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    protected void onParseArguments(Bundle bundle) {
        title = bundle.getString("title");
        state = bundle.getString("state");
        if ("fail".equals(state)) {
            failTitle = bundle.getString("failTitle");
            failDesc = bundle.getString("failDesc");
        } else if ("success".equals(state)) {
            successTitle = bundle.getString("successTitle");
        } else if ("doing".equals(state)) {
            doingTitle = bundle.getString("doingTitle");
            doingDesc = bundle.getString("doingDesc");

            millisInFuture = bundle.getLong("millisInFuture", 5000);
        }
    }
}
