/*
 * Stores the injected CorpUpgradePresenter in the activity's corpUpgradePresenter field, which
 * must be visible within the package.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

public abstract class CorpUpgradeActivityMembersInjector implements MembersInjector<CorpUpgradeActivity> {
  public static void injectPresenter(CorpUpgradeActivity instance,
      CorpUpgradePresenter presenter) {
    instance.corpUpgradePresenter = presenter;
  }
}
