/*
 * Assigns the presenter directly into the fragment's package-visible injectedPresenter field,
 * which createPresenter later returns.
 */
package com.cytatix.operator.biz.customer.productrecord;

import dagger.MembersInjector;

public abstract class ProductRecordFragmentMembersInjector implements MembersInjector<ProductRecordFragment> {
  public static void injectPresenter(ProductRecordFragment instance, ProductRecordPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
