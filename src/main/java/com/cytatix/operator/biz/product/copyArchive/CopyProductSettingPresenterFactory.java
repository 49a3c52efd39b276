/*
 * Creates a fresh CopyProductSettingPresenter each call, with dataManager set later by member
 * injection.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.internal.Factory;

public abstract class CopyProductSettingPresenterFactory implements Factory<CopyProductSettingPresenter> {

  public static CopyProductSettingPresenter newInstance() {
    return new CopyProductSettingPresenter();
  }
}
