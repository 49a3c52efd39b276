package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
  public static void injectApiManager(MessageActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectBulletinManager(MessageActivity instance,
      BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectDealerManager(MessageActivity instance,
      BasicDataManager dealerManager) {
    instance.dealerManager = dealerManager;
  }

  public static void injectPresenter(MessageActivity instance, MessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }

  public static void injectSessionManager(MessageActivity instance,
      UserSession sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
