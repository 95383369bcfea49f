/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): the handle that
 * Apollo.bind returns; unbind() ends every subscription of the bound object.
 */
package com.lorsalix.apollo.core.contract;

public interface ApolloBinder {
    void unbind();

    boolean isUnbind();
}
