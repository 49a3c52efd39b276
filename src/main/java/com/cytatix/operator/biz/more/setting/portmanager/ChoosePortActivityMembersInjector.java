/*
 * Sets a ChoosePortActivity's presenter by plain assignment to its presenter53 field, storing
 * whatever value is passed.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public abstract class ChoosePortActivityMembersInjector
    implements MembersInjector<ChoosePortActivity> {
  public static void injectPresenter(ChoosePortActivity instance, ChoosePortPresenter presenter) {
    instance.presenter53 = presenter;
  }
}
