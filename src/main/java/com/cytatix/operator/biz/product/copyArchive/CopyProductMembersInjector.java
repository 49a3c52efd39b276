package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductMembersInjector implements MembersInjector< CopyProductActivity > {
  public static void injectPresenter(CopyProductActivity instance,
      CopyProductCategoryPresenter presenter) {
    // Direct assignment, so copyProductPresenter must stay non-private on the activity.
    instance.copyProductPresenter = presenter;
  }
}
