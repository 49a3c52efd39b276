/*
 * Static setters that write InputExpressActivity's package-visible presenter and permissionManager
 * fields. Both must be set before the Activity uses them, which happens in createPresenter and
 * initView.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class InputExpressMembersInjector implements MembersInjector<InputExpressActivity> {

  public static void injectPresenter(InputExpressActivity activity,
      InputExpressPresenterImpl presenter) {
    activity.presenter = presenter;
  }

  public static void injectPermissionManager(InputExpressActivity activity,
      ModuleFlagChecker manager) {
    activity.permissionManager = manager;
  }
}
