/*
 * Holds a single static method that does nothing when called.
 */
package com.cytatix.operator.utils;

public abstract class NoopUtils {
    public static void noop() {

    }
}
