/*
 * Holds a reply's integer state and message, plus a data object whose only field is a count.
 */
package com.torroria.ylgj.model;

public class NearCYZNmberresult{

    public DataBean data;
    public String message;
    public int state;

    public static class DataBean {

        public int count;
    }
}
