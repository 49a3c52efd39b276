package com.cytatix.operator.biz.customer.visitor;

import dagger.MembersInjector;

public abstract class VisitorListFragment_MembersInjector implements MembersInjector<VisitorListFragment> {
  /**
   * Assigns the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(VisitorListFragment instance, VisitorListPresenter presenter) {
    instance.presenter = presenter;
  }
}
