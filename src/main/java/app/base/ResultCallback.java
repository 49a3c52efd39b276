package app.base;

/**
 * Receives the outcome of an asynchronous call. The managers hand a result to onResult or to
 * onSuccess, which are the same callback under two names: each hands on to the other unless it is
 * overridden, so an implementation overrides one of the two, and onError.
 */
public interface ResultCallback<T> {

    default void onResult(T result) {
        onSuccess(result);
    }

    default void onSuccess(T result) {
        onResult(result);
    }

    void onError(Throwable e);
}
