/*
 * Gives the OSS folder path for saved images, read from a fixed AliOssPath entry, through a lazily
 * created, double-checked singleton.
 */
package com.torroria.app;

import cn.torroria.constants.app.AliOssPath;

import com.torroria.common.config.SAliOssConfig;

public class ConfigAliOss implements SAliOssConfig {
    private static volatile ConfigAliOss mConfigAliOss;

    public static ConfigAliOss getInstance() {
        if (mConfigAliOss == null) {
            synchronized (ConfigAliOss.class) {
                if (mConfigAliOss == null) {
                    mConfigAliOss = new ConfigAliOss();
                }
            }
        }
        return mConfigAliOss;
    }

    @Override
    public String getSaveImagePath() {
        return AliOssPath.IMAGE_PATH_YLGJ.getPath();
    }
}
