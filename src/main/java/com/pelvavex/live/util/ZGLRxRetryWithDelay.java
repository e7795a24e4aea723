/*
 * An RxJava retryWhen handler that resubscribes after an error with a linearly growing delay, and
 * passes the error on once the retry budget is used up.
 */
package com.pelvavex.live.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ZGLRxRetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private int maxRetries = 3;

    private int retryDelayMillis = 1000;

    /**
     * Kept per instance and never reset, so reusing one instance across subscriptions shares a
     * single retry budget.
     */
    private int retryCount = 0;

    public ZGLRxRetryWithDelay() {

    }

    public ZGLRxRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(final Observable<Throwable> objectObservable) throws Exception {
        return objectObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // With the defaults, the delays are 1000, 2000 and 3000 ms. The fourth error is
                // re-emitted.
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onNext, the original
                    // Observable will be retried (i.e. re-subscribed).
                    ZGLLogUtils.eas(ZGLRxRetryWithDelay.class.getSimpleName(), "get error, it will try after " + retryDelayMillis * retryCount
                            + " millisecond, retry count " + retryCount);
                    return Observable.timer(retryDelayMillis * retryCount,
                            TimeUnit.MILLISECONDS);
                }


                // Max retries hit. Just pass the error along.

                return Observable.error(throwable);
            }
        });
    }
}
