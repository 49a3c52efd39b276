/*
 * Declares the method a Dagger component implements to inject a SearchProductListFragment.
 */
package com.cytatix.operator.biz.product.list;

public interface SearchProductListFragmentInjector {
  void injectSearchProductListFragment(SearchProductListFragment unusedInstance);
}
