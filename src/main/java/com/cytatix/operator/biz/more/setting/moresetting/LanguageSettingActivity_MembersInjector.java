package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class LanguageSettingActivity_MembersInjector implements MembersInjector<LanguageSettingActivity> {
  /**
   * Assigns a PrintManager to languageManager, which must not be private.
   */
  public static void injectLanguageManager(LanguageSettingActivity instance,
      PrintManager languageManager) {
    instance.languageManager = languageManager;
  }
}
