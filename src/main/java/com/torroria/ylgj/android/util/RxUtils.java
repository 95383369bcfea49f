package com.torroria.ylgj.android.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Timers as Observables (they tick on the computation scheduler).
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Counts down once a second: emits seconds, seconds - 1, ... 0 (the first value at once),
     * then completes. A negative value counts from 0.
     */
    public static Observable<Integer> countdownSecond(int seconds) {
        final int count = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return count - tick.intValue();
                    }
                });
    }

    /**
     * Waits milliseconds, then emits 0 and completes.
     */
    public static Observable<Integer> countDownMillisecond(int milliseconds) {
        return Observable.timer(Math.max(milliseconds, 0), TimeUnit.MILLISECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return 0;
                    }
                });
    }
}
