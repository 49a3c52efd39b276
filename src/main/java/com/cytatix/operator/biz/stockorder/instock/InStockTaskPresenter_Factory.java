/*
 * Creates InStockTaskPresenter with its empty constructor; both repository fields stay unset until
 * members injection.
 */
package com.cytatix.operator.biz.stockorder.instock;

import dagger.internal.Factory;

public abstract class InStockTaskPresenter_Factory implements Factory<InStockTaskPresenter> {
    public static InStockTaskPresenter newInstance() {
        return new InStockTaskPresenter();
    }
}
