/*
 * Creates a bare CheckOutPresenter through its no-argument constructor, with its injected fields
 * unset.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import dagger.internal.Factory;

public abstract class CheckOutPresenterFactory implements Factory {

    public static CheckOutPresenter newCheckOutPresenter() {
        return new CheckOutPresenter();
    }

}
