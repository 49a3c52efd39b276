package app.base;

/**
 * A ResultCallback that may change the data before it is delivered: the manager passes the loaded
 * data through transform and hands what it returns to onResult.
 */
public interface TransformCallback<T> extends ResultCallback<T> {

    T transform(T data);
}
