/*
 * Order actions for the detail screen. In OfflineOrderDetailPresenterImpl, every method except
 * getCustomer reports back later through OfflineOrderDetailView, while getCustomer returns a
 * Customer directly.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Customer;

interface OfflineOrderDetailPresenter extends LifecycleListener {
    void loadCartForType(OfflineOrderDetailActivity.Type type);
    void deleteOrder(long orderId);
    void cancelOrder(long orderId);
    void loadOrder(long orderId);
    void restoreOrder(long orderId);
    Customer getCustomer(long customerId);
    void updateRemark(long orderId, String remark);
    void completeOrder(long orderId);
}
