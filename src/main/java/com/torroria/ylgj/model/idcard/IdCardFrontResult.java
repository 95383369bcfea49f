/*
 * Holds the fields read from the front of a card image in one DataBean whose sixteen string fields
 * cover every key this answer may contain; any key absent from a given answer stays null. Unlike
 * IdCardBackResult there is no state field, so the outcome has to be judged from the data itself.
 */
package com.torroria.ylgj.model.idcard;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class IdCardFrontResult {
    /**
     * The only top-level field: a state key in the JSON is ignored, and data stays null if its key
     * is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All sixteen fields are strings, including dates such as birth and establish_date, so any
     * date math needs parsing first.
     */
    public static class DataBean {
        private String address;
        private String business;
        private String capital;
        private String person;
        /**
         * snake_case names match the JSON keys exactly; a camelCase rename would stop them from
         * being filled.
         */
        private String establish_date;
        private String reg_num;
        private String valid_period;
        private String type;
        private String name;
        private String num;
        private String birth;
        private String sex;
        private String nationality;
        /**
         * end_date, start_date and issue share names with IdCardBackResult.DataBean, but the two
         * are unrelated types, so values must be copied field by field to move between them.
         */
        private String end_date;
        private String start_date;
        private String issue;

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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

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
