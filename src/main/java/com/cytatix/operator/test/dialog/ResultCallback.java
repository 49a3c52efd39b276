/*
 * Receives a result as an untyped Object, which the receiver must cast.
 */
package com.cytatix.operator.test.dialog;

public interface ResultCallback {

    void onResult(Object data);
}
