package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

public abstract class ExpressCompanyMembersInjector implements MembersInjector<ExpressCompanyListActivity> {
    /**
     * Assigns the field directly, so presenter28 must stay visible inside this package.
     */
    public static void injectPresenter(ExpressCompanyListActivity instance, ExpressCompanyPresenterImpl presenter) {
        instance.presenter28 = presenter;
    }
}
