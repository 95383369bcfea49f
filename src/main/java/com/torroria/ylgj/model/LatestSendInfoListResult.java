/*
 * Response with a state, a message and a list of entries; other fields are read directly, so they
 * can still be null.
 */
package com.torroria.ylgj.model;

import android.text.TextUtils;

import java.util.List;

public class LatestSendInfoListResult {

    public int state;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String fbTime;
        public String fbzName;
        public String createTime;

        /**
         * TextUtils.isEmpty is true for both null and the empty string, so callers always get a
         * non-null String here.
         */
        public String getFbTime() {
            if (TextUtils.isEmpty(fbTime)) {
                return "";
            } else {
                return fbTime;
            }
        }
    }
}
