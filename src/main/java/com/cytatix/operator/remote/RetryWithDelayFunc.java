package com.cytatix.operator.remote;

import b8.h_2;

import logging.Logger;

import java.util.concurrent.TimeUnit;

import x7.j_2;

public class RetryWithDelayFunc implements h_2<j_2<? extends Throwable>, j_2<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Never reset, so every stream retried through one instance draws on the same budget.
     */
    private int retryCount;

    public RetryWithDelayFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public j_2<?> apply(j_2<? extends Throwable> attacks) {
        return attacks.A((Throwable e) -> {
            return retryOnNetworkError(e);
        });
    }

    // Network errors (code 1002) are retried after a delay, up to maxRetries times.
    private j_2<?> retryOnNetworkError(Throwable th) throws Exception {
        ApiException exception = ApiException.wrap(th);
        if (exception.getCode() == 1002) {
            retryCount++;
            // With maxRetries 3, the fourth network error is passed on.
            if (retryCount <= maxRetries) {
                Logger.infoWithArgs("ApiManager", "network error retry %s, %s", retryCount, exception.getRespMsg());
                return j_2.k0(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        // Other codes fail at once and do not consume the budget.
        return j_2.x(th);
    }
}
