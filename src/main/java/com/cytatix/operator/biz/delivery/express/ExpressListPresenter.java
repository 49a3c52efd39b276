/*
 * Contract the express list screen calls to fetch list and detail data and to mark an express
 * status. It extends LifecycleListener so it fits the presenter type bound of the base activities.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.ExpressListRequest;

public interface ExpressListPresenter extends LifecycleListener {

  void loadExpressList(ExpressListRequest request);

  void loadExpressDetail(long deliveryOrderId, String expressNo, long saleOrderId, String expressSimpleName);

  void markExpressStatus(long orderId, long deliveryOrderId, int expressStatus);
}
