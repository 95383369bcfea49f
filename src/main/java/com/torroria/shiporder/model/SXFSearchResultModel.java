/*
 * Response type for the payment result query. ApiModel is parameterized with a List of DataBean,
 * one per freight number, each carrying a state code and a message.
 */
package com.torroria.shiporder.model;

import com.pelvotia.base.net.ApiModel;

import java.util.List;

/**
 * Desc: 随行付打款结果查询（pay/wallet/api/v1/getSXFResult）。
 * 每条 data 的 state 为 "3" 时表示打款已成功。
 */
public class SXFSearchResultModel extends ApiModel<List<SXFSearchResultModel.DataBean>> {

    public static class DataBean {

        /**
         * The fields are public and also have accessors, and both paths reach the same values.
         */
        public String freightNum;
        public String state;
        /**
         * message is text from the response, kept as given and never parsed here.
         */
        public String message;

        public String getFreightNum() {
            return freightNum;
        }

        public void setFreightNum(String freightNum) {
            this.freightNum = freightNum;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
