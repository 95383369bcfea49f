/*
 * Holds the parsed reply listing the bids on one goods source: a status int, a message, a success
 * boolean and a DataBean whose rows are the individual quotes. DataBean pairs a total with a list
 * of RowsBean entries, and each row carries identifiers, vehicle details and price fields. All
 * classes are plain Serializable holders with no checks, so every nested level may be null until
 * set.
 */
package com.torroria.common.model.bid;

import java.io.Serializable;
import java.util.List;

/** Reply of the bids on one goods source: data.rows the quoting drivers. */
public class BidResult implements Serializable {
    private int state;
    private String message;
    /**
     * Reported separately from state, and nothing here keeps the two in step, so read each as its
     * own field.
     */
    private boolean success;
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored apart from rows; the shown code never compares it with rows.size(), so it can
         * differ from the number of rows held.
         */
        private int total;
        /**
         * Null until setRows runs; getRows hands out this same list, so changes made through it
         * change this object's rows.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /** One quote of a driver. */
        public static class RowsBean implements Serializable {
            /**
             * Identifies the row itself as text; the row carries no requirementNum of its own.
             */
            private String id;
            private String cyzId;
            private String cyzName;
            private String cyzTel;
            private String carType;
            private String carLength;
            private String carLoad;
            /**
             * The only numeric price field of a row, 0 until set; payTotal, priceTotal and
             * priceUnit stay text and need parsing before any arithmetic.
             */
            private int fixedPrice;
            private String payTotal;
            private String priceTotal;
            private String priceUnit;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
            }

            public String getCyzName() {
                return cyzName;
            }

            public void setCyzName(String cyzName) {
                this.cyzName = cyzName;
            }

            public String getCyzTel() {
                return cyzTel;
            }

            public void setCyzTel(String cyzTel) {
                this.cyzTel = cyzTel;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public void setCarLength(String carLength) {
                this.carLength = carLength;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(String carLoad) {
                this.carLoad = carLoad;
            }

            public int getFixedPrice() {
                return fixedPrice;
            }

            public void setFixedPrice(int fixedPrice) {
                this.fixedPrice = fixedPrice;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(String payTotal) {
                this.payTotal = payTotal;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }
        }
    }
}
