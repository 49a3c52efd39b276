/*
 * Entry point the activity component uses to inject a DeliveryListActivity.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.biz.delivery.DeliveryListActivity;

public interface DeliveryListActivityInjector {
  void inject(DeliveryListActivity activity);
}
