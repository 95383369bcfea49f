package cn.torroria.mall.library.util;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Listens to Apollo events by tag without annotations: register(tag, onEvent, onError) receives
 * the data of every Apollo.emit(tag, ...) on the main thread (Apollo.NO_DATA when none was sent)
 * until unregister() drops every registration.
 */
public final class ApolloBus {
    private static final ApolloBus DEFAULT = new ApolloBus();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private ApolloBus() {
    }

    public static ApolloBus getDefault() {
        return DEFAULT;
    }

    public ApolloBus register(String tag, Consumer<Object> onEvent, Consumer<Throwable> onError) {
        mDisposables.add(Apollo.toFlowable(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onEvent, onError));
        return this;
    }

    public void unregister() {
        mDisposables.clear();
    }
}
