/*
 * Assigns the api manager straight to AboutActivity's package-visible field, so that field must
 * stay non-private.
 */
package com.cytatix.operator.biz.userinfo.about;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
  public static void injectApiManager(AboutActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
