/*
 * Holds the response for one policy's details: the top-level state, message, premium and name,
 * with the policy itself in the nested DataBean. It has no logic of its own; each getter returns
 * what its setter last stored, so a field never set stays null, or 0.0 for the premium.
 */
package com.torroria.insurance.model;

/**
 * One policy (GET ylh-api/insure/paInsureDetail); state "0" is success.
 */
public class InsuranceDetailsResult {

    /**
     * A String rather than a number, so success is checked by comparing the text with "0" through
     * equals; == on Strings compares references, not text.
     */
    private String state;
    private String message;
    /**
     * A primitive double defaults to 0.0, so a premium that was never set reads the same as a
     * premium of zero.
     */
    private double totalActualPremium;
    /**
     * Kept at the top level, apart from the name stored in the nested policy, so the two can
     * differ.
     */
    private String toName;
    /**
     * Null until set, so callers must check it before reading any policy field.
     */
    private DataBean data;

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

    public double getTotalActualPremium() {
        return totalActualPremium;
    }

    public void setTotalActualPremium(double totalActualPremium) {
        this.totalActualPremium = totalActualPremium;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type 0 cargo, 1 cargo damage, 2 empty run, 3 general cargo (comprehensive), 4 general cargo (basic);
     * state 0 not in force, 1 in force, else expired; downloadUrl is the e-policy.
     */
    public static class DataBean {
        private String applyPolicyNo;
        /**
         * The amount is kept as text and reaches the screen as stored, with no rounding or number
         * parsing here.
         */
        private String totalInsuredAmount;
        private String appliName;
        /**
         * type and state are codes held as text, so compare them with strings such as "1", not
         * with numbers.
         */
        private String type;
        private String downloadUrl;
        private String state;
        private String tel;
        private String licensePlate;
        private String orderId;
        /**
         * The start and end dates are plain strings with no parsing here, so their format is
         * whatever was stored.
         */
        private String insuranceBeginDateDes;
        private String insuranceEndDate;

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public void setApplyPolicyNo(String applyPolicyNo) {
            this.applyPolicyNo = applyPolicyNo;
        }

        /** The insured person's name (the policy holder shown on the detail page). */
        public String getAppliName() {
            return appliName;
        }

        public void setAppliName(String appliName) {
            this.appliName = appliName;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public void setTotalInsuredAmount(String totalInsuredAmount) {
            this.totalInsuredAmount = totalInsuredAmount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getInsuranceBeginDateDes() {
            return insuranceBeginDateDes;
        }

        public void setInsuranceBeginDateDes(String insuranceBeginDateDes) {
            this.insuranceBeginDateDes = insuranceBeginDateDes;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public void setInsuranceEndDate(String insuranceEndDate) {
            this.insuranceEndDate = insuranceEndDate;
        }
    }

}
