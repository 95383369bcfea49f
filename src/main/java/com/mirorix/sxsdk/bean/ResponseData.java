/*
 * Generic response envelope: head and status fields, plus a body holding code, message and typed
 * data.
 */
package com.mirorix.sxsdk.bean;

public class ResponseData<T> {
    public Head head;
    public Body<T> body;
    public Integer statusCode;
    public String statusInfo;

    public static class Body<D> {

        public String code;
        public String message;
        public D data;
    }
}
