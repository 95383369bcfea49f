/*
 * Server reply with an int state and a single data object describing a registered company. The
 * company record has its address, business scope, capital, person, establish date, registration
 * number, validity period, type and name, all as Strings.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ComPanyAuthResult {
    /**
     * A single object, not a list. It is null when the reply has no data key.
     */
    private DataBean data;
    private int state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Company record. Some field names use underscores because Gson matches them to the JSON keys
     * by name, so renaming them breaks the mapping.
     */
    public static class DataBean {
        private String address;
        private String business;
        /**
         * Kept as text, so any amount or unit wording passes through unparsed.
         */
        private String capital;
        private String person;
        /**
         * The date stays as the server's text. Nothing here parses it, so the format is whatever
         * arrives.
         */
        private String establish_date;
        private String reg_num;
        /**
         * Text as sent, with no date handling here.
         */
        private String valid_period;
        private String type;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public void setEstablish_date(String establish_date) {
            this.establish_date = establish_date;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }

        public String getValid_period() {
            return valid_period;
        }

        public void setValid_period(String valid_period) {
            this.valid_period = valid_period;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
