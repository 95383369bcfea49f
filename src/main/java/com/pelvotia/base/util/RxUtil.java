package com.pelvotia.base.util;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers: observables run on IO and deliver on the main thread, count-downs, text watchers.
 */
public final class RxUtil {

    private RxUtil() {
    }

    public static <T> Observable<T> createObservable(ObservableOnSubscribe<T> source) {
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs source on IO and hands its values to onNext on the main thread; errors are logged.
     */
    public static <T> Disposable createObservable(ObservableOnSubscribe<T> source, Consumer<T> onNext) {
        return createObservable(source).subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Emits from down to 0: from, from-step, ..., 0, one value per period (the first at once).
     */
    public static Observable<Long> rxCountDown(final long from, final long to, final long step, TimeUnit unit) {
        final long stepAbs = Math.max(1, Math.abs(step));
        long count = Math.max(0, (from - to) / stepAbs) + 1;
        return Observable.interval(0, stepAbs, unit)
                .take(count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return from - tick * stepAbs;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * seconds, seconds-1, ..., 0, one per second.
     */
    public static Observable<Long> rxCountdownSecond(long seconds) {
        return rxCountDown(seconds, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * One value (0) after the delay, on the main thread.
     */
    public static Observable<Long> rxCountDownMillisecond(long millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs check on each text change of the view (the current text first) and hands the result
     * to result; the returned Disposable ends the watching.
     */
    public static Disposable check1EditTextCompleted(Function<CharSequence, Integer> check,
                                                     Consumer<Integer> result, TextView textView) {
        return RxTextView.textChanges(textView)
                .map(check)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
