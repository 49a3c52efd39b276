/*
 * Static factory that builds a BuyPCPresenter from a BasicDataManager; it must stay in this
 * package because the presenter's constructor is package-private.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class BuyPCPresenterFactory implements Factory<BuyPCPresenter> {
  public static BuyPCPresenter newInstance(BasicDataManager corporationManager) {
    return new BuyPCPresenter(corporationManager);
  }
}
