/*
 * Static setters that write dependencies directly into CorpMangerActivity fields, so those fields
 * cannot be private.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class CorpMangerActivityMembersInjector implements MembersInjector<CorpMangerActivity> {
  /**
   * Parameter names differ from the fields they fill: serviceManager goes to corpManager, config
   * to cloudManager, and helper to permissionManager.
   */
  public static void injectServiceManager(CorpMangerActivity instance,
      BasicDataManager serviceManager) {
    instance.corpManager = serviceManager;
  }

  public static void injectConfig(CorpMangerActivity instance, UserSession config) {
    instance.cloudManager = config;
  }

  public static void injectHelper(CorpMangerActivity instance,
      ModuleFlagChecker helper) {
    instance.permissionManager = helper;
  }
}
