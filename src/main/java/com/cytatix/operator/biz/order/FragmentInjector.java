/*
 * Single callback a component uses to inject members into MainOrdersFragment.
 */
package com.cytatix.operator.biz.order;

public interface FragmentInjector {
    void injectFragment(MainOrdersFragment mainOrdersFragment);
}
