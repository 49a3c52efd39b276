/*
 * Presenter-side contract, implemented by OfflineCheckOutPresenter, for loading stores, pay types,
 * the cart and warehouse options, clearing the cart, saving a product remark, and submitting a
 * sale order with or without payment.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;

interface OfflineCheckOutView extends LifecycleListener {
    void loadSaleWarehouses();

    void loadPayTypes();

    void loadShoppingCart();

    void clearCart();

    void saveProductRemark(String remark);

    void loadWarehouseOptions();

    void submitSaleOrder(OfflineSaleEntity saleEntity, AddSaleOrderReq orderReq);

    void submitSaleOrderAndPay(OfflineSaleEntity saleEntity, AddSaleOrderReq orderReq);
}
