/*
 * Stores the injected CorpServicePresenter2 in LiveOpenActivity's presenter field, which must be
 * visible within the package.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

public abstract class LiveOpenActivityMembersInjector implements MembersInjector<LiveOpenActivity> {
  public static void injectPresenter(LiveOpenActivity instance, CorpServicePresenter2 presenter) {
    instance.presenter = presenter;
  }
}
