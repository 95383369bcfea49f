/*
 * Compresses an image file to JPEG with the Luban library and emits the resulting file as an
 * Observable wrapped by the base class's bind. getCompressSimple only forwards to getCompress with
 * the default limits defined here, so both paths share one compression setup.
 */
package com.torroria.common.m.compress;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelvotia.base.m.BaseMImpl;

import io.reactivex.Observable;

import java.io.File;

import me.shaohui.advancedluban.Luban;

/**
 * 图片压缩实现类
 */
public class CompressMImpl extends BaseMImpl implements CompressM {

    /**
     * Default height and width limits in pixels, used by getCompressSimple.
     */
    public static final int COMPRESS_DEFAULT_MAX_HEIGHT = 1920;
    public static final int COMPRESS_DEFAULT_MAX_WIDTH = 1080;
    /**
     * Default value passed to setMaxSize when getCompressSimple is used.
     */
    public static final int COMPRESS_DEFAULT_MAX_SIZE = 800;

    private Context mContext;

    public CompressMImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<File> getCompressSimple(File file) {
        return getCompress(file, COMPRESS_DEFAULT_MAX_SIZE, COMPRESS_DEFAULT_MAX_HEIGHT, COMPRESS_DEFAULT_MAX_WIDTH);
    }

    @Override
    public Observable<File> getCompress(File file, int maxSize, int maxHeight, int maxWidth) {
        // Output is always JPEG at Luban's third gear whatever the input format; callers can vary
        // only the size and dimension limits.
        return bind(Luban.compress(mContext, file)
                .setMaxSize(maxSize)
                .setMaxHeight(maxHeight)
                .setMaxWidth(maxWidth)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .putGear(Luban.THIRD_GEAR)
                .asObservable());
    }
}
