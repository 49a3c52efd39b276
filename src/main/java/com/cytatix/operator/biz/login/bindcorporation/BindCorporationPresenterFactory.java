/*
 * Factory whose get and static createPresenter each build a new presenter; nothing is cached
 * between calls.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import dagger.internal.Factory;

public final class BindCorporationPresenterFactory implements Factory<BindCorporationPresenter> {
  @Override
  public BindCorporationPresenter get() {
    return createPresenter();
  }

  public static BindCorporationPresenter createPresenter() {
    return new BindCorporationPresenter();
  }
}
