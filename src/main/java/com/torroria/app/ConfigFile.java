/*
 * Gives SFile its storage settings: the absolute path of the external storage directory as root,
 * and a fixed root name, through a lazily created, double-checked singleton.
 */
package com.torroria.app;

import android.os.Environment;

import com.pelvotia.base.config.SFile;

/**
 * app其他配置：文件存储路径等
 */
public class ConfigFile extends SFile {
    private static volatile ConfigFile mConfigFile;

    public static ConfigFile getInstance() {
        if (mConfigFile == null) {
            synchronized (ConfigFile.class) {
                if (mConfigFile == null) {
                    mConfigFile = new ConfigFile();
                }
            }
        }
        return mConfigFile;
    }

    @Override
    public String rootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public String rootName() {
        return "ExampleCargoApp";
    }
}
