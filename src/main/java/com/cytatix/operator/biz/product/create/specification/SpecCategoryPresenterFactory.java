/*
 * Supplies new SpecElementPresenter instances through a static method and holds no state of its
 * own.
 */
package com.cytatix.operator.biz.product.create.specification;

import dagger.internal.Factory;

public abstract class SpecCategoryPresenterFactory implements Factory {
  public static SpecElementPresenter newSpecCategoryPresenter() {
    return new SpecElementPresenter();
  }
}
