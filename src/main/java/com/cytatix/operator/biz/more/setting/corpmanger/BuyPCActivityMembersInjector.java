/*
 * Static helper that writes a given BuyPCPresenter straight into a BuyPCActivity's presenter
 * field, for Dagger members injection.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

public abstract class BuyPCActivityMembersInjector implements MembersInjector<BuyPCActivity> {
  public static void injectPresenter(BuyPCActivity instance, BuyPCPresenter presenter) {
    instance.presenter = presenter;
  }
}
