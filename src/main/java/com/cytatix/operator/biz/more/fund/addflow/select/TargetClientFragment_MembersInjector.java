/*
 * Static helper that stores a TargetClientPresenter2 in a TargetClientFragment's
 * targetClientPresenter field for Dagger member injection.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenter2;

import dagger.MembersInjector;

public abstract class TargetClientFragment_MembersInjector implements MembersInjector<TargetClientFragment> {
  /**
   * The field is assigned directly, so the fragment's field must not be private.
   */
  public static void injectPresenter(TargetClientFragment instance,
      TargetClientPresenter2 presenter) {
    instance.targetClientPresenter = presenter;
  }
}
