package com.cytatix.operator.utils;

import android.text.TextUtils;

public class ConditionalRunner {

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    public static void runIfTrue(Boolean b, VoidCallback callback) {
        if (b) {
            callback.run();
        }
    }

    public static void runIfNotNull(Object obj, ObjectCallback callback) {
        if (obj != null) {
            callback.accept(obj);
        }
    }

    /**
     * Both null and empty strings are skipped.
     */
    public static void runIfNotEmpty(String str, ObjectCallback callback) {
        if (!TextUtils.isEmpty(str)) {
            callback.accept(str);
        }
    }

    public interface ObjectCallback {
        void accept(Object value);
    }

    public interface VoidCallback {
        void run();
    }
}
