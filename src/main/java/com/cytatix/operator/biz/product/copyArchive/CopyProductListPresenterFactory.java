/*
 * Returns a new CopyProductListPresenter on each call, with dataManager left for member injection.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public abstract class CopyProductListPresenterFactory implements Factory<CopyProductListPresenter> {

  public static CopyProductListPresenter newInstance() {
    return new CopyProductListPresenter();
  }
}
