/*
 * Response wrapper for the monthly list. state and message report how the call went, and data
 * holds one entry per month. Amounts and months stay strings as the server sent them, so any sum
 * or sort is done by the reader.
 */
package com.torroria.ylgj.ui.qyt;

import java.util.List;

/**
 * Monthly oil-fee amounts (GET pay/allinpay/api/v2/fbzAccountOilDetails).
 */
public class QytAddOIlMonthDetailsModel {

    private int state;
    private String message;
    /**
     * May be null or empty when there are no months; readers should check before using it.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One month: its oil-fee total and, once issued, the invoice's URL.
     */
    public static class DataBean {
        private String month;
        /**
         * A string, so a total is shown as sent; any arithmetic needs parsing first.
         */
        private String totalMoney;
        /**
         * Null or empty while no invoice has been issued for that month.
         */
        private String invoiceUrl;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public void setInvoiceUrl(String invoiceUrl) {
            this.invoiceUrl = invoiceUrl;
        }
    }

}
