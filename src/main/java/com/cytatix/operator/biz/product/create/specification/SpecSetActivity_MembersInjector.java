/*
 * Static helper that sets a SpecSetActivity's presenter field to the given SpecElementPresenter.
 * The class is abstract and cannot be instantiated.
 */
package com.cytatix.operator.biz.product.create.specification;

import dagger.MembersInjector;

public abstract class SpecSetActivity_MembersInjector
    implements MembersInjector<SpecSetActivity> {
  public static void injectPresenter(SpecSetActivity instance, SpecElementPresenter presenter) {
    instance.presenter = presenter;
  }
}
