package com.pelvotia.base.m;

import com.pelvotia.base.net.exception.ApiException;
import com.pelvotia.base.net.factory.RetrofitFactory;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Model base. It makes the Retrofit service S on the configured base URL, runs requests on the IO
 * scheduler with results on the main thread, and disposes what is still running in
 * destroyAllTask().
 */
public class BaseMImpl<S> implements SM {

    private Class<S> mServiceClass;
    private S mApi;
    private final NetHelper mNet = new NetHelper();

    public BaseMImpl() {
    }

    public BaseMImpl(Class<S> serviceClass) {
        mServiceClass = serviceClass;
    }

    /**
     * The Retrofit service, made on first use. Null for a model built without a service class.
     */
    public S getAPI() {
        if (mApi == null && mServiceClass != null) {
            mApi = RetrofitFactory.getInstance().create(mServiceClass);
        }
        return mApi;
    }

    public String getBaseUrl() {
        return RetrofitFactory.getInstance().getBaseUrl();
    }

    @Override
    public NetHelper getNet() {
        return mNet;
    }

    public void addDisposable(Disposable disposable) {
        mNet.addDisposable(disposable);
    }

    @Override
    public <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Turns transport failures into an ApiException whose message can be shown to the user; the
     * response itself passes through unchanged.
     */
    public <T> Observable<T> doHttp(Observable<T> observable) {
        return observable.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
            @Override
            public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                return Observable.error(toReadable(throwable));
            }
        });
    }

    static Throwable toReadable(Throwable e) {
        if (e instanceof ApiException) {
            return e;
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException("网络连接超时，请稍后重试", e);
        }
        if (e instanceof UnknownHostException) {
            return new ApiException("网络不可用，请检查网络设置", e);
        }
        if (e instanceof HttpException) {
            return new ApiException("服务器异常(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof IOException) {
            return new ApiException("网络连接失败，请稍后重试", e);
        }
        return e;
    }

    @Override
    public void destroyAllTask() {
        mNet.clear();
    }
}
