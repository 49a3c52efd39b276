/*
 * Static setters that assign each @Inject field of MessageDetailActivity. They can write the
 * fields directly because the fields are package-private and this class is in the same package.
 * Each method only stores its argument and does no checks.
 */
package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class MessageDetailMembersInjector implements MembersInjector {

  public static void injectApiManager(MessageDetailActivity activity, KpOperatorApiManager apiManager) {
    activity.apiManager = apiManager;
  }

  public static void injectBulletinManager(MessageDetailActivity activity,
      BulletinManager bulletinManager) {
    activity.bulletinManager = bulletinManager;
  }

  public static void injectShopManager(MessageDetailActivity activity, BasicDataManager shopManager) {
    activity.shopManager = shopManager;
  }

  /**
   * Sets the field that createPresenter later returns.
   */
  public static void injectPresenter(MessageDetailActivity activity, MessageDetailPresenter messageDetailPresenter) {
    activity.messageDetailPresenter = messageDetailPresenter;
  }
}
