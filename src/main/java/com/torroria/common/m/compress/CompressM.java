package com.torroria.common.m.compress;

import com.pelvotia.base.m.SM;

import io.reactivex.Observable;

import java.io.File;

/**
 * 图片压缩接口
 */
public interface CompressM extends SM {

    /**
     * @param file the image file which need to compress
     */
    Observable<File> getCompressSimple(File file);

    /**
     * @param file the image file which need to compress
     */
    Observable<File> getCompress(File file, int maxSize, int maxHeight, int maxWidth);
}
