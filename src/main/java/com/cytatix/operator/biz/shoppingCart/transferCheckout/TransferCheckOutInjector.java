/*
 * Entry point that injectOnce casts the component to, which fills a TransferCheckOutActivity.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

public interface TransferCheckOutInjector {
    void inject(TransferCheckOutActivity transferCheckOutActivity);
}
