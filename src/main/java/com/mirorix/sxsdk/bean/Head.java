/*
 * Header object holding only a uuid; both response envelopes embed it.
 */
package com.mirorix.sxsdk.bean;

public class Head {
    public String uuid;
}
