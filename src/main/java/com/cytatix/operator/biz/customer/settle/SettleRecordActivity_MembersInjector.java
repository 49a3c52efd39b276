/*
 * Assigns the presenter to the record screen's package-visible field; this must happen before the
 * base class asks createPresenter for it.
 */
package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;

public abstract class SettleRecordActivity_MembersInjector implements MembersInjector<SettleRecordActivity> {
    /**
     * Sets injectedPresenter, which is the field createPresenter returns.
     */
    public static void injectPresenter(SettleRecordActivity instance, SettleRecordPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
