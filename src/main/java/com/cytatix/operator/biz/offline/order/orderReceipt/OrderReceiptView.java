/*
 * Callbacks the receipt screen implements. Loaded pay types fill the selection dialog. A submitted
 * request triggers saving, optional printing and closing the screen.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

import java.util.List;

/**
 * 订单收款交互类
 */

interface OrderReceiptView extends BaseView {

    void onPayTypesLoaded(List<PayType> payTypeList);

    void onReceiptSubmitted(OrderFinanceReq receivalOrderReq);
}
