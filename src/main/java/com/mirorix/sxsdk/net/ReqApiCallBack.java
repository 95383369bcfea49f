/*
 * Result hooks with no-op defaults; subclasses override only those they need.
 */
package com.mirorix.sxsdk.net;

public abstract class ReqApiCallBack<T> {
    public void fail(String errorMsg) {}
    public void start() {}
    public void success(T result) {}
}
