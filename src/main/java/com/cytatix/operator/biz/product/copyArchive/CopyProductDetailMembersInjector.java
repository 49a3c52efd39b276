package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductDetailMembersInjector implements MembersInjector< CopyProductDetailActivity > {
  public static void injectPresenter(CopyProductDetailActivity instance,
      CopyProductSpecPresenter presenter98) {
    // Direct assignment; presenter98 must stay non-private on the activity.
    instance.presenter = presenter98;
  }
}
