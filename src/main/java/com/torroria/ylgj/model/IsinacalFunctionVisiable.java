/*
 * Public-field response holding a state code, a message and a list of entries, each with id, mkey,
 * type, value and description.
 */
package com.torroria.ylgj.model;

import java.util.List;

public class IsinacalFunctionVisiable {

    public int state;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String description;
        public int id;
        public String mkey;
        public String type;
        public String value;
    }

}
