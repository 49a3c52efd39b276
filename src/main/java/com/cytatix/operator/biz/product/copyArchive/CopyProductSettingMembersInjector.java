package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductSettingMembersInjector implements MembersInjector< CopyProductSettingActivity > {
  public static void injectPresenter(CopyProductSettingActivity instance,
      CopyProductSettingPresenter injectedPresenter) {
    // Direct assignment; injectedPresenter must stay non-private on the activity.
    instance.injectedPresenter = injectedPresenter;
  }
}
