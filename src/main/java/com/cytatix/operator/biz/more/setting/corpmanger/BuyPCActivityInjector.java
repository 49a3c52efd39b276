/*
 * Declares the single method that injects dependencies into a BuyPCActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface BuyPCActivityInjector {
  void injectBuyPCActivity(BuyPCActivity activity);
}
