/*
 * Server reply with an int state and a list of labels, each paired with an int count.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class CommentLable {
    private int state;
    /**
     * Null when the reply has no data key.
     */
    private List<DataDTO> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry: a label string in lable and a number in num.
     */
    public static class DataDTO {
        private int num;
        /**
         * The field is spelled lable to match the JSON key. Correcting the spelling would stop
         * Gson from filling it.
         */
        private String lable;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

    }
}
