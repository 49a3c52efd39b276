/*
 * Component contract that fills in a SpecSetActivity's injected members.
 */
package com.cytatix.operator.biz.product.create.specification;

public interface SpecSetInjector {
  void injectSpecSetActivity(SpecSetActivity activity);
}
