/*
 * Response wrapper for one report. The outer object carries the call's state and message. The
 * report itself is in the nested data object, whose fields hold the applicant, the trip, the four
 * image URLs and the review outcome. There is no logic: the fields are filled when the response is
 * parsed and read back through the getters, so every value is exactly what the server sent.
 */
package com.torroria.ylgj.ui.me.fyb;

/**
 * One epidemic-prevention report (GET api/fyb/examine/getDetails).
 */
public class FybDetailsModel {

    /**
     * Status of the call as the server reports it; it is only stored here, and no value is checked
     * in this class.
     */
    private int state;
    private String message;
    /**
     * Stays null when the response carries no data, so a reader should check it before reading the
     * report.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * code1 health code, code2 trip card, code3 48-hour test, code4 the driver's photo (image URLs);
     * isNight 0 no overnight stay, keepTime nights.
     */
    public static class DataDTO {
        /**
         * The report id is a long here but a String in FybExaminePost, so the detail screen has to
         * convert it when it posts a review.
         */
        private long id;
        private String name;
        private String cardNo;
        private String license;
        private String tel;
        /**
         * Creation and end times are kept as the server's strings; nothing here parses or formats
         * them.
         */
        private String createTime;
        private String startArea;
        private String destination;
        private String endTime;
        /**
         * The two are read together: keepTime is only meaningful when isNight says there was an
         * overnight stay.
         */
        private int isNight;
        private int keepTime;
        private String wayName;
        /**
         * Review status of the report, as an int. It is the same kind of field as success in
         * FybListModel's records and in FybExaminePost.
         */
        private int success;
        /**
         * The four image fields hold URLs as strings and may be null or empty if the report lacks
         * an image.
         */
        private String code1;
        private String code2;
        private String code3;
        private String code4;
        /**
         * Reasons given at the first and at the second review; either may be null when that review
         * has not refused the report.
         */
        private String reasonNoOneReview;
        private String reasonNoTwoReview;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartArea() {
            return startArea;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsNight() {
            return isNight;
        }

        public void setIsNight(int isNight) {
            this.isNight = isNight;
        }

        public int getKeepTime() {
            return keepTime;
        }

        public void setKeepTime(int keepTime) {
            this.keepTime = keepTime;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getCode1() {
            return code1;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
        }

        public String getCode2() {
            return code2;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

        public String getCode3() {
            return code3;
        }

        public void setCode3(String code3) {
            this.code3 = code3;
        }

        public String getCode4() {
            return code4;
        }

        public void setCode4(String code4) {
            this.code4 = code4;
        }

        public String getReasonNoOneReview() {
            return reasonNoOneReview;
        }

        public void setReasonNoOneReview(String reasonNoOneReview) {
            this.reasonNoOneReview = reasonNoOneReview;
        }

        public String getReasonNoTwoReview() {
            return reasonNoTwoReview;
        }

        public void setReasonNoTwoReview(String reasonNoTwoReview) {
            this.reasonNoTwoReview = reasonNoTwoReview;
        }
    }

}
