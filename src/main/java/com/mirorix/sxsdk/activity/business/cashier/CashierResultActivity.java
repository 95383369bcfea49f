/*
 * Shows the payment outcome passed in the intent: state icon and text, amount, pay method and
 * failure message. A countdown returns from the screen automatically. When the screen is
 * destroyed, onDestroy stops the timer and reports the trade state to SdkMgr.payResultListener if
 * one is set.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.bean.PayResult;
import com.mirorix.sxsdk.callback.OnPayResultListener;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.SpannableBuilder;

public class CashierResultActivity extends BaseActivity implements View.OnClickListener {

    private PayResult payResult;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView amountText;
    private TextView failedReasonText;
    private TextView payMethodText;
    private TextView backButton;
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        payResult = (PayResult) getIntent().getSerializableExtra("pay_result");
        String message = getIntent().getStringExtra("message");
        String amount = getIntent().getStringExtra("amount");
        String payMethod = getIntent().getStringExtra("pay_method");
        setTitleBar("收银台", null);
        resultIcon = (ImageView) findViewById(R.id.iv_result);
        resultText = (TextView) findViewById(R.id.tv_result);
        amountText = (TextView) findViewById(R.id.tv_amount);
        failedReasonText = (TextView) findViewById(R.id.tv_failed_reason);
        payMethodText = (TextView) findViewById(R.id.tv_pay_method);
        backButton = (TextView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        // tradeState "1" is success, "2" is failure with the message shown, and "3" is processing.
        // Any other value leaves the icon and text as laid out.
        if (TextUtils.equals("1", payResult.tradeState)) {
            resultIcon.setImageResource(R.drawable.icon_success);
            resultText.setText("支付成功");
        } else {
            if (TextUtils.equals("2", payResult.tradeState)) {
                resultIcon.setImageResource(R.drawable.icon_fail);
                resultText.setText("支付失败");
                failedReasonText.setText(message);
            } else {
                if (TextUtils.equals("3", payResult.tradeState)) {
                    resultIcon.setImageResource(R.drawable.icon_attenstion);
                    resultText.setText("支付处理中");
                }
            }
        }
        // The amount text is the yuan sign followed by the value as formatted by
        // CardNoFormatter.formatAmount.
        amountText.setText(new SpannableBuilder().append("¥").append(CardNoFormatter.formatAmount(amount)));
        payMethodText.setText(payMethod);
        // Runs for 17 s with one tick per second, then goes back. Each tick shows the whole
        // seconds left minus one; for example, 16500 ms left shows 16 - 1 = 15.
        countDownTimer = new CountDownTimer(17000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                backButton.setText(getString(R.string.result_page_back_time, millisUntilFinished / 1000 - 1));
            }

            @Override
            public void onFinish() {
                CashierResultActivity.this.onBackPressed();
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_cashier_result;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a pending onFinish from calling onBackPressed on
        // a destroyed screen.
        countDownTimer.cancel();
        countDownTimer = null;
        super.onDestroy();
        // The listener is a static SDK field. The trade state is passed to OnSuccess on each
        // destroy, whatever that state is.
        OnPayResultListener listener = SdkMgr.payResultListener;
        if (listener != null) {
            listener.OnSuccess(payResult.tradeState);
        }
    }
}
