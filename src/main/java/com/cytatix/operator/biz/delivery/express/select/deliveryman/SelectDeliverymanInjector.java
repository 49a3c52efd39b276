/*
 * Entry point through which the generated component injects members into
 * SelectDeliverymanActivity.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;

public interface SelectDeliverymanInjector {
  void inject(SelectDeliverymanActivity selectDeliverymanActivity);
}
