/*
 * Static setters that assign CloudCustomActivity's @Inject fields directly; they can do so because
 * those fields are package-private and share this package.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class CloudCustomActivity_MembersInjector implements MembersInjector<CloudCustomActivity> {
  /**
   * No check is made: whatever is passed, null included, becomes the field value.
   */
  public static void injectApiManager(CloudCustomActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectCorpManager(CloudCustomActivity instance, BasicDataManager corpManager) {
    instance.corpManager = corpManager;
  }

  public static void injectLoginManager(CloudCustomActivity instance, UserSession loginManager) {
    instance.loginManager = loginManager;
  }
}
