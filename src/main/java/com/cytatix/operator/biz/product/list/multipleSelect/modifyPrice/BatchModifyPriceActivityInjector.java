/*
 * Declares the single method through which the modify-price activity receives its injected
 * dependencies.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

public interface BatchModifyPriceActivityInjector {
  void injectActivity(BatchModifyPriceActivity activity);
}
