/*
 * Holds the parsed reply of a list of waybills or invoices: a status int, a message, a success
 * boolean and a DataBean with a total and RowsBean entries. Each row joins trip data (freight
 * number, places, goods, vehicle, license plate), money data (pay total, tax, tax rate) and
 * invoice data (odd number, undo time, electronic image link, way, unit, withdraw state). It also
 * has three int codes and a boolean select flag. The classes only store and return values.
 */
package com.torroria.common.model.invoce;

import java.io.Serializable;
import java.util.List;

/** Reply of the waybills that can be invoiced / the invoices of the shipper: data.rows. */
public class InvoceListResult implements Serializable {
    private int state;
    private String message;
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
         * Kept apart from rows and never compared with rows.size().
         */
        private int total;
        /**
         * getRows returns this same list, so setting select on a row taken from it changes the row
         * held here.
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

        /** One waybill or invoice. */
        public static class RowsBean implements Serializable {
            private String id;
            private String freightNum;
            private String startAddress;
            private String arriveAddress;
            private String goodsType;
            private String carType;
            private String license;
            private String createTime;
            /**
             * payTotal, tax and taxRate are text, so joining "100.00" and "9.00" as strings gives
             * "100.009.00"; parse them before doing any arithmetic.
             */
            private String payTotal;
            private String tax;
            private String taxRate;
            private String oddNum;
            /**
             * A time kept as text with no format fixed here; it is null until set.
             */
            private String undoTime;
            /**
             * A link stored as text and null until set; nothing here checks that it is a valid
             * URL.
             */
            private String electronInvoiceImgUrl;
            private String invoiceTheWay;
            private String invoiceUnit;
            private String withDrawState;
            /**
             * wlhyChannel, gpsState and sendType are ints that read 0 until set, and the shown
             * code gives no meaning to any of their values.
             */
            private int wlhyChannel;
            private int gpsState;
            private int sendType;
            /**
             * False until set; the only boolean in the row, changed with setSelect on the same
             * object that the rows list holds.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFreightNum() {
                return freightNum;
            }

            public void setFreightNum(String freightNum) {
                this.freightNum = freightNum;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(String payTotal) {
                this.payTotal = payTotal;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public String getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(String taxRate) {
                this.taxRate = taxRate;
            }

            public String getOddNum() {
                return oddNum;
            }

            public void setOddNum(String oddNum) {
                this.oddNum = oddNum;
            }

            public String getUndoTime() {
                return undoTime;
            }

            public void setUndoTime(String undoTime) {
                this.undoTime = undoTime;
            }

            public String getElectronInvoiceImgUrl() {
                return electronInvoiceImgUrl;
            }

            public void setElectronInvoiceImgUrl(String electronInvoiceImgUrl) {
                this.electronInvoiceImgUrl = electronInvoiceImgUrl;
            }

            public String getInvoiceTheWay() {
                return invoiceTheWay;
            }

            public void setInvoiceTheWay(String invoiceTheWay) {
                this.invoiceTheWay = invoiceTheWay;
            }

            public String getInvoiceUnit() {
                return invoiceUnit;
            }

            public void setInvoiceUnit(String invoiceUnit) {
                this.invoiceUnit = invoiceUnit;
            }

            public String getWithDrawState() {
                return withDrawState;
            }

            public void setWithDrawState(String withDrawState) {
                this.withDrawState = withDrawState;
            }

            public int getWlhyChannel() {
                return wlhyChannel;
            }

            public void setWlhyChannel(int wlhyChannel) {
                this.wlhyChannel = wlhyChannel;
            }

            public int getGpsState() {
                return gpsState;
            }

            public void setGpsState(int gpsState) {
                this.gpsState = gpsState;
            }

            public int getSendType() {
                return sendType;
            }

            public void setSendType(int sendType) {
                this.sendType = sendType;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
