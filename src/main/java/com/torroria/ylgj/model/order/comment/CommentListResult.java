/*
 * Decodes a page of comments: state decides success through isSuccess, message carries the
 * server's text, and data holds the rows. Each row describes one comment together with the order
 * it concerns: the two parties, score, route, goods, price and time, all as text apart from
 * noName. Gson fills fields by name whether they are private or public, so the mix of accessors
 * and public fields reads the same JSON.
 */
package com.torroria.ylgj.model.order.comment;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class CommentListResult {
    private DataBean data;
    private String message;
    private String state;

    /**
     * String.valueOf maps a null state to "null", so a missing key yields false without a
     * NullPointerException; only the exact text "0" counts.
     */
    public boolean isSuccess() {
        return "0".equals(String.valueOf(state));
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {
        /**
         * Null when data has no rows key; check it before iterating or reading its size.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * Kept as text, so averaging or drawing it needs parsing, which throws
             * NumberFormatException on a blank or non-numeric value.
             */
            private String score;
            private String commentatorName;
            private String beCommentatorName;
            private String comment;
            private String startAddress;
            private String endAddress;
            private String goodsType;
            private String goodsNum;
            private String goodsNumUnit;
            /**
             * Time is kept as the raw string from the answer; nothing here parses or formats it.
             */
            private String createTime;
            /**
             * priceType and price arrive as two separate strings, and the row does not combine
             * them.
             */
            private String priceType;
            private String price;
            /**
             * Public and also reachable through getLabel and setLabel; both paths touch the same
             * field.
             */
            public String label;

            /**
             * Public with no accessor, so it is read as a field; as an int it stays 0 when the key
             * is absent or null.
             */
            public int noName;

            /**
             * Public with no accessor either; it stays null when the key is missing.
             */
            public String photoUrl;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCommentatorName() {
                return commentatorName;
            }

            public void setCommentatorName(String commentatorName) {
                this.commentatorName = commentatorName;
            }

            public String getBeCommentatorName() {
                return beCommentatorName;
            }

            public void setBeCommentatorName(String beCommentatorName) {
                this.beCommentatorName = beCommentatorName;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsNumUnit() {
                return goodsNumUnit;
            }

            public void setGoodsNumUnit(String goodsNumUnit) {
                this.goodsNumUnit = goodsNumUnit;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

        }

    }
}
