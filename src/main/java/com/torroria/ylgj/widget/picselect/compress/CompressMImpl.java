/*
 * Compresses an image file to JPEG through Luban's builder and hands back an Observable of the
 * resulting file. getCompressSimple only forwards to getCompress with the three default limits.
 * Each subscription's Disposable is registered with addSubscribe as it starts, and the finished
 * stream is passed through bind before it is returned.
 */
package com.torroria.ylgj.widget.picselect.compress;

import android.content.Context;
import android.graphics.Bitmap;

import com.torroria.new_ylgj.base.BaseMImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import me.shaohui.advancedluban.Luban;

public class CompressMImpl extends BaseMImpl
        implements CompressM {

    private Context mContext;

    /**
     * Defaults used by getCompressSimple: setMaxSize receives 1000, and the height and width caps
     * are 1980 and 1080.
     */
    public static final int COMPRESS_DEFAULT_MAX_SIZE = 1000;
    public static final int COMPRESS_DEFAULT_MAX_HEIGHT = 1980;
    public static final int COMPRESS_DEFAULT_MAX_WIDTH = 1080;

    /**
     * The context is kept for the life of this object and given to Luban on every compression.
     */
    public CompressMImpl(Context context) {
        mContext = context;
    }

    @Override
    public Observable<File> getCompressSimple(File file) {
        return getCompress(file,
                COMPRESS_DEFAULT_MAX_SIZE,
                COMPRESS_DEFAULT_MAX_HEIGHT,
                COMPRESS_DEFAULT_MAX_WIDTH);
    }

    @Override
    public Observable<File> getCompress(File file, int maxSize, int maxHeight, int maxWidth) {
        // No compression happens until the returned Observable is subscribed, and the Disposable
        // is registered at that same moment rather than when this method returns.
        return bind(Luban.compress(mContext, file)
                .setMaxSize(maxSize)                //限定大小
                .setMaxHeight(maxHeight)            //限定高度
                .setMaxWidth(maxWidth)              //限定宽度
                .setCompressFormat(Bitmap.CompressFormat.JPEG)    //设置压缩格式
                .putGear(3)              //设置压缩档次 3挡
                .asObservable()
                // 订阅时登记, 便于统一管理
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        CompressMImpl.this.addSubscribe(disposable);
                    }
                }));
    }
}
