package com.mirorix.sxsdk.callback;

/**
 * Told the trade state when the cashier result page closes: "1" paid, "2" failed, "3" processing.
 */
public interface OnPayResultListener {
    void OnSuccess(String tradeState);
}
