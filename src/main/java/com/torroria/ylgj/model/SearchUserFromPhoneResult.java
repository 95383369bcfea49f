/*
 * Holds a state, a message and a list of user entries in public fields. Both classes are
 * Serializable, so the list's runtime class must be serializable too for the whole result to
 * serialize.
 */
package com.torroria.ylgj.model;

import java.io.Serializable;
import java.util.List;

public class SearchUserFromPhoneResult implements Serializable {

    public String message;
    public int state;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String headPortrait;
        public String userName;
        public String userId;
        public String userTel;
        public String userType;
    }
}
