package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductDetailMembersInjector implements MembersInjector< CopyProductDetailActivity > {
  public static void injectPresenter(CopyProductDetailActivity instance,
      CopyProductSpecPresenter presenter) {
    // Direct assignment; presenter must stay non-private on the activity.
    instance.presenter = presenter;
  }
}
