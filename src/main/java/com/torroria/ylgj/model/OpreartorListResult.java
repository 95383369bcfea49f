/*
 * Carries a reply with an integer state, a message and a list of records. Each record holds an id,
 * fbz-prefixed fields, opt-prefixed fields, and two times kept as text.
 */
package com.torroria.ylgj.model;

import java.util.List;

public class OpreartorListResult {

    public String message;
    public int state;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String fbzId;
        public String fbzName;
        public String fbzTel;
        public String fbzPhotoUrl;
        public String optUserId;
        public String optTel;
        public String optName;
        public String optPhotoUrl;
        public String createTime;
        public String updateTime;
    }
}
