package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;

public abstract class SettleDetailActivity_MembersInjector implements MembersInjector<SettleDetailActivity> {
    /**
     * Sets presenter on the detail screen from the injected presenter.
     */
    public static void injectPresenter(SettleDetailActivity instance, SettlePresenter presenter) {
        instance.presenter = presenter;
    }
}
