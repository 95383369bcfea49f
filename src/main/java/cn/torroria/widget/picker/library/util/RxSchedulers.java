package cn.torroria.widget.picker.library.util;

import io.reactivex.ObservableTransformer;

/**
 * Thread switching for Rx streams, under the picker library's name: the same transformer as
 * {@link com.torroria.ylgj.utils.RxSchedulers} (work on the io threads, results on the main thread).
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return com.torroria.ylgj.utils.RxSchedulers.ioMain();
    }
}
