/*
 * Shape of the work order details response read by the details screen: state 0 marks success
 * there, and data carries the order, complaint, acceptance, party and evaluation fields plus the
 * feedback record history.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import java.util.List;

public class OrderFeedBackDetailsModel {
    public int state;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String workOrderNum;
        public String orderNum;
        public String complaintDec;
        public String complaintTime;
        /**
         * Comma-separated picture URLs; empty pieces are skipped when displayed.
         */
        public String complaintPicture;
        /**
         * 工单受理状态(1：待受理，2：处理中，3：已处理)
         */
        public int acceptStatus;
        public String acceptResult;
        public int acceptUserId;
        public String acceptUserName;
        public String acceptUserTel;
        public String acceptTime;
        public String closeTime;
        public int synchronization;
        public String cyzId;
        public String cyzName;
        public String cyzTel;
        public String fbzId;
        public String fbzName;
        public String fbzTel;
        public int initiatorIdentity;
        /**
         * The details screen hides its action button when this is 1.
         */
        public int fbzAppraiseStatus;
        public List<RecordListBean> recordList;

        public static class RecordListBean{
            public int id;
            public String workOrderNum;
            public String feedbackName;
            /**
             * Selects the row label: 1 driver, 2 shipper, 3 platform.
             */
            public int identity;
            public String feedbackOpinion;
            public String feedbackTime;
            public String picture;
        }
    }
}
