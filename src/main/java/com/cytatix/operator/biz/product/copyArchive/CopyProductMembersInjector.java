package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductMembersInjector implements MembersInjector< CopyProductActivity > {
  public static void injectPresenter(CopyProductActivity instance,
      CopyProductCategoryPresenter presenter97) {
    // Direct assignment, so presenter97 must stay non-private on the activity.
    instance.copyProductPresenter = presenter97;
  }
}
