/*
 * Builds a VatDetailsPresenter with its no-argument constructor; each create() call returns a new,
 * separate instance.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;

import dagger.internal.Factory;

public abstract class VatDetailsPresenterFactory implements Factory<VatDetailsPresenter> {
  public static VatDetailsPresenter create() {
    return new VatDetailsPresenter();
  }
}
