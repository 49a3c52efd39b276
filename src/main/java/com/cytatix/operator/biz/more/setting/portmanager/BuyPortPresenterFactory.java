package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

/**
 * Builds a BuyPortPresenter by calling its constructor directly with the given BasicDataManager.
 */
public abstract class BuyPortPresenterFactory implements Factory<BuyPortPresenter> {
  public static BuyPortPresenter newInstance(BasicDataManager manager) {
    return new BuyPortPresenter(manager);
  }
}
