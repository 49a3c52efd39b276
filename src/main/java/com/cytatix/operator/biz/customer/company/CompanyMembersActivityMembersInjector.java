package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public abstract class CompanyMembersActivityMembersInjector implements MembersInjector<CompanyMembersActivity> {
    /**
     * Sets the field injectedPresenter directly, so that field must stay reachable from this package.
     */
    public static void injectPresenter(CompanyMembersActivity instance, CompanyMembersPresenter presenter){
        instance.injectedPresenter = presenter;
    }
}
