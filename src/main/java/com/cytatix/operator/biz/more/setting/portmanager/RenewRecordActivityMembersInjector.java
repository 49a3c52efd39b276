/*
 * Writes a RenewRecordPresenter into a RenewRecordActivity's presenter field by plain assignment.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public abstract class RenewRecordActivityMembersInjector
    implements MembersInjector<RenewRecordActivity> {
  public static void injectPresenter(RenewRecordActivity instance, RenewRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
