/*
 * Decodes a page of messages: the outer state decides success through isSuccess, data holds the
 * rows list, and each row carries its own nested message with a title and a separate state. Gson
 * fills the private fields by name at each level, so the nesting must match the JSON shape.
 */
package com.torroria.ylgj.model.message;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class MsgResult {
    private DataBean data;
    private String state;

    /**
     * A null state becomes the text "null" through String.valueOf, so the check returns false
     * rather than throwing; only the exact text "0" passes.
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {
        /**
         * Stays null when the key is missing, so check it before looping over the rows.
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
             * Nested object of the row; it is null when the row has no message key.
             */
            private MessageBean message;
            private String id;
            private String fromWho;
            private String sendTime;
            private String content;

            public MessageBean getMessage() {
                return message;
            }

            public void setMessage(MessageBean message) {
                this.message = message;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFromWho() {
                return fromWho;
            }

            public void setFromWho(String fromWho) {
                this.fromWho = fromWho;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public static class MessageBean {
                /**
                 * This state belongs to the single message and is independent of the outer
                 * answer's state that isSuccess checks.
                 */
                private String state;
                private String messageTitle;

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getMessageTitle() {
                    return messageTitle;
                }

                public void setMessageTitle(String messageTitle) {
                    this.messageTitle = messageTitle;
                }

            }

        }

    }
}
