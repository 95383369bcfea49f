package cn.torroria.mall.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Image compression before upload.
 */
public final class CompressUtils {
    /** Longest side of a compressed image, in pixels. */
    public static final int DEFAULT_MAX_SIDE = 1280;
    /** JPEG quality of a compressed image. */
    public static final int DEFAULT_QUALITY = 80;

    private CompressUtils() {
    }

    /**
     * Emits a JPEG copy of the image in the cache directory, scaled down so its longest side is
     * at most {@link #DEFAULT_MAX_SIDE}. A file that is not a decodable image is emitted as it is.
     * The work runs when subscribed (callers put it on a background thread).
     */
    public static Observable<File> getDefaultCompressObservable(final Context context, final File source) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress(context, source, DEFAULT_MAX_SIDE, DEFAULT_QUALITY);
            }
        });
    }

    public static File compress(Context context, File source, int maxSide, int quality) throws Exception {
        if (source == null || !source.exists()) throw new IllegalArgumentException("图片文件不存在");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source;
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return source;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            float scale = maxSide / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, "c_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        FileOutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
