/*
 * Operations the stock order detail screen asks of its presenter, most keyed by an order id. By
 * extending LifecycleListener, implementations also receive the callbacks that interface declares.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;

public interface StockOrderDetailPresenterContract extends LifecycleListener {

    void validateOrder(long orderId);

    void deleteOrder(long orderId);

    void loadShoppingCart(long orderId);

    void loadOrderDetail(long orderId);

    void obsoleteOrder(long orderId);

    void addOrderSupplier(StockOrder order, Supplier supplier);

    void loadSuppliers();

    void checkOrderStock(long orderId);

    void updateOrderSupplier(long orderId, String supplierName, long supplierId);

    void saveOrder(long orderId);

    void loadElectronicBill(long orderId);

    /**
     * refresh selects the pager call; in StockOrderDetailPresenter, only the orderId of the first
     * call takes effect.
     */
    void loadDetailPage(long orderId, boolean refresh);

    void checkStockOrder(long orderId);

    void discardShoppingCart(long orderId);
}
