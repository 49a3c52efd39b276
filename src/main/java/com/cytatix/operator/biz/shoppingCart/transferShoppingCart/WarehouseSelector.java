/*
 * Hook that approves a picked warehouse before WarehouseDialog applies it.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.pojo.Warehouse;

public interface WarehouseSelector {
    /**
     * Must end in exactly one of execute or cancel on callback.
     */
    void confirmSelection(Warehouse warehouse, SelectionCallback callback);

    public interface SelectionCallback {
        void execute();

        void cancel();
    }
}
