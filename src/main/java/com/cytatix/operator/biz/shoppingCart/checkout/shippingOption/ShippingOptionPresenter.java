/*
 * A presenter with lifecycle callbacks plus a switch that enables or disables submit.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.base.LifecycleListener;

public interface ShippingOptionPresenter extends LifecycleListener {
    void setSubmitEnabled(boolean enabled);
}
