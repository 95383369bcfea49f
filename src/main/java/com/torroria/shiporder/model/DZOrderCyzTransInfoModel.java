/*
 * Holds two weighed counts for one bid, the origin side and the truth side, each with its own URL,
 * state and message, plus a remark. It derives the shortfall between the two counts. The loss
 * getters compute from the counts on each call and store nothing, so a new value from either
 * setter shows up in the next result.
 */
package com.torroria.shiporder.model;

/**
 * 电子货单发单主提交的结构
 */

public class DZOrderCyzTransInfoModel {

    /**
     * bidId : 11431
     * originCount : 4
     * originUrl : http://img.example/sample.jpg
     * originState : 1
     * originMessage :
     * truthCount : 10
     * truthUrl : http://img.example/sample.jpg
     * truthState : 1
     * truthMessage :
     * remark :
     */

    private String bidId;
    /**
     * Both counts default to 0.0; the loss getters treat them as tonnes.
     */
    private double originCount;
    private String originUrl;
    private String originState;
    private String originMessage;
    private double truthCount;
    private String truthUrl;
    private String truthState;
    private String truthMessage;
    private String remark;



    /**
     * 亏吨数据，KG 为单位
     */
    public double getLossCountOfKG() {
        // Difference times 1000: origin 4 and truth 3.5 give 0.5 × 1000 = 500. A truth above
        // origin, like the sample's 4 and 10, gives a negative result of -6000.
        return (originCount - truthCount) * 1000;

    }

    /**
     * 亏吨数据，T 为单位
     */
    public double getLossCountOfT() {
        // The same difference unscaled: 4 − 3.5 = 0.5. Plain double arithmetic, so 4 − 3.7 comes
        // out as 0.2999999999999998, not 0.3.
        return originCount - truthCount;

    }


    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public double getOriginCount() {
        return originCount;
    }

    public void setOriginCount(double originCount) {
        this.originCount = originCount;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginState() {
        return originState;
    }

    public void setOriginState(String originState) {
        this.originState = originState;
    }

    public String getOriginMessage() {
        return originMessage;
    }

    public void setOriginMessage(String originMessage) {
        this.originMessage = originMessage;
    }

    public double getTruthCount() {
        return truthCount;
    }

    public void setTruthCount(double truthCount) {
        this.truthCount = truthCount;
    }

    public String getTruthUrl() {
        return truthUrl;
    }

    public void setTruthUrl(String truthUrl) {
        this.truthUrl = truthUrl;
    }

    public String getTruthState() {
        return truthState;
    }

    public void setTruthState(String truthState) {
        this.truthState = truthState;
    }

    public String getTruthMessage() {
        return truthMessage;
    }

    public void setTruthMessage(String truthMessage) {
        this.truthMessage = truthMessage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
