package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

/**
 * Puts a BasicDataManager into the stock fragment's warehouseManager field; that field cannot be
 * private.
 */
public abstract class ProductDetailStockFragmentMembersInjector implements MembersInjector<ProductDetailStockFragment> {
    public static void injectWarehouseManager(ProductDetailStockFragment productDetailStockFragment, BasicDataManager corporationManager) {
        productDetailStockFragment.warehouseManager = corporationManager;
    }
}
