/*
 * Response wrapper for a page of oil-fee payments. The outer object holds the call's state and
 * message, and data holds the overall total and the current page's records. Each record keeps the
 * waybill number, the carrier's name, the fee and the pay time as strings. There is no logic: the
 * class is parsed into and read by a list screen.
 */
package com.torroria.ylgj.ui.qyt;

import java.util.List;

/**
 * One page of oil-wallet payments (POST pay/allinpay/api/v2/fbzPayDetails).
 */
public class QytPayDetailsListModel {

    private int state;
    private String message;
    /**
     * Null when the response carries no data, so check it before reading total or records.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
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

    public static class DataBean {
        /**
         * The count across all pages, not this page's size; a list compares the rows loaded with
         * it to know when to stop paging.
         */
        private int total;
        /**
         * This page only; it may be null or empty.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One oil-fee payment: waybill number, carrier, amount and time.
         */
        public static class RecordsBean {
            private String freightNum;
            private String cyzName;
            /**
             * The fee stays a string, so it is shown as sent and must be parsed before any sum.
             */
            private String fee;
            private String payTime;

            public String getFreightNum() {
                return freightNum;
            }

            public void setFreightNum(String freightNum) {
                this.freightNum = freightNum;
            }

            public String getCyzName() {
                return cyzName;
            }

            public void setCyzName(String cyzName) {
                this.cyzName = cyzName;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }
        }
    }

}
