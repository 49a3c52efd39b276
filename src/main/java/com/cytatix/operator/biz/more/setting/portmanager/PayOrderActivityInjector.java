/*
 * Declares the one method that injects a PayOrderActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface PayOrderActivityInjector {
  void inject(PayOrderActivity activity);
}
