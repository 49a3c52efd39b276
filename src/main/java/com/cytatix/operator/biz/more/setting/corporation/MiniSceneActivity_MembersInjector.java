/*
 * Static helpers that assign KpMiniSceneActivity's two injected fields directly. The class is
 * abstract, so only these static methods are usable, and they work because those fields are
 * package-private in this package.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class MiniSceneActivity_MembersInjector implements MembersInjector<KpMiniSceneActivity> {

  public MiniSceneActivity_MembersInjector() {
  }

  public static void injectUserManager(KpMiniSceneActivity activity, BasicDataManager userManager) {
    activity.userManager = userManager;
  }

  public static void injectTokenManager(KpMiniSceneActivity activity, UserSession tokenManager) {
    activity.tokenManager = tokenManager;
  }
}
