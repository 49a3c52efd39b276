/*
 * Builds a new AddProductPresenter with its no-argument constructor on every call, with no
 * caching.
 */
package com.cytatix.operator.biz.product.create;

import dagger.internal.Factory;

public abstract class AddProductPresenter_Factory implements Factory {
  public static AddProductPresenter newInstance() {
    return new AddProductPresenter();
  }
}
