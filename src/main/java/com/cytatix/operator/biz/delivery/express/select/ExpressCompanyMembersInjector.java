package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

public abstract class ExpressCompanyMembersInjector implements MembersInjector<ExpressCompanyListActivity> {
    /**
     * Assigns the field directly, so expressCompanyPresenter must stay visible inside this package.
     */
    public static void injectPresenter(ExpressCompanyListActivity instance, ExpressCompanyPresenterImpl presenter) {
        instance.expressCompanyPresenter = presenter;
    }
}
