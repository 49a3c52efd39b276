package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

/**
 * generatedComponent() is cast to this type to inject the activity.
 */
public interface ShippingOptionActivity_GeneratedInjector {
  void injectActivity(ShippingOptionActivity activity);
}
