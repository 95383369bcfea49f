package com.mirorix.sxsdk.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.mirorix.sxsdk.app.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Images handed over by web pages.
 */
public class BitmapHelper {
    /** Accepts plain Base64 or a data URL ("data:image/png;base64,..."). Returns null when invalid. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Saves the picture as JPEG into the app's pictures folder; returns whether it was written. */
    public static boolean saveImageToGallery(Bitmap bitmap, String fileName) {
        if (bitmap == null || AppContextHolder.getContext() == null) {
            return false;
        }
        File dir = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(AppContextHolder.getContext().getFilesDir(), "pictures");
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ToastHelper.showToast("图片已保存");
            return true;
        } catch (Exception e) {
            ToastHelper.showToast("图片保存失败");
            return false;
        }
    }
}
