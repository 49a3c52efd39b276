package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.base.BasePresenter;

/**
 * Detail loads take a delivery id plus supplier id. The linked order loads by its own id.
 */
public interface OutBoundOrderDetailPresenter extends BasePresenter {
    void loadDetail(long id, long supplierId);

    void loadOrder(long orderId);
}
