/*
 * Assigns the activity's package-private presenter field directly, as Dagger member injection of
 * its @Inject field requires.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import dagger.MembersInjector;

public abstract class FastOrderActivityMembersInjector implements MembersInjector<FastOrderActivity>{

  public static void injectPresenter(FastOrderActivity instance, FastOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
