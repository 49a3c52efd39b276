/*
 * injectPresenter writes the OrderFlowsPresenter straight into the fragment's package-visible
 * injectedPresenter field.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

public abstract class OrderFlowsFragmentInjector implements MembersInjector<OrderFlowsFragment>  {
  public static void injectPresenter(OrderFlowsFragment instance, OrderFlowsPresenter presenter) {
      instance.injectedPresenter= presenter;
   } 
}
