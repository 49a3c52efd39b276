/*
 * Contract that a component fulfils to inject the settlement detail activity's fields.
 */
package com.cytatix.operator.biz.customer.settle;

public interface SettleDetailInjector {
    void inject(SettleDetailActivity act);
}
