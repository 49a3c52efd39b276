package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.base.BasePresenter;

public interface ShippingOptionPresenter extends BasePresenter {
    /**
     * Turns the submit action on or off.
     */
    void setSubmitEnabled(boolean enabled);
}
