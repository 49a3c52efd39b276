/*
 * Contract the input screen calls to submit a courier, tracking number and optional deliveryman,
 * and to look up courier companies by tracking number. It extends LifecycleListener to fit the
 * base activity's presenter bound.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.Staff;

interface InputExpressPresenter extends LifecycleListener {

  void submitExpress(ExpressInfo expressInfo, String expressNo,
      int actionType, long orderId, long deliveryOrderId, Staff deliveryman);

  void searchExpressCompany(String trackingNumber, long orderId, long deliveryOrderId);
}
