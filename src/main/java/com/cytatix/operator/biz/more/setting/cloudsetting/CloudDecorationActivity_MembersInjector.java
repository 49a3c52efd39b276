/*
 * Static setter that assigns CloudDecorationActivity's package-private apiManager field directly,
 * null included.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class CloudDecorationActivity_MembersInjector implements MembersInjector<CloudDecorationActivity> {
  public static void injectApiManager(CloudDecorationActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
