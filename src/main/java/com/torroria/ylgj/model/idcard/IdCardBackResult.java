/*
 * Holds the answer read from the back side of an ID card: an int state and a DataBean with a start
 * date, an end date and issue.
 */
package com.torroria.ylgj.model.idcard;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class IdCardBackResult {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String end_date;
        private String start_date;
        private String issue;

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

    }
}
