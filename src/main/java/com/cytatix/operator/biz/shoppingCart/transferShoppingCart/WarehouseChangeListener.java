/*
 * Callback receiving a selected warehouse, possibly null, and the size of its list.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

public interface WarehouseChangeListener {
    void onChanged(Object warehouse, Object warehouseCount);
}
