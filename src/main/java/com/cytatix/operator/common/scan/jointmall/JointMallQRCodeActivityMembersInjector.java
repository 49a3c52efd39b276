package com.cytatix.operator.common.scan.jointmall;

import dagger.MembersInjector;

public abstract class JointMallQRCodeActivityMembersInjector implements MembersInjector<JointMallQRCodeActivity> {
  /**
   * Writes the presenter field directly, so it must stay non-private.
   */
  public static void injectPresenter(JointMallQRCodeActivity instance, JointMallQRCodePresenter presenter) {
    instance.jointMallQRCodePresenter = presenter;
  }
}
