/*
 * Contract that a component fulfils to inject the settlement record activity's fields.
 */
package com.cytatix.operator.biz.customer.settle;

public interface SettleRecordInjector  {
    void inject(SettleRecordActivity act);
}
