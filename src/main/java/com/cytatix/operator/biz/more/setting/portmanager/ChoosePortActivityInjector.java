/*
 * Declares the single method that fills a ChoosePortActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface ChoosePortActivityInjector {
  void inject(ChoosePortActivity activity);
}
