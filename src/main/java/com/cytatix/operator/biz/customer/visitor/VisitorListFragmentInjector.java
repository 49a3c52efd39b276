/*
 * Entry point the fragment component uses to inject a VisitorListFragment.
 */
package com.cytatix.operator.biz.customer.visitor;

public interface VisitorListFragmentInjector {
  void inject(VisitorListFragment fragment);
}
