/*
 * Writes the injected CorpOpenOfficialPresenter into the activity's presenter46 field, which must
 * be visible within the package for this assignment.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

public abstract class CorpOpenOfficialActivityMembersInjector implements MembersInjector<CorpOpenOfficialActivity> {
  public static void injectPresenter(CorpOpenOfficialActivity instance,
      CorpOpenOfficialPresenter presenter) {
    instance.presenter46 = presenter;
  }
}
