/*
 * Holds an int state, a message and a list of DataBean entries, each with an id, user id, mkey,
 * stete and delayDate, all strings. Because stete and mkey are strings, tests must use string
 * equality such as "2".equals(stete), not numeric comparison.
 */
package com.torroria.publish.model;

import java.util.List;

/**
 * Reply of fbz/settle/getApplySettles: the settlement methods the shipper applied for. An entry
 * with stete "2" is approved; mkey "1" is pay-later-by-date (delayDate days), mkey "2" pay after
 * arrival.
 */
public class UserApplySettlesModel {
    private int state;
    private String message;
    /**
     * Null when the reply has no list, so check it before iterating.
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

    public static class DataBean {
        private String id;
        private String userId;
        private String mkey;
        private String stete;
        /**
         * A day count held as text, so any date arithmetic parses it first; it only applies when
         * mkey is "1".
         */
        private String delayDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }
    }
}
