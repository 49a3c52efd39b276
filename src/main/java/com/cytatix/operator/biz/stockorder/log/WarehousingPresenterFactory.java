/*
 * Creates a new WarehousingSheetPresenterImpl on each call, with dataManager not yet set.
 */
package com.cytatix.operator.biz.stockorder.log;

import dagger.internal.Factory;

public abstract class WarehousingPresenterFactory implements Factory {
  public static WarehousingSheetPresenterImpl newInstance() {
    return new WarehousingSheetPresenterImpl();
  }
}
