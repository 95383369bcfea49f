/*
 * Response model for getEditRemarkLable, made of public fields with no accessors.
 */
package com.torroria.publish.model;

import java.util.List;

public class EditRemarkLable {

    public int state;
    public String message;
    /**
     * Stays null until assigned, so check it before iterating.
     */
    public List<DataBean> data;


    public static class DataBean {
        /**
         * id : 1
         * mkey : colorCarriageFeeBg
         * value : #fff7e5
         * type : modileHome
         * description : 拟发布承运费背景色
         */

        public int id;
        public String mkey;
        public String value;
        public String type;
        public String description;

    }
}
