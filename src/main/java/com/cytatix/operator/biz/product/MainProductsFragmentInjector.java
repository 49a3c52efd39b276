/*
 * Declares the injection call that FragmentComponentBase.inject makes on the fragment's component.
 */
package com.cytatix.operator.biz.product;

public interface MainProductsFragmentInjector {
  void injectMainProductsFragment(MainProductsFragment fragment);
}
