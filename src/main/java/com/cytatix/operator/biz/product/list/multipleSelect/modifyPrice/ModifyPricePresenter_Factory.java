/*
 * Creates the presenter without arguments; its fields are filled in separately.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

public abstract class ModifyPricePresenter_Factory implements dagger.internal.Factory {
  public static ModifyPricePresenter newInstance() {
    return new ModifyPricePresenter();
  }
}
