/*
 * Parses a reply holding an int state, a message and a list of goods types. Each goods type has an
 * int id, a name and an int custom value.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class GoodsTypeListResult {
    /**
     * state is an int here, unlike the string state of several neighbouring classes, and a missing
     * key reads as 0.
     */
    private int state;
    private String message;
    /**
     * This is null when the data key is absent and empty when it is [].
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
        private int id;
        private String typeName;
        /**
         * custom is an int, so an absent key and an explicit 0 look the same.
         */
        private int custom;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getCustom() {
            return custom;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public static class HotBean {


        }

    }
}
