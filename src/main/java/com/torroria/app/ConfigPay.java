/*
 * Supplies the pay module's WeChat app id as a fixed string, through a lazily created,
 * double-checked singleton.
 */
package com.torroria.app;

import com.torroria.common.config.SPayConfig;

/**
 * 支付模块配置
 */
public class ConfigPay implements SPayConfig {
    private static volatile ConfigPay mConfigPay;

    public static ConfigPay getInstance() {
        if (mConfigPay == null) {
            synchronized (ConfigPay.class) {
                if (mConfigPay == null) {
                    mConfigPay = new ConfigPay();
                }
            }
        }
        return mConfigPay;
    }

    @Override
    public String getWXAppId() {
        return "YOUR_WX_APP_ID";
    }
}
