/*
 * Declares the method a Dagger component implements to fill in a ProductListActivity's injected
 * members.
 */
package com.cytatix.operator.biz.product.list;

public interface ProductListActivityInjector {
  void injectProductListActivity(ProductListActivity unusedInstance);
}
