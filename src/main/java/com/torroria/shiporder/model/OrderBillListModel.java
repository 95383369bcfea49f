/*
 * Response type for the page of orders that can be invoiced together. ApiModel is parameterized
 * with DataBean, which holds a total count and the rows of this page. Each row carries route,
 * goods, cyz name and licence, an amount and a date. It also has a selected flag that exists only
 * on the client, so a list can track which rows were picked without sending that state.
 */
package com.torroria.shiporder.model;

import com.pelvotia.base.net.ApiModel;

import java.util.List;

/**
 * Desc: 可批量开票的运单（ylh-api/order/fbz/noinvoice/orderBill），data 为分页。
 */
public class OrderBillListModel extends ApiModel<OrderBillListModel.DataBean> {

    public static class DataBean {

        /**
         * total is a count for the whole query. rows holds one page, so its size can be smaller
         * than total.
         */
        private int total;
        /**
         * Stays null when the response has no rows array, so check it before iterating.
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

        /**
         * 一条未开票的运单。
         */
        public static class RowsBean {

            private String id;
            private String bidId;
            private String goodsName;
            private String startAddress;
            private String arriveAddress;
            private String cyzName;
            private String cyzLicense;
            /**
             * payTotal is a primitive double, so a missing amount reads as 0 and cannot be told
             * apart from a real 0.
             */
            private double payTotal;
            private String createDate;
            /**
             * 只在界面里使用的勾选状态。
             */
            private transient boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBidId() {
                return bidId;
            }

            public void setBidId(String bidId) {
                this.bidId = bidId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public String getCyzName() {
                return cyzName;
            }

            public void setCyzName(String cyzName) {
                this.cyzName = cyzName;
            }

            public String getCyzLicense() {
                return cyzLicense;
            }

            public void setCyzLicense(String cyzLicense) {
                this.cyzLicense = cyzLicense;
            }

            public double getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(double payTotal) {
                this.payTotal = payTotal;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
