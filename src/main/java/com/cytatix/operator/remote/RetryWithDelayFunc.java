/*
 * Decides retries for an RxJava retryWhen stream: each upstream error is wrapped as an
 * ApiException and either delayed into a retry or passed on as the terminal error.
 */
package com.cytatix.operator.remote;

import io.reactivex.functions.Function;

import logging.Logger;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class RetryWithDelayFunc implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelayFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attacks) {
        return attacks.flatMap((Throwable e) -> {
            return retryOnNetworkError(e);
        });
    }

    // Network errors (code 1002) are retried after a delay, up to maxRetries times.
    private Observable<?> retryOnNetworkError(Throwable th) throws Exception {
        ApiException exception = ApiException.wrap(th);
        if (exception.getCode() == 1002) {
            retryCount++;
            // With maxRetries 2, the first and second 1002 errors each retry after
            // retryDelayMillis; the third makes retryCount 3 and falls through to the error.
            if (retryCount <= maxRetries) {
                Logger.infoWithArgs("ApiManager", "network error retry %s, %s", retryCount, exception.getRespMsg());
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        // Any other code ends retrying at once without changing retryCount.
        return Observable.error(th);
    }
}
