/*
 * Models a paged list reply in three Serializable layers. The outer bean holds an int state, a
 * message and one page bean; the page bean holds int counters and a list of records; each record
 * describes one order with its goods, vehicle, price and insurance figures. Nothing here computes
 * or cross-checks a value, so data passes from whoever fills the beans to whoever reads them
 * unchanged. Unset ints read as 0, doubles as 0.0, booleans as false and references as null, so
 * these fields alone cannot tell an empty or partial reply from real zeros.
 */
package com.torroria.common.model.pay;

import java.io.Serializable;
import java.util.List;

/** Reply of the paged policy / insured-order list (order/insurancePiccNew/queryPolicyByPage): state 0 = success. */
public class PayMoreInusranceListModel implements Serializable {
    /**
     * state is an int, so a reply without it reads as 0, the same as an explicit 0.
     */
    private int state;
    private String message;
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

    /**
     * The page bean's counters and list are set independently, so a reply can report a nonzero
     * total together with a null or empty records list.
     */
    public static class DataBean implements Serializable {
        /**
         * total, pages and current are stored as given. Nothing here checks that current falls
         * within pages or that records holds no more entries than the total.
         */
        private int total;
        private int pages;
        private int current;
        /**
         * records is null until set, and getRecords returns the list itself, not a copy, so code
         * that adds, removes or sorts through it changes this page bean.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /** One policy or insurable order. */
        public static class RecordsBean implements Serializable {
            /**
             * id and orderNum are separate Strings; nothing here ties one to the other or keeps
             * either one unique across the records list.
             */
            private String id;
            private String orderNum;
            /**
             * goodsValue, amount, rate, premium and inputValue are binary doubles, so sums and
             * products carry rounding error; for example 0.1 + 0.2 gives 0.30000000000000004.
             * Compare them with a tolerance, or convert them to BigDecimal before exact display.
             * Nothing here derives premium from rate and goodsValue, so those fields may not
             * agree.
             */
            private double goodsValue;
            private double amount;
            private double rate;
            private double premium;
            private double inputValue;
            /**
             * classType, status and payStatus are plain ints with no range set. An unset one reads
             * as 0, so 0 cannot serve as a marker for a missing value.
             */
            private int classType;
            private int status;
            private int payStatus;
            private String submitTime;
            /**
             * downloadUrl is kept as received; it may be null or empty and is not checked here.
             */
            private String downloadUrl;
            /**
             * carLength and carLengthMax are text, so nothing ensures that either one is numeric
             * or that the first is not above the second.
             */
            private String carLength;
            private String carLengthMax;
            private String carType;
            private String confirmAddress;
            private String uploadAddress;
            private String createTime;
            private String cyzName;
            private String freightState;
            /**
             * goodsNumCube and goodsNumTon are two independent Strings; either, both or neither
             * may be filled.
             */
            private String goodsNumCube;
            private String goodsNumTon;
            private String goodsType;
            private String headPortrait;
            private String license;
            /**
             * payTotal and price are Strings while the insurance figures above are doubles, so
             * comparing or adding them needs parsing first, and null or non-numeric text must be
             * handled at that point.
             */
            private String payTotal;
            private String price;
            /**
             * priceType and priceUnit are free text and are not matched against price here.
             */
            private String priceType;
            private String priceUnit;
            private String tel;
            /**
             * select is the only boolean in a record and starts as false. It is not tied to status
             * or payStatus, so it changes only through setSelect.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public double getGoodsValue() {
                return goodsValue;
            }

            public void setGoodsValue(double goodsValue) {
                this.goodsValue = goodsValue;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public double getPremium() {
                return premium;
            }

            public void setPremium(double premium) {
                this.premium = premium;
            }

            public double getInputValue() {
                return inputValue;
            }

            public void setInputValue(double inputValue) {
                this.inputValue = inputValue;
            }

            public int getClassType() {
                return classType;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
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

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getConfirmAddress() {
                return confirmAddress;
            }

            public void setConfirmAddress(String confirmAddress) {
                this.confirmAddress = confirmAddress;
            }

            public String getUploadAddress() {
                return uploadAddress;
            }

            public void setUploadAddress(String uploadAddress) {
                this.uploadAddress = uploadAddress;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCyzName() {
                return cyzName;
            }

            public void setCyzName(String cyzName) {
                this.cyzName = cyzName;
            }

            public String getFreightState() {
                return freightState;
            }

            public void setFreightState(String freightState) {
                this.freightState = freightState;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public void setGoodsNumCube(String goodsNumCube) {
                this.goodsNumCube = goodsNumCube;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public void setGoodsNumTon(String goodsNumTon) {
                this.goodsNumTon = goodsNumTon;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(String payTotal) {
                this.payTotal = payTotal;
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

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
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
