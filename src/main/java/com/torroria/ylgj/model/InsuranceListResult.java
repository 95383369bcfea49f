/*
 * Parses an insurance list reply: string state and message plus a list of Insurance entries. Each
 * entry has order, id, policy number, start date, type, insured amount, plate, state and insurance
 * id fields, all strings. Insurance is Serializable, so a parsed entry can be handed on through
 * Java serialization, for example as a Bundle extra.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class InsuranceListResult {
    private String state;
    private String message;
    /**
     * The data key maps to Insurance entries, not to the DataBean class below. It is null when the
     * key is absent.
     */
    private List<Insurance> data;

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

    public List<Insurance> getData() {
        return data;
    }

    public void setData(List<Insurance> data) {
        this.data = data;
    }

    public static class DataBean {
        public static class RecordsTDO {


        }

    }

    /**
     * Every field is a String, so default Java serialization covers them all. A field of a
     * non-serializable type added here would make serialization throw NotSerializableException.
     */
    public static class Insurance implements java.io.Serializable {
        private String orderid;
        /**
         * id and insuranceid are separate JSON keys; both are strings and either may be null.
         */
        private String id;
        private String applyPolicyNo;
        /**
         * The start date and the insured amount stay as raw text, with no date or number parsing.
         */
        private String insuranceBeginDate;
        private String type;
        private String totalInsuredAmount;
        private String licensePlate;
        /**
         * A per-entry state, distinct from the reply-level state above.
         */
        private String state;
        private String insuranceid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public void setApplyPolicyNo(String applyPolicyNo) {
            this.applyPolicyNo = applyPolicyNo;
        }

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public void setInsuranceBeginDate(String insuranceBeginDate) {
            this.insuranceBeginDate = insuranceBeginDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public void setTotalInsuredAmount(String totalInsuredAmount) {
            this.totalInsuredAmount = totalInsuredAmount;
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

        public String getInsuranceid() {
            return insuranceid;
        }

        public void setInsuranceid(String insuranceid) {
            this.insuranceid = insuranceid;
        }

    }
}
