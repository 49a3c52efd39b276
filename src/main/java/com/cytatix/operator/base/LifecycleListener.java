/*
 * Contract for objects tied to a BaseView that also need a destroy callback.
 */
package com.cytatix.operator.base;

public interface LifecycleListener {

    void register(BaseView baseView);

    void onDestroy();
}
