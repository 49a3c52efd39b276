/*
 * Component contract that fills in all injected fields of a MainDrawerFragment.
 */
package com.cytatix.operator.biz;

public interface MainDrawerInjector {
    void inject(MainDrawerFragment mainDrawerFragment);
}
