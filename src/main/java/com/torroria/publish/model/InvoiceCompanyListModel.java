/*
 * Wraps the issuing companies in an envelope of an int state, a message and a DataBean whose vo
 * list holds entries of id and businessName. Only VoBean implements Serializable, which is what
 * lets it go into an Intent; the outer reply and DataBean do not.
 */
package com.torroria.publish.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /fbz/fbzInfo/v1/getFbzInfoByFbzId: the companies an invoice can be issued by (vo).
 * A VoBean travels between screens as an Intent extra.
 */
public class InvoiceCompanyListModel {
    private int state;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty; nothing here supplies a default list.
         */
        private List<VoBean> vo;

        public List<VoBean> getVo() {
            return vo;
        }

        public void setVo(List<VoBean> vo) {
            this.vo = vo;
        }

        /**
         * Declares no serialVersionUID, so the JVM computes one from the class's shape.
         */
        public static class VoBean implements Serializable {
            private String id;
            private String businessName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }
        }
    }
}
