/*
 * Decodes only the image bounds first, then picks a power-of-two sample size and decodes the
 * pixels at that reduced size.
 */
package com.mirorix.sxsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads a picture file, scaled down so that neither side exceeds 2048 pixels.
 */
public class BitmapUtils {
    public static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // For a 5000×3000 picture the sample goes 1, 2, 4; at 4 the sides are 1250 and 750, so the
        // loop stops.
        while (bounds.outWidth / sample > 2048 || bounds.outHeight / sample > 2048) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
