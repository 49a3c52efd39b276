/*
 * Creates the presenter with its no-argument constructor; repository stays null until
 * injectRepository assigns it.
 */
package com.cytatix.operator.biz.stockorder.detail;

import dagger.internal.Factory;

public abstract class WarehousingDetailPresenterProvider implements Factory<WarehousingDetailPresenterImpl> {
  public static WarehousingDetailPresenterImpl newInstance() {
    return new WarehousingDetailPresenterImpl();
  }
}
