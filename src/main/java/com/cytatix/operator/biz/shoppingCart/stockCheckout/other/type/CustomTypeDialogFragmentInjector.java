/*
 * Injector contract through which the fragment component fills CustomTypeDialogFragment's fields.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;

public interface CustomTypeDialogFragmentInjector {
  void inject(CustomTypeDialogFragment fragment);
}
