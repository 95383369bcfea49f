/*
 * Describes one batch card payment: the user, the card number, a channel flag, a service fee as
 * text, and the freight order numbers paid together in the batch.
 */
package cn.torroria.wallet.model.batch_pay;

import java.util.List;

/**
 * Body of pay/fast/api/v2/fastPayPlusBatch.
 */
public class BatchBandCardPayModel {
    private String userId;
    private String bankCardNum;
    private String flagChnl;
    /**
     * serviceFee is a String, so whatever amount format the caller sets is passed through
     * untouched.
     */
    private String serviceFee;
    /**
     * The freight list is kept by reference, so a change the caller makes to it after setting it
     * also reaches this body.
     */
    private List<String> freightList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getFlagChnl() {
        return flagChnl;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<String> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<String> freightList) {
        this.freightList = freightList;
    }

}
