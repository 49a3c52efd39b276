/*
 * Creates ExpressListPresenterImpl through its empty constructor; its fields are filled by
 * separate injection.
 */
package com.cytatix.operator.biz.delivery.express;

import dagger.internal.Factory;

public abstract class ExpressListPresenterFactory implements Factory<ExpressListPresenterImpl> {

  public static ExpressListPresenterImpl newInstance() {
    return new ExpressListPresenterImpl();
  }
}
