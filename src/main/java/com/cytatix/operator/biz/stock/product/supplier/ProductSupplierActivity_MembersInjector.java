/*
 * Abstract members injector for ProductSupplierActivity. Its static helper assigns the presenter
 * field directly, so that field must be visible inside this package.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenterImpl;

import dagger.MembersInjector;

public abstract class ProductSupplierActivity_MembersInjector implements MembersInjector<ProductSupplierActivity> {
    public ProductSupplierActivity_MembersInjector() {
    }

    public static void injectPresenter(ProductSupplierActivity instance, ProductSupplierPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
