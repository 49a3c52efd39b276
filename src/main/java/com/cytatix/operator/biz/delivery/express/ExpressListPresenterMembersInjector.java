/*
 * Static setter that assigns the OrderManager to ExpressListPresenterImpl's package-visible
 * expressManager field. It must run before any request method on that presenter.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class ExpressListPresenterMembersInjector implements MembersInjector<ExpressListPresenterImpl> {

  public static void injectExpressManager(ExpressListPresenterImpl instance,
      OrderManager expressManager) {
    instance.expressManager = expressManager;
  }
}
