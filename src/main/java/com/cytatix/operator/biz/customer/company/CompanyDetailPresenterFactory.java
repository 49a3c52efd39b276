/*
 * Dagger factory for CompanyDetailPresenter; every get() builds a new instance through the
 * package-private constructor, and nothing is cached.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.internal.Factory;

public final class CompanyDetailPresenterFactory implements Factory<CompanyDetailPresenter> {
    @Override
    public CompanyDetailPresenter get() {
        return newInstance();
    }

    public static CompanyDetailPresenter newInstance() {
        return new CompanyDetailPresenter();
    }
}
