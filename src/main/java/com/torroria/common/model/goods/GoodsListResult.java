/*
 * Holds the parsed reply of a goods-source list: a status int, a message, a success boolean and a
 * DataBean with a total and a page of RowsBean rows. Each row describes one goods source: its
 * identifiers and state, start and arrival places, cargo amounts, vehicle needs, price, creation
 * time, bid and read counters and a sold-out flag. Almost every row value is kept as text, so
 * formatting and arithmetic must parse it first; only soldOut is typed. No method does more than
 * get or set, and every nested level can be null.
 */
package com.torroria.common.model.goods;

import java.io.Serializable;
import java.util.List;

/** Reply of a goods-source list: success flag, message and data.rows. */
public class GoodsListResult implements Serializable {
    private int state;
    private String message;
    /**
     * Kept separate from state; nothing here derives one from the other.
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
         * Not checked against rows, so it can differ from the number of rows on this page.
         */
        private int total;
        /**
         * Null until setRows runs; getRows returns this very list, so edits made through it change
         * this reply.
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

        /** One goods source. */
        public static class RowsBean implements Serializable {
            private String id;
            /**
             * BidReq has a field with the same name and type; nothing shown copies one into the
             * other.
             */
            private String requirementNum;
            private String requirementState;
            private String startProvince;
            /**
             * The start place is split over three text fields (startProvince, startAddress,
             * startDistrict), and the arrival side repeats the pattern; none of them are combined
             * here.
             */
            private String startAddress;
            private String startDistrict;
            private String arriveProvince;
            private String arriveAddress;
            private String arriveDistrict;
            private String goodsType;
            /**
             * Amounts in tons and in cubes each come with a Min counterpart, and all four are
             * text, so parse them before comparing: as strings, "10".compareTo("9") is negative,
             * which puts 10 before 9.
             */
            private String goodsNumTon;
            private String goodsNumMinTon;
            private String goodsNumCube;
            private String goodsNumMinCube;
            private String carType;
            private String carLength;
            /**
             * Pairs with carLength, while vehicleLength is a third, separate length field; none of
             * the three is checked against the others.
             */
            private String carLengthMax;
            private String vehicleLength;
            /**
             * Price text travels with priceType, priceUnit and priceUnitShow; the display unit is
             * stored apart from priceUnit, so showing a price needs the right one of the two.
             */
            private String price;
            private String priceType;
            private String priceUnit;
            private String priceUnitShow;
            /**
             * A timestamp kept as text with no format fixed here; sorting rows by it as strings
             * only works if every value uses the same layout.
             */
            private String createTime;
            /**
             * Counters are kept as text, as are sbidCount and cyzReadNum, so joining "3" and "2"
             * as strings gives "32"; parse them to int before adding.
             */
            private String bidCount;
            private String sbidCount;
            private String cyzReadNum;
            /**
             * The only boolean in the row; it is false until set, so a row that was never given a
             * value reads as not sold out.
             */
            private boolean soldOut;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRequirementNum() {
                return requirementNum;
            }

            public void setRequirementNum(String requirementNum) {
                this.requirementNum = requirementNum;
            }

            public String getRequirementState() {
                return requirementState;
            }

            public void setRequirementState(String requirementState) {
                this.requirementState = requirementState;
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

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public void setGoodsNumTon(String goodsNumTon) {
                this.goodsNumTon = goodsNumTon;
            }

            public String getGoodsNumMinTon() {
                return goodsNumMinTon;
            }

            public void setGoodsNumMinTon(String goodsNumMinTon) {
                this.goodsNumMinTon = goodsNumMinTon;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public void setGoodsNumCube(String goodsNumCube) {
                this.goodsNumCube = goodsNumCube;
            }

            public String getGoodsNumMinCube() {
                return goodsNumMinCube;
            }

            public void setGoodsNumMinCube(String goodsNumMinCube) {
                this.goodsNumMinCube = goodsNumMinCube;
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

            public String getVehicleLength() {
                return vehicleLength;
            }

            public void setVehicleLength(String vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getPriceUnitShow() {
                return priceUnitShow;
            }

            public void setPriceUnitShow(String priceUnitShow) {
                this.priceUnitShow = priceUnitShow;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBidCount() {
                return bidCount;
            }

            public void setBidCount(String bidCount) {
                this.bidCount = bidCount;
            }

            public String getSbidCount() {
                return sbidCount;
            }

            public void setSbidCount(String sbidCount) {
                this.sbidCount = sbidCount;
            }

            public String getCyzReadNum() {
                return cyzReadNum;
            }

            public void setCyzReadNum(String cyzReadNum) {
                this.cyzReadNum = cyzReadNum;
            }

            public boolean isSoldOut() {
                return soldOut;
            }

            public void setSoldOut(boolean soldOut) {
                this.soldOut = soldOut;
            }
        }
    }
}
