/*
 * Models the finance-product reply: a status code and a message, then a list of product cards. The
 * reply and each card are Serializable, so either can be put into an Intent or Bundle. No field
 * carries a name annotation, so each field's own spelling is the key it is matched to.
 */
package com.torroria.common.model;

import java.io.Serializable;
import java.util.List;

/** Reply of the finance products the shipper can apply for (credit entry list). */
public class ApplyCreditEntryListModel implements Serializable {
    private int state;
    private String message;
    /**
     * Stays null when nothing sets it, so callers must check it before looping over the products.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One finance product: name, type (e.g. "icbc"), how to open it (jumpClass, httpUrl) and its card texts. */
    public static class DataBean implements Serializable {
        private String name;
        private String type;
        /**
         * An int, so a reply without this key leaves it 0; the only value given a meaning here is
         * 1, through the comment on the android field.
         */
        private int jumpClass;
        private String httpUrl;
        /** With jumpClass 1: the name of the app screen (Activity class) to open; read as a field by FinancialPageActivity. */
        public String android;
        private String img;
        /**
         * The colour and the amounts arrive as text; whatever turns them into a colour or a number
         * must cope with null or an unexpected format.
         */
        private String buttonColor;
        private String maxTransAmount;
        private String minInterest;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getJumpClass() {
            return jumpClass;
        }

        public void setJumpClass(int jumpClass) {
            this.jumpClass = jumpClass;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public String getMaxTransAmount() {
            return maxTransAmount;
        }

        public void setMaxTransAmount(String maxTransAmount) {
            this.maxTransAmount = maxTransAmount;
        }

        public String getMinInterest() {
            return minInterest;
        }

        public void setMinInterest(String minInterest) {
            this.minInterest = minInterest;
        }
    }
}
