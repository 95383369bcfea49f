/*
 * Parses a driver search reply: string state and message plus a list of entries, each with name,
 * phone and cyzId strings.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class SearchDriverPayload {
    private String state;
    /**
     * The field is named list, so the JSON must use the key list. A data key would be ignored and
     * leave this null.
     */
    private List<DriverList> list;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DriverList> getList() {
        return list;
    }

    public void setList(List<DriverList> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DriverList {
        private String name;
        private String tel;
        /**
         * cyzId is a String, not a number, so it is passed on as text.
         */
        private String cyzId;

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

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

    }
}
