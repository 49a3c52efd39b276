package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductSettingMembersInjector implements MembersInjector< CopyProductSettingActivity > {
  public static void injectPresenter(CopyProductSettingActivity instance,
      CopyProductSettingPresenter presenter101) {
    // Direct assignment; presenter101 must stay non-private on the activity.
    instance.presenter101 = presenter101;
  }
}
