/*
 * Assigns the presenter field directly; the field's package-private visibility is what lets this
 * class write it.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import dagger.MembersInjector;

public abstract class BindCorporationActivity_MembersInjector implements MembersInjector<BindCorporationActivity> {

  public static void injectPresenter(BindCorporationActivity instance,
      BindCorporationPresenter presenter) {
    instance.presenter = presenter;
  }
}
