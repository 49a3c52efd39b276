/*
 * Contract through which the activity component fills CheckOutSettingActivity's @Inject fields.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

public interface CheckOutSettingActivityInjector {
    void inject(CheckOutSettingActivity activity);
}
