/*
 * Models the freight-collector list reply in three levels: top-level status fields, a data object
 * holding a total and the rows, and one row per collector. Each row also carries a checked flag
 * that is local to the app and is used to mark selection. All three levels are Serializable, so a
 * chosen row or the whole reply can be passed between screens. Both state and success sit at the
 * top level, and nothing here reconciles them.
 */
package com.torroria.common.model;

import java.io.Serializable;
import java.util.List;

/** Reply of the freight-collector list: state 0 = success, data.rows the collectors. */
public class CollectPersonModel implements Serializable {
    private int state;
    private String message;
    private boolean success;
    private String reqId;
    /**
     * Null if nothing sets it, so a chained call like getData().getRows() needs a null check at
     * each step.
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored apart from rows; nothing here checks it against rows.size().
         */
        private int total;
        /**
         * Public, and also reachable through getRows and setRows; both paths read and replace this
         * same field.
         */
        public List<RowsBean> rows;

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

        /** One freight collector (a carrier who collects freight for the shipper). */
        public static class RowsBean implements Serializable {
            public String id;
            /** The collector's authentication: 0 not registered, 1 under review, 2 authenticated, 3 refused. */
            public int state;
            /**
             * A second identifier beside id; the class never ties the two together, so copying a
             * row means copying both.
             */
            private String cyzId;
            private String name;
            private String tel;
            private String headPortrait;
            private String delayDate;
            private String mkey;
            /**
             * A String kept separate from the int state above; this class never converts one into
             * the other.
             */
            private String stete;
            /**
             * Totals and counts are strings shown as given; parse them before doing any
             * arithmetic, and allow for null or empty values.
             */
            private String totalFreight;
            private String totalIngNum;
            private String totalNum;
            /**
             * Defaults to false and depends on no other field; because the row is Serializable,
             * the flag travels with it when the row is passed on.
             */
            private boolean checked;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getDelayDate() {
                return delayDate;
            }

            public void setDelayDate(String delayDate) {
                this.delayDate = delayDate;
            }

            public String getMkey() {
                return mkey;
            }

            public void setMkey(String mkey) {
                this.mkey = mkey;
            }

            public String getStete() {
                return stete;
            }

            public void setStete(String stete) {
                this.stete = stete;
            }

            public String getTotalFreight() {
                return totalFreight;
            }

            public void setTotalFreight(String totalFreight) {
                this.totalFreight = totalFreight;
            }

            public String getTotalIngNum() {
                return totalIngNum;
            }

            public void setTotalIngNum(String totalIngNum) {
                this.totalIngNum = totalIngNum;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes this row in place, so every list or screen that holds the same object sees
             * the new flag.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
