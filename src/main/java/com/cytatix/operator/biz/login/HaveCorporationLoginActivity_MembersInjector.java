/*
 * Stores the given presenter in HaveCorporationLoginActivity's presenter field as is; nothing here
 * creates or checks it.
 */
package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

public abstract class HaveCorporationLoginActivity_MembersInjector implements MembersInjector<HaveCorporationLoginActivity> {
  public static void injectPresenter(HaveCorporationLoginActivity instance,
      HaveCorporationLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
