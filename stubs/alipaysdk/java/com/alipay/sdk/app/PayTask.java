// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay here, so no payment is ever made: every
// call answers resultStatus 4000 (payment failed), never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_UNAVAILABLE = "4000";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_UNAVAILABLE);
        result.put("memo", "支付宝不可用，未支付");
        result.put("result", "");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_UNAVAILABLE + "};memo={支付宝不可用，未支付};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
