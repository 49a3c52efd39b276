/*
 * Contract for adding and removing BaseView listeners on an implementing source.
 */
package com.cytatix.operator.base;

public interface ObserverRegistrar {

    void addListener(BaseView baseView);

    void removeListener(BaseView baseView);
}
