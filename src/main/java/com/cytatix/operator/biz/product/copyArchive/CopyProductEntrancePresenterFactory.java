/*
 * Dagger factory that builds a new CopyProductEntrancePresenter on every get, because the
 * presenter's constructor takes no dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public final class CopyProductEntrancePresenterFactory implements Factory<CopyProductEntrancePresenter> {
  @Override
  public CopyProductEntrancePresenter get() {
    return newInstance();
  }

  public static CopyProductEntrancePresenter newInstance() {
    return new CopyProductEntrancePresenter();
  }
}
