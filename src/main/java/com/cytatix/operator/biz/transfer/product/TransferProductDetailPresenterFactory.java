/*
 * Builds the presenter with its no-argument constructor. warehouseManager is not set here and has
 * to be injected separately.
 */
package com.cytatix.operator.biz.transfer.product;

import dagger.internal.Factory;

public abstract class TransferProductDetailPresenterFactory
    implements Factory<TransferProductDetailPresenter> {
  /** 
   * @return an instance of TransferProductDetailPresenter.
   */
  public static TransferProductDetailPresenter create() {
    return new TransferProductDetailPresenter();
  }
}
