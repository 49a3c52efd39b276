/*
 * Dagger factory for CompanyMembersPresenter; each get() returns a new instance, since the
 * constructor takes no dependencies.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.internal.Factory;

public final class CompanyMembersPresenterFactory implements Factory<CompanyMembersPresenter> {
    @Override
    public CompanyMembersPresenter get() {
        return newInstance();
    }

    public static CompanyMembersPresenter newInstance() {
        return new CompanyMembersPresenter();
    }
}
