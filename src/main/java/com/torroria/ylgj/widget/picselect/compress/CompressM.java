/*
 * Contract for turning an image file into a compressed file delivered through an RxJava
 * Observable, using default or caller-given limits.
 */
package com.torroria.ylgj.widget.picselect.compress;

import com.torroria.new_ylgj.base.SM;

import io.reactivex.Observable;

import java.io.File;

public interface CompressM extends SM {

    Observable<File> getCompressSimple(File file);

    Observable<File> getCompress
            (File file, int maxSize, int maxHeight, int maxWidth);
}
