package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public abstract class EditCustomerCompanyMembersInjector implements MembersInjector<EditCustomerCompanyActivity> {
    /**
     * Sets presenter directly, so that field must stay reachable from this package.
     */
    public static void injectPresenter(EditCustomerCompanyActivity instance, CompanyDetailPresenter presenter){
        instance.presenter = presenter;
    }
}
