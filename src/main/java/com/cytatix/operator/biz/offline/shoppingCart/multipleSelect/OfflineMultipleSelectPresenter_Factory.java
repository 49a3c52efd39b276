/*
 * Static factory that builds the presenter with its no-argument constructor; cartManager stays
 * unset.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import dagger.internal.Factory;

public abstract class OfflineMultipleSelectPresenter_Factory implements Factory {

  public static OfflineMultipleSelectPresenterImpl newInstance() {
    return new OfflineMultipleSelectPresenterImpl();
  }
}
