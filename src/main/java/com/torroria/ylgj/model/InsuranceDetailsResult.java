package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class InsuranceDetailsResult {
    private String state;
    private String message;
    private DataBean data;
    private double totalActualPremium;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public double getTotalActualPremium() {
        return totalActualPremium;
    }

    public void setTotalActualPremium(double totalActualPremium) {
        this.totalActualPremium = totalActualPremium;
    }

    public static class DataBean {
        private String applyPolicyNo;
        private String totalInsuredAmount;
        private String appliName;
        private String tel;
        private String licensePlate;
        private String state;

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public void setApplyPolicyNo(String applyPolicyNo) {
            this.applyPolicyNo = applyPolicyNo;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public void setTotalInsuredAmount(String totalInsuredAmount) {
            this.totalInsuredAmount = totalInsuredAmount;
        }

        public String getAppliName() {
            return appliName;
        }

        public void setAppliName(String appliName) {
            this.appliName = appliName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

    }
}
