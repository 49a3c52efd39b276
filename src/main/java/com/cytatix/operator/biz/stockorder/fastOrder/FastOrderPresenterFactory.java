/*
 * Builds FastOrderPresenter instances for Dagger through the no-argument constructor.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import dagger.internal.Factory;

public abstract class FastOrderPresenterFactory implements Factory<FastOrderPresenter> {

  public static FastOrderPresenter create() {
    return new FastOrderPresenter();
  }
}
