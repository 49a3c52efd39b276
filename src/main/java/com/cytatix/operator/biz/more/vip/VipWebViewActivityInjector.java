/*
 * Declares how the activity component injects VipWebViewActivity's fields.
 */
package com.cytatix.operator.biz.more.vip;

public interface VipWebViewActivityInjector {
  void injectActivity(VipWebViewActivity activity);
}
