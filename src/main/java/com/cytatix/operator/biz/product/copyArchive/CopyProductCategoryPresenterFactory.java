/*
 * Builds a new CopyProductCategoryPresenter with dataManager left unset until member injection.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public abstract class CopyProductCategoryPresenterFactory implements Factory<CopyProductCategoryPresenter> {

  public static CopyProductCategoryPresenter newInstance() {
    return new CopyProductCategoryPresenter();
  }
}
