package com.torroria.ylgj.ui.icbc.model;

/**
 * Whether the shipper meets the ICBC loan conditions (data of GET /pay/loan/checkMeetCondition).
 */
public class CheckMeetConditionModel {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
