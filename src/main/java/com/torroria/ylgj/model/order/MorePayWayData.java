/*
 * Describes one split-payment choice on an order: a type code, a percentage, two date strings, a
 * type string, a remark and a list of per-payment entries that reuses ModifyBody's freight bean
 * type. Every accessor reads or writes its field directly, except the percentage getter, which
 * replaces a missing value with zero.
 */
package com.torroria.ylgj.model.order;

import com.torroria.ylgj.model.ModifyBody;

import java.util.List;

public class MorePayWayData {

    private int morePayType;
    /**
     * Boxed Double, so a percentage that was never set stays null rather than zero. The setter
     * takes a primitive double, so it can never store null; only a fresh or reflectively filled
     * instance holds one.
     */
    private Double precent;
    private String datePrecent;
    /**
     * 第二次打款时间
     */
    private String dateLate;
    private String type;

    /**
     * 备注说明
     */
    private String remark;

    //支付的信息
    private List<ModifyBody.FreightBeansBean> paymentMethodDiversityInfoList;

    public int getMorePayType() {
        return morePayType;
    }

    public void setMorePayType(int morePayType) {
        this.morePayType = morePayType;
    }

    /**
     * Never returns null: when precent is unset it returns 0.0, so callers can unbox or do
     * arithmetic without a check. As a result, 'no percentage' and an explicit 0 look the same to
     * callers.
     */
    public Double getPrecent() {
        if (precent ==null){
            return 0.0d;
        }
        return precent;
    }

    public void setPrecent(double precent) {
        this.precent = precent;
    }

    public String getDatePrecent() {
        return datePrecent;
    }

    public void setDatePrecent(String datePrecent) {
        this.datePrecent = datePrecent;
    }

    public String getDateLate() {
        return dateLate;
    }

    public void setDateLate(String dateLate) {
        this.dateLate = dateLate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ModifyBody.FreightBeansBean> getPaymentMethodDiversityInfoList() {
        return paymentMethodDiversityInfoList;
    }

    public void setPaymentMethodDiversityInfoList(List<ModifyBody.FreightBeansBean> paymentMethodDiversityInfoList) {
        this.paymentMethodDiversityInfoList = paymentMethodDiversityInfoList;
    }


}
