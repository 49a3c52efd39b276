/*
 * Static helpers that each write one dependency straight into the same-named field of a
 * DeliveryOrderDetailActivity, replacing any earlier value and storing whatever is passed without
 * null checks. The class is abstract and has no instance members, so callers only ever use its
 * static methods.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class DeliveryOrderDetailActivityMembersInjector implements MembersInjector<DeliveryOrderDetailActivity> {

  public static void injectSettingManager(DeliveryOrderDetailActivity instance,
      BasicDataManager settingManager) {
    instance.settingManager = settingManager;
  }

  public static void injectUserManager(DeliveryOrderDetailActivity instance, AppManager userManager
      ) {
    instance.userManager = userManager;
  }

  // The presenter setter is named injectPresenter34, so callers must use that exact name.
  public static void injectPresenter34(DeliveryOrderDetailActivity instance,
      DeliveryOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountManager(DeliveryOrderDetailActivity instance,
      UserSession accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPermissionManager(DeliveryOrderDetailActivity instance,
      ModuleFlagChecker permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
