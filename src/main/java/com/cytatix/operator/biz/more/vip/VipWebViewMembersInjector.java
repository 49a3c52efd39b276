/*
 * Provides a static helper that writes a resolved KpOperatorApiManager into VipWebViewActivity's
 * package-visible apiManager field.
 */
package com.cytatix.operator.biz.more.vip;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class VipWebViewMembersInjector implements MembersInjector<VipWebViewActivity> {
  public static void injectApiManager(VipWebViewActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
