/*
 * Static helper that stores the given UserSession in the activity's permissionManager field.
 */
package com.cytatix.operator.biz.supplier.detail;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class SupplierDetailActivity_MembersInjector implements MembersInjector<SupplierDetailActivity> {
  public static void injectManager(SupplierDetailActivity instance, UserSession manager) {
    instance.permissionManager = manager;
  }
}
