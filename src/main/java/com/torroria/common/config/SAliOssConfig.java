package com.torroria.common.config;

/**
 * Aliyun OSS settings of the app (implemented by com.torroria.app.ConfigAliOss).
 */
public interface SAliOssConfig {
    /** The folder in the bucket that this app's images go to. */
    String getSaveImagePath();
}
