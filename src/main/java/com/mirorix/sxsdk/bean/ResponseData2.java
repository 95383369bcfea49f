/*
 * Envelope like ResponseData, except the typed payload is the body itself.
 */
package com.mirorix.sxsdk.bean;

public class ResponseData2<T> {
    public Head head;
    public Integer statusCode;
    public String statusInfo;
    public T body;
}
