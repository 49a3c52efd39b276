/*
 * Static factory that builds a CorpOpenOfficialPresenter from a BasicDataManager; it relies on
 * sharing the package because the presenter's constructor is package-private.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class CorpOpenOfficialPresenterFactory implements Factory<CorpOpenOfficialPresenter> {
  public static CorpOpenOfficialPresenter newInstance(BasicDataManager corporationManager) {
    return new CorpOpenOfficialPresenter(corporationManager);
  }
}
