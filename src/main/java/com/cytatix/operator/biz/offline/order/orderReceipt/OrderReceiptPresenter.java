/*
 * Presenter contract for the receipt screen. The activity expects results from both calls back
 * through OrderReceiptView.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

interface OrderReceiptPresenter extends LifecycleListener {

    void loadPayTypes();

    /**
     * storeId is 0 and storeName is empty when no store applies.
     */
    void submitReceipt(long storeId, String storeName, long orderId, OrderFinanceReq receivalOrderReq);

}
