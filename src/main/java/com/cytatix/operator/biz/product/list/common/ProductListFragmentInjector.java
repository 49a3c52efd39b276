/*
 * Declares the one call that injects a ProductListFragment's dependencies.
 */
package com.cytatix.operator.biz.product.list.common;

public interface ProductListFragmentInjector {
    void inject(ProductListFragment productListFragment);
}
