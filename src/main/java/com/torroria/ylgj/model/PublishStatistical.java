/*
 * Holds two Num values kept as strings and a list of per-date rows, each row a SmddDTO with date,
 * reqNum and freNum strings. The getters and setters only store and return fields and never parse
 * them.
 */
package com.torroria.ylgj.model;

import java.util.List;

public class PublishStatistical {

    /**
     * These values are strings, so summing or comparing them needs Integer.parseInt first, and
     * that call throws on null or on non-digit text.
     */
    private String sumFreNum;
    private String sumReqNum;
    /**
     * smdd is null until it is set. getSmdd returns the stored list itself, so any change a caller
     * makes to that list shows up here.
     */
    private List<SmddDTO> smdd;

    public List<SmddDTO> getSmdd() {
        return smdd;
    }

    public void setSmdd(List<SmddDTO> smdd) {
        this.smdd = smdd;
    }

    public String getSumFreNum() {
        return sumFreNum;
    }

    public void setSumFreNum(String sumFreNum) {
        this.sumFreNum = sumFreNum;
    }

    public String getSumReqNum() {
        return sumReqNum;
    }

    public void setSumReqNum(String sumReqNum) {
        this.sumReqNum = sumReqNum;
    }

    public static class SmddDTO {

        private String date;
        private String reqNum;
        private String freNum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReqNum() {
            return reqNum;
        }

        public void setReqNum(String reqNum) {
            this.reqNum = reqNum;
        }

        public String getFreNum() {
            return freNum;
        }

        public void setFreNum(String freNum) {
            this.freNum = freNum;
        }
    }
}
