/*
 * Runs a callback only when its guard passes: a true flag, a non-null object, or a non-empty
 * string that is then passed to the callback.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

public class ConditionalRunner {

    public static void runIfTrue(Boolean b, VoidCallback callback) {
        // b is unboxed here, so passing a null Boolean throws NullPointerException.
        if (b) {
            callback.run();
        }
    }

    public static <T> void runIfNotNull(T obj, ObjectCallback<T> callback) {
        if (obj != null) {
            callback.accept(obj);
        }
    }

    public static void runIfNotEmpty(String str, ObjectCallback<String> callback) {
        if (!TextUtils.isEmpty(str)) {
            callback.accept(str);
        }
    }

    public interface ObjectCallback<T> {
        void accept(T value);
    }

    public interface VoidCallback {
        void run();
    }
}
