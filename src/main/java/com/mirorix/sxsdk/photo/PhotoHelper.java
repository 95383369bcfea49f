package com.mirorix.sxsdk.photo;

import android.app.Activity;

import com.mirorix.sxsdk.helper.FileHelper;

import java.io.File;

/**
 * Where a screen keeps the pictures it takes.
 */
public class PhotoHelper {
    private final Activity activity;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public File getPhotoDir() {
        return FileHelper.getImageDir(activity);
    }
}
