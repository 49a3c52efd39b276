package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.manager.CommonManager;

import dagger.MembersInjector;

public abstract class MessagePresenterMembersInjector implements MembersInjector<MessagePresenter> {
  public static void injectCommonManager(MessagePresenter instance, CommonManager commonManager) {
    instance.commonManager = commonManager;
  }
}
