/*
 * Dagger factory that builds a fresh CopyProductPricePresenter on each get; the presenter needs no
 * constructor arguments.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public final class CopyProductPricePresenterFactory implements Factory<CopyProductPricePresenter> {
  @Override
  public CopyProductPricePresenter get() {
    return newInstance();
  }

  public static CopyProductPricePresenter newInstance() {
    return new CopyProductPricePresenter();
  }
}
