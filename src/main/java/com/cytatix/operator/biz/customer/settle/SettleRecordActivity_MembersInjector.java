package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;

public abstract class SettleRecordActivity_MembersInjector implements MembersInjector<SettleRecordActivity> {
    /**
     * Sets presenter2, which is the field createPresenter returns.
     */
    public static void injectPresenter(SettleRecordActivity instance, SettleRecordPresenter presenter) {
        instance.presenter2 = presenter;
    }
}
