// Stand-in for the Huawei OBS Android SDK (com.obs.services.exception.ObsException): a failed OBS request.
package com.obs.services.exception;

public class ObsException extends RuntimeException {
    private final int responseCode;
    private final String errorCode;

    public ObsException(String message, int responseCode, String errorCode) {
        super(message);
        this.responseCode = responseCode;
        this.errorCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorRequestId() {
        return "";
    }

    public String getErrorHostId() {
        return "";
    }
}
