/*
 * Builds a presenter whose manager fields are still unset; MoreSettingPresenter_MembersInjector
 * fills them separately.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import dagger.internal.Factory;

public abstract class MoreSettingPresenter_Factory implements Factory<MoreSettingPresenter> {
  public static MoreSettingPresenter newInstance() {
    return new MoreSettingPresenter();
  }
}
