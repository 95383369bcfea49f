/*
 * Response with a list of work-order records under data, plus message and state. Every field is
 * public with no accessors, so values are read and written directly. Unlike the freight result,
 * state here is an int, and data stays null when no list is set.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * Desc: 工单列表
 */
public class OrderFeedBackListModel {

    /**
     * data : [{"acceptResult":"","acceptStatus":1,"acceptUserId":"","acceptUserName":"","acceptUserTel":"","closeTime":"","complaintDec":"","complaintPicture":"","complaintTime":"","cyzId":"7032f1ec-8465-40a7-9683-b1a77dab3324","cyzName":"王五1","cyzTel":"13800000001","fbzId":"578f2563-3aa5-487c-8a1d-0b98de1c6e0d","fbzName":"13800000002","fbzTel":"13800000002","id":2,"initiatorIdentity":1,"orderNum":"DP201911071420180002","synchronization":1,"workOrderNum":"WO2019110814280300000001"},{"acceptResult":"","acceptStatus":1,"acceptUserId":"","acceptUserName":"","acceptUserTel":"","closeTime":"","complaintDec":"","complaintPicture":"","complaintTime":"","cyzId":"7032f1ec-8465-40a7-9683-b1a77dab3324","cyzName":"王五1","cyzTel":"13800000001","fbzId":"578f2563-3aa5-487c-8a1d-0b98de1c6e0d","fbzName":"13800000002","fbzTel":"13800000002","id":1,"initiatorIdentity":1,"orderNum":"DP201911071420180002","synchronization":1,"workOrderNum":"WO2019110814282500000001"}]
     * message : 成功
     * state : 0
     */


    public String message;
    public int state;
    /**
     * The sample holds two records with the same orderNum and different workOrderNum values, so
     * one orderNum can appear in several entries.
     */
    public List<DataBean> data;

    /**
     * One work order: the two parties' ids, names and phones, the order and work-order numbers,
     * the handling fields and the complaint details. In the sample, text fields not yet filled
     * arrive as "" rather than null. The int codes acceptStatus, initiatorIdentity and
     * synchronization appear as 1, and this class defines no meaning for them.
     */
    public static class DataBean {
        /**
         * acceptResult :
         * acceptStatus : 1
         * acceptUserId :
         * acceptUserName :
         * acceptUserTel :
         * closeTime :
         * complaintDec :
         * complaintPicture :
         * complaintTime :
         * cyzId : 7032f1ec-8465-40a7-9683-b1a77dab3324
         * cyzName : 王五1
         * cyzTel : 13800000001
         * fbzId : 578f2563-3aa5-487c-8a1d-0b98de1c6e0d
         * fbzName : 13800000002
         * fbzTel : 13800000002
         * id : 2
         * initiatorIdentity : 1
         * orderNum : DP201911071420180002
         * synchronization : 1
         * workOrderNum : WO2019110814280300000001
         */

        public String acceptResult;
        public int acceptStatus;
        public String acceptUserId;
        public String acceptUserName;
        public String acceptUserTel;
        /**
         * The time fields are plain strings, all "" in the sample, so they need parsing before any
         * date use.
         */
        public String closeTime;
        public String complaintDec;
        public String complaintPicture;
        public String complaintTime;
        public String cyzId;
        public String cyzName;
        public String cyzTel;
        public String fbzId;
        public String fbzName;
        public String fbzTel;
        /**
         * An int, unlike the string party ids; the sample records carry 2 and 1.
         */
        public int id;
        public int initiatorIdentity;
        public String orderNum;
        public int synchronization;
        public String workOrderNum;
    }
}
