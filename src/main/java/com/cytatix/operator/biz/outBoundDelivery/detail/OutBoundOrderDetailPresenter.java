/*
 * Lifecycle-aware presenter contract that loads outbound order details and orders by id.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.base.LifecycleListener;

public interface OutBoundOrderDetailPresenter extends LifecycleListener {
    void loadDetail(long id, long supplierId);

    void loadOrder(long orderId);
}
