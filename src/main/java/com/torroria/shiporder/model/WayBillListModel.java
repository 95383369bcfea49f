package com.torroria.shiporder.model;

import java.util.List;

/**
 * Desc: 我的货源列表（ylh-api/requirement/fbzWaybillList）：发货中、常发、历史。
 * 顶层是分页 {total, rows}。
 */
public class WayBillListModel {

    private int total;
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
     * 一条货源。dzType 为 "2" 时是大宗货源，此时 weight 是发车数量（车）。
     */
    public static class RowsBean {

        private String id;
        private String dzType;
        private String startProvince;
        private String startAddress;
        private String startDistrict;
        private String arriveProvince;
        private String arriveAddress;
        private String arriveDistrict;
        private long createDate2;
        private String carType;
        private String carLength;
        private String carLengthMax;
        private double weight;
        private String goodsWeightUnit;
        private String goodsName;
        private String price;
        private String priceUnit;
        private int bidCount;
        private int browseCount;
        private int confirmCyzCnt;
        private int settOrderNums;
        private String settleFreight;
        private String invoiceState;
        private double allTax;
        private String isOftenReq;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDzType() {
            return dzType;
        }

        public void setDzType(String dzType) {
            this.dzType = dzType;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public long getCreateDate2() {
            return createDate2;
        }

        public void setCreateDate2(long createDate2) {
            this.createDate2 = createDate2;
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

        public String getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(String carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getBidCount() {
            return bidCount;
        }

        public void setBidCount(int bidCount) {
            this.bidCount = bidCount;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public int getSettOrderNums() {
            return settOrderNums;
        }

        public void setSettOrderNums(int settOrderNums) {
            this.settOrderNums = settOrderNums;
        }

        public String getSettleFreight() {
            return settleFreight;
        }

        public void setSettleFreight(String settleFreight) {
            this.settleFreight = settleFreight;
        }

        public String getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(String invoiceState) {
            this.invoiceState = invoiceState;
        }

        public double getAllTax() {
            return allTax;
        }

        public void setAllTax(double allTax) {
            this.allTax = allTax;
        }

        public String getIsOftenReq() {
            return isOftenReq;
        }

        public void setIsOftenReq(String isOftenReq) {
            this.isOftenReq = isOftenReq;
        }

        public boolean isDZGoods() {
            return DesFormat.isDZ(dzType);
        }

        /**
         * 是否已存为常发货源（isOftenReq 为 "1"）。
         */
        public boolean isOftenGoods() {
            return "1".equals(isOftenReq);
        }

        /**
         * 车长文字，如 "9.6米"、"9.6-13米"、"车长不限"。
         */
        public String getCarLenghtDes() {
            return DesFormat.carLength(carLength, carLengthMax);
        }

        /**
         * 货物数量（不带单位，单位由调用方接上）。
         */
        public String getGoodsWeightDes() {
            return DesFormat.plain(weight);
        }

        /**
         * 参考运价，如 "120元/吨"、"电议"。
         */
        public String getPriceDes() {
            return DesFormat.price(price, priceUnit);
        }
    }
}
