/*
 * Assigns the injected BrandPresenter to BrandActivity's brandPresenter field, which
 * createPresenter returns.
 */
package com.cytatix.operator.biz.product.create.brand;

import dagger.MembersInjector;

public abstract class BrandActivity_MembersInjector implements MembersInjector<BrandActivity> {

    public static void injectPresenter(BrandActivity instance, BrandPresenter presenter) {
        instance.brandPresenter = presenter;
    }
}
