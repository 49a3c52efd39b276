/*
 * Sets a fragment's package-visible injectedPresenter field to the given presenter, which fills
 * its @Inject field.
 */
package com.cytatix.operator.biz.stockorder.log;

import dagger.MembersInjector;

public abstract class StockOrderWarehousingMembersInjector implements MembersInjector {
  public static void injectPresenter(StockOrderWarehousingFragment instance,
      WarehousingSheetPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
