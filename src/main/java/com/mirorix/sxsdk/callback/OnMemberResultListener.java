package com.mirorix.sxsdk.callback;

/**
 * Told by the SDK how member certification ended. OnSuccess carries the certification state.
 */
public interface OnMemberResultListener {
    void OnSuccess(String qrCode);

    void OnFail();
}
