/*
 * Builds a ProductSettingPresenter through its package-visible constructor; its dataManager still
 * needs field injection afterwards.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import dagger.internal.Factory;

public abstract class ProductSettingPresenterFactory implements Factory<ProductSettingPresenter> {
  public static ProductSettingPresenter create() {
    return new ProductSettingPresenter();
  }
}
