/*
 * Holds one repayment line as three strings, with no parsing or checks.
 */
package com.torroria.ylgj.ui.icbc.model;

/**
 * One line of a loan's repayment plan (GET pay/icbc/jufutong/findRepaymentPlan).
 */
public class LoanDetailsLitItemModel {

    /**
     * The date is not parsed or formatted here.
     */
    private String repaymentDate;
    /**
     * The amount stays text, so sums or comparisons need parsing first, and a null or blank value
     * fails that parse.
     */
    private String repaymentAmount;
    private String remark;

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
