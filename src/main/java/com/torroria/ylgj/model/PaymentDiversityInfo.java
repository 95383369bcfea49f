/*
 * Parses a reply that lists payment options: string state and message plus entries. Each entry has
 * an int settleType, an int state, and delayDate, id, must and name strings. The top-level state
 * is a string while each entry's state is an int. Gson fills fields directly, and absent keys give
 * null or 0.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class PaymentDiversityInfo {
    private String state;
    /**
     * This is null when the key is absent and empty when the array is [].
     */
    private List<DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * settleType and state read as 0 when absent, so a 0 can mean either absent or sent as 0.
         */
        private int settleType;
        private int state;
        /**
         * delayDate stays as raw text, with no date parsing.
         */
        private String delayDate;
        private String id;
        /**
         * id, must and name have the same String types as in ModifyBody.FreightBeansBean, so their
         * values can be copied across without conversion.
         */
        private String must;
        private String name;

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMust() {
            return must;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
