package com.mirorix.sxsdk.callback;

/**
 * Work to run once a precondition (such as a permission) is met.
 */
public interface Action {
    void call();
}
