/*
 * Builds a presenter with no managers set; TransferOrderPresenterMembersInjector sets them
 * separately.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import dagger.internal.Factory;

public abstract class TransferOrderPresenterFactory implements Factory<TransferOrderPresenter> {
   public static TransferOrderPresenter createPresenter() {
      return new TransferOrderPresenter();
   }
}
