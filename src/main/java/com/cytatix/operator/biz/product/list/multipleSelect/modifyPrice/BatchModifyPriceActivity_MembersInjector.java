/*
 * Sets the injected presenter straight into the activity's package-visible field; the static
 * method takes the target instance and the presenter to store.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import dagger.MembersInjector;

public abstract class BatchModifyPriceActivity_MembersInjector implements MembersInjector<BatchModifyPriceActivity> {
  public static void injectPresenter(BatchModifyPriceActivity instance,
      ModifyPricePresenter presenter) {
    instance.presenter = presenter;
  }
}
