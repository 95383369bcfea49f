package com.pelvotia.base.config;

import java.io.File;

/**
 * Where the app keeps its files: rootPath()/rootName()/...
 */
public abstract class SFile {

    public abstract String rootPath();

    public abstract String rootName();

    /**
     * The app's own folder, made if missing.
     */
    public File getRootDir() {
        File dir = new File(rootPath(), rootName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A sub folder of the app's folder, made if missing.
     */
    public File getDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getImageDir() {
        return getDir("image");
    }

    public File getDownloadDir() {
        return getDir("download");
    }
}
