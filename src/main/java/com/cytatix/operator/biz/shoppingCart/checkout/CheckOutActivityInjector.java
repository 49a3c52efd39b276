/*
 * Contract through which the activity component fills CheckOutActivity's @Inject fields.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

public interface CheckOutActivityInjector {
    void inject(CheckOutActivity activity);
}
