/*
 * Supplies CloudOrderPresenter for injection; get and newInstance each build a fresh presenter
 * with no dependencies.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.internal.Factory;

public final class CloudOrderPresenterFactory implements Factory<CloudOrderPresenter> {
  @Override
  public CloudOrderPresenter get() {
    return newInstance();
  }

  public static CloudOrderPresenter newInstance() {
    return new CloudOrderPresenter();
  }
}
