package cn.torroria.mall.library.util.observer;

/**
 * What a {@link CommonSubscriber} reports.
 */
public interface Callback<T> {
    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
