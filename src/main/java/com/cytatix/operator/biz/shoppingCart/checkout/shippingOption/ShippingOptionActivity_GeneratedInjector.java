/*
 * inject() casts the activity component to this type so it can fill a ShippingOptionActivity's
 * fields.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;

public interface ShippingOptionActivity_GeneratedInjector {
  void injectActivity(ShippingOptionActivity activity);
}
