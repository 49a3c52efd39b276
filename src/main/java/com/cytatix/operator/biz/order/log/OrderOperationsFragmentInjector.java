/*
 * injectPresenter writes the OrderOperationsPresenter into operationsPresenter, not into
 * injectedPresenter as the sibling fragments do.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

public abstract class OrderOperationsFragmentInjector implements MembersInjector<OrderOperationsFragment>  {
  public static void injectPresenter(OrderOperationsFragment instance, OrderOperationsPresenter presenter) {
      instance.operationsPresenter= presenter;
   } 
}
