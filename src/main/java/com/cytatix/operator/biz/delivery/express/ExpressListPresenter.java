package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.ExpressListRequest;

public interface ExpressListPresenter extends LifecycleListener {

  void loadExpressList(ExpressListRequest request);

  /**
   * Both the tracking number and a second string identify the shipment, alongside either order id.
   */
  void loadExpressDetail(long orderId, String expressNo, long deliveryOrderId, String expressNo2);

  /**
   * On success the same expressStatus is handed back to the view's onStatusMarked.
   */
  void markExpressStatus(long orderId, long deliveryOrderId, int expressStatus);
}
