/*
 * Declares the single injection entry point through which CloudWarehouseActivity receives its
 * dependencies; Hilt_CloudWarehouseActivity.inject calls it.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;

public interface CloudWarehouseInjector {
  void inject(CloudWarehouseActivity cloudWarehouseActivity);
}
