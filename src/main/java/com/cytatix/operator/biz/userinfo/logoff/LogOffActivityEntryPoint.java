/*
 * Lets LogOffBaseActivity.inject fill LogOffActivity's injected fields from the component.
 */
package com.cytatix.operator.biz.userinfo.logoff;

public interface LogOffActivityEntryPoint {
  void inject(LogOffActivity logoffactivity);
}
