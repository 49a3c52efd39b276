/*
 * Declares injection of a RenewRecordActivity, plus a static helper that assigns its presenter
 * field directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface RenewRecordActivityInjector {
  void inject(RenewRecordActivity activity);

  public static void injectPresenter(RenewRecordActivity instance, RenewRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
