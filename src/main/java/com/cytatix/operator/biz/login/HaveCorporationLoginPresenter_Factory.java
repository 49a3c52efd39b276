/*
 * Builds HaveCorporationLoginPresenter with its no-argument constructor; get() returns a new
 * instance on every call instead of caching one.
 */
package com.cytatix.operator.biz.login;

import dagger.internal.Factory;

public final class HaveCorporationLoginPresenter_Factory implements Factory<HaveCorporationLoginPresenter> {
  public static HaveCorporationLoginPresenter newInstance() {
    return new HaveCorporationLoginPresenter();
  }

  @Override
  public HaveCorporationLoginPresenter get() {
    return newInstance();
  }
}
