/*
 * Static factory that builds a CorpUpgradePresenter from a BasicDataManager; it must share the
 * package because the constructor is package-private.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class CorpUpgradePresenterFactory implements Factory<CorpUpgradePresenter> {
  public static CorpUpgradePresenter newInstance(BasicDataManager corporationManager) {
    return new CorpUpgradePresenter(corporationManager);
  }
}
