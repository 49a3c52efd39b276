/*
 * injectPresenter stores the given OrderDeliverysPresenter directly in the fragment's
 * package-visible injectedPresenter field.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

public abstract class OrderDeliverysFragmentInjector implements MembersInjector<OrderDeliverysFragment>  {
  public static void injectPresenter(OrderDeliverysFragment instance, OrderDeliverysPresenter presenter) {
      instance.injectedPresenter= presenter;
   } 
}
