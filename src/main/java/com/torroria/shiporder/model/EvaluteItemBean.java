/*
 * Response with two lists of preset comment phrases, badComment and goodComment, under data, next
 * to message and state. The public fields are set directly, and a missing key leaves null or 0.
 */
package com.torroria.shiporder.model;

import java.util.List;

public class EvaluteItemBean {

    /**
     * data : {"badComment":["车主态度不好","服务不周到","未沟通就到达","车辆不符合要求"],"goodComment":["服务好","车辆合格","车主态度不错","车主准时"]}
     * message : 成功
     * state : 0
     */

    public DataBean data;
    public String message;
    public int state;

    public static class DataBean {
        /**
         * badComment : ["车主态度不好","服务不周到","未沟通就到达","车辆不符合要求"]
         * goodComment : ["服务好","车辆合格","车主态度不错","车主准时"]
         */

        public List<String> badComment;
        public List<String> goodComment;
    }
}
