/*
 * Response wrapper for a page of reports. The outer object holds the call's state and message, and
 * data holds the total count and the current page's records. A list screen reads records to fill
 * its rows and total to decide whether more pages exist. The class is only parsed into and read;
 * it has no logic.
 */
package com.torroria.ylgj.ui.me.fyb;

import java.util.List;

/**
 * One page of epidemic-prevention reports (GET api/fyb/examine/queryReport).
 */
public class FybListModel {

    private int state;
    private String message;
    /**
     * Null when the response carries no data; readers should check before reading total or
     * records.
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

    public static class DataDTO {
        /**
         * The number of reports across all pages, not the size of records; comparing the rows
         * loaded so far with it tells whether another page can be fetched.
         */
        private int total;
        /**
         * The current page only; it may be null or empty when the server returns no rows.
         */
        private List<RecordsDTO> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * One report. success: 0 first review, 1 second review, 2 approved, 3 and 4 refused.
         */
        public static class RecordsDTO {
            /**
             * The id is a long, so a detail or review call that wants a String must convert it.
             */
            private long id;
            private String name;
            private String tel;
            private String cardNo;
            private String createTime;
            private int success;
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

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSuccess() {
                return success;
            }

            public void setSuccess(int success) {
                this.success = success;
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

}
