package com.torroria.ylgj.model;

/**
 * The app's name for {@link com.torroria.common.m.oss.OSSToken}: same fields, same JSON keys.
 */
public class OSSToken extends com.torroria.common.m.oss.OSSToken {
}
