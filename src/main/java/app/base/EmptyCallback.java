package app.base;

import logging.Logger;

/**
 * A ResultCallback for callers that only act on the result. The error consumer has already
 * reported a failure before it reaches the callback, so onError only logs it.
 */
public abstract class EmptyCallback<T> implements ResultCallback<T> {

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
    }
}
