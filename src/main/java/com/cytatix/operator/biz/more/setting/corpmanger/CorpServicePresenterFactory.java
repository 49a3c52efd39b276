/*
 * Builds a CorpServicePresenter from a BasicDataManager through a static create method that calls
 * the presenter's injected constructor.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class CorpServicePresenterFactory implements Factory<CorpServicePresenter> {
  public static CorpServicePresenter create(BasicDataManager httpCorpService) {
    return new CorpServicePresenter(httpCorpService);
  }
}
