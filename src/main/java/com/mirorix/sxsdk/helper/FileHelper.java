package com.mirorix.sxsdk.helper;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its pictures: the face capture and the two sides of the ID card.
 */
public class FileHelper {
    public static File getImageDir(Context context) {
        File dir = new File(context.getFilesDir(), "sxsdk_images");
        dir.mkdirs();
        return dir;
    }

    public static String getFaceCheckPath(Context context) {
        return new File(getImageDir(context), "face_check.jpg").getAbsolutePath();
    }

    public static String getOCRFrontPath(Context context) {
        return new File(getImageDir(context), "ocr_idcard_front.jpg").getAbsolutePath();
    }

    public static String getOCRBackPath(Context context) {
        return new File(getImageDir(context), "ocr_idcard_back.jpg").getAbsolutePath();
    }
}
