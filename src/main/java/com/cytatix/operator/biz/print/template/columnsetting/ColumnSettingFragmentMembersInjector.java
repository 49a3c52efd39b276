/*
 * Assigns the injected ColumnSettingPresenter to the presenter field of a ColumnSettingFragment;
 * the presenter is the only member set here.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import dagger.MembersInjector;

public abstract class ColumnSettingFragmentMembersInjector implements MembersInjector<ColumnSettingFragment> {

  public static void injectPresenter(ColumnSettingFragment instance,
      ColumnSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
