package com.torroria.common.config;

/**
 * Pay settings of the app (implemented by com.torroria.app.ConfigPay).
 */
public interface SPayConfig {
    /** The WeChat open-platform app id. */
    String getWXAppId();
}
