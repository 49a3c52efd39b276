/*
 * Writes the given AppManager into the presenter's productRepository field, which loadProduct
 * reads, so this must run before any product is loaded.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class InStockProductPresenter_MembersInjector implements MembersInjector<InStockProductPresenter> {
    public static void injectProductRepository(InStockProductPresenter instance,
                                               AppManager productRepository) {
        instance.productRepository = productRepository;
    }
}
