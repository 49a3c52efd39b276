/*
 * Static helper that stores a FlowTypePresenter2 in a FlowTypeListActivity's presenter field for
 * Dagger member injection.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;

import dagger.MembersInjector;

public abstract class FlowTypeListActivity_MembersInjector implements MembersInjector<FlowTypeListActivity> {
  /**
   * The declared type is FlowTypePresenter2, not the FlowTypePresenter interface.
   */
  public static void injectPresenter(FlowTypeListActivity instance, FlowTypePresenter2 presenter) {
    instance.presenter = presenter;
  }
}
