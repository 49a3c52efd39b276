/*
 * Creates a TransferCheckoutPresenter through its no-argument constructor, leaving the injected
 * AppManager unset.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import dagger.internal.Factory;

public abstract class TransferCheckoutPresenterFactory implements Factory<TransferCheckoutPresenter> {


    public static TransferCheckoutPresenter newInstance() {
        return new TransferCheckoutPresenter();
    }
}
