package cn.torroria.mall.library.util.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Ends streams with the life of a dialog: a stream composed with {@link #dismiss(Flowable)} stops
 * when the lifecycle processor emits {@link #ON_DISMISS}.
 */
public final class RxLife {
    public static final int ON_DISMISS = 1;
    public static final int ON_DESTROY = 2;

    private RxLife() {
    }

    public static <T> ObservableTransformer<T, T> dismiss(Flowable<Integer> lifecycle) {
        return until(lifecycle, ON_DISMISS);
    }

    public static <T> ObservableTransformer<T, T> until(final Flowable<Integer> lifecycle, final int event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(lifecycle.filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer e) {
                        return e != null && e == event;
                    }
                }).toObservable());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> dismiss(Observable<Integer> lifecycle) {
        return dismiss(lifecycle.toFlowable(BackpressureStrategy.LATEST));
    }
}
