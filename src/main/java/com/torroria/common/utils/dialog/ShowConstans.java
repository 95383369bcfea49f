/*
 * String keys for a location re-init request and show/hide states.
 */
package com.torroria.common.utils.dialog;

/**
 * 弹框 常量
 */

public class ShowConstans {
    public static final String INIT_LOCATION = "INIT_LOCATION";//重新定位
    public static final String show = "show";
    public static final String hide = "hide";
}
