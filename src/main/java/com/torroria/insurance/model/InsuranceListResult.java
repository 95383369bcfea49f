/*
 * Holds one page of the policy list: a numeric state and message, then a DataBean carrying a total
 * count and the records of that page. Like the other models it has only getters and setters,
 * returning null for an unset object and 0 for an unset int.
 */
package com.torroria.insurance.model;

import java.util.List;

/**
 * One page of policies (POST order/insurance/getPicc).
 */
public class InsuranceListResult {

    /**
     * An int here, unlike the String state of the details response, so it is compared as a number.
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

    public static class DataBean {
        /**
         * total and records are set separately, so nothing here keeps total equal to
         * records.size().
         */
        private int total;
        /**
         * Null until set; check it before iterating.
         */
        private List<RecordsTDO> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsTDO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsTDO> records) {
            this.records = records;
        }

        /**
         * One policy: classType 1 road cargo insurance, else cargo damage; status 1 not yet in force, 2 insured, else expired.
         */
        public static class RecordsTDO {
            private String id;
            private String orderNum;
            /**
             * The amount and premium are text, shown as stored and not parsed here.
             */
            private String amount;
            /**
             * classType and status are ints, so an unset value reads as 0 and falls into the
             * "else" branch of the codes above: classType 0 counts as cargo damage, status 0 as
             * expired.
             */
            private int classType;
            private int status;
            private String premium;
            /**
             * The submit time is a plain string with no date parsing.
             */
            private String submitTime;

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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getPremium() {
                return premium;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }
        }
    }

}
