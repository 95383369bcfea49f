package com.torroria.ylgj.ui.icbc.model;

/**
 * The shipper's ICBC freight-loan state (data of GET /pay/loan/getFbzLoanCondition).
 * enterpriseLoanState 1 applying (nextStatus tells the step), 2 reviewing, 3 granted, 4 refused, 5 in use;
 * certifyResult "F" means the face check failed.
 */
public class FbzLoanInfoModel {

    private String businessLegalName;
    private int enterpriseLoanState;
    private int nextStatus;
    private String certifyResult;

    public String getBusinessLegalName() {
        return businessLegalName;
    }

    public void setBusinessLegalName(String businessLegalName) {
        this.businessLegalName = businessLegalName;
    }

    public int getEnterpriseLoanState() {
        return enterpriseLoanState;
    }

    public void setEnterpriseLoanState(int enterpriseLoanState) {
        this.enterpriseLoanState = enterpriseLoanState;
    }

    public int getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(int nextStatus) {
        this.nextStatus = nextStatus;
    }

    public String getCertifyResult() {
        return certifyResult;
    }

    public void setCertifyResult(String certifyResult) {
        this.certifyResult = certifyResult;
    }
}
