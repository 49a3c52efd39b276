package com.cytatix.operator.biz.supplier.detail;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class SupplierDetailActivity_MembersInjector implements MembersInjector<SupplierDetailActivity> {
  /**
   * Assigns the field directly, so permissionManager must stay non-private in this package.
   */
  public static void injectManager(SupplierDetailActivity instance, SessionManager manager) {
    instance.permissionManager = manager;
  }
}
