/*
 * Factory whose get() builds a new CopyProductSpecPresenter on every call; the presenter has no
 * injected fields to fill afterwards.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public final class CopyProductSpecPresenterFactory implements Factory<CopyProductSpecPresenter> {
  public static CopyProductSpecPresenter newInstance() {
    return new CopyProductSpecPresenter();
  }

  @Override
  public CopyProductSpecPresenter get() {
    return newInstance();
  }
}
