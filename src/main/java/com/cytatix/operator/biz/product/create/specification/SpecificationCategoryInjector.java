/*
 * Component contract that fills in a SpecificationCategoryActivity's injected members.
 */
package com.cytatix.operator.biz.product.create.specification;

public interface SpecificationCategoryInjector {
  void injectActivity(SpecificationCategoryActivity activity);
}
