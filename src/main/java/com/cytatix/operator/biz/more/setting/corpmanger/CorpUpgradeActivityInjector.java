/*
 * Declares the single method that injects dependencies into a CorpUpgradeActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpUpgradeActivityInjector {
  void injectCorpUpgradeActivity(CorpUpgradeActivity activity);
}
