/*
 * Creates InStockProductPresenter with its empty constructor; productRepository stays unset until
 * members injection.
 */
package com.cytatix.operator.biz.stockorder.instock;

import dagger.internal.Factory;

public abstract class InStockProductPresenter_Factory implements Factory<InStockProductPresenter> {
    public static InStockProductPresenter newInstance() {
        return new InStockProductPresenter();
    }
}
