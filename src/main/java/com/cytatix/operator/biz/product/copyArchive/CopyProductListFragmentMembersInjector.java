/*
 * Writes an injected CopyProductListPresenter into the fragment's listPresenter field; it must run
 * before the fragment uses that presenter.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductListFragmentMembersInjector implements
    MembersInjector<CopyProductListFragment> {

  public static void injectPresenter(CopyProductListFragment instance,
      CopyProductListPresenter presenter) {
    instance.listPresenter = presenter;
  }
}
