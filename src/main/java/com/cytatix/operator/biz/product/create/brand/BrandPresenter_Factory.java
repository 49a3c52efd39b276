/*
 * Builds a BrandPresenter through its no-argument constructor; dataService is filled by member
 * injection afterwards.
 */
package com.cytatix.operator.biz.product.create.brand;

import dagger.internal.Factory;

public abstract class BrandPresenter_Factory implements Factory<BrandPresenter> {

    public static BrandPresenter create() {
        return new BrandPresenter();
    }
}
