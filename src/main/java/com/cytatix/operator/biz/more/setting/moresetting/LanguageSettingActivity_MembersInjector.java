package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class LanguageSettingActivity_MembersInjector implements MembersInjector<LanguageSettingActivity> {
  /**
   * Assigns a ReceiptManager to languageManager, which must not be private.
   */
  public static void injectLanguageManager(LanguageSettingActivity instance,
      ReceiptManager languageManager) {
    instance.languageManager = languageManager;
  }
}
