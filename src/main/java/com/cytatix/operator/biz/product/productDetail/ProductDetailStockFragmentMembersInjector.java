package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Puts a CorporationManager into the stock fragment's warehouseManager field; that field cannot be
 * private.
 */
public abstract class ProductDetailStockFragmentMembersInjector implements MembersInjector<ProductDetailStockFragment> {
    public static void injectWarehouseManager(ProductDetailStockFragment productDetailStockFragment, CorporationManager corporationManager) {
        productDetailStockFragment.warehouseManager = corporationManager;
    }
}
