/*
 * Hands a CopyProductEntrancePresenter to an entrance activity by writing straight into its
 * entrancePresenter field, with no null check.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public abstract class CopyProductEntranceMembersInjector implements MembersInjector< CopyProductEntranceActivity > {
  public static void injectPresenter(CopyProductEntranceActivity instance,
      CopyProductEntrancePresenter presenter) {
    instance.entrancePresenter = presenter;
  }
}
