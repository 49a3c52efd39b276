/*
 * Static setters that assign each dependency directly to a DeliveryListFragment field, so those
 * four fields must stay visible to this package.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class DeliveryListFragment_MembersInjector implements MembersInjector<DeliveryListFragment> {
  /**
   * Names and types cross: dataManager takes a UserSession, and sessionManager below takes an
   * AppManager.
   */
  public static void injectDataManager(DeliveryListFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(DeliveryListFragment instance, DeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionManager(DeliveryListFragment instance, AppManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPermissionChecker(DeliveryListFragment instance,
      ModuleFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
