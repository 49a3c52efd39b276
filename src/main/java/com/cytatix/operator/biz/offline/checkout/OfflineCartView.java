/*
 * Display callbacks the checkout presenter uses to hand stores, pay types, the cart, warehouse
 * choices and the results of clearing or saving back to the screen.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;

import java.util.List;

/**
 * The presenter calls these methods after casting its view.
 */
interface OfflineCartView extends BaseView {
    void showSaleStores(List<Store> stores);

    void showPayTypes(List<PayType> categories);

    void showShoppingCart(OfflineShoppingCart cart);

    void onCartCleared();

    void showWarehouseOptions(List warehouses);

    /**
     * Receives the id returned by a successful save, before the request's pay type is stored.
     */
    void onOrderSaved(long sheetId);
}
