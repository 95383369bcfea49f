/*
 * Receives a face verification outcome: success, or failure with a message and code.
 */
package com.aliyun.fbz;

public interface OnFaceAuthCallback {
    void onSuccess();

    void onFail(String message, int code);
}
